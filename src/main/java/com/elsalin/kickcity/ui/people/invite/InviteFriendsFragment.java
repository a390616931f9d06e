/*
 * Shows an event's invitable friends, lets the user invite one or all, and reflects each result in
 * the list and the invite-all button. onCreate reads the event argument and injects the presenter
 * through a Dagger subcomponent built around that event. onViewCreated binds the view and starts
 * the initial load, and the presenter answers through the InviteFriendsView callbacks. The adapter
 * turns row taps into presenter calls, and allInvited keeps the invite-all button state in step
 * with the list.
 */
package com.elsalin.kickcity.ui.people.invite;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.EventsModel;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.Invite;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;
import com.elsalin.kickcity.kt.frontend.utils.EventPresenterConfig;
import com.elsalin.kickcity.ui.base.TrackedFragment;
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.elsalin.kickcity.ui.utils.UiUtils;
import com.elsalin.kickcity.ui.utils.decorators.DividerItemDecoration;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

import dagger.Provides;
import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;
import solid.functions.Func1;

@FragmentWithArgs
public class InviteFriendsFragment extends TrackedFragment
    implements InviteFriendsAdapter.InviteFriendsCallback, InviteFriendsView {

  public static InviteFriendsFragment newInstance(Event event) {
    return InviteFriendsFragmentBuilder.newInviteFriendsFragment(event);
  }

  @Arg
  Event event;
  @Inject
  InviteFriendsPresenter presenter;
  @BindView(R.id.invite_all_btn)
  SocialButton inviteAllButton;
  @BindView(R.id.invite_friends_amount)
  TextView amountView;
  @BindView(R.id.invite_friends_content)
  View contentView;
  @BindView(R.id.invite_friends_progress)
  View progressView;
  @BindView(R.id.friend_list)
  RecyclerView friendsView;
  /**
   * Created in onCreate rather than with the view, so its rows outlast a view recreation;
   * onLowMemory may still empty it.
   */
  InviteFriendsAdapter adapter;

  /**
   * Cached from adapter.allFriendsInvited after each bulk update; setDefaultState shows it as
   * button state 1 or 0.
   */
  boolean allInvited = false;

  @Override
  protected int getLayoutResource() {
    return R.layout.invite_friends_fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.invite_friends));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before injection, because InviteFriendsModule is built from event and a null event
    // would reach the presenter config.
    FragmentArgs.inject(this);
    KickcityApplication.getApplicationComponent(getContext())
        .plus(new InviteFriendsModule(event))
        .inject(this);
    adapter = new InviteFriendsAdapter(getContext(), this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view is bound before initialLoad, so the presenter has somewhere to deliver results;
    // onDestroyView unbinds it before the views go away.
    presenter.onBindView(this);

    // The spinner stays until onInitialLoadSuccess swaps it for the content; onInitialLoadError
    // only hides it.
    contentView.setVisibility(View.GONE);
    progressView.setVisibility(View.VISIBLE);

    friendsView.setLayoutManager(new LinearLayoutManager(getContext()));
    friendsView.setAdapter(adapter);
    friendsView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.list_transparent_separator));

    presenter.initialLoad();
  }

  @Override
  public void onDestroyView() {
    presenter.onUnbindView(this);
    super.onDestroyView();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    // Rows are dropped only while the screen is hidden, so a visible list never empties under the
    // user.
    if (!isVisible()) {
      adapter.clear();
    }
  }

  @Override
  public void onInitialLoadSuccess(final List<User> friends, List<ShortUserInfo> going) {
    contentView.setVisibility(View.VISIBLE);
    progressView.setVisibility(View.GONE);

    // The plural resource is chosen by count and then formatted with the same count; for 3 friends
    // the "other" form gets 3.
    String friendsString = getResources().getQuantityString(R.plurals.friends, friends.size());
    amountView.setText(String.format(friendsString, friends.size()));

    adapter.setPeoples(friends);
    // Friends who are already going get their ids marked as invited after the list is set, and
    // allInvited is then recomputed over the full list.
    adapter.addInvites(SolidList.stream(going).map(new Func1<ShortUserInfo, String>() {
      @Override
      public String call(ShortUserInfo user) {
        return user.getId();
      }
    }).collect(ToSolidList.toSolidList()));
    allInvited = adapter.allFriendsInvited();

    setDefaultState();
  }

  @Override
  public void onInitialLoadError() {
    UiUtils.showShortToast(R.string.common_network_error, getContext());
    progressView.setVisibility(View.GONE);
  }

  @Override
  public void onFriendInvitedSuccessfully(Invite invitation, int position) {
    // Marks the single invited user's id and ends that row's progress; allInvited is not
    // recomputed here.
    adapter.addInvited(invitation.getToUser());
    adapter.hideProgress(position);
  }

  @Override
  public void onAllFriendsInvitedSuccessfully(List<User> invited) {
    // Marks every returned user's id, then refreshes allInvited and the button from the updated
    // list.
    adapter.addInvites(SolidList.stream(invited).map(new Func1<User, String>() {
      @Override
      public String call(User user) {
        return user.getId();
      }
    }).collect(ToSolidList.toSolidList()));
    allInvited = adapter.allFriendsInvited();
    setDefaultState();
  }

  @Override
  public void onAllFriendsInviteError(KickcityException exception) {
    UiUtils.showShortToast(R.string.invite_all_friends_error, getContext());
    // Takes the button out of its progress state back to 1 or 0 per allInvited.
    setDefaultState();
  }

  @Override
  public void onNetworkProblems(Throwable error, int position) {
    Log.e("InviteFriendsFragment", "Network problems", error);
    UiUtils.showShortToast(R.string.common_no_network_error, getContext());
    adapter.hideProgress(position);
  }

  @Override
  public void onError(KickcityException exception, int position) {
    UiUtils.showToastWithError(exception, getContext());
    adapter.hideProgress(position);
  }

  @Override
  public void onInviteFriendRequested(User friend, int position) {
    presenter.inviteFriend(friend, position);
  }

  @Override
  public void onNetworkProblems(Throwable throwable) {
    Log.e("InviteFriendsFragment", "Network problems", throwable);
    UiUtils.showShortToast(R.string.common_no_network_error, getContext());
    setDefaultState();
  }

  @Override
  public void onUserScreenRequested(User friend, int position) {
    startActivity(AnyProfileActivity.getIntent(getContext(), friend));
  }

  private void setDefaultState() {
    // State 1 shows everything invited and 0 shows that invites remain.
    inviteAllButton.setState(allInvited ? 1 : 0);
  }

  @OnClick(R.id.invite_all_btn)
  public void onInviteAllClicked() {
    // Resets the button first; when everyone is already invited, that reset is all the click does.
    setDefaultState();
    if (!allInvited) {
      // show progress while the invitations are sent
      inviteAllButton.setState(SocialButton.STATE_PROGRESS);
      presenter.inviteAllFriends();
    }
  }

  @dagger.Module
  public static class InviteFriendsModule {

    private final Event event;

    public InviteFriendsModule(Event event) {
      this.event = event;
    }

    @Provides
    public InviteFriendsPresenter provideInviteFriendsPresenter(KickcityApplication application,
                                                                UserModel userModel,
                                                                EventsModel eventsModel,
                                                                BasePresenterConfig config) {
      // Wraps the shared base config together with this module's event, so the presenter works
      // against that event.
      return new InviteFriendsPresenter(application, userModel, eventsModel, new EventPresenterConfig(config, event));
    }

  }

  /**
   * Reached through plus(new InviteFriendsModule(event)) on the application component in onCreate.
   */
  @Subcomponent(modules = InviteFriendsModule.class)
  public interface InviteFriendsComponent {
    void inject(InviteFriendsFragment fragment);
  }

}
