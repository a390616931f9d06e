/*
 * Hosts a profile screen for the user passed in the launch intent. On first launch it shows
 * AnyProfileFragment for that user. If the fragment reports that this user is the signed-in one,
 * it swaps in MyProfileFragment. It answers both fragments' callbacks by starting the edit-profile
 * or ticket-list activity.
 */
package com.elsalin.kickcity.ui.profile.any;

import android.content.Context;
import android.content.Intent;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListActivity;
import com.elsalin.kickcity.ui.base.BaseActivity;
import com.elsalin.kickcity.ui.profile.MyProfileFragment;
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity;

public class AnyProfileActivity extends BaseActivity implements MyProfileFragment.MyProfileFragmentCallback, AnyProfileFragment.AnyProfileFragmentCallback {

    public static Intent getIntent(Context context, User user) {
        Intent intent = new Intent(context, AnyProfileActivity.class);
        // The "user" key must match the one read in onFirstLaunch, and User travels as a
        // Parcelable.
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    protected int getFragmentContainerRes() {
        return R.id.fragmentContainer;
    }

    @Override
    protected int getContentViewRes() {
        return R.layout.activity_profile;
    }

    @Override
    public void onFirstLaunch() {
        User u = getIntent().getParcelableExtra("user");
        replace(AnyProfileFragment.newInstance(u), AnyProfileFragment.class.getSimpleName());
    }

    @Override
    public void onEditProfileRequested() {
        Intent intent = new Intent(this, EditProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShowMyTicketsRequested() {
        Intent intent = new Intent(this, TicketListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSelfOpened() {
        // Swaps the shown fragment for the own-profile version instead of starting a new activity.
        replace(new MyProfileFragment(), MyProfileFragment.class.getName());
    }

}
