// Stand-in for the fenchtose Tooltip library: how a tooltip comes and goes.
package com.fenchtose.tooltip;

import android.view.View;

/** Type 0 shows and hides at once, 1 fades, any other grows out of the tip and shrinks back into it. */
public class TooltipAnimation {
    public static final int NONE = 0;
    public static final int FADE = 1;
    private static final long DURATION = 300;

    private final int type;

    public TooltipAnimation(int type) {
        this.type = type;
    }

    void animate(View view, boolean in, final Runnable end) {
        if (type == NONE) {
            if (end != null) end.run();
            return;
        }
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        if (type == FADE) {
            view.setAlpha(from);
            view.animate().alpha(to);
        } else {
            view.setScaleX(from);
            view.setScaleY(from);
            view.animate().scaleX(to).scaleY(to);
        }
        view.animate().setDuration(DURATION);
        if (end != null) view.animate().withEndAction(end);
    }
}
