/*
 * Base screen for lists of highway exits, which can be narrowed by one active search item. The
 * search lives in four places kept in step: the search_result field, the application's
 * SessionController, the "search_id" URL parameter and the HighwayExitsAdapter. A search is
 * restored from the session on creation, replaced when SearchActivity returns a result, and
 * removed by the banner's clear button, which triggers a fresh fetch. When the application flag
 * showMainExitTableViewEvenIfSearchInvoked is false and a search is active, or businesses are
 * shown by default, each exit's businesses become secondary rows. Clicks on rows open ExitActivity
 * or POIActivity.
 */
package com.obdelin.iexitapp.dataactivities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.HighwayExitsAdapter;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.SearchItem;
import com.obdelin.iexitapp.interfaces.SearchDelegate;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.sharedobjects.SessionController;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.util.ArrayList;

public abstract class BaseExitsActivity extends DataObjectsActivity implements SearchDelegate {

    /**
     * Null while no search is active. Set from the session, from SearchActivity's result, or
     * cleared by the banner button.
     */
    protected SearchItem search_result;
    /**
     * Null until onCreateOptionsMenu runs. updateData reads it.
     */
    protected Menu menu_;

    @Override
    protected int getContentViewAsset() {
        return R.layout.activity_exits_for_highway_in_state;
    }

    @Override
    protected String getItemListKey() {
        return "exits";
    }

    /**
     * Returns -1 when no search is active. The instanceof test only excludes null.
     */
    protected int getSearchResultID() {

        BaseApplication application = (BaseApplication) getApplication();
        int searchResultID = -1;
        if (search_result != null && search_result instanceof SearchItem) {
            searchResultID = search_result.getId();
        }

        return searchResultID;
    }

    /**
     * Restores a search saved in the session unless the application always shows the plain exit
     * list. A restored search needs an ID of at least 0 and a non-null name.
     */
    @Override
    protected void setLocalVariables(Intent intent) {
        super.setLocalVariables(intent);

        BaseApplication application = (BaseApplication) getApplication();
        SessionController sessionController = application.getSessionController();
        if (sessionController != null) {

            if (!application.showMainExitTableViewEvenIfSearchInvoked()) {

                if (sessionController.getSearchResultID() >= 0 && sessionController.getSearchResultName() != null) {
                    String backgroundColor = sessionController.getSearchResultBackgroundColor();
                    // The background color goes into the search item only when it is non-empty.
                    if (backgroundColor != null && backgroundColor.isEmpty() == false) {
                        search_result = new SearchItem(sessionController.getSearchResultID(), sessionController.getSearchResultName(), sessionController.getSearchResultBackgroundColor());
                    } else {
                        search_result = new SearchItem(sessionController.getSearchResultID(), sessionController.getSearchResultName());
                    }
                    // The fetcher was built from the intent before the search was restored, so it
                    // is built again with the search for the first load.
                    urlParameters.add("search_id", search_result.getId());
                    intent.putExtra(urlParameters.getKey(), urlParameters.getValue());
                    dataFetcher = createJSONFetcher(this, intent);
                }

            }
        }

    }

