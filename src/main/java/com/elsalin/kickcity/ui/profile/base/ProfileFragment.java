/*
 * Shows a user's profile screen: a header with avatar, name, job and follower counts, and three
 * tabbed lists of events the user is attending, has attended and has created. Dependencies are
 * injected in onCreate through a subcomponent built from the nested module, and the three event
 * adapters are also made there. onViewCreated binds the presenter, wires the tabs and lists and
 * asks for all three event lists. The presenter answers through the ProfileView callbacks, and
 * each of those fills one adapter and fades its list in. Subclasses supply the user through
 * getUser, and onResume either shows that user at once or asks the presenter to load one.
 */
package com.elsalin.kickcity.ui.profile.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.EventsModel;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.elsalin.kickcity.kt.frontend.lists.people.PeopleListActivity;
import com.elsalin.kickcity.kt.frontend.utils.delegates.BottomBarDelegate;
import com.elsalin.kickcity.ui.base.ViewBindingFragment;
import com.elsalin.kickcity.ui.feed.FeedAdapter;
import com.elsalin.kickcity.ui.profile.any.AnyProfilePresenter;
import com.elsalin.kickcity.ui.utils.AnimationUtils;
import com.elsalin.kickcity.ui.utils.BlurUtils;
import com.elsalin.kickcity.ui.utils.UiUtils;
import com.elsalin.kickcity.ui.utils.decorators.SpacesItemDecoration;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

import dagger.Provides;
import dagger.Subcomponent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment;

