/*
 * Looks up the title bar, the list and the refresh layout of WalletDetailActivity with ButterKnife
 * and writes them into the activity's fields. unbind clears them again.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recvDetail = Utils.findRequiredViewAsType(source, R.id.recv_detail, "field 'recvDetail'", RecyclerView.class);
    target.swAyout = Utils.findRequiredViewAsType(source, R.id.sw_ayout, "field 'swAyout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recvDetail = null;
    target.swAyout = null;
  }
}
