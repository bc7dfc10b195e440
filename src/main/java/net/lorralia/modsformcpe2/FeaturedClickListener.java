/*
 * Opens the ModView activity for one featured card. It passes three extras: the card's displayed
 * title, the mod's index in the full list (looked up in the fragment), and the card's image
 * resource.
 */
package net.lorralia.modsformcpe2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class FeaturedClickListener implements View.OnClickListener {
    final FeaturedFragment owner;
    final TextView titleView;
    final int modIndex;
    final int imageRes;

    FeaturedClickListener(FeaturedFragment owner, TextView titleView, int modIndex, int imageRes) {
        this.owner = owner;
        this.titleView = titleView;
        this.modIndex = modIndex;
        this.imageRes = imageRes;
    }

    @Override
    public void onClick(View v) {
        Intent openView = new Intent(v.getContext(), net.lorralia.modsformcpe2.ModView.class);
        openView.putExtra("modName", titleView.getText().toString());
        // Reads modIndices at click time, so it gets the values FeaturedFragment stored during
        // onCreateView.
        openView.putExtra("modID", owner.modIndices[modIndex]);
        openView.putExtra("modImage", imageRes);
        v.getContext().startActivity(openView);
    }
}
