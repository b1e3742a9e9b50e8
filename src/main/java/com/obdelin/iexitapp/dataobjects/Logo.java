/*
 * Reads a logo's image_path and image_name from one JSON object, hands every other key to
 * DataObject, and joins the two into the image's location.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

/**
 * A business's logo image.
 */
public class Logo extends DataObject {

    private String imagePath;
    private String imageName;

    public String getFullImagePath() {
        // Joined with no separator, so image_path must end with its own; a key never read stays
        // null and appears as "null" in the result.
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
