/*
 * Shows nearby points of interest as a list, with a menu toggle that swaps the list for a Google
 * map of the same results. The intent supplies the search, a custom location or the
 * current-location flag; setUpViewBeforeLoad turns these into the title and asks for the map
 * asynchronously. The data load and the map can finish in either order, and renderMap runs once
 * both exist, from setUpNonListViewAfterLoad or from onMapReady. renderMap places the markers and
 * fills two pieces of shared state: the marker-to-row table read by onInfoWindowClick, and
 * poisMapBounds, which the camera fits the first time the map is shown.
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.POIsAdapter;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.Location;
import com.obdelin.iexitapp.dataobjects.SearchItem;
import com.obdelin.iexitapp.jsonfetchers.AroundMePOIsFetcher;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Shared;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.util.ArrayList;
import java.util.Hashtable;

public class AroundMePOIsActivity extends DataObjectsActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    /**
     * Set on the first switch to the map, so the one-shot camera-fitting listener is installed
     * only once.
     */
    private boolean bMapHasBeenInitialized_;
    private boolean bCurrentLocationUsed;
    private Location customLocationUsed;
    private SearchItem searchResultUsed;
    private String titleString;
    /**
     * True while the list is visible. setUpViewBeforeLoad starts it as true, and each toggle flips
     * it.
     */
    private boolean bListIsShowing_;
    private Menu menu;
    private GoogleMap map;
    /**
     * Maps each POI marker to its position in listContents. The location marker has no entry, so
     * clicks on its info window are ignored.
     */
    private Hashtable<Marker, Integer> htMapMarkerToListContentsIndex;
    /**
     * Stays null until renderMap has placed at least one marker.
     */
    private LatLngBounds poisMapBounds;

    @Override
    protected int getContentViewAsset() {
        return R.layout.activity_around_me;
    }

    @Override
    protected String getItemListKey() {
        return "businesses";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_around_me_pois, menu);

        // Kept because the map toggle and setUpNonListViewAfterLoad look items up later. The
        // results can arrive before the menu is made; the toggle then shows at once.
        this.menu = menu;
        menu.findItem(R.id.action_map_toggle).setVisible(listContents != null);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        else if (item.getItemId() == R.id.action_map_toggle) {
            // map toggle!

            bListIsShowing_ = !bListIsShowing_;

            ListView listview = (ListView) findViewById(R.id.listview);

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.around_me_map);

            // Relies on onCreateOptionsMenu having stored the menu. The toggle item is hidden
            // until results exist, so it cannot be pressed before then.
            MenuItem mapToggleItem = menu.findItem(R.id.action_map_toggle);

            if (bListIsShowing_) {
                listview.setVisibility(View.VISIBLE);
                mapFragment.getView().setVisibility(View.GONE);

                mapToggleItem.setTitle("Map");
            }
            else {
                listview.setVisibility(View.GONE);
                mapFragment.getView().setVisibility(View.VISIBLE);

                mapToggleItem.setTitle("List");

                if (!bMapHasBeenInitialized_) {
                    bMapHasBeenInitialized_ = true;
                    // fit the camera to the markers once the map has been laid out
                    map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                        @Override
                        public void onCameraChange(CameraPosition cameraPosition) {
                            // The 25 is padding in pixels around the bounds. Without any
                            // marker there are no bounds, and the camera stays where it is.
                            if (poisMapBounds != null)
                                map.moveCamera(CameraUpdateFactory.newLatLngBounds(poisMapBounds, 25));
                            map.setOnCameraChangeListener(null);
                        }
                    });
                }
            }
        }

        // The superclass result is returned even when the toggle was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected JSONFetcher createJSONFetcher(DataObjectsActivity delegate, Intent intent) {

        BaseApplication app = (BaseApplication) getApplication();

        // set up fetcher
        JSONFetcher fetcher = new AroundMePOIsFetcher(this, intent, app);
        return fetcher;

    }

    @Override
    protected DataObject createPrimaryListDataObject() {
        return new ExitPOI();
    }

    @Override
    protected void setUpNonListViewAfterLoad() {
        if (menu != null) {
            menu.findItem(R.id.action_map_toggle)
                    .setVisible(true);
        }

        // A map that arrives later is rendered in onMapReady.
        if (map != null)
            renderMap();

    }

    @Override
    protected String getActivityTitle() {
        return titleString;
    }

    @Override
    protected String dataObjectConstantKey(int section) {
        return "poi";
    }

    @Override
    protected Class getActivityClassForClick(int row) {
        return POIActivity.class;
    }

    @Override
    protected URLParameters createURLParametersForNextActivity(DataObject selectedObject) {
        ExitPOI poiObject = (ExitPOI) selectedObject;
        BaseApplication app = (BaseApplication) getApplication();

        URLParameters urlParameters = new URLParameters(app);
        urlParameters.add("poi_id", poiObject.getId());

        return urlParameters;
    }

    @Override
    protected DataObjectsAdapter createAdapter() {
        return new POIsAdapter(this, customLocationUsed);
    }

    @Override
    protected void setLocalVariables(Intent intent) {
        super.setLocalVariables(intent);

        // Only the presence of this extra counts; its value is never read.
        if (intent.hasExtra("use_current_location_in_search")) {
            bCurrentLocationUsed = true;
        }

        if (intent.hasExtra("location")) {
            customLocationUsed = (Location) intent.getSerializableExtra("location");
        }

        if (intent.hasExtra("searchitem")) {
            searchResultUsed = (SearchItem) intent.getSerializableExtra("searchitem");
        }
    }

    @Override
    protected void setUpViewBeforeLoad() {
        super.setUpViewBeforeLoad();


        bListIsShowing_ = true;

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.around_me_map);

        // The map arrives asynchronously; the map field is null until onMapReady runs, which
        // renders results that came first.
        mapFragment.getMapAsync(this);

        // Hidden at first because the list is the starting view.
        mapFragment.getView().setVisibility(View.GONE);

        // title
        String title = "";

        // search name in there
        if (searchResultUsed != null) {
            title = searchResultUsed.getName();
        }

        // For a search named "Gas", this gives "Gas Around Me" with the current location, or "Gas
        // Near Austin, TX" with a custom location in Austin, TX. Without a search item, the title
        // begins with the suffix alone.
        if (bCurrentLocationUsed) {
            title += " Around Me";
        }
        else if (customLocationUsed != null) {
            title += " Near " + customLocationUsed.getCity() + ", " + customLocationUsed.getState();
        }

        titleString = title;

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Routes info-window taps to onInfoWindowClick.
        googleMap.setOnInfoWindowClickListener(this);

        // The results came first, so they are rendered now.
        if (loadIsComplete() && listContents != null)
            renderMap();
    }
    /**
     * Builds every marker from listContents and the bounds that enclose them. It needs both map
     * and listContents to be non-null.
     */
    private void renderMap() {
        ArrayList<Marker> markers = new ArrayList<Marker>();
        // Rebuilt on every render, so indices always refer to the current listContents.
        htMapMarkerToListContentsIndex = new Hashtable<>();

        BaseApplication app = (BaseApplication) getApplication();

        // current location and annotation
        LatLng myCoordinates = null;

        // The device fix is preferred when the current-location flag is set and a fix exists.
        // Otherwise it falls back to the custom location, and with neither there is no location
        // marker.
        if (bCurrentLocationUsed && app.getCurrentLocation() != null) {
            myCoordinates = new LatLng(app.getCurrentLocation().getLatitude(), app.getCurrentLocation().getLongitude());
        }
        else if (customLocationUsed != null) {
            myCoordinates = new LatLng(customLocationUsed.getLatitude(), customLocationUsed.getLongitude());
        }

        if (myCoordinates != null) {
            // A plain marker with no title or snippet. It counts toward the bounds but not toward
            // the table.
            Marker myLocationMarker = map.addMarker(new MarkerOptions()
                    .position(myCoordinates));

            markers.add(myLocationMarker);
        }

        // Advances for every item, including those skipped without a marker, so each stored index
        // matches the item's position in listContents.
        int index = 0;
        for (DataObject o : listContents) {

            ExitPOI currentPOI = (ExitPOI) o;

            LatLng markerCoords = new LatLng(currentPOI.getLatitude(), currentPOI.getLongitude());

            // Items with no top amenity get no marker and are left out of the bounds.
            if (currentPOI.getTopAmenity() != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                IconGenerator iconGenerator = new IconGenerator(this);
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                int bgColor = Color.parseColor(currentPOI.getTopAmenity().getBackgroundColor());
                iconGenerator.setColor(bgColor);

                ImageView imageView = new ImageView(this);
                Resources resources = getResources();
                // The drawable is looked up by name: the lowercased image prefix plus "_white_28",
                // with any image extension removed. getIdentifier returns 0 when no such drawable
                // exists, and getDrawable then throws Resources.NotFoundException.
                Drawable imageDrawable = resources.getDrawable(resources.getIdentifier(Shared.removeImageExtension(currentPOI.getTopAmenity().getImagePrefix().toLowerCase() + "_white_28"), "drawable", getPackageName()));

                imageView.setImageDrawable(imageDrawable);
                // 28 dp converted to pixels, so the icon keeps its size across screen densities.
                int iconDimensionsInPixels = Shared.getPixelsForDP(28, this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(iconDimensionsInPixels, iconDimensionsInPixels));

                iconGenerator.setContentView(imageView);

                String snippetString;

                // do we have an active promotion?
                if (currentPOI.getPromotion() != null) {
                    snippetString = currentPOI.getPromotion().getPrimaryMessage();
                } else {
                    snippetString = currentPOI.getFormattedAddress();
                }

                Bitmap iconBitmap = iconGenerator.makeIcon();

                Marker marker = map.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                                .title(currentPOI.getName())
                                .snippet(snippetString)
                        .position(markerCoords));


                markers.add(marker);
                htMapMarkerToListContentsIndex.put(marker, index);
            }

            index++;
        }

        // make adjustments based on map marker location...bounding box vs. one-point setup here
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Marker aMarker : markers) {
            builder.include(aMarker.getPosition());
        }

        // With no markers, poisMapBounds keeps its earlier value, which is null on the first
        // render, and the camera-fitting listener then leaves the camera alone.
        if (markers.size() > 0) {
            poisMapBounds = builder.build();

            if (markers.size() == 1) {
                // a single point gives empty bounds, so widen them by a fixed distance
                // to the north-east and south-west of the center
                LatLng centerPoint = poisMapBounds.getCenter();
                // move works in meters. At latitude 0, 709 m north is 709 / 6366198 ≈ 1.1137e-4
                // rad ≈ 0.00638°. At latitude 60, the east shift doubles to about 0.01276°,
                // because the parallel's radius is halved. The builder still holds the original
                // point, so the rebuilt bounds span both corners.
                LatLng NEPoint = move(centerPoint, 709.0, 709.0);
                LatLng SWPoint = move(centerPoint, -709, -709);

                builder.include(SWPoint);
                builder.include(NEPoint);

                poisMapBounds = builder.build();
            }

        }

    }

    /**
     * Radius in meters, shared by both meter-to-degree conversions.
     */
    private static final double EARTHRADIUS = 6366198;

    /**
     * Offsets a point by meters along each axis; negative values move it south or west. The
     * longitude shift is scaled for the start latitude.
     */
    private static LatLng move(LatLng startLL, double toNorth, double toEast) {

        double lonDiff = meterToLongitude(toEast, startLL.latitude);

        double latDiff = meterToLatitude(toNorth);

        return new LatLng(startLL.latitude + latDiff, startLL.longitude + lonDiff);

    }

    //convert a distance in meters to a difference between longitudes at a certain latitude
    private static double meterToLongitude(double meterToEast, double atLatitude) {

        // At latitude 60, cos gives 0.5, so a given eastward distance spans twice the longitude it
        // would at the equator. The span grows without bound toward the poles.
        double latArc = Math.toRadians(atLatitude); // calculate the latitude in radians

        double radius = Math.cos(latArc) * EARTHRADIUS; // get the radius of a tiny cirlce around the earth at given latitude

        double rad = meterToEast / radius; // get the span in radians at given lattitude

        double degree = Math.toDegrees(rad); // bring it to degree

        return degree;

    }

    //convert a distance in meters to a difference between latitudes
    private static double meterToLatitude(double meterToNorth) {
        // An arc length divided by the radius gives an angle in radians. 6366198 m therefore maps
        // to exactly one radian, about 57.3°.
        double rad = meterToNorth/EARTHRADIUS;
        double degrees = Math.toDegrees(rad);
        return degrees;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

        // The location marker has no entry in the table, so tapping its info window does nothing.
        if (htMapMarkerToListContentsIndex.containsKey(marker) == false) {
            return;
        }

        int listObjectIndex = htMapMarkerToListContentsIndex.get(marker);

        // Assumes listContents has not changed since renderMap built the table.
        ExitPOI selectedPOI = (ExitPOI) listContents.get(listObjectIndex);

        Intent intent = new Intent(this, POIActivity.class);
        BaseApplication app = (BaseApplication) getApplication();
        URLParameters urlParameters = new URLParameters(app);
        urlParameters.add("poi_id", selectedPOI.getId());
        // Builds the same poi_id parameter as createURLParametersForNextActivity. The POI object
        // itself is also passed, so POIActivity receives both.
        intent.putExtra(urlParameters.getKey(), urlParameters.getValue());

        intent.putExtra("poi", selectedPOI);

        startActivity(intent);


    }
}
