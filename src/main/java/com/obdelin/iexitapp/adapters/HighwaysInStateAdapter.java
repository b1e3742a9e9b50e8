/*
 * Shows each HighwayInState item as a row with the highway's display name and its sign drawn at
 * size 36. A view passed in for reuse is rebound instead of inflating a new row.
 */
package com.obdelin.iexitapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.HighwayInState;
import com.obdelin.iexitapp.views.HighwaySign;

public class HighwaysInStateAdapter extends DataObjectsAdapter
{

    public HighwaysInStateAdapter(Context context)
    {
        super(context);
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        // Every item must be a HighwayInState with a non-null highway, since the cast and the
        // getHighway calls below depend on it.
        HighwayInState highwayInState = (HighwayInState) getItem(position);

        if (view == null)
        {
            view = LayoutInflater.from(getContext()).inflate(R.layout.cell_highway_in_state, parent, false);
        }


        TextView highwayName = (TextView) view.findViewById(R.id.highway_in_state_name);
        highwayName.setText(highwayInState.getHighway().getDisplayName());

        HighwaySign sign = (HighwaySign)view.findViewById(R.id.highway_sign);
        sign.updateDisplay(highwayInState.getHighway(), 36);

        return view;
    }

}
