/*
 * Startup gate for activities: a loading fragment covers the container while the presenter checks
 * the stored token and then fetches the user. The presenter calls back through BaseActivityView. A
 * valid token leads to a user fetch and then onFirstLaunch or onReLaunch. An invalid token sends
 * the user to AuthActivity, and a network error shows a retry button on the loading fragment.
 * Fragment transactions are held back while instance state is saved, and a user that arrives then
 * is replayed in onPostResume.
 */
package com.elsalin.kickcity.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.kt.frontend.auth.AuthActivity;
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentControllerActivity;
import com.elsalin.kickcity.ui.utils.ShowProgressCallback;
import com.elsalin.kickcity.ui.utils.fragments.KickcityLoadingFragment;

public abstract class BaseActivity
        extends ComponentControllerActivity
        implements BaseActivityView, ShowProgressCallback {
    private static final String PROGRESS_TAG = KickcityLoadingFragment.class.getName();
    private static final String STATE_FIRST_LAUNCH = "first_launch";

    private BaseActivityPresenter presenter;
    /**
     * Saved across recreation, so the subclass's initial fragment setup runs once and a recreated
     * activity gets onReLaunch instead.
     */
    boolean firstLaunch = true;
    /**
     * Set between onSaveInstanceState and onPostResume, when committing or popping fragment
     * transactions throws IllegalStateException.
     */
    private boolean stateSaved;
    private User pendingUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (savedInstanceState != null) {
            firstLaunch = savedInstanceState.getBoolean(STATE_FIRST_LAUNCH, true);
        }

        presenter = new BaseActivityPresenter(KickcityApplication.getApplication(this),
                                              KickcityApplication.getApplicationComponent(this).authModel(),
                                              KickcityApplication.getApplicationComponent(this).userModel());
        presenter.onBindView(this);
        // After recreation the restored loading fragment is still on top. It is re-pointed at this
        // instance's presenter instead of stacking a second loader.
        Fragment fragment = getLastBackstackFragment();
        if (fragment instanceof KickcityLoadingFragment) {
            ((KickcityLoadingFragment) fragment).setTryAgainAction(() -> presenter.checkToken());
        }
        else {
            showProgress();
        }
        // Runs on every create, including recreation, so the user is fetched again before
        // onFirstLaunch or onReLaunch.
        presenter.checkToken();

    }

    /**
     * Called after the loading fragment is popped, once per activity lifetime as tracked by
     * firstLaunch.
     */
    public abstract void onFirstLaunch();

    public void onReLaunch() {
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_FIRST_LAUNCH, firstLaunch);
        stateSaved = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        stateSaved = false;
        // A user fetched while state was saved is delivered here, once transactions are allowed
        // again.
        if (pendingUser != null) {
            User user = pendingUser;
            pendingUser = null;
            onUserGot(user);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getLastBackstackFragment();
        // Back is swallowed while the loading fragment is on top, so the startup check cannot be
        // dismissed.
        if (!(fragment instanceof KickcityLoadingFragment)) {
            super.onBackPressed();
        }
    }

    @Override
    public void showProgress() {
        KickcityLoadingFragment fragment = KickcityLoadingFragment.newSolidLoadingFragment();
        fragment.setTryAgainAction(() -> presenter.checkToken());
        // The loader goes on the back stack so that hideProgress can remove it with a single pop.
        replaceWithBackstack(fragment, PROGRESS_TAG, null);
    }

    @Override
    public void hideProgress() {
        // Pops the top back stack entry, which is expected to be the loader pushed by
        // showProgress.
        popBackstack();
    }

    @Override
    protected void onDestroy() {
        presenter.onUnbindView(this);
        super.onDestroy();
    }

    @Override
    public void onTokenValid() {
        presenter.getUserId();
    }

    @Override
    public void onUserGot(User user) {
        // Delivering now would pop the back stack after state was saved, so the user is parked for
        // onPostResume.
        if (stateSaved) {
            pendingUser = user;
            return;
        }
        KickcityApplication.getApplicationComponent(this).getTracker().setUser(user.getId());
        hideProgress();
        if (firstLaunch) {
            firstLaunch = false;
            onFirstLaunch();
        }
        else {
            onReLaunch();
        }

    }

    @Override
    public void onTokenInvalid() {
        // Popping after state is saved would throw. The activity finishes right after anyway.
        if (!stateSaved) hideProgress();
        Intent intent = new Intent(this, AuthActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNetworkError() {
        KickcityLoadingFragment fragment =
                getFragmentOrThrow(KickcityLoadingFragment.class, PROGRESS_TAG);
        fragment.showErrorWithButton();
    }

    protected void logOut() {
        presenter.logOut();
    }

    protected void showFragment(Fragment fragment, String key) {
        // The fragment's class name is its tag, and key names the back stack entry, so a later pop
        // by that name can find it.
        prepareFragmentShowTransaction(fragment).addToBackStack(key)
                                                .commit();
    }

    @SuppressLint("CommitTransaction")
    private FragmentTransaction prepareFragmentShowTransaction(Fragment fragment) {
        return getSupportFragmentManager().beginTransaction()
                                          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                          .replace(getFragmentContainerRes(), fragment,
                                                   fragment.getClass().getName());
    }

}
