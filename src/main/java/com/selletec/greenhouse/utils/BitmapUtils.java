/*
 * Loads a picture from a content Uri at reduced size and turns a bitmap into Base64 JPEG text.
 * UserInfoActivity runs these in that order to prepare an avatar upload.
 */
package com.selletec.greenhouse.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 按不超过 maxWidth x maxHeight 采样读取图片，读取失败返回 null
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This pass reads only the dimensions, so the real decode below opens a fresh stream
            // from the start.
            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(is, null, options);
            }
            int sample = 1;
            // The sample size doubles while half of either side at the current size still reaches
            // its limit. For example, a 4000x3000 image with an 800x800 limit stops at sample 4
            // and decodes at about 1000x750.
            while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(is, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * 图片转 Base64（JPEG），图片为空时返回 ""
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
