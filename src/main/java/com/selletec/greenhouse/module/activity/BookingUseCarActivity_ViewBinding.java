/*
 * Connects a BookingUseCarActivity to its layout through ButterKnife: each annotated field is
 * looked up by id and assigned, and the two action buttons are wired to onViewClicked. unbind
 * reverses this by clearing every field and detaching both click listeners. It may run only once.
 */
package com.selletec.greenhouse.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.CustomTitleBar;

/**
 * Holds the activity and the two clickable views, so that unbind can later remove their listeners.
 */
public class BookingUseCarActivity_ViewBinding implements Unbinder {
  private BookingUseCarActivity target;

  /**
   * The cancel/pause button, kept only so unbind can clear its listener.
   */
  private View view2131231045;

  /**
   * The look-for-car/return button, kept for the same reason.
   */
  private View view2131231074;

  @UiThread
  public BookingUseCarActivity_ViewBinding(BookingUseCarActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingUseCarActivity_ViewBinding(final BookingUseCarActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle_book, "field 'tvCancleBook' and method 'onViewClicked'");
    target.tvCancleBook = Utils.castView(view, R.id.tv_cancle_book, "field 'tvCancleBook'", TextView.class);
    view2131231045 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_car, "field 'tvLookCar' and method 'onViewClicked'");
    target.tvLookCar = Utils.castView(view, R.id.tv_look_car, "field 'tvLookCar'", TextView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.llBookTime = Utils.findRequiredViewAsType(source, R.id.ll_book_time, "field 'llBookTime'", LinearLayout.class);
    target.tvUseCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'tvUseCar'", TextView.class);
    target.tvUseTimeText = Utils.findRequiredViewAsType(source, R.id.tv_use_time_text, "field 'tvUseTimeText'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingUseCarActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mMapView = null;
    target.tvBattery = null;
    target.tvMile = null;
    target.tvCarNumber = null;
    target.tvRemainTime = null;
    target.tvCancleBook = null;
    target.tvLookCar = null;
    target.tvBookTime = null;
    target.llBookTime = null;
    target.tvUseCar = null;
    target.tvUseTimeText = null;
    target.tvUseTime = null;
    target.rlBg = null;

    // Detaches the click listeners, so the views no longer call back into the released activity.
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
