// Stand-in for AMap's map SDK (com.amap.api.maps.model.MarkerOptions).
package com.amap.api.maps.model;

/**
 * AMap's options also take a title, snippet and anchor; not here.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
