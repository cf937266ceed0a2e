/*
 * Binds the title bar, phone field, skip text and coupon text of a RegiestFinishActivity to its
 * fields and sends taps on both texts to the shared onViewClicked(View). unbind clears those
 * fields and both listeners, and throws if the binding was already cleared.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class RegiestFinishActivity_ViewBinding implements Unbinder {
  private RegiestFinishActivity target;

  /**
   * Keeps the two clickable views so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View view2131231096;

  private View view2131231069;

  @UiThread
  public RegiestFinishActivity_ViewBinding(RegiestFinishActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegiestFinishActivity_ViewBinding(final RegiestFinishActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // A missing view fails with this description, and the same view found is both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the activity can tell skip from coupon by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCoupon, "field 'tvGetCoupon' and method 'onViewClicked'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_getCoupon, "field 'tvGetCoupon'", TextView.class);
    view2131231069 = view;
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
    RegiestFinishActivity target = this.target;
    // Clearing target before the fields means a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtPhone = null;
    target.tvSkip = null;
    target.tvGetCoupon = null;

    // Detaching listeners stops later taps from calling into an activity whose fields are now
    // null.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
  }
}
