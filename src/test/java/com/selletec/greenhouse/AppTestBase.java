package com.selletec.greenhouse;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.support.v4.content.FileProvider;

import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.common.ApiServiceManager;
import com.selletec.greenhouse.common.AppConstant;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CodeBean;
import com.selletec.greenhouse.module.model.bean.RegiestBean;
import com.selletec.greenhouse.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import greenhouse.server.BackendServer;
import greenhouse.server.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in for each test and gives the helpers the tests share: waiting for
 * answers, a location fix and a user made through the app's own register call.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final double LAT = 30.2741, LON = 120.1551;
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(8080);
        // SPUtil's singleton would keep the previous test's preferences (and session)
        Field prefs = SPUtil.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // a fresh HTTP client, so no pooled connection of the previous test's server is reused
        Field api = ApiServiceManager.class.getDeclaredField("instance");
        api.setAccessible(true);
        api.set(null, null);
    }

    /** FileProvider keeps the roots of the first test's data dir: drop them. */
    @Before
    public void dropFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        // runs butterknife's static re-enable left queued, or the next test's clicks are dropped
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while the request threads work. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers arrive when nothing visible is awaited. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Grants location and gives a GPS fix as the host would. */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void giveFix(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a phone through the app's UserModel and keeps the session as the app does. */
    protected State.User registerUser(String phone) {
        UserModel model = new UserModel();
        AtomicReference<Object> answer = new AtomicReference<>();
        model.getCode(phone, new Callback<>(answer));
        waitUntil(() -> answer.get() != null);
        answer.set(null);
        model.register(phone, server.state.codes.get(phone), new Callback<>(answer));
        waitUntil(() -> answer.get() != null);
        AppConstant.saveUser((RegiestBean) answer.get());
        return server.state.userByPhone(phone);
    }

    /** A registered user whose deposit and verification the test set done in the backend's state. */
    protected State.User readyUser(String phone) {
        State.User user = registerUser(phone);
        user.deposit_state = 1;
        user.verify_state = 1;
        user.real_name = "张三";
        user.id_card = "330102199001011234";
        return user;
    }

    public static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static class Callback<T> implements DataCallback<T> {
        private final AtomicReference<Object> answer;

        public Callback(AtomicReference<Object> answer) {
            this.answer = answer;
        }

        @Override
        public void onSuccess(T data) {
            answer.set(data);
        }

        @Override
        public void onFailure(String errorMsg) {
            throw new AssertionError(errorMsg);
        }
    }
}
