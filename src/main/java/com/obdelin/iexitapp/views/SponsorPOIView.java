/*
 * Shows a point of interest's sponsor message in a linear layout inflated from a fixed layout
 * file. Each constructor inflates it, so updateDisplay can find the message label by id; call it
 * after construction and whenever the shown point changes.
 */
package com.obdelin.iexitapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;

public class SponsorPOIView extends LinearLayout {

    public SponsorPOIView(Context context) {
        super(context);
        init();
    }

    public SponsorPOIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SponsorPOIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.subview_sponsorpoiview, this);
    }

    public void updateDisplay(ExitPOI poi) {
        TextView sponsorMessageLabel = findViewById(R.id.sponsor_poi_message_text);
        // The text comes straight from the point, with no null or empty check here.
        sponsorMessageLabel.setText(poi.getSponsorMessage());
    }
}
