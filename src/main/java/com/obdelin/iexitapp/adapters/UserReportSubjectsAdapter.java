/*
 * Shows a list of UserReportType objects, reusing the cell_state layout and its state_name text
 * view to display each type's name.
 */
package com.obdelin.iexitapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.UserReportType;

public class UserReportSubjectsAdapter extends DataObjectsAdapter {

    public UserReportSubjectsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Every item must be a UserReportType, or the cast throws ClassCastException.
        UserReportType reportType = (UserReportType) getItem(position);

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.cell_state, parent, false);
        }

        // Borrows the state layout's text view, so changing cell_state also changes these rows.
        TextView stateName = (TextView) view.findViewById(R.id.state_name);
        stateName.setText(reportType.getName());

        return view;
    }

}
