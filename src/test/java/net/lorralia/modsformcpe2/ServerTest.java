/*
 * Runs the app against ModsServer on loopback port 80, the default port of the app's http URLs.
 * The tests check the counts shown on the featured cards and the detail screen, a download raising
 * a count, error text when the server is down, a developer message shown once, and an error toast
 * for a bad version line. A new server and version file are made before each test, and the server
 * is stopped after it.
 */
package net.lorralia.modsformcpe2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static net.lorralia.modsformcpe2.ModViewTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import example.mods.ModsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** The app against the stats and version server stand-in, run in-process on 127.0.0.1:80. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Path versionFile;
    ModsServer server;

    @Before
    public void startServer() throws Exception {
        // Background work runs at once, so each load is done when the main looper goes idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // TemporaryFolder gives each test its own version file. The default line matches the
        // version that MainActivityTest shows no update for.
        versionFile = folder.newFile().toPath();
        setVersionLine("3.1|0|0|none|-");
        server = new ModsServer(80, versionFile);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    void setVersionLine(String line) throws Exception {
        Files.write(versionFile, line.getBytes());
    }

    @Test
    public void featuredCardsAndModViewShowTheServersCounts() {
        // These keys are the mod= values the app sends, and each card reads its own key.
        server.counts.put("herobrine", 12);
        server.counts.put("minigame", 7);
        server.counts.put("mech", 30);
        MainActivity main = MainActivityTest.start();
        assertEquals("12", text(main, R.id.featured_download_count));
        assertEquals("7", text(main, R.id.featured_download_count_2));
        assertEquals("30", text(main, R.id.featured_download_count_3));
        assertEquals("30", text(ModViewTest.open("Mechs", 3, R.drawable.mech), R.id.mod_download_count));
    }

    @Test
    public void downloadRaisesTheCountByOne() {
        server.counts.put("zoom", 41);
        ModView modView = ModViewTest.open("Zoom", 6, R.drawable.zoom);
        assertEquals("41", text(modView, R.id.mod_download_count));
        // The download click requests mod_count.php without mode=view, so the server's merge
        // raises 41 to 42 and the screen shows the new count.
        modView.findViewById(R.id.btn_downloadMod).performClick();
        assertEquals("net.examplelauncher.mcpelauncher.action.IMPORT_SCRIPT", shadowOf(modView).getNextStartedActivity().getAction());
        assertEquals("42", text(modView, R.id.mod_download_count));
        assertEquals(42, (int) server.counts.get("zoom"));
    }

    @Test
    public void countsShowAnErrorWithTheServerStopped() {
        // With nothing listening, each count request fails and every count view shows error_stats.
        server.stop();
        MainActivity main = MainActivityTest.start();
        assertEquals(main.getString(R.string.error_stats), text(main, R.id.featured_download_count));
        assertEquals(main.getString(R.string.error_stats), text(ModViewTest.open("Mechs", 3, R.drawable.mech), R.id.mod_download_count));
    }

    @Test
    public void developerMessageShowsOnceAndABadLineShowsAnError() throws Exception {
        // The third field as 1 with id msg42 brings up the message dialog on start.
        setVersionLine("3.1|0|1|msg42|Hello from the developer");
        MainActivity main = MainActivityTest.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.dev_msg_title), shadowOf(dialog).getTitle().toString());
        assertEquals("Hello from the developer", shadowOf(dialog).getMessage().toString());

        // A second start with the same id adds no dialog, so the shown id is remembered across
        // activity instances.
        MainActivityTest.start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A line with only two fields gives a toast beginning "Error: " instead of a dialog.
        setVersionLine("3.1|0");
        MainActivityTest.start();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }
}
