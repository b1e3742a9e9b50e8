/*
 * Lists highways fetched by a NearbyHighwaysInStateFetcher, under the fixed title "Nearby
 * Highways".
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.Intent;

import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.jsonfetchers.NearbyHighwaysInStateFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

public class NearbyHighwaysInStateActivity extends BaseHighwaysInStateActivity {

    @Override
    protected JSONFetcher createJSONFetcher (DataObjectsActivity context, Intent intent) {
        BaseApplication application = (BaseApplication)getApplication();
        return new NearbyHighwaysInStateFetcher(context, intent, application);
    }

    @Override
    protected URLParameters createURLParametersForNextActivity (DataObject clicked_object) {
        // No URL parameters are built for the screen a tapped row opens.
        return null;
    }

    @Override
    protected String getActivityTitle () {
        return "Nearby Highways";
    }
}
