/*
 * A frame that inflates a layout holding a toggle button and a progress bar, and switches which of
 * the two is visible. Checked and unchecked show the button and make the frame clickable; progress
 * shows the bar and blocks clicks. Construction inflates the layout and binds both child fields.
 * Only when XML attributes are given does it then start unchecked without animation and copy
 * styled values onto the inner button. Every visibility change goes through one helper, which does
 * nothing when the views already have the requested arrangement.
 */
package com.elsalin.kickcity.ui.utils.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.AnimationUtils;

public class SocialButton extends FrameLayout {
    /**
     * These values are the only ones setState accepts; any other int throws
     * IllegalArgumentException.
     */
    public static final int STATE_UNCHECKED = 0;
    public static final int STATE_CHECKED = 1;
    public static final int STATE_PROGRESS = 2;
    public static boolean NO_ANIMATION = false;
    public static boolean WITH_ANIMATION = true;

    @BindView(R.id.button)
    ToggleButton button;
    @BindView(R.id.progress)
    ProgressBar progress;

    public SocialButton(Context context) {
        this(context, null, 0);
    }

    public SocialButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialButton(Context context, AttributeSet attrs, int styleRes) {
        super(context, attrs, styleRes);
        // Before Lollipop there is no default style resource, so 0 is passed on.
        init(context, attrs, styleRes, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SocialButton(Context context, AttributeSet attrs, int styleRes, int defStyleRes) {
        super(context, attrs, styleRes, defStyleRes);
        init(context, attrs, styleRes, defStyleRes);
    }

    public void setState(int state) {
        setState(state, WITH_ANIMATION);
    }

    /**
     * For example, setState(STATE_PROGRESS) makes the bar visible, hides the button and disables
     * clicks. The checked flag is left untouched, so a later hideProgress returns to the earlier
     * checked look.
     */
    public void setState(int state, boolean withAnimation) {
        switch (state) {
            case STATE_CHECKED:
                changeVisibilityState(this.button, this.progress, withAnimation);
                button.setChecked(true);
                // Clickability is toggled on the frame, not on the inner button.
                this.setClickable(true);
                break;
            case STATE_UNCHECKED:
                changeVisibilityState(this.button, this.progress, withAnimation);
                button.setChecked(false);
                this.setClickable(true);
                break;
            case STATE_PROGRESS:
                changeVisibilityState(this.progress, this.button, withAnimation);
                this.setClickable(false);
                break;
            default:
                throw new IllegalArgumentException("state must be one of STATE_UNCHECKED, STATE_CHECKED, STATE_PROGRESS but was: " + state);
        }
    }

    /**
     * Unlike setState, this keeps the current checked flag and always animates.
     */
    public void hideProgress() {
        changeVisibilityState(this.button, this.progress, WITH_ANIMATION);
        this.setClickable(true);
    }

    public void setTextOn(String text) {
        this.button.setTextOn(text);
    }

    public void setTextOn(@StringRes int id) {
        this.setTextOn(this.getResources().getString(id));
    }

    public void setTextOff(String text) {
        this.button.setTextOff(text);
    }

    public void setTextOff(@StringRes int id) {
        this.setTextOff(this.getResources().getString(id));
    }

    private void changeVisibilityState(View visibleView, View invisibleView, boolean withAnimation) {
        // If the button is already VISIBLE and the bar INVISIBLE, a repeated call is skipped. A
        // GONE view still fails the check, so it gets switched.
        if (visibleView.getVisibility() != VISIBLE || invisibleView.getVisibility() != INVISIBLE) {
            if (withAnimation) {
                AnimationUtils.crossfadeViews(visibleView, invisibleView, View.INVISIBLE);
            } else {
                visibleView.setVisibility(VISIBLE);
                invisibleView.setVisibility(INVISIBLE);
            }
        }
    }

    private void init(Context context, AttributeSet attrs, int styleRes, int defStyleRes) {
        // The layout is attached to this frame, and this must happen before binding, because
        // binding looks up the children by id.
        LayoutInflater.from(context).inflate(R.layout.view_social_button, this, true);
        ButterKnife.bind(this);

        // Built from code with null attrs, no initial state is applied and no styling is read, so
        // both children keep the visibility set in the layout.
        if (attrs != null) {
            this.setState(STATE_UNCHECKED, NO_ANIMATION);
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SocialButton, styleRes, defStyleRes);
            try {
                setTextAttrs(a);
                // The -1 default marks the attribute as absent. TextView and View keep separate
                // minimums, so both are set.
                final int minWidth = a.getDimensionPixelSize(7, -1);
                if (minWidth != -1) {
                    this.button.setMinWidth(minWidth);
                    this.button.setMinimumWidth(minWidth);
                }

                final int minHeight = a.getDimensionPixelSize(8, -1);
                if (minHeight != -1) {
                    this.button.setMinHeight(minHeight);
                    this.button.setMinimumHeight(minHeight);
                }

                final int background = a.getResourceId(0, 0);
                if (background != 0) this.button.setBackgroundResource(background);

                final int textColor = a.getResourceId(3, 0);
                // The attribute is a resource id resolved as a color state list, not a single
                // color.
                if (textColor != 0) this.button.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));

                final Drawable drawableLeft = a.getDrawable(9);
                // This runs even when the drawable is null, so any compound drawables from the
                // layout are always replaced.
                this.button.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

                final int drawablePadding = a.getDimensionPixelOffset(10, -1);
                if (drawablePadding != -1) this.button.setCompoundDrawablePadding(drawablePadding);

            } finally {
                // Recycling in finally returns the array even if a setter throws.
                a.recycle();
            }

            // This clears the text shown right now; the on and off labels stay stored on the
            // button.
            this.button.setText("");
        }
    }

    private void setTextAttrs(TypedArray a) {
        final String textOn = a.getString(1);
        if (textOn != null) this.setTextOn(textOn);

        final String textOff = a.getString(2);
        if (textOff != null) this.setTextOff(textOff);

        // This defaults to true when the attribute is absent, so caps are on unless disabled.
        final boolean allCaps = a.getBoolean(4, true);
        this.button.setAllCaps(allCaps);

        final int textSize = a.getDimensionPixelSize(5, -1);
        // The pixel unit matches getDimensionPixelSize, which has already converted the value.
        if (textSize != -1) this.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        final boolean textStyleBold = a.getBoolean(6, false);
        // Only true changes the typeface; false keeps the one from the layout.
        if (textStyleBold) this.button.setTypeface(null, Typeface.BOLD);
    }
}
