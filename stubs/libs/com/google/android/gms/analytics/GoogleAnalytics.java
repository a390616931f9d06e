// Stand-in for Google Analytics (play-services-analytics): its served 8.4.0 runtime needs Play services 8.4 internals
// that the served 15.x basement lacks, and no newer runtime is served. An analytics service is not rebuilt: the
// trackers keep their fields and drop the hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
