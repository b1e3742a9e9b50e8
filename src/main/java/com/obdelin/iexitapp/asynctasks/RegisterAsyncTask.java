/*
 * Creates an account by POSTing a five-field form and reports the JSON reply under the register
 * task ID.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

import java.util.HashMap;

public class RegisterAsyncTask extends BaseSessionAsyncTask {

    public RegisterAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication) {
        super(parent, baseApplication);
    }

    @Override
    protected HashMap<String, String> getPostParameterMap(String... params) {
        HashMap<String, String> allHashMapVars = new HashMap<String, String>();
        // Expects params in this order: email, first name, last name, password, confirmation.
        // Missing entries throw inside doInBackground, and the parent is told of a failure.
        allHashMapVars.put("email", params[0]);
        allHashMapVars.put("first_name", params[1]);
        allHashMapVars.put("last_name", params[2]);
        allHashMapVars.put("password", params[3]);
        allHashMapVars.put("password_confirmation", params[4]);
        return allHashMapVars;
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_Register;
    }

    @Override
    protected String getRequestTypeString() {
        return "POST";
    }

    @Override
    protected String getURLString(String... params) {
        return "https://api.roadside-service.example/v1/user";
    }

}
