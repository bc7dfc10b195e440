/*
 * Shows one mod's detail page and installs that mod. onCreate reads the modName, modID and
 * modImage extras and uses modID as a shared index into the parallel modAuthors, modKeys and
 * modDescriptionIds arrays. It also decodes a downsampled image and, unless the key is in
 * externalMods, starts a ModStatsLoadTask that fills the count view. installMod, told which of two
 * launcher apps to target, either opens a store page for external mods or copies the bundled
 * script (plus a texture zip for textureModKeys) to Download. It then hands the files to the
 * launcher by intent and requests the count URL.
 */
package net.lorralia.modsformcpe2;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.statusbar.tint.StatusBarTinter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ModView extends ActionBarActivity {

    public static GoogleAnalytics analyticsTracker;
    public static Tracker tracker;
    InterstitialAd interstitialAd;
    /**
     * Two parallel rows: row 0 holds mod keys and row 1 holds the store URL in the same column.
     * installMod finds a key's column in row 0 and reads row 1 there, so the rows must stay
     * aligned. A key in row 0 also suppresses the count request in onCreate.
     */
    public String[][] externalMods = {
         {"alien", "rise_of_herobrine"},
         {"https://play.google.com/store/apps/details?id=net.examplemods.alieninvasion", "https://play.google.com/store/apps/details?id=com.examplestudio.theriseofherobrine"}
    };
    /**
     * Keys whose mods also ship an asset named key + _texture.zip; installMod copies that zip next
     * to the script, and this changes which intents are sent.
     */
    public String[] textureModKeys = {"mech"};

    //Mod data
    public String[] modAuthors = {"AuthorAlpha", "AuthorAlpha", "AuthorAlpha", "AuthorBravo & AuthorAlpha", "AuthorCharlie", "AuthorDelta", "AuthorEcho", "AuthorFoxtrot", "Author Echo", "Author Echo", "AuthorGolf", "Author Echo", "AuthorHotel", "AuthorIndia", "Author Echo", "AuthorJuliet", "AuthorKilo", "AuthorAlpha", "AuthorAlpha"};
    /**
     * modKeys, modAuthors and modDescriptionIds are parallel arrays indexed by modId, so they must
     * keep the same length and order. Each key also names the asset key + .js and is sent as the
     * mod parameter of the count URL.
     */
    public String[] modKeys = {"herobrine", "alien", "minigame", "mech", "tmi", "noclip", "zoom", "supergamer", "clones", "treechopper", "creativeplus", "disguise", "spc", "ench", "luckyblocks", "golems", "guns", "enderchests", "rise_of_herobrine"};
    public int[] modDescriptionIds = {R.string.herobrine_desc, R.string.alien_desc, R.string.minigame_desc, R.string.mech_desc, R.string.tmi_desc, R.string.noclip_desc, R.string.zoom_desc, R.string.supergamer_desc, R.string.clones_desc, R.string.treechopper_desc, R.string.creativeplus_desc, R.string.disguise_desc, R.string.spc_desc, R.string.ench_desc, R.string.luckyblocks_desc, R.string.golems_desc, R.string.guns_desc, R.string.ender_desc, R.string.rise_of_herobrine_desc};

    //Method for calculating the in-sample size, used for sampling
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images that already fit on both axes keep a factor of 1. Example: a 1200x800 image with
        // a 150x150 request has halves 600x400. 600 and 400 exceed 150, so the factor becomes 2;
        // 300 and 200 still exceed 150, so it becomes 4. Then 600/4 is 150, not above 150, so 4 is
        // returned and the decode is about 300x200.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Both halved sides must still exceed the request. A long thin image such as 1000x100
            // therefore stays at 1, even though its width is too large.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    //Method for downsampling the original image to the requested size
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize reads those. The flag must be reset before the second pass,
        // because a bounds-only decode returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        //Calculate the inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        //Now decode it for real
        options.inJustDecodeBounds = false;
        // The real decode applies the computed factor, so each side is reduced by roughly that
        // power of two.
        return BitmapFactory.decodeResource(res, resId, options);
    }

