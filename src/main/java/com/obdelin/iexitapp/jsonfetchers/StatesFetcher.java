/*
 * Supplies JSONFetcher with a fixed states URL, so the intent's parameter map never changes the
 * request path.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class StatesFetcher extends JSONFetcher {

    public StatesFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        return "https://api.service.example/v1/states";
    }
}
