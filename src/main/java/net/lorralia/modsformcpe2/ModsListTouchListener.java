/*
 * Tints a mods-list card light blue while it is pressed and back to near-white on release or
 * cancel. Returning false leaves the event unconsumed, so the card's click listener still runs.
 */
package net.lorralia.modsformcpe2;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;

class ModsListTouchListener implements View.OnTouchListener {
    final ModsListFragment owner;
    final CardView card;

    ModsListTouchListener(ModsListFragment owner, CardView card) {
        this.owner = owner;
        this.card = card;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            card.setCardBackgroundColor(Color.rgb(136,206,250));
        // Cancel resets the color too, so an interrupted press doesn't leave the card highlighted.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            card.setCardBackgroundColor(Color.rgb(250, 250, 250));
        return false;
    }
}
