/*
 * Top of the search tree: a named view whose "sections" array becomes SearchHeader objects, which
 * in turn hold SearchItem lists and an optional SearchViewMore.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public class SearchView extends DataObject {

	private String name;
	
	/**
	 * Set from "is_main" or through setIsMain; false by default.
	 */
	private boolean isMain;
	
	private ArrayList<DataObject> searchSections;
		
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setIsMain(boolean isMain) {
		this.isMain = isMain;
	}
	
	public ArrayList<DataObject> getSearchSections() {
		return searchSections;
	}

	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("name")) {
			setName(reader.nextString());		
		} else if(key.equals("is_main")) {
			setIsMain(reader.nextBoolean());
		} else if(key.equals("sections")) {
			// A new SearchHeader reads each array element. A repeated key replaces the earlier
			// list.
			searchSections = new ArrayList<DataObject>();
			reader.beginArray();
			while(reader.hasNext()) {
				SearchHeader newHeader = new SearchHeader();
				newHeader.setValuesFromJsonReader(reader);
				searchSections.add(newHeader);
			}
			reader.endArray();
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
}
