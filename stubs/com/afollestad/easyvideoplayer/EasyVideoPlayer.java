// Stand-in for afollestad's EasyVideoPlayer (not served): a platform VideoView that plays the
// source it is given; a tap plays or pauses it, and each step is reported to the callback.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class EasyVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private EasyVideoCallback callback;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> { if (callback != null) callback.onPrepared(this); });
        videoView.setOnCompletionListener(mp -> { if (callback != null) callback.onCompletion(this); });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) callback.onError(this, new Exception("Playback error " + what + ", " + extra));
            return true;
        });
        // Here a tap plays or pauses the video. In the library's own player, a tap shows or hides
        // the controls instead.
        setOnClickListener(v -> { if (isPlaying()) pause(); else start(); });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        if (callback != null) callback.onPreparing(this);
        videoView.setVideoURI(source);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void start() {
        videoView.start();
        if (callback != null) callback.onStarted(this);
    }

    public void pause() {
        if (!isPlaying()) return;
        videoView.pause();
        if (callback != null) callback.onPaused(this);
    }
}
