/*
 * Abstract base for one background API request. The constructor fills the subclass's URL template
 * from the intent's parameter map, fetchDataInBackground runs the request on an AsyncTask worker,
 * and the response body goes to an APIDataRetriever2 that parses it on that worker. Completion
 * then reaches the retriever on the main thread through finishedDownloadingData, as null on
 * success or a user-facing message on failure. Subclasses supply the template and may override
 * getRequestMethod.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.JsonReader;

import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class JSONFetcher extends AsyncTask<String, Integer, Boolean> {

    protected APIDataRetriever2 dataRetriever;
    protected BaseApplication baseApplication;
    private List<DataObject> itemList;
    private String finalURL;
    private HashMap<String, String> urlParams;
    /**
     * True from fetchDataInBackground until onPostExecute runs; isCurrentlyFetching exposes it.
     */
    private boolean isFetching;

    public JSONFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        this.dataRetriever = dataRetriever;
        // Must be set before the next line: when the intent has no "url-params" extra, this empty
        // map is the one used, so every placeholder is stripped.
        this.urlParams = new HashMap<String, String>();
        this.baseApplication = baseApplication;
        this.finalURL = getFinalAPIURLToFetch(intent);
    }

    public URLParameters getURLParams()
    {
        return new URLParameters(this.urlParams, this.baseApplication);
    }

    /**
     * An AsyncTask executes only once, so a second call on the same instance throws
     * IllegalStateException; make a new fetcher to fetch again.
     */
    public void fetchDataInBackground(){
        isFetching = true;
        this.execute(finalURL);
    }

    /**
     * When present, the extra must be a HashMap of string keys and values, or the cast throws
     * while the fetcher is being constructed.
     */
    private String getFinalAPIURLToFetch(Intent intent){
        Serializable data = intent.getSerializableExtra("url-params");
        if(data != null){
            this.urlParams = (HashMap)data;
        }
        return getURLFromParamHash();
    }

    /**
     * Example: template ".../exits/#highway_in_state_id#/#direction#/#search_id#" with
     * {highway_in_state_id: "12", direction: "N"} becomes ".../exits/12/N/#search_id#", and the
     * regex then removes "/#search_id#". Uri.encode also turns "/" into %2F, so a value cannot add
     * path segments.
     */
    private String getURLFromParamHash(){
        String baseURL = getBaseAPIURLToFetch();
        String keywordToReplace;
        String replaceValue;
        // Values are URL-encoded, so a space reaches the server as %20. A null value makes replace
        // throw NullPointerException.
        for(String key : urlParams.keySet()){
                replaceValue = Uri.encode(urlParams.get(key));
                keywordToReplace = "#".concat(key).concat("#");
                baseURL = baseURL.replace(keywordToReplace, replaceValue);
        }
        // Drops path segments whose placeholders were not given a value
        String remainingTemplateKeywords = "/#\\w*#";
        // \w covers only letters, digits and underscore, so a placeholder containing any other
        // character stays in the URL.
        final Pattern pattern = Pattern.compile(remainingTemplateKeywords);
        final Matcher matcher = pattern.matcher(baseURL);

        return matcher.replaceAll("");
    }

    public boolean isCurrentlyFetching(){
        return isFetching;
    }

    protected String getRequestMethod(){
        return "GET";
    }

    protected abstract String getBaseAPIURLToFetch();

    /**
     * Runs on the worker thread. The apikey header is always sent, tempid only when a session
     * controller exists, and the Authorization token only when that controller reports a login.
     * Any Throwable, including one thrown by the retriever while it parses, yields false.
     */
    protected Boolean doInBackground(String... urls){
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urls[0]);
            urlConnection = (HttpURLConnection)url.openConnection();
            urlConnection.setRequestMethod(getRequestMethod());
            urlConnection.setRequestProperty("apikey", this.baseApplication.getAPIKey());
            if(this.baseApplication.getSessionController() != null){
                urlConnection.setRequestProperty("tempid", this.baseApplication.getSessionController().getGeneratedUserID());
                if(this.baseApplication.getSessionController().isLoggedIn()){
                    urlConnection.setRequestProperty("Authorization", "Token token=" + this.baseApplication.getSessionController().getAuthToken());
                }
            }
            urlConnection.connect();
            JsonReader rdr = new JsonReader(new InputStreamReader(urlConnection.getInputStream()));
            // Parsing runs here on the worker thread, so saveJSONDataFromReader must not touch
            // views.
            dataRetriever.saveJSONDataFromReader(rdr);
            rdr.close();
        } catch (Throwable e){
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and failure alike, and the null check covers a failure before
            // openConnection returned.
            if(urlConnection != null){
                urlConnection.disconnect();
            }
        }
        return true;
    }

    /**
     * Runs on the main thread after doInBackground and clears isFetching before the retriever is
     * called back.
     */
    protected void onPostExecute(Boolean success){
        super.onPostExecute(success);
        isFetching = false;
        String errorMessage = null;
        if(!success){
            errorMessage = "Error downloading content from the " + baseApplication.getAppName() + " server.\nPlease try again.";
        }

        dataRetriever.finishedDownloadingData(errorMessage);
    }
}
