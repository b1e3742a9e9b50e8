/*
 * Favorite toggle that sends data type ID "5" and reports under the exit favorite task ID; the
 * request shape comes from BaseFavoriteAsyncTask.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;

public class ExitFavoriteAsyncTask extends BaseFavoriteAsyncTask {

    public ExitFavoriteAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication, boolean originalFavoriteState) {
        super(parent, baseApplication, originalFavoriteState);
    }

    @Override
    protected int getTaskID() {
        return Constants.kAsyncTaskTypeID_ExitFavorite;
    }

    @Override
    protected String getFavoriteDataTypeID(){
        return "5";
    }

}
