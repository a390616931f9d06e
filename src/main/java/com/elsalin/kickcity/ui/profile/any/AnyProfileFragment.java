/*
 * Shows another user's profile with a follow button and drives following through
 * AnyProfilePresenter. Once the view exists, it binds the presenter and asks whether the user is
 * the signed-in one. If not, it asks whether they are already followed, and the answers come back
 * through the AnyProfileView callbacks. followState gates the button: a click while it is -1 is
 * ignored, and each follow or unfollow sets it to -1 until success sets the new state or an error
 * restores the old one.
 */
package com.elsalin.kickcity.ui.profile.any;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.entities.UserFollow;
import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker;
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils;
import com.elsalin.kickcity.ui.delegates.TrackingDelegate;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

@SuppressWarnings("CanBeFinal")
@FragmentWithArgs
public class AnyProfileFragment extends ProfileFragment implements AnyProfileView {

    public static AnyProfileFragment newInstance(User user) {
        return new AnyProfileFragmentBuilder(user).build();
    }

    private KCTracker tracker;
    @Arg
    User user;

    private AnyProfilePresenter presenter;
    // -1 while unknown or a request is pending, 0 not following, 1 following
    private int followState;
    // The known follow state before the pending follow or unfollow request, -1 if none
    private int stateBeforeRequest = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AssertionsUtils.assertActivityImplementsInterface(getActivity(), AnyProfileFragmentCallback.class);
        tracker = KickcityApplication.getApplicationComponent(getContext()).getTracker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills user from the arguments set by AnyProfileFragmentBuilder. Injection throws if they
        // are missing, so the fragment must be created through newInstance.
        FragmentArgs.inject(this);
        addDelegate(new TrackingDelegate(this));
    }

    @Override
    protected User getUser() {
        return user;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = getAnyPresenter();
        presenter.onBindView(this);
        ticketsButton.setVisibility(View.GONE);
        followButton.setVisibility(View.VISIBLE);
        followButton.setState(SocialButton.STATE_PROGRESS);
        // Reset for each new view, because a recreated view starts in progress until
        // onFollowChecked answers.
        followState = -1;
        stateBeforeRequest = -1;
        presenter.checkSelf(user);
    }

    @Override
    public void onDestroyView() {
        presenter.onUnbindView(this);
        super.onDestroyView();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.followButton)
    public void onAction() {
        Log.d("USER", "Follow action");
        int oldState = followState;
        // Set before the switch so that a second click before the presenter answers falls into
        // case -1 and does nothing. Example: in state 1, a click sets stateBeforeRequest to 1,
        // sends the unfollow, and holds -1 until onUnfollowFinished sets 0.
        followState = -1;
        switch (oldState) {
            case 0:
                stateBeforeRequest = 0;
                followButton.setState(SocialButton.STATE_PROGRESS);
                presenter.follow(user);
                break;
            case 1:
                stateBeforeRequest = 1;
                followButton.setState(SocialButton.STATE_PROGRESS);
                presenter.unfollow(user);
                break;
            case -1:
                break;
            default:
                throw new IllegalStateException("followState is not a defined constant");
        }
    }

    @Override
    public void onSelfChecked(boolean openedSelf) {
        // Only someone else's profile needs a follow check. For the signed-in user, the host
        // replaces this fragment with MyProfileFragment.
        if (!openedSelf) {
            presenter.checkFollow(user);
        } else {
            ((AnyProfileFragmentCallback) getActivity()).onSelfOpened();
        }
    }

    @Override
    public void onFollowFinished(UserFollow userFollow) {
        Log.d("USER", "Follow finished");
        tracker.profileFollowed(user.getId());
        followButton.setState(SocialButton.STATE_CHECKED);
        followState = 1;
    }

    @Override
    public void onUnfollowFinished() {
        Log.d("USER", "Unfollow finished");
        tracker.profileUnFollowed(user.getId());
        followButton.setState(SocialButton.STATE_UNCHECKED);
        followState = 0;
    }

    @Override
    public void onFollowChecked(boolean iAmFollowing) {
        followButton.setState(iAmFollowing ? 1 : 0);
        followState = iAmFollowing ? 1 : 0;
    }

    @Override
    public void onFollowersClick() {
        tracker.followersViewed(user.getId());
        super.onFollowersClick();
    }

    @Override
    public void onFollowingClicked() {
        tracker.followedViewed(user.getId());
        super.onFollowingClicked();
    }

    @Override
    public void onError(@NonNull KickcityException error) {
        super.onError(error);
        followButton.hideProgress();
        // Only a pending request is rolled back. For example, a failed follow from 0 returns
        // followState to 0, so the next click retries the follow. An error before any request
        // leaves stateBeforeRequest at -1, so the state stays -1.
        if (followState == -1) {
            followState = stateBeforeRequest;
        }
    }

    @Override
    public void onNetworkProblems(@NonNull Throwable throwable) {
        super.onNetworkProblems(throwable);
        followButton.hideProgress();
        // Same rollback as onError, applied to network failures.
        if (followState == -1) {
            followState = stateBeforeRequest;
        }
    }

    /**
     * Lets the host swap in the own-profile screen when the shown user is the signed-in one.
     */
    public interface AnyProfileFragmentCallback {
        void onSelfOpened();
    }

}
