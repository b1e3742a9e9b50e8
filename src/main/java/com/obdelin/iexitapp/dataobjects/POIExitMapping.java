/*
 * Describes how a point of interest relates to one exit: its distance, compass and turn directions
 * in short and long form, and the exit id. All values come only from JSON through
 * processKeyAndValue, since the class has no setters.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class POIExitMapping extends DataObject {

	/**
	 * Read as-is from the "distance" key; no unit conversion is done.
	 */
	private double distanceInMiles;
	
	private String cardinalDirectionShort;
	
	private String cardinalDirectionLong;
	
	private String turnDirectionShort;
	
	private String turnDirectionLong;
	
	/**
	 * Stays 0 when "exit_id" is absent.
	 */
	private int exitID;

	public double getDistanceInMiles() {
		return distanceInMiles;
	}

	public String getCardinalDirectionShort() {
		return cardinalDirectionShort;
	}
	
	public String getCardinalDirectionLong() {
		return cardinalDirectionLong;
	}

	public String getTurnDirectionShort() {
		return turnDirectionShort;
	}

	public String getTurnDirectionLong() {
		return turnDirectionLong;
	}

	public int getExitID() {
		return exitID;
	}

	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		// Each branch consumes exactly one value. Unknown keys go to the superclass, and its
		// result is returned.
		if(key.equals("distance")) {
			distanceInMiles = reader.nextDouble();
		} else if(key.equals("cardinal_direction_short")) {
			cardinalDirectionShort = reader.nextString();
		} else if(key.equals("cardinal_direction_long")) {
			cardinalDirectionLong = reader.nextString();
		} else if(key.equals("turn_direction_short")) {
			turnDirectionShort = reader.nextString();
		} else if(key.equals("turn_direction_long")) {
			turnDirectionLong = reader.nextString();
		} else if(key.equals("exit_id")) {
			exitID = reader.nextInt();
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
}
