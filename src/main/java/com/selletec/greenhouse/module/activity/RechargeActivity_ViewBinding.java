/*
 * Binds the title bar, four amount views, the payment radio group, the recharge button and the
 * agreement link of a RechargeActivity to its fields. Each of the six clickable views gets a
 * listener that passes the tapped view to the shared onViewClicked(View), which tells them apart
 * by id. unbind nulls all eight fields, detaches the six listeners, and refuses a second call.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * One field per clickable view, kept so unbind can remove each listener after the activity's
   * fields are cleared.
   */
  private View view2131231102;

  private View view2131231108;

  private View view2131231066;

  private View view2131231083;

  private View view2131231090;

  private View view2131231091;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // A missing or wrongly typed view throws with this description; views looked up earlier stay
    // assigned, since the lookups run in order.
    view = Utils.findRequiredView(source, R.id.tv_ten, "field 'tvTen' and method 'onViewClicked'");
    target.tvTen = Utils.castView(view, R.id.tv_ten, "field 'tvTen'", TextView.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch on getId pick the amount case.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twenty, "field 'tvTwenty' and method 'onViewClicked'");
    target.tvTwenty = Utils.castView(view, R.id.tv_twenty, "field 'tvTwenty'", TextView.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fifty, "field 'tvFifty' and method 'onViewClicked'");
    target.tvFifty = Utils.castView(view, R.id.tv_fifty, "field 'tvFifty'", TextView.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_hundred, "field 'tvOneHundred' and method 'onViewClicked'");
    target.tvOneHundred = Utils.castView(view, R.id.tv_one_hundred, "field 'tvOneHundred'", TextView.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group is bound without a listener; the activity attaches its own in initListener.
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For tv_recharge this starts the payment request with the current amount.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_aggrement, "field 'tvRechargeAggrement' and method 'onViewClicked'");
    target.tvRechargeAggrement = Utils.castView(view, R.id.tv_recharge_aggrement, "field 'tvRechargeAggrement'", TextView.class);
    view2131231091 = view;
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
    RechargeActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call throws here rather than
    // reaching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTen = null;
    target.tvTwenty = null;
    target.tvFifty = null;
    target.tvOneHundred = null;
    target.rgPay = null;
    target.tvRecharge = null;
    target.tvRechargeAggrement = null;

    // Each stored view loses its listener, so later taps no longer call into the unbound activity.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
  }
}
