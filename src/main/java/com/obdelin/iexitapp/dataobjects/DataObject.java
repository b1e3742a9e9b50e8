package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Serializable;

/**
 * Base of every object parsed from the API. Serializable, so any data object can travel as an
 * intent extra. Subclasses read their own keys in processKeyAndValue and pass the rest up here.
 */
public abstract class DataObject implements Serializable {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads exactly one JSON object, so it works for nested objects and array elements alike.
     * Keys no class in the chain knows are skipped.
     */
    public void setValuesFromJsonReader(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (!processKeyAndValue(key, reader)) {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Returns true when the key's value was read. Overrides must read exactly one value for the
     * keys they handle and return super's result for the others.
     */
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
        if (key.equals("id")) {
            setId(reader.nextInt());
            return true;
        }
        return false;
    }
}
