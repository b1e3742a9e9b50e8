/*
 * Shows one highway exit as a banner with its sign, description, city and state, and distance,
 * above a flat list of categories, each followed by its businesses, loaded through ExitFetcher.
 * The exit first comes from the "exit" intent extra, so the banner can be drawn before loading.
 * During parsing, the "exit" object in the response replaces it and the banner is redrawn. After
 * the download, an optional "Something missing" category with a placeholder POI is appended, and
 * tapping that placeholder leads to a user report screen. A favorite star in the action bar
 * reflects and toggles the exit's favorite state and is refreshed through invalidateOptionsMenu.
 */
package com.obdelin.iexitapp.dataactivities;

import android.app.DialogFragment;
import android.content.Intent;
import android.util.JsonReader;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.activities.UserReportSubmitViewActivity;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.POIsWithCategoryHeaderAdapter;
import com.obdelin.iexitapp.asynctasks.ExitFavoriteAsyncTask;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataobjects.Category;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.UserReportType;
import com.obdelin.iexitapp.dialogs.LoginAlertDialog;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.jsonfetchers.ExitFetcher;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.sharedobjects.URLParameters;
import com.obdelin.iexitapp.views.DistanceLabel;
import com.obdelin.iexitapp.views.ExitSign;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class ExitActivity extends DataObjectsActivity implements SessionAsyncTaskParent {
    // IMPORTANT: when updating these exit variables, the invalidateOptionsMenu() method needs to be called
    // So as to force onPrepareOptionsMenu to be called
    private HighwayExit highwayExit;
    /**
     * Set only by processNonListJSON from the "next_exit", "reverse_exit" and "previous_exit"
     * keys; each occurrence replaces the object with a fresh one.
     */
    private HighwayExit nextExit;
    private HighwayExit reverseExit;
    private HighwayExit previousExit;

    @Override
    protected void setUpViewBeforeLoad() {
        super.setUpViewBeforeLoad();
        // Uses the exit that setLocalVariables read from the intent, which onCreate runs before
        // this method.
        renderHighwayExitBanner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        BaseApplication app = (BaseApplication) getApplication();
        MenuItem fav = menu.findItem(R.id.action_favorite_exit);

        if (!app.loginFunctionalityDisabled()) {
            // The star stays disabled until finishedDownloadingData marks the load complete, so
            // its colour reflects the exit parsed from the response. When logged out the star is
            // gray whatever the exit's flag says.
            if (!loadIsComplete()) {
                fav.setEnabled(false);
            } else {
                fav.setEnabled(true);

                if (app.getSessionController().isLoggedIn()) {
                    if (highwayExit.isFavorite()) {
                        fav.setIcon(R.drawable.star_yellow);
                    } else {
                        fav.setIcon(R.drawable.star_gray);
                    }
                } else {
                    fav.setIcon(R.drawable.star_gray);
                }
            }
        } else {
            fav.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button.
        switch (item.getItemId()) {
            case R.id.action_favorite_exit:
                BaseApplication app = (BaseApplication) getApplication();

                if (app.getSessionController().isLoggedIn()) {
                    // The task gets the current favorite state and the exit id as a string. The
                    // local flag changes only when taskFinished reports success.
                    ExitFavoriteAsyncTask task = new ExitFavoriteAsyncTask(this, app,
                            highwayExit.isFavorite());
                    task.execute(Integer.toString(highwayExit.getId()));
                } else {
                    DialogFragment dialog = LoginAlertDialog.newInstance(R.string.alert_login_title);
                    dialog.show(getFragmentManager(), "login");
                }
                return true;
            default:
                // sets action bar for 'back' button functionality
                return super.onOptionsItemSelected(item);
        }
    }

    // Implement custom logic for setting up exit-specific view
    @Override
    protected void setUpNonListViewAfterLoad() {
        renderHighwayExitBanner();
    }

    private void renderHighwayExitBanner() {
        // Render exit data into the banner views
        ExitSign exitSign = (ExitSign) findViewById(R.id.exit_sign);
        exitSign.updateDisplay(highwayExit);
        TextView exitDescriptionLabel = (TextView) findViewById(R.id.exit_description);
        exitDescriptionLabel.setText(highwayExit.getExitDescription());

        TextView exitCityState = (TextView) findViewById(R.id.exit_city_state);
        exitCityState.setText(highwayExit.getCity() + ", " + highwayExit.getState());

        DistanceLabel distanceLabel = (DistanceLabel) findViewById(R.id.distance_label);
        distanceLabel.updateLocationForDataObject(highwayExit.getExitLatitude(), highwayExit.getExitLongitude());
    }

    @Override
    protected String getActivityTitle() {
        return "Exit Details";
    }

    @Override
    protected Class getActivityClassForClick(int listPosition) {
        // The placeholder POI appended in modifyDataAfterDownloadBeforeListRendering is recognised
        // by its special id and leads to the report screen; every other row leads to POIActivity.
        DataObject dataObject = adapter.getItem(listPosition);

        if (dataObject.getId() == Constants.kPOIIDForAddingBusiness) {
            return UserReportSubmitViewActivity.class;
        }
        return POIActivity.class;
    }

    @Override
    protected URLParameters createURLParametersForNextActivity(DataObject clickedObj) {
        // For the placeholder, no URL parameters are returned, so handleClick adds no parameter
        // extra. Otherwise the next activity gets "poi_id" and "exit_id".
        ExitPOI clickedPOI = (ExitPOI) clickedObj;

        if (clickedPOI.getId() == Constants.kPOIIDForAddingBusiness) {
            return null; // intent will be passed another object entirely for report creation. see below
        }
        BaseApplication app = (BaseApplication) getApplication();
        iExitTagAsyncTask task = new iExitTagAsyncTask(null, app, Constants.kCrackerBarrelTag_ExitSponsorClickOnSingleExitView, clickedPOI.getId(), clickedPOI.getEstablishmentID());

        URLParameters url = new URLParameters(app);
        url.add("poi_id", clickedPOI.getId());
        url.add("exit_id", highwayExit.getId());
        return url;
    }

    @Override
    protected Intent addExtraDataToNextActivityIntent(Intent intent, int position) {
        DataObject dataObject = adapter.getItem(position);

        // For the placeholder, the exit and a UserReportType are passed instead of POI data. For
        // example, an exit whose sign number is 12A gives the title "Add Business(s) to Exit 12A".
        if (dataObject.getId() == Constants.kPOIIDForAddingBusiness) {
            intent.putExtra("exit", highwayExit);
            UserReportType ut = new UserReportType();
            ut.setId(8);
            ut.setName("Add Business(s) to Exit " + highwayExit.getSignNumber());
            intent.putExtra("user_report_type", ut);
        }
        return intent;
    }

    @Override
    protected String dataObjectConstantKey(int listPosition) {
        DataObject clickedPOI = adapter.getItem(listPosition);
        // Returning an empty string makes handleClick skip putting the clicked object into the
        // intent.
        if (clickedPOI.getId() == Constants.kPOIIDForAddingBusiness) {
            // No label key since no poi data to pass to next activity.
            return "";
        }
        return "poi";
    }

    @Override
    protected int getContentViewAsset() {
        return R.layout.activity_exit;
    }

    @Override
    protected void setLocalVariables(Intent intent) {
        // The base call must come first so that dataFetcher and urlParameters exist. The exit
        // extra is read afterwards, and its id is recorded as an impression.
        super.setLocalVariables(intent);
        if (intent.hasExtra("exit")) {
            highwayExit = (HighwayExit) intent.getSerializableExtra("exit");
            BaseApplication app = (BaseApplication) getApplication();
            app.getImpressionController().addExitImpression(highwayExit.getId());
        }
    }

    @Override
    protected DataObjectsAdapter createAdapter() {
        return new POIsWithCategoryHeaderAdapter(this);
    }

    @Override
    protected JSONFetcher createJSONFetcher(DataObjectsActivity dataObjectsActivity, Intent intent) {
        BaseApplication app = (BaseApplication) getApplication();
        return new ExitFetcher(dataObjectsActivity, intent, app);
    }

    @Override
    protected String getItemListKey() {
        return "categories";
    }

    @Override
    protected String getItemListSubKey() {
        return "businesses";
    }

    @Override
    protected DataObject createPrimaryListDataObject() {
        return new Category();
    }

    @Override
    protected ArrayList<DataObject> createSecondaryListItemsFromPrimaryObject(DataObject dataObject) {
        // ConvertJSONToItemList appends these businesses right after their category, so the
        // adapter receives a list such as Category A, A1, A2, Category B, B1.
        Category cat = (Category) dataObject;
        return cat.getBusinesses();
    }

    @Override
    protected void processNonListJSON(String key, JsonReader reader) throws IOException {
        // Reached for each top-level key other than "categories". Parsing "exit" replaces the exit
        // taken from the intent, and the banner is then redrawn from it after the load.
        if (key.equals("exit")) {
            highwayExit = new HighwayExit();
            highwayExit.setValuesFromJsonReader(reader);
        } else if (key.equals("reverse_exit")) {
            reverseExit = new HighwayExit();
            reverseExit.setValuesFromJsonReader(reader);
        } else if (key.equals("previous_exit")) {
            previousExit = new HighwayExit();
            previousExit.setValuesFromJsonReader(reader);
        } else if (key.equals("next_exit")) {
            nextExit = new HighwayExit();
            nextExit.setValuesFromJsonReader(reader);
        }
    }

    // Implement custom logic for exit-specific implementation
    @Override
    protected void modifyDataAfterDownloadBeforeListRendering() {
        BaseApplication app = (BaseApplication) getApplication();
        // Runs after parsing but before the adapter receives listContents. The category and its
        // placeholder POI are appended in the same category-then-business order that parsing
        // produces, so a 5-item list becomes 7, ending with the placeholder. The adapter does not
        // show the placeholder as a row; it is there so that clicks on the category resolve to it.
        if (app.shouldShowSomethingMissingAtExit()) {
            // Add additional category with special flag for missing business entry at end of list.
            Category missingCat = new Category();
            missingCat.setId(Constants.kCategoryIDForAddingBusiness);
            missingCat.setName("Something missing at this exit?");
            missingCat.setBackgroundColor("#999999");
            missingCat.setImagePrefix("Add");

            // Add a POI to the category so that both adapter and click handling work nicely
            // It just won't be rendered in adapter since we're dropping in an actual category
            ExitPOI addPOI = new ExitPOI();
            addPOI.setId(Constants.kPOIIDForAddingBusiness);
            ArrayList<DataObject> addInList = new ArrayList<DataObject>();
            addInList.add(addPOI);
            missingCat.setBusinesses(addInList);

            listContents.add(missingCat);
            listContents.add(addPOI);
        }
    }

    @Override
    public void taskFinished(boolean success, String errorMessage, JSONObject data, int requestCode) {
        // On success the local flag flips and the menu is rebuilt, so onPrepareOptionsMenu redraws
        // the star; on failure nothing changes.
        if (success) {
            highwayExit.toggleFavorite();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void finishedDownloadingData(String error) {
        // The base call sets the load-complete flag first, so the rebuilt menu enables the star.
        super.finishedDownloadingData(error);
        invalidateOptionsMenu();
    }

}
