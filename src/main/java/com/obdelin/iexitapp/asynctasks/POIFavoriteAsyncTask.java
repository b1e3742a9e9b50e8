package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

/**
 * Favorite toggle for POIs. It sends data type ID "2" and reports under the POI-favorite task ID.
 */
public class POIFavoriteAsyncTask extends BaseFavoriteAsyncTask {

    public POIFavoriteAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication, boolean originalFavoriteState) {
        super(parent, baseApplication, originalFavoriteState);
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_POIFavorite;
    }

    @Override
    protected String getFavoriteDataTypeID(){
        return "2";
    }

}
