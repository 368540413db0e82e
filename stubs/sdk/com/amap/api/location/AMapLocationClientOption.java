// Stand-in for the AMap location SDK's AMapLocationClientOption: the interval paces the fixes.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    long interval = 2000;

    /** Every mode gives the same fix here. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
