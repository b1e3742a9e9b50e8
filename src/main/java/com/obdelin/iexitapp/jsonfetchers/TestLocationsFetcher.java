/*
 * Supplies JSONFetcher with a testing-locations URL template whose one #start# placeholder comes
 * from the intent's parameter map.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class TestLocationsFetcher extends JSONFetcher {

    public TestLocationsFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // Without start, the segment is removed and the bare locations path is fetched.
        return "https://api.service.example/v1/testing/locations/#start#";
    }
}
