/*
 * Shows the details page for one business near a highway exit, with its address, icon, exit sign
 * header, amenities, gas prices, promotion coupon, sponsor section, a call button, an optional
 * small map and a favorite star. The business is first read from the launching intent, then
 * replaced by the "business" object in the fetched response, which also supplies the optional
 * "exit" object. After the load, setUpNonListViewAfterLoad fills the views. The map arrives
 * asynchronously, and renderMap runs from whichever of load completion or onMapReady happens
 * second. Favorite requests run as async tasks that report back through taskFinished, which flips
 * the local flag and rebuilds the menu.
 */
package com.obdelin.iexitapp.dataactivities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.util.JsonReader;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.activities.CouponActivity;
import com.obdelin.iexitapp.activities.FullScreenMapActivity;
import com.obdelin.iexitapp.asynctasks.EstablishmentFavoriteAsyncTask;
import com.obdelin.iexitapp.asynctasks.POIFavoriteAsyncTask;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataobjects.Amenity;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.POIExitMapping;
import com.obdelin.iexitapp.dialogs.LoginAlertDialog;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.jsonfetchers.POIFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.other.Shared;
import com.obdelin.iexitapp.sharedobjects.URLParameters;
import com.obdelin.iexitapp.views.DistanceLabel;
import com.obdelin.iexitapp.views.GasPricesPOIView;
import com.obdelin.iexitapp.views.HighwaySign;
import com.obdelin.iexitapp.views.HotelRatePOIView;
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.POIActionsView;
import com.obdelin.iexitapp.views.SponsorPOIView;
import com.obdelin.iexitapp.views.TravelCouponsInstructionsView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements SessionAsyncTaskParent so the favorite tasks can report back to taskFinished, and
 * OnMapReadyCallback so getMapAsync can hand over the map.
 */
