/*
 * Moves a PayedTicket through an Android Parcel: writeToParcel lays down its eight fields in a
 * fixed sequence, and CREATOR reads them back in that same sequence to rebuild the object. Adding,
 * removing or reordering a field therefore means changing both methods together.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelPayedTicket {
  static final Parcelable.Creator<PayedTicket> CREATOR = new Parcelable.Creator<PayedTicket>() {
    @Override public PayedTicket createFromParcel(Parcel in) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      double price = in.readDouble();
      double fee = in.readDouble();
      double totalPrice = in.readDouble();
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String description = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // The flag is stored as 1 or 0, and only exactly 1 reads back as true.
      boolean available = in.readInt() == 1;
      // orderedCount goes through the readNullable/writeNullable pair rather than a plain read,
      // unlike the primitive doubles above, so the two sides must keep using that pair.
      Integer orderedCount = Utils.readNullable(in, StaticAdapters.INTEGER_ADAPTER);

      PayedTicket data = new PayedTicket(id, price, fee, totalPrice, title, description, available, orderedCount
          );
      return data;
    }

    @Override public PayedTicket[] newArray(int size) {
      return new PayedTicket[size];
    }
  };

  private PaperParcelPayedTicket() {
  }

  static void writeToParcel(PayedTicket data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
    dest.writeDouble(data.getPrice());
    dest.writeDouble(data.getFee());
    dest.writeDouble(data.getTotalPrice());
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getDescription(), dest, flags);
    dest.writeInt(data.getAvailable() ? 1 : 0);
    Utils.writeNullable(data.getOrderedCount(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
  }
}
