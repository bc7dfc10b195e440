/*
 * Dialog button handler that opens a YouTube page with an ACTION_VIEW intent started from the main
 * activity; it does the same whichever button was pressed.
 */
package net.lorralia.modsformcpe2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class YoutubeClickListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    YoutubeClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent goToYoutube = new Intent(Intent.ACTION_VIEW, Uri.parse("http://youtube.com/example_user"));
        activity.startActivity(goToYoutube);
    }
}
