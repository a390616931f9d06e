/*
 * Immutable holder for a comment on an event. Every field is nullable, and the internal
 * constructor limits creation to this module.
 */
package com.elsalin.kickcity.kt.backend.entities

import org.joda.time.DateTime

data class Comment internal constructor(
        val event: Event?, val id: String?, private val eventId: String?, val text: String?,
        val userId: String?, val user: User?, private val replyTo: User?, private val mentionUserId: String?,
        private val mentionUser: User?, val createdAt: DateTime?, private val updatedAt: DateTime?)
