/*
 * Supplies JSONFetcher with a fixed favorites URL; with no placeholders the parameter map has no
 * effect, and JSONFetcher adds the session headers.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class MyFavoritesFetcher extends JSONFetcher {

    public MyFavoritesFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication){
        super(dataRetriever, intent, baseApplication);
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        return "https://api.service.example/v1/favorites";
    }
}
