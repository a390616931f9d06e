/*
 * NestedScrollView subtype with no behavior of its own; its three constructors pass straight to
 * the parent, so it inflates from XML and scrolls like NestedScrollView.
 */
package com.elsalin.kickcity.ui.utils.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class MarkedNestedScrollView extends NestedScrollView {

    public MarkedNestedScrollView(Context context) {
        super(context);
    }

    public MarkedNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkedNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
