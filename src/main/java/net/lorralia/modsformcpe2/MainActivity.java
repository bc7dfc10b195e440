/*
 * Builds the start screen and wires its navigation. The layout's toolbar becomes the action bar, a
 * two-page pager gets its titles from string resources, and the sliding tabs are bound to that
 * pager. On each creation it also starts an update check against the version URL and asks for an
 * ad. The options menu sends help and about to their screens, and the channel item asks first in a
 * dialog.
 */
package net.lorralia.modsformcpe2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import io.presage.Presage;

/**
 * The app's start: a featured tab and the mods list in a pager under sliding tabs. It checks for
 * an update on start.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // Once the toolbar is the support action bar, the menu inflated in onCreateOptionsMenu and
        // the title both show on it.
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));

        CharSequence[] titles = {getString(R.string.tab_featured), getString(R.string.tab_mods)};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The page count 2 matches the length of titles, and the tabs show them in that order:
        // "Featured" first, then "Mods".
        pager.setAdapter(new ModsPagerAdapter(getSupportFragmentManager(), titles, 2));

        SlidingTabLayout tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabColorizer(new ResourceTabColorizer(this));
        // Binding to the pager keeps both in step: a tab click changes the page, and a page change
        // marks its tab selected, as tabsFollowThePager checks.
        tabs.setViewPager(pager);

        // The check runs on every onCreate, so a recreated activity asks again. A reply line
        // "3.2|0|0|none|-" brings up an update dialog, and "3.1|0|0|none|-" brings up none.
        new UpdateCheckTask(this).execute(new String[]{"http://mods.example/version.php"});

        // The listener holds this activity.
        Presage.showAd(new PresageAdListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.help) {
            startActivity(new Intent(this, ActivityHelp.class));
        } else if (id == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (id == R.id.youtube) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.youtube_title));
            builder.setMessage(getString(R.string.youtube_body));
            builder.setPositiveButton("Sure!", new YoutubeClickListener2(this));
            // A null listener still closes the dialog on click, so "Nah..." only dismisses it.
            builder.setNegativeButton("Nah...", null);
            builder.show();
        } else {
            // Any id not handled above goes to the superclass, which decides whether it is
            // consumed.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
