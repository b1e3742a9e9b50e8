/*
 * Supplies JSONFetcher with a nearby-businesses URL template whose #latitude#, #longitude# and
 * #search_id# placeholders are filled from the intent's parameter map.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class AroundMePOIsFetcher extends JSONFetcher {

    public AroundMePOIsFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // If search_id is not given, its segment is stripped and the URL ends at the longitude.
        return "https://api.service.example/v1/nearby/businesses/#latitude#/#longitude#/#search_id#";
    }
}
