/*
 * Parcelable support for DateBundle: writeToParcel stores year, month and day as three ints, and
 * CREATOR reads them back in that same order to rebuild the bundle.
 */
package com.elsalin.kickcity.kt.backend.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelDateBundle {

  static final Parcelable.Creator<DateBundle> CREATOR = new Parcelable.Creator<DateBundle>() {
    public DateBundle createFromParcel(Parcel in) {
      int year;
      int month;
      int day;
      // These reads must follow the write order in writeToParcel, because swapping any two would
      // quietly mix up the fields.
      year = in.readInt();
      month = in.readInt();
      day = in.readInt();
      DateBundle data = new DateBundle(year, month, day);
      return data;
    }

    public DateBundle[] newArray(int size) {
      return new DateBundle[size];
    }
  };

  private PaperParcelDateBundle() {
  }

  static void writeToParcel(DateBundle data, Parcel dest, int flags) {
    dest.writeInt(data.getYear());
    dest.writeInt(data.getMonth());
    dest.writeInt(data.getDay());
  }
}
