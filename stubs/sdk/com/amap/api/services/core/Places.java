// Part of the AMap stand-ins, not of the real SDK: the short list of places (class-path resource places.json)
// that the location, geocoding and POI stand-ins answer from, and how they report on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Places.json is loaded once, when the class is initialised, and that initialisation fails with an
 * IllegalStateException if the resource is missing or malformed. nearest compares places by
 * haversine distance and keeps the earliest of equal ones, so it needs at least one place.
 */
public class Places {
    public static final int OK = 1000;
    public static final List<Place> ALL = load();

    public static class Place {
        public final String name, address, district, city, province;
        public final double lat, lng;

        Place(JSONObject o) throws JSONException {
            name = o.getString("name");
            address = o.getString("address");
            district = o.getString("district");
            city = o.getString("city");
            province = o.getString("province");
            lat = o.getDouble("lat");
            lng = o.getDouble("lng");
        }

        public PoiItem toPoiItem() {
            return new PoiItem(this);
        }

        public String formatAddress() {
            return province + city + district + address + name;
        }
    }

    private static List<Place> load() {
        List<Place> places = new ArrayList<>();
        try (InputStream in = Places.class.getClassLoader().getResourceAsStream("places.json");
             Scanner s = new Scanner(in, "UTF-8")) {
            JSONArray a = new JSONArray(s.useDelimiter("\\A").next());
            for (int i = 0; i < a.length(); i++) {
                places.add(new Place(a.getJSONObject(i)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("places.json not readable", e);
        }
        return places;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }

    public static Place nearest(double lat, double lng) {
        Place best = ALL.get(0);
        for (Place p : ALL) {
            if (distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng)) {
                best = p;
            }
        }
        return best;
    }
}
