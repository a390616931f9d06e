/*
 * The two states a feedback entry can be in: open or closed.
 */
package com.elsalin.kickcity.base.entities.feedback;

public enum FeedbackStatusEnum {
    OPEN, CLOSED
}
