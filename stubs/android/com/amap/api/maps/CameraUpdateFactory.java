// Stand-in for AMap's map SDK (com.amap.api.maps.CameraUpdateFactory).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * AMap's factory also offers zoomIn, zoomOut and newCameraPosition, which are absent here; zoomTo
 * keeps any zoom as given, where AMap holds it within the map's zoom range.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and picks the largest zoom that fits them inside the view less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            // 地图大小未知时只移动中心
            float zoom = c.zoom;
            double dx = Projection.worldX(ne.longitude, 0) - Projection.worldX(sw.longitude, 0);
            double dy = Projection.worldY(sw.latitude, 0) - Projection.worldY(ne.latitude, 0);
            if (w > 2 * padding && h > 2 * padding && (dx > 0 || dy > 0)) {
                double scale = Math.min((w - 2 * padding) / Math.max(dx, 1e-9), (h - 2 * padding) / Math.max(dy, 1e-9));
                zoom = (float) Math.max(3, Math.min(20, Math.log(scale) / Math.log(2)));
            }
            return new CameraPosition(centre, zoom, c.tilt, c.bearing);
        });
    }
}