    @Override
    protected void setUpViewBeforeLoad() {
        super.setUpViewBeforeLoad();

        BaseApplication application = (BaseApplication) getApplication();
        // Assumes the adapter made by the subclass is a HighwayExitsAdapter; the cast throws
        // otherwise.
        if (this.search_result != null && application.showMainExitTableViewEvenIfSearchInvoked() == false) {
            ((HighwayExitsAdapter) adapter).setSearchResult(this.search_result);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exits_for_highway_in_state, menu);

        BaseApplication baseApplication = (BaseApplication) getApplication();
        MenuItem searchMenuItem = menu.findItem(R.id.action_exits_search);
        MenuItem searchTextItem = menu.findItem(R.id.action_exits_search_text);

        // Chooses among three modes: no search entry at all, the current search name shown as
        // text, or the plain search icon.
        if (baseApplication.keywordSearchingDisabled() && baseApplication.supportsPresetSearchingWithNoKeywordSearching() == false) {
            // no search at all
            searchMenuItem.setVisible(false);
            searchTextItem.setVisible(false);
        }
        else if (baseApplication.showGasSelectorInPlaceOfSearchIcon()) {
            // show the current search name in place of the search icon
            searchMenuItem.setVisible(false);
            searchTextItem.setVisible(true);

            // Shows the session's search name, which is null when no search is stored.
            searchTextItem.setTitle(baseApplication.getSessionController().getSearchResultName());

        } else {
            searchMenuItem.setVisible(true);
            searchTextItem.setVisible(false);
        }

        // Kept so updateData can refresh the search text item later.
        menu_ = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the SearchActivity started in
        // onOptionsItemSelected.
        if (requestCode == Constants.kRequestCode_SearchID && resultCode == Activity.RESULT_OK) {

            // Sets the superclass's shouldReloadOnResume flag; no fetch starts here.
            shouldReloadOnResume = true;

            // The result must carry a "searchitem" extra. Without it, search_result is null and
            // the getId call below throws.
            search_result = (SearchItem) data.getSerializableExtra("searchitem");
            BaseApplication app = (BaseApplication) getApplication();
            app.getSessionController().setSearchResultID(search_result.getId());
            app.getSessionController().setSearchResultName(search_result.getName());
            String backgroundColor = search_result.getBackgroundColor();

            app.getSessionController().setSearchResultBackgroundColor(backgroundColor);

            // need the adapter to know we have a search!
            listContents.clear();

            // set up search results for HighwayExitAdapter, unless the main exit view stays
            if (app.showMainExitTableViewEvenIfSearchInvoked() == false) {
                // Removing first leaves exactly one search_id parameter for the reload.
                urlParameters.remove("search_id");
                urlParameters.add("search_id", search_result.getId());
                ((HighwayExitsAdapter)adapter).setSearchResult(search_result);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_exits_search || id == R.id.action_exits_search_text) {
            Intent intent = new Intent(this, SearchActivity.class);

            // Opens search with location off, keywords on, and as the main view. The result
            // returns under kRequestCode_SearchID to onActivityResult.
            intent.putExtra("search_location_enabled", false);
            intent.putExtra("search_keywords_enabled", true);
            intent.putExtra("search_is_main_view", true);

            startActivityForResult(intent, Constants.kRequestCode_SearchID);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getItemListSubKey() {

        // Returns "businesses" when a search is active or the default state lists businesses,
        // unless the plain exit list is forced. A null return turns off secondary rows in
        // createSecondaryListItemsFromPrimaryObject.
        BaseApplication baseApplication = (BaseApplication) getApplication();

        // businesses are listed under each exit when searching or when shown by default
        if ((search_result != null || baseApplication.defaultStateShowsBusinessesWithExits()) && baseApplication.showMainExitTableViewEvenIfSearchInvoked() == false) {
            return "businesses";
        }

        return null;
    }

    @Override
    protected DataObject createPrimaryListDataObject() {
        return new HighwayExit();
    }

    @Override
    protected ArrayList<DataObject> createSecondaryListItemsFromPrimaryObject(DataObject primaryListObject) {

        if (getItemListSubKey() != null) {
            HighwayExit exit = (HighwayExit) primaryListObject;
            return exit.getBusinesses();
        }
        else {
            return null;
        }
    }

    /**
     * Uses the same cases as getActivityClassForClick: "exit" for an exit whose ID is not -2,
     * "poi" for a POI, and null for anything else.
     */
    @Override
    protected String dataObjectConstantKey(int row) {
        DataObject selectedObj = adapter.getItem(row);

        if (selectedObj instanceof HighwayExit) {
            HighwayExit exit = (HighwayExit)selectedObj;
            if (exit.getId() != -2) {
                return "exit";
            }
        }
        else if (selectedObj instanceof ExitPOI){
            // POI
            return "poi";

        }

        return null;
    }

    @Override
    protected void modifyDataAfterDownloadBeforeListRendering() {
        super.modifyDataAfterDownloadBeforeListRendering();

        // Runs after each download, so the banner and session always match the search used for the
        // loaded data.
        renderSearchResultBannerIfNecessary();
    }

    /**
     * Returns null for an exit with ID -2 and for any row that is neither an exit nor a POI.
     */
    @Override
    protected Class getActivityClassForClick(int row) {
        DataObject selectedObj = adapter.getItem(row);

        if (selectedObj instanceof HighwayExit) {
            HighwayExit exit = (HighwayExit)selectedObj;
            if (exit.getId() != -2) {
                return ExitActivity.class;
            }
        }
        else if (selectedObj instanceof ExitPOI){
            // POI
            return POIActivity.class;
        }

        return null;
    }

    @Override
    protected URLParameters createURLParametersForNextActivity(DataObject selectedObject) {
        URLParameters urlParameters;

        BaseApplication app = (BaseApplication) getApplication();
        urlParameters = new URLParameters(app);
        // Exits send exit_id. POI rows send poi_id plus the exit ID taken from the POI's exit
        // mapping.
        if (selectedObject instanceof HighwayExit) {
            HighwayExit exit = (HighwayExit)selectedObject;

            // exit ID always there
            urlParameters.add("exit_id", exit.getId());

            // if the exit has a sponsor, tag the click for the first one
            if (exit.getSponsors() != null && exit.getSponsors().size() > 0) {
                // Only the first sponsor is tagged, using its POI ID and establishment ID. The
                // adapter's ID is never consulted.
                ExitPOI poiObj = (ExitPOI) exit.getSponsors().get(0);
                new iExitTagAsyncTask(null, app, Constants.kCrackerBarrelTag_ExitSponsorClickOnExit_ExitsViewNoSearch, poiObj.getId(), poiObj.getEstablishmentID());
            }

        } else if (selectedObject instanceof ExitPOI) {
            // POI business
            ExitPOI poiObj = (ExitPOI) selectedObject;

            new iExitTagAsyncTask(null, app, Constants.kCrackerBarrelTag_ExitSponsorClickOnExitsViewWithSearch, poiObj.getId(), poiObj.getEstablishmentID());

            urlParameters.add("poi_id", poiObj.getId());
            urlParameters.add("exit_id", poiObj.getPOIExitMapping().getExitID());
        }
        return urlParameters;
    }

    /**
     * Left empty: search results arrive through onActivityResult instead.
     */
    @Override
    public void searchSelected(SearchItem item) {
    }

    @Override
    public void cancelPressed() {
    }

    /**
     * Shows the colored search banner with its clear button and writes the search back to the
     * session. It does nothing when no search is active.
     */
    private void renderSearchResultBannerIfNecessary() {

        BaseApplication application = (BaseApplication) getApplication();

        if (search_result != null) {

            if (application.showMainExitTableViewEvenIfSearchInvoked() == false) {


                LinearLayout container = (LinearLayout) findViewById(R.id.search_bar_container);
                container.setVisibility(View.VISIBLE);

                Resources appResources = getResources();
                TextView nameTextView = (TextView) findViewById(R.id.search_bar_name);
                TextView clearButton = (TextView) findViewById(R.id.search_bar_clear_button);
                // A fixed ARGB color parsed by Color.parseColor.
                clearButton.setBackgroundColor(Color.parseColor("#33FFFFFF"));

                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearButtonSelected(v);
                    }
                });

                SearchItem searchResult = this.search_result;

                String backgroundColor = searchResult.getBackgroundColor();
                // Falls back to Color.BLUE when the search has no color or an empty one.
                if (backgroundColor != null && backgroundColor.equals("") == false) {
                    int color = Color.parseColor(searchResult.getBackgroundColor());

                    container.setBackgroundColor(color);
                } else {
                    container.setBackgroundColor(Color.BLUE);
                }

                nameTextView.setText(searchResult.getName());

            }

            // as long as we have a search result, keep the session controller updated

            SearchItem searchResult = this.search_result;
            // The session is updated whenever a search is active, even when the banner stays
            // hidden.
            application.getSessionController().setSearchResultID(searchResult.getId());
            application.getSessionController().setSearchResultName(searchResult.getName());
            application.getSessionController().setSearchResultBackgroundColor(searchResult.getBackgroundColor());

        }
    }

