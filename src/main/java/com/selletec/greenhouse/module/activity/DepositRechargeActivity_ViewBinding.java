/*
 * Binds DepositRechargeActivity's title bar, payment RadioGroup and pay button to views found by
 * id, and sends debounced pay-button clicks to its no-argument onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields and the listener and
 * throws if called twice.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class DepositRechargeActivity_ViewBinding implements Unbinder {
  private DepositRechargeActivity target;

  /**
   * Kept so unbind can detach the click listener after target has been cleared.
   */
  private View tvPayView;

  @UiThread
  public DepositRechargeActivity_ViewBinding(DepositRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositRechargeActivity_ViewBinding(final DepositRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    // A required lookup: a layout without tv_pay throws with this message, which names the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRechargeActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rgPay = null;
    target.tvPay = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
