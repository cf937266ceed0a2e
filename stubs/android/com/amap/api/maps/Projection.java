// Stand-in for AMap's map SDK (com.amap.api.maps.Projection): Web-Mercator maths between LatLng
// and the map view's pixels (256 px tiles, the camera target at the view's centre).
package com.amap.api.maps;

import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * AMap's Projection is public and reached through AMap.getProjection(); here it is
 * package-private, made afresh for each use, and it ignores tilt and bearing.
 */
final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldX(double longitude, float zoom) {
        return (longitude + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    static double worldY(double latitude, float zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    PointF toScreenLocation(LatLng point) {
        float x = (float) (width / 2.0 + worldX(point.longitude, camera.zoom) - worldX(camera.target.longitude, camera.zoom));
        float y = (float) (height / 2.0 + worldY(point.latitude, camera.zoom) - worldY(camera.target.latitude, camera.zoom));
        return new PointF(x, y);
    }

    LatLng fromScreenLocation(float x, float y) {
        double size = 256 * Math.pow(2, camera.zoom);
        double wx = worldX(camera.target.longitude, camera.zoom) + x - width / 2.0;
        double wy = worldY(camera.target.latitude, camera.zoom) + y - height / 2.0;
        double longitude = wx / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(latitude, longitude);
    }
}
