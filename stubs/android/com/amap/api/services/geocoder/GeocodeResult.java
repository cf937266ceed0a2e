// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeResult): only named by
// GeocodeSearch.OnGeocodeSearchListener; forward geocoding is not offered here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
