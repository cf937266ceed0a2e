/*
 * Binds InviteFriendsActivity's title bar and its four share buttons to the layout. Clicks on each
 * button go to onViewClicked, which tells the buttons apart by view id. Each button is looked up
 * once, cast to TextView for its field and kept in a private field so that unbind can detach its
 * listener. unbind nulls the activity's fields and the listeners, and it throws if called a second
 * time.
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

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View view2131231089;

  private View view2131231118;

  private View view2131231117;

  private View view2131231086;

  /**
   * Convenience constructor that searches the whole window, starting from its decor view.
   */
  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // findRequiredView throws if the layout has no tv_qq, so a missing button fails when the views
    // are bound rather than later on a click.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view2131231089 = view;
    // Debounced: a second tap that arrives before the main thread has handled the first is
    // ignored, so a double tap within one frame starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo' and method 'onViewClicked'");
    target.tvWeibo = Utils.castView(view, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pengyouquan, "field 'tvPengyouquan' and method 'onViewClicked'");
    target.tvPengyouquan = Utils.castView(view, R.id.tv_pengyouquan, "field 'tvPengyouquan'", TextView.class);
    view2131231086 = view;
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
    InviteFriendsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvQq = null;
    target.tvWeixin = null;
    target.tvWeibo = null;
    target.tvPengyouquan = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
  }
}
