/*
 * Kinds of abuse report: against a user or against an event.
 */
package com.elsalin.kickcity.kt.backend.entities

enum class AbuseTypeEnum {
    REPORT_USER,
    REPORT_EVENT
}
