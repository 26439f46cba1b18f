// Replacement for the avvylib AvatarView library (not served): a round image with a border ring
// and, while animating, a set of highlight arches that turn around it.
package xyz.schwaab.avvylib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final Path clip = new Path();
    private boolean animating;
    private int borderThickness, borderColor, highlightColor, highlightColorEnd, distanceToBorder;
    private int numberOfArches = 1;
    private float totalArchesDegreeArea = 90f, rotation;

    /**
     * Only the attributes that ImageView itself reads take effect. The library's own XML settings
     * for the border and arches are not read here, so they must be set through the setters.
     */
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        paint.setStyle(Paint.Style.STROKE);
    }

    public boolean isAnimating() { return animating; }
    public int getBorderThickness() { return borderThickness; }
    public int getHighlightBorderColor() { return highlightColor; }
    public int getHighlightBorderColorEnd() { return highlightColorEnd; }
    public int getDistanceToBorder() { return distanceToBorder; }
    public int getNumberOfArches() { return numberOfArches; }
    public float getTotalArchesDegreeArea() { return totalArchesDegreeArea; }
    public void setAnimating(boolean animating) { this.animating = animating; invalidate(); }
    public void setBorderThickness(int thickness) { borderThickness = thickness; invalidate(); }
    public void setBorderColor(int color) { borderColor = color; invalidate(); }
    public void setHighlightBorderColor(int color) { highlightColor = color; invalidate(); }
    public void setHighlightBorderColorEnd(int color) { highlightColorEnd = color; invalidate(); }
    public void setDistanceToBorder(int distance) { distanceToBorder = distance; invalidate(); }
    public void setNumberOfArches(int count) { numberOfArches = Math.max(1, count); invalidate(); }
    public void setTotalArchesDegreeArea(float degrees) { totalArchesDegreeArea = degrees; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderThickness / 2f;
        ring.set(half, half, getWidth() - half, getHeight() - half);
        float inset = borderThickness + distanceToBorder;
        clip.reset();
        clip.addOval(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        paint.setStrokeWidth(borderThickness);
        paint.setColor(borderColor);
        canvas.drawOval(ring, paint);
        if (!animating) return;
        float sweep = totalArchesDegreeArea / numberOfArches;
        float step = 360f / numberOfArches;
        for (int i = 0; i < numberOfArches; i++) {
            paint.setColor(i % 2 == 0 ? highlightColor : highlightColorEnd);
            canvas.drawArc(ring, rotation + i * step, sweep, false, paint);
        }
        rotation = (rotation + 6f) % 360f;
        postInvalidateOnAnimation();
    }
}
