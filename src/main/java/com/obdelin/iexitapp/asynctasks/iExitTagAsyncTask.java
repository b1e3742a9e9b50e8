/*
 * Records an advertising tag event on the server, then fires a TagAsyncTask for each URL the
 * server returns. The constructor stores the event, data and establishment IDs and starts the task
 * itself. createConnection sends the event data as headers. If the reply holds a "urls" array,
 * performActionWithRetrievedJSONResults starts one GET per entry before the parent is told the
 * result.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class iExitTagAsyncTask extends BaseSessionAsyncTask {

    private int tagEventID;
    private int dataID;
    private int establishmentID;
    private HashMap<String,String> postVars;
    private String adID;

    public iExitTagAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication, int tagEventID, int dataID, int establishmentID) {
        super(parent, baseApplication);
        this.tagEventID = tagEventID;
        this.dataID = dataID;
        this.establishmentID = establishmentID;
        // Starts as soon as it is constructed, so callers must not call execute again.
        execute(); //go ahead and run
    }

    @Override
    protected HashMap<String, String> getPostParameterMap(String... params) {
        return postVars;
    }

    /**
     * Adds the tag headers when the connection is created, before the base class sets the method
     * and common headers.
     */
    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException{
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        adID = "00000000-0000-0000-0000-000000000000";
        connection.setRequestProperty("adid", adID);
        connection.setRequestProperty("lat", "1");
        // A new random value from 0 to 999999998 on each request.
        connection.setRequestProperty("rand", Integer.toString(new Random().nextInt(999999999)));
        connection.setRequestProperty("tageventid", Integer.toString(tagEventID));
        // IDs of zero or below are treated as absent, so a dataID of 0 sends no dataid header.
        if (dataID > 0) {
            connection.setRequestProperty("dataid", Integer.toString(dataID));
        }
        if (establishmentID > 0){
            connection.setRequestProperty("eid", Integer.toString(establishmentID));
        }
        return connection;
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_iExitTagging;
    }

    @Override
    protected String getRequestTypeString() {
        return "POST";
    }

    @Override
    protected String getURLString(String... params) {
        return "https://api.roadside-service.example/v1/advertising_tag/record";
    }

    /**
     * Runs for any parsed reply, including error statuses, before processResponse.
     */
    @Override
    protected void performActionWithRetrievedJSONResults(JSONObject jsonObject){
        try {
            if (jsonObject.has("urls")) {
                JSONArray jsonArray = jsonObject.getJSONArray("urls");
                //fire a request for each tag url
                for(int i = 0; i < jsonArray.length(); i++){
                    String tagURL = jsonArray.getString(i);
                    // Each TagAsyncTask starts itself in its constructor; the requests run on
                    // their own and nothing waits for them.
                    new TagAsyncTask(tagURL);
                }

                if (errorMessage != null && errorMessage.length() > 1) {
                    errorMessage = errorMessage.substring(0, errorMessage.length() - 2); //remove last ", "
                }
            } else {
                // The parent's success flag still comes from processResponse and the status code,
                // so a 200 reply without "urls" is reported as success together with this message.
                errorMessage = "There was an error. Please try again.";
            }
        } catch (JSONException e) {
            errorMessage = "There was an error. Please try again.";
        }
    }

}
