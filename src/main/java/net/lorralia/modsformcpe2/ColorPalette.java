/*
 * Returns tab indicator colors from a stored array, cycling through it by position.
 */
package net.lorralia.modsformcpe2;

class ColorPalette implements TabColorizer {
    private int[] colors;

    @Override
    public final int getIndicatorColor(int position) {
        // With three colors, position 5 gives colors[2].
        return colors[position % colors.length];
    }

    void setColors(int... colors) {
        this.colors = colors;
    }
}
