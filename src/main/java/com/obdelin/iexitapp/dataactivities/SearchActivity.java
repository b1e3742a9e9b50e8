/*
 * Lets the user pick a preset or keyword search, and optionally a location, then either starts
 * AroundMePOIsActivity or returns the chosen SearchItem to the caller. One list serves three
 * modes: the preset search view (headers followed by their items), keyword search results and
 * location matches. The mode flags choose the adapter, the list key and the parsed object type,
 * and each mode setter swaps the adapter when its type must change. Text watchers on the keyword
 * and location fields fetch new results as the user types. handleClick and setLocation fill those
 * fields in code and raise a flag first, so the watchers do not treat that text as typing;
 * searchCriteriaFulfilled decides when enough is chosen to enable the menu action or leave.
 */
package com.obdelin.iexitapp.dataactivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.JsonReader;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.LocationAdapter;
import com.obdelin.iexitapp.adapters.SearchesAdapter;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.Location;
import com.obdelin.iexitapp.dataobjects.SearchHeader;
import com.obdelin.iexitapp.dataobjects.SearchItem;
import com.obdelin.iexitapp.dataobjects.SearchView;
import com.obdelin.iexitapp.interfaces.SearchDelegate;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.jsonfetchers.LocationFetcher;
import com.obdelin.iexitapp.jsonfetchers.SearchResultFetcher;
import com.obdelin.iexitapp.jsonfetchers.SearchesFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.io.IOException;
import java.util.ArrayList;

