/*
 * Assigns CouponslListActivity's tab bar, pager and title bar from views found by id in a source
 * view. The one-argument constructor uses the activity window's decor view as that source. No
 * click listeners are attached. unbind nulls the three fields, and a second call throws.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class CouponslListActivity_ViewBinding implements Unbinder {
  private CouponslListActivity target;

  @UiThread
  public CouponslListActivity_ViewBinding(CouponslListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponslListActivity_ViewBinding(CouponslListActivity target, View source) {
    this.target = target;

    // Each view is required, so a missing id or a view of the wrong type fails here, with the
    // quoted field name in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponslListActivity target = this.target;
    // A second unbind is reported as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpView = null;
    target.titleBar = null;
  }
}
