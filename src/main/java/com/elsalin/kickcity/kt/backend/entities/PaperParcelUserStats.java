/*
 * Converts a UserStats to and from an Android Parcel as three long counters followed by two flags,
 * and writeToParcel and CREATOR use the same order.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Generated code for the {@link Parcelable} implementation
 * of {@link UserStats}.
 */
final class PaperParcelUserStats {
  static final Parcelable.Creator<UserStats> CREATOR = new Parcelable.Creator<UserStats>() {
    @Override public UserStats createFromParcel(Parcel source) {
      // Counts are read as 64-bit longs to match writeLong below, so values beyond the int range
      // survive the round trip.
      long eventsCount__ = source.readLong();
      long followersCount__ = source.readLong();
      long followingCount__ = source.readLong();
      boolean isIAmFollowingUser__ = source.readInt() == 1;
      boolean isUserFollowMe__ = source.readInt() == 1;
      return new UserStats(eventsCount__, followersCount__, followingCount__, isIAmFollowingUser__, isUserFollowMe__);
    }

    @Override public UserStats[] newArray(int size) {
      return new UserStats[size];
    }
  };

  private PaperParcelUserStats() {
  }

  @SuppressWarnings("UnusedParameters")
  static void writeToParcel(UserStats value, Parcel dest, int flags) {
    dest.writeLong(value.getEventsCount());
    dest.writeLong(value.getFollowersCount());
    dest.writeLong(value.getFollowingCount());
    // Each flag becomes 1 or 0. For example, isIAmFollowingUser true writes 1, which the reader
    // turns back into true.
    dest.writeInt(value.isIAmFollowingUser() ? 1 : 0);
    dest.writeInt(value.isUserFollowMe() ? 1 : 0);
  }
}
