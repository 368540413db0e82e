// Stand-in for the AMap search SDK's WalkRouteResult: named by the route listener only (drive routes alone are offered).
package com.amap.api.services.route;

public class WalkRouteResult {
}
