// Stand-in for Google Analytics' Fields (see GoogleAnalytics): the hit parameter names that Tracker.set takes.
package com.google.android.gms.analytics;

public final class Fields {
    public static final String USER_ID = "&uid";

    private Fields() {
    }
}
