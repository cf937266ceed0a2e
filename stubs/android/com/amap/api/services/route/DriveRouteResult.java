// Stand-in for AMap's search SDK (com.amap.api.services.route.DriveRouteResult): only named by
// RouteSearch.OnRouteSearchListener; only walking routes are offered here.
package com.amap.api.services.route;

public class DriveRouteResult {
}
