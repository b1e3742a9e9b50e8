/*
 * Shows a hotel-rate promotion snippet. The layout is inflated on construction, and updateDisplay
 * puts the promotion's primary message in the text view and gives the container the application's
 * deal-snippet background.
 */
package com.obdelin.iexitapp.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.Promotion;
import com.obdelin.iexitapp.other.BaseApplication;

public class HotelRatePOIView extends LinearLayout {

    public HotelRatePOIView(Context context) {
        super(context);
        init();
    }

    public HotelRatePOIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotelRatePOIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.subview_hotelratepoiview, this);
    }

    /**
     * Can be called again with another promotion; both the text and the background are overwritten
     * each time.
     */
    public void updateDisplay(Promotion promotion) {
        TextView textView = (TextView)findViewById(R.id.hotelrate_poi_message_text);
        textView.setText(promotion.getPrimaryMessage());

        // The context must be an Activity whose application is a BaseApplication, or these casts
        // throw ClassCastException.
        BaseApplication app = (BaseApplication)((Activity)getContext()).getApplication();

        LinearLayout parent = (LinearLayout)findViewById(R.id.hotelrate_poiview_container);
        parent.setBackgroundResource(app.getDealSnippetBackgroundResource());
    }
}
