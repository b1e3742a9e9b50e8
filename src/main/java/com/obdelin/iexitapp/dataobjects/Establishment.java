/*
 * A favoriteable establishment with a name and an optional top-priority amenity, both read from
 * JSON; the favorite flag and remaining keys go up through FavoriteableDataObject.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class Establishment extends FavoriteableDataObject {
    private String name;
	private Amenity topAmenity;

    public Amenity getTopAmenity() {
        return topAmenity;
    }
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException
	{
		if(key.equals("name"))
			setName(reader.nextString());
        else if(key.equals("top_priority_amenity")){
            // Built only when "top_priority_amenity" appears, so getTopAmenity returns null
            // otherwise; the nested Amenity parses the whole sub-object from the same reader.
            topAmenity = new Amenity();
            topAmenity.setValuesFromJsonReader(reader);
        }
		else
			return super.processKeyAndValue(key, reader);
		return true;
	}

}
