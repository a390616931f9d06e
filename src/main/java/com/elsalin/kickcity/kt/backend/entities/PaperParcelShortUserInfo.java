/*
 * Copies a ShortUserInfo through an Android Parcel as three strings; CREATOR reads name, id and
 * avatarId in exactly the order writeToParcel wrote them.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelShortUserInfo {
  static final Parcelable.Creator<ShortUserInfo> CREATOR = new Parcelable.Creator<ShortUserInfo>() {
    @Override public ShortUserInfo createFromParcel(Parcel in) {
      // The parcel carries no labels, so swapping any two reads here would silently put one string
      // in another's field.
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String avatarId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      ShortUserInfo data = new ShortUserInfo(name, id, avatarId);
      return data;
    }

    // Required by Parcelable.Creator so typed arrays of this entity can be made.
    @Override public ShortUserInfo[] newArray(int size) {
      return new ShortUserInfo[size];
    }
  };

  private PaperParcelShortUserInfo() {
  }

  static void writeToParcel(ShortUserInfo data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAvatarId(), dest, flags);
  }
}
