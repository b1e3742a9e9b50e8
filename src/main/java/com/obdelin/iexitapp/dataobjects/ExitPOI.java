/*
 * Describes one point of interest at a highway exit, parsed from a JSON object by
 * processKeyAndValue. Scalar keys go straight to setters, while nested objects and arrays are
 * built as Amenity, Promotion, Logo, POIExitMapping, POIImage and FuelPrice instances that parse
 * themselves from the same reader. The favorite flag and unmatched keys are handled up the
 * FavoriteableDataObject chain. After parsing, getRelevantFuelPrice picks one fuel price by asking
 * each FuelPrice whether it matches the app's fuel preference and the session's search text.
 */
package com.obdelin.iexitapp.dataobjects;

import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class ExitPOI extends FavoriteableDataObject {
	private String name;
	/**
	 * Filled from the "brand_name" key and preferred over name by getCorrectName.
	 */
	private String establishmentName;
    private int establishmentID;
    private String phone;

    private double latitude;
    private double longitude;
    private String formattedAddress;
    private String website;
    private String sponsorMessage;

	/**
	 * Raw "claimed" value; isClaimed treats only 1 as claimed.
	 */
	private int claimed;

    private Amenity topAmenity;
    private Promotion promotion;
    private Logo logo;
    private POIExitMapping exitMapping;

    /**
     * Each list stays null until its key is read; an empty JSON array gives an empty list instead.
     */
    private ArrayList<Amenity> amenities;
    private ArrayList<POIImage> images;
    private ArrayList<FuelPrice> fuelPrices;
    
    public String getSponsorMessage() {
        return sponsorMessage;
    }

    public void setSponsorMessage(String sponsorMessage) {
        this.sponsorMessage = sponsorMessage;
    }

    /**
     * True only when sponsor_message was set to a non-null, non-empty string.
     */
    public boolean isSponsor() {
        return this.sponsorMessage != null && !this.sponsorMessage.isEmpty();
    }

    public int getEstablishmentID() {
        return establishmentID;
    }

    public void setEstablishmentID(int establishmentID) {
        this.establishmentID = establishmentID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Uses the brand name when it is present and non-empty, otherwise falls back to name, which
     * may itself be null. For example, when no brand_name key was read, the value from "name" is
     * returned.
     */
    public String getCorrectName(){
        if(this.getEstablishmentName() == null || this.getEstablishmentName().isEmpty())
            return name;
        else
            return this.getEstablishmentName();
    }
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
    
    public String getEstablishmentName() {
        return establishmentName;
    }
    
    public void setEstablishmentName(String establishmentName) {
        this.establishmentName = establishmentName;
    }
    
    public String getFormattedAddress() {
        return formattedAddress;
    }
    
    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }
    
    public String getWebsite() {
        return website;
    }
    
    public void setWebsite(String website) {
        this.website = website;
    }

	public boolean isClaimed() {
		return claimed == 1;
	}
	
	public void setClaimed(int claimed) {
		this.claimed = claimed;
	}
	
    public Amenity getTopAmenity() {
        return topAmenity;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public Logo getLogo() {
        return logo;
    }

    public POIExitMapping getPOIExitMapping() {
        return exitMapping;
    }

    public ArrayList<Amenity> getAmenities() {
        return amenities;
    }

    public ArrayList<POIImage> getPOIImages() {
        return images;
    }

    public ArrayList<FuelPrice> getFuelPrices() {
        return fuelPrices;
    }

	/**
	 * Dispatches one key. latitude and longitude are read as doubles, establishment_id and claimed
	 * as ints, and nested values are parsed by new child objects. Each matched branch consumes
	 * exactly its value and returns true; an unmatched key returns the superclass result.
	 */
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
        if(key.equals("establishment_id"))
            setEstablishmentID(reader.nextInt());
        else if (key.equals("phone"))
            setPhone(reader.nextString());
        else if (key.equals("sponsor_message"))
            setSponsorMessage(reader.nextString());
        else if(key.equals("latitude"))
            setLatitude(reader.nextDouble());
        else if(key.equals("longitude"))
            setLongitude(reader.nextDouble());
	    else if(key.equals("name"))
	        setName(reader.nextString());
        else if(key.equals("brand_name"))
            setEstablishmentName(reader.nextString());
        else if(key.equals("formatted_address"))
            setFormattedAddress(reader.nextString());
        else if(key.equals("website"))
            setWebsite(reader.nextString());
        else if(key.equals("claimed"))
            setClaimed(reader.nextInt());
        else if(key.equals("amenities")) {
            // A repeated "amenities" key replaces the earlier list rather than appending to it.
            amenities = new ArrayList<Amenity>();
            reader.beginArray();
            while(reader.hasNext()) {
                Amenity amenity = new Amenity();
                // Must consume the whole array element, otherwise hasNext never turns false.
                amenity.setValuesFromJsonReader(reader);
                amenities.add(amenity);
            }
            reader.endArray();
        }
        else if(key.equals("fuel_prices")){
            fuelPrices = new ArrayList<FuelPrice>();
            reader.beginArray();
            while (reader.hasNext()) {
                FuelPrice fuelPrice = new FuelPrice();
                // Nothing here sets this price's exitPOI to this object; FuelPrice sets it only
                // when the array element carries its own "business" key.
                fuelPrice.setValuesFromJsonReader(reader);
                fuelPrices.add(fuelPrice);
            }
            reader.endArray();
        }
        else if(key.equals("top_priority_amenity")){
            // Each nested-object key allocates a new child and lets it parse the sub-object, so an
            // absent key leaves the matching getter returning null and a repeated key keeps only
            // the last object.
            topAmenity = new Amenity();
            topAmenity.setValuesFromJsonReader(reader);
        }
		else if(key.equals("promotion")){
            promotion = new Promotion();
            promotion.setValuesFromJsonReader(reader);
        }
		else if(key.equals("logo")){
            logo = new Logo();
            logo.setValuesFromJsonReader(reader);
        }
		else if(key.equals("exit_mapping")){
            exitMapping = new POIExitMapping();
            exitMapping.setValuesFromJsonReader(reader);
        }
        else if(key.equals("images")) {
            images = new ArrayList<POIImage>();
            reader.beginArray();
            while(reader.hasNext()) {
                POIImage poiImage = new POIImage();
                poiImage.setValuesFromJsonReader(reader);
                images.add(poiImage);
            }
            reader.endArray();
        }
		else
			return super.processKeyAndValue(key, reader);
		return true;
	}

    // Gets fuel price based on the default fuel type to display and the search result type.
    public FuelPrice getRelevantFuelPrice(Context context) {
        // Returns the first price in list order whose isRelevantPrice is true, or null when the
        // list is null, empty or has no match. The context must be an Activity, because
        // isRelevantPrice casts it.
        if(this.fuelPrices != null && this.fuelPrices.size() > 0) {
            for (FuelPrice fp: this.fuelPrices) {
                if(fp.isRelevantPrice(context))
                    return fp;
            }
        }
        return null;
    }
}
