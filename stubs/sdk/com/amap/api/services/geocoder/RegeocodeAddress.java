// Stand-in for the AMap search SDK's RegeocodeAddress: the address of the listed place nearest the point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Places;

public class RegeocodeAddress {
    private final Places.Place place;

    RegeocodeAddress(Places.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public String getCity() {
        return place.city;
    }

    public String getProvince() {
        return place.province;
    }
}
