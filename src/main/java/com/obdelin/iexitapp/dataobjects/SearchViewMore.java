/*
 * Small record with a name and a view id, filled from the "name" and "search_view_id" keys or
 * through its setters.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class SearchViewMore extends DataObject {

	private String name;
	/**
	 * Stays 0 until set. The setter is spelled setSearchViewId and the getter getSearchViewID.
	 */
	private int search_view_id;
	
	public String getName() { return name; }
	public void setName(String pName) { name = pName; }
	
	public void setSearchViewId(int pSearchViewId) {
		search_view_id = pSearchViewId;
	}
	
	public int getSearchViewID() {
		return search_view_id;
	}

	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("name")) {
			setName(reader.nextString());		
		} else if(key.equals("search_view_id")) {
			setSearchViewId(reader.nextInt());	
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}	
	
}
