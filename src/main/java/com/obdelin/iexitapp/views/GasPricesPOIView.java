/*
 * Inflates the fuel price section layout into itself and hands an ExitPOI's fuel prices to the
 * GasPriceCellContainer inside it, which builds one row per price.
 */
package com.obdelin.iexitapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;

/**
 * The fuel price section of the business details screen.
 */
public class GasPricesPOIView extends LinearLayout {

    public GasPricesPOIView(Context context) {
        super(context);
        init();
    }

    public GasPricesPOIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GasPricesPOIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views, so findViewById in
        // updateDisplay can reach the cell container.
        LayoutInflater.from(getContext()).inflate(R.layout.subview_gaspricespoiview, this);
    }

    /**
     * poi must have a non-null fuel price list.
     */
    public void updateDisplay(ExitPOI poi) {
        // Each call makes the container drop its rows and rebuild them from the current list.
        GasPriceCellContainer cellContainer = (GasPriceCellContainer) findViewById(R.id.gas_price_cell_container_list);
        cellContainer.updateDisplay(poi.getFuelPrices());
    }
}
