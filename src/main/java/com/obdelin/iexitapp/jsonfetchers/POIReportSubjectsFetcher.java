/*
 * Supplies JSONFetcher with a fixed URL for report types, so the intent's parameter map never
 * changes it.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class POIReportSubjectsFetcher extends JSONFetcher {

    public POIReportSubjectsFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        return "https://api.service.example/v1/report/types";
    }
}
