/*
 * Drives LoginActivity under Robolectric against the backend server started by AppTestBase,
 * reading sent codes and users straight from its state. The tests cover three cases. A first-time
 * number goes through the field checks, the countdown and registration, then lands on the deposit
 * screen. A returning number logs in to the main screen, then logs out, which clears the session
 * but keeps the stored latitude. The third case is the agreement link. Every wait on the backend
 * polls with waitUntil, because answers come back from request threads.
 */
package com.selletec.greenhouse;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.greenhouse.common.AppConstant;
import com.selletec.greenhouse.module.activity.DepositRechargeActivity;
import com.selletec.greenhouse.module.activity.LoginActivity;
import com.selletec.greenhouse.module.activity.MyWebViewActivity;
import com.selletec.greenhouse.module.eventbean.LogoutEvent;
import com.selletec.greenhouse.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void newNumberRegistersWithCountdownAndOpensDepositLoggedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView getCode = login.findViewById(R.id.tv_getCode);
        click(getCode);
        // With no phone entered, the tap is refused locally and the backend issues no code.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.codes.isEmpty());

        ((EditText) login.findViewById(R.id.edt_phone)).setText("13900000001");
        click(getCode);
        // Once the code request is answered, the button text becomes a countdown such as 重新获取(59),
        // and the button stays disabled while it runs.
        waitUntil(() -> getCode.getText().toString().matches("重新获取\\(\\d+\\)"));
        assertFalse(getCode.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edt_verificationCode)).setText(server.state.codes.get("13900000001"));
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A newly registered number is sent on to the deposit screen, logged in with the id and
        // sign the backend assigned.
        assertEquals(DepositRechargeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        State.User user = server.state.userByPhone("13900000001");
        assertTrue(AppConstant.isLogin());
        assertEquals(String.valueOf(user.id), AppConstant.getUserId());
        assertEquals(user.sign, AppConstant.getSign());
    }

    @Test
    public void knownNumberLogsInBackToMapAndLogoutKeepsLocation() {
        State.User user = registerUser("13900000002");
        // Logging out leaves the user in the backend, so this number is now a known one.
        AppConstant.logout();
        assertFalse(AppConstant.isLogin());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13900000002");
        click(login.findViewById(R.id.tv_getCode));
        waitUntil(() -> server.state.codes.containsKey("13900000002"));
        ((EditText) login.findViewById(R.id.edt_verificationCode)).setText(server.state.codes.get("13900000002"));
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Still one user, because logging in with a known number must not register it a second
        // time.
        assertEquals(1, server.state.users.size());
        assertEquals(user.sign, AppConstant.getSign());

        SPUtil.getInstance().putString("lat", "30.2741");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("13900000002", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        EventBus.getDefault().post(new LogoutEvent());
        // Posting LogoutEvent sends the main screen back to login and clears the stored phone,
        // while the latitude saved above stays.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppConstant.isLogin());
        assertEquals("", SPUtil.getInstance().getString("mobile"));
        assertEquals("30.2741", SPUtil.getInstance().getString("lat"));
    }

    @Test
    public void agreementTextOpensUserAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_aggrement));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        // The agreement tap starts exactly one activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Idles the main looper after the click so any work it posted runs before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
