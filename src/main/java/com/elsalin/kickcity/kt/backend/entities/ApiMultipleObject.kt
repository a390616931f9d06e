/*
 * Envelope payload carrying a list of items, read by the list adapters.
 */
package com.elsalin.kickcity.kt.backend.entities

data class ApiMultipleObject<out T>(val items: List<T>)
