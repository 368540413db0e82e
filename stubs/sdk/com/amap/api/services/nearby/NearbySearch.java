// Stand-in for the AMap search SDK's NearbySearch (a server): asks the server stand-in, at the setting
// xinyang.nearby.url (GET ?lat=&lng=&radius= -> [{"user_id","lat","lng"}]), on a background thread, and reports
// to the listeners on the main thread: code 1000 with the users and their distances, or a null result with code
// 1804 when the setting is missing or the request fails.
package com.amap.api.services.nearby;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class NearbySearch {
    public interface NearbyListener {
        void onUserInfoCleared(int code);

        void onNearbyInfoSearched(NearbySearchResult result, int code);

        void onNearbyInfoUploaded(int code);
    }

    public static class NearbyQuery {
        LatLonPoint center;
        int radius = 1000;

        /** Only AMap coordinates are offered. */
        public void setCoordType(int type) {
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        /** Only distance search is offered. */
        public void setType(NearbySearchFunctionType type) {
        }

        public void setCenterPoint(LatLonPoint center) {
            this.center = center;
        }
    }

    private static NearbySearch instance;
    private final Context app;
    private final List<NearbyListener> listeners = new CopyOnWriteArrayList<>();

    private NearbySearch(Context app) {
        this.app = app;
    }

    /** One instance per application (a new one for each Robolectric test's application). */
    public static synchronized NearbySearch getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new NearbySearch(app);
        }
        return instance;
    }

    public void addNearbyListener(NearbyListener listener) {
        listeners.add(listener);
    }

    public void removeNearbyListener(NearbyListener listener) {
        listeners.remove(listener);
    }

    public void searchNearbyInfoAsyn(final NearbyQuery query) {
        new Thread(() -> {
            final NearbySearchResult result = search(query);
            Places.post(() -> {
                for (NearbyListener l : listeners) {
                    l.onNearbyInfoSearched(result, result == null ? 1804 : Places.OK);
                }
            });
        }).start();
    }

    private static NearbySearchResult search(NearbyQuery q) {
        String url = System.getProperty("xinyang.nearby.url");
        if (url == null || url.isEmpty()) {
            return null;
        }
        double lat = q.center.getLatitude(), lng = q.center.getLongitude();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url + "?lat=" + lat + "&lng=" + lng + "&radius=" + q.radius).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            JSONArray a;
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                a = new JSONArray(s.useDelimiter("\\A").hasNext() ? s.next() : "[]");
            } finally {
                c.disconnect();
            }
            List<NearbyInfo> infos = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                NearbyInfo info = new NearbyInfo();
                info.setUserID(o.getString("user_id"));
                info.setPoint(new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")));
                info.setDistance((int) Math.round(Places.distance(lat, lng, o.getDouble("lat"), o.getDouble("lng"))));
                infos.add(info);
            }
            return new NearbySearchResult(infos);
        } catch (Exception e) {
            return null;
        }
    }
}
