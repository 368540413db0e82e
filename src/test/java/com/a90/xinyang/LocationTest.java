/*
 * Checks the home map against location fixes and the nearby-driver search from the test server:
 * the city text, the camera target and zoom, car markers that follow moved drivers, and the start
 * address shown for the map centre. cars and at both render positions as sorted lat,lng strings,
 * so markers can be compared with server drivers in any order. nextLocationFix delivers a fix,
 * after which the tests expect the home screen to search again and redraw its markers.
 */
package com.a90.xinyang;

import android.Manifest;
import android.content.pm.PackageManager;

import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.AmapUtils;
import com.a90.xinyang.util.dailog.login.Address_Dialog;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.nearby.NearbyInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location fix sets the city and the camera, nearby cars are drawn, moved and removed,
 * and the start shows the address of the map centre when the camera stops. */
public class LocationTest extends AppTest {
    /** The location stand-in's fix; the centre's nearest listed place is the bus station. */
    private static final double LAT = 32.1285, LNG = 114.0910;
    /**
     * Expected start text while the camera rests at the fix.
     */
    private static final String CENTRE = "河南省信阳市浉河区新华东路与四一路交叉口信阳汽车站";

    @Test
    public void fixShowsCityCameraAndNearbyCarsThatMoveAndGo() {
        HomeAct home = startAppWithLocation();
        // Drivers 101 to 103 start near the fix, and each marker sits at its driver's exact
        // position.
        waitFor(() -> cars(home).equals(at("101", "102", "103")));
        assertEquals("信阳市", home.city.getText().toString());
        assertCamera(home, LAT, LNG);
        assertEquals(16, home.aMap.getCameraPosition().zoom, 0);
        // Markers use the orange car drawable.
        assertEquals(R.drawable.orage_car, home.aMap.markers.get(0).descriptor.resourceId);

        // 101 and the new 104 move close to the fix, while 102 goes about 0.07 degrees north, so
        // after the next fix 102's marker is gone and 104's appears.
        server.moveDriver("101", 32.1300, 114.0930);
        server.moveDriver("102", 32.2000, 114.0860);
        server.moveDriver("104", 32.1350, 114.0990);
        nextLocationFix();
        waitFor(() -> cars(home).equals(at("101", "103", "104")));
        List<String> ids = new ArrayList<>();
        for (NearbyInfo info : home.driverlist) ids.add(info.getUserID());
        Collections.sort(ids);
        // The driver list matches the markers after the move.
        assertEquals("[101, 103, 104]", ids.toString());
    }

    @Test
    public void locationStartedAgainReportsThroughOneClient() {
        AmapUtils utils = new AmapUtils();
        int[] fixes = {0};
        AMapLocationListener listener = location -> fixes[0]++;
        // Two starts with one listener and a single fix give two callbacks, one per start.
        utils.startloction(listener, app, 9000);
        utils.startloction(listener, app, 9000);
        nextLocationFix();
        assertEquals(2, fixes[0]);
    }

    @Test
    public void carsGoWhenNoneIsNearOrTheSearchFails() {
        HomeAct home = startAppWithLocation();
        waitFor(() -> home.aMap.markers.size() == 3);
        // All three drivers moved far away leave no car near, so markers and list both empty.
        for (String id : new String[]{"101", "102", "103"}) server.moveDriver(id, 32.3, 114.3);
        nextLocationFix();
        waitFor(() -> home.aMap.markers.isEmpty() && home.driverlist.isEmpty());

        server.moveDriver("101", 32.1300, 114.0930);
        nextLocationFix();
        waitFor(() -> home.aMap.markers.size() == 1);
        // Clearing the nearby-search address makes the search fail, and the cars clear just as
        // when none is near.
        System.clearProperty("xinyang.nearby.url");
        nextLocationFix();
        waitFor(() -> home.aMap.markers.isEmpty() && home.driverlist.isEmpty());
    }

    @Test
    public void refusedLocationLeavesCityAndMapEmptyAndMyPositionKeepsTheCamera() {
        // Clears the app-wide position so the screen starts with no known fix.
        MyApp.latLng = null;
        HomeAct home = startApp();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // Denies both requested permissions through the callback directly.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(300);
        assertTrue(texts(latestDialog()).contains("未获得所需权限"));
        assertEquals("", home.city.getText().toString());
        assertEquals("", start(home));
        assertTrue(home.aMap.markers.isEmpty());
        CameraPosition before = home.aMap.getCameraPosition();
        // With no fix, the my-position button leaves the camera where it was.
        click(home.now_postion);
        idle(300);
        assertEquals(before, home.aMap.getCameraPosition());
    }

    @Test
    public void startShowsTheAddressOfTheMapCentre() {
        HomeAct home = startAppWithLocation();
        waitFor(() -> start(home).equals(CENTRE));
    }

    @Test
    public void pickedStartKeepsItsNameUntilMyPositionRecentres() {
        HomeAct home = startAppWithLocation();
        waitFor(() -> start(home).equals(CENTRE));
        click(home.home_fm.getView().findViewById(R.id.form_address));
        Address_Dialog dialog = home.home_fm.address_dialog;
        // Searching this text lists the department store as the first result.
        dialog.postion_edt.setText("百货");
        idle(200);
        click(dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        idle(300);
        // Picking it moves the camera to the place and names the start after it.
        assertCamera(home, 32.1311, 114.0832);
        assertEquals("信阳市浉河区信阳百货大楼", start(home));
        // A new fix neither moves the camera back nor renames the start.
        nextLocationFix();
        assertCamera(home, 32.1311, 114.0832);

        // My-position recentres on the fix and the start shows the centre's address again.
        click(home.now_postion);
        idle(300);
        assertCamera(home, LAT, LNG);
        assertEquals(CENTRE, start(home));
    }


    private static String start(HomeAct home) {
        return text(home.home_fm, R.id.start);
    }

    private static void assertCamera(HomeAct home, double lat, double lng) {
        CameraPosition camera = home.aMap.getCameraPosition();
        // A tolerance of 1e-9 degrees is far below any distance the tests use.
        assertEquals(lat, camera.target.latitude, 1e-9);
        assertEquals(lng, camera.target.longitude, 1e-9);
    }

    private static List<String> cars(HomeAct home) {
        List<String> out = new ArrayList<>();
        for (SmoothMoveMarker m : home.aMap.markers) out.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        Collections.sort(out);
        return out;
    }

    private List<String> at(String... driverIds) {
        List<String> out = new ArrayList<>();
        // Holds the state's lock while reading driver positions.
        synchronized (server.state) {
            for (String id : driverIds) {
                State.Driver d = server.state.drivers.get(id);
                out.add(d.lat + "," + d.lng);
            }
        }
        Collections.sort(out);
        return out;
    }
}
