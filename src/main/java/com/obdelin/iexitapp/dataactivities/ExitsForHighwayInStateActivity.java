/*
 * Shows the exits of one highway segment within one state in one direction, loaded through an
 * ExitsForHighwayInStateFetcher and drawn by a HighwayExitsAdapter. setLocalVariables first sets
 * the current segment, its state and its direction from the launching intent and URL parameters.
 * processNonListJSON then overwrites them when the response carries a "highway_in_state" field,
 * and it also parses optional previous and next segments. ConvertJSONToItemList drops border exits
 * at either end and puts those neighbor segments at the top and bottom of the list. Tapping a
 * neighbor row, or a local "notification-junction-button-selected" broadcast, goes through
 * updateData, which swaps in the new segment, clears the neighbors and asks the base class to
 * reload with the new id and direction.
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.JsonReader;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.HighwayExitsAdapter;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.HighwayInState;
import com.obdelin.iexitapp.dataobjects.State;
import com.obdelin.iexitapp.jsonfetchers.ExitsForHighwayInStateFetcher;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.io.IOException;
import java.util.ArrayList;

public class ExitsForHighwayInStateActivity extends BaseExitsActivity {

    /**
     * The segment being shown; getActivityTitle and getCustomURLParameters read it without a null
     * check, so it must be set before either runs.
     */
    private HighwayInState highway_in_state;
    /**
     * Optional neighbor segments from the last response, shown as the first and last rows; null
     * when absent or after updateData.
     */
    private HighwayInState previous_highway_in_state;
    private HighwayInState next_highway_in_state;
    private String direction_name;
    private State state;

    /**
     * Forwards every junction broadcast to junctionButtonPressed; it is registered in
     * setUpViewBeforeLoad and unregistered in onDestroy.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            junctionButtonPressed (intent);
        }
    };

    @Override
    protected void handleClick ( int position, DataObjectsActivity context ) {
        DataObject clicked_object = adapter.getItem(position);
        // Exits and POIs keep the base click handling. A segment row switches this screen in place
        // instead of opening a new one, but only once a current segment and direction are known,
        // because updateData reads the current highway.
        if (clicked_object instanceof HighwayExit || clicked_object instanceof ExitPOI) {
            super.handleClick (position, context);
        }
        else if (
                (clicked_object instanceof HighwayInState) &&
                    (highway_in_state != null) &&
                    (direction_name != null)) {
            this.updateData ((HighwayInState)clicked_object);
        }
    }

    protected void junctionButtonPressed (Intent intent) {
        // Broadcasts without the segment extra are ignored.
        if (intent.hasExtra("data-type-highway-in-state")) {
            HighwayInState highwayInState = (HighwayInState)intent.getSerializableExtra("data-type-highway-in-state");
            this.updateData(highwayInState);
        }
    }

    @Override
    protected void setUpViewBeforeLoad () {
        super.setUpViewBeforeLoad();

        ((HighwayExitsAdapter)adapter).setForUpcomingExitsView(false);

        // Registration is paired with the unregister call in onDestroy, so the receiver stops
        // calling into this activity once it is destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("notification-junction-button-selected"));
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected ArrayList<DataObject> ConvertJSONToItemList (JsonReader reader) throws IOException {
        ArrayList<DataObject> rows = super.ConvertJSONToItemList(reader);
        // If it's the beginning or end of highway, there's already an adjacent state boundary cell, so remove the exit at that point.
        if (rows != null && rows.size() > 0) {
            DataObject first_exit = rows.get (0);
            if (first_exit instanceof HighwayExit && ((HighwayExit)first_exit).isStateBorder()) {
                rows.remove(0);
            }
            // Size is checked again because removing the first row can empty a one-row list. For
            // example, a list holding only a border exit becomes empty, and rows.get(-1) would
            // then throw.
            if (rows.size() > 0) {
                DataObject last_exit = rows.get (rows.size() - 1);
                if (last_exit instanceof HighwayExit && ((HighwayExit)last_exit).isStateBorder()) {
                    rows.remove (rows.size() - 1);
                }
            }
        }

        // The neighbor segments go at the ends, previous first and next last, so a tap on them
        // moves along the highway through handleClick.
        if (previous_highway_in_state != null) {
            rows.add (0, previous_highway_in_state);
        }
        if (next_highway_in_state != null) {
            rows.add (next_highway_in_state);
        }

        return rows;
    }

    @Override
    protected DataObjectsAdapter createAdapter () {
        return new HighwayExitsAdapter(this);
    }

    @Override
    protected JSONFetcher createJSONFetcher (DataObjectsActivity context, Intent intent) {
        BaseApplication application = (BaseApplication)getApplication();
        return new ExitsForHighwayInStateFetcher(context, intent, application);
    }

    @Override
    protected void setUpNonListViewAfterLoad () {
    }

    @Override
    protected void processNonListJSON (String field, JsonReader reader) throws IOException {
        // Reading the current segment also resets state and direction from the server's copy,
        // replacing any values taken from the intent.
        if (field.equals ("highway_in_state")) {
            highway_in_state = new HighwayInState();
            highway_in_state.setValuesFromJsonReader (reader);
            state = highway_in_state.getState();
            direction_name = highway_in_state.getCurrentDirection().getCurrentDirection();
        }
        else if (field.equals ("previous_highway_in_state")) {
            previous_highway_in_state = new HighwayInState();
            previous_highway_in_state.setValuesFromJsonReader (reader);
        }
        else if (field.equals ("next_highway_in_state")) {
            next_highway_in_state = new HighwayInState();
            next_highway_in_state.setValuesFromJsonReader (reader);
        }
    }

    @Override
    protected void modifyDataAfterDownloadBeforeListRendering () {
        super.modifyDataAfterDownloadBeforeListRendering ();
        if (listContents != null) {
            // Each exit gets a reference to the current segment. Non-exit rows, such as the
            // neighbor segments, are left untouched.
            for (DataObject d : listContents) {
                if (d instanceof HighwayExit) {
                    ((HighwayExit) d).setHighwayInState(highway_in_state);
                }
            }
        }
    }

    @Override
    protected String getActivityTitle () {
        // Each part is added only when present. For example, "I-95" with direction "North" and a
        // state long name of "Virginia" gives "I-95 North in Virginia".
        String title = highway_in_state.getHighway().getDisplayName();
        if (direction_name != null) {
            title = title + " " + direction_name;
        }
        if (state != null) {
            title = title + " in " + state.getLongName();
        }
        return title;
    }

    @Override
    protected void setLocalVariables (Intent i) {
        super.setLocalVariables (i);
        // A "direction" URL parameter supplies the direction before any JSON arrives.
        if (urlParameters != null && urlParameters.containsKey ("direction")) {
            direction_name = urlParameters.get("direction");
        }
        if (i.hasExtra ("highwayinstate")) {
            highway_in_state = (HighwayInState)i.getSerializableExtra("highwayinstate");
        }
        // An explicit "state" extra wins; otherwise the state comes from the segment passed in the
        // intent, if there is one.
        if (i.hasExtra ("state")) {
            state = (State)i.getSerializableExtra("state");
        }
        else if (highway_in_state != null) {
            state = highway_in_state.getState();
        }
    }

    private void updateData (HighwayInState new_highway_in_state) {
        // Keep the current highway if the new one doesn't carry it
        if (new_highway_in_state.getHighway() == null) {
            new_highway_in_state.setHighway (this.highway_in_state.getHighway());
        }
        this.highway_in_state = new_highway_in_state;

        state = highway_in_state.getState();
        direction_name = highway_in_state.getCurrentDirection().getCurrentDirection();
        // The neighbors are cleared so the old ones are not added to the new list; the reload's
        // response supplies fresh ones when it has them.
        previous_highway_in_state = null;
        next_highway_in_state = null;

        // The fields are assigned before reloading because getCustomURLParameters and
        // getActivityTitle read them.
        super.updateData();
    }

    @Override
    protected URLParameters getCustomURLParameters () {
        URLParameters params = super.getCustomURLParameters();
        // Adds the segment id and the current direction to the base parameters for the request.
        params.add ("highway_in_state_id", highway_in_state.getId());
        params.add ("direction", direction_name);
        return params;
    }
}
