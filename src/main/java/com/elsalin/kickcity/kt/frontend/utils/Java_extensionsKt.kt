/*
 * Keeps only the digit characters of a CharSequence, so "12/34" becomes "1234".
 */
@file:JvmName("Java_extensionsKt")

package com.elsalin.kickcity.kt.frontend.utils

fun CharSequence.retainDigits(): String {
    val builder = StringBuilder()
    for (c in this) {
        if (Character.isDigit(c)) {
            builder.append(c);
        }
    }
    return builder.toString()
}
