/*
 * Full-screen loading fragment that switches between a progress indicator and an error panel with
 * a retry button. While its view exists, it hides the host activity's bottom bar if the activity
 * implements BottomBarHolder, and shows the bar again when the view is destroyed. The retry button
 * runs the Action0 the owner supplied through setTryAgainAction. If none was set, taps do nothing.
 */
package com.elsalin.kickcity.ui.utils.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.frontend.main.BottomBarHolder;
import com.elsalin.kickcity.ui.base.ViewBindingFragment;

import rx.functions.Action0;

public class KickcityLoadingFragment extends ViewBindingFragment {

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.error_layout)
    View errorLayout;

    @BindView(R.id.error_text)
    TextView errorTextView;

    @BindView(R.id.try_again)
    Button tryAgainButton;

    private Action0 tryAgainAction;

    public static KickcityLoadingFragment newSolidLoadingFragment() {
        return new KickcityLoadingFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_kickcity_loading;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new view starts in the loading state; callers switch to the error state with
        // showErrorWithButton.
        showLoading();

        if (getActivity() instanceof BottomBarHolder) {
            ((BottomBarHolder) getActivity()).hideBottomBar();
        }
    }

    @Override
    public void onDestroyView() {
        // Shows the bar again before super tears the view down, undoing the hide in onViewCreated.
        if (getActivity() instanceof BottomBarHolder) {
            ((BottomBarHolder) getActivity()).showBottomBar();
        }
        super.onDestroyView();
    }

    public void setTryAgainAction(Action0 tryAgainAction) {
        this.tryAgainAction = tryAgainAction;
    }

    @OnClick(R.id.try_again)
    void onTryAgainClicked() {
        if (tryAgainAction != null) {
            tryAgainAction.call();
        }
    }

    /**
     * Progress and error panel are never visible together. showLoading and showErrorWithButton are
     * the only switches, and both need the views to be bound.
     */
    final public void showLoading() {
        progress.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    final public void showErrorWithButton() {
        progress.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        tryAgainButton.setVisibility(View.VISIBLE);
    }
}
