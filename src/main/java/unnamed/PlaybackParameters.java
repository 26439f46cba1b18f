/*
 * Immutable pair of playback speed and pitch, both checked to be positive at construction, with a
 * shared DEFAULT of 1 for each. equals and hashCode use only speed and pitch, since speedMillis is
 * derived from speed.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F, 1.0F);
    public final float pitch;
    public final float speed;
    /**
     * Speed scaled by 1000 and rounded: 1.5 gives 1500, and 0.3333 gives 333.
     */
    public final int speedMillis;
    
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        // Positive values rule out NaN and -0.0, so == agrees with the raw bits used in hashCode,
        // and equal objects hash alike.
        return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
    }
    
    @Override
    public int hashCode() {
        return ((527 + Float.floatToRawIntBits(this.speed)) * 31) + Float.floatToRawIntBits(this.pitch);
    }
    
    @Override
    public String toString() {
        return PlayerUtils.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", Float.valueOf(this.speed), Float.valueOf(this.pitch));
    }
    
    public PlaybackParameters(float speed, float pitch) {
        ShareMessages.checkArgument(speed > 0.0f);
        ShareMessages.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        this.speedMillis = Math.round(speed * 1000.0f);
    }
}
