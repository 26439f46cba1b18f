/*
 * Corner size that adds a fixed offset to another corner size and clamps the result at zero.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetCornerSize implements CornerSize {
  public final float offset;
  public final CornerSize wrapped;

  /**
   * Flattens nested offsets into one. For example, new OffsetCornerSize(2, new OffsetCornerSize(3,
   * base)) stores base with offset 5, so equals and hashCode compare the flattened pair.
   */
  public OffsetCornerSize(float offset, @NonNull CornerSize cornerSize) {
    float totalOffset = offset;
    CornerSize inner = cornerSize;
    while (inner instanceof OffsetCornerSize) {
      OffsetCornerSize offsetCornerSize = (OffsetCornerSize) inner;
      inner = offsetCornerSize.wrapped;
      totalOffset += offsetCornerSize.offset;
    }
    this.wrapped = inner;
    this.offset = totalOffset;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OffsetCornerSize)) {
      return false;
    }
    OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
    return this.wrapped.equals(offsetCornerSize.wrapped) && this.offset == offsetCornerSize.offset;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.offset)});
  }

  @Override
  public final float getCornerSize(@NonNull RectF rectF) {
    // The result is clamped at zero: a wrapped size of 4 with offset -6 yields 0, not -2.
    return Math.max(0.0f, this.wrapped.getCornerSize(rectF) + this.offset);
  }
}