    /**
     * Clears the search in every place it is held: field, banner, session and list. It then
     * refetches without search_id.
     */
    private void clearButtonSelected(View v) {
        this.search_result = null;

        ((LinearLayout)this.findViewById(R.id.search_bar_container)).setVisibility(View.GONE);

        BaseApplication app = (BaseApplication) getApplication();
        app.getSessionController().clearSearchData();

        // need the adapter to know we do NOT have a search!
        listContents.clear();

        updateDataForSearch();
    }

    /**
     * Empties the adapter, shows the loading text, and starts a new background fetch. The fetch
     * uses parameters rebuilt by getCustomURLParameters, which replace urlParameters.
     */
    protected void updateData() {
        // tear all this down and start fresh!
        adapter.setItemList(null);
        adapter.notifyDataSetChanged();

        TextView loadingTextView = (TextView) findViewById(R.id.loading);
        loadingTextView.setVisibility(View.VISIBLE);

        getSupportActionBar().setTitle(getActivityTitle());

        Intent intent = new Intent();

        urlParameters = getCustomURLParameters();
        intent.putExtra(urlParameters.getKey(), urlParameters.getValue());

        setDataFetcher(createJSONFetcher(this, intent));
        getDataFetcher().fetchDataInBackground();

        // Needs menu_ to be set, so this runs only after the options menu exists.
        MenuItem item = menu_.findItem(R.id.action_exits_search_text);
        if (item.isVisible()) {
            BaseApplication baseApplication = (BaseApplication) getApplication();
            item.setTitle(baseApplication.getSessionController().getSearchResultName());
        }
    }

    private void updateDataForSearch() {

        BaseApplication application = (BaseApplication) getApplication();
        if (application.showMainExitTableViewEvenIfSearchInvoked() == false) {
            ((HighwayExitsAdapter)adapter).setSearchResult(search_result);
        }
        updateData();

    }

    /**
     * Adds search_id only while a search is active and the plain exit list is not forced.
     * Otherwise the parameters carry only what URLParameters adds from the application.
     */
    protected URLParameters getCustomURLParameters() {

        BaseApplication app = (BaseApplication) getApplication();
        URLParameters urlParameters = new URLParameters(app);
        if (search_result != null && app.showMainExitTableViewEvenIfSearchInvoked() == false) {
            urlParameters.add("search_id", search_result.getId());
        }

        return urlParameters;
    }
}
