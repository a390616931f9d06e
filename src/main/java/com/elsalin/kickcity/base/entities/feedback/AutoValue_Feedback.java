/*
 * Concrete, parcelable Feedback. Construction and value behaviour come from $AutoValue_Feedback,
 * while writing to and reading from a Parcel is delegated to PaperParcelAutoValue_Feedback.
 */
package com.elsalin.kickcity.base.entities.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.base.entities.CreationTimeInfo;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Feedback extends $AutoValue_Feedback {

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_Feedback>CREATOR = PaperParcelAutoValue_Feedback.CREATOR;

    AutoValue_Feedback(
            String id,
            String title,
            String message,
            String responseMessage,
            String replyToEmail,
            FeedbackStatusEnum status,
            CreationTimeInfo creationTimeInfo) {
        super(id, title, message, responseMessage, replyToEmail, status, creationTimeInfo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelAutoValue_Feedback.writeToParcel(this, dest, flags);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
