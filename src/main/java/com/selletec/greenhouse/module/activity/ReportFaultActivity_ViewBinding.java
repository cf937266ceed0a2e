/*
 * Assigns ReportFaultActivity's annotated view fields from views found under a root view. It also
 * routes clicks on the camera icon, the scan icon and the submit button to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls the fields,
 * detaches the three click listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class ReportFaultActivity_ViewBinding implements Unbinder {
  private ReportFaultActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View carameView;

  private View scanView;

  private View submitView;

  @UiThread
  public ReportFaultActivity_ViewBinding(ReportFaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFaultActivity_ViewBinding(final ReportFaultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtNumber'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // iv_carame is both a bound field and a click source, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_carame, "field 'ivCarame' and method 'onViewClicked'");
    target.ivCarame = Utils.castView(view, R.id.iv_carame, "field 'ivCarame'", ImageView.class);
    carameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyCb = Utils.findRequiredViewAsType(source, R.id.recy_cb, "field 'recyCb'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    ReportFaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.edtNumber = null;
    target.edtContent = null;
    target.tvNumber = null;
    target.ivCarame = null;
    target.recyCb = null;

    carameView.setOnClickListener(null);
    carameView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
