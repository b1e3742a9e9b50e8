package com.obdelin.iexitapp.dataactivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.io.IOException;
import java.util.ArrayList;

// This composite class is meant to abstract away much of the process of initially loading data objects
// as well as list rendering in classes which need to display lists which include
// 'header' sections, where headers are not classed as data objects
// Sub-classes will need to implement abstract methods, which is where adapter-specific implementation takes place
public abstract class DataObjectsActivity extends AppCompatActivity implements APIDataRetriever2 {

    protected URLParameters urlParameters;
    protected JSONFetcher dataFetcher;
    // Subclasses provide this adapter through 'createAdapter', which is called in onCreate
    protected DataObjectsAdapter adapter;
    // Subclasses MAY POPULATE the following array within their 'ConvertJSONToItemList' method, and can access contents in
    // 'modifyDataAfterDownloadBeforeListRendering' before adapter is loaded
    protected ArrayList<DataObject> listContents;
    protected boolean paused;
    protected boolean shouldReloadOnResume;
    private boolean dataLoadFinished_;

    /**
     * Both receivers only set a flag. The reload waits for onResume, so a broadcast received in
     * the background leads to one fetch when the screen returns.
     */
    private BroadcastReceiver signedInOrOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shouldReloadOnResume = true;
        }
    };
    private BroadcastReceiver purchasedInAppPurchase = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shouldReloadOnResume = true;
        }
    };

    public JSONFetcher getDataFetcher() {
        return dataFetcher;
    }

    public void setDataFetcher(JSONFetcher dataFetcherToSet) {
        dataFetcher = dataFetcherToSet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        paused = false;
        shouldReloadOnResume = false;

        setContentView(getContentViewAsset());
        LocalBroadcastManager.getInstance(this).registerReceiver(
                signedInOrOutReceiver, new IntentFilter("notification-signed_in")
        );
        LocalBroadcastManager.getInstance(this).registerReceiver(
                signedInOrOutReceiver, new IntentFilter("notification-signed_out")
        );
        LocalBroadcastManager.getInstance(this).registerReceiver(
                purchasedInAppPurchase, new IntentFilter("notification-in-app-purchase-successful")
        );
        Intent intent = getIntent();
        // This must run before createAdapter and setUpViewBeforeLoad. It creates the fetcher and
        // lets subclasses read intent extras that the later steps can use.
        setLocalVariables(intent);

        // The adapter must exist before setUpViewBeforeLoad, which attaches it to the list view.
        adapter = createAdapter();
        // Gives subclasses chance to prepare view for data load, ie assigning adapter to list view
        setUpViewBeforeLoad();

        // sets action bar for back button functionality
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setActionBarMainView();

        if (shouldLoadDataInitiallyOnCreate()) {
           loadDataForActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;

        if (shouldReloadOnResume) {
            Intent intent = getIntent();

            // If there are url params, modify the value
            // Useful in list view reloads if params modified by other activity
            if (urlParameters != null && intent.hasExtra(urlParameters.getKey())) {
                // The fetcher is rebuilt from the intent, so the intent's URL extra is replaced
                // first with the current urlParameters value. urlParameters itself is not taken
                // from the new fetcher.
                intent.removeExtra(urlParameters.getKey());
                intent.putExtra(urlParameters.getKey(), urlParameters.getValue());
            }

            dataFetcher = createJSONFetcher(this, intent);

            loadDataForActivity(intent);
            shouldReloadOnResume = false;
        }
    }

    protected void loadDataForActivity(Intent intent) {
        // Nothing is loaded when createJSONFetcher gave no fetcher.
        if (dataFetcher != null) {
            showLoadingView();
            dataFetcher.fetchDataInBackground();
        }
    }

    protected void showLoadingView() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        // Without an adapter no list was attached, so only the loading view is changed.
        if (adapter != null) {
            findViewById(R.id.listview).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signedInOrOutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchasedInAppPurchase);
    }

    // function for 'back' button pressed in action bar (up arrow)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected abstract int getContentViewAsset();

    /**
     * urlParameters stays null when createJSONFetcher returns null.
     */
    protected void setLocalVariables(Intent intent) {
        // Can be overridden by subclass, but must be called in completed call chain of overridden method
        dataFetcher = createJSONFetcher(this, intent);

        if (dataFetcher != null) {
            urlParameters = dataFetcher.getURLParams();
        }
    }

    protected void setUpViewBeforeLoad() {
        // Sub classes can OPTIONALLY do additional setup before list is processed and adapter loaded

        // This base implementation should be call in subclasses, such as by 'super.setUpViewBeforeLoad()'
        // Do not neglect to call this method unless you know what you are doing

        if (adapter != null) {
            ListView listView = (ListView) findViewById(R.id.listview);
            listView.setAdapter(adapter);
            final DataObjectsActivity activity = this;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    handleClick(position, activity);
                }
            });
        }
    }

    // Derivatives should OPTIONALLY override this
    protected void modifyDataAfterDownloadBeforeListRendering() {
    }

    protected void handleClick(int position, DataObjectsActivity activity) {
        // Subclasses can override this method, but will not typically need to
        DataObject clickedObj = adapter.getItem(position);
        Class clazz = getActivityClassForClick(position);

        // if there's no class for click, do nothing.
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            URLParameters params = createURLParametersForNextActivity(clickedObj);
            // Null parameters mean the next activity gets no URL extra.
            if (params != null) {
                intent.putExtra(params.getKey(), params.getValue());
            }

            String dataObjConstKey = dataObjectConstantKey(position);
            // A null or empty key leaves the clicked object off the intent. Subclasses can return
            // "" to opt out for a single row.
            if (dataObjConstKey != null && !dataObjConstKey.isEmpty()) {
                intent.putExtra(dataObjConstKey, clickedObj);
            }

            // This runs last, so subclasses can add to or overwrite the extras set above.
            intent = activity.addExtraDataToNextActivityIntent(intent, position);

            activity.startActivity(intent);
        }
    }

    protected void setActionBarMainView() {
        getSupportActionBar().setTitle(getActivityTitle());
    }

    protected abstract String getActivityTitle();

    // Should return the Java class to which an activity should transition to upon clicking an item in its list
    protected abstract Class getActivityClassForClick(int listPosition);

    // Should return a URLParameters object which ultimately describes the data needed to be passed from activity to activity,
    // such as via intents
    protected URLParameters createURLParametersForNextActivity(DataObject clickedObj) {
        // Override by sub class if needed
        return null;
    }


    protected String dataObjectConstantKey(int position) {
        // Override this by subclass if necessary
        return null;
    }

    protected Intent addExtraDataToNextActivityIntent(Intent intent, int position) {
        // Override this by subclass if additional data beyond the url parameters need to be passed
        // to the next activity
        return intent;
    }

    // Derivative classes can optionally override this to provide custom iteration of list items on returned JSON
    protected ArrayList<DataObject> getListContents(JsonReader reader) throws IOException {
        // If the JSON object's list of data objects do not have a secondary layer, this method can be ignored
        // But if there IS a secondary layer, this method will need to be overridden
        return ConvertJSONToItemList(reader);
    }

    // Unless you have a JSON result set with a list of data objects nested directly within, 'getListContents' will need
    // to be overridden by the derivative class
    protected String getItemListKey() {
        return null;
    }

    protected String getItemListSubKey() {
        return null;
    }

    // Will be called upon downloading data completion
    // Subclasses should do all their processing after data is retrieved from here
    // SHOULD call this implementation
    public void finishedDownloadingData(String error) {
        // This is set before any rendering, so loadIsComplete is already true when subclasses
        // react, including on error.
        dataLoadFinished_ = true;
        findViewById(R.id.loading).setVisibility(View.GONE);
        if (error == null) {
            TextView errMessageLabel = (TextView) findViewById(R.id.error_message);

            // This runs before the adapter receives the list, so items added or removed here are
            // the ones displayed.
            modifyDataAfterDownloadBeforeListRendering();

            // Leave as null and subclass is constrained to overriding other data objects
            // Call super in its implementation
            if (adapter != null && listContents != null) {
                ListView listView = (ListView) findViewById(R.id.listview);
                listView.setVisibility(View.VISIBLE);

                adapter.setItemList(listContents);
                adapter.notifyDataSetChanged();

                // An empty but non-null list shows noResultsText. A null list leaves the error
                // label hidden and the list view untouched.
                if (listContents.size() > 0) {
                    errMessageLabel.setVisibility(View.GONE);
                } else {
                    errMessageLabel.setText(noResultsText());
                    errMessageLabel.setVisibility(View.VISIBLE);
                }
            } else {
                errMessageLabel.setVisibility(View.GONE);
            }
            setUpNonListViewAfterLoad();
        } else {
            setUpUponError(error);
        }
    }

    protected void setUpUponError(String error) {
        // While a newer fetch is running, this error is not shown.
        if (!dataFetcher.isCurrentlyFetching()) {
            TextView errorLabel = findViewById(R.id.error_message);
            errorLabel.setVisibility(View.VISIBLE);
            errorLabel.setText(error);
        }
    }

    protected String noResultsText() {
        return "No Results";
    }

    protected abstract void setUpNonListViewAfterLoad();

    protected boolean loadIsComplete() {
        return dataLoadFinished_;
    }

    // Should return an actual implementation of a DataObjectsAdapter subclass used in respective activity
    protected DataObjectsAdapter createAdapter() {
        return null;
    }

    protected abstract JSONFetcher createJSONFetcher(DataObjectsActivity dataObjectsActivity, Intent intent);

    // Return actual extended implementation of primary data object
    protected DataObject createPrimaryListDataObject() {
        // Override me
        return null;
    }

    // Must be implemented if the primary list objects respectively expose secondary objects
    protected ArrayList<DataObject> createSecondaryListItemsFromPrimaryObject(DataObject dataObject) {
        return null;
    }

    // Derivatives should OPTIONALLY override this. This implementation should suffice for when data outside of list needs to be extracted before list rendering
    public void saveJSONDataFromReader(JsonReader reader) {
        // Stock implementation in most cases will suffice. Override if necessary.
        try {
            String itemListResultKey = getItemListKey();
            String itemListSubResultKey = getItemListSubKey();

            // The response must be one JSON object. Only the key equal to getItemListKey is parsed
            // as the list. If that key is null or absent, listContents keeps its previous value.
            reader.beginObject();

            while(reader.hasNext()) {
                String key = reader.nextName();

                if (key.equals(itemListResultKey)) {
                    listContents = getListContents(reader);
                } else {
                    // After this call the loop calls nextName again, so an override must read the
                    // whole value of any key it handles.
                    processNonListJSON(key, reader);
                }
            }
            reader.endObject();
        } catch (IOException e) {

        }
    }

    // If the derivative class needs read the JSON from the reader outside of the default list handling,
    // such as when there should also be reading of another important block of data,
    // this method can be overridden by the derivative
    protected void processNonListJSON(String key, JsonReader reader) throws IOException {
        // default implementation null
    }

    // Can be overridden by derivative.
    protected boolean shouldLoadDataInitiallyOnCreate() {
        return true;
    }

    // Builds itemList with regard to DataObjects derivative class as well as any subclasses,
    // that is, as long as the JSON object itemListsKey is not nested within anything below another layer
    // If JSON object's list key is nested three, four, or more levels below another level, this method will need to be overridden.
    protected ArrayList<DataObject> ConvertJSONToItemList(JsonReader reader) throws IOException {
        ArrayList<DataObject> list = new ArrayList<DataObject>();

        reader.beginArray();

        // Each primary object is followed directly by its secondary items. For example, two
        // categories with three and one businesses give six entries: category, 3 businesses,
        // category, 1 business.
        while(reader.hasNext()) {
            DataObject newObj = createPrimaryListDataObject();

            if (newObj != null) {

                newObj.setValuesFromJsonReader(reader);
            }
            list.add(newObj);

            ArrayList<DataObject> secondList = createSecondaryListItemsFromPrimaryObject(newObj);

            if (secondList != null) {
                list.addAll(secondList);
            }
        }

        reader.endArray();

        return list;
    }
}
