/*
 * Plain place record filled from JSON keys. The fields have only getters, so parsing is the only
 * way to set them; absent keys leave null strings and zero numbers.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class Location extends DataObject {
	
	private String city;
	
	private String state;
	
	private String county;
	
	private String areaCode;
	
	private int population;
	
	private double latitude;
	
	private double longitude;
	
	public String getCity() {
		return city;
	}
	
	public String getState() {
		return state;
	}
	
	public String getCounty() {
		return county;
	}
	
	public String getAreaCode() {
		return areaCode;
	}
	
	public int getPopulation() {
		return population;
	}
	
	public double getLatitude() {
		return latitude;
	}
	
	public double getLongitude() {
		return longitude;
	}

	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("city")) {
			city = reader.nextString();
		} else if(key.equals("state")) {
			state = reader.nextString();
		} else if(key.equals("county")) {
			county = reader.nextString();	
		} else if(key.equals("area_code")) {
			// nextString also accepts a numeric JSON token and returns its text, so an area code
			// sent as a number still reads.
			areaCode = reader.nextString();	
		} else if(key.equals("population")) {
			// nextInt throws NumberFormatException for a non-integer value such as 12.5.
			population = reader.nextInt();
		} else if(key.equals("latitude")) {
			latitude = reader.nextDouble();
		} else if(key.equals("longitude")) {
			longitude = reader.nextDouble();
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}

}
