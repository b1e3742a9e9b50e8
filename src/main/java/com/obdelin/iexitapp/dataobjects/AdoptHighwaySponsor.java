/*
 * Holds one highway-sponsor record read from JSON. processKeyAndValue maps each recognised key to
 * a setter, and the getters expose the stored values. Keys it does not recognise are passed to
 * DataObject's own processKeyAndValue, whose result is returned.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

public class AdoptHighwaySponsor extends DataObject {
    private String signImageUrl;
    private String poiLogoUrl;
    private String businessLine;
    private String directionsLine;
    private String outboundUrl;
    private int exitPoiId;
    private int exitId;

    public String getSignImageUrl() { return signImageUrl; }
    public String getPoiLogoUrl() { return poiLogoUrl; }
    public String getBusinessLine() { return businessLine; }
    public String getDirectionsLine() { return directionsLine; }
    public String getOutboundUrl() { return outboundUrl; }
    public int getExitPoiId() { return exitPoiId; }
    public int getExitId() { return exitId; }

    /**
     * The JSON key it is fed from is "sign_image_url".
     */
    public void setSignImageUrl(String sign_image_url) { this.signImageUrl = sign_image_url; }
    /**
     * Filled from the JSON key "business_logo_url", not "poi_logo_url".
     */
    public void setPoiLogoUrl(String poi_logo_url) {
        this.poiLogoUrl = poi_logo_url;
    }
    public void setBusinessLine(String business_line) {
        this.businessLine = business_line;
    }
    /**
     * Filled from the JSON key "direction_line".
     */
    public void setDirectionsLine(String direction_line) {
        this.directionsLine = direction_line;
    }
    /**
     * Filled from the JSON key "external_url".
     */
    public void setOutboundUrl(String external_url) {
        this.outboundUrl = external_url;
    }
    public void setExitPoiId(int exit_poi_id) {
        this.exitPoiId = exit_poi_id;
    }
    public void setExitId(int exit_id) {
        this.exitId = exit_id;
    }

    /**
     * Reads the value for one key from reader and returns true once that value is consumed. Each
     * matched branch reads exactly one value, an int for exit_poi_id and a string for the rest, so
     * the reader stays positioned for the next key. A non-integer exit_poi_id makes nextInt throw.
     * Any unmatched key returns whatever the superclass returns.
     */
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException
    {
        if(key.equals("exit_poi_id"))
            setExitPoiId(reader.nextInt());
        else if(key.equals("sign_image_url"))
            setSignImageUrl(reader.nextString());
        else if(key.equals("business_logo_url"))
            setPoiLogoUrl(reader.nextString());
        else if(key.equals("business_line"))
            setBusinessLine(reader.nextString());
        else if(key.equals("direction_line"))
            setDirectionsLine(reader.nextString());
        else if(key.equals("external_url"))
            setOutboundUrl(reader.nextString());
        else
            return super.processKeyAndValue(key, reader);
        return true;
    }
}
