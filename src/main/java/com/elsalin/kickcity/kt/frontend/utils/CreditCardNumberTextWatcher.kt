/*
 * Keeps a card number as groups of four digits split by spaces, at most 19 characters long, and
 * rebuilds any text in another shape from its digits alone.
 */
package com.elsalin.kickcity.kt.frontend.utils

import android.text.Editable
import android.text.TextWatcher

class CreditCardNumberTextWatcher : TextWatcher {
    companion object {
        private var SPACE = ' '
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {

        if (s.length >= 20) {
            s.delete(19, s.length)
        }

        // Text already in the right shape returns early, so the replace below, which fires this
        // watcher again, does not loop.
        if (isOk(s)) {
            return
        }
        val cardNumber = StringBuilder()
        for (i in s.indices) {
            if (Character.isDigit(s[i])) {
                cardNumber.append(s[i])

                // A space follows each fourth digit, so "12345" becomes "1234 5". A sixteenth
                // digit adds a trailing space, which the cap below cuts off.
                if ((cardNumber.length + 1) % 5 == 0)
                    cardNumber.append(SPACE)
            }
        }

        if (cardNumber.length > 19)
            cardNumber.setLength(19)

        s.replace(0, s.length, cardNumber)
    }

    private fun isOk(s: CharSequence): Boolean {
        (0..s.length - 1).forEach {
            val ok = if (it % 5 == 4) s[it] == SPACE else Character.isDigit(s[it])
            if (!ok) {
                return false
            }
        }
        return true
    }
}
