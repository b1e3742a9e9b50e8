package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

/**
 * One photo of a business.
 */
public class POIImage extends DataObject {

    private String imagePath;
    private String imageName;

    /**
     * Joins path and name with no separator, so the path must end with its own separator.
     */
    public String getFullImageURL() {
        return imagePath + imageName;
    }

    @Override
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
        if (key.equals("image_path")) {
            imagePath = reader.nextString();
        } else if (key.equals("image_name")) {
            imageName = reader.nextString();
        } else {
            return super.processKeyAndValue(key, reader);
        }
        return true;
    }
}
