/*
 * Runs one HTTP request on a background thread and hands the parsed JSON reply to a
 * SessionAsyncTaskParent on the UI thread. Subclasses define the URL, method, optional form body
 * and task ID. doInBackground gets a connection from createConnection, adds the API key, session
 * and location headers, writes any body and reads the reply text. onPostExecute parses that text,
 * lets the subclass act on it, then reports the result of processResponse. statusCode carries the
 * HTTP code from the background step to processResponse.
 */
package com.obdelin.iexitapp.asynctasks;

import android.os.AsyncTask;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

abstract public class BaseSessionAsyncTask extends AsyncTask<String, Void, String> {

    protected SessionAsyncTaskParent parentActivity;
    /**
     * Set by onPostExecute, processResponse or a subclass, and passed to the parent even on
     * success, where it may still be null.
     */
    protected String errorMessage;
    protected int statusCode;
    protected BaseApplication baseApplication;

    /**
     * Return null to send no body; a non-null map turns on output and is sent form-encoded.
     */
    abstract protected HashMap<String, String> getPostParameterMap(String... params);

    abstract protected String getRequestTypeString();

    abstract protected String getURLString(String... params);

    abstract protected int getTaskID();


    public BaseSessionAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication) {
        this.parentActivity = parent;
        this.baseApplication = baseApplication;
    }

    /**
     * Subclasses can override this to add headers; the base class then sets the method, timeouts
     * and common headers on the returned connection.
     */
    protected HttpURLConnection createConnection(URL url) throws IOException{
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        return connection;
    }

    @Override
    protected String doInBackground(String... params) {

        // Stays empty if any step throws or the status is above 500, and onPostExecute reports
        // that as a generic server error.
        String stringOutput = "";
        HttpURLConnection connection = null;

        try {
            URL url = new URL(getURLString(params));

            connection = createConnection(url);

            connection.setReadTimeout(7000);
            connection.setConnectTimeout(7000);

            connection.setRequestMethod(getRequestTypeString());
            connection.setRequestProperty("apikey", baseApplication.getAPIKey());
            // tempid is sent whenever a session controller exists; Authorization is added only
            // when the user is logged in.
            if (baseApplication.getSessionController() != null){
                connection.setRequestProperty("tempid", baseApplication.getSessionController().getGeneratedUserID());
                if (baseApplication.getSessionController().isLoggedIn()) {
                    connection.setRequestProperty("Authorization", "Token token=" + baseApplication.getSessionController().getAuthToken());
                }
            }

            //headers of lat/long
            if (baseApplication.getCurrentLocation() != null){
                connection.setRequestProperty("latitude", Double.toString(baseApplication.getCurrentLocation().getLatitude()));
                connection.setRequestProperty("longitude", Double.toString(baseApplication.getCurrentLocation().getLongitude()));
            }

            connection.setDoInput(true);

            HashMap<String, String> postArguments = getPostParameterMap(params);
            if (postArguments != null){
                connection.setDoOutput(true); //send the parameters as the request body

                // Getting the output stream connects, so every request property must already be
                // set at this point.
                OutputStream stream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, "UTF-8"));
                writer.write(getPostDataString(postArguments));

                writer.flush();
                writer.close();
                stream.close();
            }

            int responseCode = connection.getResponseCode();
            statusCode = responseCode;
            if (responseCode <= 500) { //responses above 500 are not read
                InputStream responseStream;
                // Codes 400 to 500 are read from the error stream, so a JSON error body such as a
                // 422 reply with an "errors" array still reaches processResponse.
                if (responseCode >= 400){
                    responseStream = connection.getErrorStream();
                }else {
                    responseStream = connection.getInputStream();
                }


                BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));
                String line;
                while((line = br.readLine()) != null){
                    stringOutput += line;
                }
                br.close();
            }

        }catch (Exception e){
            // Any failure, such as a bad URL or a timeout, is only printed, and the method returns
            // the text read so far.
            e.printStackTrace();
        }finally {
            if (connection != null){
                connection.disconnect();
            }
        }

        return stringOutput;
    }

    /**
     * Builds a form body with each key and value URL-encoded as UTF-8 and joined with "&", in
     * HashMap iteration order. For example, {password=x y} gives password=x+y.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            }else{
                result.append("&");
            }

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        JSONObject finalObject = null;
        try {
            // Empty text means nothing was read, so a fixed message naming the app is used and the
            // parent gets a failure.
            if (result != null && !result.isEmpty()) {
                JSONTokener jsonTokener = new JSONTokener(result);
                // If the reply is not a JSON object, the cast throws before the assignment, so
                // finalObject stays null and the caught message goes to the parent.
                finalObject = (JSONObject) jsonTokener.nextValue();

                // The hook runs before processResponse, so it sees the parsed body even for error
                // status codes.
                performActionWithRetrievedJSONResults(finalObject);
            }else{
                finalObject = null;
                errorMessage = "Error accessing the " + baseApplication.getAppName() + " server. Please try again.";
            }
        }catch (Exception e){
            errorMessage = e.getMessage();
        }

        if (parentActivity != null) {
            if (finalObject == null){
                parentActivity.taskFinished(false, errorMessage, null, getTaskID());
            }else {
                parentActivity.taskFinished(processResponse(finalObject), errorMessage, finalObject, getTaskID());
            }
        }
    }

    protected void performActionWithRetrievedJSONResults(JSONObject jsonObject){
        //base method just here to be overridden
    }

    /**
     * Returns true for an HTTP 200 response; otherwise stores the server's error text in errorMessage.
     */
    protected boolean processResponse(JSONObject response){
        // Only exactly 200 counts; other 2xx codes such as 201 take the error branch.
        if (statusCode == 200){
            return true;
        }else {
            errorMessage = getErrorStringFromJSONObject(response);
            return false;
        }
    }

    /**
     * Joins the strings of an "errors" array with ", ", so ["Email taken","Too short"] gives
     * "Email taken, Too short". Without the key, or on a parse error, the generic message is kept.
     */
    private String getErrorStringFromJSONObject(JSONObject errorJSONObject){
        String errorsString = "There was an error. Please try again.";
        try{
            if (errorJSONObject.has("errors")){
                JSONArray jsonArray = errorJSONObject.getJSONArray("errors");
                String joinedErrors = "";
                for(int i = 0; i < jsonArray.length(); i++){
                    String errorString = jsonArray.getString(i);
                    joinedErrors += errorString + ", ";
                }
                // An empty array leaves joinedErrors as "", which then becomes the message.
                if (joinedErrors.length() > 1){
                    errorsString = joinedErrors.substring(0, joinedErrors.length() - 2); //remove last ", "
                }else{
                    errorsString = joinedErrors;
                }
            }
        }catch(JSONException e){
            //do nothing, just use default above
        }
        return errorsString;
    }

}
