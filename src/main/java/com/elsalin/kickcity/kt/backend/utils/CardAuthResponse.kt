package com.elsalin.kickcity.kt.backend.utils

import com.google.gson.annotations.SerializedName

/**
 * The transaction the card processor answers with. AcsUrl and PaReq are set when the bank asks
 * for 3-D Secure; CardHolderMessage is the text meant for the card holder.
 */
data class CardAuthResponse(@SerializedName("TransactionId") val transactionId: Long,
                            @SerializedName("AcsUrl") val acsUrl: String?,
                            @SerializedName("PaReq") val paReq: String?,
                            @SerializedName("CardHolderMessage") val cardHolderMessage: String?)
