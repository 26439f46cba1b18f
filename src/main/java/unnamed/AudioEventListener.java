/*
 * Callbacks for an audio renderer's lifecycle (enable and disable, decoder setup and release,
 * format changes, position, underruns and errors), plus a dispatcher that forwards events through
 * a chosen handler's thread.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public interface AudioEventListener {
    @Deprecated
    void onLegacyFormatChanged();

    void onSkipSilenceChanged(boolean z10);

    void onInputFormatChanged(Format format, @Nullable ReuseEvaluation evaluation);

    void onDecoderReleased(String str);

    void onDecoderInitialized(String str, long j, long j10);

    void onDecoderError(Exception exc);

    void onPositionAdvanced(long j);

    void onSinkError(Exception exc);

    void onUnderrun(int i, long j, long j10);

    void onDisabled(DecoderStats stats);

    /**
     * Pairs the handler whose thread runs the callbacks with the listener; either one may be null.
     */
    final class EventDispatcher {
        @Nullable
        public final Handler handler;
        @Nullable
        public final AudioEventListener listener;

        public EventDispatcher(@Nullable Handler handler2, @Nullable AudioEventListener audioEventListener) {
            this.handler = handler2;
            this.listener = audioEventListener;
        }

        /**
         * With no handler nothing is posted, so the event is dropped. Otherwise the stats are
         * wrapped in a DispatchTask and queued, so the callback runs later on the handler's thread
         * rather than inline.
         */
        public final void dispatch(DecoderStats stats) {
            // Acquire the stats lock so pending updates are visible before handing them off
            synchronized (stats) {
            }
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.post(new DispatchTask(this, stats, 1));
            }
        }
    }

    void onEnabled(DecoderStats stats);
}
