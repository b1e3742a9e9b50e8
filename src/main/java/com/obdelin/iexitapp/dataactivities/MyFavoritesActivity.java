/*
 * Shows the user's favorite exits, businesses and chains in three sections built by hand rather
 * than through the list adapter. processNonListJSON fills three lists from the "exits",
 * "businesses" and "chains" fields of the response. setUpNonListViewAfterLoad then inflates one
 * tappable cell per item, or shows an empty-state text when a list is null or empty. A tapped cell
 * opens a dialog to view the item or remove it as a favorite, and removal runs an async favorite
 * task with this activity as its parent. taskFinished rebuilds the fetcher and reloads on success
 * or shows a toast on failure, and onResume reloads when the user comes back after a finished
 * load.
 */
package com.obdelin.iexitapp.dataactivities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.EstablishmentFavoriteAsyncTask;
import com.obdelin.iexitapp.asynctasks.ExitFavoriteAsyncTask;
import com.obdelin.iexitapp.asynctasks.POIFavoriteAsyncTask;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.Establishment;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.jsonfetchers.JSONFetcher;
import com.obdelin.iexitapp.jsonfetchers.MyFavoritesFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;
import com.obdelin.iexitapp.views.ExitCellContainer;
import com.obdelin.iexitapp.views.ExitSign;
import com.obdelin.iexitapp.views.FlowLayout;
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.LowestGasPriceSubview;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyFavoritesActivity extends DataObjectsActivity implements SessionAsyncTaskParent {

    /**
     * Each list stays null until the first response carrying its field; later responses clear and
     * refill the same list instead of replacing it.
     */
    ArrayList<HighwayExit> arrFavoriteExits;
    ArrayList<ExitPOI> arrFavoritePOIs;
    ArrayList<Establishment> arrFavoriteEstablishments;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout that getContentViewAsset returns.
        setContentView (R.layout.activity_my_favorites);
    }

    @Override
    protected JSONFetcher createJSONFetcher (DataObjectsActivity context, Intent intent) {
        BaseApplication application = (BaseApplication)context.getApplication();
        return new MyFavoritesFetcher(context, intent, application);
    }

    /**
     * Exits offer two actions, view or remove. The dialog has no cancel button, so dismissing it
     * does nothing.
     */
    private void exitClicked (final HighwayExit highwayExit) {
        // Confirm with the user that they want to view this exit or remove as a favorite
        new AlertDialog.Builder(this)
                .setTitle ("Select an action")
                .setMessage ("Would you like to view this exit or remove it as a favorite?")
                .setPositiveButton (R.string.view_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startExitActivity (highwayExit);
                    }
                })
                .setNegativeButton (R.string.remove_favorite, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeExitAsFavorite(highwayExit);
                    }})
                .setIcon (android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Chains have no detail screen here, so the only action is removal; the "no" button does
     * nothing.
     */
    private void establishmentClicked (final Establishment favoriteEstablishment) {
        // Confirm with the user that they want to remove this chain as a favorite
        new AlertDialog.Builder(this)
            .setTitle ("Remove as favorite?")
            .setMessage ("Would you like to remove this chain as a favorite?")
            .setPositiveButton (android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeEstablishmentAsFavorite(favoriteEstablishment);
                }
            })
            .setNegativeButton (android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {}})
            .setIcon (android.R.drawable.ic_dialog_alert)
            .show();
    }

    private void removeEstablishmentAsFavorite (Establishment establishment) {
        BaseApplication application = (BaseApplication)getApplication();
        // Passes the chain's current favorite flag to the task, and its id as the single string
        // argument. This activity is the task's parent, whose taskFinished reloads or shows a
        // toast.
        new EstablishmentFavoriteAsyncTask(this, application, establishment.isFavorite())
                .execute(new String[]{Integer.toString(establishment.getId())});
    }

    private void removeExitAsFavorite (HighwayExit exit) {
        BaseApplication application = (BaseApplication)getApplication();
        // Same pattern as the chain removal: current favorite flag to the constructor, and the
        // exit id as the single string argument.
        new ExitFavoriteAsyncTask(this, application, exit.isFavorite())
                .execute(new String[]{Integer.toString(exit.getId())});
    }

    private void startExitActivity (HighwayExit exit) {
        Intent intent = new Intent(this, ExitActivity.class);
        BaseApplication application = (BaseApplication)getApplication();
        // The exit_id request parameters go under the URLParameters key, and the exit object
        // itself is attached as "exit".
        URLParameters params = new URLParameters (application);
        params.add("exit_id", exit.getId());

        intent.putExtra (params.getKey(), params.getValue());
        intent.putExtra ("exit", exit);
        startActivity (intent);
    }

    private void startPOIActivity (ExitPOI poi) {
        Intent intent = new Intent(this, POIActivity.class);
        BaseApplication application = (BaseApplication)getApplication();
        URLParameters params = new URLParameters (application);
        // Same as startExitActivity, but with "poi_id" as the parameter and the POI attached as
        // "poi".
        params.add("poi_id", poi.getId());

        intent.putExtra (params.getKey(), params.getValue());
        intent.putExtra ("poi", poi);
        startActivity (intent);
    }

    private void removePOIAsFavorite (ExitPOI poi) {
        BaseApplication application = (BaseApplication)getApplication();
        // Same pattern as the other removals: current favorite flag to the constructor, and the
        // POI id as the single string argument.
        new POIFavoriteAsyncTask(this, application, poi.isFavorite())
                .execute(new String[]{Integer.toString(poi.getId())});
    }

    /**
     * POIs, like exits, offer view or remove, with no cancel button.
     */
    private void poiClicked (final ExitPOI favoritePOI) {
        // Confirm with the user that they want to view this business or remove it as a favorite
        new AlertDialog.Builder(this)
                .setTitle ("Select an action")
                .setMessage ("Would you like to view this business or remove it as a favorite?")
                .setPositiveButton (R.string.view_poi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startPOIActivity (favoritePOI);
                    }
                })
                .setNegativeButton (R.string.remove_favorite, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removePOIAsFavorite(favoritePOI);
                    }})
                .setIcon (android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    protected void setUpNonListViewAfterLoad () {
        // Unhide the content
        LinearLayout favoritesContentContainer = (LinearLayout)findViewById(R.id.favorites_content_container);
        // The content container was hidden by showLoadingView while the request ran.
        favoritesContentContainer.setVisibility(View.VISIBLE);

        LayoutInflater layoutInflater;
        LinearLayout container;
        TextView emptyText;

        ////////////////////////////////////
        // Render my favorite exits
        ////////////////////////////////////
        container = (LinearLayout)findViewById(R.id.favorite_exits_container);
        // Old cells are cleared first, so a reload after a removal does not duplicate rows.
        container.removeAllViewsInLayout();
        emptyText = (TextView)findViewById(R.id.no_favorite_exits);
        BaseApplication application = (BaseApplication)getApplication();

        // A null list, when the response had no "exits" field, is treated the same as an empty
        // one.
        if (arrFavoriteExits != null && !arrFavoriteExits.isEmpty()) {
            // There are favorite exits to display
            emptyText.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);

            for (final HighwayExit highwayExit : arrFavoriteExits) {
                // Uses the shared exit cell layout. Parts of it that belong to exit lists are
                // reused or hidden below.
                View cell = LayoutInflater.from(this).inflate(R.layout.cell_highway_exit, container, false);
                ExitCellContainer cell_container = (ExitCellContainer) cell.findViewById(R.id.cell_exit_container);
                // The favorite-cell drawable replaces the cell's normal background; the same is
                // done for POI and chain cells.
                cell_container.setBackground((GradientDrawable)getResources().getDrawable(R.drawable.favorite_cell));
                cell_container.setHighwayExit(highwayExit, false, false, null);

                // The cell is made clickable explicitly, and its listener opens the view-or-remove
                // dialog for this exit.
                cell_container.setClickable(true);
                cell_container.setFocusable(true);
                cell_container.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick (View v){
                        exitClicked(highwayExit);
                    }
                });

                // Exit sign
                ExitSign exitSign = (ExitSign) cell.findViewById(R.id.exit_sign);
                exitSign.updateDisplay(highwayExit);

                // Exit description
                TextView exitDescription = (TextView) cell.findViewById(R.id.exit_description);
                exitDescription.setText(highwayExit.getExitDescription());

                // No poi text view, which we are repurposing for the city and state
                TextView noPOIsHere = (TextView) cell.findViewById(R.id.no_pois_here);
                FlowLayout categoriesContainer = (FlowLayout) cell.findViewById(R.id.exit_categories_container);
                noPOIsHere.setVisibility(View.VISIBLE);
                // City and state are joined with a comma, for example "Springfield, IL".
                noPOIsHere.setText(highwayExit.getCity() + ", " + highwayExit.getState());
                // The category icons, lowest gas price and "gas stations here but no price" views
                // from the shared cell are not used on this screen and are hidden.
                categoriesContainer.setVisibility(View.GONE);

                LowestGasPriceSubview lowestGasPrice = (LowestGasPriceSubview) cell.findViewById(R.id.low_gas_segment);
                lowestGasPrice.setVisibility(View.GONE);

                TextView gasStationsHereButNoPrice = (TextView) cell.findViewById(R.id.gas_stations_here_but_no_price);
                gasStationsHereButNoPrice.setVisibility(View.GONE);

                container.addView(cell);
            }
        }
        else {
            // There are no favorite exits
            emptyText.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }


        ////////////////////////////////////
        // Render my favorite POIs
        ////////////////////////////////////
        container = (LinearLayout)findViewById(R.id.favorite_pois_container);
        container.removeAllViewsInLayout();
        emptyText = (TextView)findViewById(R.id.no_favorite_pois);

        if (arrFavoritePOIs != null && !arrFavoritePOIs.isEmpty()) {
            // There are favorite POIs to display
            emptyText.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);

            for (final ExitPOI favoritePOI : arrFavoritePOIs) {
                // The inflater is fetched from this activity on each pass; its inflate call uses
                // the section container only for layout parameters and does not attach the cell.
                layoutInflater = LayoutInflater.from(this);

                View cell = layoutInflater.inflate(R.layout.cell_exit_poi, container, false);
                LinearLayout cell_container = (LinearLayout) cell.findViewById(R.id.poi_cell_container);
                cell_container.setBackground((GradientDrawable)getResources().getDrawable(R.drawable.favorite_cell));

                cell_container.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        poiClicked(favoritePOI);
                    }
                });

                TextView poiName = (TextView) cell.findViewById(R.id.poi_cell_name);
                poiName.setText(favoritePOI.getName());

                TextView poiLocation = (TextView) cell.findViewById(R.id.poi_cell_location);
                poiLocation.setText(favoritePOI.getFormattedAddress());

                IconView iconView = (IconView) cell.findViewById(R.id.poi_icon_view);
                // The icon shows the POI's top amenity image and background color at size 36, so
                // getTopAmenity must not return null.
                iconView.updateDisplay(
                        favoritePOI.getTopAmenity().getImagePrefix(),
                        favoritePOI.getTopAmenity().getBackgroundColor(),
                        36, true);

                TextView promo_blurb = (TextView) cell.findViewById(R.id.poi_cell_deal_blurb);
                // The deal blurb appears only for POIs with a promotion, using the application's
                // deal background and the promotion's primary message; otherwise it is hidden.
                if (favoritePOI.getPromotion() != null) {
                    promo_blurb.setVisibility(View.VISIBLE);
                    promo_blurb.setBackgroundResource(application.getDealSnippetBackgroundResource());
                    promo_blurb.setText (favoritePOI.getPromotion().getPrimaryMessage());
                } else {
                    promo_blurb.setVisibility(View.GONE);
                }

                container.addView(cell);
            }
        }
        else {
            // There are no favorite POIs
            emptyText.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }

        ////////////////////////////////////
        // Render my favorite chains
        ////////////////////////////////////
        container = (LinearLayout)findViewById(R.id.favorite_establishments_container);
        container.removeAllViewsInLayout();
        emptyText = (TextView)findViewById(R.id.no_favorite_chains);

        // Same empty-or-null rule as the exit and POI sections.
        if (arrFavoriteEstablishments != null && !arrFavoriteEstablishments.isEmpty()) {
            // There are favorite chains to display
            emptyText.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);

            for (final Establishment favoriteEstablishment : arrFavoriteEstablishments) {
                layoutInflater = LayoutInflater.from(this);

                View cell = layoutInflater.inflate(R.layout.cell_establishment, container, false);

                LinearLayout cell_container = (LinearLayout) cell.findViewById(R.id.establishment_cell_container);
                cell_container.setBackground((GradientDrawable)getResources().getDrawable(R.drawable.favorite_cell));

                cell_container.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        establishmentClicked(favoriteEstablishment);
                    }
                });

                IconView iconView = (IconView) cell.findViewById(R.id.establishment_icon_view);
                // Same amenity icon rule as POI cells: size 36, and the top amenity must be
                // present.
                iconView.updateDisplay(
                        favoriteEstablishment.getTopAmenity().getImagePrefix(),
                        favoriteEstablishment.getTopAmenity().getBackgroundColor(),
                        36, true);

                TextView establishmentName = (TextView) cell.findViewById(R.id.cell_establishment_name);
                establishmentName.setText (favoriteEstablishment.getName());

                container.addView(cell);
            }
        }
        else {
            // There are no favorite chains
            emptyText.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume () {
        // Set before super.onResume() so the flag is already set when the base call runs. The
        // lists are refetched each time the screen returns, picking up favorites changed on other
        // screens; not on the first resume, while the load begun in onCreate still fills them.
        shouldReloadOnResume = loadIsComplete();
        super.onResume();
    }

    @Override
    protected void processNonListJSON (String field, JsonReader reader) throws IOException {
        // Each array field replaces the contents of its list, and the elements are parsed as
        // objects one at a time until the array ends.
        if (field.equals ("exits")) {
            if (arrFavoriteExits != null) {
                arrFavoriteExits.clear();
            }
            else {
                arrFavoriteExits = new ArrayList<HighwayExit>();
            }

            // The field's value must be a JSON array; beginArray and endArray enclose the element
            // loop so the reader ends up just after the array.
            reader.beginArray();
            while (reader.hasNext()) {
                HighwayExit exit = new HighwayExit();
                exit.setValuesFromJsonReader (reader);
                arrFavoriteExits.add (exit);
            }
            reader.endArray();
        }
        else if (field.equals ("businesses")) {
            if (arrFavoritePOIs != null) {
                arrFavoritePOIs.clear();
            }
            else {
                arrFavoritePOIs = new ArrayList<ExitPOI>();
            }

            reader.beginArray();
            while (reader.hasNext()) {
                ExitPOI poi = new ExitPOI();
                poi.setValuesFromJsonReader (reader);
                arrFavoritePOIs.add (poi);
            }
            reader.endArray();
        }
        else if (field.equals ("chains")) {
            if (arrFavoriteEstablishments != null) {
                arrFavoriteEstablishments.clear();
            }
            else {
                arrFavoriteEstablishments = new ArrayList<Establishment>();
            }

            reader.beginArray();
            while (reader.hasNext()) {
                Establishment establishment = new Establishment();
                establishment.setValuesFromJsonReader (reader);
                arrFavoriteEstablishments.add (establishment);
            }
            reader.endArray();
        }
        else if (field.equals ("user")) {
            // The "user" field is read past and discarded so the reader can move on to the next
            // field.
            reader.skipValue();
        }
    }

    protected String getActivityTitle () {
        return "My Favorites";
    }

    @Override
    protected URLParameters createURLParametersForNextActivity (DataObject clicked_object) {
        return null;
    }

    @Override
    protected int getContentViewAsset () {
        return R.layout.activity_my_favorites;
    }

    /**
     * Returns null because cells here have their own click listeners instead of using the base
     * list navigation.
     */
    @Override
    protected Class getActivityClassForClick (int position) {
        return null;
    }

    @Override
    protected void showLoadingView () {
        super.showLoadingView();

        // Hide the content
        LinearLayout favoritesContentContainer = (LinearLayout)findViewById(R.id.favorites_content_container);
        // Hidden while loading and shown again in setUpNonListViewAfterLoad.
        favoritesContentContainer.setVisibility(View.GONE);
    }

    ///////////////////////////////////////////////
    /// Interface methods
    ///////////////////////////////////////////////
    public void taskFinished (boolean success, String failure_notice, JSONObject json_response, int task_id) {
        // Process the response of the favorite removal async task
        if (success) {
            // If successful, reload the current screen with a new fetcher, as one runs only once
            dataFetcher = createJSONFetcher (this, getIntent());
            // Reloads with this activity's original intent, so the favorites request is made again
            // and all three sections are rebuilt.
            loadDataForActivity (getIntent());
        }
        else {
            // The task's failure notice is shown as a long toast, and the lists stay as they were.
            Toast.makeText(this, failure_notice, Toast.LENGTH_LONG).show();
        }
    }
}
