/*
 * Abstract list screen that shows people with follow buttons and routes actions through an
 * injected FollowPeoplePresenter. A caller hands people to onPeopleLoaded, and the presenter
 * receives this fragment as its view in onViewCreated. The view callbacks fill the adapter, record
 * follow or unfollow results and clear row progress, or open a user's profile. The fragment is
 * also the adapter's listener, turning button and row taps into presenter requests keyed by user
 * id and row position.
 */
package com.elsalin.kickcity.ui.people.follow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.base.ViewBindingFragment;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.elsalin.kickcity.ui.utils.UiUtils;
import com.elsalin.kickcity.ui.utils.decorators.DividerItemDecoration;

import dagger.Provides;
import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;

public abstract class FollowPeopleFragment extends ViewBindingFragment implements
		FollowPeopleAdapter.OnUserFollowingListener, FollowPeopleView {
	
	@Inject
	FollowPeoplePresenter presenter;
	
	@BindView(R.id.fragment_list_recycler_view)
	RecyclerView recyclerView;
	
	@BindView(R.id.fragment_list_progress)
	ProgressBar progressBar;
	
	FollowPeopleAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs in onCreate, before onViewCreated hands this fragment to the presenter,
		// which would otherwise still be null.
		KickcityApplication.getApplicationComponent(getContext())
				.plus(new FollowPeopleFragmentModule())
				.inject(this);
		
		adapter = new FollowPeopleAdapter(getContext(), FollowPeopleFragment.this);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		presenter.onBindView(this);
		
		// The spinner shows and the list stays hidden until onFollowedLoaded swaps them.
		progressBar.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.list_item_separator));
	}
	
	public void onPeopleLoaded(List<ShortUserInfo> people) {
		presenter.initialLoad(people);
	}
	
	@Override
	public void onDestroyView() {
		// The presenter is told to drop this view before super destroys the bound views.
		presenter.onUnbindView(this);
		super.onDestroyView();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (!isVisible()) {
			adapter.clear();
		}
	}
	
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_list;
	}
	
	@Override
	public void onFollowedLoaded(List<ShortUserInfo> people, List<User> users) {
		// Followers are added first, so setPeoples builds rows that are already checked for
		// followed users.
		adapter.addFollowers(users);
		adapter.setPeoples(people);
		
		recyclerView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onFollowedLoadingError() {
		UiUtils.showShortToast(R.string.error_message_server, getContext());
		// Only the spinner hides here; the list stays gone, so the screen is empty after the
		// toast.
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onUserFollowedSuccessfully(User user, int position) {
		adapter.addFollower(user);
		// The adapter is updated before the row's progress flag is cleared; the position is the
		// one passed with the original request.
		adapter.hideProgress(position);
	}
	
	@Override
	public void onUserUnFollowedSuccessfully(User user, int position) {
		adapter.removeFollower(user);
		adapter.hideProgress(position);
	}
	
	@Override
	public void onFullUserInfoGot(User user) {
		startActivity(AnyProfileActivity.getIntent(getContext(), user));
	}
	
	@Override
	public void onNetworkProblems(Throwable t, int position) {
		// Progress is cleared without touching checked ids, so the button returns to its prior
		// state.
		adapter.hideProgress(position);
		UiUtils.showShortToast(R.string.error_message_connection, getContext());
	}
	
	@Override
	public void onError(KickcityException e, int position) {
		UiUtils.showToastWithError(e, getContext());
		adapter.hideProgress(position);
	}
	
	@Override
	public void onUserFollowRequested(String userId, int position) {
		presenter.followUser(userId, position);
	}
	
	@Override
	public void onUserUnFollowRequested(String userId, int position) {
		presenter.unFollowUser(userId, position);
	}
	
	@Override
	public void onUserScreenRequested(String userId, int position) {
		presenter.requestFullUserInfo(userId, position);
	}
	
	
	@dagger.Module
	public static class FollowPeopleFragmentModule {
		@Provides
		public FollowPeoplePresenter providePeopleGoingPresenter(KickcityApplication application, UserModel userModel) {
			return new FollowPeoplePresenter(application, userModel);
		}
	}
	
	@Subcomponent(modules = FollowPeopleFragmentModule.class)
	public interface FollowPeopleFragmentComponent {
		void inject(FollowPeopleFragment fragment);
	}
}
