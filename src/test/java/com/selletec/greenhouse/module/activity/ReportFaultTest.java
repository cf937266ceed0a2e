/*
 * Drives the fault-report screen end to end with Robolectric and checks what the test server
 * records. One test fills the bike number twice, first by scan and then from the manual-entry
 * screen, picks a fault type, takes a photo from a JPEG written beforehand and submits. The other
 * test submits too early on purpose and checks which toast blocks each attempt. Both tests wait
 * for the six fault types to load before touching the list, and they share the submit and
 * writeJpeg helpers.
 */
package com.selletec.greenhouse.module.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import greenhouse.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportFaultTest extends AppTestBase {

    @Test
    public void reportWithTypeScannedAndTypedNumberPhotoAndText() throws Exception {
        registerUser("13800000031");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ReportFaultActivity> controller = Robolectric.buildActivity(ReportFaultActivity.class).setup();
        ReportFaultActivity report = controller.get();
        RecyclerView types = report.findViewById(R.id.recy_cb);
        // The type list fills asynchronously from the server, so clicking before all six rows
        // exist could find no view holder at position 1.
        waitUntil(() -> types.getAdapter().getItemCount() == 6);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        // 扫码按钮打开扫码页，扫出的链接填入编号
        report.findViewById(R.id.iv_scan).performClick();
        // The scan button must have started CaptureActivity for a result; that result is fed back
        // by hand with a link whose machineNO query value, 1003, becomes the bike number.
        ShadowActivity.IntentForResult scan = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(report).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "http://host/bike?machineNO=1003"));
        EditText number = report.findViewById(R.id.edt_car_number);
        assertEquals("1003", number.getText().toString());

        // 手动输入编号页（from=1）回到上报页
        InputDeviceCodeActivity input = Robolectric.buildActivity(InputDeviceCodeActivity.class,
                new Intent(app(), InputDeviceCodeActivity.class).putExtra("from", 1)).setup().get();
        ((EditText) input.findViewById(R.id.edt_code)).setText("1002");
        // With from=1 the manual-entry screen sends its code back to the report screen as a new
        // intent rather than a result, so newIntent delivers it and 1002 replaces the scanned
        // 1003.
        input.findViewById(R.id.tv_sure).performClick();
        controller.newIntent(shadowOf(input).getNextStartedActivity());
        assertEquals("1002", number.getText().toString());

        idle();
        report.findViewById(R.id.iv_carame).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.requestCode);
        // The picture is written to temp.jpg in external storage before the camera result arrives,
        // because that result carries no data (null) and the screen still ends up showing a
        // non-null bitmap.
        writeJpeg(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertNotNull(((BitmapDrawable) ((ImageView) report.findViewById(R.id.iv_carame)).getDrawable()).getBitmap());

        ((EditText) report.findViewById(R.id.edt_content)).setText("刹车失灵");
        // The counter shows the typed length over 100: 刹车失灵 is four characters, so it reads 4/100.
        assertEquals("4/100", ((TextView) report.findViewById(R.id.tv_number)).getText().toString());

        idle();
        report.findViewById(R.id.tv_submit).performClick();
        // Submission is asynchronous; the screen finishing marks success, after which the toast
        // and the server's single fault are checked.
        waitUntil(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state.faults.size());
        State.Fault fault = server.state.faults.get(0);
        assertEquals("1002", fault.bikeSn);
        assertEquals("刹车失灵", fault.content);
        // The stored type is the name of the second seeded fault type, which matches the row at
        // adapter position 1 clicked earlier.
        assertEquals(server.state.seed.getAsJsonArray("fault_types").get(1).getAsJsonObject()
                .get("fault_type_name").getAsString(), fault.types);
        // fault.image keys a non-empty uploaded file in the server state.
        assertTrue(server.state.files.get(fault.image).length > 0);
    }

    @Test
    public void submitChecksNumberThenTypeThenPhoto() {
        registerUser("13800000032");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ReportFaultActivity report = Robolectric.buildActivity(ReportFaultActivity.class).setup().get();
        RecyclerView types = report.findViewById(R.id.recy_cb);
        waitUntil(() -> types.getAdapter().getItemCount() == 6);
        EditText number = report.findViewById(R.id.edt_car_number);

        // 链接里没有 machineNO 时编号为空
        report.findViewById(R.id.iv_scan).performClick();
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "http://host/bike?sn=1003"));
        // The link carries sn instead of machineNO, so the number field is left empty.
        assertEquals("", number.getText().toString());
        submit(report, "故障车编号不能为空");

        number.setText("1001");
        submit(report, "请选择至少一个故障类型");
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        submit(report, "请上传周围环境图片");
        settle();
        assertTrue(server.state.faults.isEmpty());
        assertFalse(report.isFinishing());
    }

    /**
     * Runs idle() and clicks submit, then asserts that the latest toast is the expected validation
     * message.
     */
    private static void submit(ReportFaultActivity report, String toast) {
        idle();
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Creates the parent folder if needed and saves a 40×30 single-colour bitmap as a JPEG at
     * quality 90, enough for the screen to decode a non-null bitmap.
     */
    private static void writeJpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff67d12a);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
