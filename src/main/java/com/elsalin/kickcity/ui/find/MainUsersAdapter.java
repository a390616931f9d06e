/*
 * setUsers swaps the list and notifies the pager. getCount then reports a near-endless count, and
 * instantiateItem maps each position back onto the list by remainder, inflating a fresh page that
 * destroyItem later removes. Each page view is its own key, so isViewFromObject compares by
 * identity.
 */
package com.elsalin.kickcity.ui.find;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.elsalin.kickcity.ui.utils.views.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of featured users; a tap opens that user's profile. The pages repeat without end, so the
 * screen's timer can keep advancing the pager.
 */
public class MainUsersAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Starts empty rather than null, so getCount can run before setUsers.
     */
    private List<User> users = new ArrayList<>();

    public MainUsersAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list reports no pages, which also keeps instantiateItem from taking a remainder
        // by zero.
        return users.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 users, position 7 gives 7 % 3 = 1, the second user.
        User user = users.get(position % users.size());
        View page = LayoutInflater.from(context).inflate(R.layout.list_mainuser_item, container, false);
        ((AvatarView) page.findViewById(R.id.people_item_avatar)).fitUser(user);
        ((TextView) page.findViewById(R.id.people_item_name)).setText(StringUtils.getUsername(context, user));
        page.setOnClickListener(view -> context.startActivity(AnyProfileActivity.getIntent(context, user)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so after setUsers the pager rebuilds each page instead of
        // keeping stale users.
        return POSITION_NONE;
    }
}