public class SearchActivity extends DataObjectsActivity
{
    protected SearchDelegate parentActivity;
    /**
     * Chosen city; null when none is chosen or when the device's current location is used instead.
     */
    private Location selectedLocation;
    private SearchItem selectedSearchItem;
    private Menu menu;
    private SearchView searchView;
    /**
     * Values below 1 mean no specific view; setLocalVariables stores -1 when the extra is absent,
     * and the fetch parameters then leave search_view_id out.
     */
    private int searchViewID;
    private boolean isMainView;
    private boolean keywordEnabled;
    private boolean locationEnabled;
    /**
     * True when the device's current location stands in for selectedLocation; set when the field
     * is prefilled or the current-location row is picked, and cleared by the first edit of the
     * field.
     */
    private boolean current_location_search_enabled;
    /**
     * Each mode setter makes exactly one of these three flags true, and createAdapter,
     * getItemListKey, createPrimaryListDataObject and processNonListJSON branch on them.
     */
    private boolean isInViewSearchMode_;
    private boolean isInSearchResultMode_;
    private boolean isInLocationMode_;
    /**
     * Raised just before handleClick or setLocation put a chosen name into a field; that field's
     * watcher clears it and skips the fetch it would run for typed text.
     */
    private boolean searchTextSelected;
    private boolean locationTextSelected;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_by_location, menu);

        this.menu = menu;

        // The action is hidden unless location search is on; after that, updateMenuStatus only
        // toggles whether it is enabled.
        this.menu.findItem(R.id.action_location_search).setVisible(locationEnabled);

        // With the current location already shown and no keyword to pick, searchCriteriaFulfilled
        // would pass, so the action starts enabled.
        if (current_location_search_enabled && !keywordEnabled)
        {
            updateMenuStatus(true);
        }

        return true;
    }

    @Override
    protected void processNonListJSON(String jsonKey, JsonReader jsonReader)
            throws IOException
    {
        // Handled only in preset view mode: the view is flattened so each header is followed by
        // its own items, e.g. sections A{a1,a2} and B{b1} give A, a1, a2, B, b1.
        if (isInViewSearchMode_)
        {
            searchView = new SearchView();
            searchView.setValuesFromJsonReader(jsonReader);

            ArrayList<DataObject> dataObjects = new ArrayList<>();
            for (DataObject searchHeader : searchView.getSearchSections())
            {
                dataObjects.add(searchHeader);

                for (DataObject searchItem : ((SearchHeader)searchHeader).getSearchItems())
                {
                    dataObjects.add(searchItem);
                }
            }

            listContents = dataObjects;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_location_search)
        {
            // startSearchResultsAroundMeActivity uses whatever location and search item are
            // selected, and starts nothing when no location is set.
            startSearchResultsAroundMeActivity();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected JSONFetcher createJSONFetcher(DataObjectsActivity activity, Intent intent)
    {
        BaseApplication baseApplication = (BaseApplication)getApplication();

        // With keywords off, the screen opens on location lookup, so the first load fetches
        // locations; unless preset searches are offered without keywords, as in setLocalVariables.
        if (!keywordEnabled && !baseApplication.supportsPresetSearchingWithNoKeywordSearching())
        {
            return new LocationFetcher(activity, intent, baseApplication);
        }

        // Same parameters as the empty-input branch of requestNewSearchResults; the two must stay
        // in step so the preset view loads the same way at start and after clearing.
        URLParameters urlParameters = new URLParameters(baseApplication);

        if (isMainView)
        {
            urlParameters.add("search_view_main", "1");
        }
        else
        {
            urlParameters.add("search_view_main", "0");
        }

        if (searchViewID > 0)
        {
            urlParameters.add("search_view_id", searchViewID);
        }

        // The parameters are attached to the same intent that is handed to the fetcher below.
        intent.putExtra(urlParameters.getKey(), urlParameters.getValue());

        return new SearchesFetcher(activity, intent, baseApplication);
    }

    @Override
    protected void setLocalVariables(final Intent intent)
    {
        BaseApplication baseApplication = (BaseApplication)getApplication();

        if (intent.hasExtra("search_view_id"))
        {
            searchViewID = intent.getIntExtra("search_view_id", -1);
        }
        else
        {
            searchViewID = -1;
        }

        if (intent.hasExtra("search_is_main_view"))
        {
            isMainView = intent.getBooleanExtra("search_is_main_view", false);
        }
        else
        {
            isMainView = false;
        }

        // Keyword searching disabled app-wide overrides the extra, so keywordEnabled is then false
        // whatever the caller asked.
        if (!baseApplication.keywordSearchingDisabled() && intent.hasExtra("search_keywords_enabled"))
        {
            keywordEnabled = intent.getBooleanExtra("search_keywords_enabled", false);
        }
        else
        {
            keywordEnabled = false;
        }

        if (intent.hasExtra("search_location_enabled"))
        {
            locationEnabled = intent.getBooleanExtra("search_location_enabled", false);
        }
        else
        {
            locationEnabled = false;
        }

        // One mode is set before super.setLocalVariables runs, so the mode-driven hooks have a
        // mode to work from; shouldLoadDataInitiallyOnCreate uses this same condition.
        if (baseApplication.supportsPresetSearchingWithNoKeywordSearching() || keywordEnabled)
        {
            setIsInDefaultSearchMode();
        }
        else
        {
            setIsInLocationMode();
        }

        super.setLocalVariables(intent);
    }

    @Override
    protected void setUpViewBeforeLoad()
    {
        super.setUpViewBeforeLoad();

        final BaseApplication baseApplication = (BaseApplication)getApplication();


        // Background Color
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.location_searching_background);
        linearLayout.setBackgroundResource(baseApplication.getAppBackgroundColor());


        RelativeLayout keywordContainer = (RelativeLayout) findViewById(R.id.keyword_container);
        // With keywords off, the keyword field is hidden and none of its listeners are added.
        if (!keywordEnabled)
        {
            keywordContainer.setVisibility(View.GONE);
        }
        else
        {
            keywordContainer.setVisibility(View.VISIBLE);

            final Button searchResultsClearButton = (Button) findViewById(R.id.search_results_clear);

            searchResultsClearButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    EditText keywordResultsTextView = (EditText) findViewById(R.id.search_keyword_text_field);
                    // Emptying the field normally fires the watcher below, which reloads the
                    // preset list through requestNewSearchResults with empty input.
                    keywordResultsTextView.setText("");
                    searchResultsClearButton.setVisibility(View.GONE);
                    // Dropping the chosen item makes searchCriteriaFulfilled fail when location
                    // search is on, so the action is disabled to match.
                    selectedSearchItem = null;
                    updateMenuStatus(false);

                    // Set focus on keyboard
                    keywordResultsTextView.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(keywordResultsTextView, InputMethodManager.SHOW_IMPLICIT);

                }
            });

            EditText keywordResultsTextView = (EditText) findViewById(R.id.search_keyword_text_field);
            keywordResultsTextView.addTextChangedListener(new TextWatcher()
            {
                public void afterTextChanged(Editable s)
                {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                    // Each edit first switches to keyword-result mode so the list uses
                    // SearchesAdapter; onTextChanged may switch back to default mode when the
                    // field ends up empty.
                    SearchActivity.this.setIsInSearchResultMode();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // The text came from handleClick for a tapped item, so the flag is consumed
                    // and the tapped selection is kept without fetching again.
                    if (searchTextSelected)
                    {
                        searchTextSelected = false;
                        SearchActivity.this.setIsInSearchResultMode();
                    }
                    else
                    {
                        // Typing replaces any completed choice, so the action stays disabled until
                        // a new item is tapped.
                        updateMenuStatus(false);
                        // Empty input reloads the preset view; non-empty input fetches matching
                        // search items.
                        requestNewSearchResults(s);

                        if (s.length() > 0)
                        {
                            searchResultsClearButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // An emptied keyword no longer names the chosen search.
                            selectedSearchItem = null;
                            SearchActivity.this.setIsInDefaultSearchMode();
                            searchResultsClearButton.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        RelativeLayout locationContainer =  (RelativeLayout) findViewById(R.id.location_container);
        // With location search off, the location field is hidden and none of its listeners are
        // added.
        if (!locationEnabled)
        {
            locationContainer.setVisibility(View.GONE);
        }
        else
        {
            locationContainer.setVisibility(View.VISIBLE);

            final Button locationClearButton = (Button) findViewById(R.id.location_clear);


            locationClearButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    EditText locationResultsTextView = (EditText) findViewById(R.id.search_location_text_field);
                    locationResultsTextView.setText("");
                    locationResultsTextView.requestFocus();
                    locationResultsTextView.setTextColor(getResources().getColor(R.color.black));
                    locationClearButton.setVisibility(View.GONE);
                    updateMenuStatus(false);

                    // Set focus on keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(locationResultsTextView, InputMethodManager.SHOW_IMPLICIT);

                }
            });

            // With a known device location the field starts as a colored "Current Location"
            // placeholder and the clear button stays visible; otherwise the field starts empty
            // with no clear button.
            if (baseApplication.getCurrentLocation() != null)
            {
                EditText locationResultsTextView = (EditText) findViewById(R.id.search_location_text_field);
                locationResultsTextView.setTextColor(getResources().getColor(R.color.current_location));
                locationResultsTextView.setText("Current Location");
                current_location_search_enabled = true;
            }
            else
            {
                locationClearButton.setVisibility(View.GONE);
            }

            final EditText locationResultsTextView = (EditText) findViewById(R.id.search_location_text_field);
            locationResultsTextView.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                {
                    // The keyboard's search key picks the first row when it is a Location; the
                    // action is consumed even when the list is empty or its first row is not a
                    // location.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH)
                    {
                        if (adapter != null && adapter.getItemList() != null &&
                                adapter.getItemList().size() > 0)
                        {
                            DataObject dataObject = adapter.getItem(0);

                            if (dataObject instanceof Location)
                            {
                                Location location = (Location) dataObject;

                                SearchActivity.this.setLocation(location);
                            }


                        }
                        return true;
                    }

                    return false;
                }
            });
            locationResultsTextView.addTextChangedListener(new TextWatcher()
            {
                public void afterTextChanged(Editable s)
                {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                    // Each edit switches to location mode so the list shows LocationAdapter
                    // results.
                    SearchActivity.this.setIsInLocationMode();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // The text came from handleClick or setLocation, so the flag is consumed and,
                    // when keywords are on, the list switches back to search results for the next
                    // pick.
                    if (locationTextSelected)
                    {
                        locationTextSelected = false;

                        if (keywordEnabled)
                        {
                            SearchActivity.this.setIsInSearchResultMode();
                        }


                    }
                    else if (current_location_search_enabled)
                    {
                        // First edit over the "Current Location" placeholder. The flag is cleared
                        // before setText, so the nested watcher call that setText triggers takes
                        // the plain branch and fetches for the new text.
                        current_location_search_enabled = false;

                        // Replace "Current Location" with just the newly typed character
                        CharSequence potentialNewText;
                        // Typing "D" at the end of the 16-character placeholder gives start 16 and
                        // count 1, so the field becomes "D"; a deletion has count 0 and empties
                        // the field.
                        if (count > 0)
                        {
                            potentialNewText = s.subSequence(start, start + 1);
                        }
                        else
                        {
                            potentialNewText = "";
                        }

                        locationResultsTextView.setText(potentialNewText);
                        locationResultsTextView.setTextColor(getResources().getColor(R.color.black));
                        // Puts the cursor after the kept character so typing continues from there.
                        locationResultsTextView.setSelection(potentialNewText.length());
                    }
                    else
                    {
                        // Typing replaces any chosen location, so the action stays disabled until
                        // a location row is picked.
                        updateMenuStatus(false);

                        if (s.length() > 0)
                        {
                            // Lookups run only for non-empty input; an empty field just drops the
                            // selection.
                            requestNewLocationResults(s);
                            locationClearButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // An emptied field no longer names the chosen location.
                            selectedLocation = null;
                            locationClearButton.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Switches to location lookup. The base setup is rerun through super only when a new adapter
     * was made; calling super skips this class's override, so the field listeners are not added a
     * second time.
     */
    protected void setIsInLocationMode()
    {
        isInViewSearchMode_ = false;
        isInSearchResultMode_ = false;
        isInLocationMode_ = true;

        if (!(adapter instanceof LocationAdapter))
        {
            adapter = new LocationAdapter(this);
            super.setUpViewBeforeLoad();
        }
    }

    /**
     * Keyword-result mode shares SearchesAdapter with the default mode, so moving between those
     * two keeps the existing adapter.
     */
    protected void setIsInSearchResultMode()
    {
        isInViewSearchMode_ = false;
        isInSearchResultMode_ = true;
        isInLocationMode_ = false;

        if (!(adapter instanceof SearchesAdapter))
        {
            adapter = new SearchesAdapter(this);
            super.setUpViewBeforeLoad();
        }
    }

    /**
     * Preset view mode; its data arrives through processNonListJSON rather than a list key.
     */
    protected void setIsInDefaultSearchMode()
    {
        isInViewSearchMode_ = true;
        isInSearchResultMode_ = false;
        isInLocationMode_ = false;

        if (!(adapter instanceof SearchesAdapter))
        {
            adapter = new SearchesAdapter(this);
            super.setUpViewBeforeLoad();
        }
    }

    /**
     * Replaces dataFetcher with a location lookup for the typed text and starts it in the
     * background, using a fresh intent that carries location_input.
     */
    protected void requestNewLocationResults(CharSequence s)
    {
        Intent intent = new Intent();
        BaseApplication baseApplication = (BaseApplication)getApplication();

        URLParameters locationInput = new URLParameters(baseApplication);
        locationInput.add("location_input", s.toString());
        intent.putExtra(locationInput.getKey(), locationInput.getValue());

        dataFetcher = new LocationFetcher(this, intent, baseApplication);
        dataFetcher.fetchDataInBackground();
    }

    /**
     * Sets the mode before the fetch so the mode-driven hooks match the fetcher in use: non-empty
     * text becomes a search_input query in result mode, and empty text reloads the preset view
     * with the parameters createJSONFetcher uses.
     */
    protected void requestNewSearchResults(CharSequence s)
    {
        Intent intent = new Intent();
        BaseApplication baseApplication = (BaseApplication)getApplication();


        if (s.length() > 0)
        {
            setIsInSearchResultMode();

            URLParameters searchInput = new URLParameters(baseApplication);
            searchInput.add("search_input", s.toString());
            intent.putExtra(searchInput.getKey(), searchInput.getValue());
            dataFetcher = new SearchResultFetcher(this, intent, baseApplication);
        }
        else
        {
            setIsInDefaultSearchMode();

            URLParameters urlParameters = new URLParameters(baseApplication);

            if (isMainView)
            {
                urlParameters.add("search_view_main", "1");
            }
            else
            {
                urlParameters.add("search_view_main", "0");
            }

            if (searchViewID > 0)
            {
                urlParameters.add("search_view_id", searchViewID);
            }

            intent.putExtra(urlParameters.getKey(), urlParameters.getValue());
            dataFetcher = new SearchesFetcher(this, intent, baseApplication);
        }

        dataFetcher.fetchDataInBackground();

    }

    @Override
    protected void setUpNonListViewAfterLoad()
    {

    }

    @Override
    protected boolean shouldLoadDataInitiallyOnCreate()
    {
        BaseApplication baseApplication = (BaseApplication) getApplication();

        return baseApplication.supportsPresetSearchingWithNoKeywordSearching() || keywordEnabled;
    }

    @Override
    protected String getActivityTitle()
    {
        // The location title takes precedence; otherwise the preset view's name is used once it
        // has been parsed.
        if (locationEnabled)
        {
            return "Search Around Location";
        }

        if (searchView != null)
        {
            return searchView.getName();
        }

        return "Search";
    }

    @Override
    protected DataObjectsAdapter createAdapter()
    {
        // setLocalVariables always sets one mode, so the null fallback is reached only if this
        // runs before it.
        if (isInViewSearchMode_ || isInSearchResultMode_)
        {
            return new SearchesAdapter(this);
        }
        else if (isInLocationMode_)
        {
            return new LocationAdapter(this);
        }

        return null;
    }

    @Override
    protected String getItemListKey()
    {
        // Preset view mode has no list key; its list is built in processNonListJSON instead.
        if (isInSearchResultMode_)
        {
            return "search_items";
        }
        else if (isInLocationMode_)
        {
            return "locations";
        }

        return null;
    }

    @Override
    protected DataObject createPrimaryListDataObject()
    {
        if (isInViewSearchMode_)
        {
            return new SearchHeader();
        }
        else if (isInSearchResultMode_)
        {
            return new SearchItem();
        }
        else if (isInLocationMode_)
        {
            return new Location();
        }

        return null;
    }

    @Override
    protected ArrayList<DataObject> createSecondaryListItemsFromPrimaryObject(DataObject dataObject)
    {
        // Headers expand to their own search items; other objects have no secondary list.
        if (dataObject instanceof SearchHeader)
        {
            return ((SearchHeader) dataObject).getSearchItems();
        }

        return null;
    }


    /**
     * handleClick does all navigation itself, so no parameters are supplied for the base click
     * path.
     */
    @Override
    protected URLParameters createURLParametersForNextActivity(DataObject dataObject)
    {
        return null;
    }

    /**
     * Handles both location rows and search item rows. A tap may fill the location field, fill the
     * keyword field, or start the next step, depending on which searches are enabled and what is
     * already chosen.
     */
    @Override
    protected void handleClick(int position, DataObjectsActivity activity)
    {
        DataObject dataObject = adapter.getItem(position);

        boolean shouldStartPOIsActivity = false;

        boolean locationTapped = dataObject instanceof Location;
        if (locationTapped)
        {
            Location location = (Location)dataObject;

            selectedLocation = location;
            // Raised before setText so the location watcher treats the new text as a pick, not as
            // typing.
            locationTextSelected = true;

            EditText locationResultsTextView = (EditText) findViewById(R.id.search_location_text_field);


            String cityStateString;
            // Id -1 marks the current-location row: it clears any chosen city and uses the device
            // location instead.
            if (selectedLocation.getId() == -1)
            {
                selectedLocation = null;
                current_location_search_enabled = true;

                locationResultsTextView.setTextColor(getResources().getColor(R.color.current_location));
                cityStateString = "Current Location";
            }
            else
            {
                // For example, city Denver and state CO show as "Denver, CO", with the cursor
                // placed after it.
                cityStateString = selectedLocation.getCity() + ", " + selectedLocation.getState();

                locationResultsTextView.setTextColor(getResources().getColor(R.color.black));
            }


            locationResultsTextView.setText(cityStateString);

            locationResultsTextView.setSelection(cityStateString.length());

            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null)
            {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            // Without keywords, a location is all that is needed to go on.
            if (!keywordEnabled)
            {
                shouldStartPOIsActivity = true;
            }
        }

        boolean searchTapped = dataObject instanceof SearchItem;
        if (searchTapped)
        {
            selectedSearchItem = (SearchItem)dataObject;
            // Raised before setText so the keyword watcher keeps this pick instead of searching
            // for its name.
            searchTextSelected = true;

            EditText keywordResultsTextView = (EditText) findViewById(R.id.search_keyword_text_field);
            keywordResultsTextView.setText(selectedSearchItem.getName());
            keywordResultsTextView.setSelection(selectedSearchItem.getName().length());


            if (locationEnabled)
            {
                // Both a location and an item are needed; with no location yet, focus moves to the
                // location field instead of leaving.
                if (current_location_search_enabled || selectedLocation != null)
                {
                    shouldStartPOIsActivity = true;

                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (getCurrentFocus() != null)
                    {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }
                else
                {
                    EditText locationResultsTextView = (EditText) findViewById(R.id.search_location_text_field);
                    locationResultsTextView.requestFocus();
                }
            }
            else
            {
                shouldStartPOIsActivity = true;

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null)
                {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }

            if (selectedSearchItem.getFullLengthBannerURL() != null && !selectedSearchItem.getFullLengthBannerURL().equals(""))
            {
                BaseApplication baseApplication = (BaseApplication)getApplication();

                iExitTagAsyncTask trackingTAG = new iExitTagAsyncTask(null, baseApplication, Constants.kCrackerBarrelTag_SponsoredSearchClick, selectedSearchItem.getId(), -1);
            }
        }


        // With both searches on, tapping the current-location row leaves selectedSearchItem null,
        // so the else branch shows the search list; tapping an item afterwards passes the check
        // and starts AroundMePOIsActivity.
        if (searchCriteriaFulfilled())
        {
            updateMenuStatus(true);
            if (shouldStartPOIsActivity)
            {
                if (locationEnabled)
                {
                    startSearchResultsAroundMeActivity();
                }
                else
                {
                    // Keyword-only mode returns the chosen item to the caller and closes this
                    // screen.
                    Intent i = new Intent();
                    i.putExtra("searchitem", selectedSearchItem);

                    setResult(Activity.RESULT_OK, i);
                    finish();
                }
            }
        }
        else
        {
            // A location picked before any search item: show the preset search list and put the
            // keyboard on the keyword field for the next step.
            if (locationTapped)
            {
                setIsInSearchResultMode();
                requestNewSearchResults("");
                EditText keywordResultsTextView = (EditText) findViewById(R.id.search_keyword_text_field);
                keywordResultsTextView.setText("");
                updateMenuStatus(false);

                // Set focus on keyboard
                keywordResultsTextView.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(keywordResultsTextView, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * With location search off, every state passes; location-only needs the current location or a
     * chosen city; with keywords also on, a search item is needed as well.
     */
    private boolean searchCriteriaFulfilled()
    {
        boolean searchCriteriaFulfilled = true;

        if (locationEnabled)
        {
            if (!keywordEnabled)
            {
                if (!current_location_search_enabled && selectedLocation == null)
                {
                    searchCriteriaFulfilled = false;
                }
            }
            else
            {
                if ((!current_location_search_enabled && selectedLocation == null) ||
                        selectedSearchItem == null)
                {
                    searchCriteriaFulfilled = false;
                }
            }
        }

        return searchCriteriaFulfilled;
    }

    /**
     * Does nothing before onCreateOptionsMenu has stored the menu, which sets the starting state
     * itself.
     */
    private void updateMenuStatus(boolean status)
    {
        if (menu != null)
        {
            menu.findItem(R.id.action_location_search).setEnabled(status);
        }
    }

    /**
     * Applies a location as if its row were tapped, for the keyboard search action. It mirrors the
     * location branch of handleClick, but starts the around-me search directly when keywords are
     * off, without the criteria check.
     */
    protected void setLocation(Location location)
    {
        selectedLocation = location;
        locationTextSelected = true;

        EditText locationResultsTextView = (EditText) findViewById(R.id.search_location_text_field);


        String cityStateString;
        if (selectedLocation.getId() == -1)
        {
            selectedLocation = null;
            current_location_search_enabled = true;

            locationResultsTextView.setTextColor(getResources().getColor(R.color.current_location));
            cityStateString = "Current Location";
        }
        else
        {
            cityStateString = selectedLocation.getCity() + ", " + selectedLocation.getState();

            locationResultsTextView.setTextColor(getResources().getColor(R.color.black));
        }


        locationResultsTextView.setText(cityStateString);

        locationResultsTextView.setSelection(cityStateString.length());

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
        {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        if (!keywordEnabled)
        {
            startSearchResultsAroundMeActivity();
        }
    }

    /**
     * The device location is used only when the current-location flag is set and a fix exists;
     * otherwise selectedLocation supplies the coordinates. With neither, the intent is built but
     * never started, and the search item is optional.
     */
    private void startSearchResultsAroundMeActivity()
    {
        Intent intent = new Intent(this, AroundMePOIsActivity.class);
        BaseApplication baseApplication = (BaseApplication)getApplication();
        URLParameters urlParameter = new URLParameters(baseApplication);

        boolean startActivity = false;
        if (current_location_search_enabled && baseApplication.getCurrentLocation() != null)
        {
            urlParameter.add("latitude", baseApplication.getCurrentLocation().getLatitude());
            urlParameter.add("longitude", baseApplication.getCurrentLocation().getLongitude());
            intent.putExtra("use_current_location_in_search", true);
            startActivity = true;
        }
        else if (selectedLocation != null)
        {
            urlParameter.add("latitude", selectedLocation.getLatitude());
            urlParameter.add("longitude", selectedLocation.getLongitude());
            intent.putExtra("location", selectedLocation);
            startActivity = true;
        }

        if (selectedSearchItem != null)
        {
            urlParameter.add("search_id", selectedSearchItem.getId());

            intent.putExtra("searchitem", selectedSearchItem);
        }

        intent.putExtra(urlParameter.getKey(), urlParameter.getValue());

        if (startActivity)
        {
            startActivity(intent);
        }
    }

    /**
     * No class is given for the base click path because handleClick navigates on its own.
     */
    @Override
    protected Class getActivityClassForClick(int position)
    {
        return null;
    }

    @Override
    protected int getContentViewAsset()
    {
        return R.layout.activity_search_by_location;
    }



}
