/*
 * Backs an exit list whose rows come in several kinds: plain exit tiles, exit section headers,
 * junction cells, exit POIs, adjacent-highway rows, state borders, adopt-a-highway sponsor cells
 * and a show-more row. getItemViewType classifies each item from its class, its id and exit type,
 * whether a search result is set, and an application setting. getView then inflates the matching
 * layout and binds it. The list reuses row views by type, so both methods must agree on the type
 * for a position. Binding records impressions through the application's impression controller, and
 * the two sponsor click handlers open the POI screen. The context is cast to Activity throughout,
 * so it must be an Activity whose application is a BaseApplication.
 */
package com.obdelin.iexitapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataactivities.POIActivity;
import com.obdelin.iexitapp.dataobjects.AdoptHighwaySponsor;
import com.obdelin.iexitapp.dataobjects.Category;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.FuelPrice;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.HighwayInState;
import com.obdelin.iexitapp.dataobjects.Junction;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.other.Shared;
import com.obdelin.iexitapp.sharedobjects.URLParameters;
import com.obdelin.iexitapp.views.DistanceLabel;
import com.obdelin.iexitapp.views.ExitCellContainer;
import com.obdelin.iexitapp.views.ExitCellSponsorView;
import com.obdelin.iexitapp.views.ExitSign;
import com.obdelin.iexitapp.views.FlowLayout;
import com.obdelin.iexitapp.views.HighwaySign;
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.JunctionButton;
import com.obdelin.iexitapp.views.LowestGasPriceSubview;
import com.obdelin.iexitapp.views.POICellActionView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HighwayExitsAdapter extends DataObjectsAdapter
{
    /**
     * Type ids run from 0 to 8, so each stays below ITEM_VIEW_TYPE_COUNT, as the list requires of
     * every value getItemViewType returns.
     */
    private static final int ITEM_VIEW_TYPE_EXIT = 0;
    private static final int ITEM_VIEW_TYPE_ADJACENT_STATE = 1;
    private static final int ITEM_VIEW_TYPE_JUNCTION = 2;
    private static final int ITEM_VIEW_TYPE_POI = 3;
    private static final int ITEM_VIEW_TYPE_EXIT_SECTION = 4;
    private static final int ITEM_VIEW_TYPE_SHOW_MORE_EXITS = 5;
    private static final int ITEM_VIEW_TYPE_STATE_BORDER2 = 6;
    /**
     * Returned only for positions past the end of the item list; getView then hands back the given
     * view without binding it.
     */
    private static final int ITEM_NOT_AN_ITEM = 7;
    private static final int ITEM_VIEW_TYPE_AHMC_SPONSOR = 8;
    private static final int ITEM_VIEW_TYPE_COUNT = 9;

    /**
     * When non-null, every ordinary exit is drawn as an exit section instead of a junction cell or
     * a plain tile.
     */
    private DataObject search_result;

    /**
     * Changes the result of getItemViewType, so it should be set before rows are drawn; otherwise
     * recycled rows may be bound under a different type than the one they were inflated for.
     */
    public void setSearchResult(DataObject search_result)
    {
        this.search_result = search_result;
    }

    /**
     * Passed unchanged to every ExitCellContainer this adapter binds.
     */
    private boolean canPassExits;

    /**
     * Stores the flag only; rows already drawn keep their old value until they are bound again.
     */
    public void setForUpcomingExitsView(boolean canPassExits)
    {
        this.canPassExits = canPassExits;
    }

    public HighwayExitsAdapter(Context context)
    {
        super(context);
    }

    /**
     * The checks run in order and the first match wins. For a HighwayExit: id -2 gives the
     * show-more row; exit type 37 with a sponsor gives the sponsor cell, while type 37 without one
     * falls through; type 5 gives a state border. Otherwise, with no search result, an exit with
     * junctions gives a junction cell, and one without gives a section or a plain tile depending
     * on the application setting. With a search result it is always a section. An ExitPOI gives a
     * POI cell, and any other object becomes an adjacent-state row, which getView casts to
     * HighwayInState.
     */
    public int getItemViewType(int position)
    {
        if (getItemList().size() > position)
        {
            if (getItemList().get(position) instanceof HighwayExit)
            {
                HighwayExit exit = (HighwayExit) getItemList().get(position);

                if (exit.getId() == -2)
                {
                    return ITEM_VIEW_TYPE_SHOW_MORE_EXITS;
                }
                else
                {
                    if (exit.getExitTypeID() == 37 && exit.getAdoptHighwaySponsor() != null)
                    {
                        return ITEM_VIEW_TYPE_AHMC_SPONSOR;
                    }
                    else if (exit.getExitTypeID() == 5)
                    {
                        return ITEM_VIEW_TYPE_STATE_BORDER2;
                    }
                    else
                    {
                        BaseApplication application = (BaseApplication) ((Activity) getContext()).getApplication();
                        if (search_result == null) //default state showing
                        {
                            //exits reachable via junctions are shown as a single junction cell
                            if (exit.getJunctions() != null && exit.getJunctions().size() > 0)
                            {
                                return ITEM_VIEW_TYPE_JUNCTION;
                            }
                            else
                            {
                                if (application.defaultStateShowsBusinessesWithExits())
                                {
                                    return ITEM_VIEW_TYPE_EXIT_SECTION;
                                }
                                else //no junctions, no businesses at exits, so we're showing a single exit tile
                                {
                                    return ITEM_VIEW_TYPE_EXIT;
                                }
                            }
                        }
                        //search result present
                        else
                        {
                            return ITEM_VIEW_TYPE_EXIT_SECTION;
                        }
                    }
                }
            }
            else if (getItemList().get(position) instanceof ExitPOI)
            {
                return ITEM_VIEW_TYPE_POI;
            }
            else
            {
                return ITEM_VIEW_TYPE_ADJACENT_STATE;
            }
        }
        else
        {
            return ITEM_NOT_AN_ITEM;
        }
    }

    /**
     * Only exits that report themselves as state borders are unselectable; a null item or any
     * other object stays enabled.
     */
    @Override
    public boolean isEnabled(int position)
    {
        DataObject object = getItem(position);
        if (object != null)
        {
            if (object instanceof HighwayExit)
            {
                if (((HighwayExit) object).isStateBorder())
                {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * A reused view is bound as-is, which works only because the list passes back a view inflated
     * for the same type. Values set for an earlier item stay unless a branch overwrites them,
     * which is why most visibilities and texts below are set on both sides of their condition.
     */
    public View getView(final int position, View view, ViewGroup parent)
    {
        final int type = getItemViewType(position);
        if (type == ITEM_NOT_AN_ITEM)
        {
            return view;
        }

        if (view == null)
        {
            // Every type that reaches this point matches one branch below, so the -1 is always
            // replaced before inflating. Adjacent-state rows and state borders share one layout.
            int layout = -1;
            if (type == ITEM_VIEW_TYPE_EXIT)
            {
                layout = R.layout.cell_highway_exit;
            }
            else if (type == ITEM_VIEW_TYPE_JUNCTION)
            {
                layout = R.layout.cell_junction;
            }
            else if (type == ITEM_VIEW_TYPE_ADJACENT_STATE || type == ITEM_VIEW_TYPE_STATE_BORDER2)
            {
                layout = R.layout.cell_adjacent_highway_in_state;
            }
            else if (type == ITEM_VIEW_TYPE_POI)
            {
                layout = R.layout.cell_exit_poi;
            }
            else if (type == ITEM_VIEW_TYPE_EXIT_SECTION)
            {
                layout = R.layout.section_highway_exit;
            }
            else if (type == ITEM_VIEW_TYPE_SHOW_MORE_EXITS)
            {
                layout = R.layout.cell_show_more_exits;
            }
            else if (type == ITEM_VIEW_TYPE_AHMC_SPONSOR)
            {
                layout = R.layout.cell_adopt_sponsor;
            }

            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        final DataObject object = getItem(position);
        if (object != null)
        {
            // Fetched once for the settings checks below; some branches cast the context again
            // inline to the same application.
            final BaseApplication application = ((BaseApplication) ((Activity) getContext()).getApplication());

            if (type == ITEM_VIEW_TYPE_ADJACENT_STATE)
            {
                HighwayInState highwayInState = (HighwayInState) object;
                TextView name = (TextView) view.findViewById(R.id.adjacent_highway_in_state_name);
                // Reads as "To", the highway display name, "in", then the state's long name; this
                // requires the item to be a HighwayInState with a highway and a state.
                name.setText("To " + highwayInState.getHighway().getDisplayName() + " in " + highwayInState.getState().getLongName());
            }
            else if (type == ITEM_VIEW_TYPE_STATE_BORDER2)
            {
                HighwayExit exit = (HighwayExit) object;
                TextView name = (TextView) view.findViewById(R.id.adjacent_highway_in_state_name);
                if (name != null)
                {
                    // Shows the exit's state followed by " Border". The row view itself is also
                    // disabled, in addition to isEnabled.
                    name.setText(exit.getState() + " Border");
                }
                view.setEnabled(false);
            }
            else if (type == ITEM_VIEW_TYPE_JUNCTION)
            {
                final HighwayExit exit = (HighwayExit) object;

                // This branch is reached only when getItemViewType found at least one junction, so
                // getJunctions below is non-null.
                ExitCellContainer container = (ExitCellContainer) view.findViewById(R.id.junction_button_container);
                if (container != null && getItemList() != null)
                {
                    // The list's first item is passed along with this exit. Removing all children
                    // afterwards clears junction buttons left in a recycled cell, before one
                    // JunctionButton per junction is added in list order.
                    container.setHighwayExit(exit,false,canPassExits,getItemList().get(0));

                    container.removeAllViews();

                    ArrayList<Junction> junctions = exit.getJunctions();
                    for (int x = 0; x < junctions.size(); x++)
                    {
                        Junction junction = junctions.get(x);
                        JunctionButton button = new JunctionButton(getContext());
                        button.updateDisplay(position, junction.getToExitID(), junction.getHighwayInState(), false);
                        container.addView(button);
                    }
                }
            }
            else if (type == ITEM_VIEW_TYPE_POI)
            {
                final ExitPOI poi = (ExitPOI) object;

                // An impression is added every time the cell is bound, including re-binds while
                // scrolling.
                application.getImpressionController().addPOIImpression(poi.getId());

                TextView name = (TextView) view.findViewById(R.id.poi_cell_name);
                name.setText(poi.getName());

                // The location line joins the turn direction, the cardinal direction in
                // parentheses and the miles; for example, "Right", "N" and 0.3 give "Right (N) 0.3
                // mi". Without a mapping the text is cleared, so a recycled cell does not show the
                // previous POI's location.
                if (poi.getPOIExitMapping() != null)
                {
                    TextView location = (TextView) view.findViewById(R.id.poi_cell_location);
                    location.setTextColor(getContext().getResources().getColor(((BaseApplication)((Activity)getContext()).getApplication()).getPOICellSecondaryTextColor()));
                    location.setText(poi.getPOIExitMapping().getTurnDirectionLong() + " (" + poi.getPOIExitMapping().getCardinalDirectionShort() + ") " + poi.getPOIExitMapping().getDistanceInMiles() + " mi");
                }
                else
                {
                    ((TextView) view.findViewById(R.id.poi_cell_location)).setText("");
                }

                ((POICellActionView) view.findViewById(R.id.poi_cell_action_view)).updateDisplay(poi);
                IconView iconView = (IconView) view.findViewById(R.id.poi_icon_view);

                // A logo is drawn at 44 when present and logos are enabled. Otherwise the top
                // amenity icon is drawn at 36. With neither, the icon is cleared.
                if (poi.getLogo() != null && application.displayLogoImages())
                {
                    iconView.updateDisplay(poi.getLogo().getFullImagePath(), 44);
                }
                else
                {
                    if (poi.getTopAmenity() != null)
                    {
                        iconView.updateDisplay(poi.getTopAmenity().getImagePrefix(), poi.getTopAmenity().getBackgroundColor(), 36, true);
                    }
                    else
                    {
                        // A null URL loads nothing and clears the icon.
                        iconView.updateDisplay(null, 44);
                    }
                }

                TextView address = (TextView) view.findViewById(R.id.poi_cell_address);
                // The address is hidden with GONE, so it takes no space when the setting is off.
                if (application.displayAddressOnPOICell())
                {
                    address.setVisibility(View.VISIBLE);

                    address.setTextColor(getContext().getResources().getColor(((BaseApplication)((Activity)getContext()).getApplication()).getPOICellSecondaryTextColor()));

                    address.setText(poi.getFormattedAddress());
                }
                else
                {
                    address.setVisibility(View.GONE);
                }

                TextView promotion = (TextView) view.findViewById(R.id.poi_cell_deal_blurb);
                // The blurb is hidden only for a non-sponsor POI with no primary promotion
                // message. A sponsor's message takes precedence over any deal, and each case sets
                // its own background.
                if (!poi.isSponsor() && (poi.getPromotion() == null || poi.getPromotion().getPrimaryMessage() == null))
                {
                    promotion.setVisibility(View.GONE);
                }
                else
                {
                    promotion.setVisibility(View.VISIBLE);
                    if (poi.isSponsor())
                    {
                        promotion.setBackgroundResource(application.getSponsorSnippetBackgroundResource());
                        promotion.setText(poi.getSponsorMessage());

                        //record the sponsor impression
                        BaseApplication appForTag = ((BaseApplication) ((Activity) getContext()).getApplication());
                        // A sponsor-impression tag is created with the POI id and establishment id
                        // each time a sponsor cell is bound.
                        new iExitTagAsyncTask(null, appForTag, Constants.kCrackerBarrelTag_ExitSponsorImpressionOnExitsViewWithSearch, poi.getId(), poi.getEstablishmentID());
                    }
                    else
                    {
                        promotion.setBackgroundResource(application.getDealSnippetBackgroundResource());
                        // Only a non-sponsor reaches this line, and the condition above then
                        // guarantees that the promotion and its primary message are non-null.
                        promotion.setText(poi.getPromotion().getPrimaryMessage());
                    }
                }
            }
            else if (type == ITEM_VIEW_TYPE_EXIT_SECTION)
            {
                final HighwayExit exit = (HighwayExit) object;

                //count of exit impressions
                ((BaseApplication) ((Activity) getContext()).getApplication()).getImpressionController().addExitImpression(exit.getId());

                TextView highwayName = (TextView) view.findViewById(R.id.section_exit_header_sign_name);
                TextView cityState = (TextView) view.findViewById(R.id.section_exit_city_state);
                DistanceLabel distanceLabel = ((DistanceLabel) view.findViewById(R.id.distance_label));

                ExitCellContainer container = (ExitCellContainer) view.findViewById(R.id.section_exit_header_container);
                if (container != null)
                {
                    if (getItemList() != null)
                    {
                        // Same container call as for junction and plain cells, but with true as
                        // the second argument.
                        container.setHighwayExit(exit,true,canPassExits,getItemList().get(0));
                    }
                }

                highwayName.setText(exit.getFormattedExitSignName());

                // Shows "City, State" only when both are non-null; otherwise the text is cleared
                // so a recycled header shows no stale place.
                if (exit.getCity() != null && exit.getState() != null)
                {
                    cityState.setText(exit.getCity() + ", " + exit.getState());
                }
                else
                {
                    cityState.setText("");
                }

                distanceLabel.updateLocationForDataObject(exit.getExitLatitude(), exit.getExitLongitude());

                HighwaySign sign = (HighwaySign) view.findViewById(R.id.section_highway_sign);
                // Draws the sign at size 28; the exit must have a non-null highway-in-state.
                sign.updateDisplay(exit.getHighwayInState().getHighway(), 28);
            }
            else if (type == ITEM_VIEW_TYPE_SHOW_MORE_EXITS)
            {
                // Binding this row sends a local broadcast with this action to any registered
                // receiver. It is sent again every time the row is drawn, and the row shows no
                // item data of its own.
                Intent intent = new Intent("notification-show-next-25-exits-shown");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
            else if (type == ITEM_VIEW_TYPE_AHMC_SPONSOR)
            {
                final HighwayExit sponsorHighwayExit = (HighwayExit) object;
                ((BaseApplication) ((Activity) getContext()).getApplication()).getImpressionController().addExitImpression(sponsorHighwayExit.getId());
                // Type 37 is chosen only when the sponsor is non-null, so ahwms is non-null here.
                final AdoptHighwaySponsor ahwms = sponsorHighwayExit.getAdoptHighwaySponsor();

                TextView ahmc_business_line = (TextView) view.findViewById(R.id.ahmc_business_line);
                ahmc_business_line.setText(ahwms.getBusinessLine());

                TextView ahmc_directions_line = (TextView) view.findViewById(R.id.ahmc_directions_line);
                ahmc_directions_line.setText(ahwms.getDirectionsLine());

                ImageView logo = (ImageView) view.findViewById(R.id.ahmc_logo);
                // Both images load asynchronously at low priority straight into the recycled
                // ImageViews.
                Picasso.with(view.getContext())
                        .load(ahwms.getPoiLogoUrl())
                        .priority(Picasso.Priority.LOW)
                        .into(logo);

                ImageView sign = (ImageView) view.findViewById(R.id.ahmc_sign);
                Picasso.with(view.getContext())
                        .load(ahwms.getSignImageUrl())
                        .priority(Picasso.Priority.LOW)
                        .into(sign);

                LinearLayout sponsorCell = (LinearLayout) view.findViewById(R.id.ahmc_sponsor_cell_container);
                // A new listener replaces the old one on each bind, so a recycled cell opens the
                // sponsor of its current item.
                sponsorCell.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        ahmcSponsorClicked(ahwms);
                    }
                });
            }
            else //TYPE_EXIT
            {
                // Reached for ITEM_VIEW_TYPE_EXIT, the only type left after the branches above.
                final HighwayExit exit = (HighwayExit) object;

                //count of exit impressions
                ((BaseApplication) ((Activity) getContext()).getApplication()).getImpressionController().addExitImpression(exit.getId());

                ExitCellContainer cellContainer = (ExitCellContainer) view.findViewById(R.id.cell_exit_container);
                if (cellContainer != null)
                {
                    if (getItemList() != null)
                    {
                        cellContainer.setHighwayExit(exit,false,canPassExits,getItemList().get(0));
                    }
                }
                ExitSign exitSign = (ExitSign) view.findViewById(R.id.exit_sign);
                exitSign.updateDisplay(exit);

                TextView description = (TextView) view.findViewById(R.id.exit_description);
                description.setText(exit.getExitDescription());

                DistanceLabel distanceLabel = ((DistanceLabel) view.findViewById(R.id.distance_label));
                distanceLabel.updateLocationForDataObject(exit.getExitLatitude(), exit.getExitLongitude());
                // Set when category icons are shown, when a fuel price is found, or when a
                // category list exists without a price. It decides whether the no-POIs label can
                // appear.
                boolean anythingAtExit = false;

                TextView noPoisLabel = (TextView) view.findViewById(R.id.no_pois_here);

                FlowLayout categoriesContainer = (FlowLayout) view.findViewById(R.id.exit_categories_container);

                // When the setting is off, or there are no categories, the container is hidden, so
                // no icons from a recycled cell remain visible.
                if (application.showCategoryIconsOnExitCell())
                {
                    ArrayList<Category> categories = exit.getCategories();
                    if (categories != null && categories.size() > 0)
                    {
                        anythingAtExit = true;
                        categoriesContainer.setVisibility(View.VISIBLE);

                        //get rid of all icons
                        categoriesContainer.removeAllViews();

                        // Adds one icon per category, drawn at size 28, with a 5 dp right and
                        // bottom margin converted to pixels for the device.
                        for (int pointer = 0; pointer < categories.size(); pointer++)
                        {
                            IconView categoryIcon = new IconView(getContext());
                            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                            int pixelMARGIN = Shared.getPixelsForDP(5.0,getContext());
                            layoutParams.setMargins(0, 0, pixelMARGIN, pixelMARGIN);

                            categoryIcon.setLayoutParams(layoutParams);
                            Category category = categories.get(pointer);
                            categoryIcon.updateDisplay(category.getImagePrefix(), category.getBackgroundColor(), 28, true);

                            categoriesContainer.addView(categoryIcon);
                        }
                    }
                    else
                    {
                        categoriesContainer.setVisibility(View.GONE);
                    }
                }
                else
                {
                    categoriesContainer.setVisibility(View.GONE);
                }

                ExitCellSponsorView sponsorSnippet = (ExitCellSponsorView) view.findViewById(R.id.exit_cell_sponsor_segment);
                // Only the first sponsor is shown, so getSponsors must hold at least one entry
                // whenever hasSponsor is true.
                if (application.showExitSponsor() && exit.hasSponsor())
                {
                    final ExitPOI sponsor = exit.getSponsors().get(0);
                    sponsorSnippet.updateDisplay(sponsor);
                    sponsorSnippet.setVisibility(View.VISIBLE);
                    sponsorSnippet.setOnClickListener(new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            sponsorClicked(sponsor);
                        }
                    });
                }
                else
                {
                    sponsorSnippet.setVisibility(View.GONE);
                }

                LowestGasPriceSubview lowestGasPriceSubview = (LowestGasPriceSubview) view.findViewById(R.id.low_gas_segment);

                TextView noGasPricesLabel = (TextView) view.findViewById(R.id.gas_stations_here_but_no_price);
                // Hidden first, so a recycled cell does not keep it; only the no-price case below
                // shows it again.
                noGasPricesLabel.setVisibility(View.GONE);

                if(application.showLowestFuelPricesInExitCell())
                {
                    // The lowest price is looked up with the context.
                    FuelPrice fuelPrice = exit.getRelevantLowFuelPrice(getContext());
                    if (fuelPrice != null)
                    {
                        anythingAtExit = true;
                        lowestGasPriceSubview.setVisibility(View.VISIBLE);
                        lowestGasPriceSubview.updateDisplay(fuelPrice);
                    }
                    else
                    {
                        lowestGasPriceSubview.setVisibility(View.GONE);

                        // A non-null category list, even an empty one, shows the no-price label
                        // and counts as something at the exit.
                        if (exit.getCategories() != null)
                        {
                            noGasPricesLabel.setVisibility(View.VISIBLE);
                            anythingAtExit = true;
                        }
                    }
                }
                else
                {
                    lowestGasPriceSubview.setVisibility(View.GONE);
                }

                // The label appears only when nothing above set the flag and the setting allows
                // it.
                if (!anythingAtExit && application.showNoPOIsDetectedTextIfNothingAtExit())
                {
                    noPoisLabel.setVisibility(View.VISIBLE);
                }
                else
                {
                    noPoisLabel.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    /**
     * Creates a sponsor-click tag task with the POI id and establishment id. It then starts
     * POIActivity with an intent carrying the URL parameter pair built for poi_id and the POI
     * itself under "poi".
     */
    public void sponsorClicked(ExitPOI poi)
    {
        BaseApplication appForTag = ((BaseApplication) ((Activity) getContext()).getApplication());
        new iExitTagAsyncTask(null, appForTag, Constants.kCrackerBarrelTag_ExitSponsorClickOnPOI_ExitsViewNoSearch, poi.getId(), poi.getEstablishmentID());
        Intent poiIntent = new Intent(getContext(), POIActivity.class);
        URLParameters params = new URLParameters(appForTag);
        params.add("poi_id", poi.getId());
        poiIntent.putExtra(params.getKey(), params.getValue());
        poiIntent.putExtra("poi", poi);
        getContext().startActivity(poiIntent);
    }

    /**
     * Builds a POI holding only the sponsor's exit POI id and, as its name, the business line.
     * Passes 0 as the establishment id to the click tag, then opens POIActivity the same way
     * sponsorClicked does.
     */
    public void ahmcSponsorClicked(final AdoptHighwaySponsor ahwmSponsor)
    {
        BaseApplication appForTag = ((BaseApplication) ((Activity) getContext()).getApplication());
        ExitPOI poi = new ExitPOI();
        poi.setId(ahwmSponsor.getExitPoiId());
        poi.setName(ahwmSponsor.getBusinessLine());
        new iExitTagAsyncTask(null, appForTag, Constants.kAdoptHighway_CellClicked, poi.getId(), 0);//no establishment id

        Intent poiIntent = new Intent(getContext(), POIActivity.class);
        URLParameters params = new URLParameters(appForTag);
        params.add("poi_id", poi.getId());
        poiIntent.putExtra(params.getKey(), params.getValue());
        poiIntent.putExtra("poi", poi);
        getContext().startActivity(poiIntent);
    }

    /**
     * Must exceed every value getItemViewType returns, which run from 0 to 8.
     */
    @Override
    public int getViewTypeCount()
    {
        return ITEM_VIEW_TYPE_COUNT;
    }
}
