/*
 * Supplies JSONFetcher with the highways-in-state URL template, filled from a single #state_id#
 * placeholder.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class HighwaysInStateFetcher extends JSONFetcher {

    public HighwaysInStateFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // Without state_id the segment is stripped, leaving the bare highways path.
        return "https://api.service.example/v1/highways/#state_id#";
    }
}
