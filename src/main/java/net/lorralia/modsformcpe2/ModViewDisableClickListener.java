package net.lorralia.modsformcpe2;

import android.view.View;

class ModViewDisableClickListener implements View.OnClickListener {
    final ModView modView;

    ModViewDisableClickListener(ModView modView) {
        this.modView = modView;
    }

    @Override
    public void onClick(View v) {
        // Passes false to installMod; ModViewEnableClickListener passes true.
        modView.installMod(false);
    }
}
