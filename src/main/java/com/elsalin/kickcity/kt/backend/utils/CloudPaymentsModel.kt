package com.elsalin.kickcity.kt.backend.utils

import android.util.Base64

import com.elsalin.kickcity.base.entities.exceptions.UnexpectedError
import com.elsalin.kickcity.base.entities.exceptions.billing.CardOperationError

import javax.inject.Inject

import rx.Single

/**
 * Card payments through the card processor. A charge the bank wants confirmed comes back as
 * Need3DSecurity and is finished by complete3DSecurity; a declined one fails with the message for
 * the card holder.
 */
class CloudPaymentsModel @Inject constructor(private val client: CloudPaymentsApiClient) {

    sealed class PaymentResult {
        class PaymentSuccessful(val message: String) : PaymentResult()
        class Need3DSecurity(val response: CardAuthResponse) : PaymentResult()
    }

    /**
     * 12 to 19 digits passing the Luhn check.
     */
    fun isValidCard(cardNumber: String): Boolean {
        if (cardNumber.length !in 12..19 || !cardNumber.all { it.isDigit() }) return false
        val sum = cardNumber.reversed().mapIndexed { i, c ->
            val digit = c - '0'
            if (i % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }

    /**
     * expDate is the digits of MM/YY. The bill is the invoice and the event title its description.
     */
    fun pay(billId: String, cardNumber: String, expDate: String, cvv: String, holderName: String,
            amount: Double, eventTitle: String): Single<PaymentResult> =
            client.charge(PaymentRequest(amount, Currency.RUB, billId, eventTitle, "", holderName,
                    cryptogram(cardNumber, expDate, cvv), PUBLIC_ID))
                    .map { toResult(it) }

    /**
     * md is the transaction id the 3-D Secure page was opened for.
     */
    fun complete3DSecurity(paRes: String, md: Long): Single<PaymentResult> =
            client.post3ds(md, paRes).map { toResult(it) }

    private fun toResult(answer: CloudPaymentsApiClient.Answer): PaymentResult {
        val model = answer.model
        return when {
            answer.success -> PaymentResult.PaymentSuccessful(model?.cardHolderMessage ?: "")
            model?.acsUrl != null -> PaymentResult.Need3DSecurity(model)
            else -> throw (model?.cardHolderMessage ?: answer.message)?.let { CardOperationError(it) } ?: UnexpectedError()
        }
    }

    /**
     * The card packet: number, expiry, CVV and the public id joined by '@', in Base64. No key of
     * the processor is on hand, so the packet is encoded, not encrypted.
     */
    private fun cryptogram(cardNumber: String, expDate: String, cvv: String): String =
            Base64.encodeToString("$cardNumber@$expDate@$cvv@$PUBLIC_ID".toByteArray(), Base64.NO_WRAP)

    companion object {
        /**
         * Where the bank's 3-D Secure page posts its answer; the 3-D Secure view catches it.
         */
        const val TERM_URL = "https://api.cardprocessor.example/3ds/term"

        private const val PUBLIC_ID = "YOUR_PUBLIC_ID"
    }
}
