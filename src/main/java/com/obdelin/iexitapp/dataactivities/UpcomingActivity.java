/*
 * Shows the exits ahead on a highway from a starting exit, loading them in pages through a JSON
 * fetcher and listening for local broadcasts. These broadcasts ask it to load the next page,
 * follow a junction, drop an exit the user has passed, or leave after a highway error. The
 * overridden parsing hooks record the starting, next and reverse exits from each response, merge
 * new exits into the rows already shown, and append a "show next" row while the server names a
 * next exit. When a download ends, the busy flags are cleared, and on success the list is
 * rebroadcast as the new upcoming data set. The on-highway controller and all four receivers are
 * created in onCreate and released in onDestroy.
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.HighwayExitsAdapter;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.jsonfetchers.UpcomingDataFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpcomingActivity extends BaseExitsActivity {

    /**
     * Exit whose highway and direction title the screen and whose id is sent as exit_id on the
     * first load. It comes from the "exit" extra or the first starting_exit parsed, and moves to
     * the new head row after a passed exit is removed.
     */
    private HighwayExit startingExit;
    /**
     * Starting exit of the latest response; getListContents copies its highway-in-state into
     * parsed exits that lack one.
     */
    private HighwayExit newFirstExit;
    private HighwayExit reverseExit;
    /**
     * Exit the next page starts from; null when the last response had no next_exit, which both
     * hides the "show next" row and makes loadMoreExits do nothing.
     */
    private HighwayExit nextExitToLoadFrom;
    /**
     * Reset before each parse so a response without next_exit is detected.
     */
    private boolean foundNextExitInJSON;
    /**
     * Remembers a highway error that arrived while paused, so onResume can still leave the screen.
     */
    private boolean wasKickedOffHighway;
    private boolean onHighwayBecauseUserManuallySelected;
    /**
     * The two busy flags stop repeated broadcasts from starting a second fetch; both are cleared
     * in finishedDownloadingData whether or not the download failed.
     */
    private boolean loadingNextExitsInProgress;
    private boolean loadingJunctionExitsInProgress;
    /**
     * List index of the junction row that started a load, or -1 when none; getListContents uses it
     * to cut rows after the junction and then resets it.
     */
    private int junctionPosition;

    private BroadcastReceiver showNext25ExitsShown = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            if (!loadingNextExitsInProgress) {
                loadingNextExitsInProgress = true;
                loadMoreExits();
            }
        }
    };

    /**
     * While paused, leaving is deferred to onResume through wasKickedOffHighway.
     */
    private BroadcastReceiver errorWithPassingExitsReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            wasKickedOffHighway = true;
            if (!paused)
                popToMainScreen();
        }
    };

    private BroadcastReceiver junctionMessageReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (!loadingJunctionExitsInProgress) {
                loadingJunctionExitsInProgress = true;
                junctionButtonPressed(intent);
            }
        }
    };

    private BroadcastReceiver passedExitMessageReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            // The passed exit is matched only by id against the head of the list.
            HighwayExit highwayExit = (HighwayExit)intent.getSerializableExtra("data-type-highway-exit");
            passFirstExitInListIfMatch(highwayExit);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each receiver registered here is unregistered in onDestroy with the same instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(errorWithPassingExitsReceiver,
                new IntentFilter("notification-error-while-on-highway"));
        LocalBroadcastManager.getInstance(this).registerReceiver(showNext25ExitsShown,
                new IntentFilter("notification-show-next-25-exits-shown"));
        LocalBroadcastManager.getInstance(this).registerReceiver(junctionMessageReceiver,
                new IntentFilter("notification-junction-button-selected"));
        LocalBroadcastManager.getInstance(this).registerReceiver(passedExitMessageReceiver,
                new IntentFilter("notification-passed-exit"));

        BaseApplication application = (BaseApplication) getApplication();
        application.createNewOnHighwayController(this);
    }

    private void popToMainScreen() {

        // The broadcast goes out before onBackPressed so listeners learn that the return is caused
        // by an error.
        Intent messageIntent = new Intent("notification-popping-to-root-due-to-highway-error");
        LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);
        onBackPressed();
    }

    /**
     * Acts only when the passed exit is the first row. When paused it removes rows at once with no
     * animation or notify, leaving the redraw to onResume; otherwise the first visible row slides
     * out over 500 ms and removal waits for the animation's end.
     */
    private void passFirstExitInListIfMatch(HighwayExit highwayExit) {

        final List listItems = adapter.getItemList();

        if (listItems != null && listItems.size() > 0) {

            DataObject firstUpcomingListItem = (DataObject)listItems.get(0);

            if (firstUpcomingListItem instanceof HighwayExit) {

                final HighwayExit firstExitInList = (HighwayExit)firstUpcomingListItem;

                if (firstExitInList.getId() == highwayExit.getId()) {

                    if (paused) {

                        BaseApplication application = (BaseApplication) getApplication();
                        // When businesses are listed under their exit and the plain exit table is
                        // not forced, each exit row is followed by its business rows. An exit with
                        // 3 businesses therefore removes 4 rows, while in other cases only the
                        // exit row goes.
                        if ((search_result != null || application.defaultStateShowsBusinessesWithExits())
                                && !application.showMainExitTableViewEvenIfSearchInvoked())
                            adapter.removeItemsFromBeginning(firstExitInList.getBusinesses().size() + 1);
                        else
                            adapter.removeItemsFromBeginning(1);

                        // Reads the list again after removal so startingExit, and with it the
                        // title, follows whatever exit is now first.
                        if (listItems.size() > 0) {
                            DataObject firstListItem = (DataObject)listItems.get(0);
                            if (firstListItem instanceof HighwayExit) {
                                startingExit = (HighwayExit)firstListItem;
                            }
                        }
                    }
                    else {

                        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
                        animation.setDuration(500);
                        ListView exitsListview = (ListView)findViewById(R.id.listview);
                        View firstListItemView = exitsListview.getChildAt(0);
                        firstListItemView.startAnimation(animation);

                        animation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Deferring removal to the animation end keeps the row visible
                                // until it has slid away.
                                animateRemoveListItems(listItems, firstExitInList); }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorWithPassingExitsReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showNext25ExitsShown);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(junctionMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(passedExitMessageReceiver);

        BaseApplication application = (BaseApplication) getApplication();
        application.destroyOnHighwayController();
    }

    @Override
    protected void onResume() {

        // Catches up on work skipped while paused: leaving after a highway error, and redrawing
        // after rows were removed without a notify.
        if (paused) {
            if (wasKickedOffHighway)
                popToMainScreen();
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    private void animateRemoveListItems(final List<DataObject> listItems, final HighwayExit firstExitInList) {

        BaseApplication application = (BaseApplication) getApplication();
        // Same row count rule as in passFirstExitInListIfMatch: the exit plus its businesses when
        // businesses are shown and not overridden, otherwise just the exit.
        if (search_result != null || application.defaultStateShowsBusinessesWithExits())
            if (!application.showMainExitTableViewEvenIfSearchInvoked())
                adapter.removeItemsFromBeginning(firstExitInList.getBusinesses().size() + 1);
            else
                adapter.removeItemsFromBeginning(1);
        else
            adapter.removeItemsFromBeginning(1);

        if (listItems.size() > 0) {
            DataObject firstListItem = listItems.get(0);
            if (firstListItem instanceof HighwayExit) {
                startingExit = (HighwayExit)firstListItem;
            }
        }
        // Needed because removeItemsFromBeginning is followed here by an explicit redraw request.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads exits along the road the junction leads to, passing the target exit id and the search
     * id when one exists (not negative). The row position is stored so the merge in
     * getListContents can drop the rows that came after the junction.
     */
    protected void junctionButtonPressed(Intent passedIntent) {

        int to_exit_ID = passedIntent.getIntExtra("data-type-to-exitid", -1);
        int position = passedIntent.getIntExtra("data-type-position", -1);

        Intent getNextExitIntent = new Intent();
        BaseApplication application = (BaseApplication) getApplication();
        URLParameters urlParameters = new URLParameters(application);

        urlParameters.add("exit_id", to_exit_ID);

        int search_id = getSearchResultID();

        if (search_id >= 0)
            urlParameters.add("search_id", search_id);

        // All URL parameters travel as one extra under the key URLParameters supplies, for the
        // fetcher to read.
        getNextExitIntent.putExtra(urlParameters.getKey(), urlParameters.getValue());

        this.junctionPosition = position;

        // Replaces any previous fetcher with one built for this request.
        dataFetcher = createJSONFetcher(this, getNextExitIntent);
        dataFetcher.fetchDataInBackground();
    }

    protected DataObjectsAdapter createAdapter() {
        return new HighwayExitsAdapter(this);
    }

    protected JSONFetcher createJSONFetcher(DataObjectsActivity activity, Intent loadingIntent) {
        BaseApplication application = (BaseApplication) getApplication();
        return new UpcomingDataFetcher(activity, loadingIntent, application);
    }

    @Override
    public void saveJSONDataFromReader(JsonReader reader) {

        foundNextExitInJSON = false;

        super.saveJSONDataFromReader(reader);

        // A response with no next_exit ends paging: no "show next" row is added and loadMoreExits
        // stops fetching.
        if (!foundNextExitInJSON)
            nextExitToLoadFrom = null;
    }

    @Override
    public void finishedDownloadingData(String errorMessage) {
        super.finishedDownloadingData(errorMessage);

        loadingNextExitsInProgress = false;
        loadingJunctionExitsInProgress = false;

        // Only successful loads are broadcast; the "manual" extra is added only when the highway
        // was chosen by hand.
        if (errorMessage == null) {
            Intent messageIntent = new Intent("notification-new-upcoming-data-set");
            messageIntent.putExtra("data-type-upcoming-data-set", listContents);
            if (onHighwayBecauseUserManuallySelected)
                messageIntent.putExtra("manual", true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);
        }
    }

    @Override
    protected void processNonListJSON(String name, JsonReader reader) throws IOException {

        // Handles the three keys outside the list; any other name is passed over here.
        if (name.equals("next_exit")) {
            nextExitToLoadFrom = new HighwayExit();
            nextExitToLoadFrom.setValuesFromJsonReader(reader);
            foundNextExitInJSON = true;
        }
        else if (name.equals("starting_exit")) {
            newFirstExit = new HighwayExit();
            newFirstExit.setValuesFromJsonReader(reader);

            // Only the first starting_exit seen becomes startingExit, so later pages do not change
            // the title.
            if (startingExit == null)
                startingExit = newFirstExit;
        }
        else if (name.equals("reverse_exit")) {
            reverseExit = new HighwayExit();
            reverseExit.setValuesFromJsonReader(reader);
        }
    }

    @Override
    protected void modifyDataAfterDownloadBeforeListRendering() {

        super.modifyDataAfterDownloadBeforeListRendering();

        // The appended exit with id -2 is a marker row; handleClick ignores taps on it.
        if (listContents != null && nextExitToLoadFrom != null) {
            // An exit with id -2 marks the "show next exits" row
            HighwayExit showNext25RowObject = new HighwayExit();
            showNext25RowObject.setId(-2);
            listContents.add(showNext25RowObject);
        }
    }

    protected void setUpViewBeforeLoad() {

        super.setUpViewBeforeLoad();

        ((HighwayExitsAdapter)adapter).setForUpcomingExitsView(true);
        // Starts each view setup with no junction pending, so the first load appends normally.
        junctionPosition = -1;
    }

    @Override
    protected void setUpNonListViewAfterLoad() {

        // The instanceof test also skips null, so without a starting exit the title is left as it
        // was.
        DataObject firstListItem = startingExit;

        if (firstListItem instanceof HighwayExit) {

            HighwayExit highwayExit = (HighwayExit)firstListItem;

            String destinationTitle = highwayExit.getHighwayInState().getHighway().getDisplayName() + " " + highwayExit.getHighwayInState().getCurrentDirection().getCurrentDirection();

            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(destinationTitle);
        }
    }

    @Override
    protected void setLocalVariables(Intent incomingIntent) {

        super.setLocalVariables(incomingIntent);

        if (incomingIntent.hasExtra("exit"))
            startingExit = (HighwayExit)incomingIntent.getSerializableExtra("exit");
        if (incomingIntent.hasExtra("manual"))
            onHighwayBecauseUserManuallySelected = true;
    }

    protected String getActivityTitle() {
        if (startingExit != null)
            return "Loading " + startingExit.getHighwayInState().getHighway().getDisplayName() + " " + startingExit.getHighwayInState().getCurrentDirection().getCurrentDirection() + "...";
        else
            return "Loading...";
    }

    protected URLParameters getCustomURLParameters() {

        URLParameters customURLParameters = super.getCustomURLParameters();
        // startingExit must be set before the first load, since its id is read here without a null
        // check.
        customURLParameters.add("exit_id", startingExit.getId());
        return customURLParameters;
    }

    @Override
    protected ArrayList<DataObject> getListContents(JsonReader reader) throws IOException {

        ArrayList<DataObject> combinedList = new ArrayList<DataObject>();
        ArrayList<DataObject> existingList = null;
        ArrayList<DataObject> newList = null;

        // Builds the result from the rows already shown, working on the adapter's own list in
        // place. Example: rows [E0, E1, J, E3, E4, Next] with junctionPosition 2; subList(3,
        // 5).clear() drops E3 and E4 but keeps the last row, then remove(size-1) drops Next,
        // leaving [E0, E1, J]. Without a junction only the final row, where the "show next" row
        // was appended, is removed.
        if (adapter.getItemList() != null) {
            existingList = (ArrayList<DataObject>)adapter.getItemList();
            if (junctionPosition >= 0 && existingList.size() > junctionPosition + 1) {
                existingList.subList(junctionPosition + 1, existingList.size() - 1).clear();
            }
            if (existingList.size() > 0)
                existingList.remove(existingList.size() - 1);
            combinedList.addAll(existingList);
        }

        newList = ConvertJSONToItemList(reader);

        // Exits parsed without a highway-in-state take the one from the response's starting_exit.
        for (DataObject object: newList) {
            if (object instanceof HighwayExit) {
                HighwayExit headerObject = (HighwayExit)object;
                if (headerObject.getHighwayInState() == null) {
                    headerObject.setHighwayInState(newFirstExit.getHighwayInState());
                }
            }
        }

        // On a junction load, if the new first exit has the same id as the first existing row,
        // that duplicate is dropped before appending.
        if (junctionPosition >= 0 && combinedList.size() > 0 && newList.size() > 0) {
            DataObject existingHighwayExit = combinedList.get(0);
            DataObject newHighwayExit = newList.get(0);
            if (existingHighwayExit instanceof HighwayExit && newHighwayExit instanceof HighwayExit) {
                if (existingHighwayExit.getId() == newHighwayExit.getId()) {
                    newList.remove(0);
                }
            }
        }

        combinedList.addAll(newList);
        // Clears the junction so the next page simply appends.
        junctionPosition = -1;

        return combinedList;
    }

    protected void loadMoreExits() {

        // Does nothing when no next exit is known; otherwise requests the page starting at
        // nextExitToLoadFrom, with the search id when it is not negative.
        if (nextExitToLoadFrom != null) {
            Intent getNextExitIntent = new Intent();
            BaseApplication application = (BaseApplication) getApplication();
            URLParameters urlParameters = new URLParameters(application);

            urlParameters.add("exit_id", nextExitToLoadFrom.getId());

            int search_id = getSearchResultID();

            if (search_id >= 0)
                urlParameters.add("search_id", search_id);

            getNextExitIntent.putExtra(urlParameters.getKey(), urlParameters.getValue());

            dataFetcher = createJSONFetcher(this, getNextExitIntent);
            dataFetcher.fetchDataInBackground();
        }
    }

    /**
     * Taps on the id -2 marker row and on null items are swallowed; all other rows go to the base
     * click handling.
     */
    protected void handleClick(int position, DataObjectsActivity activityForIntent) {

        DataObject clickedObject = adapter.getItem(position);
        boolean buttonHandled = false;

        if (clickedObject != null) {
            if (clickedObject instanceof HighwayExit) {
                if (clickedObject.getId() == -2)
                    buttonHandled = true;
            }
        }

        if (clickedObject != null && !buttonHandled)
            super.handleClick(position, activityForIntent);
    }
}
