package unnamed;

import android.graphics.Typeface;

/** How a native ad's title is drawn; -1 and null keep the layout's own look. */
public class NativeTemplateStyle {
    private int textColor = -1;
    private float textSize = -1f;
    private Typeface typeface;

    public int getTextColor() { return textColor; }
    public float getTextSize() { return textSize; }
    public Typeface getTypeface() { return typeface; }
}
