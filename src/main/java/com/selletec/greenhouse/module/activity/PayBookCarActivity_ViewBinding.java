/*
 * Attaches PayBookCarActivity's view fields to its layout, sends taps on five views to
 * onViewClicked, and reverses this in unbind. The constructor finds each id under the source view
 * and assigns the matching field. For each tappable view it also stores the view in one of the
 * click fields and installs a listener. Those click fields let unbind remove the listeners after
 * it has nulled the activity's fields; a second unbind throws.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class PayBookCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated call is rejected.
   */
  private PayBookCarActivity target;

  /**
   * One field for each tappable view. couponClick is the only reference to ll_coupon, because the
   * activity has no field for that view.
   */
  private View toPayClick;
  private View balanceClick;
  private View zhifubaoClick;
  private View weixinClick;
  private View couponClick;

  @UiThread
  public PayBookCarActivity_ViewBinding(PayBookCarActivity target) {
    // Searches the whole decor view, so all ids below must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBookCarActivity_ViewBinding(PayBookCarActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with the field name in the message, so the
    // layout must hold every id below with a compatible view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_pay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = Utils.castView(view, R.id.to_pay, "field 'toPay'", TextView.class);
    toPayClick = view;
    // The debouncing listener drops a tap that follows another too closely and passes the view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onViewClicked'");
    target.rlBalance = Utils.castView(view, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    balanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    zhifubaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    weixinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseTimeText = Utils.findRequiredViewAsType(source, R.id.tv_use_time_text, "field 'tvUseTimeText'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotalMount = Utils.findRequiredViewAsType(source, R.id.tv_total_mount, "field 'tvTotalMount'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvRideFee = Utils.findRequiredViewAsType(source, R.id.tv_ride_fee, "field 'tvRideFee'", TextView.class);
    target.tvMoveFee = Utils.findRequiredViewAsType(source, R.id.tv_move_fee, "field 'tvMoveFee'", TextView.class);
    // ll_coupon is bound only for its click, so no cast and no activity field are involved.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    couponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBookCarActivity target = this.target;
    // target is cleared just below, before the fields are reset, so a second call always hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBattery = null;
    target.tvMile = null;
    target.tvCarNumber = null;
    target.toPay = null;
    target.rlBalance = null;
    target.rlZhifubao = null;
    target.rlWeixin = null;
    target.tvUseTimeText = null;
    target.tvUseTime = null;
    target.tvCoupon = null;
    target.tvTotalMount = null;
    target.tvYue = null;
    target.tvBlance = null;
    target.tvRideFee = null;
    target.tvMoveFee = null;

    // Removing the listeners ends their reference to the activity, which they captured when they
    // were created.
    toPayClick.setOnClickListener(null);
    toPayClick = null;
    balanceClick.setOnClickListener(null);
    balanceClick = null;
    zhifubaoClick.setOnClickListener(null);
    zhifubaoClick = null;
    weixinClick.setOnClickListener(null);
    weixinClick = null;
    couponClick.setOnClickListener(null);
    couponClick = null;
  }
}
