package net.lorralia.modsformcpe2;

import android.view.View;

class ModViewEnableClickListener implements View.OnClickListener {
    final ModView modView;

    ModViewEnableClickListener(ModView modView) {
        this.modView = modView;
    }

    /**
     * Passes true to installMod; ModViewDisableClickListener passes false.
     */
    @Override
    public void onClick(View v) {
        modView.installMod(true);
    }
}
