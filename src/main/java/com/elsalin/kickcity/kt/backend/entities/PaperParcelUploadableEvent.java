/*
 * Copies an UploadableEvent through an Android Parcel field by field. Four static adapters, built
 * once, handle the non-string types: Location as a nested Parcelable, PrivacyEnum and CityEnum as
 * enums, and the two DateTime values through Java serialization. writeToParcel writes thirteen
 * fields and CREATOR reads them in the same order, so both methods have to change in step.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.base.entities.enums.PrivacyEnum;

import org.joda.time.DateTime;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUploadableEvent {
  static final TypeAdapter<Location> LOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<PrivacyEnum> PRIVACY_ENUM_ENUM_ADAPTER = new EnumAdapter<>(PrivacyEnum.class);

  /**
   * DateTime is stored through Java serialization, so both the start and end dates pass through
   * this one adapter instance.
   */
  static final TypeAdapter<DateTime> DATE_TIME_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  static final TypeAdapter<CityEnum> CITY_ENUM_ENUM_ADAPTER = new EnumAdapter<>(CityEnum.class);

  static final Parcelable.Creator<UploadableEvent> CREATOR = new Parcelable.Creator<UploadableEvent>() {
    @Override public UploadableEvent createFromParcel(Parcel in) {
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String eventDetails = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // Location sits between eventDetails and address on both sides, and the next string read
      // begins only after this adapter has consumed its bytes.
      Location location = LOCATION_PARCELABLE_ADAPTER.readFromParcel(in);
      String address = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // privacy and city use plain enum reads, not readNullable, to match the plain writes in
      // writeToParcel.
      PrivacyEnum privacy = PRIVACY_ENUM_ENUM_ADAPTER.readFromParcel(in);
      DateTime startDate = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);
      DateTime endDate = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);
      CityEnum city = CITY_ENUM_ENUM_ADAPTER.readFromParcel(in);
      String categoryId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String coverUri = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String hashTag = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String link = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // Only hasFreeTickets goes through the nullable pair here, so an absent value comes back as
      // null rather than as false.
      Boolean hasFreeTickets = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);

      UploadableEvent data = new UploadableEvent(title, eventDetails, location, address, privacy, startDate, endDate, city, categoryId, coverUri, hashTag, link, hasFreeTickets
          );
      return data;
    }

    @Override public UploadableEvent[] newArray(int size) {
      return new UploadableEvent[size];
    }
  };

  private PaperParcelUploadableEvent() {
  }

  static void writeToParcel(UploadableEvent data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getEventDetails(), dest, flags);
    LOCATION_PARCELABLE_ADAPTER.writeToParcel(data.getLocation(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAddress(), dest, flags);
    PRIVACY_ENUM_ENUM_ADAPTER.writeToParcel(data.getPrivacy(), dest, flags);
    // startDate is written before endDate, and CREATOR reads them in that order; swapping either
    // side would invert the event's time range.
    DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getStartDate(), dest, flags);
    DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getEndDate(), dest, flags);
    CITY_ENUM_ENUM_ADAPTER.writeToParcel(data.getCity(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getCategoryId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getCoverUri(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getHashTag(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getLink(), dest, flags);
    Utils.writeNullable(data.getHasFreeTickets(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
  }
}
