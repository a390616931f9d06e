/*
 * Parcelable support for TimeBundle: writeToParcel stores hour and then minute as ints, and
 * CREATOR reads them back in that order.
 */
package com.elsalin.kickcity.kt.backend.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelTimeBundle {

  static final Parcelable.Creator<TimeBundle> CREATOR = new Parcelable.Creator<TimeBundle>() {
    public TimeBundle createFromParcel(Parcel in) {
      int hour;
      int minute;
      // Order matters: hour 9 and minute 30 are written as 9, 30 and read back as hour 9, minute
      // 30.
      hour = in.readInt();
      minute = in.readInt();
      TimeBundle data = new TimeBundle(hour, minute);
      return data;
    }

    public TimeBundle[] newArray(int size) {
      return new TimeBundle[size];
    }
  };

  private PaperParcelTimeBundle() {
  }

  static void writeToParcel(TimeBundle data, Parcel dest, int flags) {
    dest.writeInt(data.getHour());
    dest.writeInt(data.getMinute());
  }
}
