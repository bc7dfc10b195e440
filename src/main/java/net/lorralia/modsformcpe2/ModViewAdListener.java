/*
 * Overrides c so that the owning ModView calls loadInterstitialAd.
 */
package net.lorralia.modsformcpe2;

class ModViewAdListener extends com.google.android.gms.ads.a_2 {
    final ModView modView;

    ModViewAdListener(ModView modView) {
        this.modView = modView;
    }

    @Override
    public void c() {
        modView.loadInterstitialAd();
    }
}
