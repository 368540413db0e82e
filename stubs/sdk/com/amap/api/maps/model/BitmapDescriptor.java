// Stand-in for the AMap map SDK's BitmapDescriptor: names the drawable of a marker (nothing is drawn).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
