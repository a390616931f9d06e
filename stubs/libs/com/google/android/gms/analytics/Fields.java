// Stand-in for Analytics' Fields (not in the served play-services-analytics 8.4.0): the hit parameter names that Tracker.set takes.
package com.google.android.gms.analytics;

public final class Fields {
    public static final String USER_ID = "&uid";

    private Fields() {
    }
}
