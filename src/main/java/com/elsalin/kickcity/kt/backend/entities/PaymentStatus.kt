/*
 * Marks a payment as either still a draft or paid.
 */
package com.elsalin.kickcity.kt.backend.entities

enum class PaymentStatus {
    DRAFT,
    PAYED
}
