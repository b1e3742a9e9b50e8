/*
 * Builds one row of the POI details action list and carries out its action when tapped. The
 * constructor styles the row for its POIAction, labels it, and tags its container with the action.
 * The click handler reads that tag back and, for the stored ExitPOI, places a call or opens maps,
 * a browser or one of the app's activities. The HighwayExit is passed on only for Map.
 */
package com.obdelin.iexitapp.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.activities.CouponActivity;
import com.obdelin.iexitapp.activities.FullScreenMapActivity;
import com.obdelin.iexitapp.activities.POIImagesActivity;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataactivities.POIReportSubjectViewActivity;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.views.POIActionsView.POIAction;

public class POIActionCell extends LinearLayout {

    /**
     * The POI and the optional exit are kept for the click handler; highwayExit may be null.
     */
    private ExitPOI exitPOI;
    private HighwayExit highwayExit;

    /**
     * Shortcut for actions that need no HighwayExit.
     */
    public POIActionCell(Context context, POIActionsView.POIAction action, String value, ExitPOI poi) {
        this(context, action, value, poi, null);
    }

    public POIActionCell(Context context, POIActionsView.POIAction action, String value, ExitPOI poi, HighwayExit highwayExit) {
        super(context);

        exitPOI = poi;
        this.highwayExit = highwayExit;

        LayoutInflater.from(getContext()).inflate(R.layout.cell_poi_action, this);

        LinearLayout container = (LinearLayout)findViewById(R.id.poi_action_container);
        // The action is stored on the container so that poiActionButtonPressed can tell from the
        // clicked view which action to handle.
        container.setTag(action);

        Resources res =  getContext().getResources();
        // mutate() keeps this cell's color change from affecting other cells drawn from the same
        // background resource.
        GradientDrawable bgShape = (GradientDrawable)res.getDrawable(R.drawable.poi_action_cell_background).mutate();

        TextView actionName = (TextView)findViewById(R.id.poi_cell_action_name);
        TextView actionValue = (TextView)findViewById(R.id.poi_cell_action_value);

        // Promotion rows use the app's deal color with white text. Every other action gets a white
        // row with a blue name and a black value.
        if (action == POIAction.Promotion) {

            BaseApplication app = (BaseApplication)((Activity)getContext()).getApplication();
            bgShape.setColor(res.getColor(app.getDealBackgroundColorResource()));
            actionName.setTextColor(res.getColor(R.color.white));
            actionValue.setTextColor(res.getColor(R.color.white));
        } else {
            bgShape.setColor(res.getColor(R.color.white));
            actionName.setTextColor(res.getColor(R.color.blue));
            actionValue.setTextColor(res.getColor(R.color.black));
        }
        setBackground(bgShape);

        // Report and Claim get fixed labels. The rest show the enum constant's name, such as Call
        // or Website.
        if ( action == POIAction.Report)
            actionName.setText("Report a Problem");
        else if ( action == POIAction.Claim ) {
            actionName.setText("Claim This Business");
        }
        else
            actionName.setText(action.toString());

        // A null value, as passed for most actions, shows an empty value line.
        if (value != null) {
            actionValue.setText(value);
        } else {
            actionValue.setText("");
        }

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                poiActionButtonPressed(v);
            }
        });
    }

    /**
     * button must be the tagged container, since its tag is cast to POIAction.
     */
    public void poiActionButtonPressed(View button) {
        POIAction pressed = (POIAction)button.getTag();
        BaseApplication app = (BaseApplication) ((Activity)getContext()).getApplication();

        switch (pressed) {
            case Call:
                // The stored phone is formatted as a US number. When formatting yields null, no
                // call is attempted, but the tag task is still created.
                String phoneNumber = PhoneNumberUtils.formatNumber(exitPOI.getPhone(), "US");

                if (phoneNumber != null) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));

                    // The call starts only if CALL_PHONE is already granted. Otherwise the user is
                    // told, and the permission is requested from the hosting AppCompatActivity
                    // with request code 1. This method does not place the call after the grant;
                    // another tap goes through this check again.
                    if ( getContext().checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED )
                        getContext().startActivity(callIntent);
                    else {
                        Toast.makeText(getContext(),"iExit has not been given permission to make phone calls",Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions((AppCompatActivity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }

                }

                iExitTagAsyncTask tagTask = new iExitTagAsyncTask(null, app, Constants.kCrackerBarrelTag_BusinessDetails_PhoneClicked, exitPOI.getId(), exitPOI.getEstablishmentID());

                break;
            case Directions:

                // Creates a tag task carrying the direction-click tag, the POI id and the
                // establishment id.
                tagTask = new iExitTagAsyncTask(null, app, Constants.kCrackerBarrelTag_BusinessDetails_DirectionClicked,exitPOI.getId(),exitPOI.getEstablishmentID());

                // The 0,0 coordinates are ignored when q is given, so the maps app searches by
                // name plus address, each encoded so a # or & stays in the query.
                String uri = "geo:0,0?q=" + Uri.encode(exitPOI.getName()) + "+" + Uri.encode(exitPOI.getFormattedAddress());
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                getContext().startActivity(i);

                break;
            case Website:

                tagTask = new iExitTagAsyncTask(null, app, Constants.kCrackerBarrelTag_BusinessDetails_WebsiteClicked,exitPOI.getId(), exitPOI.getEstablishmentID());

                String baseURL = exitPOI.getWebsite();
                String httpStr = "http://";
                if (!baseURL.startsWith(httpStr) && !baseURL.startsWith("https://")) {
                    baseURL = httpStr + baseURL;
                }

                i = new Intent(Intent.ACTION_VIEW, Uri.parse(baseURL));
                getContext().startActivity(i);

                break;
            case Promotion:

                // CouponActivity receives both the POI and its promotion, under separate keys.
                Intent details = new Intent(getContext(), CouponActivity.class);
                details.putExtra("poi", exitPOI);
                details.putExtra("promotion", exitPOI.getPromotion());

                getContext().startActivity(details);
                break;

            case Images:

                details = new Intent(getContext(), POIImagesActivity.class);
                details.putExtra("poi", exitPOI);

                getContext().startActivity(details);
                break;
            case Map:

                details = new Intent(getContext(), FullScreenMapActivity.class);
                details.putExtra("data-type-poi", exitPOI);
                // The exit is attached only when this cell was built with one.
                if (highwayExit != null) {
                    details.putExtra("data-type-highway-exit", highwayExit);
                }

                getContext().startActivity(details);

                break;
            case Report:

                details = new Intent(getContext(), POIReportSubjectViewActivity.class);
                details.putExtra("poi",exitPOI);

                getContext().startActivity(details);

                break;
            case Claim:

                // Opens the claim page in a browser, addressed by the POI's id.
                Intent claimingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/claim_inquiry/" + exitPOI.getId()));
                getContext().startActivity(claimingIntent);

                break;
        }
    }
}
