/*
 * Copies a Location through an Android Parcel as two doubles, lat then lon; writeToParcel and
 * CREATOR must keep that same order.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelLocation {
  static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
    @Override public Location createFromParcel(Parcel in) {
      // The order must mirror writeToParcel, or latitude and longitude trade places.
      double lat = in.readDouble();
      double lon = in.readDouble();

      Location data = new Location(lat, lon);
      return data;
    }

    @Override public Location[] newArray(int size) {
      return new Location[size];
    }
  };

  private PaperParcelLocation() {
  }

  static void writeToParcel(Location data, Parcel dest, int flags) {
    dest.writeDouble(data.getLat());
    dest.writeDouble(data.getLon());
  }
}
