/*
 * Exercises the ride flow from the map through reservation, unlocking, riding and return, checking
 * each step against the test server's bike and order state. Screens are built one at a time with
 * Robolectric. The helper next waits for the intent that a screen starts and hands it on to the
 * following screen. The helpers located, unlock, marker and qrFrame supply a location fix, an open
 * order, a map-marker lookup and a camera frame. Countdown and ride-clock checks move the main
 * looper's clock on by a few seconds to see the displayed text change or hold.
 */
package com.selletec.greenhouse.module.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.MainActivity;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseApplication;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.OpenLockBean;
import com.selletec.greenhouse.utils.SPUtil;
import com.selletec.greenhouse.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import greenhouse.server.State;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RideFlowTest extends AppTestBase {
    /**
     * Matches a countdown with 14 or 15 whole minutes left, as from a 15-minute hold shortly after
     * it starts; for example 剩余时间：14:57 matches and 13:59 does not.
     */
    private static final String COUNTDOWN = "剩余时间：1[45]:\\d\\d";

    @Test
    public void reserveShownBikeThenCancel() {
        State.User user = readyUser("13800000051");
        grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fix is given only after setup; the test then waits for the bike marker and the
        // stored deposit state before it clicks the marker.
        giveFix(LAT, LON);
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        waitUntil(() -> marker(map, "1001") != null && SPUtil.getInstance().getInt("deposit_state") == 1);
        main.onMarkerClick(marker(map, "1001"));
        waitUntil(() -> main.findViewById(R.id.ll_book_info).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_use_car).performClick();
        // The reservation is made on this tap: the started booking intent carries the bike number,
        // and the server already lists this user as the reserver.
        Intent booking = next(main, BookingUseCarActivity.class);
        assertEquals("1001", booking.getStringExtra("bicycle_sn"));
        assertSame(user, server.state.bikes.get("1001").reservedBy);

        BookingUseCarActivity screen = Robolectric.buildActivity(BookingUseCarActivity.class, booking).setup().get();
        AMap routeMap = ((MapView) screen.findViewById(R.id.map)).getMap();
        // Both the countdown text and a walking-route polyline must appear before the clock is
        // moved on.
        waitUntil(() -> text(screen, R.id.tv_remain_time).matches(COUNTDOWN) && !routeMap.getPolylines().isEmpty());
        String shown = text(screen, R.id.tv_remain_time);
        // Advancing the main looper by three seconds must change the countdown while it still
        // matches the pattern.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(text(screen, R.id.tv_remain_time).matches(COUNTDOWN) && !shown.equals(text(screen, R.id.tv_remain_time)));
        screen.findViewById(R.id.tv_cancle_book).performClick();
        waitUntil(screen::isFinishing);
        // Cancelling finishes the screen and clears the reservation on the server.
        assertNull(server.state.bikes.get("1001").reservedBy);
    }

    @Test
    public void unlockFromReservationStopsCountdown() {
        State.User user = readyUser("13800000052");
        State.Bike bike = server.state.bikes.get("1002");
        bike.reservedBy = user;
        // reservedUntil is in epoch seconds: now plus 900 s, a 15-minute hold that COUNTDOWN
        // expects.
        bike.reservedUntil = System.currentTimeMillis() / 1000 + 15 * 60;
        // 预约页先于第一次定位打开：不崩溃（没有起点，不画步行路线）
        grantLocation();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Errors that RxJava routes to its global handler are stored in crash, so a failure during
        // the start without a fix shows up in the assert after the countdown appears; reset
        // restores the default handler.
        RxJavaPlugins.setErrorHandler(crash::set);
        ActivityController<BookingUseCarActivity> controller = Robolectric.buildActivity(BookingUseCarActivity.class,
                new Intent(app(), BookingUseCarActivity.class).putExtra("bicycle_sn", "1002").putExtra("type", 1)).setup();
        BookingUseCarActivity screen = controller.get();
        waitUntil(() -> text(screen, R.id.tv_remain_time).matches(COUNTDOWN));
        RxJavaPlugins.reset();
        assertNull(crash.get());
        // Only now is a location fixed, before the unlock is requested.
        located();
        screen.findViewById(R.id.tv_look_car).performClick();
        // The look-car button asks for confirmation, and its positive button leads to the
        // unlocking screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        LockingActivity locking = Robolectric.buildActivity(LockingActivity.class, next(screen, LockingActivity.class)).setup().get();
        // The locking screen opens an order on the server, then starts the ride screen with type 2
        // and that order's number.
        waitUntil(() -> bike.order != null);
        Intent ride = next(locking, BookingUseCarActivity.class);
        assertEquals(2, ride.getIntExtra("type", 0));
        assertEquals(bike.order.sn, ride.getStringExtra("order_sn"));

        // The same screen instance receives the ride intent and switches from countdown to a fee
        // that still reads 1.00 three seconds later, while the cancel button becomes temporary
        // parking.
        controller.newIntent(ride);
        waitUntil(() -> text(screen, R.id.tv_remain_time).equals("当前费用：1.00元"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("当前费用：1.00元", text(screen, R.id.tv_remain_time));
        assertEquals("临时停车", text(screen, R.id.tv_cancle_book));
    }

    @Test
    public void scanOpensBikeInfoThenUnlock() throws Exception {
        readyUser("13800000053");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SPUtil.getInstance().getInt("deposit_state") == 1);
        main.findViewById(R.id.ll_scan_use_car).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // The preview camera is read from CaptureActivity's private field camera so that its
        // preview size can shape the fake frame.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // One preview frame holding the QR code of a link with machineNO=1001 is enough for the
        // scanner to finish with a result.
        shadowOf(camera).invokePreviewCallback(qrFrame("http://host/bike?machineNO=1001", size.width, size.height));
        waitUntil(capture::isFinishing);
        // The capture screen's result code and intent are delivered to main by hand; main then
        // starts the bike-info screen.
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class, next(main, CarInfoActivity.class)).setup().get();
        waitUntil(() -> text(info, R.id.tv_car_number).equals("车辆编号：1001"));
        info.findViewById(R.id.tv_sure).performClick();
        Intent lock = next(info, LockingActivity.class);
        assertEquals("1001", lock.getStringExtra("bicycle_sn"));
        // Pending main-looper work runs before the cancel click, and cancel then finishes the info
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.tv_cancle).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void typedCodeWithTorchOpensBikeInfo() {
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        // Registering camera 0 gives the flashlight button a camera to switch; after the click the
        // torch is on and the label offers to turn it off.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        InputDeviceCodeActivity input = Robolectric.buildActivity(InputDeviceCodeActivity.class).setup().get();
        input.findViewById(R.id.iv_open_flashlight).performClick();
        assertEquals("关闭手电筒", text(input, R.id.iv_open_tip));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) input.findViewById(R.id.edt_code)).setText(" 1003 ");
        input.findViewById(R.id.tv_sure).performClick();
        assertEquals("1003", next(input, CarInfoActivity.class).getStringExtra("bicycle_sn"));
    }

    @Test
    public void rideShowsTimeAndFeePausesResumesAndReturnsWithMoveFee() {
        State.User user = readyUser("13800000054");
        located();
        // The order is opened through the model directly, skipping the unlock screens.
        String orderSn = unlock("1004");
        State.Order order = server.state.orders.get(0);
        // Moves the order start back 4510 s (75 min 10 s), so the ride clock reads 01:15:0x and
        // the fee shows 3.00.
        order.start -= 75 * 60 + 10;
        BookingUseCarActivity ride = Robolectric.buildActivity(BookingUseCarActivity.class, new Intent(app(), BookingUseCarActivity.class)
                .putExtra("type", 2).putExtra("bicycle_sn", "1004").putExtra("order_sn", orderSn)).setup().get();
        waitUntil(() -> text(ride, R.id.tv_remain_time).equals("当前费用：3.00元") && text(ride, R.id.tv_use_time).startsWith("01:15:0"));

        // The first tap pauses the ride (order state 4, button 继续用车); the second resumes it (state
        // 1, button 临时停车).
        ride.findViewById(R.id.tv_cancle_book).performClick();
        waitUntil(() -> order.state == 4 && text(ride, R.id.tv_cancle_book).equals("继续用车"));
        ride.findViewById(R.id.tv_cancle_book).performClick();
        waitUntil(() -> order.state == 1 && text(ride, R.id.tv_cancle_book).equals("临时停车"));

        // The return is flagged as outside the valid area, so a dialog announces a 5.00 move fee;
        // confirming closes the order (state 2), records moveAmount 5 and opens payment for the
        // same order.
        ride.findViewById(R.id.tv_look_car).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("检测到您在有效范围外还车，系统将收取5.00元移车费用", text(dialog.findViewById(R.id.tv_dialog_title)));
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        Intent pay = next(ride, PayBookCarActivity.class);
        assertEquals(orderSn, pay.getStringExtra("order_sn"));
        assertTrue(ride.isFinishing());
        assertEquals(2, order.state);
        assertEquals(5.0, order.moveAmount, 0);
    }

    @Test
    public void formatTimeAndRideClock() {
        // The screen is built with order_sn none only so that its formatting and clock methods can
        // be called.
        BookingUseCarActivity screen = Robolectric.buildActivity(BookingUseCarActivity.class, new Intent(app(), BookingUseCarActivity.class)
                .putExtra("type", 2).putExtra("bicycle_sn", "1001").putExtra("order_sn", "none")).setup().get();
        // formatTime takes milliseconds, drops anything below a second and prints minutes:seconds
        // with no cap on minutes: 125000 ms is 125 s, giving 02:05, and 6000000 ms gives 100:00.
        assertEquals("00:00", screen.formatTime(999));
        assertEquals("00:09", screen.formatTime(9000));
        assertEquals("02:05", screen.formatTime(125000));
        assertEquals("10:10", screen.formatTime(610000));
        assertEquals("100:00", screen.formatTime(6000000));
        // Each case pairs use_time with the expected clock: the value is read as minutes (605
        // shows as 10:05 in hours and minutes), and the wait lets the clock reach one second past
        // it.
        for (String[] c : new String[][]{{"9", "00:09:01"}, {"60", "01:00:01"}, {"605", "10:05:01"}}) {
            CarBean bean = new CarBean();
            bean.use_time = Integer.parseInt(c[0]);
            bean.order_state = 1;
            screen.usingSuccess(bean);
            waitUntil(() -> text(screen, R.id.tv_use_time).equals(c[1]));
        }
    }

    /**
     * Opens an order through UserModel at the test coordinates, longitude before latitude, and
     * waits for the callback to store its answer, then returns that answer's order number.
     */
    private String unlock(String sn) {
        AtomicReference<Object> answer = new AtomicReference<>();
        new UserModel().openLock(sn, "" + LON, "" + LAT, new Callback<>(answer));
        waitUntil(() -> answer.get() != null);
        return ((OpenLockBean) answer.get()).order_sn;
    }

    /**
     * Starts location in the application, gives a fix and waits until the latitude has been saved
     * to SPUtil.
     */
    private static void located() {
        grantLocation();
        BaseApplication.getInstance().statLocation();
        giveFix(LAT, LON);
        waitUntil(() -> !SPUtil.getInstance().getString("lat").isEmpty());
    }

    /**
     * Finds the marker whose tag is the CarBean with this bike number, or returns null while that
     * marker is not on the map yet.
     */
    private static Marker marker(AMap map, String sn) {
        for (Marker m : map.getMarkers()) {
            if (m.getObject() instanceof CarBean && sn.equals(((CarBean) m.getObject()).bicycle_sn)) {
                return m;
            }
        }
        return null;
    }

    /** Waits (advancing the clock for delayed starts) for the next screen and checks which it is. */
    private static Intent next(Activity from, Class<?> expected) {
        waitUntil(() -> {
            // Each poll runs 100 ms of main-looper time so that a start posted with a delay is
            // reached; peek leaves the intent queued, and getNextStartedActivity then removes it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds a 4:2:0-sized preview buffer, a luma plane of width×height followed by half as many
     * chroma bytes left at zero, with the QR code in the top-left square whose side is the shorter
     * dimension; for example 640×480 gives a 480×480 code in a 460800-byte frame.
     */
    private static byte[] qrFrame(String content, int width, int height) throws Exception {
        int side = Math.min(width, height);
        BitMatrix qr = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dark modules become luma 0 and every other pixel 255, so everything outside the
                // square is white.
                frame[y * width + x] = (byte) (x < side && y < side && qr.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }
}
