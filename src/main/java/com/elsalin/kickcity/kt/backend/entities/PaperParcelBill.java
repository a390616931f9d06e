/*
 * Reads and writes Bill objects to an Android Parcel field by field. PaperParcel adapters handle
 * the strings, the ticket list and the payment status enum, while the three amounts go as raw
 * doubles. CREATOR and writeToParcel must walk the fields in exactly the same order, because a
 * Parcel is read in sequence with no field names, and moving one field on either side shifts every
 * value after it.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelBill {

    private PaperParcelBill() {}


    static final TypeAdapter<PayedTicket> PAYED_TICKET_PARCELABLE_ADAPTER = new ParcelableAdapter<PayedTicket>(null);

    /**
     * The list adapter passes each element to the PayedTicket adapter declared just above it;
     * static fields are initialised in declaration order, so that adapter exists before it is used
     * here.
     */
    static final TypeAdapter<List<PayedTicket>> PAYED_TICKET_LIST_ADAPTER = new ListAdapter<PayedTicket>(PAYED_TICKET_PARCELABLE_ADAPTER);

    static final TypeAdapter<PaymentStatus> PAYMENT_STATUS_ENUM_ADAPTER = new EnumAdapter<PaymentStatus>(PaymentStatus.class);


    static final Parcelable.Creator<Bill> CREATOR = new Parcelable.Creator<Bill>() {
        public Bill createFromParcel(Parcel in) {
            String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String eventId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            List<PayedTicket> tickets = PAYED_TICKET_LIST_ADAPTER.readFromParcel(in);
            PaymentStatus paymentStatus = PAYMENT_STATUS_ENUM_ADAPTER.readFromParcel(in);
            // Three doubles come in a row: swapping any two here or in writeToParcel would
            // silently exchange totalPrice, totalFee and total instead of failing.
            double totalPrice = in.readDouble();
            double totalFee = in.readDouble();
            double total = in.readDouble();
            String eventGoingId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String btpClientToken = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

            Bill data = new Bill(
                    id,
                    userId,
                    eventId,
                    tickets,
                    paymentStatus,
                    totalPrice,
                    totalFee,
                    total,
                    eventGoingId,
                    btpClientToken);

            return data;
        }

        // The platform calls this to make a Bill array of the requested size, with every slot
        // starting as null.
        public Bill[] newArray(int size) {
            return new Bill[size];
        }

    };



    /**
     * The flags argument is passed unchanged to every adapter, and the field order here is the
     * contract that createFromParcel reads back.
     */
    static void writeToParcel(Bill data, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getUserId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getEventId(), dest, flags);
        PAYED_TICKET_LIST_ADAPTER.writeToParcel(data.getTickets(), dest, flags);
        PAYMENT_STATUS_ENUM_ADAPTER.writeToParcel(data.getPaymentStatus(), dest, flags);
        dest.writeDouble(data.getTotalPrice());
        dest.writeDouble(data.getTotalFee());
        dest.writeDouble(data.getTotal());
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getEventGoingId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getBtpClientToken(), dest, flags);
    }
}
