/*
 * Mutable render state: config, enabled flag, four paddings, a color or color array with an index,
 * a position and an item list.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class RenderState {
    public RenderConfig config;
    public boolean isEnabled;

    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    @ColorInt
    public int color;
    @ColorInt
    public int[] colors = null;
    public int colorIndex = 0;

    public int position = 0;

    public final ArrayList items = new ArrayList();
}
