/*
 * Holds a city name and a coordinate pair in public, non-final fields that any receiver can read
 * or change.
 */
package com.selletec.greenhouse.module.eventbean;

/**
 * 定位成功：城市和经纬度
 */
public class LocationEvent {

    public String city;
    public double latitude;
    public double longitude;

    public LocationEvent(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
