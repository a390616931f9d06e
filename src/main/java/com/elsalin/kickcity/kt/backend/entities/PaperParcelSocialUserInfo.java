/*
 * Copies a SocialUserInfo through an Android Parcel as three strings followed by a SocialEnum.
 * writeToParcel and CREATOR share one static enum adapter and must walk the fields in the same
 * order.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.base.entities.enums.SocialEnum;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSocialUserInfo {
  /**
   * Built once from SocialEnum.class, which the adapter needs to turn the stored value back into
   * an enum constant; the read and write sides share this instance.
   */
  static final TypeAdapter<SocialEnum> SOCIAL_ENUM_ENUM_ADAPTER = new EnumAdapter<>(SocialEnum.class);

  static final Parcelable.Creator<SocialUserInfo> CREATOR = new Parcelable.Creator<SocialUserInfo>() {
    @Override public SocialUserInfo createFromParcel(Parcel in) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String accessToken = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String email = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // The enum comes last on both sides, after id, accessToken and email.
      SocialEnum socialEnum = SOCIAL_ENUM_ENUM_ADAPTER.readFromParcel(in);

      SocialUserInfo data = new SocialUserInfo(id, accessToken, email, socialEnum);
      return data;
    }

    @Override public SocialUserInfo[] newArray(int size) {
      return new SocialUserInfo[size];
    }
  };

  private PaperParcelSocialUserInfo() {
  }

  static void writeToParcel(SocialUserInfo data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAccessToken(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getEmail(), dest, flags);
    SOCIAL_ENUM_ENUM_ADAPTER.writeToParcel(data.getSocialEnum(), dest, flags);
  }
}
