/*
 * Shows a list of states fetched by StatesFetcher, parsed from the "states" list into State
 * objects shown by StatesAdapter. Tapping a state opens HighwaysInStateActivity, passing the
 * state's id as state_id.
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.Intent;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.StatesAdapter;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.State;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.jsonfetchers.StatesFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.util.ArrayList;

public class StatesActivity extends DataObjectsActivity
{
    private ArrayList<State> states;

    @Override
    protected DataObjectsAdapter createAdapter()
    {
        return new StatesAdapter(this);
    }

    @Override
    protected JSONFetcher createJSONFetcher(DataObjectsActivity activity, Intent intent)
    {
        BaseApplication baseApplication = (BaseApplication)getApplication();

        return new StatesFetcher(activity, intent, baseApplication);
    }

    @Override
    protected String getItemListKey()
    {
        return "states";
    }

    @Override
    protected DataObject createPrimaryListDataObject()
    {
        return new State();
    }

    @Override
    public Class getActivityClassForClick(int position)
    {
        return HighwaysInStateActivity.class;
    }

    /**
     * The cast relies on every row being a State, as createPrimaryListDataObject makes; only the
     * id is passed on.
     */
    @Override
    protected URLParameters createURLParametersForNextActivity(DataObject dataObject)
    {
        State state = (State)dataObject;
        BaseApplication baseApplication = (BaseApplication)getApplication();
        URLParameters params = new URLParameters(baseApplication);
        params.add("state_id", state.getId());

        return params;
    }

    /**
     * Every row uses the same key, whatever its position.
     */
    @Override
    protected String dataObjectConstantKey(final int position)
    {
        return "state";
    }

    @Override
    protected void setUpNonListViewAfterLoad()
    {

    }

    @Override
    protected String getActivityTitle()
    {
        return "Select a State";
    }

    @Override
    protected int getContentViewAsset()
    {
        return R.layout.activity_list_view_base;
    }

}
