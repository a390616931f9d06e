/*
 * Converts a UserFollow to and from an Android Parcel. writeToParcel writes the document id, the
 * from and to User objects and two flags in a fixed order, and CREATOR reads them back in that
 * same order to rebuild the object.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Generated code for the {@link Parcelable} implementation
 * of {@link UserFollow}.
 */
final class PaperParcelUserFollow {
  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<UserFollow> CREATOR = new Parcelable.Creator<UserFollow>() {
    @Override public UserFollow createFromParcel(Parcel source) {
      String docId__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      User fromUser__ = USER_PARCELABLE_ADAPTER.readFromParcel(source);
      User toUser__ = USER_PARCELABLE_ADAPTER.readFromParcel(source);
      // Flags are stored as ints, and only an exact 1 reads back as true, so 0 or any other value
      // gives false.
      boolean going__ = source.readInt() == 1;
      boolean invited__ = source.readInt() == 1;
      return new UserFollow(docId__, fromUser__, toUser__, going__, invited__);
    }

    @Override public UserFollow[] newArray(int size) {
      return new UserFollow[size];
    }
  };

  private PaperParcelUserFollow() {
  }

  @SuppressWarnings("UnusedParameters")
  static void writeToParcel(UserFollow value, Parcel dest, int flags) {
    // The order of these writes is the parcel format, so reordering them without the same change
    // in createFromParcel shifts every later field.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDocId(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getFromUser(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getToUser(), dest, flags);
    dest.writeInt(value.getGoing() ? 1 : 0);
    dest.writeInt(value.getInvited() ? 1 : 0);
  }
}
