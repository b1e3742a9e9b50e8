/*
 * One section of a search screen. It holds a name, an optional "more" object and a list of
 * SearchItem entries, each built by a new object reading its part of the JSON.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class SearchHeader extends DataObject {
	
	private String name;
	private SearchViewMore moreSearchView;
	/**
	 * Null until an "items" key is parsed; an empty array gives an empty list.
	 */
	private ArrayList<DataObject> searchItems;
	
	public String getName() { return name; }
	public void setName(String pName) { name = pName; }
	
	public ArrayList<DataObject> getSearchItems() { return searchItems; }
	
	public void setMoreSearchView(SearchViewMore pMore) { moreSearchView = pMore; }
	public SearchViewMore getMoreSearchView() { return moreSearchView; }
	
	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("name")) {
			setName(reader.nextString());		
		} else if(key.equals("more")) {
			moreSearchView = new SearchViewMore();
			moreSearchView.setValuesFromJsonReader(reader);
		} else if(key.equals("items")) {
			// A repeated "items" key replaces the earlier list rather than adding to it.
			searchItems = new ArrayList<DataObject>();
			reader.beginArray();
			while(reader.hasNext()) {
				SearchItem newItem = new SearchItem();
				newItem.setValuesFromJsonReader(reader);
				searchItems.add(newItem);
			}
			reader.endArray();
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
}
