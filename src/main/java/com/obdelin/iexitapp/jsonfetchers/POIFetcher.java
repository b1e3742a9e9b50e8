/*
 * Supplies JSONFetcher with a business-detail URL template filled from #poi_id# and #exit_id#.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class POIFetcher extends JSONFetcher {

    public POIFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // Each placeholder is stripped independently when its value is missing.
        return "https://api.service.example/v1/business/#poi_id#/#exit_id#";
    }
}
