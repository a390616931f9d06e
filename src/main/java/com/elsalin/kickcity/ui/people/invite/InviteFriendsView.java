package com.elsalin.kickcity.ui.people.invite;

import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.kt.backend.entities.Invite;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;

import java.util.List;

/**
 * Per-friend results carry the friend's list position so the view can match each response to the friend it was
 * sent for.
 */
public interface InviteFriendsView {

    void onAllFriendsInviteError(KickcityException error);

    void onAllFriendsInvitedSuccessfully(List<User> notJoinUsers);

    void onError(KickcityException error, int position);

    void onFriendInvitedSuccessfully(Invite invite, int position);

    void onInitialLoadError();

    void onInitialLoadSuccess(List<User> notJoinUsers, List<ShortUserInfo> invitedUsers);

    void onNetworkProblems(Throwable throwable);

    void onNetworkProblems(Throwable throwable, int position);
}
