/*
 * Binds DepositRechargeActivity2's annotated view fields to views found by id under a root view,
 * and routes clicks on both payment rows to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and listeners and may run only once.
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

public class DepositRechargeActivity2_ViewBinding implements Unbinder {
  private DepositRechargeActivity2 target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after the target
   * reference has been cleared.
   */
  private View llZfbPayView;

  private View llWeixinPayView;

  @UiThread
  public DepositRechargeActivity2_ViewBinding(DepositRechargeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositRechargeActivity2_ViewBinding(final DepositRechargeActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_zfb_pay, "field 'llZfbPay' and method 'onViewClicked'");
    target.llZfbPay = Utils.castView(view, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
    llZfbPayView = view;
    // DebouncingOnClickListener drops a repeat click that comes right after one it has just
    // handled, so a fast double tap starts deposit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_pay, "field 'llWeixinPay' and method 'onViewClicked'");
    target.llWeixinPay = Utils.castView(view, R.id.ll_weixin_pay, "field 'llWeixinPay'", LinearLayout.class);
    llWeixinPayView = view;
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
    DepositRechargeActivity2 target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDeposit = null;
    target.llZfbPay = null;
    target.llWeixinPay = null;

    // Listeners are removed so the views stop holding callbacks into the activity.
    llZfbPayView.setOnClickListener(null);
    llZfbPayView = null;
    llWeixinPayView.setOnClickListener(null);
    llWeixinPayView = null;
  }
}
