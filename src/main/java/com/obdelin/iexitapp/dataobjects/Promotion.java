/*
 * Holds a promotion's colours, message texts, image location, ids and outbound link. These are
 * read only from JSON, since no setters exist. getFullImageURL joins the image path and name into
 * one string for callers, and unknown keys are passed to the superclass.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class Promotion extends DataObject {

	private String backgroundColor;
	
	private String textColor;
	
	private String primaryMessage;
	
	private String secondaryMessage;
	
	/**
	 * Combined with imageName by getFullImageURL.
	 */
	private String imagePath;
	
	private String imageName;
	
	private String fullMessage;
	
	private String displayCode;
	
	/**
	 * The int fields default to 0 when their key is absent.
	 */
	private int accountID;
	
	private int promotionTypeID;
	
	private String outboundURL;
	
	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getTextColor() {
		return textColor;
	}

	public String getPrimaryMessage() {
		return primaryMessage;
	}

	public String getSecondaryMessage() {
		return secondaryMessage;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getImageName() {
		return imageName;
	}

	public String getFullMessage() {
		return fullMessage;
	}

	public String getDisplayCode() {
		return displayCode;
	}
	
	public int getAccountID() {
		return accountID;
	}

	public int getPromotionTypeID() {
		return promotionTypeID;
	}

	public String getOutboundURL() {
		return outboundURL;
	}
	
	/**
	 * Plain concatenation with no separator, so the path must end with its own slash: "img/" and
	 * "a.png" give "img/a.png". A missing field is added as the text "null"; with no path parsed,
	 * the result is "nulla.png".
	 */
	public String getFullImageURL() {
		return getImagePath() + getImageName();
	}

	@Override
	protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
		if(key.equals("background_color")) {
			backgroundColor = reader.nextString();
		} else if(key.equals("text_color")) {
			textColor = reader.nextString();
		} else if(key.equals("primary_message")) {
			primaryMessage = reader.nextString();
		} else if(key.equals("secondary_message")) {
			secondaryMessage = reader.nextString();
		} else if(key.equals("image_path")) {
			imagePath = reader.nextString();
		} else if(key.equals("image_name")) {
			imageName = reader.nextString();
		} else if(key.equals("full_message")) {
			fullMessage = reader.nextString();
		} else if(key.equals("display_code")) {
			displayCode = reader.nextString();
		} else if(key.equals("account_id")) {
			// nextInt throws if the id arrives as a non-integer number.
			accountID = reader.nextInt();
		} else if(key.equals("promotion_type_id")) {
			promotionTypeID = reader.nextInt();
		} else if(key.equals("outbound_url")) {
			outboundURL = reader.nextString();
		} else {
			return super.processKeyAndValue(key, reader);
		}
		
		return true;
	}
	
}
