/*
 * Screen that shows a rotating pager of main users, a horizontal list of popular people, one of
 * recommended events, and a search box for people. onCreate injects the dependencies through a
 * Dagger subcomponent. onViewCreated hides the three views, binds the fragment to the presenter,
 * wires the adapters and requests each dataset, and the presenter's callbacks fill the adapters
 * and fade the views in. Once main users arrive, a Handler advances the pager every SWITCH_DELAY
 * milliseconds until onDestroyView removes that callback and unbinds from the presenter.
 */
package com.elsalin.kickcity.ui.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.frontend.lists.people.PeopleListActivity;
import com.elsalin.kickcity.kt.frontend.utils.TooltipManager;
import com.elsalin.kickcity.kt.frontend.utils.delegates.BottomBarDelegate;
import com.elsalin.kickcity.ui.base.TrackedFragment;
import com.elsalin.kickcity.ui.utils.AnimationUtils;
import com.elsalin.kickcity.ui.utils.UiUtils;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment;

public class FindEventsFragment extends TrackedFragment implements FindEventsView {

    @BindView(R.id.main_users_pager)
    ViewPager mainUsersPager;
    @BindView(R.id.people_recycler_view)
    RecyclerView peopleRecyclerView;
    @BindView(R.id.recommended_events_recycler_view)
    RecyclerView recommendedEventsRecyclerView;
    @BindView(R.id.search_bar_layout)
    View searchBarLayout;
    @BindView(R.id.search_events_query_text)
    EditText searchQueryText;

    /**
     * Set by the members injector during onCreate, so it is available from onViewCreated on.
     */
    @Inject
    FindEventsPresenter presenter;
    /**
     * Schedules both the pager rotation and the delayed tooltip.
     */
    @Inject
    Handler mainUsersSwitcher;

    private PeopleAdapter peopleAdapter;
    private RecommendedEventsAdapter recommendedEventsAdapter;
    private MainUsersAdapter mainUsersAdapter;
    /**
     * In milliseconds, as passed to Handler.postDelayed; 5000 moves the pager one page every five
     * seconds.
     */
    private int SWITCH_DELAY = 5000;

    /**
     * Each run posts itself again, so one post from onMainUsersLoaded starts a loop that continues
     * until removeCallbacks.
     */
    private final Runnable switchUsersRunnable = new Runnable() {
        @Override
        public void run() {
            // A pager with no child views has nothing to scroll yet, so only the next run is
            // scheduled.
            if (mainUsersPager.getChildCount() != 0) {
                // ViewPager clamps an index beyond the last page to the last page.
                mainUsersPager.setCurrentItem(mainUsersPager.getCurrentItem() + 1);
            }
            mainUsersSwitcher.postDelayed(switchUsersRunnable, SWITCH_DELAY);
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_events;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach, which runs before onCreate and the view callbacks.
        addDelegate(new BottomBarDelegate(this, BottomBarFragment.TAB_SEARCH));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated uses presenter and mainUsersSwitcher;
        // FindEventsModule supplies the presenter, and the Handler has to come from the
        // application component.
        KickcityApplication.getApplicationComponent(getContext())
                .plus(new FindEventsModule())
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view stays invisible until its data arrives and it is faded in.
        mainUsersPager.setVisibility(View.INVISIBLE);
        peopleRecyclerView.setVisibility(View.INVISIBLE);
        recommendedEventsRecyclerView.setVisibility(View.INVISIBLE);

        // Bound before the requests below, so their results can be delivered back to this view.
        presenter.onBindView(this);
        initSearch();

        // Each adapter is created before its request is sent, so the load callbacks never find a
        // null adapter.
        mainUsersAdapter = new MainUsersAdapter(getContext());
        mainUsersPager.setAdapter(mainUsersAdapter);

        peopleAdapter = new PeopleAdapter(getContext());
        peopleRecyclerView.setHasFixedSize(true);
        peopleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        peopleRecyclerView.setAdapter(peopleAdapter);
        presenter.getPopularUsers();

        recommendedEventsAdapter = new RecommendedEventsAdapter(getContext());
        recommendedEventsRecyclerView.setHasFixedSize(true);
        recommendedEventsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendedEventsRecyclerView.setAdapter(recommendedEventsAdapter);
        presenter.getPopularEvents();

        presenter.getMainUser();
    }

    @Override
    public void onDestroyView() {
        presenter.onUnbindView(this);
        // Without this the loop would keep running against a destroyed view; removeCallbacks drops
        // every pending post of this Runnable.
        mainUsersSwitcher.removeCallbacks(switchUsersRunnable);
        super.onDestroyView();
    }

    @Override
    public void onPeopleLoaded(List<User> people) {
        peopleAdapter.setItems(people);
        AnimationUtils.showViewWithAnimation(peopleRecyclerView, 600);
    }

    @Override
    public void onRecommendedEventsLoaded(List<Event> recommendedEvents) {
        recommendedEventsAdapter.setItems(recommendedEvents);
        AnimationUtils.showViewWithAnimation(recommendedEventsRecyclerView, 600);
    }

    @Override
    public void onMainUsersLoaded(final List<User> users) {
        showTip();
        mainUsersAdapter.setUsers(users);
        // Rotation restarts from the first user each time a list arrives.
        mainUsersPager.setCurrentItem(0);
        // Each call starts another posting of the loop; the removeCallbacks in onDestroyView
        // removes these as well.
        mainUsersSwitcher.postDelayed(switchUsersRunnable, SWITCH_DELAY);
        AnimationUtils.showViewWithAnimation(mainUsersPager, 600);
    }

    private void showTip() {
        // Runs after 500 ms, and onDestroyView does not remove this post, so the view may be gone
        // by then; hence the getView check.
        mainUsersSwitcher.postDelayed(() -> {
            View v = getView();
            if (v != null) {
                ViewGroup rootView = (ViewGroup) v;

                // The tooltip is anchored to the search bar inside the fragment's root view.
                TooltipManager tooltipManager = new TooltipManager(getContext(),
                        "find_friends", R.string.find_tip, rootView,
                        searchBarLayout, 3);
                tooltipManager.showIfNeeded();
            }
        }, 500);
    }

    @Override
    public void onNetworkProblems(Throwable e) {
        Log.e("FIND_EVENTS_FRAGMENT", "Network problems", e);
        // The exception is only logged, and the user sees a short toast.
        UiUtils.showShortToast(R.string.network_problem, getContext());
    }

    @Override
    public void onError(KickcityException e) {
        UiUtils.showToastWithError(e, getContext());
    }

    private void initSearch() {
        // Returning true consumes the search action; any other IME action returns false so the
        // default handling goes on.
        searchQueryText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
    }

    private void performSearch() {
        // An empty query does nothing; otherwise the raw text is passed to the people search.
        if (searchQueryText.getText().length() > 0) {
            startActivity(PeopleListActivity.Companion.getSearchIntent(getContext(), searchQueryText.getText().toString()));
        }
    }


    /**
     * Created through plus(...) on the application component in onCreate and used only to inject
     * this fragment.
     */
    @Subcomponent(modules = {FindEventsModule.class})
    public interface FindEventsComponent {
        void inject(FindEventsFragment fragment);
    }

    @Module
    public static class FindEventsModule {
        /**
         * Each call builds a new presenter from the application.
         */
        @Provides
        public FindEventsPresenter provideFindEventsPresenter(KickcityApplication kickcityApplication) {
            return new FindEventsPresenter(kickcityApplication);
        }
    }
}
