/*
 * A single search entry with a name, colour, image parts and banner link, built either by parsing
 * JSON or directly through the id constructors. hasImage and hasIcon tell callers which image
 * fields are filled, and getFullImagePath joins path and name.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class SearchItem extends DataObject {
	
	private String name;
	private String backgroundColor;
	private String imagePrefix;
	private String imagePath;
	private String imageName;
	private String fullLengthBannerURL;
	
	public SearchItem() { }
	
	/**
	 * Sets name to an empty string, whereas the no-argument constructor leaves it null.
	 */
	public SearchItem(int id) {
		this.setId(id);
		this.name = "";
	}
	
	public SearchItem(int id, String pName) {
		this.setId(id);
		this.name = pName;
	}
	
	public SearchItem(int id, String pName, String pBackgroundColor) {
		this.setId(id);
		this.name = pName;
		this.backgroundColor = pBackgroundColor;
	}

	public String getName() { return name; }
	/**
	 * Maps a missing colour to "", so callers never get null here.
	 */
	public String getBackgroundColor() {
		return (backgroundColor != null) ? backgroundColor : "";
	}
	
	public String getImagePrefix() { return imagePrefix; }
	public String getImagePath() { return imagePath; }
	public String getImageName() { return imageName; } 
	public String getFullLengthBannerURL() { return fullLengthBannerURL; }
	
	public boolean hasImage() {
		// Needs both name and path to be non-null and non-empty; either one alone gives false.
		return (imageName != null && !imageName.equals("") && imagePath != null && !imagePath.equals(""));
	}
	
	public boolean hasIcon() {
		// Because getBackgroundColor turns null into "", a missing colour fails through the
		// empty-string test. The image prefix must also be non-empty.
		return (getBackgroundColor() != null && !getBackgroundColor().equals("") && getImagePrefix() != null && !getImagePrefix().equals(""));
	}
	
	public String getFullImagePath() {
		// Joined without a separator, as in "img/" + "a.png" giving "img/a.png". Check hasImage
		// first, or a missing part shows up as "null".
		return getImagePath() + getImageName();
	}
	
	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("name")) {
			name = reader.nextString();		
		} else if(key.equals("background_color")) {
			backgroundColor = reader.nextString();		
		} else if(key.equals("image_prefix")) {
			imagePrefix = reader.nextString();	
		} else if(key.equals("image_path")) {
			imagePath = reader.nextString();
		} else if(key.equals("image_name")) {
			imageName = reader.nextString();
		} else if(key.equals("sponsored_banner_url")) {
			// The JSON key "sponsored_banner_url" differs from the field name.
			fullLengthBannerURL = reader.nextString();
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
}
