package io.presage;

import io.presage.k.a_2;

/**
 * Stand-in for the Presage ad SDK, which is not rebuilt here: it serves no ad, so every request
 * is answered with b(), no ad found.
 */
public class Presage {

    public static void showAd(a_2 listener) {
        listener.b();
    }
}
