/*
 * Loads an image URL into an ImageView with Glide, prefixing any path that does not start with
 * "http" with the API base URL.
 */
package com.selletec.greenhouse.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selletec.greenhouse.common.ApiConstant;

/**
 * 图片加载；相对路径（如 upload/1/x.jpg）按后台地址补全
 */
public class GlideUtils {

    public static void displayImageNormal(String url, ImageView imageView) {
        // A null or empty URL leaves the view unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            // A leading slash is dropped before joining, so "/upload/1/x.jpg" and "upload/1/x.jpg"
            // both become API_BASE_URL + "upload/1/x.jpg".
            url = ApiConstant.API_BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
