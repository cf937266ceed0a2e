/*
 * Exercises MainActivity under Robolectric with the AMap view, simulated GPS fixes and dialogs,
 * against the backend server from AppTestBase. Tests change backend state directly, such as bike
 * reservations, orders and deposit and verification flags. They then check which screen the
 * activity opens by reading the next started Intent from its shadow. The helpers at the end build
 * a fresh activity for each check, tap the map with raw touch events, pick popup items and filter
 * bike markers by their CarBean tag.
 */
package com.selletec.greenhouse;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.selletec.greenhouse.module.activity.BookingUseCarActivity;
import com.selletec.greenhouse.module.activity.DepositRechargeActivity;
import com.selletec.greenhouse.module.activity.LoginActivity;
import com.selletec.greenhouse.module.activity.MyWebViewActivity;
import com.selletec.greenhouse.module.activity.PayBookCarActivity;
import com.selletec.greenhouse.module.activity.RealNameActivity;
import com.selletec.greenhouse.module.activity.ReportFaultActivity;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    @Test
    public void startShowsDrawerAndAsksForWifi() {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        // With WiFi off at start, the activity shows a dialog suggesting it be turned on, and
        // confirming it opens the system WiFi settings.
        wifi.setWifiEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_regiest_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_name).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("开启WIFI模块会提升定位准确性", text(dialog.findViewById(R.id.tv_dialog_message)));
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        wifi.setWifiEnabled(true);
        // Cleared so the null check below sees only dialogs from the second activity.
        ShadowDialog.reset();
        registerUser("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.findViewById(R.id.tv_login_regiest_btn).getVisibility());
        // Once logged in, the drawer hides the login button and shows the name and phone from the
        // backend's user record.
        assertEquals("用户0001", text(main.findViewById(R.id.tv_name)));
        assertEquals("13800000001", text(main.findViewById(R.id.tv_phone)));
    }

    @Test
    public void locationDrawsAreasAndBikesAndCameraFollowsUntilTouched() {
        grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMap map = map(main);
        // 还没有定位：刷新不移动视角
        Object camera = map.getCameraPosition();
        main.findViewById(R.id.iv_refresh).performClick();
        // With no fix yet, refresh leaves the exact same camera position object in place.
        assertSame(camera, map.getCameraPosition());
        giveFix(LAT, LON);
        waitUntil(() -> bikes(map).size() == 6 && map.getPolygons().size() == 4);
        // There are nine markers: the six bikes plus three that carry no CarBean.
        assertEquals(9, map.getMarkers().size());
        assertEquals(String.valueOf(LAT), SPUtil.getInstance().getString("lat"));
        assertEquals(String.valueOf(LON), SPUtil.getInstance().getString("lon"));
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-9);

        // The camera follows each new fix until the user touches the map.
        laterFix(30.275, 120.156);
        assertEquals(30.275, map.getCameraPosition().target.latitude, 1e-9);
        // A touch near the map's corner stops the following, so the next fix leaves the camera
        // where it was.
        tap(main, 5, 5);
        laterFix(LAT, LON);
        assertEquals(30.275, map.getCameraPosition().target.latitude, 1e-9);

        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(31.0, 121.0)));
        // Moving the camera away reloads bikes for the new spot, where none come back.
        waitUntil(() -> bikes(map).isEmpty());
        main.findViewById(R.id.iv_refresh).performClick();
        // Refresh returns to the last fix (LAT, LON from the previous laterFix) at zoom 18 and
        // loads the bikes there again.
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(18, map.getCameraPosition().zoom, 1e-6);
        waitUntil(() -> bikes(map).size() == 6);
    }

    @Test
    public void tappedBikeShowsInfoUntilMapTapOrBack() {
        readyUser("13800000002");
        grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until this activity's user-info answer has stored verify_state 1 in preferences.
        waitUntil(() -> SPUtil.getInstance().getInt("verify_state") == 1);
        AMap map = map(main);
        giveFix(LAT, LON);
        waitUntil(() -> bikes(map).size() == 6);
        Marker bike = null;
        for (Marker m : bikes(map)) {
            if (((CarBean) m.getObject()).bicycle_sn.equals("1004")) bike = m;
        }
        // Centering the camera on bike 1004 puts its marker under a tap at the map's center.
        map.moveCamera(CameraUpdateFactory.newLatLng(bike.getPosition()));
        View info = main.findViewById(R.id.ll_book_info);
        MapView mapView = main.findViewById(R.id.map);
        tap(main, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        waitUntil(() -> info.getVisibility() == View.VISIBLE);
        assertEquals("车辆编号：1004", text(main.findViewById(R.id.tv_car_number)));
        assertEquals("当前电量：100%", text(main.findViewById(R.id.tv_battery)));
        assertEquals("可行驶里程：50米", text(main.findViewById(R.id.tv_mile)));

        // A tap away from the bike hides the info panel; back does the same and leaves the
        // activity running.
        tap(main, 5, 5);
        assertEquals(View.GONE, info.getVisibility());
        tap(main, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        waitUntil(() -> info.getVisibility() == View.VISIBLE);
        main.onBackPressed();
        assertEquals(View.GONE, info.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void unfinishedOrderPromptLeadsToReservationRideOrPay() {
        State.User user = readyUser("13800000003");
        State.Bike bike = server.state.bikes.get("1001");
        bike.reservedBy = user;
        // The reservation end is in Unix seconds, ten minutes ahead.
        bike.reservedUntil = System.currentTimeMillis() / 1000 + 600;
        Intent next = confirmPrompt();
        assertEquals(BookingUseCarActivity.class.getName(), next.getComponent().getClassName());
        // An active reservation opens the booking screen as type 1, identified by bicycle number.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("1001", next.getStringExtra("bicycle_sn"));

        // The reservation is cleared so that only the order drives the prompt.
        bike.reservedBy = null;
        State.Order order = new State.Order();
        order.sn = "1700000000001";
        order.user = user;
        order.bike = bike;
        order.start = System.currentTimeMillis() / 1000;
        bike.order = order;
        server.state.orders.add(order);
        // Order states 1 and 4 both lead to the ride screen as type 2 with the order number; state
        // 2 below leads to payment.
        for (int state : new int[]{1, 4}) {
            order.state = state;
            next = confirmPrompt();
            assertEquals(BookingUseCarActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("type", 0));
            assertEquals(order.sn, next.getStringExtra("order_sn"));
        }

        order.state = 2;
        next = confirmPrompt();
        assertEquals(PayBookCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.sn, next.getStringExtra("order_sn"));
    }

    @Test
    public void servicePopupReportsFaultAfterLoginAndOpensGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), servicePick(main, R.id.tv_find_problem).getComponent().getClassName());
        Intent guide = servicePick(main, R.id.tv_use_guide);
        assertEquals(MyWebViewActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("7", guide.getStringExtra("type"));
        // Registering afterwards changes the result on the same activity, so login is checked at
        // tap time.
        registerUser("13800000004");
        assertEquals(ReportFaultActivity.class.getName(), servicePick(main, R.id.tv_find_problem).getComponent().getClassName());
    }

    @Test
    public void useCarChecksLoginThenDepositThenVerification() {
        // The argument is the expected sum of deposit_state and verify_state in preferences: 0
        // when logged out, then 1, then 2.
        assertEquals(LoginActivity.class.getName(), scanToUseCar(0).getComponent().getClassName());
        State.User user = registerUser("13800000005");
        assertEquals(DepositRechargeActivity.class.getName(), scanToUseCar(0).getComponent().getClassName());
        user.deposit_state = 1;
        assertEquals(RealNameActivity.class.getName(), scanToUseCar(1).getComponent().getClassName());
        user.verify_state = 1;
        // Camera permission is granted so the last step reaches the scanner.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(CaptureActivity.class.getName(), scanToUseCar(2).getComponent().getClassName());
    }

    private Intent scanToUseCar(int statesDone) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SPUtil sp = SPUtil.getInstance();
        // Polls until the user info stored for this fresh activity reaches the expected sum; when
        // logged out, both values read 0.
        waitUntil(() -> sp.getInt("deposit_state") + sp.getInt("verify_state") == statesDone);
        main.findViewById(R.id.ll_scan_use_car).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // a late answer to this screen must not overwrite the state the next step waits for
        controller.pause().stop().destroy();
        return next;
    }

    private Intent confirmPrompt() {
        // Reset so the wait below ends only on the dialog this activity shows.
        ShadowDialog.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你有未完成的订单", text(dialog.findViewById(R.id.tv_dialog_message)));
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static Intent servicePick(MainActivity main, int item) {
        main.findViewById(R.id.iv_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Picking an item must dismiss the popup as well as start its screen.
        popup.getContentView().findViewById(item).performClick();
        assertFalse(popup.isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    private static void laterFix(double lat, double lon) {
        // Advances the main looper's clock by three seconds before giving the fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        giveFix(lat, lon);
    }

    private static AMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.map)).getMap();
    }

    private static List<Marker> bikes(AMap map) {
        List<Marker> bikes = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            // Bike markers are the ones whose object is a CarBean; any other marker carries
            // something else or nothing.
            if (m.getObject() instanceof CarBean) bikes.add(m);
        }
        return bikes;
    }

    private static void tap(MainActivity main, float x, float y) {
        View mapView = main.findViewById(R.id.map);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap; idling afterwards lets the
        // map's handlers run.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
