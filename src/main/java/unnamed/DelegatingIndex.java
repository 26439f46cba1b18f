/*
 * Forwards every Subtitle query to a delegate, shifting time by timeOffset: incoming times have it
 * subtracted and returned event times have it added. setContent must run before any query, since
 * reset clears the delegate.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class DelegatingIndex extends TimedChunk implements Subtitle {
    @Nullable
    public Subtitle delegate;
    public long timeOffset;

    @Override
    public final int getEventTimeCount() {
        Subtitle index = this.delegate;
        return index.getEventTimeCount();
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        Subtitle index = this.delegate;
        return index.getNextEventTimeIndex(timeUs - this.timeOffset);
    }

    @Override
    public final long getEventTime(int i) {
        Subtitle index = this.delegate;
        return this.timeOffset + index.getEventTime(i);
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        Subtitle index = this.delegate;
        return index.getCues(timeUs - this.timeOffset);
    }

    public final void reset() {
        ((MediaBuffer) this).flags = 0;
        this.delegate = null;
    }

    public final void setContent(long timeUs, Subtitle seekMap, long subsampleOffsetUs) {
        super.startTimeUs = timeUs;
        this.delegate = seekMap;
        // Long.MAX_VALUE means no subsample offset was given, so the start time becomes the
        // offset; e.g. timeUs 5000 gives timeOffset 5000.
        this.timeOffset = subsampleOffsetUs == Long.MAX_VALUE ? timeUs : subsampleOffsetUs;
    }
}
