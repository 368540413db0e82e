// Stand-in for the AMap map SDK's SmoothMoveMarker (a renderer): records its state on the map and draws nothing;
// a started move lands at once on the last point of its path.
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private volatile LatLng position;
    private volatile List<LatLng> points = new ArrayList<>();
    public volatile BitmapDescriptor descriptor;
    public volatile boolean destroyed;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
        map.markers.add(this);
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setTotalDuration(int duration) {
    }

    public void startSmoothMove() {
        if (!points.isEmpty()) {
            position = points.get(points.size() - 1);
        }
    }

    public void destroy() {
        destroyed = true;
        map.markers.remove(this);
    }
}
