/*
 * Parcelable concrete CreationTimeInfo. Both writing and CREATOR delegate to
 * PaperParcelAutoValue_CreationTimeInfo, so the parcel layout is defined in one place.
 * describeContents returns 0, which declares no file descriptors.
 */
package com.elsalin.kickcity.base.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_CreationTimeInfo extends $AutoValue_CreationTimeInfo {

    public static final Parcelable.Creator<AutoValue_CreationTimeInfo> CREATOR = PaperParcelAutoValue_CreationTimeInfo.CREATOR;

    AutoValue_CreationTimeInfo(Date createdAt, Date updatedAt) {
        super(createdAt, updatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PaperParcelAutoValue_CreationTimeInfo.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
