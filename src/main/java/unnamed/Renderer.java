/*
 * Contract for a component that renders samples from a SampleStream, covering its lifecycle
 * through enable, start, stop, disable and reset, stream replacement, position and speed changes,
 * state and readiness queries, and the render call itself.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public interface Renderer extends PlayerMessage.Target {

    /**
     * Callback through which a renderer reports a new time in microseconds and that it has become
     * ready.
     */
    interface RendererCallback {
        void onTimeChanged(long timeUs);

        void onRendererReady();
    }

    RendererCapabilities getCapabilities();

    int getTrackType();

    void setIndex(int index);

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long position, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws PlayerException;

    void start() throws PlayerException;

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws PlayerException;

    boolean isCurrentStreamFinal();

    void setCurrentStreamFinal();

    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws PlayerException;

    void resetPosition(long positionUs) throws PlayerException;

    void stop();

    void disable();

    void reset();

    @Nullable
    MediaClock getMediaClock();

    int getState();

    @Nullable
    SampleStream getStream();

    boolean hasReadStreamToEnd();

    long getReadingPositionUs();

    boolean isEnded();

    boolean isReady();

    String getName();

    void maybeThrowStreamError() throws IOException;

    void render(long position, long elapsedRealtimeUs) throws PlayerException;
}