public class POIActivity extends DataObjectsActivity
        implements SessionAsyncTaskParent, OnMapReadyCallback {

    /**
     * Stays null until onMapReady runs, and stays null for good when the map is turned off, so
     * renderMap must not be called before it is set.
     */
    private GoogleMap map;
    /**
     * Holds the favorite flag that the menu star reflects; it is the intent's object until a
     * "business" key is parsed, after which it is the parsed one.
     */
    private ExitPOI poi;
    /**
     * Null unless the response contains an "exit" key; the exit header, distance label and exit
     * map markers are all skipped or hidden while it is null.
     */
    private HighwayExit highwayExit;
    /**
     * Taken from the parsed business and read only when an exit is present, to build the location
     * label text.
     */
    private POIExitMapping exitMapping;

    @Override
    protected int getContentViewAsset() {
        return R.layout.activity_poi;
    }

    /**
     * Only inflates the star item; its enabled state, visibility and icon are set in
     * onPrepareOptionsMenu, which runs again whenever invalidateOptionsMenu is called.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_poi, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        BaseApplication application = (BaseApplication)getApplication();

        MenuItem favoriteItem = menu.findItem(R.id.action_favorite_poi);

        // With login turned off the star is hidden entirely; otherwise it stays disabled until the
        // load completes, because the favorite flag comes from the fetched business.
        if (!application.loginFunctionalityDisabled()) {
            if (loadIsComplete() == false) {
                favoriteItem.setEnabled(false);
            }
            else {
                favoriteItem.setEnabled(true);
                // A logged-out user always sees a gray star whatever the flag says; tapping it
                // opens the login dialog instead of a request.
                if (application.getSessionController().isLoggedIn() == true) {
                    if (poi.isFavorite()) {
                        favoriteItem.setIcon(R.drawable.star_yellow);
                    }
                    else {
                        favoriteItem.setIcon(R.drawable.star_gray);
                    }
                }
                else {
                    favoriteItem.setIcon(R.drawable.star_gray);
                }
            }
        }
        else {
            favoriteItem.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();

        // Returns true for the star even when it only shows the login dialog, so the superclass
        // never handles this item.
        if (itemID == R.id.action_favorite_poi) {
            BaseApplication application = (BaseApplication)getApplication();

            if (application.getSessionController().isLoggedIn()) {

                // An existing favorite is removed at once with the single-location task, passing
                // the current flag so the task knows the direction; the all-or-one question is
                // asked only when adding.
                if (poi.isFavorite()) {
                    POIFavoriteAsyncTask favoriteTask = new POIFavoriteAsyncTask(this, application, poi.isFavorite());
                    favoriteTask.execute(new String[]{Integer.toString(poi.getId())});
                }
                else
                {
                    //ask the user if they want to favorite the business or the establishment
                    new AlertDialog.Builder(this)
                            .setTitle("Favorite all or just this one?")
                            .setMessage("Would you like to favorite all " + poi.getEstablishmentName() + " locations or just this one location?")
                            .setPositiveButton("All locations", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    markEstablishmentAsFavorite();
                                }
                            })
                            .setNegativeButton("Just this one", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    markPOIAsFavorite();
                                }
                            }).create().show();
                }
            }
            else {
                LoginAlertDialog alert = LoginAlertDialog.newInstance(R.string.alert_login_title);
                alert.show(this.getFragmentManager(), "login");
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the business id as the task's only parameter, along with the current flag, which is
     * false when reached from the dialog; the outcome arrives in taskFinished.
     */
    private void markPOIAsFavorite() {
        BaseApplication application = (BaseApplication)getApplication();

        POIFavoriteAsyncTask task = new POIFavoriteAsyncTask(this, application, poi.isFavorite());
        task.execute(new String[]{Integer.toString(poi.getId())});
    }

    /**
     * Sends the establishment id instead, so the request covers every location of the chain, but
     * taskFinished still flips only this business's flag.
     */
    private void markEstablishmentAsFavorite() {
        BaseApplication application = (BaseApplication)getApplication();

        EstablishmentFavoriteAsyncTask task = new EstablishmentFavoriteAsyncTask(this, application, poi.isFavorite());
        task.execute(new String[]{Integer.toString(poi.getEstablishmentID())});
    }

    @Override
    protected void setLocalVariables(Intent intent) {
        // The superclass reads its own extras first; this override only adds the business.
        super.setLocalVariables(intent);

        // Reading the business here lets its impression be recorded by id before any fetch; the
        // object is later replaced if the response has a "business" key.
        if (intent.hasExtra("poi")) {
            poi = (ExitPOI)intent.getSerializableExtra("poi");
            ((BaseApplication)getApplication()).getImpressionController().addPOIImpression(poi.getId());
        }
    }

    @Override
    protected JSONFetcher createJSONFetcher(DataObjectsActivity activity, Intent intent) {
        BaseApplication application = (BaseApplication)getApplication();
        // The fetcher gets the activity, the launching intent and the application.
        POIFetcher fetcher = new POIFetcher(activity, intent, application);

        return fetcher;
    }

    @Override
    protected void processNonListJSON(String jsonKey, JsonReader reader) throws IOException {
        // Only the "business" and "exit" keys are read, and any other key is left alone. The
        // mapping is read after setValuesFromJsonReader so it comes from the new object, not the
        // intent's copy.
        if (jsonKey.equals("business")) {
            poi = new ExitPOI();
            poi.setValuesFromJsonReader(reader);
            exitMapping = poi.getPOIExitMapping();
        }
        else if (jsonKey.equals("exit")) {
            highwayExit = new HighwayExit();
            highwayExit.setValuesFromJsonReader(reader);
        }
    }

    @Override
    protected void setUpViewBeforeLoad() {
        // Runs before the data arrives, so the map request can start in parallel with the fetch.
        super.setUpViewBeforeLoad();

        BaseApplication application = (BaseApplication)getApplication();

        SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is requested only under this flag. renderMap relies on the map assigned in
        // onMapReady and is called under the same flag, or from onMapReady itself.
        if (application.displayMapOnPOIDetails()) {
            mapFragment.getMapAsync(POIActivity.this);
        }
        else {
            // With the map turned off the fragment's view is removed and getMapAsync is never
            // called, so map stays null.
            mapFragment.getView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUpNonListViewAfterLoad() {
        LinearLayout contentContainer = (LinearLayout)findViewById(R.id.poi_activity_content_container);
        // The content container is shown only now that the business and the optional exit are
        // known.
        contentContainer.setVisibility(View.VISIBLE);

        TextView poiNameLabel = (TextView)findViewById(R.id.poi_details_poi_name);
        poiNameLabel.setText(poi.getName());
        TextView poiAddressLabel = (TextView)findViewById(R.id.poi_details_address);
        String fullAddress = poi.getFormattedAddress();
        // A null or empty address hides the label rather than leaving a blank line.
        if (fullAddress != null && !fullAddress.isEmpty()) {
            poiAddressLabel.setText(fullAddress);
        }
        else {
            poiAddressLabel.setVisibility(View.GONE);
        }

        BaseApplication application = (BaseApplication)getApplication();
        IconView icon = (IconView)findViewById(R.id.poi_details_icon);
        // A logo wins when present and logos are enabled, at size 60; otherwise the top amenity's
        // image and color are used at 36; with neither, the icon is left untouched.
        if (poi.getLogo() != null && application.displayLogoImages()) {
            icon.updateDisplay(poi.getLogo().getFullImagePath(), 60);
        }
        else if (poi.getTopAmenity() != null) {
            icon.updateDisplay(poi.getTopAmenity().getImagePrefix(), poi.getTopAmenity().getBackgroundColor(), 36, true);
        }

        RelativeLayout exitContainer = (RelativeLayout)findViewById(R.id.poi_details_exit_header_container);
        TextView locationLabel = (TextView)findViewById(R.id.poi_details_location);
        // Without an exit, both the sign header and the turn/distance label are hidden.
        if (highwayExit == null) {
            exitContainer.setVisibility(View.GONE);
            locationLabel.setVisibility(View.GONE);
        }
        else {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the
            // sign colors must be color strings such as "#RRGGBB".
            exitContainer.setBackgroundColor(Color.parseColor(highwayExit.getSignBackgroundColor()));

            TextView exitName = (TextView)findViewById(R.id.poi_details_exit_header_sign_name);
            exitName.setText(highwayExit.getFormattedExitSignName());
            exitName.setTextColor(Color.parseColor(highwayExit.getSignTextColor()));

            TextView onText = (TextView)findViewById(R.id.poi_details_exit_header_sign_name_on);
            onText.setTextColor(Color.parseColor(highwayExit.getSignTextColor()));

            HighwaySign sign = (HighwaySign)findViewById(R.id.poi_details_highway_sign);
            sign.updateDisplay(highwayExit.getHighwayInState().getHighway(), 28);

            // The label takes the top amenity's color only when there is one; otherwise it keeps
            // its layout background.
            if (poi.getTopAmenity() != null) {
                locationLabel.setBackgroundColor(Color.parseColor(poi.getTopAmenity().getBackgroundColor()));
            }

            // For example, getters returning "Turn Left", "N" and 0.3 give the text "Turn Left (N)
            // 0.3 mi".
            locationLabel.setText(exitMapping.getTurnDirectionLong() + " (" + exitMapping.getCardinalDirectionShort() + ") " + exitMapping.getDistanceInMiles() + " mi");
        }

        //setup actions view
        POIActionsView actionsView = (POIActionsView)findViewById(R.id.poi_details_actions_list);
        // The actions view receives the exit even when it is null.
        actionsView.updateDisplay(poi, highwayExit);

        TextView amenitiesHeaderTextView = (TextView)findViewById(R.id.poi_details_amenities_header);
        TextView amenitiesContentTextView = (TextView)findViewById(R.id.poi_details_amenities_content);
        // An empty string, which getAmenityCSV returns for a null or empty list, hides both the
        // header and the content.
        String amenityList = getAmenityCSV(poi.getAmenities());
        if (amenityList.isEmpty() == false) {
            amenitiesHeaderTextView.setVisibility(View.VISIBLE);
            amenitiesContentTextView.setVisibility(View.VISIBLE);
            amenitiesContentTextView.setText(amenityList);
        }
        else {
            amenitiesHeaderTextView.setVisibility(View.GONE);
            amenitiesContentTextView.setVisibility(View.GONE);
        }

        // The distance is measured to the exit's coordinates, not to the business, and is shown
        // only when an exit exists.
        if (highwayExit != null) {
            DistanceLabel distanceLabel = (DistanceLabel)findViewById(R.id.distance_label);
            distanceLabel.setTextColor(Color.parseColor(highwayExit.getSignTextColor()));
            distanceLabel.updateLocationForDataObject(highwayExit.getExitLatitude(), highwayExit.getExitLongitude());
        }

        // A map that arrives later is rendered in onMapReady.
        if (application.displayMapOnPOIDetails() && map != null) {
            renderMap();
        }

        //set up gas prices
        GasPricesPOIView gasPricesView = (GasPricesPOIView)findViewById(R.id.gas_prices_section);
        // A null list and an empty list both count as having no prices.
        boolean hasGasPrices = (poi.getFuelPrices() != null && poi.getFuelPrices().size() != 0);
        if (hasGasPrices) {
            gasPricesView.setVisibility(View.VISIBLE);
            gasPricesView.updateDisplay(poi);
        }
        else {
            gasPricesView.setVisibility(View.GONE);
        }

        //set up promotions
        HotelRatePOIView promotionView = (HotelRatePOIView)findViewById(R.id.hotelrate_poi_section);
        TravelCouponsInstructionsView promotionsInstructionsView = (TravelCouponsInstructionsView)findViewById(R.id.market_america_instructions);
        // The inline promotion needs both a promotion on the business and the application flag;
        // either one missing hides the promotion and instruction views.
        if (poi.getPromotion() != null && application.displayPromotionInlineOnPOIDetails()) {
            promotionView.setVisibility(View.VISIBLE);
            promotionView.updateDisplay(poi.getPromotion());

            // The instruction view is shown only under a second flag, and tapping it opens the
            // coupon the same way the container does.
            if (application.showTravelCouponsInstructionsOnPOIDetails()) {
                promotionsInstructionsView.setVisibility(View.VISIBLE);
                promotionsInstructionsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //send the user to the coupon view
                        startCouponView();
                    }
                });
            }
            else {
                promotionsInstructionsView.setVisibility(View.GONE);
            }

            RelativeLayout couponContainer = (RelativeLayout)findViewById(R.id.coupon_container_poi_details);
            // The whole coupon area is clickable, so a slow or failed image load still leaves a
            // way to open the coupon.
            couponContainer.setVisibility(View.VISIBLE);
            couponContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //send the user to the coupon view
                    startCouponView();
                }
            });

            final TextView loadingTextView = (TextView)findViewById(R.id.coupon_loading);
            // The loading text stays visible until Picasso reports success; on error it is
            // reworded but kept visible, since tapping the container still reaches
            // startCouponView.
            loadingTextView.setText("Loading " + poi.getPromotion().getPrimaryMessage() + " coupon from server...\n\nClick here if coupon is slow to load.");
            loadingTextView.setVisibility(View.VISIBLE);

            ImageView couponImageView = (ImageView)findViewById(R.id.coupon_image_view);
            String imageURL = poi.getPromotion().getFullImageURL();
            // Picasso loads the promotion image at high priority straight into the view, and its
            // callback changes only the loading text.
            Picasso.with(this)
                    .load(imageURL)
                    .priority(Picasso.Priority.HIGH)
                    .into(couponImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            loadingTextView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            loadingTextView.setText("Something went wrong while loading the coupon.\n\nPlease click here to view it in a browser.");
                        }
                    });
        }
        else {
            promotionView.setVisibility(View.GONE);
            promotionsInstructionsView.setVisibility(View.GONE);
        }

        //set up sponsor
        SponsorPOIView sponsorView = (SponsorPOIView)findViewById(R.id.sponsor_poi_section);
        // The sponsor section is filled only for sponsored businesses and hidden otherwise.
        if (poi.isSponsor() == true) {
            sponsorView.setVisibility(View.VISIBLE);
            sponsorView.updateDisplay(poi);
        }
        else {
            sponsorView.setVisibility(View.GONE);
        }

        final ImageView actionIcon = (ImageView)findViewById(R.id.action_icon_image);
        final TextView actionTopLabel = (TextView)findViewById(R.id.action_top_label);
        final TextView actionBottomLabel = (TextView)findViewById(R.id.action_bottom_label);

        // A non-empty phone shows only the phone icon; the two action labels are hidden in both
        // branches.
        if (poi.getPhone() != null && !poi.getPhone().isEmpty()) {
            // Final copies are needed because the anonymous listener captures them; poiForCall is
            // the business at setup time.
            final ExitPOI poiForCall = poi;
            final Context context_ = this;

            actionTopLabel.setVisibility(View.GONE);
            actionBottomLabel.setVisibility(View.GONE);
            actionIcon.setVisibility(View.VISIBLE);
            actionIcon.setImageResource(R.drawable.phone_black_54);
            actionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored phone is formatted as a US number at tap time, and a null result
                    // makes the tap do nothing.
                    String phoneNumber = PhoneNumberUtils.formatNumber(poiForCall.getPhone(), "US");
                    if (phoneNumber != null) {
                        // ACTION_CALL dials directly, without a dialer confirmation, which is why
                        // the CALL_PHONE permission is checked first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        //make sure have permissions and call intent otherwise capture permissions
                        if (context_.checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            //permissions are good, ready to go.
                            context_.startActivity(intent);
                        }
                        else {
                            // Without the permission, a toast explains why nothing happened and
                            // the permission is requested with request code 1; no call is placed
                            // on this tap.
                            Toast.makeText(context_, "iExit has not been given permission to make phone calls", Toast.LENGTH_SHORT).show();

                            ActivityCompat.requestPermissions((AppCompatActivity)context_, new String[] {android.Manifest.permission.CALL_PHONE}, 1);
                        }

                    }
                }
            });
        }
        else {
            // Without a phone, all three action views are hidden.
            actionIcon.setVisibility(View.GONE);
            actionTopLabel.setVisibility(View.GONE);
            actionBottomLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Reads poi.getPromotion() without a null check; the only callers are listeners set up while a
     * promotion is present.
     */
    private void startCouponView() {
        //if the promotion has an outbound url, then the app will simply open that url in a browser,
        //otherwise the dedicated coupon view is opened

        String couponURL = poi.getPromotion().getOutboundURL();
        if (couponURL == null || couponURL.isEmpty()) {
            Intent intent = new Intent(this, CouponActivity.class);

            // CouponActivity gets both the business and its promotion as extras.
            intent.putExtra("poi", poi);
            intent.putExtra("promotion", poi.getPromotion());

            startActivity(intent);
        }
        else {
            BaseApplication application = (BaseApplication)getApplication();
            iExitTagAsyncTask tagTask = new iExitTagAsyncTask(null,
                                                              application,
                                                              Constants.kCrackerBarrelTag_BusinessDetails_PromotionClicked,
                                                              poi.getId(),
                                                              poi.getEstablishmentID());

            //open the outbound url in a browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(couponURL));
            // ACTION_VIEW with an http(s) URI lets the system choose a browser or another app that
            // handles the link.
            startActivity(intent);
        }
    }

    /**
     * Joins names with ", ", adding the value and the number in separate parentheses when
     * non-empty. For example, Wifi with no extras and Parking with number "20" build "Wifi,
     * Parking (20), ", which trims to "Wifi, Parking (20)".
     */
    private String getAmenityCSV(ArrayList<Amenity> amenities) {
        String csString = "";

        if (amenities != null) {
            for (Amenity amenity : amenities) {
                csString += amenity.getName();

                // Both parentheses can appear on one amenity, as in "Pool (Heated) (2)" when the
                // value and the number are both set.
                if (amenity.getAmenityValue() != null && !amenity.getAmenityValue().equals("")) {
                    csString += " (" + amenity.getAmenityValue() + ")";
                }

                if (amenity.getAmenityNumber() != null && !amenity.getAmenityNumber().equals("")) {
                    csString += " (" + amenity.getAmenityNumber() + ")";
                }

                csString += ", ";
            }

            // Drops the trailing ", "; the length check keeps an empty list from making substring
            // fail.
            if (csString.length() > 0) {
                csString = csString.substring(0, csString.length() - 2);
            }
        }

        return csString;
    }

    @Override
    protected String getActivityTitle() {
        return "Business Details";
    }

    @Override
    protected URLParameters createURLParametersForNextActivity(DataObject dataObject) {
        // Returns null because this page has no list rows leading to another page.
        return null;
    }

    @Override
    protected Class getActivityClassForClick(int position) {
        return null;
    }

    @Override
    public void taskFinished(boolean success, String errorMessage, JSONObject json, int requestCode) {
        // On success the flag is flipped locally instead of reloading, and the menu is rebuilt to
        // redraw the star; on failure both are left as they were.
        if (success == true ) {
            poi.toggleFavorite();

            invalidateOptionsMenu();
        }
    }

    @Override
    public void finishedDownloadingData(String error) {
        // The load is complete at this point, so rebuilding the menu enables the star and sets its
        // icon from the fetched flag.
        super.finishedDownloadingData(error);

        invalidateOptionsMenu();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept even when the data is still loading; setUpNonListViewAfterLoad renders
        // it later in that case.
        map = googleMap;

        // The business came first, so it is rendered now.
        if (loadIsComplete() && poi != null) {
            renderMap();
        }
    }

    /**
     * Requires both map and poi to be set. Scrolling is disabled so the small map stays on the
     * business, and any tap on the map or a marker opens the full-screen map.
     */
    private void renderMap() {
        map.getUiSettings().setScrollGesturesEnabled(false);
        // Turning the my-location layer off needs no location permission, so this works whether or
        // not one was granted.
        map.setMyLocationEnabled(false);

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            public void onMapClick(LatLng point) {
                startFullScreenMapActivity();
            }
        });

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                startFullScreenMapActivity();

                // Returning true consumes the marker tap, so the default info window and camera
                // move do not happen.
                return true;
            }
        });

        LatLng location = new LatLng(poi.getLatitude(), poi.getLongitude());

        //if there is an amenity, use the amenity image as the marker background
        if (poi.getTopAmenity() != null) {
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();

            IconGenerator pinIconGen = new IconGenerator(this);
            pinIconGen.setColor(Color.parseColor(poi.getTopAmenity().getBackgroundColor()));


            ImageView markerImageView = new ImageView(this);

            Resources res = getResources();
            // The drawable name is the lowercased image prefix plus "_white_28" with any extension
            // stripped, and it must exist in the package because getDrawable is given the
            // looked-up id directly.
            String imageName = Shared.removeImageExtension(poi.getTopAmenity().getImagePrefix().toLowerCase() + "_white_28");
            int id = res.getIdentifier(imageName, "drawable", getPackageName());
            markerImageView.setImageDrawable(res.getDrawable(id));

            // The 28dp image size is converted to pixels so the pin looks the same on every screen
            // density.
            int imageSizeInPixels = Shared.getPixelsForDP(28, this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSizeInPixels, imageSizeInPixels);
            markerImageView.setLayoutParams(layoutParams);

            pinIconGen.setContentView(markerImageView);

            Bitmap pinBitmap = pinIconGen.makeIcon();

            Marker placeMarker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(pinBitmap))
                    .position(location));

            // With an exit, the camera frames the business, the exit label and, when known, the
            // destination, instead of zooming on the business.
            if (highwayExit != null) {
                builder.include(location);

                //build the exit label marker icon
                IconGenerator exitLabelGenerator = new IconGenerator(this);
                exitLabelGenerator.setColor(Color.parseColor(highwayExit.getSignBackgroundColor()));
                exitLabelGenerator.setTextAppearance(R.style.ExitIconTextColor);
                exitLabelGenerator.setContentPadding(5, 5, 5, 5);

                // The exit label bitmap shows the sign number as text on the sign's background
                // color.
                Bitmap exitLabelBitmap = exitLabelGenerator.makeIcon(highwayExit.getSignNumber());

                LatLng exitLocation = new LatLng(highwayExit.getExitLatitude(), highwayExit.getExitLongitude());
                Marker exitMarker = map.addMarker(new MarkerOptions()
                                                            .icon(BitmapDescriptorFactory.fromBitmap(exitLabelBitmap))
                                                            .position(exitLocation));

                builder.include(exitLocation);

                // The destination is added only when both coordinates are non-zero; a zero in
                // either is treated as no destination.
                if (highwayExit.getDestinationLatitude() != 0 && highwayExit.getDestinationLongitude() != 0){
                    LatLng destinationLocation = new LatLng(highwayExit.getDestinationLatitude(), highwayExit.getDestinationLongitude());
                    builder.include(destinationLocation);
                }

                // 50dp of padding keeps the markers from touching the map edges.
                final int cameraUpdatePadding = Shared.getPixelsForDP(50, this);

                //adjust camera to all points
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        LatLngBounds bounds = builder.build();

                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, cameraUpdatePadding);

                        map.moveCamera(cameraUpdate);
                        map.setOnCameraChangeListener(null);
                    }
                });
            }
            else {
                // With no exit there is only one point, so a fixed zoom of 15 centers on the
                // business.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f));
            }

        }
        else {
            // The default marker carries the business name as its title; the camera then uses the
            // same zoom of 15.
            Marker placeMarker = map.addMarker(new MarkerOptions().position(location).title(poi.getName()));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0f));
        }
    }

    /**
     * The full-screen map always gets the business and gets the exit only when one was loaded,
     * under the "data-type-" extra keys.
     */
    private void startFullScreenMapActivity() {
        Intent intent = new Intent(this, FullScreenMapActivity.class);
        intent.putExtra("data-type-poi", poi);

        if (highwayExit != null) {
            intent.putExtra("data-type-highway-exit", highwayExit);
        }

        startActivity(intent);
    }

}
