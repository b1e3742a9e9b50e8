/*
 * Groups the highway, state and direction objects nested under one JSON object. Each known key
 * builds a new child object that reads its own sub-object from the shared reader, and other keys
 * go to the superclass.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class HighwayInState extends DataObject {
	
	private Highway highway;
	
	/**
	 * There is no setter, so this is filled only from the "state" key and is null otherwise.
	 */
	private State state;
	
	private CurrentDirection currentDirection;
	
	public Highway getHighway() {
		return highway;
	}

	public void setHighway(Highway highway) {
		this.highway = highway;
	}

	public State getState() {
		return state;
	}

	public CurrentDirection getCurrentDirection() {
		return currentDirection;
	}

	public void setCurrentDirection(CurrentDirection currentDirection) {
		this.currentDirection = currentDirection;
	}

	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		// A repeated key replaces the earlier child object, because a new one is created each
		// time.
		if(key.equals("highway")) {
			highway = new Highway();
			highway.setValuesFromJsonReader(reader);
		} else if(key.equals("state")) {
			state = new State();
			state.setValuesFromJsonReader(reader);
		} else if(key.equals("direction")) {
			currentDirection = new CurrentDirection();
			currentDirection.setValuesFromJsonReader(reader);
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
}
