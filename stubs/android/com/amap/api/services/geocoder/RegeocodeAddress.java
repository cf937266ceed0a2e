// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeAddress). With no
// geocoding service here, the format address is the asked point's coordinates as text and the
// other parts are empty.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
