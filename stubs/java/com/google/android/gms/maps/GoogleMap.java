// Stand-in for the Google Maps SDK class GoogleMap: draws nothing; keeps the markers added (until
// clear()) and the last camera target and zoom, readable through getMarkers(), getCameraTarget() and
// getCameraZoom().
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    /** Moves the camera at once. */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /** The markers added so far, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The last camera target, or null before any camera move. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** The last camera zoom, or 0 before any camera move. */
    public float getCameraZoom() {
        return cameraZoom;
    }
}
