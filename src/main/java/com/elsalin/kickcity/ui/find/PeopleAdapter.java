/*
 * Shows a list of users as rows that open that user's profile when tapped. The horizontalLayout
 * flag, fixed at construction, picks both the item layout inflated in onCreateViewHolder and the
 * name text set in bind. Each holder binds its views with ButterKnife and sends clicks through
 * callWithCorrectPosition to PeopleClick, which reads the user at that position from the adapter's
 * items.
 */
package com.elsalin.kickcity.ui.find;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.elsalin.kickcity.kt.frontend.base.BaseListAdapter;
import com.elsalin.kickcity.ui.feed.BindingViewHolder;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.elsalin.kickcity.ui.utils.views.AvatarView;

public class PeopleAdapter extends BaseListAdapter<User, PeopleAdapter.PeopleViewHolder> {

    /**
     * False by default, so the one-argument constructor gives list_people_item rows that show
     * first names only.
     */
    private boolean horizontalLayout = false;

    public PeopleAdapter(Context context) {
        super(context);
    }

    public PeopleAdapter (Context context, boolean horizontalLayout) {
        super(context);
        this.horizontalLayout = horizontalLayout;
    }

    @Override
    public PeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain the people_item_avatar and people_item_name views, because the
        // holder binds those ids whichever layout was inflated.
        return horizontalLayout
                ? new PeopleViewHolder(getInflater().inflate(R.layout.list_mainuser_item, parent, false))
                : new PeopleViewHolder(getInflater().inflate(R.layout.list_people_item, parent, false));
    }


    public class PeopleViewHolder extends BindingViewHolder<User>{

        @BindView(R.id.people_item_avatar)
        AvatarView avatarView;

        @BindView(R.id.people_item_name)
        TextView nameView;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((view -> callWithCorrectPosition(PeopleAdapter.this::PeopleClick)));
        }

        @Override
        public void bind(User people) {
            avatarView.fitUser(people);
            if (horizontalLayout) nameView.setText(StringUtils.getUsername(getContext(), people));
            else nameView.setText(people.getFirstName());

        }
    }

    void PeopleClick (int position) {
        getContext().startActivity(AnyProfileActivity.getIntent(getContext(), getItems().get(position)));
    }
}
