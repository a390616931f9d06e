/*
 * Helpers that fade views in and out with the view's property animator and set a short layout
 * transition. Show makes the view visible at alpha 0 and fades it to 1. Hide fades to 0, then
 * applies the caller's visibility and resets alpha to 1, so the view is opaque when it is next
 * shown. Both finish through BaseAnimatorListenerAdapter, which runs the same cleanup whether the
 * fade ends or is cancelled and then removes the listener. Crossfade starts a hide and a show
 * together with one duration.
 */
package com.elsalin.kickcity.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationUtils {
    public static void setDefaultLayoutTransition(ViewGroup layout) {
        LayoutTransition transition = new LayoutTransition();
        // The 50 ms duration applies to the transition types still animated; CHANGE_APPEARING and
        // CHANGE_DISAPPEARING get no animator, so sibling views jump into place instead of
        // sliding.
        transition.setDuration(50L);
        transition.setAnimateParentHierarchy(false);
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);

        layout.setLayoutTransition(transition);
    }

    public static void showViewWithAnimation(final View view) {
        showViewWithAnimation(view, 200L);
    }

    public static void showViewWithAnimation(final View view, long duration) {
        view.setVisibility(View.VISIBLE);
        // Alpha is reset first, so a view that is already visible still fades in from fully
        // transparent.
        view.setAlpha(0f);

        view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new BaseAnimatorListenerAdapter() {
                    @Override
                    protected void onAnimationFinished() {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(1f);
                        // The listener is cleared because view.animate() returns the view's reused
                        // animator, which would otherwise keep this callback for the next
                        // animation.
                        view.animate().setListener(null);
                    }
                });
    }

    public static void hideViewWithAnimation(final View view, final int postVisibility) {
        hideViewWithAnimation(view, postVisibility, 200L);
    }

    public static void hideViewWithAnimation(final View view, final int postVisibility, long duration) {
        view.animate()
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new BaseAnimatorListenerAdapter() {
                    @Override
                    protected void onAnimationFinished() {
                        view.setVisibility(postVisibility);
                        view.setAlpha(1f);
                        view.animate().setListener(null);
                    }
                });
    }

    public static void crossfadeViews(View showView, View hideView) {
        crossfadeViews(showView, hideView, View.GONE);
    }

    public static void crossfadeViews(View showView, View hideView, int hiddenViewPostVisibility) {
        crossfadeViews(showView, hideView, hiddenViewPostVisibility, 200L);
    }

    public static void crossfadeViews(View showView, View hideView, int hiddenViewPostVisibility, long duration) {
        hideViewWithAnimation(hideView, hiddenViewPostVisibility, duration);
        showViewWithAnimation(showView, duration);
    }

    /**
     * Sending both end and cancel to onAnimationFinished means an interrupted fade still leaves
     * the view in its final state.
     */
    private static abstract class BaseAnimatorListenerAdapter extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            onAnimationFinished();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            onAnimationFinished();
        }

        protected abstract void onAnimationFinished();
    }
}
