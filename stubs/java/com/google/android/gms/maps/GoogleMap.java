// Stand-in for the maps library (not served here; a map renderer is not rebuilt). It keeps the
// markers, the camera and the listeners that the app sets, and draws nothing.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters and addMarker store their input in package-visible fields, so code in this package can
 * read back what the app set.
 */
public class GoogleMap {
    final List<Marker> markers = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    boolean myLocationEnabled;
    OnMapClickListener onMapClickListener;
    OnMarkerClickListener onMarkerClickListener;
    OnInfoWindowClickListener onInfoWindowClickListener;
    OnCameraChangeListener onCameraChangeListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        // Unlike the library, which notifies the camera change listener after a move, this stub
        // tells no listener.
        cameraPosition = new CameraPosition(update.target, update.zoom);
    }

    public void setMyLocationEnabled(boolean enabled) {
        // The library throws SecurityException without location permission, but this stub checks
        // nothing.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /** Like a laid-out map, the camera reports its position once to a new listener. */
    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (onCameraChangeListener == listener) {
                        listener.onCameraChange(cameraPosition);
                    }
                }
            });
        }
    }

    public static final class UiSettings {
        boolean scrollGesturesEnabled = true;

        public void setScrollGesturesEnabled(boolean enabled) {
            scrollGesturesEnabled = enabled;
        }
    }
}