public abstract class ProfileFragment extends ViewBindingFragment
    implements BottomBarDelegate.RecyclerViewsProvider, ProfileView {

  /**
   * Drives user and event loading; it is bound to this view in onViewCreated and unbound in
   * onDestroyView.
   */
  @Inject ProfilePresenter basePresenter;
  /**
   * Not used here directly; subclasses reach it through getAnyPresenter.
   */
  @Inject AnyProfilePresenter anyPresenter;
  @BindView(R.id.app_bar_layout) protected AppBarLayout appBarLayout;
  @BindView(R.id.header_content) protected View headerContent;

  // Header
  @BindView(R.id.profile_header) protected FrameLayout profileHeader;
  @BindView(R.id.avatar_view) protected AvatarView avatarView;
  @BindView(R.id.name_view) protected TextView nameView;
  @BindView(R.id.description_view) protected TextView descriptionView;

  @BindView(R.id.ticket_button) protected Button ticketsButton;

  @BindView(R.id.follow_btn) protected SocialButton followButton;
  @BindView(R.id.followers_view) protected TextView followersView;
  @BindView(R.id.following_view) protected TextView followingView;

  // Tabs
  @BindView(R.id.tab_layout) protected TabLayout tabLayout;
  @BindView(R.id.view_pager) protected ViewPager viewPager;

  /**
   * The adapters are created in onCreate rather than with the view, so they outlive onDestroyView
   * and are attached again to the fresh lists on the next onViewCreated.
   */
  protected FeedAdapter attendingEventsAdapter;
  protected FeedAdapter attendedEventsAdapter;
  protected FeedAdapter createdEventsAdapter;
  @BindView(R.id.attending_events_rv) protected RecyclerView attendingEventsRecyclerView;
  @BindView(R.id.attended_events_rv) protected RecyclerView attendedEventsRecyclerView;
  @BindView(R.id.created_events_rv) protected RecyclerView createdEventsRecyclerView;

  @LayoutRes @Override protected int getLayoutResource() {
    return R.layout.fragment_profile;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Passes this fragment as the delegate's RecyclerViewsProvider, so the delegate reaches the
    // three event lists through provideRecyclerViews.
    addDelegate(new BottomBarDelegate(this, this, BottomBarFragment.TAB_PROFILE));
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, before the view exists, because onViewCreated uses
    // basePresenter straight away.
    KickcityApplication
        .getApplicationComponent(getContext())
        .plus(new ProfileFragmentModule())
        .inject(this);

    attendingEventsAdapter = new FeedAdapter(getContext());
    attendedEventsAdapter = new FeedAdapter(getContext());
    createdEventsAdapter = new FeedAdapter(getContext());
  }

  protected AnyProfilePresenter getAnyPresenter() {
    return anyPresenter;
  }

  /**
   * May return null; onResume treats null as a user that still has to be loaded through the
   * presenter.
   */
  protected abstract User getUser();

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Kept invisible until the first onUserLoaded fades it in, so empty header fields are never
    // shown.
    headerContent.setVisibility(View.INVISIBLE);

    // Bound before the three loads below are requested, so the presenter already has this view to
    // report to.
    basePresenter.onBindView(this);

    // The pager adapter titles pages 0, 1 and 2 as attending, attended and created, and
    // setupWithViewPager builds one tab per page from those titles.
    viewPager.setAdapter(new UserEventViewPagerAdapter(viewPager));
    tabLayout.setupWithViewPager(viewPager);

    initRecyclerView(attendingEventsRecyclerView, attendingEventsAdapter);
    initRecyclerView(attendedEventsRecyclerView, attendedEventsAdapter);
    initRecyclerView(createdEventsRecyclerView, createdEventsAdapter);

    // The same user object, null or not, is handed to all three loads.
    User user = getUser();
    basePresenter.loadAttendingEvents(user);
    basePresenter.loadAttendedEvents(user);
    basePresenter.loadCreatedEvents(user);
  }

  @Override public void onResume() {
    super.onResume();
    User user = getUser();
    // With a known user the header is refilled on every resume; without one the presenter is asked
    // to load it.
    if (user != null) {
      onUserLoaded(user);
    } else {
      basePresenter.loadUser();
    }
  }

  @Override public void onDestroyView() {
    // Unbound before the base class tears the view down, so presenter results stop reaching views
    // that are about to be released.
    basePresenter.onUnbindView(this);
    super.onDestroyView();
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    // Only a profile that is not on screen drops its event data; a visible one keeps its lists.
    if (!isVisible()) {
      attendingEventsAdapter.clear();
      attendedEventsAdapter.clear();
      createdEventsAdapter.clear();
    }
  }

  @Override public void onUserLoaded(final User user) {
    final String username = StringUtils.getUsername(getContext(), user);

    bindAvatar(user);

    nameView.setText(username);
    descriptionView.setText(user.getJob());

    // A user without stats shows zero followers and zero following.
    long followersCount = user.getUserStats() != null
            ? user.getUserStats().getFollowersCount() : 0;
    long followingCount = user.getUserStats() != null
            ? user.getUserStats().getFollowingCount() : 0;

    // getQuantityString picks the plural form from the count, so a count of 1 uses the singular
    // form and 5 the plural one; String.format then puts the count into the chosen text.
    Resources resources = getResources();
    String followersString = resources.getQuantityString(R.plurals.followers_plural,
            (int)followersCount);
    String followingString = resources.getQuantityString(R.plurals.following_plural,
            (int)followingCount);

    followersView.setText(String.format(followersString, followersCount));
    followingView.setText(String.format(followingString, followingCount));

    // Only the first call animates the header in over 400 ms; later calls just refresh the texts
    // of the already visible header.
    if (headerContent.getVisibility() != View.VISIBLE) {
      AnimationUtils.showViewWithAnimation(headerContent, 400);
    }
  }

  /**
   * Sets a colour derived from the username as the header background first, then, if the user has
   * an avatar, loads it as a centre-cropped bitmap, blurs it with radius 25 and uses the result as
   * the header background instead.
   */
  private void bindAvatar(final User user) {
    avatarView.fitUser(user);
    profileHeader.setBackgroundColor(UiUtils.getUserColor(getContext(),
            StringUtils.getUsername(getContext(), user)));
    if (user.getAvatar() != null) {
      Glide.with(getContext())
              .load(user.getAvatar())
              .asBitmap()
              .centerCrop()
              .into(new SimpleTarget<Bitmap>() {
                @Override public void onResourceReady(Bitmap bitmap,
                                                      GlideAnimation<? super Bitmap> glideAnimation) {
                  // The image arrives asynchronously; if the fragment has been detached by then,
                  // getContext is null and the blur is skipped, so the colour background stays.
                  if (getContext() != null) {
                    Bitmap bm = BlurUtils.blurRenderScript(getContext().getApplicationContext(),
                            bitmap, 25);
                    profileHeader.setBackground(new BitmapDrawable(getResources(), bm));
                  }
                }
              });
    }
  }

  /**
   * Each events callback fills its adapter and fades in the list that initRecyclerView left GONE;
   * this one feeds the created-events tab.
   */
  @Override public void onUserEventsLoaded(List<Event> events) {
    createdEventsAdapter.setEvents(events);
    AnimationUtils.showViewWithAnimation(createdEventsRecyclerView, 400);
  }

  @Override public void onAttendedEventsLoaded(List<Event> events) {
    attendedEventsAdapter.setEvents(events);
    AnimationUtils.showViewWithAnimation(attendedEventsRecyclerView, 400);
  }

  @Override public void onAttendingEventsLoaded(List<Event> events) {
    attendingEventsAdapter.setEvents(events);
    AnimationUtils.showViewWithAnimation(attendingEventsRecyclerView, 400);
  }

  @Override public void onError(KickcityException error) {
    UiUtils.showToastWithError(error, getContext());
  }

  /**
   * Logs the failure with its stack trace and shows a short generic network message, whereas
   * onError hands the KickcityException itself to UiUtils.showToastWithError.
   */
  @Override public void onNetworkProblems(Throwable error) {
    Log.e("PROFILE_FRAGMENT", "Network problems", error);
    UiUtils.showShortToast(R.string.network_error, getContext());
  }

  /**
   * The order is attended, attending, created, which differs from the tab order.
   */
  @Override public List<RecyclerView> provideRecyclerViews() {
    return Arrays.asList(
        attendedEventsRecyclerView,
        attendingEventsRecyclerView,
        createdEventsRecyclerView);
  }

  /**
   * ButterKnife calls this on taps on followersView; it opens the follower list of the user from
   * getUser.
   */
  @OnClick(R.id.followers_view)
  public void onFollowersClick() {
    User user = getUser();
    getActivity().startActivity(PeopleListActivity.Companion.getFollowersUsersIntent(getContext(), user));
  }

  /**
   * ButterKnife calls this on taps on followingView; it opens the list of users that the user from
   * getUser follows.
   */
  @OnClick(R.id.following_view)
  public void onFollowingClicked() {
    User user = getUser();
    getActivity().startActivity(PeopleListActivity.Companion.getFollowedUsersIntent(getContext(), user));

  }

  /**
   * Each list starts GONE and is shown only once its events arrive; the spacing between items is
   * the global_padding dimension in pixels.
   */
  private void initRecyclerView(RecyclerView recyclerView, FeedAdapter adapter) {
    recyclerView.setVisibility(View.GONE);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new SpacesItemDecoration(getResources()
        .getDimensionPixelOffset(R.dimen.global_padding)));
    recyclerView.setAdapter(adapter);
  }

  /**
   * Its methods carry no scope annotation, so Dagger builds a new presenter on every request.
   */
  @dagger.Module
  public static final class ProfileFragmentModule {

    @Provides
    public ProfilePresenter provideFragmentPresenter(
        final KickcityApplication kickcityApplication,
        UserModel userModel, EventsModel eventsModel) {
      return new ProfilePresenter(kickcityApplication, userModel, eventsModel);
    }

    @Provides
    public AnyProfilePresenter provideAnyFragmentPresenter
        (KickcityApplication kickcityApplication, UserModel userModel) {
      return new AnyProfilePresenter(kickcityApplication, userModel);
    }
  }

  @Subcomponent(modules = ProfileFragmentModule.class)
  public interface ProfileFragmentComponent {

    void inject(ProfileFragment fragment);
  }
}
