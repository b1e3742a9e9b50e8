package com.obdelin.iexitapp.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.other.BaseApplication;

/**
 * Sponsor snippet of an exit cell: the sponsor's icon, name, message and where it is from the
 * exit.
 */
public class ExitCellSponsorView extends LinearLayout {

    public ExitCellSponsorView(Context context) {
        super(context);
        init();
    }

    public ExitCellSponsorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExitCellSponsorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.subview_exitcellsponsor, this);
    }

    /**
     * The context must be an Activity with a BaseApplication.
     */
    public void updateDisplay(ExitPOI sponsor) {
        BaseApplication app = (BaseApplication)((Activity)getContext()).getApplication();

        IconView icon = (IconView)findViewById(R.id.sponsor_icon_view);
        // A logo is preferred when one exists and logos are enabled. Otherwise the top amenity
        // icon is used.
        if (sponsor.getLogo() != null && app.displayLogoImages()) {
            icon.updateDisplay(sponsor.getLogo().getFullImagePath(), 44);
        } else if (sponsor.getTopAmenity() != null) {
            icon.updateDisplay(sponsor.getTopAmenity().getImagePrefix(),
                        sponsor.getTopAmenity().getBackgroundColor(), 36, false);
        }

        TextView brandName = (TextView)findViewById(R.id.sponsor_brand_name);
        brandName.setText(sponsor.getCorrectName());

        TextView message = (TextView)findViewById(R.id.sponsor_message_info);
        message.setText(sponsor.getSponsorMessage());

        TextView turnDirection = (TextView)findViewById(R.id.sponsor_turn_direction);
        TextView distance = (TextView)findViewById(R.id.sponsor_distance);
        if (sponsor.getPOIExitMapping() != null) {
            // Shaped like "Left (N)" and "0.3 mi".
            turnDirection.setText(sponsor.getPOIExitMapping().getTurnDirectionLong() + " (" + sponsor.getPOIExitMapping().getCardinalDirectionShort() + ")");
            distance.setText(sponsor.getPOIExitMapping().getDistanceInMiles() + " mi");
        } else {
            turnDirection.setText("");
            distance.setText("");
        }
    }
}
