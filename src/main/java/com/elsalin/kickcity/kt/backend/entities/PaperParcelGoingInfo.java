/*
 * Converts GoingInfo to and from a Parcel: two int counts, then three booleans stored as 0/1 ints,
 * then a list of ShortUserInfo. The list goes through a list adapter built on the parcelable
 * element adapter. The reader in CREATOR takes values in the same order writeToParcel writes them,
 * since nothing in the parcel names the fields.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelGoingInfo {

    private PaperParcelGoingInfo() {}


    static final TypeAdapter<ShortUserInfo> SHORT_USER_INFO_PARCELABLE_ADAPTER = new ParcelableAdapter<ShortUserInfo>(null);

    static final TypeAdapter<List<ShortUserInfo>> SHORT_USER_INFO_LIST_ADAPTER = new ListAdapter<ShortUserInfo>(SHORT_USER_INFO_PARCELABLE_ADAPTER);


    static final Parcelable.Creator<GoingInfo> CREATOR = new Parcelable.Creator<GoingInfo>() {
        public GoingInfo createFromParcel(Parcel in) {
            int friendsCount = in.readInt();
            int othersCount = in.readInt();
            // Only 1 reads as true, and writeToParcel writes 1 or 0 for each of these three flags.
            boolean iAmGoing = in.readInt() == 1;
            boolean iAmInvited = in.readInt() == 1;
            boolean iAmLiked = in.readInt() == 1;
            // The user list comes last, after all the fixed-size values, and is read through the
            // plain list adapter rather than readNullable, to match the write below.
            List<ShortUserInfo> users = SHORT_USER_INFO_LIST_ADAPTER.readFromParcel(in);

            GoingInfo data = new GoingInfo(
                    friendsCount,
                    othersCount,
                    iAmGoing,
                    iAmInvited,
                    iAmLiked,
                    users);

            return data;
        }

        public GoingInfo[] newArray(int size) {
            return new GoingInfo[size];
        }

    };



    static void writeToParcel(GoingInfo data, Parcel dest, int flags) {
        dest.writeInt(data.getFriendsCount());
        dest.writeInt(data.getOthersCount());
        dest.writeInt(data.getIAmGoing() ? 1 : 0);
        dest.writeInt(data.getIAmInvited() ? 1 : 0);
        dest.writeInt(data.getIAmLiked() ? 1 : 0);
        // This is written with the plain list adapter, not Utils.writeNullable, so no presence
        // marker comes before it and the reader must not expect one.
        SHORT_USER_INFO_LIST_ADAPTER.writeToParcel(data.getUsers(), dest, flags);
    }
}
