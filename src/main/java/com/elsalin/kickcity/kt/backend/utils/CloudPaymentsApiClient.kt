package com.elsalin.kickcity.kt.backend.utils

import com.google.gson.annotations.SerializedName

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Single

/**
 * The card processor: a charge by card cryptogram, and the completion of a charge the bank held
 * for 3-D Secure.
 */
interface CloudPaymentsApiClient {

    @POST("payments/cards/charge")
    fun charge(@Body request: PaymentRequest): Single<Answer>

    @FormUrlEncoded
    @POST("payments/cards/post3ds")
    fun post3ds(@Field("TransactionId") transactionId: Long,
                @Field("PaRes") paRes: String): Single<Answer>

    /**
     * Every answer: whether the payment went through, a message when the request itself failed,
     * and the transaction.
     */
    data class Answer(@SerializedName("Success") val success: Boolean,
                      @SerializedName("Message") val message: String?,
                      @SerializedName("Model") val model: CardAuthResponse?)
}
