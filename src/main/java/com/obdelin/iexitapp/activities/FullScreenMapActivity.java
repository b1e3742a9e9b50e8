/*
 * Shows a POI, and a highway exit when one is passed, as markers on a full-screen Google map.
 * onCreate reads both serialized extras and requests the map asynchronously, and onMapReady does
 * all of the drawing. A POI with a top amenity gets a colored bubble icon made from the amenity's
 * drawable; otherwise it gets a default pin. If an exit is also present, an exit-sign marker is
 * added and the camera fits the POI, the exit and any destination point. In every other case the
 * camera centers on the POI at zoom 15.
 */
package com.obdelin.iexitapp.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.other.Shared;

/**
 * Full screen view of POI and exit on a map.
 */

public class FullScreenMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private ExitPOI poi;
    private HighwayExit highwayExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_map);
        Intent intent = getIntent();
        if (intent.hasExtra("data-type-poi")) {
            poi = (ExitPOI)intent.getSerializableExtra("data-type-poi");
        }
        if (intent.hasExtra("data-type-highway-exit")) {
            highwayExit = (HighwayExit) intent.getSerializableExtra("data-type-highway-exit");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title reads poi, so the launching intent is expected to carry "data-type-poi".
        getSupportActionBar().setTitle(poi.getName() + " Map View");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.full_screen_map);
        // The map arrives later through onMapReady on this activity, which is why markers and
        // camera moves happen there rather than here.
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        // The own-location layer is enabled when either fine or coarse location is granted. No
        // permission is requested here, so without one the map just omits the user's position.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        LatLng poiLocation = new LatLng(poi.getLatitude(), poi.getLongitude());
        // The top amenity decides between a custom colored icon and the plain default pin in the
        // else branch.
        if (poi.getTopAmenity() != null) {
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();

            IconGenerator poiIconGenerator = new IconGenerator(this);
            // Color.parseColor accepts strings such as "#FF8800" and throws
            // IllegalArgumentException for text it cannot parse.
            poiIconGenerator.setColor(Color.parseColor(poi.getTopAmenity().getBackgroundColor()));

            ImageView poiImageView = new ImageView(this);
            Resources resources = getResources();
            // The lowercased prefix plus "_white_28" goes through Shared.removeImageExtension and
            // is then looked up by name. For prefix "Gas" the name starts as "gas_white_28".
            String imageName = Shared.removeImageExtension(poi.getTopAmenity().getImagePrefix().toLowerCase() + "_white_28");
            // getIdentifier resolves the computed name to a drawable id inside this app's package
            // at run time.
            poiImageView.setImageDrawable(resources.getDrawable(resources.getIdentifier(imageName, "drawable", getPackageName())));

            // 28 dp is converted to pixels to match the 28-size icon. The margins below are raw
            // pixels, not dp.
            int widthHeight = Shared.getPixelsForDP(28, this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthHeight, widthHeight);
            params.setMargins(50, 50, 50, 50);
            poiImageView.setLayoutParams(params);
            // IconGenerator draws the image view inside its colored bubble, and makeIcon renders
            // that bubble to a bitmap for the marker.
            poiIconGenerator.setContentView(poiImageView);
            Bitmap poiBitmap = poiIconGenerator.makeIcon();
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(poiBitmap)).position(poiLocation).title(poi.getName()));

            if (highwayExit != null) {
                    // The bounds builder is only filled and used when there is an exit, so the POI
                    // is included here rather than earlier.
                    builder.include(poiLocation);

                IconGenerator exitIconGenerator = new IconGenerator(this);
                exitIconGenerator.setColor(Color.parseColor(highwayExit.getSignBackgroundColor()));
                exitIconGenerator.setTextAppearance(R.style.ExitIconTextColor);
                exitIconGenerator.setContentPadding(5, 5, 5, 5);
                // makeIcon with text renders the sign number as the label on the exit bubble,
                // styled by ExitIconTextColor.
                Bitmap exitBitmap = exitIconGenerator.makeIcon(highwayExit.getSignNumber());
                LatLng exitLocation = new LatLng(highwayExit.getExitLatitude(), highwayExit.getExitLongitude());
                map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(exitBitmap)).position(exitLocation));
                builder.include(exitLocation);

                // A zero coordinate is treated as no destination. Both must be non-zero for the
                // point to widen the bounds.
                if (highwayExit.getDestinationLatitude() != 0 && highwayExit.getDestinationLongitude() != 0) {
                    builder.include(new LatLng(highwayExit.getDestinationLatitude(), highwayExit.getDestinationLongitude()));
                }
                final int padding = Shared.getPixelsForDP(50, this);
                // newLatLngBounds with padding needs the map to have been laid out, so the fit is
                // deferred to the first camera change. The listener then removes itself so later
                // user pans are not overridden.
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        // The bounds hold the POI, the exit and any destination. The 50 dp padding
                        // keeps the outer markers away from the screen edges.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                        map.moveCamera(cameraUpdate);
                        map.setOnCameraChangeListener(null);
                    }
                });
            } else {
                // With no exit there is nothing to fit, so the map centers on the POI at zoom
                // level 15.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(poiLocation, 15);
                map.moveCamera(cameraUpdate);
            }
        } else {
            map.addMarker(new MarkerOptions().position(poiLocation).title(poi.getName()));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(poiLocation, 15);
            map.moveCamera(cameraUpdate);
        }
    }
}
