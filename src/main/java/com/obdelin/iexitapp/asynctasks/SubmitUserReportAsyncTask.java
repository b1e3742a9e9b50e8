/*
 * Submits a user report as a POST form built from the params, the optional exit and POI objects
 * given at construction, and the app's current location. Each field is added only when there is
 * data for it, so the server gets just the fields present.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

import java.util.HashMap;

public class SubmitUserReportAsyncTask extends BaseSessionAsyncTask {

    /**
     * Either object may be null; a null object leaves its ID out of the form.
     */
    private ExitPOI exitPOI;
    private HighwayExit highwayExit;

    public SubmitUserReportAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication, ExitPOI exitPOI, HighwayExit highwayExit) {
        super(parent, baseApplication);
        this.exitPOI = exitPOI;
        this.highwayExit = highwayExit;
    }

    @Override
    protected HashMap<String, String> getPostParameterMap(String... params) {
        HashMap<String, String> allHashMapVars = new HashMap<String, String>();
        // params holds the report type ID, email, name and explanation in that order; all four
        // must be non-null, since the checks below call isEmpty on them.
        allHashMapVars.put("user_report_type_id", params[0]);
        if (highwayExit != null){
            allHashMapVars.put("highway_exit_side_mapping_id", Integer.toString(highwayExit.getId()));
        }
        if (exitPOI != null) {
            allHashMapVars.put("exit_poi_id", Integer.toString(exitPOI.getId()));
        }
        // Location is read here on the background thread; the base class also sends it as headers.
        if (baseApplication.getCurrentLocation() != null){
            allHashMapVars.put("latitude", Double.toString(baseApplication.getCurrentLocation().getLatitude()));
            allHashMapVars.put("longitude", Double.toString(baseApplication.getCurrentLocation().getLongitude()));
        }
        // Empty strings are left out, so params {"3","","Ann",""} sends a name but no email or
        // explanation.
        if (!params[1].isEmpty()){
            allHashMapVars.put("email", params[1]);
        }
        if (!params[2].isEmpty()){
            allHashMapVars.put("name", params[2]);
        }
        if (!params[3].isEmpty()){
            allHashMapVars.put("explanation", params[3]);
        }

        return allHashMapVars;
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_SubmitUserReport;
    }

    @Override
    protected String getRequestTypeString() {
        return "POST";
    }

    @Override
    protected String getURLString(String... params) {
        return "https://api.roadside-service.example/v1/report";
    }

}
