/*
 * Binds each ExitPOI in the list to an exit-POI cell. The cell shows the POI's name, location
 * text, icon, action view and an optional sponsor or deal blurb. Without an exit mapping, the
 * location text is the address plus the distance from the selected location, or else from the
 * device's current location. With a mapping, it shows turn direction, cardinal direction and
 * miles. Every bind records a POI impression, and sponsor rows also build a tagging task.
 */
package com.obdelin.iexitapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.Location;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.other.Shared;
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.POICellActionView;

public class POIsAdapter extends DataObjectsAdapter {

    /**
     * Optional reference point for distances. When it is null, the application's current location
     * is used instead.
     */
    private Location selectedLocation;

    public POIsAdapter(Context context, Location p_selectedLocation) {
        super(context);
        selectedLocation = p_selectedLocation;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        final ExitPOI poi = (ExitPOI) getItem(position);

        BaseApplication baseApplication = (BaseApplication) ((Activity) getContext()).getApplication();
        // The impression is added on every getView call, so a POI scrolled back into view is
        // counted again.
        baseApplication.getImpressionController().addPOIImpression(poi.getId());

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.cell_exit_poi, parent, false);
        }

        TextView poiCellName = (TextView) view.findViewById(R.id.poi_cell_name);
        poiCellName.setText(poi.getName());

        TextView poiLocation = (TextView) view.findViewById(R.id.poi_cell_location);
        TextView poiCellAddress = (TextView) view.findViewById(R.id.poi_cell_address);
        // The color comes from BaseApplication as a resource id and is resolved to a color value
        // here.
        poiLocation.setTextColor(getContext().getResources().getColor(baseApplication.getPOICellSecondaryTextColor()));
        if (poi.getPOIExitMapping() == null) {

            // -1 means no reference point is available, and the distance part is left out.
            double currentMiles = -1;
            if (selectedLocation != null) {
                currentMiles = Shared.milesBetweenCoordinates(poi.getLatitude(), poi.getLongitude(), selectedLocation.getLatitude(), selectedLocation.getLongitude());
            } else if (baseApplication.getCurrentLocation() != null) {
                currentMiles = Shared.milesBetweenCoordinates(poi.getLatitude(), poi.getLongitude(), baseApplication.getCurrentLocation().getLatitude(), baseApplication.getCurrentLocation().getLongitude());
            }

            // The trailing space separates the address from the distance. For example, "1 Main St"
            // and 3.456 miles give "1 Main St (3.46 mi)", and an empty address gives "(3.46 mi)".
            String distanceString = poi.getFormattedAddress() != null && !poi.getFormattedAddress().isEmpty() ? poi.getFormattedAddress() + " " : "";
            if (currentMiles >= 0) {
                // %.2f rounds to two decimals using the default locale, so some locales show a
                // comma instead of a dot.
                distanceString += "(" + String.format("%.2f", currentMiles) + " mi)";
            }
            poiLocation.setText(distanceString);

            poiCellAddress.setVisibility(View.GONE);

        } else {

            // Example: a mapping of "Turn Right", "N" and 0.5 gives "Turn Right (N) 0.5 mi".
            String displayString = poi.getPOIExitMapping().getTurnDirectionLong() + " (" + poi.getPOIExitMapping().getCardinalDirectionShort() + ") " + poi.getPOIExitMapping().getDistanceInMiles() + " mi";
            poiLocation.setText(displayString);

            if (baseApplication.displayAddressOnPOICell()) {
                poiCellAddress.setVisibility(View.VISIBLE);
                poiCellAddress.setTextColor(getContext().getResources().getColor(baseApplication.getPOICellSecondaryTextColor()));
                poiCellAddress.setText(poi.getFormattedAddress());
            }
        }

        IconView poiIcon = (IconView) view.findViewById(R.id.poi_icon_view);
        // A logo at size 44 is used when logos are enabled. Otherwise the top amenity icon is used
        // at size 36. With neither, the icon is cleared: a null URL loads nothing.
        if (poi.getLogo() != null && baseApplication.displayLogoImages()) {
            poiIcon.updateDisplay(poi.getLogo().getFullImagePath(), 44);
        } else if (poi.getTopAmenity() != null) {
            poiIcon.updateDisplay(poi.getTopAmenity().getImagePrefix(), poi.getTopAmenity().getBackgroundColor(), 36, true);
        } else {
            poiIcon.updateDisplay(null, 44);
        }

        POICellActionView poiCellActionView = (POICellActionView) view.findViewById(R.id.poi_cell_action_view);
        poiCellActionView.updateDisplay(poi);

        TextView poiCellDealBlurb = (TextView) view.findViewById(R.id.poi_cell_deal_blurb);
        // && binds tighter than ||. The blurb shows for any sponsor, or for a promotion that has a
        // primary message.
        if (poi.isSponsor() || poi.getPromotion() != null && poi.getPromotion().getPrimaryMessage() != null) {
            poiCellDealBlurb.setVisibility(View.VISIBLE);
            // The sponsor message takes priority over a promotion when a POI has both.
            if (poi.isSponsor()) {
                poiCellDealBlurb.setBackgroundResource(baseApplication.getSponsorSnippetBackgroundResource());
                poiCellDealBlurb.setText(poi.getSponsorMessage());

                // Builds the tag task for a sponsor impression in the exits list with search,
                // keyed by POI id and establishment id.
                new iExitTagAsyncTask(null, baseApplication, Constants.kCrackerBarrelTag_ExitSponsorImpressionOnExitsViewWithSearch, poi.getId(), poi.getEstablishmentID());
            } else {
                poiCellDealBlurb.setBackgroundResource(baseApplication.getDealSnippetBackgroundResource());
                poiCellDealBlurb.setText(poi.getPromotion().getPrimaryMessage());
            }
        } else {
            poiCellDealBlurb.setVisibility(View.GONE);
        }


        return view;
    }
}
