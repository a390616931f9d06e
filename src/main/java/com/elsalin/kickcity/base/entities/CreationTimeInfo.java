/*
 * Public value type for the created and updated times; its instances are
 * AutoValue_CreationTimeInfo.
 */
package com.elsalin.kickcity.base.entities;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class CreationTimeInfo implements Parcelable {
    public abstract Date createdAt();

    public abstract Date updatedAt();
}
