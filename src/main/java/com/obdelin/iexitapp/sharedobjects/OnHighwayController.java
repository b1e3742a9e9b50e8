package com.obdelin.iexitapp.sharedobjects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.JsonReader;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.dataactivities.UpcomingActivity;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.jsonfetchers.DrivingStateFetcher;
import com.obdelin.iexitapp.other.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Follows the driver while an UpcomingActivity shows the exits ahead. It keeps the rows of the
 * latest "notification-new-upcoming-data-set" and asks the driving state for each new pair of
 * fixes. When the exit ahead is further down the rows, the first row is behind the driver and is
 * sent with "notification-passed-exit"; when no highway fits the fixes,
 * "notification-error-while-on-highway" is sent, unless the user picked the highway by hand.
 */
public class OnHighwayController implements APIDataRetriever2 {

    private BaseApplication baseApplication;

    private ArrayList<DataObject> upcomingRows;
    private boolean onHighwayBecauseUserManuallySelected;

    private boolean isFetchingDrivingState;
    private int drivingStateStatus;
    private ArrayList<HighwayExit> exitsAhead;

    private BroadcastReceiver newUpcomingDataSetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A copy, because the sent list is the activity's own and it removes passed rows itself.
            upcomingRows = new ArrayList<>((ArrayList<DataObject>) intent.getSerializableExtra("data-type-upcoming-data-set"));
            onHighwayBecauseUserManuallySelected = intent.hasExtra("manual");
        }
    };

    private BroadcastReceiver newLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing is checked before the first rows arrive or while a check is running.
            if (upcomingRows != null && !isFetchingDrivingState && baseApplication.getPreviousLocation() != null) {
                requestDrivingState();
            }
        }
    };

    public OnHighwayController(UpcomingActivity upcomingActivity) {
        baseApplication = (BaseApplication) upcomingActivity.getApplication();

        LocalBroadcastManager.getInstance(baseApplication).registerReceiver(newUpcomingDataSetReceiver,
                new IntentFilter("notification-new-upcoming-data-set"));
        LocalBroadcastManager.getInstance(baseApplication).registerReceiver(newLocationReceiver,
                new IntentFilter("notification-new-location"));
    }

    public void stop() {
        LocalBroadcastManager.getInstance(baseApplication).unregisterReceiver(newUpcomingDataSetReceiver);
        LocalBroadcastManager.getInstance(baseApplication).unregisterReceiver(newLocationReceiver);
    }

    private void requestDrivingState() {
        Intent intent = new Intent();
        URLParameters urlParms = new URLParameters(baseApplication);

        urlParms.add("first_latitude", baseApplication.getPreviousLocation().getLatitude());
        urlParms.add("first_longitude", baseApplication.getPreviousLocation().getLongitude());
        urlParms.add("second_latitude", baseApplication.getCurrentLocation().getLatitude());
        urlParms.add("second_longitude", baseApplication.getCurrentLocation().getLongitude());

        intent.putExtra(urlParms.getKey(), urlParms.getValue());

        isFetchingDrivingState = true;

        // Never a button press: these checks follow the fixes.
        new DrivingStateFetcher(this, intent, baseApplication, true).fetchDataInBackground();
    }

    /**
     * The driving state has the body of the highway detection: "status" (100 one highway fits,
     * 200 several fit, anything else none) and "exits", the exit ahead on each highway that fits.
     */
    @Override
    public void saveJSONDataFromReader(JsonReader reader) {
        exitsAhead = new ArrayList<>();
        drivingStateStatus = 0;

        try {
            reader.beginObject();

            while (reader.hasNext()) {
                String key = reader.nextName();

                if (key.equals("status")) {
                    drivingStateStatus = reader.nextInt();
                }
                else if (key.equals("exits")) {
                    reader.beginArray();

                    while (reader.hasNext()) {
                        HighwayExit exitAhead = new HighwayExit();
                        exitAhead.setValuesFromJsonReader(reader);
                        exitsAhead.add(exitAhead);
                    }

                    reader.endArray();
                }
                else {
                    reader.skipValue();
                }
            }

            reader.endObject();
        }
        catch (IOException e) {
            exitsAhead.clear();
        }
    }

    @Override
    public void finishedDownloadingData(String error) {
        isFetchingDrivingState = false;

        if (error == null) {
            if (drivingStateStatus == 100 || drivingStateStatus == 200) {
                passFirstRowIfBehind();
            }
            else if (!onHighwayBecauseUserManuallySelected) {
                LocalBroadcastManager.getInstance(baseApplication).sendBroadcast(new Intent("notification-error-while-on-highway"));
            }
        }
    }

    /**
     * One row is passed per check, so rows the driver passed at once go on the following fixes.
     */
    private void passFirstRowIfBehind() {
        for (HighwayExit exitAhead : exitsAhead) {
            for (int i = 1; i < upcomingRows.size(); i++) {
                if (upcomingRows.get(i) instanceof HighwayExit && upcomingRows.get(i).getId() == exitAhead.getId()) {
                    HighwayExit passedExit = (HighwayExit) upcomingRows.remove(0);

                    // the passed exit's business rows go with it
                    while (!(upcomingRows.get(0) instanceof HighwayExit))
                        upcomingRows.remove(0);

                    Intent messageIntent = new Intent("notification-passed-exit");
                    messageIntent.putExtra("data-type-highway-exit", passedExit);
                    LocalBroadcastManager.getInstance(baseApplication).sendBroadcast(messageIntent);
                    return;
                }
            }
        }
    }
}
