/*
 * Lists the highways within one state, loaded through a HighwaysInStateFetcher. The state comes
 * from the launching intent's "state" extra and is replaced when the response carries a "state"
 * field. It sets the title and is passed on to whichever activity a tapped row opens.
 */
package com.obdelin.iexitapp.dataactivities;

import android.content.Intent;
import android.util.JsonReader;

import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.State;
import com.obdelin.iexitapp.jsonfetchers.HighwaysInStateFetcher;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import java.io.IOException;

public class HighwaysInStateActivity extends BaseHighwaysInStateActivity {

    /**
     * Null until it comes from the intent or the response; getActivityTitle falls back to a
     * generic title while it is null.
     */
    private State state;

    @Override
    protected JSONFetcher createJSONFetcher (DataObjectsActivity context, Intent intent) {
        BaseApplication application = (BaseApplication)getApplication();
        return new HighwaysInStateFetcher(context, intent, application);
    }

    @Override
    protected URLParameters createURLParametersForNextActivity (DataObject clicked_object) {
        // No URL parameters are built for the next screen; it receives the state through
        // addExtraDataToNextActivityIntent.
        return null;
    }

    @Override
    protected void processNonListJSON (String field, JsonReader reader) throws IOException {
        if (field.equals ("state")) {
            state = new State();
            state.setValuesFromJsonReader (reader);
        }
    }

    @Override
    protected String getActivityTitle () {
        // For example, a state long name of "Ohio" gives "Ohio Highways".
        return (state != null) ? state.getLongName() + " Highways" : "Highways for State";
    }

    @Override
    protected void setLocalVariables (Intent i) {
        super.setLocalVariables(i);
        if (i.hasExtra ("state")) {
            state = (State)i.getSerializableExtra("state");
        }
    }

    @Override
    protected Intent addExtraDataToNextActivityIntent (Intent intent, int position) {
        // The same state is attached whatever the tapped position.
        intent.putExtra ("state", state);
        return intent;
    }
}
