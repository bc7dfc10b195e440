/*
 * Keeps the tab strip in step with the pager and passes each event on to the layout's optional
 * pageChangeListener. During a swipe, onPageScrolled moves the indicator and scrolls the tab row
 * by the scrolled fraction of the tab width. onPageSelected sets the selected state on every tab.
 * It moves the indicator only when the pager is idle, because during a drag onPageScrolled already
 * places it.
 */
package net.lorralia.modsformcpe2;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SlidingTabLayout tabLayout;
    private int scrollState;

    TabPageChangeListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored so that onPageSelected can tell a settled selection from one made mid-scroll.
        scrollState = state;
        if (tabLayout.pageChangeListener != null)
            tabLayout.pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = tabLayout.tabStrip.getChildCount();
        // Ignores positions outside the strip's children, such as events that arrive before any
        // tabs are added.
        if (tabCount == 0 || position < 0 || position >= tabCount)
            return;
        tabLayout.tabStrip.setSelectionState(position, positionOffset);
        View selectedTitle = tabLayout.tabStrip.getChildAt(position);
        // At offset 0.5 on a 200 px tab, the row scrolls an extra 100 px.
        int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;
        tabLayout.scrollToTab(position, extraOffset);
        if (tabLayout.pageChangeListener != null)
            tabLayout.pageChangeListener.onPageScrolled(position,positionOffset,positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // When the selection changes without a scroll, for example a programmatic jump, the
        // indicator is snapped directly to the new tab.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabLayout.tabStrip.setSelectionState(position, 0f);
            tabLayout.scrollToTab(position, 0);
        }
        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++)
            tabLayout.tabStrip.getChildAt(i)
                    .setSelected(position == i);
        if (tabLayout.pageChangeListener != null)
            tabLayout.pageChangeListener.onPageSelected(position);
    }
}
