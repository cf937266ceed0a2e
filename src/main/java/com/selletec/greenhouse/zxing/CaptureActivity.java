/*
 * Scans a code from the camera preview. The camera is opened in onResume and released in onPause,
 * and the preview starts once both the camera and the surface exist, whichever comes first. A
 * preview frame goes to a single background thread only when no other frame is being decoded. The
 * result comes back on the UI thread, where the first non-null text triggers the optional beep and
 * vibration, sets RESULT_OK and finishes. The flashlight is switched through the same camera's
 * parameters.
 */
package com.selletec.greenhouse.zxing;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.activity.InputDeviceCodeActivity;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.zxing.bean.ZxingConfig;
import com.selletec.greenhouse.zxing.decode.FrameDecoder;
import com.selletec.greenhouse.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码页面：后置相机预览，逐帧在后台线程解析，解析到内容后按配置响铃、震动，
 * 以 RESULT_OK 返回，内容放在 "codedContent"。
 * "from" 原样传给手动输入编号页面（0 车辆信息，1 上报故障）。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private ZxingConfig config;
    private int from;
    private SurfaceView surfaceView;
    private ImageView ivFlashlight;
    private TextView tvFlashlight;

    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private boolean hasSurface;
    private boolean flashLightOn;

    private FrameDecoder decoder;
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    /*正在解析一帧时，新的帧直接丢掉*/
    private volatile boolean decoding;
    private boolean handled;
    private ToneGenerator toneGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // A missing config falls back to ZxingConfig defaults, so later config calls never see
        // null.
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }
        // from defaults to 0 and is used only when forwarding to the manual input page.
        from = getIntent().getIntExtra("from", 0);
        // The decoder is created once, with the bar-code flag taken from config.
        decoder = new FrameDecoder(config.isDecodeBarCode());

        surfaceView = findViewById(R.id.preview_view);
        surfaceView.getHolder().addCallback(this);
        ViewfinderView viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setColors(ContextCompat.getColor(this, config.getReactColor()),
                ContextCompat.getColor(this, config.getScanLineColor()));
        ivFlashlight = findViewById(R.id.iv_flashlight);
        tvFlashlight = findViewById(R.id.tv_flashlight);

        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        // This replaces the title bar's default finish. Closing sets no result, so the caller sees
        // RESULT_CANCELED.
        titleBar.setLeftImageOnClickListener(v -> finish());
        findViewById(R.id.ll_flashlight).setOnClickListener(v -> switchFlashLight());
        findViewById(R.id.ll_input).setOnClickListener(v -> {
            // 手动输入编号，由输入页面直接进入车辆信息或上报故障，扫码页面不再返回结果
            startActivity(new Intent(this, InputDeviceCodeActivity.class).putExtra("from", from));
            // finish is called without setResult, so any caller waiting on this page gets
            // RESULT_CANCELED.
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with closeCamera in onPause, so the camera is held only while the page is in the
        // foreground.
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops the decode thread and drops any queued frame.
        decodeExecutor.shutdownNow();
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        super.onDestroy();
    }

    private void openCamera() {
        if (camera != null) {
            // Guards against opening a second time while the camera is still held.
            return;
        }
        try {
            // Camera.open returns the first back-facing camera, or null if there is none. A camera
            // that is busy or not permitted throws, and this is mapped to null.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, R.string.capture_camera_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the device lists it; otherwise the default focus mode
        // stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The size is read back after setParameters and cached, because the frame data passed to
        // onPreviewFrame comes in this size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // This rotates only the on-screen preview for portrait; the frame data handed to the
        // decoder stays in sensor orientation.
        camera.setDisplayOrientation(90);
        // Registered here and cleared in closeCamera, so frames stop before the camera is
        // released.
        camera.setPreviewCallback(this);
        // If the surface is not ready yet, surfaceCreated starts the preview instead.
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // If the surface cannot be used, the IOException is only logged and no preview
            // appears.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera == null) {
            return;
        }
        // The callback is removed first, so no frame reaches onPreviewFrame after release.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        // Releasing the camera turns the torch off, so the flag and the icon are reset to match.
        flashLightOn = false;
        showFlashLightState();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Records that the surface is ready, so openCamera can start the preview if the camera
        // opens later.
        hasSurface = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is reset; the camera itself is released in onPause.
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Frames that arrive while a decode is running, or after a result, are dropped rather than
        // queued, so the executor works on at most one frame at a time.
        if (decoding || handled) {
            return;
        }
        decoding = true;
        // The size is copied into finals because the lambda runs later on the decode thread.
        final int width = previewWidth;
        final int height = previewHeight;
        decodeExecutor.execute(() -> {
            String text = decoder.decode(data, width, height);
            runOnUiThread(() -> {
                // decoding is cleared only after the result is back on the UI thread, so the next
                // frame is taken only after this one has been handled.
                decoding = false;
                // null means nothing was found in this frame, and a later frame is tried.
                if (text != null) {
                    handleResult(text);
                }
            });
        });
    }

    private void handleResult(String text) {
        // handled makes the result one-shot, even if a late decode finishes after the first
        // result.
        if (handled || isFinishing()) {
            return;
        }
        handled = true;
        if (config.isPlayBeep()) {
            try {
                if (toneGenerator == null) {
                    // The tone generator is created on first use at volume 80 of 100 and released
                    // in onDestroy.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                // A failure to create or play the tone is only logged; the result is still
                // returned.
                e.printStackTrace();
            }
        }
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Vibrates once for 200 ms.
                vibrator.vibrate(200);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        finish();
    }

    /**
     * 扫码时相机被本页面占用，所以手电筒通过相机参数开关
     */
    private void switchFlashLight() {
        // With no open camera, for example when opening failed, the tap does nothing.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashLightOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            // The flag flips only after setParameters succeeds. On failure it keeps its old value,
            // and the icon is refreshed from it.
            flashLightOn = !flashLightOn;
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.capture_flash_error, Toast.LENGTH_SHORT).show();
        }
        showFlashLightState();
    }

    private void showFlashLightState() {
        ivFlashlight.setImageResource(flashLightOn ? R.mipmap.light02 : R.mipmap.light01);
        tvFlashlight.setText(flashLightOn ? R.string.close_flight : R.string.open_flight);
    }
}
