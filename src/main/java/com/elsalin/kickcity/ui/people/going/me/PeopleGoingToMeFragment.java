/*
 * Shows an organiser two tabs for one event, people holding tickets and people who came, each in
 * its own RecyclerView inside a ViewPager. onCreate injects the presenter through a Dagger
 * subcomponent, reads eventId from the arguments and builds both adapters. onViewCreated binds the
 * presenter, wires the pager, tabs and lists, then requests both lists. Results return through the
 * PeopleGoingToMeView callbacks. A mark-as-came click travels from adapter to fragment to
 * presenter, then back through onUserMarked or onUserMarkError. onDestroyView unbinds the
 * presenter.
 */
package com.elsalin.kickcity.ui.people.going.me;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.EventsModel;
import com.elsalin.kickcity.base.models.events.TicketsModel;
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.base.BaseFragmentlessViewPagerAdapter;
import com.elsalin.kickcity.ui.base.ViewBindingFragment;
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate;
import com.elsalin.kickcity.ui.find.PeopleAdapter;
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity;
import com.elsalin.kickcity.ui.utils.UiUtils;

import dagger.Provides;
import dagger.Subcomponent;

import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class PeopleGoingToMeFragment extends ViewBindingFragment
        implements PeopleGoingToMeAdapter.GoingToMeCallback, PeopleGoingToMeView {

    @Inject
    PeopleGoingToMePresenter presenter;

    /**
     * Filled from the "eventId" argument during onCreate; newInstance is how callers supply it.
     */
    @Arg
    String eventId;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.goingRecycler)
    RecyclerView goingRecycler;

    @BindView(R.id.cameRecycler)
    RecyclerView cameRecycler;


    /**
     * Both adapters are created in onCreate rather than with the views, so the same instances are
     * attached again to new RecyclerViews whenever the view is recreated.
     */
    private PeopleGoingToMeAdapter goingAdapter;
    private PeopleAdapter cameAdapter;

    public static PeopleGoingToMeFragment newInstance(String eventId) {
        return new PeopleGoingToMeFragmentBuilder(eventId).build();
    }

    @Override protected int getLayoutResource() {
        return R.layout.fragment_peoples_going_to_me;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Added on attach so the delegate can set the action bar title from this string resource.
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.people_going_to_me_title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both injections must run before onViewCreated, which uses the presenter and eventId.
        KickcityApplication.getApplicationComponent(getContext()).plus(new PeopleGoingToMeFragmentModule()).inject(this);
        FragmentArgs.inject(this);
        // true shows the mark button on each row; this fragment receives the row clicks.
        goingAdapter = new PeopleGoingToMeAdapter(getContext(), true, this);
        cameAdapter = new PeopleAdapter(getContext(), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is bound before any load request is issued.
        presenter.onBindView(this);

        viewPager.setAdapter(new GoingToMeViewPagerAdapter(viewPager));
        // setupWithViewPager takes the tab labels from the pager adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        goingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        cameRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        goingRecycler.setAdapter(goingAdapter);
        cameRecycler.setAdapter(cameAdapter);

        presenter.loadGoingList(eventId);
        presenter.loadCameList(eventId);
    }

    @Override
    public void onGoingListLoaded(List<UserTicket> users, List<UserTicket> cameUsers) {
        // The full list is set first and the arrived ids are marked after, so the checks fall on
        // the rows just loaded.
        goingAdapter.setPeoples(users);
        goingAdapter.markUsersAsCame(cameUsers);
    }

    @Override
    public void onCameListLoaded(List<User> users) {
        cameAdapter.setItems(users);
    }

    @Override
    public void onNetworkProblems(Throwable throwable) {
        Log.e(PeopleGoingToMeFragment.class.getSimpleName(), "onNetworkProblems: ", throwable);
        UiUtils.showShortToast(R.string.error_network_prblm, getContext());
    }

    @Override
    public void onError(KickcityException error) {
        Log.e(PeopleGoingToMeFragment.class.getSimpleName(), "onError: ", error);
        UiUtils.showToastWithError(error, getContext());
    }

    @Override
    public void onMarkUserRequests(UserTicket user, int position) {
        presenter.markUserAsCame(user, position);
    }

    @Override
    public void onUserScreenRequested(UserTicket user, int position) {
        // Only the id is sent; the profile screen opens in onUserLoaded once the presenter returns
        // the full User.
        presenter.loadUser(user.getUserId());
    }

    @Override
    public void onUserLoaded(User user) {
        startActivity(AnyProfileActivity.getIntent(getContext(), user));
    }

    /**
     * After a successful mark the row is checked, its progress is cleared, and the came list is
     * reloaded so the second tab includes the user.
     */
    @Override
    public void onUserMarked(String user, int position) {
        goingAdapter.markUserAsCame(user);
        goingAdapter.hideProgress(position);
        presenter.loadCameList(eventId);
    }

    /**
     * Progress is cleared on both paths. A KickcityException shows its own message; any other
     * error is reported as a network problem.
     */
    @Override
    public void onUserMarkError(Throwable error, int position) {
        goingAdapter.hideProgress(position);
        if(error instanceof KickcityException) {
            onError((KickcityException)error);
        } else {
            onNetworkProblems(error);
        }
    }

    /**
     * The presenter is unbound before super tears the views down.
     */
    @Override public void onDestroyView() {
        presenter.onUnbindView(this);
        super.onDestroyView();
    }

    /**
     * The provider method has no scope annotation, so each injection builds a new presenter.
     */
    @dagger.Module
    public static class PeopleGoingToMeFragmentModule {
        @Provides
        PeopleGoingToMePresenter providePeopleGoingToMePresenter(KickcityApplication kickcityApplication, EventsModel eventsModel, TicketsModel ticketsModel, UserModel userModel) {
            return new PeopleGoingToMePresenter(kickcityApplication, eventsModel, ticketsModel, userModel);
        }
    }

    @Subcomponent(modules = PeopleGoingToMeFragmentModule.class)
    public interface PeopleGoingToMeFragmentComponent {
        void inject(PeopleGoingToMeFragment peopleGoingToMeFragment);
    }

    /**
     * Titles are resolved once, in the constructor, from the context the base adapter holds.
     * Position 0 gives the "who go" title, 1 gives "who came", and any other position falls back
     * to the base.
     */
    private static class GoingToMeViewPagerAdapter extends BaseFragmentlessViewPagerAdapter {

        private final String whoGo;
        private final String whoCame;

        public GoingToMeViewPagerAdapter(ViewPager viewPager) {
            super(viewPager);
            whoGo = context.getString(R.string.page_title_who_go);
            whoCame = context.getString(R.string.page_title_who_came);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence r;
            switch (position) {
                case 0:
                    r = whoGo;
                    break;
                case 1:
                    r = whoCame;
                    break;
                default:
                    r = super.getPageTitle(position);
            }
            return r;
        }
    }
}
