/*
 * Draws the row of tabs and its sliding selection bar; the tab title views are its children.
 * setSelectionState records the selected position and scroll offset and asks for a redraw. onDraw
 * then paints a bar under the selected tab, moving its edges and color toward the next tab as the
 * offset grows. The bar color comes from the custom TabColorizer when one is set, and from the
 * internal ColorPalette otherwise. A border line across the full width is drawn last.
 */
package net.lorralia.modsformcpe2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {
    private final Paint selectedIndicatorPaint;
    private final Paint bottomBorderPaint;
    private final int bottomBorderThickness;
    private final int selectedIndicatorThickness;
    private final int bottomBorderColor;
    private int selectedPosition;
    private float positionOffset;
    private TabColorizer colorizer;
    /**
     * Fallback colors used while colorizer is null; starts with one color.
     */
    private final ColorPalette colors;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        final float density = getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;
        // The border is the theme's foreground color with alpha 0x26, which is 38 of 255.
        bottomBorderColor = withAlpha(themeForegroundColor, (byte) 0x26);
        colors = new ColorPalette();
        colors.setColors(-13388315);
        // At 0 dp the border rectangle has zero height.
        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);
        // 3 dp converted to pixels; at density 2.0 this is 6 px.
        selectedIndicatorThickness = (int) (3 * density);
        selectedIndicatorPaint = new Paint();
    }

    /**
     * Keeps the RGB channels and replaces the alpha.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color),
                Color.blue(color));
    }

    /**
     * ratio is the weight of color1. Example: ratio 0.25 between red 200 and red 100 gives
     * 200*0.25 + 100*0.75 = 125.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setSelectionState(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(TabColorizer tabColorizer) {
        colorizer = tabColorizer;
        invalidate();
    }

    /**
     * Clears any custom colorizer so that onDraw falls back to these colors.
     */
    void setSelectedIndicatorColors(int... colors) {
        colorizer = null;
        this.colors.setColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final TabColorizer tabColorizer = colorizer != null ? colorizer : colors;
        if (childCount > 0) {
            // selectedPosition must be a valid child index here; otherwise getChildAt returns
            // null.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);
            // The bar is interpolated toward the next tab only while between tabs and not at the
            // last one. Example: at offset 0.5, with the current tab spanning 0–100 and the next
            // 100–250, the bar runs from 50 to 175.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor)
                    color = blendColors(nextColor, color, positionOffset);
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) ((positionOffset * nextTitle.getLeft()) +
                        ((1.0f - positionOffset) * left));
                right = (int) ((positionOffset * nextTitle.getRight()) +
                        ((1.0f - positionOffset) * right));
            }
            selectedIndicatorPaint.setColor(color);
            // The bar sits along the bottom edge of the strip and is selectedIndicatorThickness
            // pixels tall.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
                bottomBorderPaint);
    }
}
