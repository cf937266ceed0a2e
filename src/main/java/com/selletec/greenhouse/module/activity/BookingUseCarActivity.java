/*
 * Shows one bike on a map in one of two modes picked by the "type" extra: 1 for a reservation,
 * where a countdown of the remaining hold time runs and a walking route is drawn to the bike, and
 * 2 for an active ride, where an elapsed-time clock runs and the buttons switch between pausing,
 * resuming and returning. Button taps go to the presenter. The presenter answers through the
 * BookInfoContact.View callbacks below, which update the labels, the map and the order_state field
 * that the next tap reads. The type, order_sn and bicycle_sn fields are set in initData or
 * onNewIntent and read by the click and result handlers. The MapView is forwarded every lifecycle
 * event.
 */
package com.selletec.greenhouse.module.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.base.BaseApplication;
import com.selletec.greenhouse.module.contact.BookInfoContact;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.MoveBean;
import com.selletec.greenhouse.module.presenter.BookInfoPresenter;
import com.selletec.greenhouse.utils.RxTimerUtil;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.widget.WalkRouteOverlay;
import com.selletec.greenhouse.widget.dialog.CustomDialog;

/**
 * Serves as both the presenter's view and the route search listener; of the route callbacks only
 * onWalkRouteSearched does any work.
 */
