/*
 * Shows, inside a relative layout, one action for a point of interest: its relevant fuel price
 * with the date it was updated, else a phone icon that calls its number when tapped, else nothing.
 * Each constructor inflates the same layout into the view, so updateDisplay can find the icon and
 * both labels by id. Call updateDisplay after construction and again whenever the point changes.
 * The three branches set the visibility of all three child views every time, so a reused cell
 * never keeps a stale state.
 */
package com.obdelin.iexitapp.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.FuelPrice;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class POICellActionView  extends RelativeLayout {

    public POICellActionView(Context context) {
        super(context);
        init();
    }

    public POICellActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public POICellActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * All three constructors end here, whether the view is built in code or inflated from XML;
     * passing this as root attaches the layout's children directly to this view.
     */
    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.subview_poi_cell_action, this);
    }

    public void updateDisplay(final ExitPOI poi) {

        ImageView actionIconImageView = findViewById(R.id.action_icon_image);
        TextView actionTopLabel = findViewById(R.id.action_top_label);
        TextView actionBottomLabel = findViewById(R.id.action_bottom_label);

        // The price is looked up against the context, and a non-null price wins even when a phone
        // number exists.
        FuelPrice price = poi.getRelevantFuelPrice(getContext());
        String phone = poi.getPhone();

        if (price != null) {
            actionIconImageView.setVisibility(GONE);
            actionTopLabel.setVisibility(VISIBLE);
            actionBottomLabel.setVisibility(VISIBLE);

            //setup label text
            //$0.000
            String priceNumberString = new DecimalFormat("##.000").format(price.getPrice());
            //remove last 0
            priceNumberString = priceNumberString.substring(0,priceNumberString.length()-1);
            //convert to $2.799
            String displayLabelString = "$" + priceNumberString;
            // DecimalFormat always prints three decimals and then the last digit is cut, so 2.799
            // becomes "2.799", then "2.79", shown as "$2.79".
            actionTopLabel.setText(displayLabelString);

            //set label text color
            actionTopLabel.setTextColor(Color.parseColor(price.getBackgroundColor()));

            //setup bottom label
            Date updatedAt = price.getUpdatedAt();
            // The pattern gives a short month and day, such as "Mar 5", in the default locale.
            DateFormat formatter =  new SimpleDateFormat("MMM d");
            String updatedAtString = formatter.format(updatedAt);
            actionBottomLabel.setText(updatedAtString);
        }
        else if (phone != null && !phone.isEmpty()) {
            // Phone branch: hide both labels and show a tappable phone icon instead.
            actionTopLabel.setVisibility(GONE);
            actionBottomLabel.setVisibility(GONE);

            actionIconImageView.setVisibility(VISIBLE);
            actionIconImageView.setImageResource(R.drawable.phone_black_54);
            final Context context = getContext();
            // The number is read again at tap time and formatted as a US number; if formatting
            // returns null the tap does nothing.
            actionIconImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phoneNumber = poi.getPhone();
                    String formatedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber,"US");
                    if(formatedPhoneNumber != null) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ formatedPhoneNumber));
                        //make sure we have permission to make phone calls
                        if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(context, "iExit has not been given permission to make phone calls",Toast.LENGTH_SHORT).show();
                            // Request code 1; the cast requires the view's context to be an
                            // AppCompatActivity.
                            ActivityCompat.requestPermissions((AppCompatActivity)context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                        else {
                            context.startActivity(intent);
                        }
                    }
                }
            });

        }
        else {
            // Neither price nor phone: hide everything. Any earlier click listener stays attached,
            // but a gone icon cannot be tapped.
            actionIconImageView.setVisibility(GONE);
            actionTopLabel.setVisibility(GONE);
            actionBottomLabel.setVisibility(GONE);
        }
    }
}
