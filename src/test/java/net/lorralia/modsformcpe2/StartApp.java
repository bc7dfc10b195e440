/*
 * Run by hand to see the app start. It starts ModsServer with the version file under stubs/server,
 * then launches whatever activity the package's launcher intent names. Once the three featured
 * counts are filled, it prints the title, tab labels, featured titles with counts and card titles.
 * It then renders each pager page to a PNG under target/, and the finally block stops the server
 * even on failure.
 */
package net.lorralia.modsformcpe2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import example.mods.ModsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The app's start under Robolectric, with the server stand-in: prints what the screen shows and
 * saves a screenshot of each tab under target/. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The relative path is resolved against the working directory, so the test must run from
        // the project root.
        ModsServer server = new ModsServer(80, Paths.get("stubs/server/version.txt"));
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The start class comes from the launcher intent, so a change of start activity is
            // picked up.
            Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
            // These are view references, so their text is read again on each loop pass.
            TextView[] counts = {text(activity, R.id.featured_download_count), text(activity, R.id.featured_download_count_2), text(activity, R.id.featured_download_count_3)};
            // The product of the lengths is zero while any count is empty. The loop waits at most
            // 100 × 50 ms = 5 s and then goes on even if a count is still empty.
            for (int i = 0; i < 100 && counts[0].length() * counts[1].length() * counts[2].length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            System.out.println("Title: " + activity.getActionBar().getTitle());
            ViewGroup tabs = ((SlidingTabLayout) activity.findViewById(R.id.tabs)).tabStrip;
            for (int i = 0; i < tabs.getChildCount(); i++)
                System.out.println("Tab: " + ((TextView) tabs.getChildAt(i)).getText());
            int[] titles = {R.id.featured_title, R.id.featured_title_2, R.id.featured_title_3};
            for (int i = 0; i < titles.length; i++)
                System.out.println("Featured: " + text(activity, titles[i]).getText() + " - " + counts[i].getText());
            ViewGroup list = (ViewGroup) activity.findViewById(R.id.listLay);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each list child wraps a card whose second child holds the title as its first
                // child, the same path MainActivityTest reads.
                ViewGroup card = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
                System.out.println("Card: " + ((TextView) ((ViewGroup) card.getChildAt(1)).getChildAt(0)).getText());
            }

            ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
            String[] names = {"featured", "mods"};
            for (int i = 0; i < names.length; i++) {
                // With smoothScroll false the page switches at once, and idling lets it be laid
                // out before drawing.
                pager.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                View root = activity.getWindow().getDecorView();
                // The qualifiers set a 360×640 dp screen, which at xhdpi is 720×1280 px. The
                // bitmap takes the decor view's size.
                Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(screen));
                // FileOutputStream creates no directories, so target/ must already exist, as it
                // does after a Maven build.
                try (FileOutputStream out = new FileOutputStream("target/screen-" + names[i] + ".png")) {
                    // PNG is lossless, so the quality value 100 has no effect.
                    screen.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screenshot: target/screen-" + names[i] + ".png");
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Unlike ModViewTest.text, this returns the view itself rather than its text, and does not
     * idle.
     */
    static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }
}
