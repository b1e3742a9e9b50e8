/*
 * Carries a highway's display name, sign appearance (sign name, background image references and
 * text color), type, and the labels for its positive and negative directions, all read from JSON.
 * processKeyAndValue maps each key to its setter and leaves other keys to DataObject.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class Highway extends DataObject 
{
	private String displayName;
	private String signName;
	private String signWebBackgroundImage;
	private String signBackgroundImageSmall;
	private String signBackgroundImageLarge;
	private String signTextColor;
	/**
	 * Read as an int from "highway_type_id", alongside the highwayType string from its own key.
	 * The two are stored independently, and nothing here checks that they agree.
	 */
	private int highwayTypeID;
	private String highwayType;
	/**
	 * Direction labels for the two travel directions, kept as the plain strings received.
	 */
	private String positiveDirection;
	private String negativeDirection;
    /**
     * Read from the same "direction_suffix" key name that CurrentDirection also parses.
     */
    private String directionSuffix;
	
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public String getSignWebBackgroundImage() {
		return signWebBackgroundImage;
	}

	public void setSignWebBackgroundImage(String signWebBackgroundImage) {
		this.signWebBackgroundImage = signWebBackgroundImage;
	}

	public String getSignBackgroundImageSmall() {
		return signBackgroundImageSmall;
	}

	public void setSignBackgroundImageSmall(String signBackgroundImageSmall) {
		this.signBackgroundImageSmall = signBackgroundImageSmall;
	}

	public String getSignBackgroundImageLarge() {
		return signBackgroundImageLarge;
	}

	public void setSignBackgroundImageLarge(String signBackgroundImageLarge) {
		this.signBackgroundImageLarge = signBackgroundImageLarge;
	}

	public String getSignTextColor() {
		return signTextColor;
	}

	public void setSignTextColor(String signTextColor) {
		this.signTextColor = signTextColor;
	}

	public int getHighwayTypeID() {
		return highwayTypeID;
	}

	public void setHighwayTypeID(int highwayTypeID) {
		this.highwayTypeID = highwayTypeID;
	}

	public String getHighwayType() {
		return highwayType;
	}

	public void setHighwayType(String highwayType) {
		this.highwayType = highwayType;
	}

	public String getPositiveDirection() {
		return positiveDirection;
	}

	public void setPositiveDirection(String positiveDirection) {
		this.positiveDirection = positiveDirection;
	}

	public String getNegativeDirection() {
		return negativeDirection;
	}

	public void setNegativeDirection(String negativeDirection) {
		this.negativeDirection = negativeDirection;
	}

    public String getDirectionSuffix() {
        return directionSuffix;
    }

    public void setDirectionSuffix(String directionSuffix) {
        this.directionSuffix = directionSuffix;
    }

    /**
     * Reads one value per matched key, all as strings except highway_type_id, which uses nextInt
     * and so throws if that value is not an integer. The method returns true after a match and
     * otherwise returns the superclass result. Adding a key means adding another else-if branch
     * before the final delegation, or the key reaches the superclass instead.
     */
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException
	{
		if(key.equals("display_name"))
			setDisplayName(reader.nextString());
		else if(key.equals("sign_name"))
			setSignName(reader.nextString());
		else if(key.equals("sign_web_background_image"))
			setSignWebBackgroundImage(reader.nextString());
		else if(key.equals("sign_background_image_small"))
			setSignBackgroundImageSmall(reader.nextString());
		else if(key.equals("sign_background_image_large"))
			setSignBackgroundImageLarge(reader.nextString());
		else if(key.equals("sign_text_color"))
			setSignTextColor(reader.nextString());
		else if(key.equals("highway_type_id"))
			setHighwayTypeID(reader.nextInt());
		else if(key.equals("highway_type"))
			setHighwayType(reader.nextString());
		else if(key.equals("positive_direction"))
			setPositiveDirection(reader.nextString());
		else if(key.equals("negative_direction"))
			setNegativeDirection(reader.nextString());
        else if(key.equals("direction_suffix"))
            setDirectionSuffix(reader.nextString());
		else
			return super.processKeyAndValue(key, reader);
		
		// Signals that the key's value was consumed by this class.
		return true;
	}
}
