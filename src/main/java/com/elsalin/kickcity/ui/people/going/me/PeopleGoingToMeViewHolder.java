/*
 * Draws one ticket-holder row with an avatar, a name and the social action button. The button's
 * visibility is fixed when the holder is built, from hasAddButton. getButton and getAvatarView
 * hand those views to the base holder. bind runs the base binding first, then fills the avatar and
 * name from the ticket.
 */
package com.elsalin.kickcity.ui.people.going.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket;
import com.elsalin.kickcity.ui.people.SocialActionItem;
import com.elsalin.kickcity.ui.people.SocialActionViewHolder;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

public class PeopleGoingToMeViewHolder extends SocialActionViewHolder<UserTicket> {

    @BindView(R.id.avatarView)
    AvatarView avatarView;

    @BindView(R.id.user)
    TextView userTextView;

    @BindView(R.id.socialButton)
    SocialButton socialButton;

    public PeopleGoingToMeViewHolder(View itemView, SocialActionViewHolder.SocialActionItemClickListener socialActionItemClickListener, boolean hasAddButton) {
        super(itemView, socialActionItemClickListener);
        // GONE removes the button from layout entirely rather than leaving an empty gap.
        if (!hasAddButton) {
            socialButton.setVisibility(View.GONE);
        } else {
            socialButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SocialButton getButton() {
        return socialButton;
    }

    @Override
    public AvatarView getAvatarView() {
        return avatarView;
    }

    @Override
    public void bind(SocialActionItem<UserTicket> item) {
        super.bind(item);
        // The user name drives both the avatar and the label below it.
        avatarView.fitUser(item.data.getUserName(), item.data.getAvatar());
        userTextView.setText(item.data.getUserName());
    }
}
