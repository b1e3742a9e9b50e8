/*
 * Models one amenity entry parsed from JSON, filling its fields through processKeyAndValue and
 * exposing them through getters and setters; keys it does not match are passed up to DataObject.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class Amenity extends DataObject {
    private String name;
    private String backgroundColor;
    private String imagePrefix;
    /**
     * Read with nextString, so a JSON number here arrives in its string form.
     */
    private String amenityValue;
    private String amenityNumber;

    /**
     * Raw value of the "priority" key; only exactly 1 counts as a priority amenity.
     */
    private int priority;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getAmenityValue() {
        return amenityValue;
    }

    public void setAmenityValue(String amenityValue) {
        this.amenityValue = amenityValue;
    }

    public String getAmenityNumber() {
        return amenityNumber;
    }

    public void setAmenityNumber(String amenityNumber) {
        this.amenityNumber = amenityNumber;
    }

    /**
     * True only for 1: a priority of 0, 2 or -1 all give false.
     */
    public boolean isPriority() {
        return priority == 1;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    /**
     * Each matched key consumes one value. value and number are read as strings, while priority is
     * read as an int, so a non-integer priority makes nextInt throw. An unmatched key returns the
     * superclass result.
     */
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException
    {
        if (key.equals("name"))
            setName(reader.nextString());
        else if (key.equals("background_color"))
            setBackgroundColor(reader.nextString());
        else if (key.equals("image_prefix"))
            setImagePrefix(reader.nextString());
        else if (key.equals("value"))
            setAmenityValue(reader.nextString());
        else if (key.equals("number"))
            setAmenityNumber(reader.nextString());
        else if (key.equals("priority"))
            setPriority(reader.nextInt());
        else
            return super.processKeyAndValue(key, reader);
        return true;
    }
}
