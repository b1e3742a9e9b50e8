/*
 * Supplies JSONFetcher with a single-exit URL template that has one placeholder, #exit_id#,
 * followed by two fixed segments.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class ExitFetcher extends JSONFetcher {

    public ExitFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // The fixed "/1/1" is not a placeholder and always stays. Without exit_id, "/#exit_id#" is
        // removed and the path ends ".../exit/1/1".
        return "https://api.service.example/v1/exit/#exit_id#/1/1";
    }
}
