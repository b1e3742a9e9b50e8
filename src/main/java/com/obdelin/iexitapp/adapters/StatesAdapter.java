/*
 * Shows a list of State objects, inflating cell_state when no recycled view is given and setting
 * its text to the state's long name.
 */
package com.obdelin.iexitapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.State;

public class StatesAdapter extends DataObjectsAdapter {

    public StatesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Every item must be a State, or the cast throws ClassCastException.
        State state = (State) getItem(position);

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.cell_state, parent, false);
        }

        TextView stateName = (TextView) view.findViewById(R.id.state_name);
        stateName.setText(state.getLongName());

        return view;
    }

}
