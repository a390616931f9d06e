/*
 * Carries one unread-notification count as a Long.
 */
package com.elsalin.kickcity.kt.backend.entities

data class NotificationsUnreadCount (val count: Long)
