package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK, which is not rebuilt here: its trackers keep the hits they are
 * given and send nothing.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    int dispatchPeriod;

    /** The shared instance. */
    public static GoogleAnalytics a(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    /** Sets the dispatch period in seconds. */
    public void a(int seconds) {
        dispatchPeriod = seconds;
    }

    /** A tracker for the property id. */
    public Tracker a(String propertyId) {
        return new Tracker(propertyId);
    }
}
