/*
 * Writes and reads a TicketWithCount to and from an Android Parcel as three values in fixed order:
 * the PayedTicket through a Parcelable adapter, the count as an int, and the PaymentType currency
 * through an enum adapter.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.kt.backend.entities.PayedTicket;
import com.elsalin.kickcity.kt.backend.entities.PaymentType;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelTicketWithCount {
  private PaperParcelTicketWithCount() {}

  static final TypeAdapter<PayedTicket> PAYED_TICKET_PARCELABLE_ADAPTER
      = new ParcelableAdapter<PayedTicket>(null);
  static final TypeAdapter<PaymentType> PAYMENT_TYPE_ENUM_ADAPTER
      = new EnumAdapter<PaymentType>(PaymentType.class);

  static final Parcelable.Creator<TicketWithCount> CREATOR
      = new Parcelable.Creator<TicketWithCount>() {
    @Override
    public TicketWithCount createFromParcel(Parcel source) {
      PayedTicket ticket;
      int count;
      PaymentType currency;

      // Reads must follow the exact order writeToParcel uses; a parcel holding a ticket, then 2,
      // then a currency yields TicketWithCount(ticket, 2, currency), while reordering either side
      // misreads the data.
      ticket = PAYED_TICKET_PARCELABLE_ADAPTER.readFromParcel(source);
      count = source.readInt();
      currency = PAYMENT_TYPE_ENUM_ADAPTER.readFromParcel(source);

      TicketWithCount data = new TicketWithCount(
          ticket,
          count,
          currency
      );
      return data;
    }

    @Override
    public TicketWithCount[] newArray(int size) {
      // Only allocates an array of the requested size; its slots start null.
      return new TicketWithCount[size];
    }
  };
  static void writeToParcel(TicketWithCount value, Parcel dest, int flags) {
    PAYED_TICKET_PARCELABLE_ADAPTER.writeToParcel(value.getTicket(), dest, flags);
    dest.writeInt(value.getCount());
    PAYMENT_TYPE_ENUM_ADAPTER.writeToParcel(value.getCurrency(), dest, flags);
  }
}
