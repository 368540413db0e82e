// Stand-in for the AMap location SDK's AMapLocationClient (a device): reports the position of the setting
// xinyang.location ("lat,lng", default 32.1285,114.0910), with the city and province of the nearest listed
// place, on the main thread at once after startLocation and then every interval, until onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String[] at = System.getProperty("xinyang.location", "32.1285,114.0910").split(",");
            double lat = Double.parseDouble(at[0].trim()), lng = Double.parseDouble(at[1].trim());
            Places.Place place = Places.nearest(lat, lng);
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(lat, lng, place.city, place.province));
            }
            main.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void onDestroy() {
        main.removeCallbacks(report);
        listener = null;
    }
}
