// Stand-in for the maps library (not served by the registries here; a map renderer is not rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