//Method for "installing" a mod. Copies the .js script (and texture pack, if any) to the Download folder and hands them to MCPE Master or BlockLauncher
    final void installMod(Boolean mcpeMaster) {
        //Check if it's from an external app
        if (Arrays.asList(externalMods[0]).contains(modKey)) {
            // Scans row 0 for the key and opens the URL from row 1 in that column with a view
            // intent. This branch skips the logging, ad and count steps of the bundled-mod path.
            for (int i = 0; i < externalMods[0].length; i++) {
                if (externalMods[0][i].equals(modKey)) {
                    String new_url = "";
                    try {
                        // A key present in row 0 without a matching row 1 entry throws here; that
                        // is turned into a toast and an early return.
                        new_url = externalMods[1][i];
                    } catch (Exception e) {
                        Toast.makeText(ModView.this, "The URL for this mod couldn't be found!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //Fire intent
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(new_url));
                    startActivity(browserIntent);
                }
            }

        } else {
            //Log the install in analytics
            tracker.a("Install Button Pressed");

            // Build and send an event
            tracker.a(new HitBuilders.EventBuilder()
                    .a("UX")
                    .b("click")
                    .c("submit")
                    .a());

            if (interstitialAd.a()) {
                interstitialAd.b();
            }
            interstitialAd.a(new ModViewAdListener(this));

            File downloadsDir;
            File scriptFile;
            File textureFile;

            //Here we're checking if the download dir exists, and if it doesn't, create it
            downloadsDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
            // If the folder can't be created, the write below throws inside the main try and the
            // user sees the save-failed toast.
            if (!downloadsDir.exists()) {
                try {
                    downloadsDir.mkdirs();
                } catch (Exception e) {
                    Toast.makeText(ModView.this, "Download Folder Create Failed.", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            //Here we're initialising the download disk locations for the script and texture-pack
            scriptFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/", modName + ".js");
            // hasTexture decides whether the zip is copied and, together with mcpeMaster, which
            // launch intents are sent below.
            Boolean hasTexture = Arrays.asList(textureModKeys).contains(modKey);

            //Now we copy it to the new file
            try {
                if (scriptFile.exists()) {
                    try {
                        //Delete old file
                        scriptFile.delete();
                    } catch (Exception e) {
                        Toast.makeText(ModView.this, "File Overwrite Failed.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                //Get script source
                InputStream is = getAssets().open(modKey + ".js");
                // The whole asset is read into memory and written in one call. The finally blocks
                // close each stream even when the read or write throws.
                byte[] buffer = new byte[is.available()];
                try {
                    is.read(buffer);
                } finally {
                    is.close();
                }

                //Write script dest
                FileOutputStream fos = new FileOutputStream(scriptFile);
                try {
                    fos.write(buffer);
                } finally {
                    fos.close();
                }

                // Texture mods copy key_texture.zip from assets to Download as
                // modName_Texture.zip. They then send an intent carrying the zip right away,
                // before the script-only block.
                if (hasTexture) {
                    //Get texture source
                    InputStream is2 = getAssets().open(modKey + "_texture.zip");
                    byte[] buffer2 = new byte[is2.available()];
                    try {
                        is2.read(buffer2);
                    } finally {
                        is2.close();
                    }

                    //Write texture dest
                    File texFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/", modName + "_Texture.zip");
                    FileOutputStream fos2 = new FileOutputStream(texFile);
                    try {
                        fos2.write(buffer2);
                    } finally {
                        fos2.close();
                    }

                    textureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/", modName + "_Texture.zip");

                    Intent intent;
                    if (mcpeMaster) {
                        //Generate new intent for MCPE Master
                        intent = new Intent("com.groundhog.mcpemaster.action.SET_TEXTUREPACK");
                        // With mcpeMaster the single intent carries both the texture path and the
                        // script path list, which is why the script-only block below is skipped in
                        // this case.
                        intent.putExtra("importType", 4);
                        intent.putExtra("texture", textureFile.toString());
                        ArrayList<String> al = new ArrayList<>(Arrays.asList(scriptFile.toString()));
                        intent.putStringArrayListExtra("scripts", al);
                    } else {
                        //Generate new intent for BlockLauncher
                        intent = new Intent("net.examplelauncher.mcpelauncher.action.SET_TEXTUREPACK");
                        // The other launcher receives only the zip URI here. Since hasTexture &&
                        // mcpeMaster is false, it then gets the script in a second intent from the
                        // block below.
                        intent.setDataAndType(Uri.fromFile(textureFile), "archive/zip");  // Create our Intent and provide the URI (file path) and the MIME type
                    }
                    // If the launcher can't be started, showImportError points the user to its
                    // store page. The return also skips the count request.
                    try {
                        startActivity(intent);  // Start the activity
                    } catch (Exception e) {  // If it fails,
                        showImportError(mcpeMaster);   //Display an error message!
                        return;
                    }
                }
            } catch (Exception e) {
                // Any asset or file error above ends the install here, before the script intent
                // and the count request.
                Toast.makeText(ModView.this, "Save Failed.\n\n" + e.toString(), Toast.LENGTH_LONG).show();
                return;
            }

            //If this mod isn't targeting MCPE MASTER, or there's no texture
            if ((hasTexture && mcpeMaster) == false) {
                // Runs for all non-texture mods with either launcher, and for texture mods with
                // mcpeMaster false. Only texture mods with mcpeMaster true skip it, because their
                // script already went with the texture intent.
                Intent intent;
                if (mcpeMaster) {
                    //Generate new intent for MCPE Master
                    intent = new Intent("com.groundhog.mcpemaster.action.SET_TEXTUREPACK");
                    intent.putExtra("importType", 1);  //1 is script only
                    ArrayList<String> al = new ArrayList<>(Arrays.asList(scriptFile.toString()));
                    intent.putStringArrayListExtra("scripts", al);
                } else {
                    //Generate new intent for BlockLauncher
                    intent = new Intent("net.examplelauncher.mcpelauncher.action.IMPORT_SCRIPT");
                    intent.setDataAndType(Uri.fromFile(scriptFile), "text/plain");
                }

                try {
                    startActivity(intent);  // Start the activity
                } catch (Exception e) {  // If it fails,
                    showImportError(mcpeMaster);   //Display an error message!
                    // Returning here also skips the count request, so only installs whose launch
                    // succeeded reach it.
                    return;
                }
            }

            //Increment the mod count
            new ModStatsLoadTask(this, downloadCountView).execute(new String[]{"http://mods.example/mod_count.php?mod=" + modKey});
        }
    }

    //Ad Methods ==========================================================

    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .a();
        interstitialAd.a(adRequest);
    }

    //End Ad Management Methods ==============================

    //Method to show that the intent failed
    private void showImportError(Boolean mcpeMaster) {
        // Puts the chosen launcher's name in place of {0} in the localized import_error text. It
        // then opens the store listing for that launcher's package so the user can install it.
        Toast.makeText(ModView.this, getString(R.string.import_error).replace("{0}", mcpeMaster ? "MCPE Master" : "BlockLauncher"), Toast.LENGTH_LONG).show();
        String pack = "net.examplelauncher.mcpelauncher";
        if (mcpeMaster) {
            pack = "com.groundhog.mcpemaster";
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pack)));
    }

    //Modpack dataclass
    private Toolbar toolbar;
    private String modName;
    /**
     * Set in onCreate from modKeys[modId]. installMod uses it for the external lookup, the asset
     * names and the count URL.
     */
    private String modKey;
    private int modId;
    /**
     * Drawable resource id from the modImage extra, kept so onResume can decode the image again
     * after clearImage.
     */
    private int modImageId;
    private TextView titleView;
    private TextView authorView;
    private ImageView imageView;
    private TextView descriptionView;
    private Button downloadButton;
    private Button masterDownloadButton;
    /**
     * Written by both the view-count request in onCreate and the request in installMod; whichever
     * task finishes last sets its text.
     */
    private TextView downloadCountView;

    //For ads
    private AdView adView;

    //Releases the mod image
    public void clearImage()
    {
        if (imageView != null)
        {
            // Dropping the drawable and the view reference lets the bitmap be reclaimed. onResume
            // treats a null imageView as its cue to look the view up and decode again.
            imageView.setImageDrawable(null);
            imageView = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_view);

        // Obtain the shared GoogleAnalytics instance.
        analyticsTracker = GoogleAnalytics.a(this);

        analyticsTracker.a(1800);

        //Get the tracker
        tracker = analyticsTracker.a("UA-XXXXXXXX-X");

        tracker.a(true);
        tracker.c(true);
        tracker.b(true);
        // ==================================================================

        // MANAGE ADS. ==========================
        // Gets the ad view defined in the layout.
        adView = (AdView) findViewById(R.id.ad_view);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .b(AdRequest.a).a();

        // Start loading the ad in the background.
        adView.a(adRequest);  // Show the actual ad

        // Create and enable the interstitial ad.
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);

        String interstitialsID = getResources().getString(R.string.interstitials_id);

        interstitialAd.a(interstitialsID);

        // Start loading the interstitial.
        loadInterstitialAd();

        //=====================================================================================================

        //ModPack Init:
        titleView = (TextView) findViewById(R.id.mod_title);
        authorView = (TextView) findViewById(R.id.mod_author);
        imageView = (ImageView) findViewById(R.id.mod_image);
        descriptionView = (TextView) findViewById(R.id.modDescription);
        downloadButton = (Button) findViewById(R.id.btn_downloadMod);
        masterDownloadButton = (Button) findViewById(R.id.btn_downloadMod_master);
        downloadCountView = (TextView) findViewById(R.id.mod_download_count);
        downloadButton.setClickable(false);

        toolbar = (Toolbar) findViewById(R.id.tool_bar_mod);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));

        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarTinter tintManager = new StatusBarTinter(this);
        tintManager.setTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.ColorPrimary));

        //Get the item
        Bundle extras = getIntent().getExtras();

        //If no extras, do nothing
        if (extras != null) {
            //Grab data
            modName = extras.getString("modName");
            // getInt returns 0 for a missing extra, and the field also stays 0 when there are no
            // extras at all. Either case shows the first mod.
            modId = extras.getInt("modID");
            modImageId = extras.getInt("modImage");
        }

        //Initing code
        try {
            titleView.setText(modName);
            authorView.setText(getString(R.string.word_by) + " " + modAuthors[modId]);
            imageView.setImageBitmap(decodeSampledBitmap(getResources(), modImageId, 150, 150));
            descriptionView.setText(getString(modDescriptionIds[modId]));
            modKey = modKeys[modId];

            //Activate the buttons
            downloadButton.setClickable(true);

            //Check if the modId is for an external app mod/pack
            if (Arrays.asList(externalMods[0]).contains(modKey)) {
                //Do not get the count
                downloadCountView.setText(Html.fromHtml(getResources().getString(R.string.external_mod)));
            } else {
                // The &mode=view parameter marks this as the display request; the request sent
                // after an install omits it.
                new ModStatsLoadTask(this, downloadCountView).execute(new String[]{"http://mods.example/mod_count.php?mod=" + modKey + "&mode=view"});
            }
        } catch (Exception e) {
            // Reached when any step above throws, for example on an out-of-range modID. The
            // remaining steps, including enabling the download button and the count request, are
            // skipped.
            setTitle("Unknown");
        }

        masterDownloadButton.setOnClickListener(new ModViewMasterInstallClickListener(this));

        downloadButton.setOnClickListener(new ModViewBlockLauncherInstallClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_modview, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        clearImage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Help and About start their activities and return true to consume the click; other items
        // go to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.help) {
            Intent intent = new Intent(this, ActivityHelp.class);
            startActivity(intent);
        } else if (id == R.id.about) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // imageView is null once clearImage has run, so the view is looked up again and the image
        // is redecoded from modImageId. Otherwise nothing is done.
        if (imageView == null)
        {
            imageView = (ImageView) findViewById(R.id.mod_image);
            imageView.setImageBitmap(decodeSampledBitmap(getResources(), modImageId, 150, 150));
        }
    }
}
