/*
 * Callbacks through which the presenter hands results and failures to the screen. The position
 * argument on the two mark callbacks identifies the row whose progress must be cleared.
 * onGoingListLoaded delivers both the ticket holders and those already marked as came.
 */
package com.elsalin.kickcity.ui.people.going.me;

import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.utils.ErrorHandlingView;

import java.util.List;

public interface PeopleGoingToMeView extends ErrorHandlingView {

    void onGoingListLoaded(List<UserTicket> users, List<UserTicket> cameUsers);

    void onCameListLoaded(List<User> users);

    void onUserLoaded(User user);

    void onUserMarked(String user, int position);

    void onUserMarkError(Throwable throwable, int position);
}
