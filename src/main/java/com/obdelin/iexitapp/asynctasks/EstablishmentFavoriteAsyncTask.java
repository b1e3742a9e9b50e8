/*
 * Favorite toggle that sends data type ID "1" and reports under the establishment favorite task
 * ID; the request shape comes from BaseFavoriteAsyncTask.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

public class EstablishmentFavoriteAsyncTask extends BaseFavoriteAsyncTask {

    public EstablishmentFavoriteAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication, boolean originalFavoriteState) {
        super(parent, baseApplication, originalFavoriteState);
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_EstablishmentFavorite;
    }

    @Override
    protected String getFavoriteDataTypeID(){
        return "1";
    }

}
