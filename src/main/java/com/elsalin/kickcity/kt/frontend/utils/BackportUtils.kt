/*
 * Adds a Context extension that fills a currency's string resource with the given amount text.
 */
package com.elsalin.kickcity.kt.frontend.utils

import android.content.Context
import com.elsalin.kickcity.kt.backend.entities.PaymentType

object BackportUtils {
    fun Context.getCurrencyString(str: String, currency: PaymentType): String {
        return getString(currency.getStringRes(), str)
    }
}
