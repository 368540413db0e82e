// Stand-in for the AMap search SDK's NearbySearchFunctionType.
package com.amap.api.services.nearby;

public enum NearbySearchFunctionType {
    DISTANCE_SEARCH
}
