/*
 * Supplies JSONFetcher with an upcoming-exits URL template filled from #exit_id# and #search_id#.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class UpcomingDataFetcher extends JSONFetcher {

    public UpcomingDataFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // Example: exit_id "5" with no search_id gives ".../upcoming/exits/5".
        return "https://api.service.example/v1/upcoming/exits/#exit_id#/#search_id#";
    }
}
