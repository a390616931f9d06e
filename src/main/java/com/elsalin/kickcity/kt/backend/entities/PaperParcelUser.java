/*
 * Copies a User through an Android Parcel as twenty-two fields in one fixed sequence that
 * writeToParcel writes and CREATOR reads back. Strings use the string adapter and sex and city use
 * the nullable pair. UserStats is nested as a Parcelable, the seven flags travel as 1/0 ints, and
 * the two timestamps use Java serialization. The four static adapters are built once and shared by
 * both methods, so any field change must be made in both places at the same position.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.base.entities.user.SexEnum;

import org.joda.time.DateTime;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUser {
  /**
   * Needs SexEnum.class to rebuild the stored constant; it is used only through readNullable and
   * writeNullable.
   */
  static final TypeAdapter<SexEnum> SEX_ENUM_ENUM_ADAPTER = new EnumAdapter<>(SexEnum.class);

  static final TypeAdapter<CityEnum> CITY_ENUM_ENUM_ADAPTER = new EnumAdapter<>(CityEnum.class);

  /**
   * Handles the nested UserStats, which is read and written in the slot right after job.
   */
  static final TypeAdapter<UserStats> USER_STATS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * One serialization adapter serves both createdAt and updatedAt.
   */
  static final TypeAdapter<DateTime> DATE_TIME_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
    @Override public User createFromParcel(Parcel in) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String username = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String status = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String email = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String firstName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String lastName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String avatarId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // sex and city use the nullable pair, matching writeNullable on the write side; the string
      // fields around them use plain string reads.
      SexEnum sex = Utils.readNullable(in, SEX_ENUM_ENUM_ADAPTER);
      CityEnum city = Utils.readNullable(in, CITY_ENUM_ENUM_ADAPTER);
      String job = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      UserStats userStats = USER_STATS_PARCELABLE_ADAPTER.readFromParcel(in);
      String facebookId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String vkId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // The seven flags are primitive booleans stored as ints, and only a stored 1 reads back as
      // true, so 0 or any other value gives false. Their order, from isAccountPrivate to
      // isWantToGo, must match the writes exactly.
      boolean isAccountPrivate = in.readInt() == 1;
      boolean isNotifyIfNewEventNear = in.readInt() == 1;
      boolean isNotifyInvitationToEvent = in.readInt() == 1;
      boolean isNotifyNewFollower = in.readInt() == 1;
      boolean isNotifyFriendCreateNewEvent = in.readInt() == 1;
      boolean isNotifyServiceNotification = in.readInt() == 1;
      boolean isWantToGo = in.readInt() == 1;
      // createdAt comes before updatedAt on both sides; reading them in the other order would swap
      // the timestamps.
      DateTime createdAt = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);
      DateTime updatedAt = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);

      User data = new User(id, username, status, email, firstName, lastName, avatarId, sex, city, job, userStats, facebookId, vkId, isAccountPrivate, isNotifyIfNewEventNear, isNotifyInvitationToEvent, isNotifyNewFollower, isNotifyFriendCreateNewEvent, isNotifyServiceNotification, isWantToGo, createdAt, updatedAt
          );
      return data;
    }

    @Override public User[] newArray(int size) {
      return new User[size];
    }
  };

  private PaperParcelUser() {
  }

  /**
   * The write order here is the layout CREATOR depends on: id first and updatedAt last.
   */
  static void writeToParcel(User data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getUsername(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getStatus(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getEmail(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getFirstName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getLastName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAvatarId(), dest, flags);
    Utils.writeNullable(data.getSex(), dest, flags, SEX_ENUM_ENUM_ADAPTER);
    Utils.writeNullable(data.getCity(), dest, flags, CITY_ENUM_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getJob(), dest, flags);
    USER_STATS_PARCELABLE_ADAPTER.writeToParcel(data.getUserStats(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getFacebookId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getVkId(), dest, flags);
    // Each flag becomes one int; for example, isAccountPrivate true writes 1 and false writes 0,
    // matching the == 1 test in CREATOR.
    dest.writeInt(data.isAccountPrivate() ? 1 : 0);
    dest.writeInt(data.isNotifyIfNewEventNear() ? 1 : 0);
    dest.writeInt(data.isNotifyInvitationToEvent() ? 1 : 0);
    dest.writeInt(data.isNotifyNewFollower() ? 1 : 0);
    dest.writeInt(data.isNotifyFriendCreateNewEvent() ? 1 : 0);
    dest.writeInt(data.isNotifyServiceNotification() ? 1 : 0);
    dest.writeInt(data.isWantToGo() ? 1 : 0);
    DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getCreatedAt(), dest, flags);
    DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getUpdatedAt(), dest, flags);
  }
}
