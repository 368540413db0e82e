// Stand-in for the AMap search SDK's GeocodeSearch (a server): reverse geocoding answers, on the main thread with
// code 1000, the city, province and address of the listed place (stubs/sdk/places.json) nearest the point.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
                Places.nearest(query.point.getLatitude(), query.point.getLongitude())));
        Places.post(() -> listener.onRegeocodeSearched(result, Places.OK));
    }
}
