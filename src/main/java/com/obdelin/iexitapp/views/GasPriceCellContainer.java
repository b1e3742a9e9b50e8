/*
 * Fills a vertical LinearLayout with one inflated gas_price_poi_cell row per fuel price. Each row
 * shows the fuel type, the price split into a cents part and a separate last digit, both tinted
 * with the price's colour, and the update date.
 */
package com.obdelin.iexitapp.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.FuelPrice;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Vertical list of a business's fuel prices, one gas_price_poi_cell per price.
 */
public class GasPriceCellContainer extends LinearLayout {

    public GasPriceCellContainer(Context context) {
        super(context);
    }

    public GasPriceCellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GasPriceCellContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the rows on every call. Prices use the same "##.000" format as the other price
     * displays: 3.459 shows as "$3.45" with the dropped third decimal, "9", in the thousands
     * digit. The date shows like "Mar 5".
     */
    public void updateDisplay(ArrayList<FuelPrice> fuelPrices) {
        // Clearing first keeps repeated calls from stacking rows, and an empty list leaves the
        // container empty.
        removeAllViews();

        // "##.000" always writes three decimals (3.5 becomes "3.500"), so the cut below always
        // splits off the third decimal. A price under one has no integer digit: 0.459 becomes
        // ".459" and shows as "$.45".
        DecimalFormat priceFormatter = new DecimalFormat("##.000");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM d");

        for (FuelPrice fuelPrice : fuelPrices) {
            // The row is inflated with this as parent but not attached, so its layout parameters
            // are made for this LinearLayout before addView attaches it.
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.gas_price_poi_cell, this, false);

            TextView fuelTypeName = (TextView) cell.findViewById(R.id.fuel_type_name);
            fuelTypeName.setText(fuelPrice.getFuelTypeName());

            String price = priceFormatter.format(fuelPrice.getPrice());

            TextView gasPrice = (TextView) cell.findViewById(R.id.gas_price);
            gasPrice.setText("$" + price.substring(0, price.length() - 1));
            // The fuel's background colour becomes the text colour of both parts, so it must be a
            // string Color.parseColor accepts, such as "#RRGGBB".
            gasPrice.setTextColor(Color.parseColor(fuelPrice.getBackgroundColor()));

            TextView thousandsDigit = (TextView) cell.findViewById(R.id.gas_price_thousands_digit);
            thousandsDigit.setText(price.substring(price.length() - 1));
            thousandsDigit.setTextColor(Color.parseColor(fuelPrice.getBackgroundColor()));

            TextView updatedAt = (TextView) cell.findViewById(R.id.updated_at);
            updatedAt.setText(dateFormatter.format(fuelPrice.getUpdatedAt()));

            addView(cell);
        }
    }
}
