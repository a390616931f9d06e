/*
 * Base activity that sets its layout from a subclass-supplied resource and moves fragments in and
 * out of one subclass-supplied container. The replace and add helpers each begin and commit their
 * own transaction through the support fragment manager, and some also push it on the back stack.
 * The lookup helpers find fragments by tag or by id, and getFragmentOrThrow builds on the tag
 * lookup.
 */
package com.elsalin.kickcity.ui.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public abstract class ActivityWithFragments
        extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the view whose id getFragmentContainerRes returns, since every
        // transaction here targets that id.
        setContentView(getContentViewRes());
    }

    protected void replace(Fragment fragment, String tag) {
        // No back stack entry is added, so Back cannot undo this swap.
        getSupportFragmentManager().beginTransaction()
                                   .replace(getFragmentContainerRes(), fragment, tag)
                                   .commit();
    }

    protected void replaceWithBackstack(Fragment fragment, String tag, String backstackTag) {
        getSupportFragmentManager().beginTransaction()
                                   .replace(getFragmentContainerRes(), fragment, tag)
                                   .addToBackStack(backstackTag)
                                   .commit();
    }

    /**
     * Unlike replace, add leaves the current fragment in the container, and the new one is stacked
     * on top of it.
     */
    protected void addFragmentWithBackstack(Fragment fragment, String tag, String backstackTag) {
        getSupportFragmentManager().beginTransaction()
                                   .add(getFragmentContainerRes(), fragment, tag)
                                   .addToBackStack(backstackTag)
                                   .commit();
    }

    protected void popBackstack() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * A null lookup result fails isInstance and ends in IllegalStateException. A fragment of
     * another class under the tag makes the cast in getFragmentIfInBackstack throw
     * ClassCastException first.
     */
    protected final <T extends Fragment> T getFragmentOrThrow(Class<T> fragmentClass,
                                                              String tag) {
        Fragment fragment = getFragmentIfInBackstack(fragmentClass, tag);
        return fragmentClass.isInstance(fragment)
                ? fragmentClass.cast(fragment)
                : throwFragmentNotFoundException(fragmentClass);
    }

    protected final <T extends Fragment> boolean isFragmentInBackstack(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * Class.cast passes null through, so a missing tag gives null rather than an exception.
     */
    protected final <T extends Fragment> T getFragmentIfInBackstack(Class<T> fragmentClass,
                                                                    String tag) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(tag));
    }

    protected final <T extends Fragment> T getFragmentIfInBackstack(Class<T> fragmentClass,
                                                                    @IdRes int id) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentById(id));
    }

    /**
     * Returns whichever fragment currently occupies the container, whether or not it came from a
     * back stack entry.
     */
    protected final Fragment getLastBackstackFragment() {
        return getSupportFragmentManager().findFragmentById(getFragmentContainerRes());
    }

    @IdRes
    protected abstract int getFragmentContainerRes();

    @LayoutRes
    protected abstract int getContentViewRes();

    /**
     * The generic return type lets this call sit in the ternary above. It never returns normally.
     */
    private <T extends Fragment> T throwFragmentNotFoundException(Class<T> fragmentClass) {
        throw new IllegalStateException(fragmentClass.getName() + " isn't found in back stack");
    }
}
