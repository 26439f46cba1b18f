/*
 * Holds cascading text style attributes in which every unset value is marked by a sentinel. The
 * int flags use -1, lineHeight uses Float.MAX_VALUE, references use null and colors use their
 * has-flags. merge() fills only the unset values from a fallback style, and getStyleFlags() turns
 * bold and italic into a typeface style mask.
 */
package unnamed;

import android.text.Layout;

import androidx.annotation.Nullable;

public final class TextStyle {
    public float fontSize;
    public int foregroundColor;
    @Nullable
    public Layout.Alignment textAlignment;
    @Nullable
    public String fontFamily;
    @Nullable
    public ys0 rubyText;
    public boolean hasForegroundColor;
    public int backgroundColor;
    @Nullable
    public Layout.Alignment multiRowAlignment;
    @Nullable
    public String styleId;
    public boolean hasBackgroundColor;
    /**
     * For these int flags, -1 means unset; 0 and 1 are explicit values that merge() keeps.
     */
    public int linethrough = -1;
    public int underline = -1;
    public int bold = -1;
    public int italic = -1;
    public int fontSizeUnit = -1;
    public int verticalType = -1;
    public int textCombine = -1;
    public int horizontalCombine = -1;
    /**
     * Float.MAX_VALUE marks an unset line height.
     */
    public float lineHeight = Float.MAX_VALUE;

    /**
     * Changes this object and returns it, leaving the other style untouched. A null argument
     * changes nothing. Values already set here always win; for example, bold 0 stays 0 even if the
     * other style has 1.
     */
    public final TextStyle merge(@Nullable TextStyle other) {
        if (other != null) {
            if (!this.hasForegroundColor && other.hasForegroundColor) {
                this.foregroundColor = other.foregroundColor;
                this.hasForegroundColor = true;
            }
            if (this.bold == -1) {
                this.bold = other.bold;
            }
            if (this.italic == -1) {
                this.italic = other.italic;
            }
            if (this.fontFamily == null && (other.fontFamily != null)) {
                this.fontFamily = other.fontFamily;
            }
            if (this.linethrough == -1) {
                this.linethrough = other.linethrough;
            }
            if (this.underline == -1) {
                this.underline = other.underline;
            }
            if (this.textCombine == -1) {
                this.textCombine = other.textCombine;
            }
            if (this.textAlignment == null && (other.textAlignment != null)) {
                this.textAlignment = other.textAlignment;
            }
            if (this.multiRowAlignment == null && (other.multiRowAlignment != null)) {
                this.multiRowAlignment = other.multiRowAlignment;
            }
            if (this.horizontalCombine == -1) {
                this.horizontalCombine = other.horizontalCombine;
            }
            // The size and its unit travel as a pair, so an unset unit also takes the other
            // style's size.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = other.fontSizeUnit;
                this.fontSize = other.fontSize;
            }
            if (this.rubyText == null) {
                this.rubyText = other.rubyText;
            }
            // styleId is never merged.
            if (this.lineHeight == Float.MAX_VALUE) {
                this.lineHeight = other.lineHeight;
            }
            if (!this.hasBackgroundColor && other.hasBackgroundColor) {
                this.backgroundColor = other.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if ((this.verticalType == -1) && (other.verticalType != -1)) {
                this.verticalType = other.verticalType;
            }
        }
        return this;
    }

    public final int getStyleFlags() {
        // Returns -1 only when neither flag is set. Otherwise, bold adds 1 and italic adds 2; for
        // example, bold 1 with italic unset gives 1, and both set to 1 give 3.
        if (this.bold == -1 && this.italic == -1) {
            return -1;
        }
        return (this.bold == 1 ? 1 : 0) | (this.italic == 1 ? 2 : 0);
    }
}
