/*
 * Writes an AutoValue_CreationTimeInfo to a Parcel and reads it back: createdAt first, then
 * updatedAt. Each date goes through a Serializable adapter inside a nullable wrapper. Reading must
 * follow the same order as writing, or the two dates come back swapped.
 */
package com.elsalin.kickcity.base.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_CreationTimeInfo {

    static final TypeAdapter<Date>
            DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

    static final Parcelable.Creator<AutoValue_CreationTimeInfo> CREATOR = new Parcelable.Creator<AutoValue_CreationTimeInfo>() {
        @Override
        public AutoValue_CreationTimeInfo createFromParcel(Parcel in) {
            Date createdAt = Utils.readNullable(in, DATE_SERIALIZABLE_ADAPTER);
            Date updatedAt = Utils.readNullable(in, DATE_SERIALIZABLE_ADAPTER);
            // If either date read back is null, the constructor throws a NullPointerException, so
            // a parcel written elsewhere must carry both dates.
            AutoValue_CreationTimeInfo data = new AutoValue_CreationTimeInfo(createdAt, updatedAt);
            return data;
        }

        @Override
        public AutoValue_CreationTimeInfo[] newArray(int size) {
            // newArray only allocates; every entry starts as null.
            return new AutoValue_CreationTimeInfo[size];
        }
    };

    private PaperParcelAutoValue_CreationTimeInfo() {
    }

    static void writeToParcel(AutoValue_CreationTimeInfo data, Parcel dest, int flags) {
        Utils.writeNullable(data.createdAt(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
        Utils.writeNullable(data.updatedAt(), dest, flags, DATE_SERIALIZABLE_ADAPTER);
    }
}
