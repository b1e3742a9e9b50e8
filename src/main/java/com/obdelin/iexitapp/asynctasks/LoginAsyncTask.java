/*
 * Logs in by POSTing email and password as a form and hands the JSON reply to the parent under the
 * login task ID.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

import java.util.HashMap;

public class LoginAsyncTask extends BaseSessionAsyncTask {

    public LoginAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication) {
        super(parent, baseApplication);
    }

    @Override
    protected HashMap<String, String> getPostParameterMap(String... params) {
        HashMap<String, String> allHashMapVars = new HashMap<String, String>();
        // params[0] is the email and params[1] the password; both go URL-encoded in the body, not
        // in the URL.
        allHashMapVars.put("email", params[0]);
        allHashMapVars.put("password", params[1]);
        return allHashMapVars;
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_Login;
    }

    @Override
    protected String getRequestTypeString() {
        return "POST";
    }

    @Override
    protected String getURLString(String... params) {
        return "https://api.roadside-service.example/v1/user/login";
    }

}
