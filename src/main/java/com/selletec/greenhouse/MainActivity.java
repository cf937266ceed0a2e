/*
 * Runs the home screen: a map of nearby vehicles and parking areas, a side drawer with the
 * signed-in user's details, and entry points to other screens. Most of those entry points send a
 * signed-out user to login first. On start the activity asks for location permission; once it is
 * granted it starts location through BaseApplication and configures the map. The first
 * LocationEvent then requests parking areas and the car list, and MainPresenter answers through
 * the success overloads, which draw markers and polygons. A tap on a car marker fetches that car's
 * details and shows the booking panel, and the panel's button books the car. The canMove flag is
 * shared by the touch, location and camera listeners: the camera follows the user until the first
 * touch, and after that each finished camera move reloads the cars.
 */
package com.selletec.greenhouse;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.base.BaseApplication;
import com.selletec.greenhouse.common.AppConstant;
import com.selletec.greenhouse.module.activity.BookingUseCarActivity;
import com.selletec.greenhouse.module.activity.CarInfoActivity;
import com.selletec.greenhouse.module.activity.DepositRechargeActivity;
import com.selletec.greenhouse.module.activity.InviteFriendsActivity;
import com.selletec.greenhouse.module.activity.LoginActivity;
import com.selletec.greenhouse.module.activity.MessageActivity;
import com.selletec.greenhouse.module.activity.MyWalletActivity;
import com.selletec.greenhouse.module.activity.MyWebViewActivity;
import com.selletec.greenhouse.module.activity.PayBookCarActivity;
import com.selletec.greenhouse.module.activity.RealNameActivity;
import com.selletec.greenhouse.module.activity.ReportFaultActivity;
import com.selletec.greenhouse.module.activity.ScheduleActivity;
import com.selletec.greenhouse.module.activity.SettingActivity;
import com.selletec.greenhouse.module.activity.UserInfoActivity;
import com.selletec.greenhouse.module.contact.MainContact;
import com.selletec.greenhouse.module.eventbean.LocationEvent;
import com.selletec.greenhouse.module.eventbean.LogoutEvent;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.CurrentOrderBean;
import com.selletec.greenhouse.module.model.bean.ParkAreaBean;
import com.selletec.greenhouse.module.model.bean.UserBean;
import com.selletec.greenhouse.module.presenter.MainPresenter;
import com.selletec.greenhouse.utils.CommonUtil;
import com.selletec.greenhouse.utils.DensityUtil;
import com.selletec.greenhouse.utils.GlideUtils;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.widget.ServicePopupWindow;
import com.selletec.greenhouse.widget.dialog.CustomDialog;
import com.selletec.greenhouse.zxing.CaptureActivity;
import com.selletec.greenhouse.zxing.bean.ZxingConfig;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContact.View, ServicePopupWindow.SelectSexListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMapTouchListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_navigation)
    LinearLayout mainNavigation;//悬浮菜单
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_use_car)
    TextView tvUseCar;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_mile)
    TextView tvMile;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_scan_use_car)
    LinearLayout llScanUseCar;
    @BindView(R.id.ll_book_info)
    LinearLayout llBookInfo;
    @BindView(R.id.tv_login_regiest_btn)
    TextView tvLoginRegiestBtn;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.ll_book_time)
    LinearLayout llBookTime;

    /**
     * Taken from mMapView in onCreate. Most uses assume it is non-null; only the refresh button
     * checks it.
     */
    private AMap aMap;
    private ServicePopupWindow servicePopupWindow;
    /**
     * Read from the application context and used only by checkWifiSetting.
     */
    private WifiManager mWifiManager;

    private SPUtil spUtil;
    /**
     * Only a snapshot taken in initData; every other login check calls AppConstant.isLogin()
     * directly, so it sees later logins and logouts.
     */
    private boolean isLogin = false;
    /**
     * Cleared by the first LocationEvent, so parking areas and the initial car list are requested
     * once per activity instance.
     */
    private boolean isFirst = true;
    /**
     * Starts true and becomes false on the first map touch; nothing in this class sets it back.
     * While true, the camera follows location updates and finished camera moves load nothing; once
     * false, following stops and every finished camera move reloads the cars.
     */
    private boolean canMove = true;
    /**
     * Set by success(CarBean) when a car marker's details arrive; read by the use-car button and
     * by bookSuccess.
     */
    private CarBean bookCarBean;//预约的车辆信息
    /**
     * Tracks whether the booking panel is open, so the back button closes the panel before the
     * drawer or the activity.
     */
    private boolean isShowBookView;
    /**
     * The car markers of the last car list, on screen or not.
     */
    private List<Marker> carMarkers = new ArrayList<>();


    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    /**
     * spUtil must be assigned before setUserInfo reads the cached profile, and mWifiManager before
     * checkWifiSetting uses it.
     */
    @Override
    protected void initData() {
        spUtil = SPUtil.getInstance();

        llBookInfo.setVisibility(View.GONE);

        isLogin = AppConstant.isLogin();
        if (isLogin) {
            // Both calls answer asynchronously: success(CurrentOrderBean) may show the
            // unfinished-order dialog, and success(UserBean) stores the profile.
            mPresenter.currentOrder();
            mPresenter.getUserInfo(AppConstant.getUserId(), AppConstant.getSign());
        }
        // Reads the cached profile, so the drawer shows stored values before getUserInfo returns.
        setUserInfo();
        // Paired with the unregister in onDestroy. This registration lets LocationEvent and
        // LogoutEvent reach this activity.
        EventBus.getDefault().register(this);

        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        checkWifiSetting();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // aMap is taken before mMapView.onCreate and before the permission check, because
        // checkLocationPermission may call mapSetting at once and that needs a non-null aMap.
        super.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mMapView.onCreate(savedInstanceState);
        // If permission is already granted, location and map setup start here; otherwise they wait
        // for request code 1 in onRequestPermissionsResult.
        checkLocationPermission();
    }

    /**
     * Only the first event issues requests. The zoom string "18" matches the zoom set in
     * mapSetting. Coordinates become strings by concatenation, so a latitude of 30.5 is sent as
     * "30.5".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocationEvent(LocationEvent event) {
        if (isFirst) {
            mPresenter.getParkingArea(event.city, "" + event.latitude, "" + event.longitude);
            mPresenter.getCarList(event.latitude + "", event.longitude + "", "18");
            isFirst = false;
        }
    }


    //地图设置
    private void mapSetting() {
        // Runs only once location permission is granted. Until then the camera, touch, marker,
        // location and click listeners below are not registered, so a denied permission also
        // leaves marker taps and car reloads inactive.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(5);
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
        myLocationStyle.interval(2000);
        //设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_point));
        //圆形的填充颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.amp_circle_color));
        //圆形的边框颜色
        myLocationStyle.strokeColor(getResources().getColor(R.color.amp_circle_color));

        aMap.setMyLocationStyle(myLocationStyle);
        //设置是否显示定位蓝点,(true:显示;false:隐藏,属于Myloaction的属性)
        aMap.setMyLocationEnabled(true);
        // Zoom 18 is also the zoom sent with the first car-list request and used by the refresh
        // button.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        UiSettings uiSettings = aMap.getUiSettings();//隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapClickListener(this);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer holding the user details and menu items is opened from the title
                // bar's left image.
                drawerLayout.openDrawer(mainNavigation);
            }
        });
        titleBar.setRightImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title image opens messages, or login when signed out.
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(MainActivity.this, MessageActivity.class));
            }
        });
    }


    /**
     * Switches the drawer header between signed-in and signed-out states, using the cached
     * "avatar", "mobile" and "nickname" values.
     */
    private void setUserInfo() {
        if (AppConstant.isLogin()) {
            tvName.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            tvLoginRegiestBtn.setVisibility(View.GONE);

            String avatar = spUtil.getString("avatar");
            String mobile = spUtil.getString("mobile");
            String nikeName = spUtil.getString("nickname");
            // With an empty avatar, ivIcon keeps whatever image it already shows, for example the
            // default avatar set while signed out.
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.displayImageNormal(avatar, ivIcon);
            }
            tvName.setText(nikeName);
            tvPhone.setText(mobile);
        } else {
            tvName.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.user_avatar_default);
            tvLoginRegiestBtn.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 检查定位权限设置
     **/
    public void checkLocationPermission() {
        //判断是否有定位权限
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Request code 1 is handled in onRequestPermissionsResult. If the user denies, nothing
            // is started and the map stays unconfigured.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            Log.i("tag", "已申请权限");
            /** 启动定位 */
            BaseApplication.getInstance().statLocation();
            initMap();

        }
    }

    //初始化地图数据
    private void initMap() {
        // A plain wrapper around mapSetting, called from both permission-granted paths.
        mapSetting();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the location request from checkLocationPermission and code 2 is the camera
        // request from checkCarmeraPermission.
        switch (requestCode) {
            case 1:
                // An empty results array, as from an interrupted request, is treated the same as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("tag", "同意申请");
                    /** 启动定位 */
                    BaseApplication.getInstance().statLocation();
                    initMap();
                } else {
                    // A location denial is only logged, and no retry is offered from this screen.
                    Log.i("tag", "拒绝申请");
                }
                break;

            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("tag", "同意申请");
                    startScanPage();
                } else {
                    Log.i("tag", "拒绝申请");
                    // A camera denial tells the user to enable the camera; the scan page is not
                    // opened.
                    toast("请打开照相机权限");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Matched in onActivityResult. It shares the value 1 with the location permission request, but
     * the two come back through different callbacks, so they do not clash.
     */
    private static final int REQUEST_CODE_SCAN = 1;
    // 打开扫码页面
    private void startScanPage() {
        // Opens the scanner for a result; the scanned text comes back in onActivityResult under
        // "codedContent".
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.color67D12A);//设置扫描框四个角的颜色
        config.setScanLineColor(R.color.color67D12A);//设置扫描线的颜色
        Intent intent = new Intent(this, CaptureActivity.class).putExtra("zxingConfig", config);
        intent.putExtra("from", 0);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    @Override
    public void onBackPressed() {
        // Back closes the booking panel first, then an open drawer, and only then leaves the
        // activity.
        if (isShowBookView) {
            llBookInfo.setVisibility(View.GONE);
            isShowBookView = false;
        } else {
            //如果打开了，先关闭
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                super.onBackPressed();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // Balances the register in initData so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // MapView needs its lifecycle forwarded in step with the activity, here and in onPause,
        // onSaveInstanceState and onDestroy.
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * 故障上报
     */
    @Override
    public void onFindProblemListener() {
        // Called back by ServicePopupWindow once this activity is set as its listener in the
        // iv_service click. Reporting a fault needs login.
        if (!AppConstant.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        startActivity(new Intent(this, ReportFaultActivity.class));
    }

    /**
     * Opens the guide page with type "7". Unlike the drawer's ll_guide item, this popup entry does
     * not check login.
     */
    @Override
    public void onUseGuideListener() {
        startActivity(new Intent(this, MyWebViewActivity.class).putExtra("type", "7"));
    }

    /**
     * 检查相机权限
     */
    public void checkCarmeraPermission() {
        // Request code 2 routes the answer to the camera branch of onRequestPermissionsResult;
        // with permission already held, the scanner opens directly.
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.CAMERA}, 2);
        } else {
            startScanPage();
            Log.i("tag", "已申请权限");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data does nothing.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    // The scanned text is parsed for its "machineNO" value, which is passed on as
                    // the car's "bicycle_sn".
                    String machineNO = CommonUtil.getValueByName(content, "machineNO");
                    Logger.e("扫描结果为：\" " + machineNO);

                    Intent intent = new Intent(this, CarInfoActivity.class).putExtra("bicycle_sn", machineNO);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // On every return to this screen a signed-in user's profile and current order are fetched
        // again, so an unfinished order prompts the dialog again.
        super.onRestart();
        if (AppConstant.isLogin()) {
            mPresenter.getUserInfo(AppConstant.getUserId(), AppConstant.getSign());
            mPresenter.currentOrder();
        }
        // Reapplies the drawer header, which also picks up a login or logout made on another
        // screen.
        setUserInfo();
    }


    /**
     * Most drawer items redirect to login when signed out; the use-car and scan actions also
     * require a deposit and verification through checkLoginDepositVerify.
     */
    @OnClick({R.id.tv_name, R.id.ll_setting, R.id.tv_phone,R.id.ll_wallet,
            R.id.ll_schedule, R.id.tv_login_regiest_btn, R.id.tv_use_car, R.id.ll_message,R.id.ll_guide,
            R.id.ll_yaoqing, R.id.iv_icon, R.id.iv_refresh, R.id.iv_service, R.id.ll_scan_use_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_message://消息中心
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.ll_yaoqing://邀请有礼
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
            case R.id.ll_schedule://行程
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, ScheduleActivity.class));
                break;
            case R.id.ll_wallet://钱包
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.tv_login_regiest_btn://登录跳转
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_use_car://预约用车
                // A true result means another screen was launched instead, so booking stops here.
                if (checkLoginDepositVerify()) return;
                // With no car selected since the activity started, the tap sends nothing.
                if (bookCarBean != null) {
                    mPresenter.bookCar(bookCarBean.bicycle_sn, bookCarBean.lng + "", bookCarBean.lat + "");
                }
                break;
            case R.id.ll_scan_use_car://扫一扫用车
                if (checkLoginDepositVerify()) return;
                // Runtime camera permission exists only from Android M; earlier versions open the
                // scanner directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkCarmeraPermission();
                } else {
                    startScanPage();
                }
                break;
            case R.id.iv_icon://头像
            case R.id.tv_name:
            case R.id.tv_phone:
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.iv_refresh:
                String lat = spUtil.getString("lat");
                String lon = spUtil.getString("lon");
                // "lat" and "lon" are empty until the first location fix; the tap does nothing then.
                // Zoom 18 matches mapSetting.
                if (aMap != null && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon))
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), 18));
                break;
            case R.id.iv_service:
                // The popup is created once and reused; its listener is set again on each show.
                if (servicePopupWindow == null) {
                    servicePopupWindow = new ServicePopupWindow(this);
                }
                servicePopupWindow.showPopupWindow(view);
                servicePopupWindow.setListener(this);
                break;
            case R.id.ll_guide://使用教程
                if (!AppConstant.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, MyWebViewActivity.class).putExtra("type", "7"));
                break;
        }

    }

    /**
     * Returns true after launching the first unmet requirement, checked in this order: login, then
     * deposit, then real-name verification. Example: a signed-in user with deposit_state 0 and
     * verify_state 0 is sent only to deposit recharge, and reaches verification on a later attempt
     * once the deposit state is no longer 0.
     */
    private boolean checkLoginDepositVerify() {
        if (!AppConstant.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        int deposit_state = spUtil.getInt("deposit_state");
        int verify_state = spUtil.getInt("verify_state");
        String available_state = spUtil.getString("available_state");

        if (deposit_state == 0) {//未充值
            startActivity(new Intent(this, DepositRechargeActivity.class));
            return true;
        }
        if (verify_state == 0) {//未认证
            startActivity(new Intent(this, RealNameActivity.class));
            return true;
        }
        return false;
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // While canMove is true, camera moves come from location following and trigger no request.
        // After the first touch, each finished pan or zoom requests cars around the new center at
        // the current zoom, sent as a float string such as "16.5".
        if (!canMove) {
            LatLng latLng = cameraPosition.target;
            float zoomLevel = cameraPosition.zoom;
            mPresenter.getCarList(latLng.latitude + "", latLng.longitude + "", zoomLevel + "");
        }
    }

    @Override
    public void success(List<CarBean> carBeanList) {
        // Each list replaces the previous car markers; an empty list just clears them.
        clearMarkers();
        for (int i = 0; i < carBeanList.size(); i++) {
            CarBean carBean = carBeanList.get(i);
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(
                            new LatLng(carBean.lat,carBean.lng)
                    )
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.bike_nor)));
            // onMarkerClick reads the serial number from the attached CarBean.
            marker.setObject(carBean);
            carMarkers.add(marker);
        }

    }

    /**
     * 清除地图上的车辆Marker
     */
    private void clearMarkers() {
        // Every car marker is removed, also those panned off screen. Parking point markers stay
        // on the map, as do the polygons.
        for (int i = 0; i < carMarkers.size(); i++) {
            carMarkers.get(i).remove();
        }
        // The list is emptied after removal so the next success call starts from no tracked
        // markers.
        carMarkers.clear();
        aMap.reloadMap();
    }

    @Override
    public void success(UserBean userBean) {
        // The fetched profile is stored through AppConstant; the drawer header shows it the next
        // time setUserInfo runs.
        AppConstant.saveUserInfo(userBean);
    }

    /**
     * Each parking region is drawn as a polygon with a parking pin at its first vertex, and the
     * operating area is then drawn as one more polygon. This runs after the first LocationEvent.
     */
    @Override
    public void success(ParkAreaBean parkAreaBean) {

        List<ParkAreaBean.OperateAreaBean> operate_area = parkAreaBean.getOperate_area();
        List<ParkAreaBean.ItemsBean> parkRegion = parkAreaBean.getItems();
        if (parkRegion != null && parkRegion.size() > 0) {
            for (ParkAreaBean.ItemsBean itemsBean : parkRegion) {
                drawPolygonsRegion(itemsBean.getRegion_bounds());
            }

        }
        drawPolygons(operate_area);
    }

    @Override
    public void bookSuccess(CarBean carBean) {
        llBookInfo.setVisibility(View.GONE);
        isShowBookView = false;
        Intent intent = new Intent(this, BookingUseCarActivity.class);
        // The serial number comes from the bookCarBean field set by success(CarBean), not from the
        // carBean parameter. Type 1 is the same value the booking branch of the order dialog
        // passes.
        intent.putExtra("bicycle_sn", bookCarBean.bicycle_sn);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void success(final CarBean bookCarBean) {
        // The parameter shadows the field; it is copied into the field so the use-car button and
        // bookSuccess can read it later.
        isShowBookView = true;
        this.bookCarBean = bookCarBean;
        llBookInfo.setVisibility(View.VISIBLE);
        // The format strings receive the serial number, battery level and mileage in that order.
        tvCarNumber.setText(String.format(getString(R.string.car_number), bookCarBean.bicycle_sn));
        tvBattery.setText(String.format(getString(R.string.current_battery), bookCarBean.electric));
        tvMile.setText(String.format(getString(R.string.can_use_mile), bookCarBean.mileage));

    }

    @Override
    public void success(final CurrentOrderBean data) {
        // The dialog appears only when an order exists; its cancel button does nothing beyond
        // closing.
        if (data.has_order) {
            CustomDialog.Builder dialog = new CustomDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("你有未完成的订单")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // type 2 is checked before order_state. A booking goes to
                    // BookingUseCarActivity with type 1, an order with order_state 1 or 4 (paused) goes
                    // there with type 2 and its order_sn, and anything else opens payment.
                    if (data.type == 2) {//预约中
                        Intent intent1 = new Intent(MainActivity.this, BookingUseCarActivity.class);
                        intent1.putExtra("bicycle_sn", data.bicycle_sn);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else if (data.order_state == 1 || data.order_state == 4) {//用车中
                        Intent intent1 = new Intent(MainActivity.this, BookingUseCarActivity.class);
                        intent1.putExtra("bicycle_sn", data.bicycle_sn);
                        intent1.putExtra("order_sn", data.order_sn);
                        intent1.putExtra("type", 2);
                        startActivity(intent1);
                    } else {//未支付
                        startActivity(new Intent(MainActivity.this, PayBookCarActivity.class).putExtra("order_sn", data.order_sn));
                    }
                }
            }).create(R.layout.custom_dialog_layout).show();

        }

    }


    @Override
    public void fail(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


    /*
    多边形绘制
     */
    public void drawPolygonsRegion(List<ParkAreaBean.ItemsBean.RegionBoundsBean> regionBounds) {

        // The first vertex of each region also gets a parking pin through drawParkPoint. An empty
        // bounds list adds no pin and an empty polygon.
        PolygonOptions polygonOption = new PolygonOptions();
        for (int i = 0; i < regionBounds.size(); i++) {
            ParkAreaBean.ItemsBean.RegionBoundsBean latlonBean = regionBounds.get(i);
            if (i == 0) {
                drawParkPoint(latlonBean.getLatitude(), latlonBean.getLongitude());
            }
            polygonOption.add(new LatLng(latlonBean.getLatitude(), latlonBean.getLongitude()));
        }
        // The stroke is opaque orange, and the fill alpha is 50 of 255, about 20% opacity, so the
        // map shows through.
        polygonOption
                .strokeWidth(DensityUtil.dip2px(this, 2))
                .strokeColor(Color.argb(255, 255, 180, 51))
                .fillColor(Color.argb(50, 231, 220, 201));

        aMap.addPolygon(polygonOption);
    }

    /*
    * 绘制停车点
    */
    public void drawParkPoint(double lat, double lng) {
        // These markers carry no object and are not kept in carMarkers, so clearMarkers leaves
        // them on the map and onMarkerClick ignores them.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lng));
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.park_mark)));
        aMap.addMarker(markerOption);


    }

    /*
    多边形绘制
     */
    public void drawPolygons(List<ParkAreaBean.OperateAreaBean> operate_area) {
        // The operating area is drawn as one polygon in the same style as the parking regions,
        // without a parking pin.
        PolygonOptions polygonOption = new PolygonOptions();
        for (ParkAreaBean.OperateAreaBean latlonBean : operate_area) {

            polygonOption.add(new LatLng(latlonBean.getLatitude(), latlonBean.getLongitude()));
        }
        polygonOption
                .strokeWidth(DensityUtil.dip2px(this, 2))
                .strokeColor(Color.argb(255, 255, 180, 51))
                .fillColor(Color.argb(50, 231, 220, 201));

        aMap.addPolygon(polygonOption);
    }

    //点击标记操作
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The login, deposit and verification gate runs before the marker type check, so a
        // signed-out tap on a parking pin still opens login. Every path returns false.
        if (checkLoginDepositVerify()) return false;
        //停车点标记没有车辆信息
        if (!(marker.getObject() instanceof CarBean)) return false;
        CarBean carBean = (CarBean) marker.getObject();
        // The answer arrives in success(CarBean), which opens the booking panel.
        mPresenter.getCarInfo(carBean.bicycle_sn);
        return false;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {//表示用户手动移动地图，不再实时刷新中心位置
        // Any touch, a tap included, stops the camera following the user's location.
        if (canMove) {
            canMove = false;
        }

    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only the center changes while following, so the user's zoom is kept; these camera moves
        // load nothing because canMove is still true.
        if (canMove) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes the booking panel; bookCarBean keeps the last car.
        llBookInfo.setVisibility(View.GONE);
        isShowBookView = false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {//退出登录
        // The session is cleared before login opens. CLEAR_TASK with NEW_TASK ends this activity
        // and the rest of the task, leaving login as the only screen.
        AppConstant.logout();
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void checkWifiSetting() {
        // Only when Wi-Fi is off is the user offered the system Wi-Fi settings screen, with a note
        // that Wi-Fi improves positioning; declining just closes the dialog.
        if (mWifiManager.isWifiEnabled()) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("开启WIFI模块会提升定位准确性");
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);

            }
        });
        builder.setNegativeButton("不了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }
}
