/*
 * Lists Location results, drawing the entry with id -1 as a "Current Location" row in its own
 * color, and any other entry as "City, State" in black.
 */
package com.obdelin.iexitapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.Location;

public class LocationAdapter extends DataObjectsAdapter
{
    public LocationAdapter(Context context)
    {
        super(context);
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        Location location = (Location) getItem(position);

        if (view == null)
        {
            view = LayoutInflater.from(getContext()).inflate(R.layout.cell_location_result, parent, false);
        }

        TextView name = (TextView) view.findViewById(R.id.cell_location_result_name);
        // Color is set on both branches because a reused row keeps the color of the item it showed
        // last. For example, city Boise and state ID give "Boise, ID".
        if (location.getId() == -1)
        {
            name.setTextColor(getContext().getResources().getColor(R.color.current_location));
            name.setText("Current Location");
        }
        else
        {
            name.setTextColor(getContext().getResources().getColor(R.color.black));
            name.setText(location.getCity() + ", " + location.getState());
        }
        return view;
    }
}
