/*
 * Binds the eleven views that MessageDetailActivity displays to its fields by resource id, and
 * unbind sets them back to null. Binding throws if any view is absent or has another type. The
 * one-argument constructor binds against the activity's decor view; the two-argument one takes any
 * root that contains these ids. No listeners are attached, so unbind only clears fields and marks
 * the binding spent, and a second call throws IllegalStateException.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The decor view is the root of the whole window, so the lookups see every view in the content
    // layout once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // The quoted text in each lookup is used only in the exception message when the view cannot be
    // found or cast.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tvCarLocation'", TextView.class);
    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.tvSubmitter = Utils.findRequiredViewAsType(source, R.id.tv_submitter, "field 'tvSubmitter'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvWeixiuMode = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_mode, "field 'tvWeixiuMode'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivHandle = Utils.findRequiredViewAsType(source, R.id.iv_handle, "field 'ivHandle'", ImageView.class);
    target.llFixMethod = Utils.findRequiredViewAsType(source, R.id.ll_fix_method, "field 'llFixMethod'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that a repeated unbind is caught by the check above.
    this.target = null;

    target.titleBar = null;
    target.tvCarNumber = null;
    target.tvCarLocation = null;
    target.tvFeedbackTime = null;
    target.tvSubmitter = null;
    target.tvNote = null;
    target.ivImg = null;
    target.tvWeixiuMode = null;
    target.ivLine = null;
    target.ivHandle = null;
    target.llFixMethod = null;
  }
}
