package net.lorralia.modsformcpe2;

/**
 * Supplies the indicator color for a tab position. SlidingTabStrip.onDraw asks for it on every
 * draw.
 */
public interface TabColorizer {
    int getIndicatorColor(int position);
}
