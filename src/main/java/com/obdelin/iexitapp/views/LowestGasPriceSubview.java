/*
 * Fills a card for the cheapest fuel price: the station icon, name and location, the price, the
 * date of the last update, and the average price across a count of stations. All of it comes from
 * one FuelPrice and its ExitPOI, plus the current location and display flags held by
 * BaseApplication.
 */
package com.obdelin.iexitapp.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.FuelPrice;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Shared;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LowestGasPriceSubview extends LinearLayout {

    public LowestGasPriceSubview(Context context) {
        super(context);
        init();
    }

    public LowestGasPriceSubview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LowestGasPriceSubview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.subview_lowestgasprice, this);
    }

    public void updateDisplay(FuelPrice fuelPrice) {

        IconView icon = (IconView)findViewById(R.id.lowest_gas_icon_view);

        ExitPOI gasStation = fuelPrice.getExitPOI();

        // Requires an Activity context whose application is a BaseApplication.
        BaseApplication app = (BaseApplication)((Activity)getContext()).getApplication();

        // A logo is used only when one exists and the app allows logos. Otherwise the top
        // amenity's bundled icon is shown at 36 dp without rounded corners. With neither, the icon
        // is left as it was.
        if ( gasStation.getLogo() != null && app.displayLogoImages() ) {
            icon.updateDisplay(gasStation.getLogo().getFullImagePath(), 44);
        } else if ( gasStation.getTopAmenity() != null ) {
            icon.updateDisplay(gasStation.getTopAmenity().getImagePrefix(),
                        gasStation.getTopAmenity().getBackgroundColor(), 36, false);
        }

        TextView textView = (TextView)findViewById(R.id.low_gas_station_name);
        textView.setText(gasStation.getName());

        TextView poiDistance = (TextView)findViewById(R.id.low_gas_location_info);
        if ( gasStation.getPOIExitMapping() != null ) {
            //Set Location Info: Turn Direction - Cardinal Direction - Distance in Miles
            poiDistance.setText(gasStation.getPOIExitMapping().getTurnDirectionLong() + " (" + gasStation.getPOIExitMapping().getCardinalDirectionShort() + ") " + gasStation.getPOIExitMapping().getDistanceInMiles() + " mi");
        } else {
            // -1 marks an unknown distance. The label is blanked unless a current location gives a
            // real distance, which is shown with two decimals, such as (1.27 mi).
            double distance = -1;

            if ( app.getCurrentLocation() != null ) {
                distance = Shared.milesBetweenCoordinates(gasStation.getLatitude(), gasStation.getLongitude(), app.getCurrentLocation().getLatitude(), app.getCurrentLocation().getLongitude());
            }

            // Set POI to location distance
            if ( distance >= 0 )
                poiDistance.setText("(" + String.format("%.2f", distance) + " mi)");
            else
                poiDistance.setText("");
        }

        TextView gasPrice = (TextView)findViewById(R.id.low_gas_price);

        // Three decimals are formatted and the last one dropped, so 3.4567 becomes 3.457 and then
        // 3.45. Because the integer digits are optional, 0.5 would show as .50.
        DecimalFormat priceFormatter = new DecimalFormat("##.000");
        String price = priceFormatter.format(fuelPrice.getPrice());

        gasPrice.setText("$" + price.substring(0, price.length() - 1));
        // The price text takes its color from the price record's background color string; an
        // unparseable string makes parseColor throw.
        gasPrice.setTextColor(Color.parseColor(fuelPrice.getBackgroundColor()));

        TextView updatedAtDate = (TextView)findViewById(R.id.low_gas_updated_date);
        Date updatedDate = fuelPrice.getUpdatedAt();
        // Shows the abbreviated month and the day of the month, with no year, in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d");
        String newDate = sdf.format(updatedDate);
        updatedAtDate.setText(newDate);

        TextView avgNumStations = (TextView)findViewById(R.id.gas_price_num_stations);
        avgNumStations.setText(Integer.toString(fuelPrice.getNumStationsForAvg()));

        TextView avgPriceTV = (TextView)findViewById(R.id.gas_avg_price);
        String avgPrice = priceFormatter.format(fuelPrice.getAvgPrice());
        avgPrice = avgPrice.substring(0, avgPrice.length() - 1);
        avgPriceTV.setText(avgPrice);
    }
}
