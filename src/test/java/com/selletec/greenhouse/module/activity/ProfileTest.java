/*
 * Covers account screens: real-name verification and the review screen after it, user info with
 * avatar upload and nickname editing, phone number change, settings, and invite sharing. Settings
 * covers the update download and install, the about page and logout. Each test acts on views, then
 * checks both what the screen did (toast, started intent, finishing) and the server's State.User
 * fields. Started intents are passed to buildActivity to open the next screen, and results are
 * returned by hand with receiveResult.
 */
package com.selletec.greenhouse.module.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.MainActivity;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.common.AppConstant;
import com.selletec.greenhouse.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    @Test
    public void realNameVerifiesThenReviewScreenGoesToMap() {
        State.User user = registerUser("13800000019");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) realName.findViewById(R.id.edt_real_name)).setText("张三");
        // Commit stays disabled while only the name is filled.
        assertFalse(realName.findViewById(R.id.tv_certification).isEnabled());
        ((EditText) realName.findViewById(R.id.edt_id_card)).setText("33010219900101123X");
        realName.findViewById(R.id.tv_certification).performClick();
        waitUntil(realName::isFinishing);
        // Verification sets verify_state to 1, stores the id card and opens RegiestFinishActivity.
        assertEquals(1, user.verify_state);
        assertEquals("33010219900101123X", user.id_card);
        Intent next = shadowOf(realName).getNextStartedActivity();
        assertEquals(RegiestFinishActivity.class.getName(), next.getComponent().getClassName());

        RegiestFinishActivity review = Robolectric.buildActivity(RegiestFinishActivity.class, next).setup().get();
        // Skipping the review finishes it and opens the map.
        review.findViewById(R.id.tv_skip).performClick();
        assertTrue(review.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userInfoUploadsAvatarAndEditsNickname() throws Exception {
        State.User user = readyUser("13800000020");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting until SPUtil holds verify_state 1 ties the following steps to the loaded user
        // data.
        waitUntil(() -> SPUtil.getInstance().getInt("verify_state") == 1);
        main.findViewById(R.id.iv_icon).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        // For 13800000020 the nickname reads 用户0020, and the verified name 张三 shows as 已认证.
        assertEquals("用户0020", text(info, R.id.tv_nickname));
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("已认证", text(info, R.id.tv_approve));

        // With CAMERA granted, tapping the head starts ACTION_IMAGE_CAPTURE directly.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.iv_head).performClick();
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The result comes back with no intent, so the picture is put in temp.jpg in external
        // storage first.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload keeps the file under an upload/ path on the server, sets the user's avatar to
        // that path and saves it in SPUtil as avatar.
        assertTrue(user.avatar.startsWith("upload/"));
        assertTrue(server.state.files.get(user.avatar).length > 0);
        assertEquals(user.avatar, SPUtil.getInstance().getString("avatar"));

        idle();
        info.findViewById(R.id.ll_nick_name).performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        EditNameActivity editName = Robolectric.buildActivity(EditNameActivity.class, edit).setup().get();
        assertEquals("用户0020", ((EditText) editName.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) editName.findViewById(R.id.edt_name)).setText(" 绿行者 ");
        editName.titleBar.getRightText().performClick();
        waitUntil(editName::isFinishing);
        assertEquals("绿行者", user.nickname);
        // The editor's result code and intent are handed back by hand so UserInfoActivity updates
        // the nickname row.
        shadowOf(info).receiveResult(edit, shadowOf(editName).getResultCode(), shadowOf(editName).getResultIntent());
        assertEquals("绿行者", text(info, R.id.tv_nickname));
    }

    @Test
    public void phoneChangeNeedsCodeToNewNumberAndMatchingRealName() {
        State.User user = readyUser("13800000021");
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        assertEquals("13800000021", text(phone, R.id.tv_phone));
        phone.findViewById(R.id.tv_change_phone).performClick();
        Intent next = shadowOf(phone).getNextStartedActivity();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next).setup().get();
        ((EditText) change.findViewById(R.id.edt_phone)).setText("13900000021");
        change.findViewById(R.id.tv_getCode).performClick();
        // The code button turning disabled marks that a code was sent; the code is then read from
        // the server's codes for the new number.
        waitUntil(() -> !change.findViewById(R.id.tv_getCode).isEnabled());
        String code = server.state.codes.get("13900000021");
        ((EditText) change.findViewById(R.id.edt_verificationCode)).setText(code);
        ((EditText) change.findViewById(R.id.edt_real_name)).setText("李四");
        ((EditText) change.findViewById(R.id.edt_id_card)).setText(user.id_card);
        assertTrue(change.findViewById(R.id.tv_change).isEnabled());
        change.findViewById(R.id.tv_change).performClick();
        waitUntil(() -> "姓名或身份证号与实名信息不符".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000021", user.mobile);

        idle();
        ((EditText) change.findViewById(R.id.edt_real_name)).setText("张三");
        change.findViewById(R.id.tv_change).performClick();
        waitUntil(change::isFinishing);
        assertEquals("13900000021", user.mobile);
    }

    @Test
    public void settingsUpdateDownloadsAndInstallsAboutAndLogout() {
        State.User user = readyUser("13800000022");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.ll_setting).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();

        setting.findViewById(R.id.ll_check_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The check reports version 1.1.0. Accepting it shows a ProgressDialog that reaches 100
        // and closes, leaving a 64 KiB greenhouse_2.apk in the files directory and an ACTION_VIEW
        // intent with the APK MIME type.
        assertEquals("发现新版本 1.1.0", text(update, R.id.tv_dialog_title));
        update.findViewById(R.id.tv_dialog_positive).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(64 * 1024, new File(setting.getFilesDir(), "greenhouse_2.apk").length());

        idle();
        setting.findViewById(R.id.ll_about).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The About page fills its contact lines asynchronously.
        waitUntil(() -> "0571-88888888".equals(text(aboutPage, R.id.tv_phone)));
        assertEquals("400-800-8888", text(aboutPage, R.id.tv_hotline));
        assertEquals("service@greenhouse.example.com", text(aboutPage, R.id.tv_email));

        idle();
        setting.findViewById(R.id.tv_logout).performClick();
        // Logout finishes settings and starts LoginActivity with CLEAR_TASK. It also clears the
        // local login state, and the server-side sign becomes null.
        waitUntil(setting::isFinishing);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(AppConstant.isLogin());
        assertEquals(null, user.sign);
    }

    @Test
    public void inviteSharesToQqWechatWeiboMoments() {
        registerUser("13800000023");
        // The controller is kept so the intent the Weibo share starts can be fed back through
        // newIntent.
        ActivityController<InviteFriendsActivity> c = Robolectric.buildActivity(InviteFriendsActivity.class).setup();
        InviteFriendsActivity invite = c.get();
        invite.findViewById(R.id.tv_qq).performClick();
        // QQ and WeChat are not installed, so those taps only toast.
        assertEquals("分享失败：未安装QQ", ShadowToast.getTextOfLatestToast());
        idle();
        invite.findViewById(R.id.tv_weixin).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        idle();
        invite.findViewById(R.id.tv_weibo).performClick();
        Intent result = shadowOf(invite).getNextStartedActivity();
        c.newIntent(result);
        // The returned intent, delivered as a new intent, yields the plain failure toast.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        idle();
        invite.findViewById(R.id.tv_pengyouquan).performClick();
        // Moments also needs WeChat, giving the fourth toast.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
