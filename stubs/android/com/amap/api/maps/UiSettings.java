// Stand-in for AMap's map SDK (com.amap.api.maps.UiSettings): the map's own controls.
package com.amap.api.maps;

public final class UiSettings {
    /** There are no zoom buttons here. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
