/*
 * Small static helpers that share no state. The only link between them is that startSystemCamera
 * builds its output Uri with fileUri and returns it, so the caller can read the photo back after
 * the camera result.
 */
package com.selletec.greenhouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.selletec.greenhouse.base.BaseApplication;

import java.io.File;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 当前版本号（versionCode）
     */
    public static int getVersionCode() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 取链接中的参数值，如 http://host/bike?machineNO=1936 中的 machineNO；没有时返回 ""
     */
    public static String getValueByName(String url, String name) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf('?');
        // Without a '?', the whole string is scanned as the query. For "x?a=1&a=2" the first pair
        // wins and "1" is returned. Values come back undecoded, and a pair with no '=' or an empty
        // key is skipped.
        String query = index >= 0 ? url.substring(index + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    /**
     * 打开系统相机拍照（请求码 1），照片写入外部存储根目录的 temp.jpg，返回它的 Uri
     */
    public static Uri startSystemCamera(Activity activity) {
        // The same file name is reused on every launch, so a new photo overwrites the previous
        // one.
        Uri uri = fileUri(activity, new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grant flags let the camera app write through the content Uri that fileUri returns
        // on 7.0 and later.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1);
        return uri;
    }

    /**
     * 交给其他应用的文件地址：7.0 起经 FileProvider，之前直接用文件路径
     */
    public static Uri fileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.selletec.greenhouse.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
