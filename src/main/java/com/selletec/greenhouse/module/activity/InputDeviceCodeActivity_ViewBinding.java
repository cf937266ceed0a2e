/*
 * Connects InputDeviceCodeActivity's annotated fields to the views in its layout and sends clicks
 * on three of them to its onViewClicked. The constructor looks up each view by id and throws at
 * bind time if a required view is missing or has the wrong type. It keeps the three clickable
 * views in private fields so that unbind can detach their listeners. unbind nulls the activity's
 * view fields and the listeners, and a second call throws.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class InputDeviceCodeActivity_ViewBinding implements Unbinder {
  private InputDeviceCodeActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other two view fields
   * serve the same purpose.
   */
  private View view2131230850;

  private View view2131230849;

  private View view2131231100;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public InputDeviceCodeActivity_ViewBinding(InputDeviceCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDeviceCodeActivity_ViewBinding(final InputDeviceCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // The view is fetched once as a plain View and used for both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_open_tip, "field 'ivOpenTip' and method 'onViewClicked'");
    target.ivOpenTip = Utils.castView(view, R.id.iv_open_tip, "field 'ivOpenTip'", TextView.class);
    view2131230850 = view;
    // DebouncingOnClickListener ignores any further click on a bound view until the main thread
    // has run once after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_flashlight, "field 'ivOpenFlashlight' and method 'onViewClicked'");
    target.ivOpenFlashlight = Utils.castView(view, R.id.iv_open_flashlight, "field 'ivOpenFlashlight'", ImageView.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDeviceCodeActivity target = this.target;
    // After the first unbind, target is null, so this check catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.ivOpenTip = null;
    target.ivOpenFlashlight = null;
    target.tvSure = null;
    target.edtCode = null;

    // Each listener holds a reference to the activity, so the listeners are removed along with the
    // fields.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
  }
}
