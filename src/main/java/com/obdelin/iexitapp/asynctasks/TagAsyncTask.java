/*
 * Fires a plain GET at one tag URL and reads the reply without passing it on. The constructor
 * calls execute itself, so building the object starts the request. That means it must be built on
 * the UI thread, as AsyncTask.execute requires. No headers, body or callback are involved, and
 * failures are only printed.
 */
package com.obdelin.iexitapp.asynctasks;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TagAsyncTask extends AsyncTask<String, Void, String> {

    private String tagURL;

    public TagAsyncTask(String tagURL) {
        this.tagURL = tagURL;
        // Starts at once; calling execute again on the same object throws IllegalStateException.
        execute();
    }

    @Override
    protected String doInBackground(String... params) {

        String stringOutput = "";
        HttpURLConnection connection = null;

        try {

            // An empty URL skips the request and returns "". A null URL throws here and is caught
            // below, with the same empty result.
            if (!tagURL.isEmpty()) {
                URL url = new URL(tagURL);
                connection = (HttpURLConnection) url.openConnection();

                connection.setReadTimeout(7000);
                connection.setConnectTimeout(7000);

                connection.setRequestMethod("GET");

                connection.setDoInput(true);

                int responseCode = connection.getResponseCode();

                // Same reading rule as the session tasks: the error stream for 400 to 500, and
                // nothing above 500.
                if (responseCode <= 500) { //responses above 500 are not read
                    InputStream responseStream;
                    if (responseCode >= 400) {
                        responseStream = connection.getErrorStream();
                    } else {
                        responseStream = connection.getInputStream();
                    }


                    BufferedReader br = new BufferedReader(new InputStreamReader(responseStream));
                    String line;
                    while ((line = br.readLine()) != null) {
                        stringOutput += line;
                    }
                    br.close();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return stringOutput;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null && !result.isEmpty()) {
            //do nothing
        }
    }
}
