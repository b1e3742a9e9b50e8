/*
 * Holds one exit record parsed from a JSON object by processKeyAndValue, which is called once per
 * key. Plain values go through the setters. Nested objects are handed to new HighwayInState or
 * AdoptHighwaySponsor instances that read themselves from the same reader. Arrays become lists of
 * Category, Junction, ExitPOI and FuelPrice objects. Keys not matched here pass up to the
 * superclass. After parsing, callers read the fields and live lists through getters, and
 * hasSponsor and getRelevantLowFuelPrice make simple decisions over those lists.
 */
package com.obdelin.iexitapp.dataobjects;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class HighwayExit extends FavoriteableDataObject {

	/**
	 * Stays null unless the JSON contains "highway_in_state".
	 */
	private HighwayInState highwayInState;
	
	private AdoptHighwaySponsor adoptHighwaySponsor;
	
	/**
	 * Each list stays null when its key is absent, but holds an empty list when the key carries an
	 * empty array, so callers must check for both.
	 */
	private ArrayList<Category> categories;
	
	/**
	 * Typed as DataObject, but parsing only adds ExitPOI instances from the "businesses" array.
	 */
	private ArrayList<DataObject> businesses;
	
	private ArrayList<Junction> junctions;
	
	private ArrayList<FuelPrice> lowestFuelPrices;
	
	private ArrayList<ExitPOI> sponsors;
	
	/**
	 * Stays 0 when "highway_exit_type_id" is absent; isStateBorder compares it against 5.
	 */
	private int exitTypeID;
	
	private String exitTypeName;
	
	private String city;
	
	private String state;
	
	private String postalCode;
	
	private String signLineOne;
	
	private String signLineTwo;
	
	private String signNumber;
	
	private String formattedExitSignName;
	
	private String signBackgroundColor;
	
	private String signTextColor;
	
	private String exitDescription;
	
	/**
	 * The coordinate fields default to 0.0 when their key is absent, so a parsed 0.0 can't be told
	 * apart from a missing value.
	 */
	private double exitLatitude;
	
	private double exitLongitude;
	
	private double destinationLatitude;
	
	private double destinationLongitude;
	
	public boolean hasSponsor() {
		// False both for a null list (no "sponsors" key) and for an empty array.
		return (sponsors != null && sponsors.size() > 0);
	}
	
	public ArrayList<ExitPOI> getSponsors() {
		// Returns the list this object holds, not a copy, so a caller's changes show up here; null
		// when no "sponsors" key was read.
		return sponsors;
	}

	public HighwayInState getHighwayInState() {
		return highwayInState;
	}

	public void setHighwayInState(HighwayInState highwayInState) {
		this.highwayInState = highwayInState;
	}

	public ArrayList<Category> getCategories() {
		return categories;
	}

	public ArrayList<DataObject> getBusinesses() {
		return businesses;
	}

	public ArrayList<Junction> getJunctions() {
		return junctions;
	}

	public ArrayList<FuelPrice> getLowestFuelPrices() {
		return lowestFuelPrices;
	}
	
	public AdoptHighwaySponsor getAdoptHighwaySponsor() {
		return adoptHighwaySponsor;
	}

	public int getExitTypeID() {
		return exitTypeID;
	}

	public void setExitTypeID(int exitTypeID) {
		this.exitTypeID = exitTypeID;
	}

	public String getExitTypeName() {
		return exitTypeName;
	}

	public void setExitTypeName(String exitTypeName) {
		this.exitTypeName = exitTypeName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getSignLineOne() {
		return signLineOne;
	}

	public void setSignLineOne(String signLineOne) {
		this.signLineOne = signLineOne;
	}

	public String getSignLineTwo() {
		return signLineTwo;
	}

	public void setSignLineTwo(String signLineTwo) {
		this.signLineTwo = signLineTwo;
	}

	public String getSignNumber() {
		return signNumber;
	}

	public void setSignNumber(String signNumber) {
		this.signNumber = signNumber;
	}

	public String getFormattedExitSignName() {
		return formattedExitSignName;
	}

	public void setFormattedExitSignName(String formattedExitSignName) {
		this.formattedExitSignName = formattedExitSignName;
	}

	public String getSignBackgroundColor() {
		return signBackgroundColor;
	}

	public void setSignBackgroundColor(String signBackgroundColor) {
		this.signBackgroundColor = signBackgroundColor;
	}

	public String getSignTextColor() {
		return signTextColor;
	}

	public void setSignTextColor(String signTextColor) {
		this.signTextColor = signTextColor;
	}

	public String getExitDescription() {
		return exitDescription;
	}

	public void setExitDescription(String exitDescription) {
		this.exitDescription = exitDescription;
	}

	public double getExitLatitude() {
		return exitLatitude;
	}

	public void setExitLatitude(double exitLatitude) {
		this.exitLatitude = exitLatitude;
	}

	public double getExitLongitude() {
		return exitLongitude;
	}

	public void setExitLongitude(double exitLongitude) {
		this.exitLongitude = exitLongitude;
	}

	public double getDestinationLatitude() {
		return destinationLatitude;
	}

	public void setDestinationLatitude(double destinationLatitude) {
		this.destinationLatitude = destinationLatitude;
	}

	public double getDestinationLongitude() {
		return destinationLongitude;
	}

	public void setDestinationLongitude(double destinationLongitude) {
		this.destinationLongitude = destinationLongitude;
	}

	public boolean isStateBorder() {
		// True only when the type id is exactly 5; with no type key parsed the id is 0 and this
		// returns false.
		return (this.getExitTypeID() == 5);
	}
	
	/**
	 * Scans lowestFuelPrices in list order and returns the first entry whose isRelevantPrice(c) is
	 * true, so earlier entries win: for A (not relevant), B and C (both relevant) it returns B.
	 * Returns null when the list is null or empty, or when no entry is relevant.
	 */
	public FuelPrice getRelevantLowFuelPrice(Context c) {
		if(lowestFuelPrices != null && lowestFuelPrices.size() > 0) {
			Iterator<FuelPrice> iterator = lowestFuelPrices.iterator();
			while(iterator.hasNext()) {
				FuelPrice fp = iterator.next();
				if(fp.isRelevantPrice(c)) {
					return fp;
				}
			}
		}
		
		return null;
	}
	
	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("highway_in_state")) {
			// A new object is built each time, so a repeated key replaces the earlier one instead
			// of merging with it.
			highwayInState = new HighwayInState();
			highwayInState.setValuesFromJsonReader(reader);
		} else if(key.equals("ahmc_sponsor")) {
			adoptHighwaySponsor = new AdoptHighwaySponsor();
			adoptHighwaySponsor.setValuesFromJsonReader(reader);
		} else if(key.equals("categories")) {
			// Each array branch opens the array and lets one new element read each entry until
			// hasNext is false, then closes the array. A repeated key starts a fresh list and
			// drops the earlier entries.
			categories = new ArrayList<Category>();
			reader.beginArray();
			while(reader.hasNext()) {
				Category newCategory = new Category();
				newCategory.setValuesFromJsonReader(reader);
				categories.add(newCategory);
			}
			reader.endArray();
		} else if(key.equals("junctions")) {
			junctions = new ArrayList<Junction>();
			reader.beginArray();
			while(reader.hasNext()) {
				Junction newJunction = new Junction();
				newJunction.setValuesFromJsonReader(reader);
				junctions.add(newJunction);
			}
			reader.endArray();
		} else if(key.equals("businesses")) {
			businesses = new ArrayList<DataObject>();
			reader.beginArray();
			while(reader.hasNext()) {
				ExitPOI newBusiness = new ExitPOI();
				newBusiness.setValuesFromJsonReader(reader);
				businesses.add(newBusiness);
			}
			reader.endArray();
		} else if(key.equals("lowest_fuel_prices")) {
			lowestFuelPrices = new ArrayList<FuelPrice>();
			reader.beginArray();
			while(reader.hasNext()) {
				FuelPrice newFuelPrice = new FuelPrice();
				newFuelPrice.setValuesFromJsonReader(reader);
				lowestFuelPrices.add(newFuelPrice);
			}
			reader.endArray();
		} else if(key.equals("sponsors")) {
			sponsors = new ArrayList<ExitPOI>();
			reader.beginArray();
			while(reader.hasNext()) {
				ExitPOI newSponsor = new ExitPOI();
				newSponsor.setValuesFromJsonReader(reader);
				sponsors.add(newSponsor);
			}
			reader.endArray();
		} else if(key.equals("highway_exit_type_id")) {
			// nextInt throws if the value is not an integer, and nextString throws on a JSON null,
			// so a wrong-typed value ends the parse with an exception.
			setExitTypeID(reader.nextInt());
		} else if(key.equals("highway_exit_type")) {
			setExitTypeName(reader.nextString());
		} else if(key.equals("city")) {
			setCity(reader.nextString());
		} else if(key.equals("state")) {
			setState(reader.nextString());
		} else if(key.equals("postal_code")) {
			setPostalCode(reader.nextString());
		} else if(key.equals("sign_label_line_one")) {
			setSignLineOne(reader.nextString());
		} else if(key.equals("sign_label_line_two")) {
			setSignLineTwo(reader.nextString());
		} else if(key.equals("sign_number")) {
			setSignNumber(reader.nextString());
		} else if(key.equals("formatted_sign_name")) {
			setFormattedExitSignName(reader.nextString());
		} else if(key.equals("highway_exit_sign_background_color")) {
			setSignBackgroundColor(reader.nextString());
		} else if(key.equals("highway_exit_sign_text_color")) {
			setSignTextColor(reader.nextString());
		} else if(key.equals("exit_description")) {
			setExitDescription(reader.nextString());
		} else if(key.equals("exit_latitude")) {
			setExitLatitude(reader.nextDouble());
		} else if(key.equals("exit_longitude")) {
			setExitLongitude(reader.nextDouble());
		} else if(key.equals("destination_latitude")) {
			setDestinationLatitude(reader.nextDouble());
		} else if(key.equals("destination_longitude")) {
			setDestinationLongitude(reader.nextDouble());
		} else {
			// Keys not known here are passed up the class hierarchy unchanged.
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}

}
