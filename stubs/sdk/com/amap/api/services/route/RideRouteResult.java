// Stand-in for the AMap search SDK's RideRouteResult: named by the route listener only (drive routes alone are offered).
package com.amap.api.services.route;

public class RideRouteResult {
}
