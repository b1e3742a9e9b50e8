/*
 * Posts an impression as a form of "type" and "data" and reports the reply under the impression
 * count task ID.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

import java.util.HashMap;

public class ImpressionCountAsyncTask extends BaseSessionAsyncTask {

    public ImpressionCountAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication) {
        super(parent, baseApplication);
    }

    @Override
    protected HashMap<String, String> getPostParameterMap(String... params) {
        HashMap<String, String> allHashMapVars = new HashMap<String, String>();
        // Expects at least two params, type then data; with fewer, the exception is caught in
        // doInBackground and the parent gets a failure.
        allHashMapVars.put("type", params[0]);
        allHashMapVars.put("data", params[1]);
        return allHashMapVars;
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_ImpressionCount;
    }

    @Override
    protected String getRequestTypeString() {
        return "POST";
    }

    @Override
    protected String getURLString(String... params) {
        return "https://api.roadside-service.example/v1/impressions";
    }

}
