package net.lorralia.modsformcpe2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager for the featured tab and the mods list. The state adapter may destroy pages and rebuild
 * them through getItem.
 */
public class ModsPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence[] titles;
    int count;

    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ModsPagerAdapter(FragmentManager fm, CharSequence[] mTitles, int mCount){
        super(fm);

        this.titles = mTitles;
        this.count = mCount;

    }

    // This method return the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {

        if(position == 0){ // if the position is 0 we are returning the First tab
            return new FeaturedFragment();

        }
        else{ // any other position returns the mods list tab
            // Every position after 0 gets a new ModsListFragment, so a count above 2 repeats the
            // list.
            return new ModsListFragment();
        }
    }

    @Override
    public int getCount() {
        // count is used as given. titles needs at least count entries, or getPageTitle throws.
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
