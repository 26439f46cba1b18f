/*
 * Tracks audio playback timestamps for an AudioTrack through a small state machine whose state
 * sets the wait between polls, in microseconds. On API 19 and above, an inner helper reads
 * platform timestamps and widens the frame position across wrap-arounds. Below API 19 no helper
 * exists, and the tracker stays in state 3 with the longest interval.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class AudioTimestampTracker {
    public static final int STATE_DT = 3;
    public static final int STATE_PLAYING = 0;
    public static final int STATE_PLAYING_LENGTH_CHECKS = 10000;
    public static final int STATE_PLAYING_LENGTH_NO_CHECKS = 10000000;
    public static final int STATE_PLAYING_RESUME_LENGTH = 500000;
    public static final int STATE_PLAYING_STOPPED = 1;
    public int state;
    public long lastRawFramePosition;
    public long lastPositionUs;
    public long lastSampleTimeUs;
    public long intervalUs;
    @Nullable
    public final AudioTimestampV19 timestampV19;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        if (Util.SDK_INT >= 19) {
            timestampV19 = new AudioTimestampV19(audioTrack);
            // reset moves to state 0, which also anchors the sample time to now.
            reset();
            return;
        }
        timestampV19 = null;
        setState(STATE_DT);
    }

    /**
     * Does nothing without the API 19 helper, so trackers built before API 19 keep state 3.
     */
    public final void reset() {
        if (timestampV19 != null) {
            setState(STATE_PLAYING);
        }
    }

    /**
     * Maps each state to a poll interval: 0 and 1 give 10,000 us, 2 and 3 give 10,000,000 us, and
     * 4 gives 500,000 us. Any other value throws IllegalStateException, after state has already
     * been assigned.
     */
    public final void setState(int nextState) {
        state = nextState;
        if (nextState != STATE_PLAYING) {
            if (nextState != STATE_PLAYING_STOPPED) {
                if (nextState == 2 || nextState == 3) {
                    intervalUs = STATE_PLAYING_LENGTH_NO_CHECKS;
                    return;
                } else if (nextState != 4) {
                    throw new IllegalStateException();
                } else {
                    intervalUs = STATE_PLAYING_RESUME_LENGTH;
                    return;
                }
            } else {
                intervalUs = STATE_PLAYING_LENGTH_CHECKS;
            }
        } else {
            // State 0 also clears the stored frame position, sets lastPositionUs to -1, and stamps
            // lastSampleTimeUs with System.nanoTime converted to microseconds.
            lastRawFramePosition = 0;
            lastPositionUs = -1;
            lastSampleTimeUs = System.nanoTime() / 1000L;
            intervalUs = STATE_PLAYING_LENGTH_CHECKS;
        }
    }

    @RequiresApi(19)
    public static final class AudioTimestampV19 {
        public final AudioTimestamp audioTimestamp;
        public final AudioTrack audioTrack;
        public long fullFramePosition;
        public long lastFramePosition;
        public long wrapCount;

        public AudioTimestampV19(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
            audioTimestamp = new AudioTimestamp();
        }

        public final boolean updateTimestamp() {
            boolean timestamp = audioTrack.getTimestamp(audioTimestamp);
            if (timestamp) {
                long framePosition = audioTimestamp.framePosition;
                // The platform frame position is 32 bits wide, so count wrap-arounds.
                if (lastFramePosition > framePosition) {
                    wrapCount++;
                }
                lastFramePosition = framePosition;
                // Example: a last position of 4294967290 followed by 5 raises wrapCount to 1,
                // which gives 5 + 2^32 = 4294967301.
                fullFramePosition = framePosition + (wrapCount << 32);
            }
            return timestamp;
        }

        public final long getTimestampTimeUs() {
            // Converts the platform's nanoseconds to microseconds by integer division, so
            // 1,500,999 ns becomes 1500 us.
            return audioTimestamp.nanoTime / 1000L;
        }
    }
}
