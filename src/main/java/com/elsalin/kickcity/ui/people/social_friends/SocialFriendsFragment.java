/*
 * Lists the user's friends from one social network in the follow-people list inherited from
 * FollowPeopleFragment. onCreate injects the presenter through a subcomponent and then the
 * socialEnum argument. onViewCreated binds the presenter and starts a connection check;
 * onSocialConnectedToUser then requests friends, and onFriendsListGot converts them for
 * onPeopleLoaded. A failed authorization, a network problem or an error each ask the host
 * activity, through SocialFriendsView, to close. The presenter is unbound in onDestroyView before
 * the superclass tears the view down.
 */
package com.elsalin.kickcity.ui.people.social_friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.enums.SocialEnum;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.elsalin.kickcity.kt.frontend.social.SocialFriendsGettingView;
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate;
import com.elsalin.kickcity.ui.people.follow.FollowPeopleFragment;
import com.elsalin.kickcity.ui.utils.UiUtils;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;

@FragmentWithArgs
public class SocialFriendsFragment extends FollowPeopleFragment implements SocialFriendsGettingView, ActionBarDelegate.TitleProvider {

    /**
     * Set by the subcomponent injection in onCreate and null before that.
     */
    @Inject
    SocialFriendsPresenter socialFriendsPresenter;

    /**
     * Filled from the arguments bundle by FragmentArgs.inject in onCreate, so reading it before
     * then gives null.
     */
    @Arg
    SocialEnum socialEnum;

    public static SocialFriendsFragment newInstance(SocialEnum socialEnum) {
        return SocialFriendsFragmentBuilder.newSocialFriendsFragment(socialEnum);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checks that the host implements SocialFriendsView, because several callbacks below cast
        // getActivity() to that interface.
        AssertionsUtils.assertActivityImplementsInterface(getActivity(), SocialFriendsView.class);

        addDelegate(ActionBarDelegate.newActionBarDelegateWithArgumentDependentTitle(this, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the presenter and socialEnum are set here in onCreate, so they are ready when
        // onViewCreated uses them.
        KickcityApplication.getApplicationComponent(getContext()).plus(new SocialFriendsFragmentModule()).inject(this);
        FragmentArgs.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        socialFriendsPresenter.onBindView(this);
        // The fragment passes itself as the view that receives the connection outcome.
        socialFriendsPresenter.checkSocialConnection(socialEnum, this);
    }

    @Override
    public void onDestroyView() {
        socialFriendsPresenter.onUnbindView(this);

        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result goes to the presenter unfiltered, with its request and result
        // codes unchanged.
        socialFriendsPresenter.onSocialActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFriendsListGot(List<User> friends) {
        // Each User becomes a ShortUserInfo of display name, id and avatar id. For example, a
        // friend with id 42 keeps id 42 and gets its name from StringUtils.getUsername.
        onPeopleLoaded(SolidList.stream(friends)
                .map(user -> new ShortUserInfo(StringUtils.getUsername(getContext(), user), user.getId(), user.getAvatarId()))
                .collect(ToSolidList.toSolidList()));
    }

    @Override
    public void onSocialConnectedToUser(SocialEnum socialEnum) {
        socialFriendsPresenter.getFriendsFrom(socialEnum);
    }

    @Override
    public void onSocialUserAuthorizationFailed(SocialEnum socialEnum) {
        ((SocialFriendsView) getActivity()).onCloseRequested();
    }

    @Override
    public void onSocialUserAuthorized(SocialUserInfo socialUserInfo) {}

    @Override
    public void onNetworkProblems(Throwable throwable) {
        UiUtils.showShortToast(R.string.network_problems, getContext());

        ((SocialFriendsView) getActivity()).onCloseRequested();
    }

    @Override
    public void onError(KickcityException error) {
        UiUtils.showToastWithError(error, getContext());

        ((SocialFriendsView) getActivity()).onCloseRequested();
    }

    @Override
    public String getTitle() {
        // The network's own name string is formatted into social_title, so the title follows
        // socialEnum.
        return getString(R.string.social_title, getString(socialEnum.getStringId()));
    }

    @Subcomponent(modules = { SocialFriendsFragmentModule.class })
    public interface SocialFriendsFragmentComponent {
        void inject(SocialFriendsFragment socialFriendsFragment);
    }

    /**
     * Extends the follow-people module, so the subcomponent gets that module's inherited bindings
     * as well as the social presenter.
     */
    @Module
    public static class SocialFriendsFragmentModule extends FollowPeopleFragment.FollowPeopleFragmentModule {
        @Provides
        SocialFriendsPresenter provideEventInfoSharingPresenter(KickcityApplication kickcityApplication, VkModel vkModel,
                                                                FacebookModel facebookModel, UserModel userModel) {
            return new SocialFriendsPresenter(kickcityApplication, vkModel, facebookModel, userModel);
        }
    }
}
