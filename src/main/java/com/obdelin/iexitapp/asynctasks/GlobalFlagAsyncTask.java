/*
 * Fetches the server's options with a GET that has no body and reports the JSON to the parent
 * under the global flag status task ID. It reads no params, and success depends on the base class
 * seeing HTTP 200.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

import java.util.HashMap;

public class GlobalFlagAsyncTask extends BaseSessionAsyncTask{

    public GlobalFlagAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication) {
        super(parent, baseApplication);
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_GlobalFlagStatus;
    }

    @Override
    protected HashMap<String, String> getPostParameterMap(String... params) {
        return null;
    }

    @Override
    protected String getRequestTypeString() {
        return "GET";
    }

    @Override
    protected String getURLString(String... params) {
        return "https://api.roadside-service.example/v1/internal/options";
    }


}
