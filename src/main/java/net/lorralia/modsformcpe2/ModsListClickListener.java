/*
 * Handles a tap on one card of the mods list. Index 0 opens the help screen through the fragment;
 * any other index opens ModView with the card's name and image.
 */
package net.lorralia.modsformcpe2;

import android.content.Intent;
import android.view.View;

class ModsListClickListener implements View.OnClickListener {
    final ModsListFragment owner;
    final int modIndex;
    final String modName;
    final int imageRes;

    ModsListClickListener(ModsListFragment owner, int modIndex, String modName, int imageRes) {
        this.owner = owner;
        this.modIndex = modIndex;
        this.modName = modName;
        this.imageRes = imageRes;
    }

    @Override
    public void onClick(View v) {
        // the first card is the help entry, the rest are mods
        if (modIndex > 0){
            Intent openView = new Intent(v.getContext(), net.lorralia.modsformcpe2.ModView.class);
            openView.putExtra("modName", modName);
            // Card indexes are shifted by one because of the help card, so card 3 sends modID 2.
            openView.putExtra("modID", modIndex - 1);
            openView.putExtra("modImage", imageRes);
            v.getContext().startActivity(openView);
        }
        else
            owner.openHelp();
    }
}
