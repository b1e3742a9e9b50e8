/*
 * Supplies JSONFetcher with a URL template for the exits of one highway in a state, filled from
 * #highway_in_state_id#, #direction# and #search_id#.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class ExitsForHighwayInStateFetcher extends JSONFetcher {

    public ExitsForHighwayInStateFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // Example: highway_in_state_id "12" and direction "N" with no search_id give
        // ".../exits/12/N".
        return "https://api.service.example/v1/exits/#highway_in_state_id#/#direction#/#search_id#";
    }
}
