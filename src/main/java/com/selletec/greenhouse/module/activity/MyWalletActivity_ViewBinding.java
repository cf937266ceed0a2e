/*
 * Attaches MyWalletActivity's view fields to the views in its layout, routes taps on three views
 * to its single onViewClicked method, and undoes all of this in unbind. The constructor looks up
 * each view by id under the source view and assigns it to the matching activity field. For the
 * recharge, coupon and deposit views it also keeps the view and installs a click listener. unbind
 * can succeed only once per instance; it clears the activity's fields and removes the listeners it
 * installed.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyWalletActivity target;

  /**
   * These views are kept apart from the activity's fields so that unbind can still remove their
   * listeners after those fields are cleared.
   */
  private View rechargeClick;
  private View llCouponsClick;
  private View llDepositClick;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The window's decor view is the search root, so every id below must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout and these fields must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeClick = view;
    // The debouncing listener drops a tap that follows another too closely, then forwards the
    // tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvCouponsNumer = Utils.findRequiredViewAsType(source, R.id.tv_coupons_numer, "field 'tvCouponsNumer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    llCouponsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit' and method 'onViewClicked'");
    target.llDeposit = Utils.castView(view, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    llDepositClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHas = Utils.findRequiredViewAsType(source, R.id.iv_has, "field 'ivHas'", ImageView.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is cleared just below, so a second call reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvText = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvYouhuiquan = null;
    target.tvCouponsNumer = null;
    target.llCoupons = null;
    target.llDeposit = null;
    target.ivHas = null;
    target.tvYajin = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which they
    // captured in the constructor.
    rechargeClick.setOnClickListener(null);
    rechargeClick = null;
    llCouponsClick.setOnClickListener(null);
    llCouponsClick = null;
    llDepositClick.setOnClickListener(null);
    llDepositClick = null;
  }
}
