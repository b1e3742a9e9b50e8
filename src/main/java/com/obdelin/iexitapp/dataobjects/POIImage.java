package com.obdelin.iexitapp.dataobjects;

/**
 * One photo of a business, parsed like a Logo from image_path and image_name.
 */
public class POIImage extends Logo {

    public String getFullImageURL() {
        return getFullImagePath();
    }
}
