/*
 * Holds a report type's name beside the inherited id. processKeyAndValue reads "name" as a string
 * and passes every other key to DataObject, which reads "id" and leaves unknown keys to be
 * skipped.
 */
package com.obdelin.iexitapp.dataobjects;

import android.util.JsonReader;

import java.io.IOException;

/**
 * What a user report is about. Its id is sent as user_report_type_id.
 */
public class UserReportType extends DataObject {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected boolean processKeyAndValue(String key, JsonReader reader) throws IOException {
        if (key.equals("name")) {
            name = reader.nextString();
        } else {
            return super.processKeyAndValue(key, reader);
        }
        return true;
    }
}
