/*
 * Reads and writes AutoValue_Feedback to an Android Parcel. writeToParcel writes the five strings,
 * then the status, then the creation time, and CREATOR's createFromParcel reads them back in the
 * same sequence into the constructor. The two methods must stay in step field by field, or values
 * land in the wrong properties.
 */
package com.elsalin.kickcity.base.entities.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.base.entities.CreationTimeInfo;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_Feedback {
    /**
     * Stores the status enum in the parcel and restores it as a FeedbackStatusEnum constant.
     */
    static final TypeAdapter<FeedbackStatusEnum> FEEDBACK_STATUS_ENUM_ENUM_ADAPTER =
        new EnumAdapter<>(FeedbackStatusEnum.class);

    static final TypeAdapter<CreationTimeInfo> CREATION_TIME_INFO_PARCELABLE_ADAPTER =
        new ParcelableAdapter<>(null);

    static final Parcelable.Creator<AutoValue_Feedback> CREATOR =
            new Parcelable.Creator<AutoValue_Feedback>() {
              @Override
              public AutoValue_Feedback createFromParcel(Parcel in) {
                // Arguments are evaluated left to right, which matches the write order; a null
                // read here would make the constructor throw.
                AutoValue_Feedback data =
                    new AutoValue_Feedback(
                        StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                        StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                        StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                        StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                        StaticAdapters.STRING_ADAPTER.readFromParcel(in),
                        Utils.readNullable(in, FEEDBACK_STATUS_ENUM_ENUM_ADAPTER),
                        CREATION_TIME_INFO_PARCELABLE_ADAPTER.readFromParcel(in));
                return data;
              }

              @Override
              public AutoValue_Feedback[] newArray(int size) {
                return new AutoValue_Feedback[size];
              }
            };

    private PaperParcelAutoValue_Feedback() {
    }

    static void writeToParcel(AutoValue_Feedback data, Parcel dest, int flags) {
      StaticAdapters.STRING_ADAPTER.writeToParcel(data.id(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(data.title(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(data.message(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(data.responseMessage(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(data.replyToEmail(), dest, flags);
      // Status is written with writeNullable, so it must be read with readNullable, as
      // createFromParcel does.
      Utils.writeNullable(data.status(), dest, flags, FEEDBACK_STATUS_ENUM_ENUM_ADAPTER);
      CREATION_TIME_INFO_PARCELABLE_ADAPTER.writeToParcel(data.creationTimeInfo(), dest, flags);
    }
}
