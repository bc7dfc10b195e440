/*
 * Click handler tied to one ModView that forwards every click to its installMod, whichever view
 * was clicked.
 */
package net.lorralia.modsformcpe2;

import android.view.View;

class ModViewBlockLauncherInstallClickListener implements View.OnClickListener {
    final ModView modView;

    ModViewBlockLauncherInstallClickListener(ModView modView) {
        this.modView = modView;
    }

    @Override
    public void onClick(View v) {
        // Passes false to installMod; ModViewMasterInstallClickListener passes true.
        modView.installMod(false);
    }
}