public class BookingUseCarActivity extends BaseActivity<BookInfoPresenter> implements BookInfoContact.View, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_mile)
    TextView tvMile;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_cancle_book)
    TextView tvCancleBook;
    @BindView(R.id.tv_look_car)
    TextView tvLookCar;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.ll_book_time)
    LinearLayout llBookTime;
    @BindView(R.id.tv_use_car)
    TextView tvUseCar;
    @BindView(R.id.tv_use_time_text)
    TextView tvUseTimeText;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Taken once from mMapView in onCreate and reused for the location style, markers and route
     * overlays.
     */
    private AMap aMap;
    /**
     * Reservation countdown; it stays null until success(CarBean) builds it, which is why
     * timerCancel checks for null.
     */
    private CountDownTimer timer;
    /**
     * Kept so that a later route result can remove the earlier overlay before drawing its own.
     */
    private WalkRouteOverlay walkRouteOverlay;
    private TextView title;
    /**
     * 1 means reservation mode and 2 means ride mode; 1 is also the default when the extra is
     * absent.
     */
    private int type = 1;
    private String order_sn, bicycle_sn;
    /**
     * Copied from each ride-related server result; onViewClicked sends a temporary-parking request
     * for 1 and a continue request for 4, and for any other value that button does nothing.
     */
    private int order_state;

    @Override
    protected BookInfoPresenter initPresenter() {
        return new BookInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_car;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bicycle_sn = intent.getStringExtra("bicycle_sn");
        type = intent.getIntExtra("type", 1);
        tvRemainTime.setVisibility(View.VISIBLE);
        tvUseCar.setVisibility(View.GONE);
        title = titleBar.getMidText();
        // A type other than 1 or 2 sets no labels and sends no request, so the screen keeps its
        // layout defaults.
        if (type == 1) {
            mPresenter.getBookInfo(bicycle_sn);
            title.setText(getString(R.string.book_car));
            tvCancleBook.setText(getString(R.string.cancle_book));
            tvLookCar.setText(getString(R.string.look_car));
            tvUseTimeText.setVisibility(View.GONE);
            tvUseTime.setVisibility(View.GONE);
        } else if (type == 2) {
            // order_sn is read only in ride mode; in reservation mode it stays null.
            order_sn = intent.getStringExtra("order_sn");
            mPresenter.getUsingBicycleInfo(bicycle_sn, order_sn);
            title.setText(getString(R.string.usering));
            tvCancleBook.setText(getString(R.string.temporary_parking));
            tvLookCar.setText(getString(R.string.return_car));
            tvUseTimeText.setVisibility(View.VISIBLE);
            tvUseTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Whatever type is read here, the labels and the request are those of ride mode. The
        // reservation countdown is then stopped and the map cleared, so the booking marker and
        // walking route do not stay on screen.
        type = intent.getIntExtra("type", 1);
        order_sn = intent.getStringExtra("order_sn");
        bicycle_sn = intent.getStringExtra("bicycle_sn");
        mPresenter.getUsingBicycleInfo(bicycle_sn, order_sn);
        title.setText(getString(R.string.usering));
        tvCancleBook.setText(getString(R.string.temporary_parking));
        tvLookCar.setText(getString(R.string.return_car));
        tvUseTimeText.setVisibility(View.VISIBLE);
        tvUseTime.setVisibility(View.VISIBLE);
        timerCancel();
        aMap.clear(true);
    }

    @OnClick({R.id.tv_look_car, R.id.tv_cancle_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_car:
                // In reservation mode the user must confirm before LockingActivity opens for the
                // same bike; in ride mode the presenter first checks the parking area and answers
                // through isParkArea.
                if (type == 1) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.setTitle("您已找到预订车辆 ，确定开锁？")
                            .setNegativeButton("未找到", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("开 锁", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(BookingUseCarActivity.this, LockingActivity.class)
                                    .putExtra("bicycle_sn", bicycle_sn));
                        }
                    })
                            .create(R.layout.custom_dialog_layout).show();
                } else {
                    mPresenter.isParkingArea(bicycle_sn);
                }
                break;
            case R.id.tv_cancle_book:
                // In reservation mode this button cancels the booking; in ride mode it toggles
                // between pausing and resuming, based on the last order_state.
                if (type == 1) {
                    mPresenter.cancelBook(bicycle_sn);
                } else {
                    if (order_state == 1) {
                        mPresenter.temporaryParking(bicycle_sn, order_sn);
                    } else if (order_state == 4) {//暂停用车
                        mPresenter.continueUse(bicycle_sn, order_sn);
                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so the views must already be bound when it
        // returns.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mMapView.onCreate(savedInstanceState);
        mapSetting();
        // If permission is already granted, this resumes the map and starts location at once;
        // otherwise it asks with request code 1.
        checkLocationPermission();
    }

    private void mapSetting() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Location is refreshed every 2000 ms; the camera zoom is fixed at 18 and the zoom buttons
        // are hidden.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.dingweidian));// 设置小蓝点的图标
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.amp_circle_color));
        myLocationStyle.strokeColor(getResources().getColor(R.color.amp_circle_color));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        aMap.getUiSettings().setZoomControlsEnabled(false);

    }

    @Override
    protected void initListener() {
        // The left icon closes the screen and the right icon opens MessageActivity.
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BookingUseCarActivity.this, MessageActivity.class));
            }
        });
    }


    /**
     * 检查定位权限
     */
    public void checkLocationPermission() {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        } else {
            // Permission is already held, so the map is resumed and the application starts
            // location updates.
            mMapView.onResume();
            BaseApplication.getInstance().statLocation();
            Log.i("tag", "已申请权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Case 1 matches the request code used in checkLocationPermission. A denial is only
        // logged, so no own position is shown.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意授予权限
                    Log.i("tag", "同意申请");
                    BaseApplication.getInstance().statLocation();
                } else {
                    Log.i("tag", "拒绝申请");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the map and both clocks: the reservation countdown and the ride timer.
        mMapView.onDestroy();
        timerCancel();
        RxTimerUtil.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Splits milliseconds into minutes and seconds and pads each to two digits, for example 125000
     * ms gives 125 s, then minute 2 and seconds 5, then "02:05".
     */
    public String formatTime(long current) {
        int minute, seconds;
        long totalSeconds = current / 1000;
        minute = (int) (totalSeconds / 60);
        seconds = (int) (totalSeconds % 60);

        // Minutes are not capped at 59: 6000000 ms gives "100:00".
        if (minute < 10) {
            if (seconds < 10) {
                return "0" + minute + ":" + "0" + seconds;
            } else {
                return "0" + minute + ":" + seconds;
            }

        } else {
            if (seconds < 10) {
                return minute + ":" + "0" + seconds;
            } else {
                return minute + ":" + seconds;
            }
        }

    }

    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Requires timer to be non-null, so it can only be called after success(CarBean) has built the
     * timer.
     */
    public void timerStart() {
        this.timer.start();
    }

    /**
     * Minutes of reservation left, as reported by the server.
     */
    private int coundownMin = 0;

    @Override
    public void success(CarBean bean) {
        tvCarNumber.setText(String.format(getString(R.string.car_number), bean.bicycle_sn));
        tvBattery.setText(String.format(getString(R.string.current_battery), bean.electric));
        tvMile.setText(String.format(getString(R.string.can_use_mile), bean.mileage));
        coundownMin = bean.surplus_reserve_minute;
        // Ticks every second from the remaining hold time, for example 15 minutes gives 900000 ms
        // and about 900 ticks showing 15:00 down to 00:01.
        timer = new CountDownTimer(coundownMin * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRemainTime.setText(String.format(getString(R.string.remain_time), formatTime(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // Sets 00:00 directly, because the last onTick can fire before the count reaches
                // zero.
                tvRemainTime.setText(String.format(getString(R.string.remain_time), "00:00"));
            }
        };
        timerStart();
        // Places the bike marker first, then starts the asynchronous walking route to the same
        // point.
        showCarLocation(bean.lat, bean.lng);
        drawPath(bean.lat, bean.lng);
    }

    /**
     * Walking route from the user's last stored position to the bike. The start point comes from
     * the "lat"/"lon" strings in SPUtil and is parsed as double; before the first location fix
     * they are empty and no route is drawn. The result arrives asynchronously in
     * onWalkRouteSearched.
     */
    private void drawPath(double lat1, double lng1) {
        RouteSearch mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        String lat = SPUtil.getInstance().getString("lat");
        String lon = SPUtil.getInstance().getString("lon");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) return;
        LatLonPoint mStartPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lon));//起点
        LatLonPoint mEndPoint = new LatLonPoint(lat1, lng1);//终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // 步行
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        mRouteSearch.calculateWalkRouteAsyn(query);//开始算路
    }

    private void showCarLocation(double lat, double lng) {
        aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bike_nor)));
    }

    /**
     * The last formatted hour, minute and second parts, rebuilt on every tick of the ride clock.
     */
    private String Hours, Minute, seconds;
    /**
     * Elapsed ride time in seconds.
     */
    int elapsedSeconds = 0;

    /**
     * Fills the ride screen from the server: the labels follow order_state, the cost goes into
     * tvRemainTime, and the ride clock starts from the time already used.
     */
    @Override
    public void usingSuccess(CarBean bean) {
        order_state = bean.order_state;
        if (order_state == 1) {
            title.setText(getString(R.string.usering));
            tvCancleBook.setText(getString(R.string.temporary_parking));
        } else if (order_state == 4) {
            title.setText(getString(R.string.temporary_parking));
            tvCancleBook.setText(getString(R.string.continue_use));
        }
        tvLookCar.setText(getString(R.string.return_car));
        tvCarNumber.setText(String.format(getString(R.string.car_number), bean.bicycle_sn));
        tvBattery.setText(String.format(getString(R.string.current_battery), bean.electric));
        tvMile.setText(String.format(getString(R.string.can_use_mile), bean.mileage));
        tvUseTimeText.setVisibility(View.VISIBLE);
        tvUseTime.setVisibility(View.VISIBLE);
        tvRemainTime.setText(String.format(getString(R.string.current_pay), bean.amount));
        // use_time is multiplied by 60, so it is taken as whole minutes, and the clock starts at
        // the beginning of that minute.
        elapsedSeconds = bean.use_time * 60;
        // Each tick adds one second and then formats, for example use_time 61 gives 3660, so the
        // first tick is 3661: Minutes 61, Seconds 1, Hour 1, shown as "01:01:01".
        RxTimerUtil.interval(1, new RxTimerUtil.IRxNext() {

            @Override
            public void doNext(long number) {
                elapsedSeconds++;
                int Minutes = elapsedSeconds / 60;
                int Seconds = elapsedSeconds % 60;
                int Hour = Minutes / 60;
                //小于10前面补0
                if (Seconds < 10) {
                    seconds = "0" + Seconds;
                } else {
                    seconds = String.valueOf(Seconds);
                }
                // Minutes of 60 or more are reduced modulo 60, because whole hours already appear
                // in Hours.
                if (Minutes < 10) {
                    Minute = "0" + Minutes;
                } else if (Minutes >= 60) {
                    int Minutes2 = Minutes % 60;
                    if (Minutes2 < 10) {
                        Minute = "0" + Minutes2;
                    } else {
                        Minute = String.valueOf(Minutes2);
                    }
                } else {
                    Minute = String.valueOf(Minutes);
                }
                if (Hour < 10) {
                    Hours = "0" + Hour;
                } else {
                    Hours = String.valueOf(Hour);
                }
                tvUseTime.setText(Hours + ":" + Minute + ":" + seconds);
            }

        });
    }

    @Override
    public void temporarySuccess(CarBean bean) {
        // Switches the labels to the paused state and shows the cost so far; the ride clock is not
        // touched here.
        order_state = bean.order_state;
        title.setText(getString(R.string.temporary_parking));
        tvCancleBook.setText(getString(R.string.continue_use));
        tvLookCar.setText(getString(R.string.return_car));
        tvUseTimeText.setVisibility(View.VISIBLE);
        tvRemainTime.setText(String.format(getString(R.string.current_pay), bean.amount));
        tvUseTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void continueSuccess(CarBean bean) {
        // Returns the labels to the riding state after a resume request succeeds.
        order_state = bean.order_state;
        title.setText(getString(R.string.usering));
        tvCancleBook.setText(getString(R.string.temporary_parking));
        tvLookCar.setText(getString(R.string.return_car));
        tvUseTimeText.setVisibility(View.VISIBLE);
        tvUseTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void success(String message) {
        toast(message);
    }

    @Override
    public void cancleSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void isParkArea(MoveBean bean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // The title that ends up shown is the server's bean.msg, because it is set after the fixed
        // text.
        builder.setTitle("请先确保车辆已停止~！")
                .setTitle(bean.msg)
                .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确 定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String lat = SPUtil.getInstance().getString("lat");
                String lon = SPUtil.getInstance().getString("lon");
                // Sends the stored position with longitude first, plus need_move from the
                // parking-area answer.
                mPresenter.returnBicycle(bicycle_sn, order_sn, lon, lat, bean.need_move);
            }
        })
                .create(R.layout.custom_dialog_layout)
                .show();
    }

    @Override
    public void backSuccess(MoveBean bean) {//还车
        // Closes this screen before opening the payment screen for the same order, so going back
        // from payment does not return here.
        finish();
        startActivity(new Intent(this, PayBookCarActivity.class).putExtra("order_sn", order_sn));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // A failed search leaves the map unchanged; only the first path in the result is drawn.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            WalkPath walkPath = walkRouteResult.getPaths().get(0);
            // Removes the route from any earlier search before building the new one.
            if (walkRouteOverlay != null) {
                walkRouteOverlay.removeFromMap();
            }
            walkRouteOverlay = new WalkRouteOverlay(
                    this, aMap, walkPath,
                    walkRouteResult.getStartPos(),
                    walkRouteResult.getTargetPos());
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
        }
    }

    /**
     * No loading indicator is shown for presenter requests.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Presenter errors are ignored, so the screen keeps its current state.
     */
    @Override
    public void fail(String error) {
    }

    /**
     * Only walking routes are requested, so the bus, drive and ride callbacks have nothing to
     * handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

}
