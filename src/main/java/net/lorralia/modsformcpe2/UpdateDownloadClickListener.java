/*
 * Dialog button handler that builds a view intent for the store page named by the package of the
 * task's context, then starts it through that same context.
 */
package net.lorralia.modsformcpe2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the update dialog: opens the app's own store page.
 */
class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckTask task;

    UpdateDownloadClickListener(UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored. For this app the URI ends in
        // "id=net.lorralia.modsformcpe2".
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + task.context.getPackageName()));
        task.context.startActivity(storeIntent);
    }
}
