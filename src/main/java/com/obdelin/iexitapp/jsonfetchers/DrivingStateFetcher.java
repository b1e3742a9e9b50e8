/*
 * Supplies JSONFetcher with a driving-state URL template that holds two coordinate pairs,
 * #first_latitude#/#first_longitude# and #second_latitude#/#second_longitude#, each filled from
 * the intent's parameter map.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class DrivingStateFetcher extends JSONFetcher {

    private boolean requestingDrivingStateWithoutButtonPress;

    public DrivingStateFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication, boolean requestingDrivingStateWithoutButtonPress){
        super(dataRetriever, intent, baseApplication);
        this.requestingDrivingStateWithoutButtonPress = requestingDrivingStateWithoutButtonPress;
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // When the stored flag is true the returned template ends in "/?bg". That suffix has no #
        // marks, so JSONFetcher's stripping of unfilled placeholders leaves it in place.
        return "https://api.service.example/v1/drivingstate/#first_latitude#/#first_longitude#/#second_latitude#/#second_longitude#".concat(requestingDrivingStateWithoutButtonPress ? "/?bg" : "");
    }
}
