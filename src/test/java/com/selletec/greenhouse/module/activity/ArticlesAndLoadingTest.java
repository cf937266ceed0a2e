/*
 * Drives two screens under Robolectric. MyWebViewActivity shows a fixed title for each article
 * type extra and loads HTML content headed by that title. UserInfoActivity's avatar upload must
 * show a CustomLoadDialog while the request runs and close it when the answer arrives. The upload
 * test writes a JPEG where the camera result is expected, then invalidates the user's sign so the
 * request is refused.
 */
package com.selletec.greenhouse.module.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;

import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.widget.dialog.CustomLoadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticlesAndLoadingTest extends AppTestBase {

    @Test
    public void articlesShowTheirTitleAndContent() {
        // Each pair is the type extra, sent as a string, and the title it must show; the loaded
        // HTML must then begin with that title inside an h3.
        String[][] articles = {{"1", "用户协议"}, {"3", "充值协议"}, {"5", "优惠券使用规则"}, {"6", "退款说明"}, {"7", "用户指南"}};
        for (String[] article : articles) {
            MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class,
                    new Intent(app(), MyWebViewActivity.class).putExtra("type", article[0])).setup().get();
            assertEquals(article[1], web.titleBar.getMidText().getText().toString());
            ShadowWebView webView = shadowOf((WebView) web.findViewById(R.id.webView));
            waitUntil(() -> webView.getLastLoadDataWithBaseURL() != null);
            assertTrue(webView.getLastLoadDataWithBaseURL().data.startsWith("<h3>" + article[1] + "</h3><p>"));
        }
    }

    @Test
    public void loadingDialogShowsWhileUploadingAndHidesOnAnswer() throws Exception {
        State.User user = registerUser("13800000051");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.iv_head).performClick();
        // The result below carries no intent, so the picture is put at temp.jpg in external
        // storage beforehand.
        File photo = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An invalid sign makes the upload answer with the login-required message, so the dialog
        // is checked to close on an error answer while the screen stays open.
        user.sign = "expired";
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomLoadDialog);
        assertTrue(dialog.isShowing());
        waitUntil(() -> !dialog.isShowing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }
}
