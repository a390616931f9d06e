/*
 * Butter Knife binding that looks up KickcityLoadingFragment's progress, error and retry views in
 * the source, failing if any of them is missing. It connects the retry button's click to
 * onTryAgainClicked. It keeps the button view so that unbind can remove the listener before
 * nulling every field.
 */
package com.elsalin.kickcity.ui.utils.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class KickcityLoadingFragment_ViewBinding<T extends KickcityLoadingFragment> implements Unbinder {
    protected T target;

    private View view2131689820;

    public KickcityLoadingFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.errorLayout = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorTextView = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
        View view;
        // Looked up once as a plain View, so the same instance is cast into tryAgainButton and
        // also receives the click listener.
        view = finder.findRequiredView(source, R.id.try_again, "field 'tryAgainButton' and method 'onTryAgainClicked'");
        target.tryAgainButton = finder.castView(view, R.id.try_again, "field 'tryAgainButton'", Button.class);
        view2131689820 = view;
        // The debouncing listener drops rapid repeat taps, so a burst of clicks does not fire the
        // retry action several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTryAgainClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progress = null;
        target.errorLayout = null;
        target.errorTextView = null;
        target.tryAgainButton = null;

        // Removing the listener drops the anonymous listener's reference to target.
        view2131689820.setOnClickListener(null);
        view2131689820 = null;

        this.target = null;
    }
}
