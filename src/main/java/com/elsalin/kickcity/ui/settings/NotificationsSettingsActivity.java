/*
 * Hosts the notification settings screen. It gives BaseActivity its layout and fragment container
 * ids, places a NotificationsSettingsFragment in that container on first launch, and closes itself
 * when the toolbar home button is pressed.
 */
package com.elsalin.kickcity.ui.settings;

import android.view.MenuItem;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.base.BaseActivity;

public class NotificationsSettingsActivity extends BaseActivity {
    @Override protected int getFragmentContainerRes() {
        return R.id.fragment_container;
    }

    @Override protected int getContentViewRes() {
        return R.layout.activity_notifications_settings;
    }

    @Override public void onFirstLaunch() {
        // The fragment's class name is also used as its tag.
        replace(new NotificationsSettingsFragment(), NotificationsSettingsFragment.class.getName());
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
