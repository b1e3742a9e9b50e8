package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class LocationFetcher extends JSONFetcher {

    public LocationFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    protected String getBaseAPIURLToFetch(){
        // location_input is URL-encoded into the path. With no value, the segment is removed and
        // the bare search location path is fetched.
        return "https://api.service.example/v1/search/location/#location_input#";
    }

}
