/*
 * Copies an UploadableUser through an Android Parcel as fifteen fields, in a fixed order shared by
 * writeToParcel and CREATOR. Strings go through the string adapter, while the birthday, sex, city
 * and all six Boolean settings go through the readNullable/writeNullable pair so each may be
 * absent. The three static adapters for DateTime, SexEnum and CityEnum are created once and reused
 * by both methods.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.base.entities.user.SexEnum;

import org.joda.time.DateTime;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUploadableUser {
  /**
   * Serializes the birthday DateTime with Java serialization; here it is used only through
   * writeNullable and readNullable.
   */
  static final TypeAdapter<DateTime> DATE_TIME_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  /**
   * Needs SexEnum.class to rebuild the enum constant when reading.
   */
  static final TypeAdapter<SexEnum> SEX_ENUM_ENUM_ADAPTER = new EnumAdapter<>(SexEnum.class);

  static final TypeAdapter<CityEnum> CITY_ENUM_ENUM_ADAPTER = new EnumAdapter<>(CityEnum.class);

  static final Parcelable.Creator<UploadableUser> CREATOR = new Parcelable.Creator<UploadableUser>() {
    @Override public UploadableUser createFromParcel(Parcel in) {
      String username = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String firstName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String middleName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String lastName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String avatarUri = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // birthdayDate, sex and city are read with readNullable because writeToParcel wrote them
      // with writeNullable; mixing a plain read with a nullable write would misalign every later
      // field.
      DateTime birthdayDate = Utils.readNullable(in, DATE_TIME_SERIALIZABLE_ADAPTER);
      SexEnum sex = Utils.readNullable(in, SEX_ENUM_ENUM_ADAPTER);
      CityEnum city = Utils.readNullable(in, CITY_ENUM_ENUM_ADAPTER);
      // job sits between city and the settings flags on both sides.
      String job = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // The six settings are Boolean objects rather than primitives, so null is a valid third
      // state. Their order, from isAccountPrivate to isNotifyServiceNotification, must match the
      // writes exactly.
      Boolean isAccountPrivate = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);
      Boolean isNotifyIfNewEventNear = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);
      Boolean isNotifyInvitationToEvent = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);
      Boolean isNotifyNewFollower = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);
      Boolean isNotifyFriendCreateNewEvent = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);
      Boolean isNotifyServiceNotification = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);

      UploadableUser data = new UploadableUser(username, firstName, middleName, lastName, avatarUri, birthdayDate, sex, city, job, isAccountPrivate, isNotifyIfNewEventNear, isNotifyInvitationToEvent, isNotifyNewFollower, isNotifyFriendCreateNewEvent, isNotifyServiceNotification
          );
      return data;
    }

    @Override public UploadableUser[] newArray(int size) {
      return new UploadableUser[size];
    }
  };

  private PaperParcelUploadableUser() {
  }

  static void writeToParcel(UploadableUser data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getUsername(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getFirstName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getMiddleName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getLastName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAvatarUri(), dest, flags);
    Utils.writeNullable(data.getBirthdayDate(), dest, flags, DATE_TIME_SERIALIZABLE_ADAPTER);
    Utils.writeNullable(data.getSex(), dest, flags, SEX_ENUM_ENUM_ADAPTER);
    Utils.writeNullable(data.getCity(), dest, flags, CITY_ENUM_ENUM_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getJob(), dest, flags);
    // These getters return Boolean and are written through writeNullable, unlike User, where the
    // same settings travel as primitive ints.
    Utils.writeNullable(data.isAccountPrivate(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(data.isNotifyIfNewEventNear(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(data.isNotifyInvitationToEvent(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(data.isNotifyNewFollower(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(data.isNotifyFriendCreateNewEvent(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(data.isNotifyServiceNotification(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
  }
}
