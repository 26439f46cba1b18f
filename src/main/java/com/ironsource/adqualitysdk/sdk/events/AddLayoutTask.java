/*
 * Task that attaches a layout filling a parent view group and then registers a layout-change
 * listener on that parent.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddLayoutTask extends Task3 {
  private View.OnLayoutChangeListener listener;
  private RelativeLayout layout;
  private ViewGroup parent;

  public AddLayoutTask(ViewGroup decorView, RelativeLayout relativeLayout, View.OnLayoutChangeListener listener) {
    this.parent = decorView;
    this.layout = relativeLayout;
    this.listener = listener;
  }

  public final void execute() {
    // -1 is MATCH_PARENT for both width and height.
    parent.addView(layout, new ViewGroup.LayoutParams(-1, -1));
    // Removing first keeps the listener from being registered twice on the same parent.
    parent.removeOnLayoutChangeListener(listener);
    parent.addOnLayoutChangeListener(listener);
  }
}
