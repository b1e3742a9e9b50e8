/*
 * Shows a list that mixes Category section headers, ExitPOI rows and a "report a missing business"
 * row. Each row type uses its own layout. getItemViewType classifies each item: Category instances
 * become headers, the sentinel id becomes the add-business row, and everything else is treated as
 * an ExitPOI. getView inflates and binds by that type. isEnabled turns off headers so only POI and
 * add-business rows can be clicked. Each POI row bound records an impression and, for sponsors,
 * builds a tagging task.
 */
package com.obdelin.iexitapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataobjects.Category;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.other.Shared;
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.POICellActionView;

public class POIsWithCategoryHeaderAdapter extends DataObjectsAdapter {

    /**
     * Three view types, numbered 0 to 2 below. The count must stay above the highest type.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = 3;
    private static final int ITEM_VIEW_TYPE_CATEGORY = 0;
    private static final int ITEM_VIEW_TYPE_EXIT_POI = 1;
    private static final int ITEM_VIEW_TYPE_ADD_BUSINESS = 2;

    public POIsWithCategoryHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The Category check comes first, so a Category's id is never compared with the
        // add-business sentinel.
        if (getItemList().get(position) instanceof Category) {
            return ITEM_VIEW_TYPE_CATEGORY;
        } else if(getItem(position).getId() == Constants.kPOIIDForAddingBusiness) {
            return ITEM_VIEW_TYPE_ADD_BUSINESS;
        }

        return ITEM_VIEW_TYPE_EXIT_POI;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers cannot be selected or clicked, but still take up a position in the list.
        return getItemViewType(position) != ITEM_VIEW_TYPE_CATEGORY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        final int itemViewType = getItemViewType(position);

        BaseApplication baseApplication = (BaseApplication) ((Activity) getContext()).getApplication();

        // Recycled views always match the type, so inflation by type happens only when there is no
        // convertView.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (itemViewType == ITEM_VIEW_TYPE_CATEGORY) {
                view = inflater.inflate(R.layout.cell_category_section, parent, false);
            } else if(itemViewType == ITEM_VIEW_TYPE_ADD_BUSINESS) {
                view = inflater.inflate(R.layout.cell_search_result, parent, false);
            } else {
                view = inflater.inflate(R.layout.cell_exit_poi, parent, false);
            }
        }

        DataObject dataObject = getItem(position);

        if (itemViewType == ITEM_VIEW_TYPE_CATEGORY) {

            Category category = (Category) dataObject;

            // Color.parseColor throws IllegalArgumentException if the category color is not a
            // parseable color string.
            view.setBackgroundColor(Color.parseColor(category.getBackgroundColor()));

            ImageView categoryImage = (ImageView) view.findViewById(R.id.category_cell_image);
            Resources res = getContext().getResources();
            // The drawable name is built from the lowercased image prefix plus the white 28
            // suffix, then stripped of any image extension. getIdentifier returns 0 for an unknown
            // name, and getDrawable(0) then throws Resources.NotFoundException.
            String mDrawableName = category.getImagePrefix().toLowerCase() + "_white_28";
            mDrawableName = Shared.removeImageExtension(mDrawableName);
            Drawable drawable = res.getDrawable(res.getIdentifier(mDrawableName, "drawable", getContext().getPackageName()));

            // Converts 28 dp to pixels so the header icon is the same physical size at every
            // screen density.
            int sizeInPX = Shared.getPixelsForDP(28, getContext());
            // LinearLayout params assume the image's parent in cell_category_section is a
            // LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInPX, sizeInPX);
            categoryImage.setLayoutParams(params);

            categoryImage.setImageDrawable(drawable);

            TextView categoryName = (TextView) view.findViewById(R.id.category_cell_name);
            categoryName.setText(category.getName());
        } else if(itemViewType == ITEM_VIEW_TYPE_ADD_BUSINESS) {
            TextView cellSearchResultName = (TextView) view.findViewById(R.id.cell_search_result_name);
            // setTextSize(16) is in scaled pixels. It is set on every bind because the same layout
            // may be sized differently elsewhere.
            cellSearchResultName.setTextSize(16);
            cellSearchResultName.setText("Click to report a missing business");
        } else {
            final ExitPOI poi = (ExitPOI) dataObject;

            baseApplication.getImpressionController().addPOIImpression(poi.getId());

            TextView poiCellName = (TextView) view.findViewById(R.id.poi_cell_name);
            poiCellName.setText(poi.getName());

            TextView poiLocation = (TextView) view.findViewById(R.id.poi_cell_location);
            poiLocation.setTextColor(getContext().getResources().getColor(baseApplication.getPOICellSecondaryTextColor()));
            // Unlike POIsAdapter, no null check is made here. Every POI in this list must have an
            // exit mapping.
            String displayString = poi.getPOIExitMapping().getTurnDirectionLong() + " (" + poi.getPOIExitMapping().getCardinalDirectionShort() + ") " + poi.getPOIExitMapping().getDistanceInMiles() + " mi";
            poiLocation.setText(displayString);

            IconView poiIcon = (IconView) view.findViewById(R.id.poi_icon_view);
            if (poi.getLogo() != null && baseApplication.displayLogoImages()) {
                poiIcon.updateDisplay(poi.getLogo().getFullImagePath(), 44);
            } else if (poi.getTopAmenity() != null) {
                poiIcon.updateDisplay(poi.getTopAmenity().getImagePrefix(), poi.getTopAmenity().getBackgroundColor(), 36, true);
            } else {
                // Neither a logo nor an amenity: a null URL loads nothing and clears the icon.
                poiIcon.updateDisplay(null, 44);
            }

            POICellActionView poiCellActionView = (POICellActionView) view.findViewById(R.id.poi_cell_action_view);
            poiCellActionView.updateDisplay(poi);

            TextView poiAddress = (TextView) view.findViewById(R.id.poi_cell_address);
            // Both branches set visibility, so a recycled cell never keeps the address state of
            // the previous POI.
            if(baseApplication.displayAddressOnPOICell()) {
                poiAddress.setVisibility(View.VISIBLE);
                poiAddress.setTextColor(getContext().getResources().getColor(baseApplication.getPOICellSecondaryTextColor()));
                poiAddress.setText(poi.getFormattedAddress());
            } else {
                poiAddress.setVisibility(View.GONE);
            }

            TextView poiCellDealBlurb = (TextView) view.findViewById(R.id.poi_cell_deal_blurb);
            // && binds tighter than ||. The blurb shows for any sponsor, or for a promotion with a
            // primary message, and the sponsor message wins when both exist.
            if (poi.isSponsor() || poi.getPromotion() != null && poi.getPromotion().getPrimaryMessage() != null) {
                poiCellDealBlurb.setVisibility(View.VISIBLE);
                if (poi.isSponsor()) {
                    poiCellDealBlurb.setBackgroundResource(baseApplication.getSponsorSnippetBackgroundResource());
                    poiCellDealBlurb.setText(poi.getSponsorMessage());

                    // Uses the single-exit-view sponsor tag, not the search tag that POIsAdapter
                    // uses, so the two lists are counted apart.
                    new iExitTagAsyncTask(null, baseApplication, Constants.kCrackerBarrelTag_ExitSponsorImpressionOnSingleExitView, poi.getId(), poi.getEstablishmentID());
                } else {
                    poiCellDealBlurb.setBackgroundResource(baseApplication.getDealSnippetBackgroundResource());
                    poiCellDealBlurb.setText(poi.getPromotion().getPrimaryMessage());
                }
            } else {
                poiCellDealBlurb.setVisibility(View.GONE);
            }
        }

        return view;
    }

}
