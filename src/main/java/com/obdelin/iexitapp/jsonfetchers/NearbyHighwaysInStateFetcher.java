/*
 * Supplies JSONFetcher with a URL template for highways near a point, filled from #latitude# and
 * #longitude# in the intent's parameter map.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class NearbyHighwaysInStateFetcher extends JSONFetcher {

    public NearbyHighwaysInStateFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // A missing longitude strips only its own segment, leaving the latitude segment.
        return "https://api.service.example/v1/nearby/highwaysinstate/#latitude#/#longitude#";
    }
}
