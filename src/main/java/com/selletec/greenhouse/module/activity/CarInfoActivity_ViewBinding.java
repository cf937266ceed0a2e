/*
 * Assigns CarInfoActivity's annotated view fields from views found by id in a source view and
 * routes clicks on the confirm and cancel views to its onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that source. unbind reverses all of this, and it may
 * run only once.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null on unbind, which is how a repeated
   * call is detected.
   */
  private CarInfoActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are nulled.
   */
  private View tvSureView;
  private View tvCancleView;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
    // A single lookup serves both the field and the click hookup, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a double
    // tap does not start LockingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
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
    CarInfoActivity target = this.target;
    // A second unbind is treated as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCarNumber = null;
    target.tvBattery = null;
    target.tvMile = null;
    target.tvSure = null;
    target.tvCancle = null;

    // Listeners are removed so the views no longer call back into an unbound activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
