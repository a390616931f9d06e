/*
 * Shows the signed-in user's own profile on the shared profile screen. It shows the tickets
 * button, hides the follow button, marks the profile tab when the host has a bottom bar, and adds
 * an edit decorator to the avatar once the user loads. Clicks on edit and tickets go to the host
 * activity. onAttach checks that the host implements MyProfileFragmentCallback, which the casts in
 * the click handlers rely on.
 */
package com.elsalin.kickcity.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils;
import com.elsalin.kickcity.kt.frontend.main.BottomBarHolder;
import com.elsalin.kickcity.ui.delegates.TrackingDelegate;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment;

@SuppressWarnings("CanBeFinal")
public class MyProfileFragment extends ProfileFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AssertionsUtils.assertActivityImplementsInterface(getActivity(), MyProfileFragmentCallback.class);
        addDelegate(new TrackingDelegate(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ticketsButton.setVisibility(View.VISIBLE);
        followButton.setVisibility(View.GONE);
        Activity activity = getActivity();
        // The bottom bar is optional, so a host that is not a BottomBarHolder skips the tab
        // highlight.
        if (activity instanceof BottomBarHolder) {
            ((BottomBarHolder) activity).setCurrentButton(BottomBarFragment.TAB_PROFILE);
        }
        headerContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserLoaded(@NonNull User user) {
        super.onUserLoaded(user);
        avatarView.setAvatarDecorator(new AvatarView.EditDecorator(getContext()));
    }

    @Nullable
    @Override
    protected User getUser() {
        // No user is passed in here. AnyProfileFragment returns its argument, but this fragment
        // returns null.
        return null;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.edit)
    public void onEdit() {
        ((MyProfileFragmentCallback) getActivity()).onEditProfileRequested();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.viewTicketsButton)
    public void onTicketsClicked() {
        ((MyProfileFragmentCallback) getActivity()).onShowMyTicketsRequested();
    }

    /**
     * The host activity implements this. AnyProfileActivity answers each request by starting the
     * edit-profile or ticket-list activity.
     */
    public interface MyProfileFragmentCallback {
        void onEditProfileRequested();

        void onShowMyTicketsRequested();
    }

}
