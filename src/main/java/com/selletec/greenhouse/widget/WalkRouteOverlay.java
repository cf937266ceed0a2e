/*
 * Turns a walking route into map overlays. The constructor converts the start point, every step's
 * polyline points and the end point into one ordered list. addToMap draws that list as a single
 * line with start and end markers, removeFromMap takes them off again, and zoomToSpan fits the
 * camera to the same points. The map objects are kept so they can be removed later.
 */
package com.selletec.greenhouse.widget;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.selletec.greenhouse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层：把一条步行路线画成折线，并在起点和终点各放一个标记。
 */
public class WalkRouteOverlay {

    private Context context;
    private AMap aMap;
    private LatLng start;
    private LatLng end;
    /** 起点、各步的点、终点，按顺序 */
    private List<LatLng> points = new ArrayList<>();
    private Polyline polyline;
    private Marker startMarker;
    private Marker endMarker;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        points.add(this.start);
        // Steps and their points are added in route order, between start and end, so the line
        // follows the walk.
        for (WalkStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        points.add(this.end);
    }

    public void addToMap() {
        // The line is 18 pixels wide and uses the app's primary colour.
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
                .width(18).color(context.getResources().getColor(R.color.colorPrimary)));
        startMarker = aMap.addMarker(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_route_start)));
        endMarker = aMap.addMarker(new MarkerOptions().position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_route_end)));
    }

    /**
     * 移除本图层加到地图上的折线和标记，未加过时什么也不做。
     */
    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            // Each handle is nulled after removal, so a second call does nothing.
            polyline = null;
        }
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    /**
     * 移动镜头，使整条路线都在屏幕内。
     */
    public void zoomToSpan() {
        // The bounds include every point, not just start and end, so detours stay on screen.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // 100 is the padding in pixels kept between the route and the map edge.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        // Converts the search library's point type to the map library's, keeping latitude and
        // longitude as they are.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
