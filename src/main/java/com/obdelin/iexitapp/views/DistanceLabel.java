package com.obdelin.iexitapp.views;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Shared;

/**
 * Shows the distance from the current location to a point, such as "2.35 mi".
 */
public class DistanceLabel extends TextView {

    public DistanceLabel(Context context) {
        super(context);
    }

    public DistanceLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DistanceLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The context must be an Activity with a BaseApplication. Without a current location the text
     * is cleared.
     */
    public void updateLocationForDataObject(double latitude, double longitude) {
        BaseApplication app = (BaseApplication)((Activity)getContext()).getApplication();
        Location currentLocation = app.getCurrentLocation();

        if (currentLocation != null) {
            double distance = Shared.milesBetweenCoordinates(currentLocation.getLatitude(), currentLocation.getLongitude(), latitude, longitude);
            setText(String.format("%.2f", distance) + " mi");
        } else {
            setText("");
        }
    }
}
