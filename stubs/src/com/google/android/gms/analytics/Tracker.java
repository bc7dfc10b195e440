package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's tracker, which is not rebuilt here: it keeps and logs the
 * screens and hits it is given and sends nothing.
 */
public class Tracker {
    final String propertyId;
    final List<Object> hits = new ArrayList<>();
    final boolean[] settings = new boolean[3];

    Tracker(String propertyId) {
        this.propertyId = propertyId;
    }

    public void a(boolean enabled) {
        settings[0] = enabled;
    }

    public void b(boolean enabled) {
        settings[1] = enabled;
    }

    public void c(boolean enabled) {
        settings[2] = enabled;
    }

    /** Names the screen that the next hits belong to. */
    public void a(String screenName) {
        hits.add(screenName);
        Log.i("Tracker", "screen " + screenName);
    }

    /** Takes a hit built by HitBuilders. */
    public void a(Map<String, String> hit) {
        hits.add(hit);
        Log.i("Tracker", "hit " + hit);
    }
}
