package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

/**
 * A US state, listed on the states screen and nested in a HighwayInState.
 */
public class State extends DataObject {

    private String longName;

    public String getLongName() {
        return longName;
    }

    @Override
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
        if (key.equals("long_name")) {
            longName = reader.nextString();
        } else {
            return super.processKeyAndValue(key, reader);
        }
        return true;
    }
}
