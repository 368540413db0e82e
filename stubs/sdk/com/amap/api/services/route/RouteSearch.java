// Stand-in for the AMap search SDK's RouteSearch (a server): a drive route is one path of 1.3 times the straight
// distance, driven at 30 km/h, reported on the main thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the AMap SDK, which plans a road route on its server, this stub ignores the mode,
 * waypoints and areas to avoid. For example, points 10 km apart give 13,000 m and 1,560 s.
 */
public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
        float metres = (float) (Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()) * 1.3);
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(new DrivePath(metres, Math.round(metres / (30000 / 3600.0)))));
        Places.post(() -> listener.onDriveRouteSearched(result, Places.OK));
    }
}
