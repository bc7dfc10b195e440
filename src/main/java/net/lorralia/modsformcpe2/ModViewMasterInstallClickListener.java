/*
 * Click handler holding one ModView that starts that ModView's install on every click and ignores
 * the clicked view.
 */
package net.lorralia.modsformcpe2;

import android.view.View;

class ModViewMasterInstallClickListener implements View.OnClickListener {
    final ModView modView;

    ModViewMasterInstallClickListener(ModView modView) {
        this.modView = modView;
    }

    /**
     * Passes true to installMod; ModViewBlockLauncherInstallClickListener passes false.
     */
    @Override
    public void onClick(View v) {
        modView.installMod(true);
    }
}
