package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view, which is not rebuilt here: a frame that would hold the ad.
 * It serves no ad, so it stays empty and takes no room.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad; none is served. */
    public void a(AdRequest request) {
    }
}
