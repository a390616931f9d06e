/*
 * Represents one user_ticket row: a user's ticket for an event, with its private key, whether it
 * was used and whether it awaits sync. Static builders produce the queries for reading by event or
 * by private key, for rows pending sync, and for clearing the table. Tickets are built from a
 * UserGoing, from raw values, or empty for the get resolver to fill. equals and hashCode decide in
 * synchronizeDB whether a stored ticket must be replaced.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import android.support.annotation.NonNull;

import com.elsalin.kickcity.base.KickcityAddresses;
import com.elsalin.kickcity.base.persistence.PersistentEntity;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.entities.UserGoing;
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;

public class UserTicket implements PersistentEntity {

    String eventId;
    String userId;
    String privateKey;
    String userName;
    String avatarId;
    boolean used;
    /**
     * Stored in the sync column as an integer; ticketsNeedSync selects the rows where it is 1.
     */
    boolean needSync;
    /**
     * Row id from _id; the value constructors leave it null.
     */
    Long id;

    public static Query selectByEventId(@NonNull String id) {
        return Query.builder()
                .table("user_ticket")
                .where("event_id = ?")
                .whereArgs(id)
                .build();
    }

    public static Query selectByPrivateKey(@NonNull String privateKey) {
        return Query.builder()
                .table("user_ticket")
                .where("private_key = ?")
                .whereArgs(privateKey)
                .build();
    }

    public static Query ticketsNeedSync() {
        return Query.builder()
                .table("user_ticket")
                .where("sync = ?")
                .whereArgs(1)
                .build();
    }

    /**
     * Has no where clause, so the delete removes every user_ticket row.
     */
    public static DeleteQuery deleteAll() {
        return DeleteQuery.builder()
                .table("user_ticket")
                .build();
    }

    /**
     * Empty constructor for the get resolver, which sets the package-private fields directly.
     */
    public UserTicket() {}

    public UserTicket(UserGoing userGoing, String shownUserName) {
        // The user is checked inside the this() argument because Java requires a delegating
        // constructor call to come first.
        this(userGoing, AssertionsUtils.assertNotNull(userGoing.getUser()), shownUserName);
    }

    private UserTicket(@NonNull UserGoing userGoing, @NonNull User user, @NonNull String shownUserName) {
        // The event id comes from the UserGoing's event and used comes from getWasAtThisEvent;
        // needSync starts false.
        this(userGoing.getEvent().getId(), user.getId(),
                AssertionsUtils.assertNotNull(userGoing.getPrivateKey()),
                AssertionsUtils.assertNotNull(userGoing.getWasAtThisEvent()),
                false,
                shownUserName, user.getAvatarId());
    }

    public UserTicket(@NonNull String eventId, @NonNull String userId, @NonNull String privateKey, boolean used, boolean needSync, @NonNull String userName, @NonNull String avatarId) {
        this.id = null;
        this.eventId = eventId;
        this.userId = userId;
        this.privateKey = privateKey;
        this.used = used;
        this.needSync = needSync;
        this.userName = userName;
        this.avatarId = avatarId;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarId() {
        return avatarId;
    }

    /**
     * The picture address is derived from avatarId through KickcityAddresses on each call rather
     * than stored.
     */
    public String getAvatar() {
        return KickcityAddresses.getPictureAddress(getAvatarId());
    }

    /**
     * Ignores id and needSync, so a stored ticket and a downloaded ticket that differ only in
     * those fields count as equal, and synchronizeDB skips updating them. eventId and userId must
     * be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserTicket that = (UserTicket) o;

        if (used != that.used) return false;
        if (!eventId.equals(that.eventId)) return false;
        if (!userId.equals(that.userId)) return false;
        if (privateKey != null ? !privateKey.equals(that.privateKey) : that.privateKey != null)
            return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null)
            return false;
        return avatarId != null ? avatarId.equals(that.avatarId) : that.avatarId == null;
    }

    /**
     * Hashes the same fields that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        int result = eventId.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + (privateKey != null ? privateKey.hashCode() : 0);
        result = 31 * result + (used ? 1 : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (avatarId != null ? avatarId.hashCode() : 0);
        return result;
    }
}
