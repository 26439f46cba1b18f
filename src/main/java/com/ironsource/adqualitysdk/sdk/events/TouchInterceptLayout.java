/*
 * Relative layout that passes every touch event reaching it to its owner before normal
 * interception, without consuming the event.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {
  private DeviceInfoSource owner;

  public TouchInterceptLayout(DeviceInfoSource deviceInfoSource, Context context) {
    super(context);
    this.owner = deviceInfoSource;
  }

  public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
    DeviceInfoSource.handleTouch(this.owner, motionEvent);
    // Returning the superclass result keeps normal dispatch, so the touch still reaches the
    // children.
    return super.onInterceptTouchEvent(motionEvent);
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // always true; the zero-size branch below is never taken
    if (1 != 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    this.setMeasuredDimension(0, 0);
  }
}
