// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocation): a fix with AMap's error
// code and city. There is no geocoding here, so the city is empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String city = "";

    public AMapLocation(Location location) {
        super(location);
    }

    /** 0 means a good fix; 12 means the location permission is missing. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }
}
