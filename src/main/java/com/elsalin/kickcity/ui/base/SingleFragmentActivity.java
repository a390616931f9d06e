/*
 * Startup-gated activity with a single container that shows the subclass's fragment once the user
 * is loaded.
 */
package com.elsalin.kickcity.ui.base;

import android.support.v4.app.Fragment;

import com.elsalin.kickcity.R;

public abstract class SingleFragmentActivity extends BaseActivity {
    @Override
    protected int getFragmentContainerRes() {
        return R.id.fragmentContainer;
    }

    @Override
    protected int getContentViewRes() {
        return R.layout.activity_single_content;
    }

    @Override
    public void onFirstLaunch() {
        Fragment fragment = getFragment();
        // No back stack entry is added, so Back from this fragment leaves the activity. The tag is
        // the fragment's class name.
        replace(fragment, fragment.getClass().getName());
    }

    public abstract Fragment getFragment();
}
