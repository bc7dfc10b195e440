/*
 * Click handler for the contact control: it builds a mail-compose intent with a fixed subject,
 * wraps it in a titled chooser and starts it from the About activity. If starting it throws, it
 * shows a long toast with the localized failure text and the exception.
 */
package net.lorralia.modsformcpe2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ContactClickListener implements View.OnClickListener {

    final About about;

    ContactClickListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:author@mods.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Mods for Minecraft PE");
            about.startActivity(Intent.createChooser(intent, about.getResources().getString(R.string.contact)));
        } catch (Exception e) {
            Toast.makeText(about, about.getResources().getString(R.string.contact_fail) +
                            "\n\n(" + e.toString() + ")",
                    Toast.LENGTH_LONG).show();
        }
    }
}
