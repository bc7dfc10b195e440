package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen ad, which is not rebuilt here: it never has an ad loaded.
 */
public class InterstitialAd {
    private String adUnitId;
    private a_2 listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; none is served. */
    public void a(AdRequest request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }

    /** Sets the listener that hears of the ad's events. */
    public void a(a_2 listener) {
        this.listener = listener;
    }
}
