// Stand-in for the AMap search SDK's PoiItem: one place of the stand-in's list (stubs/sdk/places.json).
package com.amap.api.services.core;

public class PoiItem {
    private final Places.Place place;

    PoiItem(Places.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }
}
