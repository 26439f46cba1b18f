/*
 * Holds the state of a playback speed controller: constructor parameters, externally set offset
 * overrides, a speed range of 0.97 to 1.03 around 1.0, and the current target offset.
 * updateTargetOffset recomputes the target from the overrides and, when it changes, resets the
 * candidate and every change timestamp.
 */
package unnamed;

public final class PlaybackSpeedController implements PlaybackSpeedControl {
    /**
     * Sentinel for an unset time or offset; every override and timestamp starts at this value.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final long targetOffsetUs;
    public final long minOffsetUs;
    public final float proportionalControlFactor;

    public long targetOffsetOverrideUs;
    public long liveTargetOffsetUs;
    public long minOffsetOverrideUs;
    public long maxOffsetOverrideUs;
    public float minSpeed;
    public float maxSpeed;
    public float targetSpeed;
    public long lastSpeedChangeUs;

    public long currentTargetOffsetUs;
    public long targetOffsetCandidateUs;
    public long lastTargetOffsetChangeUs;
    public long lastMaxOffsetChangeUs;

    public PlaybackSpeedController(long targetOffsetUs, long minOffsetUs, float proportionalControlFactor) {
        this.targetOffsetUs = targetOffsetUs;
        this.minOffsetUs = minOffsetUs;
        this.proportionalControlFactor = proportionalControlFactor;
        targetOffsetOverrideUs = TIME_UNSET;
        liveTargetOffsetUs = TIME_UNSET;
        minOffsetOverrideUs = TIME_UNSET;
        maxOffsetOverrideUs = TIME_UNSET;
        minSpeed = 0.97f;
        maxSpeed = 1.03f;
        targetSpeed = 1.0f;
        lastSpeedChangeUs = TIME_UNSET;
        currentTargetOffsetUs = TIME_UNSET;
        targetOffsetCandidateUs = TIME_UNSET;
        lastTargetOffsetChangeUs = TIME_UNSET;
        lastMaxOffsetChangeUs = TIME_UNSET;
    }

    public final void updateTargetOffset() {
        long targetOffsetUs;
        // Without a target override the target is unset, even if a live target offset exists.
        if (targetOffsetOverrideUs == TIME_UNSET) {
            targetOffsetUs = TIME_UNSET;
        } else {
            // A live target offset takes precedence over the override; the result is then clamped
            // to whichever min and max overrides are set, e.g. live 4000 with min 5000 gives 5000.
            targetOffsetUs = this.liveTargetOffsetUs != TIME_UNSET ? this.liveTargetOffsetUs : targetOffsetOverrideUs;
            if (minOffsetOverrideUs != TIME_UNSET && targetOffsetUs < minOffsetOverrideUs) {
                targetOffsetUs = minOffsetOverrideUs;
            }
            if (maxOffsetOverrideUs != TIME_UNSET && targetOffsetUs > maxOffsetOverrideUs) {
                targetOffsetUs = maxOffsetOverrideUs;
            }
        }
        // Returning early keeps the timestamps, so repeated calls with unchanged inputs have no
        // effect.
        if (this.currentTargetOffsetUs == targetOffsetUs) {
            return;
        }
        this.currentTargetOffsetUs = targetOffsetUs;
        this.targetOffsetCandidateUs = targetOffsetUs;
        this.lastTargetOffsetChangeUs = TIME_UNSET;
        this.lastMaxOffsetChangeUs = TIME_UNSET;
        this.lastSpeedChangeUs = TIME_UNSET;
    }
}
