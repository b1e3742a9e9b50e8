/*
 * Lists the actions available for one POI as a vertical stack of POIActionCell rows. updateDisplay
 * decides which actions apply from the POI's fields and BaseApplication's feature flags. It builds
 * the cells in a fixed order (Promotion, Call, Website, Directions, Images, Map, Report, Claim)
 * and replaces any rows shown before.
 */
package com.obdelin.iexitapp.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.other.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class POIActionsView extends LinearLayout {

    /**
     * Row order is set by updateDisplay, not by the order of these constants. The constant names
     * also serve as row labels for all but Report and Claim.
     */
    public enum POIAction { Call, Website, Directions, Promotion, Images, Map, Report, Claim }

    private Activity parentActivity;
    private ExitPOI exitPOI;
    private HighwayExit highwayExit;
    private List<POIActionCell> cells;

    public POIActionsView(Context context) {
        super(context);
        init();
    }

    public POIActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public POIActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view must be created with an Activity context, or this cast fails. Its application
        // is read on each update.
        parentActivity = (Activity)getContext();
    }

    public void updateDisplay(ExitPOI poi) {
        updateDisplay(poi, null);
    }

    public void updateDisplay(ExitPOI poi, HighwayExit highwayExit) {
        exitPOI = poi;
        this.highwayExit = highwayExit;

        cells = new ArrayList<POIActionCell>();

        BaseApplication app = (BaseApplication) parentActivity.getApplication();

        // The promotion row appears only when the app does not already show the promotion inline
        // on the details screen.
        if (exitPOI.getPromotion() != null && !app.displayPromotionInlineOnPOIDetails()) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Promotion, exitPOI.getPromotion().getPrimaryMessage(), exitPOI);
            cells.add(cell);
        }

        // getPhone() and getWebsite() must be non-null, since isEmpty is called on them directly.
        if (!exitPOI.getPhone().isEmpty()) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Call, exitPOI.getPhone(), exitPOI);
            cells.add(cell);
        }

        if (!exitPOI.getWebsite().isEmpty() && app.displayWebsiteLinkOnPOIDetails()) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Website, null, exitPOI);
            cells.add(cell);
        }

        // Directions need a known current location.
        if (app.getCurrentLocation() != null) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Directions, null, exitPOI);
            cells.add(cell);
        }

        if (exitPOI.getPOIImages() != null && exitPOI.getPOIImages().size() > 0 && app.displayPOIImages()) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Images, null, exitPOI);
            cells.add(cell);
        }

        // The map row is offered only when the details screen does not embed a map itself.
        if (!app.displayMapOnPOIDetails()) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Map, null, exitPOI, this.highwayExit);
            cells.add(cell);
        }

        if (app.enableUserReports()) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Report, null, exitPOI, this.highwayExit);
            cells.add(cell);
        }

        // Claim shows only for unclaimed businesses, and only when claiming is allowed.
        if (app.allowBusinessToClaim() && !exitPOI.isClaimed()) {
            POIActionCell cell = new POIActionCell(getContext(), POIAction.Claim, null, exitPOI, this.highwayExit);
            cells.add(cell);
        }

        // Clearing first means a second call replaces the rows instead of adding to them.
        removeAllViews();
        for (POIActionCell cell : cells) {
            addView(cell);
        }
    }
}
