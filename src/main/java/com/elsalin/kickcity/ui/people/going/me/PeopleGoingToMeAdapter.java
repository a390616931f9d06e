/*
 * Feeds the organiser's "who goes" list of ticket holders into a RecyclerView and lets them mark
 * each holder as arrived. Rows are keyed by user id through idProvider. Ids passed to
 * markUsersAsCame or markUserAsCame are recorded as checked in the base adapter. A button click on
 * an idle row puts that row in progress and hands the ticket to the callback. A click on the row
 * itself asks the callback to open that user's screen.
 */
package com.elsalin.kickcity.ui.people.going.me;

import android.content.Context;
import android.view.ViewGroup;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket;
import com.elsalin.kickcity.ui.people.SocialActionAdapter;
import com.elsalin.kickcity.ui.people.SocialActionItem;
import com.elsalin.kickcity.ui.people.SocialActionViewHolder;

import java.util.List;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;
import solid.functions.Func1;

public class PeopleGoingToMeAdapter extends SocialActionAdapter<UserTicket>
        implements SocialActionViewHolder.SocialActionItemClickListener {

    /**
     * A null ticket maps to an empty id instead of throwing.
     */
    private static final Func1<UserTicket, String> idProvider = (user) -> user == null ? "" : user.getUserId();
    private final boolean hasAddButton;
    private final GoingToMeCallback callback;

    public PeopleGoingToMeAdapter(Context context, boolean hasAddButton, GoingToMeCallback callback) {
        super(context, idProvider);
        this.hasAddButton = hasAddButton;
        this.callback = callback;
    }

    @Override
    public SocialActionViewHolder<UserTicket> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeopleGoingToMeViewHolder(getInflater().inflate(R.layout.item_person_ticket, parent, false), this, hasAddButton);
    }

    /**
     * Null entries are dropped before their ids are collected. For example, [a, null, b] adds only
     * the ids of a and b.
     */
    public void markUsersAsCame(List<UserTicket> users) {
        addCheckedIds(SolidList.stream(users)
                .filter(user -> user != null)
                .map(user -> user.getUserId())
                .collect(ToSolidList.toSolidList()));
    }

    public void markUserAsCame(String user) {
        addCheckedId(user);
    }

    @Override
    public void onButtonClicked(int position) {
        SocialActionItem<UserTicket> item = getItems().get(position);
        // Only state 0 reacts to the button; a click in any other state is ignored.
        switch (item.state) {
            case 0:
                UserTicket user = item.data;
                // The row is redrawn with the progress flag set. The flag stays set until the
                // owner calls hideProgress for this position.
                item.inProgress = true;
                notifyItemChanged(position);
                // The position travels with the request so the result can clear the progress on
                // the same row.
                callback.onMarkUserRequests(user, position);
                break;
        }
    }

    @Override
    public void onRootClicked(int position) {
        UserTicket user = getItems().get(position).data;
        callback.onUserScreenRequested(user, position);
    }

    public interface GoingToMeCallback {
        void onMarkUserRequests(UserTicket user, int position);

        void onUserScreenRequested(UserTicket user, int position);
    }
}
