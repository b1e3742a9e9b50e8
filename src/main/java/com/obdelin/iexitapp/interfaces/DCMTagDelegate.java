/*
 * Callback for a success that reports a tag key and an event name.
 */
package com.obdelin.iexitapp.interfaces;

public interface DCMTagDelegate {
	public void onSuccess(String tagKey, String eventName);
}
