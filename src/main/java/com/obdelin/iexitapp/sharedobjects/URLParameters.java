package com.obdelin.iexitapp.sharedobjects;

import com.obdelin.iexitapp.other.BaseApplication;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Values for a fetcher's #name# URL placeholders. Put on an intent as
 * putExtra(getKey(), getValue()); JSONFetcher reads the map back under the same key. Every value
 * is stored as a String.
 */
public class URLParameters {

    private HashMap<String, String> parameters;

    public URLParameters(BaseApplication baseApplication) {
        this(new HashMap<String, String>(), baseApplication);
    }

    /**
     * Wraps the given map, so changes made here are seen by its other holders.
     */
    public URLParameters(HashMap<String, String> parameters, BaseApplication baseApplication) {
        this.parameters = parameters;
    }

    public void add(String key, int value) {
        parameters.put(key, Integer.toString(value));
    }

    public void add(String key, double value) {
        parameters.put(key, Double.toString(value));
    }

    public void add(String key, String value) {
        parameters.put(key, value);
    }

    public void remove(String key) {
        parameters.remove(key);
    }

    public boolean containsKey(String key) {
        return parameters.containsKey(key);
    }

    public String get(String key) {
        return parameters.get(key);
    }

    public String getKey() {
        return "url-params";
    }

    public Serializable getValue() {
        return parameters;
    }
}
