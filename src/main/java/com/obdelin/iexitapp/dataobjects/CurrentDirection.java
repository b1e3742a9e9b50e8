/*
 * Holds a current and a reverse direction label plus a direction suffix, all parsed from JSON.
 * processKeyAndValue reads each of these as a string and defers every other key to DataObject.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class CurrentDirection extends DataObject
{
	private String currentDirection;
	private String reverseDirection;
    private String directionSuffix;

	public String getCurrentDirection() {
		return currentDirection;
	}

	public void setCurrentDirection(String currentDirection) {
		this.currentDirection = currentDirection;
	}

	public String getReverseDirection() {
		return reverseDirection;
	}

	public void setReverseDirection(String reverseDirection) {
		this.reverseDirection = reverseDirection;
	}

    public String getDirectionSuffix() {
        return directionSuffix;
    }

    public void setDirectionSuffix(String directionSuffix) {
        this.directionSuffix = directionSuffix;
    }
    
    /**
     * Returns true after reading one string value for a matched key. Any other key returns
     * whatever the superclass returns, so a subclass relying on this chain must call super for its
     * own unmatched keys.
     */
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException
    {
    	if(key.equals("current_direction"))
    		setCurrentDirection(reader.nextString());
    	else if(key.equals("reverse_direction"))
    		setReverseDirection(reader.nextString());
        else if(key.equals("direction_suffix"))
            setDirectionSuffix(reader.nextString());
    	else
    		return super.processKeyAndValue(key, reader);
    	return true;
    }
}
