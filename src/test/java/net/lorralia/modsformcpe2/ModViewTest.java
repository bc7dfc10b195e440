/*
 * Robolectric tests of the mod detail screen, opened from name, id and image extras. They cover
 * the text it shows, the files and intents from both install buttons, the store-page fallback for
 * external mods and for a missing launcher, and the menu targets with About's mail button. The
 * helpers build the screen from extras, read a TextView after idling, and locate files in the
 * Download folder under external storage.
 */
package net.lorralia.modsformcpe2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModViewTest {

    /**
     * The extra keys modName, modID and modImage are the same ones the start screen puts on its
     * intents.
     */
    static ModView open(String name, int id, int image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModView.class)
                .putExtra("modName", name).putExtra("modID", id).putExtra("modImage", image);
        return Robolectric.buildActivity(ModView.class, intent).setup().get();
    }

    static String text(android.app.Activity activity, int id) {
        // Idling first lets posted updates reach the view before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static File download(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    @Test
    public void showsTheModFromTheIntentExtras() {
        // The id picks the mod's data: id 3 gives the author line and the mech_desc description
        // checked below.
        ModView modView = open("Mechs", 3, R.drawable.mech);
        assertEquals("Mechs", text(modView, R.id.mod_title));
        assertEquals("By AuthorBravo & AuthorAlpha", text(modView, R.id.mod_author));
        assertEquals(modView.getString(R.string.mech_desc), text(modView, R.id.modDescription));
    }

    @Test
    public void blockLauncherButtonSavesTheScriptAndImportsIt() throws Exception {
        ModView modView = open("Herobrine", 0, R.drawable.herobrine);
        // For a script mod, this button writes Download/<name>.js and then starts an import-script
        // intent whose data is that file's URI.
        modView.findViewById(R.id.btn_downloadMod).performClick();
        File script = download("Herobrine.js");
        assertTrue(new String(Files.readAllBytes(script.toPath())).contains("Herobrine loaded"));
        Intent intent = shadowOf(modView).getNextStartedActivity();
        assertEquals("net.examplelauncher.mcpelauncher.action.IMPORT_SCRIPT", intent.getAction());
        assertEquals(Uri.fromFile(script), intent.getData());
    }

    @Test
    public void masterButtonSendsScriptAndTexturePackTogether() {
        ModView modView = open("Mechs", 3, R.drawable.mech);
        // The other button starts one texture-pack intent. It carries importType 4, the texture
        // zip path, and a list with the single script path, and both files sit under Download.
        modView.findViewById(R.id.btn_downloadMod_master).performClick();
        Intent intent = shadowOf(modView).getNextStartedActivity();
        assertEquals("com.groundhog.mcpemaster.action.SET_TEXTUREPACK", intent.getAction());
        assertEquals(4, intent.getIntExtra("importType", 0));
        assertEquals(download("Mechs_Texture.zip").toString(), intent.getStringExtra("texture"));
        assertEquals(Arrays.asList(download("Mechs.js").toString()), intent.getStringArrayListExtra("scripts"));
        assertTrue(download("Mechs_Texture.zip").length() > 0);
        // A null second start shows that the click started exactly one activity.
        assertEquals(null, shadowOf(modView).getNextStartedActivity());
    }

    @Test
    public void externalModOpensItsStorePage() {
        ModView modView = open("Alien Invasion", 1, R.drawable.alien);
        // Id 1 is a mod that opens its own store page: no script file is written for it.
        modView.findViewById(R.id.btn_downloadMod).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=net.examplemods.alieninvasion",
                shadowOf(modView).getNextStartedActivity().getDataString());
        assertTrue(!download("Alien Invasion.js").exists());
    }

    @Test
    public void missingLauncherIsNamedAndItsStorePageOpens() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // Only a browser that handles https VIEW intents is registered, so the store-page intent
        // can resolve but the launcher's intent cannot.
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
        // With checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ModView modView = open("Zoom", 6, R.drawable.zoom);
        modView.findViewById(R.id.btn_downloadMod_master).performClick();
        // The import_error text has a {0} placeholder that takes the launcher's display name, and
        // the store page of that launcher opens next.
        assertEquals(modView.getString(R.string.import_error).replace("{0}", "MCPE Master"), ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=com.groundhog.mcpemaster",
                shadowOf(modView).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuOpensHelpAndAboutWhoseButtonWritesToTheDeveloper() {
        ModView modView = open("Zoom", 6, R.drawable.zoom);
        shadowOf(modView).clickMenuItem(R.id.help);
        assertEquals(ActivityHelp.class.getName(), shadowOf(modView).getNextStartedActivity().getComponent().getClassName());
        shadowOf(modView).clickMenuItem(R.id.about);
        assertEquals(About.class.getName(), shadowOf(modView).getNextStartedActivity().getComponent().getClassName());

        // About is built without an intent. Its contact button starts a chooser that wraps a
        // SENDTO mailto intent.
        About about = Robolectric.buildActivity(About.class).setup().get();
        about.findViewById(R.id.btn_contact).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:author@mods.example", mail.getDataString());
    }
}
