/*
 * Target whose size comes only from overrideWidth and overrideHeight, which this constructor sets
 * to Integer.MIN_VALUE. getSize never stores the callback: it reports the size at once when Utils
 * accepts the dimensions, otherwise it throws with both values in the message, so removeCallback
 * has nothing to remove.
 */
package unnamed;

import androidx.annotation.NonNull;

@Deprecated
public abstract class SizedTarget<Z> extends BaseTarget<Z> {
    public final int overrideHeight;
    public final int overrideWidth;

    @Override
    public final void removeCallback(@NonNull SizeReadyCallback cb) {
    }

    @Override
    public final void getSize( @NonNull SizeReadyCallback cb) {
        if (Utils.isValidDimensions(this.overrideWidth, this.overrideHeight)) {
            cb.onSizeReady(this.overrideWidth, this.overrideHeight);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ");
        sb.append(this.overrideWidth);
        sb.append(" and height: ");
        throw new IllegalArgumentException(StringBuilderUtils.appendAndBuild(sb, this.overrideHeight, ", either provide dimensions in the constructor or call override()"));
    }

    public SizedTarget() {
        this.overrideWidth = Integer.MIN_VALUE;
        this.overrideHeight = Integer.MIN_VALUE;
    }
}
