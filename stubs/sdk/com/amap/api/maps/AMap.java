// Stand-in for the AMap map SDK's AMap (a renderer): keeps the camera position and the markers on the map;
// moveCamera reports onCameraChange then onCameraChangeFinish on the main thread; an update with no target
// leaves the camera where it is.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Markers not yet destroyed (SmoothMoveMarker adds and removes itself). */
    public final List<SmoothMoveMarker> markers = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private volatile OnCameraChangeListener listener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.listener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition position = update.position;
        if (position.target == null) {
            return;
        }
        camera = position;
        main.post(() -> {
            OnCameraChangeListener l = listener;
            if (l != null) {
                l.onCameraChange(position);
                l.onCameraChangeFinish(position);
            }
        });
    }
}
