/*
 * Wires the views of the appraisal dialog layout into an AppraiseDialog.Builder and releases them
 * again. The constructor looks up each required id in the inflated layout and stores the typed
 * views in the builder's fields. It routes clicks on the five stars, the commit text and the close
 * icon to Builder.onViewClicked. unbind later clears those fields and listeners. The seven
 * clickable views are also kept here, because commit and close have no builder field through which
 * their listeners could be removed.
 */
package com.selletec.greenhouse.widget.dialog;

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

public class AppraiseDialog$Builder_ViewBinding implements Unbinder {
  /**
   * Builder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AppraiseDialog.Builder target;

  /**
   * Each of the seven ...View fields holds a clickable view only so unbind can detach its
   * listener; all are non-null between the constructor and unbind.
   */
  private View ivStarFriView;

  private View ivStarSecView;

  private View ivStarThrView;

  private View ivStarFourView;

  private View ivStarFiveView;

  private View tvCommitView;

  private View ivCloseView;

  @UiThread
  public AppraiseDialog$Builder_ViewBinding(final AppraiseDialog.Builder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the layout lacks
    // the id, and castView throws if the view is not an ImageView, so a layout mismatch fails at
    // bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_star_fri, "field 'ivStarFri' and method 'onViewClicked'");
    target.ivStarFri = Utils.castView(view, R.id.iv_star_fri, "field 'ivStarFri'", ImageView.class);
    ivStarFriView = view;
    // The debouncing listener filters rapid repeat clicks, then forwards to the single handler,
    // which tells the stars apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_sec, "field 'ivStarSec' and method 'onViewClicked'");
    target.ivStarSec = Utils.castView(view, R.id.iv_star_sec, "field 'ivStarSec'", ImageView.class);
    ivStarSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_thr, "field 'ivStarThr' and method 'onViewClicked'");
    target.ivStarThr = Utils.castView(view, R.id.iv_star_thr, "field 'ivStarThr'", ImageView.class);
    ivStarThrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_four, "field 'ivStarFour' and method 'onViewClicked'");
    target.ivStarFour = Utils.castView(view, R.id.iv_star_four, "field 'ivStarFour'", ImageView.class);
    ivStarFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_five, "field 'ivStarFive' and method 'onViewClicked'");
    target.ivStarFive = Utils.castView(view, R.id.iv_star_five, "field 'ivStarFive'", ImageView.class);
    ivStarFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only read and updated by the builder, so they get typed fields but no
    // click listener.
    target.recyPraise = Utils.findRequiredViewAsType(source, R.id.recy_praise, "field 'recyPraise'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Commit and close are bound for clicks only; the builder has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    AppraiseDialog.Builder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStarFri = null;
    target.ivStarSec = null;
    target.ivStarThr = null;
    target.ivStarFour = null;
    target.ivStarFive = null;
    target.recyPraise = null;
    target.edtContent = null;
    target.tvNumber = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the builder.
    ivStarFriView.setOnClickListener(null);
    ivStarFriView = null;
    ivStarSecView.setOnClickListener(null);
    ivStarSecView = null;
    ivStarThrView.setOnClickListener(null);
    ivStarThrView = null;
    ivStarFourView.setOnClickListener(null);
    ivStarFourView = null;
    ivStarFiveView.setOnClickListener(null);
    ivStarFiveView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
