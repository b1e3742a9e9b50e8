/*
 * Holds one fuel price reading parsed from JSON, including average data, fuel type, units, an
 * update time and, optionally, the business it belongs to. processKeyAndValue converts the
 * timestamp string to a Date and parses a nested "business" object into an ExitPOI.
 * isRelevantPrice works out which fuel type ID is wanted from the app's default fuel type and the
 * session's search text, then reports whether this price has that ID. ExitPOI.getRelevantFuelPrice
 * uses it to pick one price per POI.
 */
package com.obdelin.iexitapp.dataobjects;

import android.app.Activity;
import android.content.Context;
import android.util.JsonReader;

import com.obdelin.iexitapp.other.BaseApplication;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FuelPrice extends DataObject {
    private double price;
    private double avgPrice;
    private int numStationsForAvg;
    private int fuelTypeID;
    private String fuelTypeName;
    private String backgroundColor;
    private String currencyTypeName;
    private String measurementTypeName;
    /**
     * Null when updated_at is absent or fails to parse.
     */
    private Date updatedAt;
    /**
     * Set only from a nested "business" object; null otherwise.
     */
    private ExitPOI exitPOI;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public int getNumStationsForAvg() {
        return numStationsForAvg;
    }

    public void setNumStationsForAvg(int numStationsForAvg) {
        this.numStationsForAvg = numStationsForAvg;
    }

    public int getFuelTypeID() {
        return fuelTypeID;
    }

    public void setFuelTypeID(int fuelTypeID) {
        this.fuelTypeID = fuelTypeID;
    }

    public String getFuelTypeName() {
        return fuelTypeName;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public String getMeasurementTypeName() {
        return measurementTypeName;
    }

    public void setMeasurementTypeName(String measurementTypeName) {
        this.measurementTypeName = measurementTypeName;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ExitPOI getExitPOI() {
        return exitPOI;
    }

    public void setExitPOI(ExitPOI exitPOI) {
        this.exitPOI = exitPOI;
    }

    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {

        if(key.equals("price"))
            setPrice(reader.nextDouble());
        else if(key.equals("avg_price"))
            setAvgPrice(reader.nextDouble());
        else if(key.equals("num_stations_for_avg"))
            setNumStationsForAvg(reader.nextInt());
        else if(key.equals("fuel_type_id"))
            setFuelTypeID(reader.nextInt());
        else if(key.equals("fuel_type"))
            setFuelTypeName(reader.nextString());
        else if(key.equals("background_color"))
            setBackgroundColor(reader.nextString());
        else if(key.equals("currency"))
            setCurrencyTypeName(reader.nextString());
        else if(key.equals("liquid_measurement"))
            setMeasurementTypeName(reader.nextString());
        else if(key.equals("updated_at")) {
            String date = reader.nextString();
            // The pattern has no zone, so the time is read in the device's default time zone.
            // parse(String) may stop before the end of the text, so extra characters after the
            // seconds do not cause a failure.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                Date parsedDate = inFormat.parse(date);
                setUpdatedAt(parsedDate);
            } catch (Exception e) {
                setUpdatedAt(null);
            }
        }
        else if(key.equals("business")) {
            // The nested ExitPOI parses the whole business sub-object, including any fuel prices
            // it contains.
            ExitPOI poi = new ExitPOI();
            poi.setValuesFromJsonReader(reader);
            setExitPOI(poi);
        }
        else
            return super.processKeyAndValue(key, reader);
        return true;
    }

    /**
     * Precondition: context must be an Activity whose Application is a BaseApplication, otherwise
     * the casts throw ClassCastException.
     */
    public boolean isRelevantPrice(Context context) {
        BaseApplication app = (BaseApplication)((Activity)context).getApplication();
        String text = app.getSessionController().getSearchResultName();
        // A null search name becomes empty text, which leaves only the default fuel type to choose
        // a branch.
        if(text == null)
            text = "";
        text = text.toLowerCase();

        // Branches are tried in order for IDs 1, 4, 5 and 3, and the first that matches fixes the
        // wanted ID, so an earlier branch wins even when a later one matches the default. For
        // example, with default 3 and search text "Premium Gas", the third branch matches first
        // and only ID 5 is relevant; with default 5 and text "truck stop", the first branch wins
        // and only ID 1 is relevant.
        if(app.defaultFuelTypeIDToDisplayInUI() == 1 || text.contains("diesel") || text.contains("truck"))
            return this.getFuelTypeID() == 1;
        else if(app.defaultFuelTypeIDToDisplayInUI() == 4 || text.contains("mid"))
            return this.getFuelTypeID() == 4;
        else if(app.defaultFuelTypeIDToDisplayInUI() == 5 || text.contains("premium"))
            return this.getFuelTypeID() == 5;
        else if(app.defaultFuelTypeIDToDisplayInUI() == 3 || text.contains("gas") ||
                text.contains("unleaded") || text.contains("regular"))
            return this.getFuelTypeID() == 3;
        // Reached when the default is none of 1, 3, 4 or 5 and the text has none of the keywords.
        return false;
    }

}
