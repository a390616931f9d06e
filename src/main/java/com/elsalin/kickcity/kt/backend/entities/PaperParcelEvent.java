/*
 * Serialises Event, a 26-field entity, into and out of an Android Parcel. Static adapters handle
 * strings, nested parcelables, enums, Joda DateTime values and lists, while the three counts go as
 * longs and two flags as 0/1 ints. createFromParcel reads fields in the same sequence
 * writeToParcel writes them. Four fields, canEdit, paymentType, tickets and questions, go through
 * the Utils nullable wrappers, so the reader must use readNullable at exactly those positions. A
 * field added to Event must go in at the same position in both methods.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalin.kickcity.base.entities.enums.PrivacyEnum;

import java.util.List;

import org.joda.time.DateTime;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelEvent {

    private PaperParcelEvent() {}


    static final TypeAdapter<Location> LOCATION_PARCELABLE_ADAPTER = new ParcelableAdapter<Location>(null);

    static final TypeAdapter<CityEnum> CITY_ENUM_ENUM_ADAPTER = new EnumAdapter<CityEnum>(CityEnum.class);

    static final TypeAdapter<PrivacyEnum> PRIVACY_ENUM_ENUM_ADAPTER = new EnumAdapter<PrivacyEnum>(PrivacyEnum.class);

    /**
     * DateTime goes through SerializableAdapter, which uses Java serialization rather than a
     * Parcelable adapter, and all four timestamps share this one adapter.
     */
    static final TypeAdapter<DateTime> DATE_TIME_SERIALIZABLE_ADAPTER = new SerializableAdapter<DateTime>();

    static final TypeAdapter<PaymentType> PAYMENT_TYPE_ENUM_ADAPTER = new EnumAdapter<PaymentType>(PaymentType.class);

    static final TypeAdapter<GoingInfo> GOING_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<GoingInfo>(null);

    static final TypeAdapter<PayedTicket> PAYED_TICKET_PARCELABLE_ADAPTER = new ParcelableAdapter<PayedTicket>(null);

    /**
     * Each list adapter wraps the element adapter declared just above it, and static initialisers
     * run in declaration order, so the element adapter is always ready first.
     */
    static final TypeAdapter<List<PayedTicket>> PAYED_TICKET_LIST_ADAPTER = new ListAdapter<PayedTicket>(PAYED_TICKET_PARCELABLE_ADAPTER);

    static final TypeAdapter<UserQuestion> USER_QUESTION_PARCELABLE_ADAPTER = new ParcelableAdapter<UserQuestion>(null);

    static final TypeAdapter<List<UserQuestion>> USER_QUESTION_LIST_ADAPTER = new ListAdapter<UserQuestion>(USER_QUESTION_PARCELABLE_ADAPTER);


    static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        public Event createFromParcel(Parcel in) {
            String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String categoryId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String link = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String hashTag = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            Location location = LOCATION_PARCELABLE_ADAPTER.readFromParcel(in);
            CityEnum city = CITY_ENUM_ENUM_ADAPTER.readFromParcel(in);
            String address = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String title = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String eventDetails = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            String coverId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
            // The counts are read as raw longs with no adapter and no presence marker, so they are
            // never null and must be written as plain longs too.
            long viewsCount = in.readLong();
            long likeCount = in.readLong();
            long goingCount = in.readLong();
            PrivacyEnum privacy = PRIVACY_ENUM_ENUM_ADAPTER.readFromParcel(in);
            DateTime startDateTime = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);
            DateTime endDateTime = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);
            DateTime createdAt = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);
            DateTime updatedAt = DATE_TIME_SERIALIZABLE_ADAPTER.readFromParcel(in);
            // canEdit is a boxed Boolean. readNullable first reads the presence marker that
            // writeNullable wrote and returns null when the value is absent, so all three states,
            // true, false and null, survive the round trip.
            Boolean canEdit = Utils.readNullable(in, StaticAdapters.BOOLEAN_ADAPTER);
            // Booleans arrive as ints, and only 1 counts as true, so any other value read here
            // gives false.
            boolean hasFreeTickets = in.readInt() == 1;
            boolean hasTickets = in.readInt() == 1;
            // The payment type is optional, unlike city and privacy, which are read straight
            // through their enum adapters with no presence marker.
            PaymentType paymentType = Utils.readNullable(in, PAYMENT_TYPE_ENUM_ADAPTER);
            GoingInfo going = GOING_INFO_PARCELABLE_ADAPTER.readFromParcel(in);
            // The tickets and questions lists may each be absent; a null list comes back as null,
            // not as an empty list.
            List<PayedTicket> tickets = Utils.readNullable(in, PAYED_TICKET_LIST_ADAPTER);
            List<UserQuestion> questions = Utils.readNullable(in, USER_QUESTION_LIST_ADAPTER);

            // Arguments are passed by position, and here they follow the read order above, so any
            // reordering must be made in both places.
            Event data = new Event(
                    id,
                    userId,
                    categoryId,
                    link,
                    hashTag,
                    location,
                    city,
                    address,
                    title,
                    eventDetails,
                    coverId,
                    viewsCount,
                    likeCount,
                    goingCount,
                    privacy,
                    startDateTime,
                    endDateTime,
                    createdAt,
                    updatedAt,
                    canEdit,
                    hasFreeTickets,
                    hasTickets,
                    paymentType,
                    going,
                    tickets,
                    questions);

            return data;
        }

        public Event[] newArray(int size) {
            return new Event[size];
        }

    };



    /**
     * Any change to this sequence must be made in createFromParcel too, or every later field would
     * be read from the wrong bytes.
     */
    static void writeToParcel(Event data, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getUserId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getCategoryId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getLink(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getHashTag(), dest, flags);
        LOCATION_PARCELABLE_ADAPTER.writeToParcel(data.getLocation(), dest, flags);
        CITY_ENUM_ENUM_ADAPTER.writeToParcel(data.getCity(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAddress(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getTitle(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getEventDetails(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getCoverId(), dest, flags);
        dest.writeLong(data.getViewsCount());
        dest.writeLong(data.getLikeCount());
        dest.writeLong(data.getGoingCount());
        PRIVACY_ENUM_ENUM_ADAPTER.writeToParcel(data.getPrivacy(), dest, flags);
        DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getStartDateTime(), dest, flags);
        DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getEndDateTime(), dest, flags);
        DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getCreatedAt(), dest, flags);
        DATE_TIME_SERIALIZABLE_ADAPTER.writeToParcel(data.getUpdatedAt(), dest, flags);
        // writeNullable must be matched by readNullable at the same position; a plain adapter
        // write here would leave the reader off by the presence marker.
        Utils.writeNullable(data.getCanEdit(), dest, flags, StaticAdapters.BOOLEAN_ADAPTER);
        // true is written as 1 and false as 0, which are the values the reader tests for.
        dest.writeInt(data.getHasFreeTickets() ? 1 : 0);
        dest.writeInt(data.getHasTickets() ? 1 : 0);
        Utils.writeNullable(data.getPaymentType(), dest, flags, PAYMENT_TYPE_ENUM_ADAPTER);
        GOING_INFO_PARCELABLE_ADAPTER.writeToParcel(data.getGoing(), dest, flags);
        Utils.writeNullable(data.getTickets(), dest, flags, PAYED_TICKET_LIST_ADAPTER);
        Utils.writeNullable(data.getQuestions(), dest, flags, USER_QUESTION_LIST_ADAPTER);
    }
}
