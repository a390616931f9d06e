/*
 * Android fragment that shows the side menu as a RecyclerView list and passes its clicks to the
 * host activity, which must implement SideBarItemClicksListener. A SidebarPresenter is injected in
 * onCreate, bound to the fragment in onViewCreated and unbound in onDestroyView. The presenter
 * reports back through the SidebarView callbacks, which put the user's city into the
 * SideBarAdapter. A city the user picks goes to the presenter, and the activity hears of the
 * change only when the presenter confirms it.
 */
package com.elsalin.kickcity.ui.sidebar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.kt.backend.entities.CityEnum;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils;
import com.elsalin.kickcity.ui.base.ViewBindingFragment;
import com.elsalin.kickcity.ui.utils.UiUtils;

import javax.inject.Inject;

public class SideBarFragment extends ViewBindingFragment implements SideBarAdapter.SideBarAdapterItemClicksListener, SidebarView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SideBarAdapter sideBarAdapter;

    /**
     * Callbacks the host activity receives; the fragment reaches them by casting getActivity().
     */
    public interface SideBarItemClicksListener {
        void onSideBarItemClicked(int position);

        void onCityChanged();
    }

    @Inject
    SidebarPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_side_bar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The click handlers below cast the activity to SideBarItemClicksListener, so that
        // requirement is checked here, at attach time.
        AssertionsUtils.assertActivityImplementsInterface(getActivity(), SideBarItemClicksListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter from the app's Dagger component; this must happen before onViewCreated,
        // which uses it.
        KickcityApplication.getApplicationComponent(getContext()).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onBindView(this);

        sideBarAdapter = new SideBarAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(sideBarAdapter);
    }

    /**
     * Lets the host ask the presenter to reload the user; the fragment itself keeps no user state
     * beyond the adapter's city.
     */
    public void loadUser() {
        presenter.loadUser();
    }

    @Override
    public void onDestroyView() {
        // The view is detached from the presenter before the fragment's own teardown runs.
        presenter.onUnbindView(this);
        super.onDestroyView();
    }

    @Override
    public void onNetworkProblems(Throwable e) {
        Log.e("SideBarFragment", "Network problems", e);
        UiUtils.showShortToast(R.string.toast_network_error, getContext());
    }

    @Override
    public void onError(KickcityException error) {
        UiUtils.showToastWithError(error, getContext());
    }

    @Override
    public void onUserLoaded(User user) {
        sideBarAdapter.setUserCity(user.getCity());
    }

    @Override
    public void onItemClicked(int position) {
        ((SideBarItemClicksListener) getActivity()).onSideBarItemClicked(position);
    }

    @Override
    public void onCityClicked(CityEnum city) {
        // The adapter's city is not changed here; onCityChanged updates it when the presenter
        // reports the new city.
        presenter.changeCity(city);
    }

    @Override
    public void onCityChanged(CityEnum city) {
        sideBarAdapter.setUserCity(city);
        ((SideBarItemClicksListener) getActivity()).onCityChanged();
    }

    /**
     * Log-out goes through the item-click callback with the fixed position 4, so the activity
     * handles it like an item at that position.
     */
    @OnClick(R.id.log_out)
    public void onLogOutClicked() {
        ((SideBarItemClicksListener) getActivity()).onSideBarItemClicked(4);
    }
}
