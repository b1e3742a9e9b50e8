/*
 * A linear layout whose only work is inflating a fixed layout resource into itself from any of its
 * three constructors, so it can be created in code or from XML. It has no update method;
 * everything it shows comes from the layout file.
 */
package com.obdelin.iexitapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obdelin.iexitapp.R;

public class TravelCouponsInstructionsView extends LinearLayout {

    public TravelCouponsInstructionsView(Context context) {
        super(context);
        init();
    }

    public TravelCouponsInstructionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TravelCouponsInstructionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the inflated children directly to this view.
        layoutInflater.inflate(R.layout.subview_travelcouponsinstructions, this);

    }
}
