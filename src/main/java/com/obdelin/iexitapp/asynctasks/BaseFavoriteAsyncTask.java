/*
 * Adds or removes a favorite on the server, choosing the request from the item's state before the
 * toggle. If originalFavoriteState is true, it sends a DELETE with no body to a path built from
 * the subclass's data type ID and params[0]. Otherwise it POSTs data_type_id and data_id as a form
 * to the collection URL. Subclasses supply only the data type ID and the task ID.
 */
package com.obdelin.iexitapp.asynctasks;

import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;

import java.util.HashMap;

abstract public class BaseFavoriteAsyncTask extends BaseSessionAsyncTask {

    /**
     * Set only in the constructor, so one task instance always sends the same kind of request.
     */
    private boolean originalFavoriteState;

    public BaseFavoriteAsyncTask(SessionAsyncTaskParent parent, BaseApplication baseApplication, boolean originalFavoriteState) {
        super(parent, baseApplication);
        this.originalFavoriteState = originalFavoriteState;
    }

    @Override
    protected String getURLString(String... params) {
        if (originalFavoriteState) {
            //delete favorite style
            return "https://api.roadside-service.example/v1/favorite/"+getFavoriteDataTypeID()+"/"+params[0];
        }else{
            return "https://api.roadside-service.example/v1/favorite";
        }
    }

    @Override
    protected HashMap<String, String> getPostParameterMap(String... params) {
        if (originalFavoriteState) {
            // Null tells the base task not to write a request body.
            return null;
        }else{
            HashMap<String, String> allHashMapVars = new HashMap<String, String>();
            allHashMapVars.put("data_type_id", getFavoriteDataTypeID());
            allHashMapVars.put("data_id", params[0]);
            return allHashMapVars;
        }
    }

    @Override
    protected String getRequestTypeString() {
        if (originalFavoriteState) {
            return "DELETE";
        }else{
            return "POST";
        }
    }

    abstract protected String getFavoriteDataTypeID();

}
