// Stand-in for the AMap location SDK's AMapLocation: a fix with its city and province (error code 0: success).
package com.amap.api.location;

public class AMapLocation {
    private final double latitude, longitude;
    private final String city, province;

    AMapLocation(double latitude, double longitude, String city, String province) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.province = province;
    }

    public int getErrorCode() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
