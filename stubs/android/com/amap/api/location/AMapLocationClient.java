// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient): fixes come from
// the system LocationManager's GPS provider (updates on the main looper, and the last known fix
// right after start), each handed on as an AMapLocation with error code 0. Without the location
// permission one AMapLocation with error code 12 is handed on instead.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * AMap's client can also fix by Wi-Fi and cell networks, which often gives a position indoors;
 * this one listens to GPS alone, so indoors it may hand on nothing at all, and its error code is
 * only ever 0 or 12, never AMap's other codes.
 */
public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location, 0);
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

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started || manager == null) {
            return;
        }
        started = true;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0,
                    gpsListener, Looper.getMainLooper());
            final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                handler.post(() -> deliver(last, 0));
            }
        } catch (SecurityException e) {
            started = false;
            handler.post(() -> deliver(new Location(LocationManager.GPS_PROVIDER), 12));
        }
    }

    public void stopLocation() {
        if (started && manager != null) {
            manager.removeUpdates(gpsListener);
        }
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location, int errorCode) {
        if (errorCode == 0 && !started) {
            return;
        }
        AMapLocation fix = new AMapLocation(location);
        fix.setErrorCode(errorCode);
        if (errorCode == 0 && option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
