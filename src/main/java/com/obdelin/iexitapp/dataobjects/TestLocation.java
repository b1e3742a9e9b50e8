/*
 * A location sample with position, altitude, accuracy, speed, course and a seconds value, all read
 * as doubles from JSON keys. The fields have only getters, so parsing is the only way to fill
 * them.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class TestLocation extends DataObject {

	/**
	 * Every field defaults to 0.0 when its key is absent, so an unset coordinate reads as 0.0.
	 */
	private double latitude;
	
	private double longitude;
	
	private double seconds;
	
	private double altitude;
	
	private double horizontalAccuracy;
	
	private double verticalAccuracy;
	
	private double speed;
	
	private double course;
	
	public double getLatitude() {
		return latitude;
	}
	
	public double getLongitude() {
		return longitude;
	}
	
	public double getSeconds() {
		return seconds;
	}

	public double getAltitude() {
		return altitude;
	}

	public double getHorizontalAccuracy() {
		return horizontalAccuracy;
	}

	public double getVerticalAccuracy() {
		return verticalAccuracy;
	}

	public double getSpeed() {
		return speed;
	}

	public double getCourse() {
		return course;
	}

	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		// nextDouble also accepts integer tokens, turning 3 into 3.0, but throws on non-numeric
		// values such as a JSON null.
		if(key.equals("latitude")) {
			latitude = reader.nextDouble();		
		} else if(key.equals("longitude")) {
			longitude = reader.nextDouble();	
		} else if(key.equals("seconds")) {
			seconds = reader.nextDouble();
		} else if(key.equals("altitude")) {
			altitude = reader.nextDouble();
		} else if(key.equals("horizontal_accuracy")) {
			horizontalAccuracy = reader.nextDouble();
		} else if(key.equals("vertical_accuracy")) {
			verticalAccuracy = reader.nextDouble();
		} else if(key.equals("speed")) {
			speed = reader.nextDouble();
		} else if(key.equals("course")) {
			course = reader.nextDouble();
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
}
