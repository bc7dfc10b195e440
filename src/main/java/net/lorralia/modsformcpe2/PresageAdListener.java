/*
 * Logs each of three ad callbacks under the PRESAGE tag, as ad found, ad not found and ad closed.
 */
package net.lorralia.modsformcpe2;

import android.util.Log;

class PresageAdListener implements io.presage.k.a_2 {
    final MainActivity activity;

    PresageAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.i("PRESAGE", "ad found");
    }

    @Override
    public void b() {
        Log.i("PRESAGE", "ad not found");
    }

    @Override
    public void c() {
        Log.i("PRESAGE", "ad closed");
    }
}
