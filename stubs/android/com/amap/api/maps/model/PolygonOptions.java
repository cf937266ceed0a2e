// Stand-in for AMap's map SDK (com.amap.api.maps.model.PolygonOptions).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap's options also have addAll; here points go in one at a time.
 */
public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    float strokeWidth;
    int strokeColor;
    int fillColor;

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
