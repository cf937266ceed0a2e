/*
 * Connects a LoginActivity to its layout. The constructor looks up six required views and stores
 * them in the activity's fields. Three of them (get code, login and agreement) get a debouncing
 * click listener that forwards to onViewClicked. unbind must run once, after binding, to drop the
 * field references and detach those listeners; a second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these three fields keeps one clicked view so that unbind can remove its listener
   * later; they are set only in the two-argument constructor.
   */
  private View view2131231068;

  private View view2131231072;

  private View view2131231035;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text only names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verificationCode, "field 'edtVerificationCode'", EditText.class);
    // One lookup serves both the field cast and the click listener, so the same view object is
    // what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view2131231068 = view;
    // All three listeners call the same onViewClicked, which has to tell the views apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aggrement, "field 'tvAggrement' and method 'onViewClicked'");
    target.tvAggrement = Utils.castView(view, R.id.tv_aggrement, "field 'tvAggrement'", TextView.class);
    view2131231035 = view;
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
    LoginActivity target = this.target;
    // Reading target into a local first lets this null check catch a repeated unbind, because
    // target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtPhone = null;
    target.edtVerificationCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.tvAggrement = null;

    // Listeners are removed as well as nulled, because each anonymous listener holds the final
    // target and would keep the activity reachable through a view that outlives it.
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
  }
}
