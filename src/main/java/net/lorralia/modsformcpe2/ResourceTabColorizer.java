/*
 * Gives every tab position the same indicator color, read from the tabsScrollColor resource on
 * each call.
 */
package net.lorralia.modsformcpe2;

class ResourceTabColorizer implements TabColorizer {
    final MainActivity activity;

    ResourceTabColorizer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getIndicatorColor(int position) {
        return activity.getResources().getColor(R.color.tabsScrollColor);
    }
}
