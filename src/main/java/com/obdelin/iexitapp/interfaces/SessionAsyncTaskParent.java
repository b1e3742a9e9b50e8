/*
 * Callback that receives a task's success flag, description, JSON result and request code.
 */
package com.obdelin.iexitapp.interfaces;

import org.json.JSONObject;

public interface SessionAsyncTaskParent {
	public void taskFinished(boolean success, String description, JSONObject resultObject, int requestCode);
}
