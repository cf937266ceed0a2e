// Stand-in for AMap's map SDK (com.amap.api.maps.model.BitmapDescriptor): a marker image.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** Resource id of the image, or 0 when it was made from a bitmap. */
    public final int resId;
    public final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }
}
