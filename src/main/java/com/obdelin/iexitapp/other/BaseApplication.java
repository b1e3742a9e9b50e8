package com.obdelin.iexitapp.other;

import android.app.Application;
import android.location.Location;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataactivities.UpcomingActivity;
import com.obdelin.iexitapp.sharedobjects.ImpressionController;
import com.obdelin.iexitapp.sharedobjects.SessionController;

/**
 * The app's Application. Holds the session and impression controllers, the branding resources and
 * the feature flags that switch the screens' optional parts on or off.
 */
public class BaseApplication extends Application {

    private static final String kAPIKey = "highway-exits-android";

    private SessionController sessionController;
    private ImpressionController impressionController;

    private Location currentLocation;
    private Location previousLocation;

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

    public void dataSourceIsSet(boolean production) {
    }

    public boolean testModeEnabled() {
        return false;
    }

    public boolean locationsShouldBeUsedForHighwayTasks() {
        return true;
    }

    public void createNewOnHighwayController(UpcomingActivity upcomingActivity) {
    }

    public void destroyOnHighwayController() {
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
     * 1 is diesel; see FuelPrice.isRelevantPrice.
     */
    public int defaultFuelTypeIDToDisplayInUI() {
        return 1;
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
