/*
 * Parcelable support for PlaceBundle: writeToParcel stores the name through PaperParcel's string
 * adapter and then latitude and longitude as doubles, and CREATOR reads the three values back in
 * that order.
 */
package com.elsalin.kickcity.kt.backend.utils;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPlaceBundle {

  static final Parcelable.Creator<PlaceBundle> CREATOR = new Parcelable.Creator<PlaceBundle>() {
    public PlaceBundle createFromParcel(Parcel in) {
      String name;
      double latitude;
      double longitude;
      // The name is read first, with the same adapter used in writeToParcel, and the two doubles
      // follow in write order.
      name = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      latitude = in.readDouble();
      longitude = in.readDouble();
      PlaceBundle data = new PlaceBundle(name, latitude, longitude);
      return data;
    }

    public PlaceBundle[] newArray(int size) {
      return new PlaceBundle[size];
    }
  };

  private PaperParcelPlaceBundle() {
  }

  static void writeToParcel(PlaceBundle data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getName(), dest, flags);
    dest.writeDouble(data.getLatitude());
    dest.writeDouble(data.getLongitude());
  }
}
