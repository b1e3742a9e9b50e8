package com.obdelin.iexitapp.interfaces;

import android.util.JsonReader;

/**
 * Callback pair for JSONFetcher. saveJSONDataFromReader runs on the background thread, and
 * finishedDownloadingData runs afterwards on the UI thread.
 */
public interface APIDataRetriever2 {
	/**
	 * Saves the actual data from the JsonReader provided.
	 * @param reader JsonReader, must not be null, ready to read.
	 */
	public void saveJSONDataFromReader(JsonReader reader);

	/**
	 * Is called when the class is finished reading the data from the HTTPrequest.
	 * @param errorOccured String containing error message for user if something went wrong in receiving or reading JSON data. Is null if no error occured.
	 */
	public void finishedDownloadingData(String errorOccured);
}
