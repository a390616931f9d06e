/*
 * Formats expiry-date input as two digits, a slash, then up to two digits, at most five characters
 * in all. Text already in that shape is kept as it is. Otherwise its digits are rebuilt with the
 * slash inserted and written back.
 */
package com.elsalin.kickcity.kt.frontend.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Simple watcher which formats expire date
 */
class ExpireDateWatcher : TextWatcher {
    companion object {
        private var SLASH = '/'
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        if (s.length > 5) {
            s.delete(5, s.length)
        }

        // Returning on valid text stops the replace below, which fires this watcher again, from
        // looping. This also means "12" stays without a slash until a third digit is typed.
        if (isOk(s)) {
            return
        }

        val expireDate = StringBuilder()

        (s.indices).forEach {
            if (Character.isDigit(s[it])) {
                expireDate.append(s[it])

                // Typed "1234" is rebuilt as "12/34", and any extra digits are cut off below.
                if (expireDate.length == 2) {
                    expireDate.append(SLASH)
                }
            }
        }

        if (expireDate.length > 5) {
            expireDate.delete(5, expireDate.length)
        }

        s.replace(0, s.length, expireDate)
    }

    private fun isOk(s: CharSequence): Boolean {
        for (i in s.indices) {
            val ok: Boolean = when (i) {
                2 -> s[i] == SLASH
                else -> {
                    Character.isDigit(s[i])
                }
            }
            if (ok) {
                continue
            } else {
                return false
            }
        }

        return true
    }
}
