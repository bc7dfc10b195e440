/*
 * Robolectric tests of the start screen: tab and pager sync, the intents from the featured cards
 * and the mods list, the menu targets, and when an update is offered. The helpers start the
 * activity, press a dialog's positive button, and take the next started intent. Those that act
 * idle the main looper first, so posted work is done before the asserts run.
 */
package net.lorralia.modsformcpe2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup drives the activity through create, start and resume, and makes it visible. Idling
     * then runs whatever the main thread queued during start.
     */
    static MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idling after the click lets the button's listener finish before the caller checks what was
     * started.
     */
    static void clickPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(android.app.Activity activity) {
        // Takes the oldest recorded start off the queue, so repeated calls return starts in order.
        // It returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsFollowThePager() {
        MainActivity activity = start();
        SlidingTabLayout tabs = (SlidingTabLayout) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // The strip holds one child per pager page.
        assertEquals(2, tabs.tabStrip.getChildCount());
        assertEquals("Featured", ((TextView) tabs.tabStrip.getChildAt(0)).getText().toString());
        assertEquals("Mods", ((TextView) tabs.tabStrip.getChildAt(1)).getText().toString());

        // This checks the tab-to-pager direction. listLay is shown only once the mods page is
        // current.
        tabs.tabStrip.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.listLay).isShown());
        assertTrue(tabs.tabStrip.getChildAt(1).isSelected());

        // This checks the reverse direction: moving the pager moves the selection off tab 1.
        pager.setCurrentItem(0);
        assertTrue(tabs.tabStrip.getChildAt(0).isSelected());
        assertFalse(tabs.tabStrip.getChildAt(1).isSelected());
    }

    @Test
    public void featuredCardOpensItsMod() {
        MainActivity activity = start();
        activity.findViewById(R.id.feat_2).performClick();
        // The -1 defaults make a missing int extra fail the assertion instead of passing by
        // chance.
        Intent intent = next(activity);
        assertEquals(ModView.class.getName(), intent.getComponent().getClassName());
        assertEquals("Minigames", intent.getStringExtra("modName"));
        assertEquals(2, intent.getIntExtra("modID", -1));
        assertEquals(R.drawable.minigame, intent.getIntExtra("modImage", -1));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void modsListOpensHelpThenEachMod() {
        MainActivity activity = start();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.listLay);
        // The list holds one row per mod key plus one extra row at index 0, which opens help.
        assertEquals(1 + new ModView().modKeys.length, list.getChildCount());

        list.getChildAt(0).performClick();
        assertEquals(ActivityHelp.class.getName(), next(activity).getComponent().getClassName());

        // Because the help row comes first, list child 5 is mod 4.
        list.getChildAt(5).performClick();
        Intent intent = next(activity);
        assertEquals("Too Many Items", intent.getStringExtra("modName"));
        assertEquals(4, intent.getIntExtra("modID", -1));
        assertEquals(R.drawable.tmi, intent.getIntExtra("modImage", -1));

        // 11 dp at xxhdpi is 33 px, set once and not scaled again.
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(5)).getChildAt(0);
        assertEquals(33f, ((TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0)).getTextSize(), 0);
    }

    @Test
    public void menuOpensHelpAboutAndTheChannel() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.help);
        assertEquals(ActivityHelp.class.getName(), next(activity).getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.about);
        assertEquals(About.class.getName(), next(activity).getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.youtube);
        // The latest dialog is the channel confirmation, and its positive button opens the channel
        // URL.
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("http://youtube.com/example_user", next(activity).getDataString());
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersion() {
        MainActivity activity = start();
        // An equal version line shows no dialog at all.
        new UpdateCheckTask(activity).showUpdateDialog("3.1|0|0|none|-");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        new UpdateCheckTask(activity).showUpdateDialog("3.2|0|0|none|-");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.new_update), shadowOf(dialog).getTitle().toString());
        clickPositive(dialog);
        // The URL ends with this app's package name, from UpdateDownloadClickListener.
        assertEquals("https://play.google.com/store/apps/details?id=net.lorralia.modsformcpe2", next(activity).getDataString());
    }
}
