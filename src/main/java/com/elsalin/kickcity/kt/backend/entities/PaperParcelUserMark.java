/*
 * Converts a UserMark to and from an Android Parcel. writeToParcel writes the id, the Event, the
 * User and one flag, and CREATOR reads them back in the same order to call the four-argument
 * constructor.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Generated code for the {@link Parcelable} implementation
 * of {@link UserMark}.
 */
final class PaperParcelUserMark {
  static final TypeAdapter<Event> EVENT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<UserMark> CREATOR = new Parcelable.Creator<UserMark>() {
    @Override public UserMark createFromParcel(Parcel source) {
      String id__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Event event__ = EVENT_PARCELABLE_ADAPTER.readFromParcel(source);
      User user__ = USER_PARCELABLE_ADAPTER.readFromParcel(source);
      // Reads the flag written as 1 for true or 0 for false, and only 1 yields true.
      boolean wasAtThisEvent__ = source.readInt() == 1;
      return new UserMark(id__, event__, user__, wasAtThisEvent__);
    }

    @Override public UserMark[] newArray(int size) {
      return new UserMark[size];
    }
  };

  private PaperParcelUserMark() {
  }

  @SuppressWarnings("UnusedParameters")
  static void writeToParcel(UserMark value, Parcel dest, int flags) {
    // Here Event is written before User, the reverse of the User-then-Event order used for
    // UserGoing, so the two layouts are not interchangeable.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    EVENT_PARCELABLE_ADAPTER.writeToParcel(value.getEvent(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getUser(), dest, flags);
    dest.writeInt(value.getWasAtThisEvent() ? 1 : 0);
  }
}
