/*
 * Binds LockingActivity's title bar and animation view from the layout, and throws at construction
 * if either id is missing or has the wrong type. No click handlers are attached, so unbind only
 * nulls the two fields. A second unbind throws because target has already been cleared.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class LockingActivity_ViewBinding implements Unbinder {
  private LockingActivity target;

  /**
   * Uses the window's decor view as the root for finding views.
   */
  @UiThread
  public LockingActivity_ViewBinding(LockingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockingActivity_ViewBinding(LockingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivAnim = null;
  }
}
