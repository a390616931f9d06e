/*
 * Lists the payment providers and gives each the string resource for its selection label.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.support.annotation.StringRes

import com.elsalin.kickcity.R

enum class PaymentType {
    CLOUD_PAYMENT,
    BRAINTREEPAYMENTS;

    /**
     * The default is true below Lollipop (API 21), so older devices get separate CloudPayments
     * wording; Braintree ignores the flag.
     */
    @StringRes fun getStringRes(forAndroid4: Boolean = VERSION.SDK_INT < VERSION_CODES.LOLLIPOP): Int {
        return when (this) {
            CLOUD_PAYMENT -> if (forAndroid4)
                R.string.select_payment_cloudpayments_for_android4
            else
                R.string.select_payment_cloudpayments

            BRAINTREEPAYMENTS -> R.string.select_payment_braintree_title
        }
    }
}
