package com.obdelin.iexitapp.other;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.JsonReader;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataactivities.UpcomingActivity;
import com.obdelin.iexitapp.dataobjects.TestLocation;
import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.jsonfetchers.TestLocationsFetcher;
import com.obdelin.iexitapp.sharedobjects.ImpressionController;
import com.obdelin.iexitapp.sharedobjects.OnHighwayController;
import com.obdelin.iexitapp.sharedobjects.SessionController;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The app's Application. Holds the session, impression and on-highway controllers, the device's
 * current and previous location fix, the branding resources and the feature flags that switch the
 * screens' optional parts on or off.
 *
 * Each new fix, from the platform's GPS provider or replayed from the server's test locations, is
 * announced with the local broadcast "notification-new-location".
 */
public class BaseApplication extends Application implements LocationListener, APIDataRetriever2 {

    private static final String kAPIKey = "highway-exits-android";

    private SessionController sessionController;
    private ImpressionController impressionController;

    private OnHighwayController onHighwayController;

    private Location currentLocation;
    private Location previousLocation;

    private ArrayList<TestLocation> testLocations;

    @Override
    public void onCreate() {
        super.onCreate();

        sessionController = new SessionController(this);
        impressionController = new ImpressionController(this);
    }

    public SessionController getSessionController() {
        return sessionController;
    }

    public ImpressionController getImpressionController() {
        return impressionController;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public Location getPreviousLocation() {
        return previousLocation;
    }

    /**
     * Production takes the device's fixes from the GPS provider once a location permission is
     * held (MainActivity asks for it first, but not after "No" in test mode); otherwise the
     * server's test locations are fetched and replayed.
     */
    public void dataSourceIsSet(boolean production) {
        if (production) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        } else {
            new TestLocationsFetcher(this, new Intent(), this).fetchDataInBackground();
        }
    }

    /**
     * Off unless the boolean "test_mode" is set in the default SharedPreferences.
     */
    public boolean testModeEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("test_mode", false);
    }

    /**
     * Device fixes and replayed test locations alike may start background highway checks.
     */
    public boolean locationsShouldBeUsedForHighwayTasks() {
        return true;
    }

    public void createNewOnHighwayController(UpcomingActivity upcomingActivity) {
        destroyOnHighwayController();
        onHighwayController = new OnHighwayController(upcomingActivity);
    }

    public void destroyOnHighwayController() {
        if (onHighwayController != null) {
            onHighwayController.stop();
            onHighwayController = null;
        }
    }

    // Location fixes

    /**
     * The fix before becomes the previous one.
     */
    @Override
    public void onLocationChanged(Location location) {
        previousLocation = currentLocation;
        currentLocation = location;

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("notification-new-location"));
    }

    // Platforms before API 30 call these three, which had no default bodies there.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void saveJSONDataFromReader(JsonReader reader) {
        testLocations = new ArrayList<>();

        try {
            reader.beginObject();

            while (reader.hasNext()) {
                String key = reader.nextName();

                if (key.equals("test_locations")) {
                    reader.beginArray();

                    while (reader.hasNext()) {
                        TestLocation testLocation = new TestLocation();
                        testLocation.setValuesFromJsonReader(reader);
                        testLocations.add(testLocation);
                    }

                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }

            reader.endObject();
        } catch (IOException e) {
            testLocations.clear();
        }
    }

    /**
     * Replays the test locations as fixes, each at its "seconds" after now.
     */
    @Override
    public void finishedDownloadingData(String error) {
        if (error == null) {
            Handler handler = new Handler(Looper.getMainLooper());

            for (final TestLocation testLocation : testLocations) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Location location = new Location(LocationManager.GPS_PROVIDER);
                        location.setLatitude(testLocation.getLatitude());
                        location.setLongitude(testLocation.getLongitude());

                        onLocationChanged(location);
                    }
                }, (long) (testLocation.getSeconds() * 1000));
            }
        }
    }

    // Identity and branding

    public String getAPIKey() {
        return kAPIKey;
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    public String mainActivityTitle() {
        return getAppName();
    }

    public int getAppMottoResource() {
        return R.string.app_motto;
    }

    public int getLogoResource() {
        return R.drawable.iexit_logo;
    }

    public int getBackgroundImageResource() {
        return R.drawable.highway_background;
    }

    public int getMainButtonBackgroundResource() {
        return R.drawable.main_button;
    }

    /**
     * A colour resource id, used with setBackgroundResource.
     */
    public int getAppBackgroundColor() {
        return R.color.iexitgreen;
    }

    public int getPOICellSecondaryTextColor() {
        return R.color.poicellsecondarytextcolor;
    }

    public int getSponsorSnippetBackgroundResource() {
        return R.drawable.poi_sponsor_text_background;
    }

    public int getDealSnippetBackgroundResource() {
        return R.drawable.deal_background;
    }

    public int getDealBackgroundColorResource() {
        return R.color.dealbackground;
    }

    /**
     * 3 is regular; a search for diesel, truck stops, midgrade or premium still picks its own
     * fuel type (see FuelPrice.isRelevantPrice).
     */
    public int defaultFuelTypeIDToDisplayInUI() {
        return 3;
    }

    // Feature flags

    public boolean loginFunctionalityDisabled() {
        return false;
    }

    public boolean keywordSearchingDisabled() {
        return false;
    }

    public boolean supportsPresetSearchingWithNoKeywordSearching() {
        return false;
    }

    public boolean showGasSelectorInPlaceOfSearchIcon() {
        return false;
    }

    public boolean showMainExitTableViewEvenIfSearchInvoked() {
        return false;
    }

    public boolean defaultStateShowsBusinessesWithExits() {
        return false;
    }

    public boolean showCategoryIconsOnExitCell() {
        return true;
    }

    public boolean showExitSponsor() {
        return true;
    }

    public boolean showLowestFuelPricesInExitCell() {
        return true;
    }

    public boolean showNoPOIsDetectedTextIfNothingAtExit() {
        return true;
    }

    public boolean displayAddressOnPOICell() {
        return true;
    }

    public boolean displayLogoImages() {
        return true;
    }

    public boolean shouldShowSomethingMissingAtExit() {
        return true;
    }

    public boolean displayMapOnPOIDetails() {
        return true;
    }

    public boolean displayPromotionInlineOnPOIDetails() {
        return true;
    }

    public boolean showTravelCouponsInstructionsOnPOIDetails() {
        return true;
    }

    public boolean displayWebsiteLinkOnPOIDetails() {
        return true;
    }

    public boolean displayPOIImages() {
        return true;
    }

    public boolean enableUserReports() {
        return true;
    }

    public boolean allowBusinessToClaim() {
        return true;
    }
}
