/*
 * Declares callbacks that find a player view in an activity, take MediaPlayer events together with
 * listener objects, attach an overlay or a touch callback to a view, resolve a URL from a key and
 * a context, and wrap a raw value into a typed result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface MediaViewListener {
    View findPlayerView(Activity activity);

    void onPlayerStateChanged(MediaPlayer player, PlayerCompletionListener listener);

    void onPlayerProgress(MediaPlayer player, PlayerPreparedListener listener);

    void onPlayerError(MediaPlayer player, PlayerErrorListener listener);

    void attachOverlay(View view, ClickHandler handler);

    void onPlayerPrepared(MediaPlayer player, PlayerStateListener listener);

    String resolveUrl(ResolveKey key, ResolveContext context);

    void attachTouchListener(View view, ClickCallback callback);

    <T> TypedResult<T> createWrapper(Object rawValue, TypeKey key);
}
