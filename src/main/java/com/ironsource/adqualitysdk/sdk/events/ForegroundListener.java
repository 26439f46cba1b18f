/*
 * Receiver for debounced foreground and background transitions.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

public interface ForegroundListener {
  void onResumed(Activity activity);

  void onPaused(Activity activity);
}
