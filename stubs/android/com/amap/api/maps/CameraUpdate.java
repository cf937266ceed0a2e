// Stand-in for AMap's map SDK (com.amap.api.maps.CameraUpdate): a change of the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        /** Returns the new position from the current one and the map view's size in px. */
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
