/*
 * Links to another exit by id and holds the highway-in-state it joins; both are read only from
 * JSON, since no setters exist.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class Junction extends DataObject {
	
	/**
	 * Stays 0 if "to_exit_id" is absent.
	 */
	private int toExitID;
	
	private HighwayInState highwayInState;
	
	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("to_exit_id")) {
			toExitID = reader.nextInt();
		} else if(key.equals("highway_in_state")) {
			highwayInState = new HighwayInState();
			highwayInState.setValuesFromJsonReader(reader);
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
	public int getToExitID() {
		return toExitID;
	}
	
	public HighwayInState getHighwayInState() {
		return highwayInState;
	}

}
