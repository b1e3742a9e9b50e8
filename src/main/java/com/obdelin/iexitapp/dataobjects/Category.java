/*
 * Represents a category read from JSON that carries display fields and an embedded list of
 * businesses, each parsed as an ExitPOI. processKeyAndValue drives the parse and delegates
 * unmatched keys to DataObject.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class Category extends DataObject {
    private String name;
	private String backgroundColor;
    private String imagePrefix;
	/**
	 * Null until a "businesses" key is read; its elements are ExitPOI objects stored under the
	 * DataObject type.
	 */
	ArrayList<DataObject> businesses;


    public ArrayList<DataObject> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(ArrayList<DataObject> businesses) {
        this.businesses = businesses;
    }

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
    
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException
    {
    	if(key.equals("name"))
    		setName(reader.nextString());
		else if(key.equals("background_color"))
			setBackgroundColor(reader.nextString());
        else if(key.equals("image_prefix"))
            setImagePrefix(reader.nextString());
    	else if(key.equals("businesses")){
    		// A fresh list replaces any earlier one, so a repeated key keeps only the last array,
    		// and an empty JSON array leaves an empty list rather than null.
    		businesses = new ArrayList<DataObject>();
    		reader.beginArray();
    		while (reader.hasNext()) {
    			ExitPOI poi = new ExitPOI();
    			// Must consume one whole array element, or hasNext would stay true and the loop
    			// would not end.
    			poi.setValuesFromJsonReader(reader);
    			businesses.add(poi);
    		}
    		// Closes the array so the reader is back inside the category object, ready for its
    		// next key.
    		reader.endArray();
    	}
    	else
    		return super.processKeyAndValue(key, reader);

    	return true;
    }
}
