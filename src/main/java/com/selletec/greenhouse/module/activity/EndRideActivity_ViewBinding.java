/*
 * Binds EndRideActivity's title bar, ride detail text views and coupon row to views found by id
 * under a root, by default the window's decor view. It also sends debounced clicks on the
 * back-to-map and report-fault buttons to onViewClicked with the clicked view, so the activity can
 * switch on its id. Each lookup is required and typed, so a missing view or a wrong type fails
 * when the constructor runs. unbind nulls every bound field, detaches both click listeners and
 * throws if called a second time.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class EndRideActivity_ViewBinding implements Unbinder {
  private EndRideActivity target;

  /**
   * These two views are kept apart from the target so their listeners can still be removed in
   * unbind after target is cleared.
   */
  private View tvBackMapView;

  private View tvReportFaultView;

  @UiThread
  public EndRideActivity_ViewBinding(EndRideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndRideActivity_ViewBinding(final EndRideActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The message names both the field and the handler because this view is used for both.
    view = Utils.findRequiredView(source, R.id.tv_back_map, "field 'tvBackMap' and method 'onViewClicked'");
    target.tvBackMap = Utils.castView(view, R.id.tv_back_map, "field 'tvBackMap'", TextView.class);
    tvBackMapView = view;
    // Passing p0 lets onViewClicked tell the two buttons apart by id; the debouncing drops a
    // repeat click that comes right after one it has just handled, so a double tap opens one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_fault, "field 'tvReportFault' and method 'onViewClicked'");
    target.tvReportFault = Utils.castView(view, R.id.tv_report_fault, "field 'tvReportFault'", TextView.class);
    tvReportFaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups come after the click wiring; the order does not matter, since every lookup is
    // made before the constructor returns.
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndRideActivity target = this.target;
    // The first unbind clears target, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCarNumber = null;
    target.tvCoupons = null;
    target.tvCost = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvBackMap = null;
    target.tvReportFault = null;
    target.tvCouponType = null;
    target.llCoupon = null;

    // Listeners are detached so the buttons no longer call back into the activity once it is
    // unbound.
    tvBackMapView.setOnClickListener(null);
    tvBackMapView = null;
    tvReportFaultView.setOnClickListener(null);
    tvReportFaultView = null;
  }
}
