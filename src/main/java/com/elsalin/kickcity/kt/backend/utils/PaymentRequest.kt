/*
 * Carries a card payment request for Gson. Each field is written under the capitalized JSON name
 * given by SerializedName, including the card cryptogram packet and the public id.
 */
package com.elsalin.kickcity.kt.backend.utils

import com.google.gson.annotations.SerializedName

data class PaymentRequest(@SerializedName("Amount") val amount: Double,
                          @SerializedName("Currency") val currency: Currency,
                          @SerializedName("InvoiceId") val invoiceId: String,
                          @SerializedName("Description") val description: String,
                          @SerializedName("AccountId") val accountId: String,
                          @SerializedName("Name") val name: String,
                          @SerializedName("CardCryptogramPacket") val cryptogram: String,
                          @SerializedName("PublicId") val publicId: String)
