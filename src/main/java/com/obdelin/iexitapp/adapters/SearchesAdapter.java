/*
 * Shows search results as SearchHeader rows and SearchItem rows, each with its own layout.
 * Sponsored items that have a full-length banner URL load it with Picasso. The callback then shows
 * either the banner or the normal name-and-icon container. Every bind of a banner item also builds
 * a sponsored-search tagging task. Positions outside the list, or items of any other class, get
 * the third view type, and getView returns null for them.
 */
package com.obdelin.iexitapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataobjects.SearchHeader;
import com.obdelin.iexitapp.dataobjects.SearchItem;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.views.IconView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SearchesAdapter extends DataObjectsAdapter {

    private static final int ITEM_VIEW_TYPE_COUNT = 3;
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_RESULT = 1;
    /**
     * Covers both out-of-range positions and items that are neither headers nor results.
     */
    private static final int ITEM_NOT_AN_ITEM = 2;


    public SearchesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Checking size first stops get(position) from throwing IndexOutOfBoundsException when the
        // position is past the end.
        if (getItemList().size() > position) {
            if (getItemList().get(position) instanceof SearchHeader) {
                return ITEM_VIEW_TYPE_HEADER;
            } else if (getItemList().get(position) instanceof SearchItem) {
                return ITEM_VIEW_TYPE_RESULT;
            } else {
                return ITEM_NOT_AN_ITEM;
            }
        } else {
            return ITEM_NOT_AN_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        int itemViewType = getItemViewType(position);

        if (itemViewType == ITEM_VIEW_TYPE_HEADER) {

            SearchHeader searchHeader = (SearchHeader) getItem(position);
            view = convertView;

            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.cell_header_search, parent, false);
            }

            TextView nameTextView = (TextView) view.findViewById(R.id.search_header_name);
            nameTextView.setText(searchHeader.getName());

        } else if (itemViewType == ITEM_VIEW_TYPE_RESULT) {

            SearchItem searchItem = (SearchItem) getItem(position);
            view = convertView;

            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.cell_search, parent, false);
            }

            final TextView nameTextView = (TextView) view.findViewById(R.id.cell_search_name);
            final LinearLayout searchCellNormalContainer = (LinearLayout) view.findViewById(R.id.search_cell_normal_container);
            final IconView iconView = (IconView) view.findViewById(R.id.cell_search_icon_view);

            final ImageView bannerImageView = (ImageView) view.findViewById(R.id.full_banner_image);

            Context context = getContext();
            // Both null and empty URLs take the normal branch.
            if (searchItem.getFullLengthBannerURL() != null && !searchItem.getFullLengthBannerURL().equals("")) {

                String bannerURL = searchItem.getFullLengthBannerURL();
                // Picasso loads asynchronously. Until a callback runs, a recycled cell keeps
                // whatever banner and container visibility it had before.
                Picasso.with(context).load(bannerURL).into(bannerImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        bannerImageView.setVisibility(View.VISIBLE);
                        // On success the banner replaces the whole normal container. That is why
                        // the name and icon are only bound in the non-banner branch.
                        searchCellNormalContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // If the banner fails to load, the cell falls back to the normal
                        // container.
                        bannerImageView.setVisibility(View.GONE);
                        searchCellNormalContainer.setVisibility(View.VISIBLE);
                    }
                });

                BaseApplication baseApplication = (BaseApplication) ((Activity) getContext()).getApplication();
                // Tags a sponsored search impression by the item's id, with -1 passed in the last
                // argument. It runs each time the cell is bound, not once per item.
                new iExitTagAsyncTask(null, baseApplication, Constants.kCrackerBarrelTag_SponsoredSearchImpression, searchItem.getId(), -1);
            } else {
                bannerImageView.setVisibility(View.GONE);
                searchCellNormalContainer.setVisibility(View.VISIBLE);
                nameTextView.setText(searchItem.getName());
                // An image URL takes priority over an icon prefix. Images are drawn at size 30,
                // icons at 28 on their background color.
                if (searchItem.hasImage()) {
                    iconView.updateDisplay(searchItem.getFullImagePath(), 30);
                } else if (searchItem.hasIcon()) {
                    iconView.updateDisplay(searchItem.getImagePrefix(), searchItem.getBackgroundColor(), 28, true);
                }
            }
        } else {
            return null;
        }

        return view;
    }

}
