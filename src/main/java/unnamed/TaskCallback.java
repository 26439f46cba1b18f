/*
 * Event that tells an AnalyticsCallbacks listener an audio decoder was initialized: invoke casts
 * the listener and calls three callbacks in a fixed order. The event time, tag and two long values
 * are kept in fields set at construction.
 */
package unnamed;

public final class TaskCallback implements ListenerList.Event {
    public final AnalyticsCallbacks.EventTime builder;
    public final long duration;
    public final String tag;
    public final long startTime;

    public TaskCallback(AnalyticsCallbacks.EventTime eventTime, String str, long j, long j2) {
        this.builder = eventTime;
        this.tag = str;
        this.startTime = j;
        this.duration = j2;
    }

    /**
     * A listener of any other type makes the cast throw ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        AnalyticsCallbacks listener = (AnalyticsCallbacks) obj;
        listener.onAudioDecoderInitialized();
        listener.onAudioDecoderInitializedLegacy();
        listener.onDecoderInitialized();
    }
}
