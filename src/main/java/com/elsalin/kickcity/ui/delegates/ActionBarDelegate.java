/*
 * Sets up a fragment's Toolbar as the activity's support action bar once the fragment view exists,
 * then optionally turns on the Up arrow and sets a title. The three factory methods pick one of
 * three constructors: a fixed string resource, no title with a chosen Up setting, or a
 * TitleProvider that is queried when the view is created. A TitleProvider takes precedence over
 * titleRes, and a titleRes of 0 means no resource title is set.
 */
package com.elsalin.kickcity.ui.delegates;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.base.BaseActivity;

public class ActionBarDelegate extends FragmentDelegate {

    private final int titleRes;
    private final Fragment target;
    /**
     * Defaults to true; only the three-argument constructor can turn it off.
     */
    private boolean showAsUp = true;
    private final TitleProvider provider;

    public ActionBarDelegate(Fragment target, int titleRes) {
        this.target = target;
        this.titleRes = titleRes;
        provider = null;
    }

    public ActionBarDelegate(Fragment target,
                             int titleRes, boolean showAsUp) {
        this.target = target;
        this.titleRes = titleRes;
        provider = null;
        this.showAsUp = showAsUp;
    }

    public ActionBarDelegate(Fragment target, TitleProvider titleProvider) {
        this.target = target;
        this.titleRes = 0;
        provider = titleProvider;
    }

    public static ActionBarDelegate newActionBarDelegate(Fragment f,
                                                         int titleRes) {
        return new ActionBarDelegate(f, titleRes);
    }

    public static ActionBarDelegate newActionBarDelegateWithoutTitle(Fragment f,
                                                                     boolean showAsUp) {
        // With titleRes 0 and no provider, onViewCreated sets no title; for example (f, false)
        // leaves both the title and the Up flag untouched.
        return new ActionBarDelegate(f, 0, showAsUp);
    }

    public static ActionBarDelegate newActionBarDelegateWithArgumentDependentTitle(Fragment f,
                                                                                   TitleProvider titleProvider) {
        return new ActionBarDelegate(f, titleProvider);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment layout must contain this Toolbar id, otherwise the exception below is
        // thrown before the activity is touched.
        Toolbar bar = (Toolbar) view.findViewById(R.id.kickcity_toolbar);
        if (bar == null) {
            throw new IllegalStateException("Fragment must have Toolbar with id R.id.kickcity_toolbar");
        }
        // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
        BaseActivity activity = (BaseActivity) target.getActivity();
        activity.setSupportActionBar(bar);
        ActionBar ab = activity.getSupportActionBar();
        assert ab != null;
        // This can only enable Up; false leaves whatever Up setting the action bar already had.
        if (showAsUp) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        if (provider != null) {
            // The provider is asked each time the view is created, so the title reflects its state
            // at that moment.
            ab.setTitle(provider.getTitle());
        } else if (titleRes != 0) {
            ab.setTitle(titleRes);
        }
    }

    public interface TitleProvider {
        String getTitle();
    }
}
