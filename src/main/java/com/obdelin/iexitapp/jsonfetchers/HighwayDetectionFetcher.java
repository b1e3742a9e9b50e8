/*
 * Supplies JSONFetcher with a highway-detection URL template that takes two latitude/longitude
 * pairs from the intent's parameter map.
 */
package com.obdelin.iexitapp.jsonfetchers;

import android.content.Intent;

import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.other.BaseApplication;

public class HighwayDetectionFetcher extends JSONFetcher {

    private boolean requestingDrivingStateWithoutButtonPress;

    public HighwayDetectionFetcher(APIDataRetriever2 dataRetriever, Intent intent, BaseApplication baseApplication, boolean requestingDrivingStateWithoutButtonPress){
        super(dataRetriever, intent, baseApplication);
        this.requestingDrivingStateWithoutButtonPress = requestingDrivingStateWithoutButtonPress;
    }

    @Override
    protected String getBaseAPIURLToFetch(){
        // A true flag makes this method append "/?bg". Because the suffix lacks # marks, it
        // survives the removal of unfilled placeholder segments.
        return "https://api.service.example/v1/highwaydetection/#first_latitude#/#first_longitude#/#second_latitude#/#second_longitude#".concat(requestingDrivingStateWithoutButtonPress ? "/?bg" : "");
    }
}
