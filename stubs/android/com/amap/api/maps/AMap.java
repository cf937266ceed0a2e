// Stand-in for AMap's map SDK (com.amap.api.maps.AMap): the map model behind a MapView. It keeps
// markers, polygons and polylines in lists, moves its camera at once and reports the move, takes
// my-location fixes from the system LocationManager's GPS provider, and turns touches on the
// MapView into drags, marker clicks (within 20dp of the marker's projected point) and map clicks.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap's map, nothing is drawn here and no tiles load: markers, polygons and polylines live
 * only in lists, and each camera change lands at once with both listener calls made before
 * moveCamera returns.
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // 默认视角：北京，缩放级别10
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener touchListener;
    private OnMyLocationChangeListener myLocationListener;
    private OnMapClickListener mapClickListener;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationListener gpsListener;
    private boolean hadFix;

    private float downX, downY, lastX, lastY;
    private boolean dragged;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** The markers inside the map view's area, in a new list. */
    public List<Marker> getMapScreenMarkers() {
        Projection projection = projection();
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            PointF point = projection.toScreenLocation(marker.getPosition());
            if (point.x >= 0 && point.y >= 0 && point.x <= mapView.getWidth() && point.y <= mapView.getHeight()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    /** Not in AMap's API: lets tests see all markers, on screen or not. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        mapView.invalidate();
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    /** Not in AMap's API: lets tests see the drawn areas. */
    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Not in AMap's API: lets tests see the drawn lines. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes all markers, polygons and polylines; the my-location layer is not drawn here anyway. */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        polygons.clear();
        polylines.clear();
        mapView.invalidate();
    }

    public void reloadMap() {
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, mapView.getWidth(), mapView.getHeight());
        mapView.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /** No animation here: the camera arrives at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** While enabled, GPS fixes from the system LocationManager reach OnMyLocationChangeListener. */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) mapView.getContext().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (!enabled) {
            if (gpsListener != null && manager != null) {
                manager.removeUpdates(gpsListener);
            }
            gpsListener = null;
            return;
        }
        if (gpsListener != null || manager == null) {
            return;
        }
        gpsListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onFix(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            // Updates go on at the style's interval whatever the type, and only the camera move is
            // held to the first fix; AMap's LOCATION_TYPE_LOCATE locates once and stops.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.getInterval(), 0,
                    gpsListener, Looper.getMainLooper());
            final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                new Handler(Looper.getMainLooper()).post(() -> onFix(last));
            }
        } catch (SecurityException e) {
            // 没有定位权限：不显示我的位置
            gpsListener = null;
        }
    }

    private void onFix(Location location) {
        if (gpsListener == null) {
            return;
        }
        if (!hadFix && myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        hadFix = true;
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(location);
        }
    }

    private Projection projection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    /** Called by MapView.onTouchEvent. */
    boolean onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only one finger is read: pointer-down and pointer-up events fall to default and moves
        // track the first finger, so AMap's pinch zoom, rotation and double-tap zoom do nothing
        // here, and a double tap counts as two taps.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop();
                if (Math.hypot(x - downX, y - downY) > slop) {
                    dragged = true;
                }
                if (dragged) {
                    // 拖动地图：视角中心反向移动手指走过的距离
                    LatLng target = projection().fromScreenLocation(
                            mapView.getWidth() / 2f - (x - lastX), mapView.getHeight() / 2f - (y - lastY));
                    camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                    mapView.invalidate();
                    if (cameraListener != null) {
                        cameraListener.onCameraChange(camera);
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    if (cameraListener != null) {
                        cameraListener.onCameraChangeFinish(camera);
                    }
                } else {
                    tap(x, y);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = projection();
        float reach = 20 * mapView.getResources().getDisplayMetrics().density;
        Marker hit = null;
        float best = reach;
        for (Marker marker : markers) {
            PointF point = projection.toScreenLocation(marker.getPosition());
            float distance = (float) Math.hypot(point.x - x, point.y - y);
            if (distance <= best) {
                best = distance;
                hit = marker;
            }
        }
        if (hit != null) {
            if (markerClickListener != null) {
                // The listener's return value is ignored; in AMap a false return goes on to the
                // map's own default handling of the click, such as showing the marker's info
                // window, and none of that happens here.
                markerClickListener.onMarkerClick(hit);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(x, y));
        }
    }
}
