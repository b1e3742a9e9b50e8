package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class SearchResultFetcher extends JSONFetcher {

    public SearchResultFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // search_input is URL-encoded into the path. If it is absent, the segment is stripped.
        return "https://api.service.example/v1/search/input/#search_input#";
    }
}
