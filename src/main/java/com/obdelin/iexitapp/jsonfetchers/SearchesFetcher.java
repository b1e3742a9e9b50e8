/*
 * Supplies JSONFetcher with a search-view URL template filled from #search_view_main# and
 * #search_view_id#.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class SearchesFetcher extends JSONFetcher {

    public SearchesFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // Segments are stripped independently: only search_view_id "7" gives ".../searchview/7".
        return "https://api.service.example/v1/searchview/#search_view_main#/#search_view_id#";
    }
}
