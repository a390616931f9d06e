/*
 * Public abstract type for one feedback entry, with title, message, response, reply address, open
 * or closed status and creation time; instances are immutable and parcelable through
 * AutoValue_Feedback.
 */
package com.elsalin.kickcity.base.entities.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.elsalin.kickcity.base.entities.CreationTimeInfo;

@AutoValue
public abstract class Feedback implements Parcelable {
    public abstract String id();

    public abstract String title();

    public abstract String message();

    public abstract String responseMessage();

    public abstract String replyToEmail();

    public abstract FeedbackStatusEnum status();

    public abstract CreationTimeInfo creationTimeInfo();
}
