/*
 * Binds the views of UserInfoActivity's layout to its fields with ButterKnife and sends clicks on
 * five of them to the activity's single onViewClicked handler. The constructor looks up each
 * required view, casts it and stores it on the activity. Views that get click handling are also
 * kept here so that unbind can detach their listeners. unbind may run only once, and afterwards
 * every bound field on the activity is null.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners. Each one is also
   * stored on the activity, cast to its widget type.
   */
  private View headClickView;
  private View editIconClickView;
  private View nickNameClickView;
  private View phoneClickView;
  private View authenticationClickView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested type. A layout change that drops or retypes one of these views therefore fails
    // here, when binding happens.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    headClickView = view;
    // All five listeners call the same onViewClicked and pass the clicked view, so the activity
    // has to tell the sources apart itself. ButterKnife's debouncing listener ignores a click that
    // arrives before it has re-enabled itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_icon, "field 'ivEditIcon' and method 'onViewClicked'");
    target.ivEditIcon = Utils.castView(view, R.id.iv_edit_icon, "field 'ivEditIcon'", ImageView.class);
    editIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views are bound without listeners, so they are not kept here and unbind only nulls
    // them.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    nickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "field 'llAuthentication' and method 'onViewClicked'");
    target.llAuthentication = Utils.castView(view, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    authenticationClickView = view;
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
    UserInfoActivity target = this.target;
    // target is cleared before anything else, so a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.ivEditIcon = null;
    target.tvNickname = null;
    target.llNickName = null;
    target.tvName = null;
    target.tvApprove = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.llAuthentication = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    headClickView.setOnClickListener(null);
    headClickView = null;
    editIconClickView.setOnClickListener(null);
    editIconClickView = null;
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    authenticationClickView.setOnClickListener(null);
    authenticationClickView = null;
  }
}
