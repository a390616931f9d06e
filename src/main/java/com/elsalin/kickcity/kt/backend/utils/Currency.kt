package com.elsalin.kickcity.kt.backend.utils

/**
 * Currency of a card payment, sent by name.
 */
enum class Currency {
    RUB
}
