/*
 * Converts a UserGoing to and from an Android Parcel. writeToParcel writes the id, the User, the
 * Event, an attendance flag, a key string and a list of PayedTicket in a fixed order, and CREATOR
 * reads the same sequence back into the constructor. Both sides share the static adapters, so each
 * field type is encoded the same way in both directions.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Generated code for the {@link Parcelable} implementation
 * of {@link UserGoing}.
 */
final class PaperParcelUserGoing {
  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<Event> EVENT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<PayedTicket> PAYED_TICKET_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Wraps the single-ticket adapter, so each list element is written and read with it.
   */
  static final TypeAdapter<List<PayedTicket>> PAYED_TICKET_LIST_ADAPTER = new ListAdapter<>(PAYED_TICKET_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<UserGoing> CREATOR = new Parcelable.Creator<UserGoing>() {
    @Override public UserGoing createFromParcel(Parcel source) {
      String id__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      User user__ = USER_PARCELABLE_ADAPTER.readFromParcel(source);
      Event event__ = EVENT_PARCELABLE_ADAPTER.readFromParcel(source);
      // A true flag is stored as 1, and any other int read here becomes false.
      boolean wasAtThisEvent__ = source.readInt() == 1;
      String privateKey__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<PayedTicket> tickets__ = PAYED_TICKET_LIST_ADAPTER.readFromParcel(source);
      return new UserGoing(id__, user__, event__, wasAtThisEvent__, privateKey__, tickets__);
    }

    @Override public UserGoing[] newArray(int size) {
      return new UserGoing[size];
    }
  };

  private PaperParcelUserGoing() {
  }

  @SuppressWarnings("UnusedParameters")
  static void writeToParcel(UserGoing value, Parcel dest, int flags) {
    // The field order here must match the reads in createFromParcel, because a Parcel carries no
    // field names.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getUser(), dest, flags);
    EVENT_PARCELABLE_ADAPTER.writeToParcel(value.getEvent(), dest, flags);
    dest.writeInt(value.getWasAtThisEvent() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPrivateKey(), dest, flags);
    PAYED_TICKET_LIST_ADAPTER.writeToParcel(value.getTickets(), dest, flags);
  }
}
