package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener, which is not rebuilt here. No ad is served, so c()
 * is never called.
 */
public abstract class a_2 {

    public void c() {
    }
}
