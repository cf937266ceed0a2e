/*
 * Keeps one app-wide flashlight switch. On API 23+ it sets torch mode on the first listed camera
 * through CameraManager, which init must set up first. On older versions it opens the camera
 * itself and runs a preview on a detached texture with torch mode on. flashLightOn changes only
 * after the platform calls succeed, because any exception skips the assignment and leaves the
 * state as it was.
 */
package com.selletec.greenhouse.utils.flashlight;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * 手电筒：API 23 起用 CameraManager.setTorchMode，之前用 Camera 的 FLASH_MODE_TORCH。
 * 打开失败（没有相机或闪光灯、相机被占用）时状态不变。
 */
public class FlashLightManager {

    private static FlashLightManager instance;

    private CameraManager cameraManager;
    /*API 23 以下开灯时占用的相机*/
    private Camera camera;
    private boolean flashLightOn;

    public static synchronized FlashLightManager getInstance() {
        if (instance == null) {
            instance = new FlashLightManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The application context is stored, so the manager does not hold the caller's
            // activity.
            cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        }
    }

    public boolean getFlashLightState() {
        return flashLightOn;
    }

    public void startFlashLight(boolean on) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] ids = cameraManager.getCameraIdList();
                // With no cameras the call returns early, and flashLightOn stays as it was.
                if (ids.length == 0) {
                    return;
                }
                cameraManager.setTorchMode(ids[0], on);
            } else if (on) {
                if (camera == null) {
                    // The camera is opened only once and kept while the light is on. If another
                    // user holds it, open throws and the catch leaves the state unchanged.
                    camera = Camera.open();
                }
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // The preview needs a target, so an unattached SurfaceTexture is supplied; torch
                // mode takes effect once the preview starts.
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.startPreview();
            } else if (camera != null) {
                camera.stopPreview();
                camera.release();
                // Releasing and nulling the camera frees it for other code and lets the next
                // switch-on open it again.
                camera = null;
            }
            flashLightOn = on;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关灯并释放相机，离开页面时调用
     */
    public void killFlashLight() {
        // camera is checked as well, so a camera left open after a failed switch-on (state still
        // off) is released too.
        if (flashLightOn || camera != null) {
            startFlashLight(false);
        }
    }
}
