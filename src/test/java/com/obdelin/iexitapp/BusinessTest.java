/*
 * Reaches a business's detail screen from each place the app links to it: an exit's row, the
 * sponsor cell and sponsor strip of upcoming exits, and a pin on the map around a location. It
 * then checks the details and what each action row does. Screens are built with Robolectric from
 * intents carrying the extras their callers pass: fromServer reads an object out of the test API
 * server's JSON with the app's own parser, and params builds the url-params map. Taps that start
 * other apps are checked through the started intent, and requests through ApiServer.stored. Map
 * behaviour is checked through the markers and listeners of the GoogleMap the fragment hands out,
 * read by field.
 */
package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import apiserver.ApiServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.obdelin.iexitapp.activities.CouponActivity;
import com.obdelin.iexitapp.activities.FullScreenMapActivity;
import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.activities.POIImagesActivity;
import com.obdelin.iexitapp.activities.UserReportSubmitViewActivity;
import com.obdelin.iexitapp.adapters.DataObjectsAdapter;
import com.obdelin.iexitapp.adapters.HighwayExitsAdapter;
import com.obdelin.iexitapp.adapters.POIsAdapter;
import com.obdelin.iexitapp.dataactivities.AroundMePOIsActivity;
import com.obdelin.iexitapp.dataactivities.ExitActivity;
import com.obdelin.iexitapp.dataactivities.POIActivity;
import com.obdelin.iexitapp.dataactivities.POIReportSubjectViewActivity;
import com.obdelin.iexitapp.dataactivities.UpcomingActivity;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.Location;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.POIActionCell;
import com.obdelin.iexitapp.views.POIActionsView.POIAction;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** One business (POIActivity) as a user reaches it, and what the user can do there. */
public class BusinessTest extends TestSupport {

    @Test
    public void businessOpensFromItsRowOnTheExitScreen() throws Exception {
        // poiFromExit opens exit 1107's details and taps the row of the business with this name.
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        assertEquals("Business Details", title(poi));
        assertEquals("Roadside Diner", text(poi, R.id.poi_details_poi_name));
        assertEquals("1250 Millbrook Ave, Millbrook, KS 66410", text(poi, R.id.poi_details_address));
        assertEquals("Exit 330", text(poi, R.id.poi_details_exit_header_sign_name));
        // The location line combines side, compass direction and distance from the exit.
        assertEquals("Right (SW) 0.3 mi", text(poi, R.id.poi_details_location));
        assertEquals("Restaurant, Coffee", text(poi, R.id.poi_details_amenities_content));
    }

    @Test
    public void gasStationShowsEachFuelPriceWithItsThousandsDigit() throws Exception {
        POIActivity poi = poiFromExit(1107, "Prairie Fuel");

        assertEquals(View.VISIBLE, poi.findViewById(R.id.gas_prices_section).getVisibility());
        ViewGroup prices = poi.findViewById(R.id.gas_price_cell_container_list);
        // One child view is built per fuel type, four for this station.
        assertEquals(4, prices.getChildCount());
        View first = prices.getChildAt(0);
        assertEquals("Regular", ((TextView) first.findViewById(R.id.fuel_type_name)).getText().toString());
        assertEquals("$2.89", ((TextView) first.findViewById(R.id.gas_price)).getText().toString());
        // The third decimal of the price is shown in its own view beside the two-decimal price, so
        // "$2.89" and "9" together make the full price.
        assertEquals("9", ((TextView) first.findViewById(R.id.gas_price_thousands_digit)).getText().toString());
        assertEquals("Mar 5", ((TextView) first.findViewById(R.id.updated_at)).getText().toString());
    }

    @Test
    public void businessOpensFromTheSponsorCellOfUpcomingExits() throws Exception {
        // upcoming builds the screen with the exit object and its url-params, as the screen before
        // it would.
        UpcomingActivity upcoming = upcoming(1105);
        ListView list = upcoming.findViewById(R.id.listview);

        // The Adopt-a-Highway cell hands on only the business's id and name; the rest comes from the server.
        row(list, 1190).findViewById(R.id.ahmc_sponsor_cell_container).performClick();
        POIActivity poi = next(upcoming, POIActivity.class);
        assertEquals("Roadside Diner", text(poi, R.id.poi_details_poi_name));
        assertEquals("1250 Millbrook Ave, Millbrook, KS 66410", text(poi, R.id.poi_details_address));
        // No exit was handed on with the business, so the exit header is hidden.
        assertEquals(View.GONE, poi.findViewById(R.id.poi_details_exit_header_container).getVisibility());
    }

    @Test
    public void businessOpensFromTheSponsorStripOfAnExitCell() throws Exception {
        UpcomingActivity upcoming = upcoming(1301);
        // The sponsor strip belongs to the row for exit 1302 in the list opened at exit 1301.
        View strip = row(upcoming.findViewById(R.id.listview), 1302).findViewById(R.id.exit_cell_sponsor_segment);

        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("Roadside Diner", ((TextView) strip.findViewById(R.id.sponsor_brand_name)).getText().toString());
        assertEquals("Pie baked fresh every morning", ((TextView) strip.findViewById(R.id.sponsor_message_info)).getText().toString());
        strip.performClick();
        Intent toPoi = shadowOf(upcoming).getNextStartedActivity();
        assertEquals(POIActivity.class.getName(), toPoi.getComponent().getClassName());
        // The business id travels as a string inside the url-params HashMap, not as an extra of
        // its own.
        assertEquals("507", ((HashMap<?, ?>) toPoi.getSerializableExtra("url-params")).get("poi_id"));
        // Idling lets the tag request reach the test server before the stored tags are read.
        idleUntilDone();
        assertEquals("103", ApiServer.stored("tags").get(0).getString("tageventid"));
    }

    @Test
    public void businessOpensFromAPinOnTheMapAroundALocation() throws Exception {
        Intent toAroundMe = new Intent(RuntimeEnvironment.getApplication(), AroundMePOIsActivity.class);
        toAroundMe.putExtra("url-params", params("latitude", "39.01", "longitude", "-95.13"));
        // The location is the second entry (index 1) in the "locations" list of that search
        // response.
        toAroundMe.putExtra("location", fromServer(new Location(), "search/location/Millbrook", "locations", 1));
        // The results arrive before the action bar makes its menu.
        ActivityController<AroundMePOIsActivity> controller = Robolectric.buildActivity(AroundMePOIsActivity.class, toAroundMe).create();
        // Idling between create and start makes the results arrive before the menu is built. The
        // map toggle must still be visible afterwards.
        idleUntilDone();
        AroundMePOIsActivity aroundMe = controller.start().resume().visible().get();
        idleUntilDone();
        assertTrue(shadowOf(aroundMe).getOptionsMenu().findItem(R.id.action_map_toggle).isVisible());
        shadowOf(aroundMe).clickMenuItem(R.id.action_map_toggle);
        idleUntilDone();

        // map resolves the fragment's GoogleMap through getMapAsync.
        GoogleMap map = map(aroundMe, R.id.around_me_map);
        Object pin = null;
        // The markers list and each marker's options are private, so field reads them by
        // reflection. The pin titled "Sunflower Inn" is kept; if more than one carries that title,
        // the last wins.
        for (Object marker : (List<?>) field(map, "markers")) {
            if ("Sunflower Inn".equals(field(field(marker, "options"), "title"))) {
                pin = marker;
            }
        }
        ((GoogleMap.OnInfoWindowClickListener) field(map, "onInfoWindowClickListener")).onInfoWindowClick((Marker) pin);
        POIActivity poi = next(aroundMe, POIActivity.class);
        assertEquals("Sunflower Inn", text(poi, R.id.poi_details_poi_name));
    }

    @Test
    public void callNeedsThePhonePermissionThenCalls() throws Exception {
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        // The first tap comes before the phone permission is granted. It starts the permission
        // request, starts no call and shows a toast.
        poi.findViewById(R.id.action_icon_image).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(poi).getNextStartedActivity().getAction());
        // Only the permission request was started, so the queue of started intents is now empty.
        assertNull(shadowOf(poi).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("has not been given permission to make phone calls"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(poi).getLastRequestedPermission().requestedPermissions[0]);

        // After the grant, the tap goes through the Call row. The number comes out as a tel: URI
        // exactly as it is formatted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        action(poi, "Call").performClick();
        Intent call = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:(785) 555-0142", call.getDataString());
    }

    @Test
    public void websiteOpensInTheBrowser() throws Exception {
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        action(poi, "Website").performClick();
        Intent browser = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.roadside-diner.example", browser.getDataString());
    }

    @Test
    public void directionsOpenTheMapsAppOnceALocationIsKnown() throws Exception {
        // The location permission is granted and a fix is fed to a home screen, so the business
        // screen has a location and shows the Directions row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The app starts on the home screen with the location permission, and a fix comes in.
        Robolectric.buildActivity(MainActivity.class).setup();
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.0);
        here.setLongitude(-95.2);
        // The simulated fix goes to the location manager the home screen registered with. The
        // business screen built afterwards finds it.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        action(poi, "Directions").performClick();
        Intent maps = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The maps query joins the business name and its address with a plus sign. Each part is
        // percent-encoded, with spaces as %20 and commas as %2C.
        assertEquals("geo:0,0?q=Roadside%20Diner+1250%20Millbrook%20Ave%2C%20Millbrook%2C%20KS%2066410", maps.getDataString());
    }

    @Test
    public void dealOpensTheCouponScreen() throws Exception {
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        // The deal is shown inline rather than as an action row, so the tap goes to its container.
        poi.findViewById(R.id.coupon_container_poi_details).performClick();
        CouponActivity coupon = next(poi, CouponActivity.class);
        assertEquals("Roadside Diner Deal", title(coupon));
        WebView webView = coupon.findViewById(R.id.activity_coupon_web_view);
        // The coupon screen loads the deal's image into its WebView.
        assertEquals("https://api.service.example/v1/images/roadside-diner-pie-coupon.png", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void dealWithALinkOpensTheLinkInTheBrowser() throws Exception {
        // Exit 3102's Harvest Moon Cafe has a deal with a link. Its tap goes to the browser
        // instead of the coupon screen.
        POIActivity poi = poiFromExit(3102, "Harvest Moon Cafe");

        poi.findViewById(R.id.coupon_container_poi_details).performClick();
        Intent browser = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/deals/harvest-moon-cafe", browser.getDataString());
        // The click also records a tag. The last stored tag is taken, because earlier screens may
        // have stored their own.
        idleUntilDone();
        List<JSONObject> tags = ApiServer.stored("tags");
        JSONObject promotionClicked = tags.get(tags.size() - 1);
        assertEquals("111", promotionClicked.getString("tageventid"));
        assertEquals("513", promotionClicked.getString("dataid"));
    }

    @Test
    public void photosOpenOneImagePerPhoto() throws Exception {
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        action(poi, "Images").performClick();
        POIImagesActivity images = next(poi, POIImagesActivity.class);
        assertEquals("Roadside Diner Images", title(images));
        // The images screen adds one child view per photo; this business has two.
        assertEquals(2, ((ViewGroup) images.findViewById(R.id.poi_images_linear_layout)).getChildCount());
    }

    @Test
    public void smallMapOpensTheFullScreenMapWithBusinessAndExit() throws Exception {
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        ((GoogleMap.OnMapClickListener) field(map(poi, R.id.map), "onMapClickListener")).onMapClick(null);
        // The map click is fired by calling the map's click listener directly with a null point.
        // The full screen map must then open with two markers, one for the business and one for
        // its exit.
        FullScreenMapActivity full = next(poi, FullScreenMapActivity.class);
        assertEquals("Roadside Diner Map View", title(full));
        assertEquals(2, ((List<?>) field(map(full, R.id.full_screen_map), "markers")).size());
    }

    @Test
    public void reportIsStoredByTheServerAndBothReportScreensClose() throws Exception {
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        action(poi, "Report a Problem").performClick();
        POIReportSubjectViewActivity types = next(poi, POIReportSubjectViewActivity.class);
        assertEquals("Report a Problem", title(types));
        assertEquals("Roadside Diner", text(types, R.id.business_name));
        ListView list = types.findViewById(R.id.listview);
        // Five report types are listed. The row at position 2 is tapped with id 2, and it is
        // "Wrong phone number".
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        // The type screen is paused as the submit screen covers it. It is resumed only after the
        // submit screen has finished.
        controllers.get(types).pause();
        UserReportSubmitViewActivity submit = next(types, UserReportSubmitViewActivity.class);
        assertEquals("Problem: Wrong phone number", text(submit, R.id.user_report_subject));
        ((EditText) submit.findViewById(R.id.user_report_explanation)).setText("Nobody answers");
        shadowOf(submit).clickMenuItem(R.id.action_user_report_send);
        idleUntilDone();

        // The stored report carries the type's name and the business's id along with the typed
        // explanation.
        JSONObject report = ApiServer.stored("reports").get(0);
        assertEquals("Wrong phone number", report.getString("report_type"));
        assertEquals("502", report.getString("exit_poi_id"));
        assertEquals("Nobody answers", report.getString("explanation"));
        assertEquals("Report Submitted Successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Pressing OK on the success dialog finishes the submit screen. Once the type screen
        // resumes, it finishes as well, so both screens close.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntilDone();
        assertTrue(submit.isFinishing());
        controllers.get(types).resume();
        assertTrue(types.isFinishing());
    }

    @Test
    public void claimOpensTheClaimPageOfAnUnclaimedBusiness() throws Exception {
        // Sunflower Inn is unclaimed, so it has a Claim row whose link ends in its business id.
        POIActivity poi = poiFromExit(1107, "Sunflower Inn");

        action(poi, "Claim This Business").performClick();
        Intent browser = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/claim_inquiry/503", browser.getDataString());
    }

    @Test
    public void actionRowsFollowTheBusinessData() throws Exception {
        // No location yet, so no directions. Claimed, with a website and photos; the deal and the
        // map are shown inline instead of as rows.
        assertEquals(Arrays.asList("Call", "Website", "Images", "Report a Problem"),
                actions(poiFromExit(1107, "Roadside Diner")));
        // Unclaimed and without a website.
        assertEquals(Arrays.asList("Call", "Images", "Report a Problem", "Claim This Business"),
                actions(poiFromExit(1107, "Sunflower Inn")));
    }

    /**
     * At this position the server has no results. The error text is shown, yet the map toggle
     * still opens an empty map.
     */
    @Test
    public void theMapOfNoResultsAroundAnUnknownLocationOpensWithoutPins() throws Exception {
        Intent toAroundMe = new Intent(RuntimeEnvironment.getApplication(), AroundMePOIsActivity.class);
        toAroundMe.putExtra("url-params", params("latitude", "30.0", "longitude", "-80.0"));
        AroundMePOIsActivity aroundMe = Robolectric.buildActivity(AroundMePOIsActivity.class, toAroundMe).setup().get();
        idleUntilDone();
        assertEquals("No Results", text(aroundMe, R.id.error_message));

        shadowOf(aroundMe).clickMenuItem(R.id.action_map_toggle);
        idleUntilDone();
        assertEquals(0, ((List<?>) field(map(aroundMe, R.id.around_me_map), "markers")).size());
    }

    @Test
    public void logosAndAdoptAHighwayCellsShareOneImageLoader() throws Exception {
        // Each image loader built starts a dispatcher thread that never ends.
        long loaders = picassoThreads();
        // Building the upcoming screen and three more sponsor cells and logo icons must start at
        // most one new dispatcher thread.
        UpcomingActivity upcoming = upcoming(1105);
        for (int i = 0; i < 3; i++) {
            // Each call builds the sponsor cell for exit 1190 again, which loads its image once
            // more.
            row(upcoming.findViewById(R.id.listview), 1190);
            new IconView(upcoming).updateDisplay("https://api.service.example/v1/images/roadside-diner.png", 44);
        }
        assertTrue(picassoThreads() - loaders <= 1);
    }

    @Test
    public void recycledRowOfABusinessWithoutExitMappingDropsTheLastRowsDirections() throws Exception {
        // Both adapters need a Context. A home screen built with no location permission granted
        // supplies one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first business is read with its exit mapping, while the second, read from
        // business/503, has none.
        List<DataObject> pois = Arrays.asList(fromServer(new ExitPOI(), "business/502/1107", "business", -1),
                fromServer(new ExitPOI(), "business/503", "business", -1));
        // No location known: the list around a location shows the address alone, the exits list nothing.
        DataObjectsAdapter[] adapters = {new POIsAdapter(main, null), new HighwayExitsAdapter(main)};
        // With no location known, the list around a location shows the address alone, with a
        // trailing space, while the exits list shows an empty string.
        String[] shown = {"1500 Millbrook Ave, Millbrook, KS 66410 ", ""};
        for (int i = 0; i < 2; i++) {
            adapters[i].setItemList(pois);
            // Row 0's view is passed back as the convertView for row 1. The location text left
            // over from the first business must be replaced, not kept.
            View row = adapters[i].getView(1, adapters[i].getView(0, null, null), null);
            assertEquals(shown[i], ((TextView) row.findViewById(R.id.poi_cell_location)).getText().toString());
        }
    }

    @Test
    public void iconsAndActionRowsKeepTheirOwnBackgroundColour() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IconView gas = new IconView(main);
        // A second icon is given a different colour. The first icon must keep red (#FF0000 is
        // Color.RED), which fails if both share one background drawable.
        gas.updateDisplay("Gas", "#FF0000", 36, true);
        new IconView(main).updateDisplay("Food", "#00FF00", 36, true);
        assertEquals(Color.RED, ((GradientDrawable) gas.getBackground()).getColor().getDefaultColor());
        POIActionCell deal = new POIActionCell(main, POIAction.Promotion, "Pie", new ExitPOI());
        new POIActionCell(main, POIAction.Call, "555-0142", new ExitPOI());
        // The deal cell keeps the deal background colour after a Call cell is made.
        assertEquals(main.getColor(((BaseApplication) main.getApplication()).getDealBackgroundColorResource()),
                ((GradientDrawable) deal.getBackground()).getColor().getDefaultColor());
    }

    // ---------------------------------------------------------------------------------------

    /** UpcomingActivity at this exit, with the extras its callers hand on. */
    private static UpcomingActivity upcoming(int exitID) throws Exception {
        // The extras match what the exits list hands on: url-params holding exit_id, and the exit
        // object read from the server.
        Intent toUpcoming = new Intent(RuntimeEnvironment.getApplication(), UpcomingActivity.class);
        toUpcoming.putExtra("url-params", params("exit_id", Integer.toString(exitID)));
        toUpcoming.putExtra("exit", fromServer(new HighwayExit(), "exit/" + exitID + "/1/1", "exit", -1));
        // Idling after setup lets the screen's server request and list fill finish before callers
        // read rows.
        UpcomingActivity upcoming = Robolectric.buildActivity(UpcomingActivity.class, toUpcoming).setup().get();
        idleUntilDone();
        return upcoming;
    }

    private static long picassoThreads() {
        // Counts all live threads named "Picasso-Dispatcher"; the name comes from the image
        // loader's dispatcher.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    /** ExitActivity as an exits list opens it, then a tap on the business's row. */
    private static POIActivity poiFromExit(int exitID, String business) throws Exception {
        // The exit screen is built with the same extras an exits list gives it.
        Intent toExit = new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class);
        toExit.putExtra("url-params", params("exit_id", Integer.toString(exitID)));
        toExit.putExtra("exit", fromServer(new HighwayExit(), "exit/" + exitID + "/1/1", "exit", -1));
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
        idleUntilDone();
        ListView list = exit.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Only ExitPOI rows are compared, so category headers are skipped. If no name matches,
            // nothing is tapped and next has no started screen to return.
            if (row instanceof ExitPOI && business.equals(((ExitPOI) row).getName())) {
                // Position and id are both passed as i, as for the report type list.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        return next(exit, POIActivity.class);
    }

    /** The list's row for the exit with this id, as the list shows it. */
    private static View row(ListView list, int exitID) {
        // getView builds a fresh row for the exit whose id matches. When no row matches, an
        // AssertionError names the id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof HighwayExit && ((HighwayExit) item).getId() == exitID) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no row for exit " + exitID);
    }

    /** The names of the business's action rows, in order. */
    private static List<String> actions(POIActivity poi) {
        // Each child of the actions container is one action row, whose name sits in
        // poi_cell_action_name.
        ViewGroup rows = poi.findViewById(R.id.poi_details_actions_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.poi_cell_action_name)).getText().toString());
        }
        return names;
    }

    /** The tappable part of the action row with this name. */
    private static View action(POIActivity poi, String name) {
        ViewGroup rows = poi.findViewById(R.id.poi_details_actions_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.poi_cell_action_name)).getText().toString())) {
                // The row's poi_action_container is returned rather than the row itself, since
                // that part receives the tap.
                return row.findViewById(R.id.poi_action_container);
            }
        }
        throw new AssertionError("no action row " + name);
    }

    /** The map stand-in that the screen's map fragment hands out. */
    private static GoogleMap map(FragmentActivity activity, int fragmentID) {
        // A one-element array holds the map because the lambda cannot assign a local. The callback
        // may be posted, so the main thread is idled before reading.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(fragmentID)).getMapAsync(m -> map[0] = m);
        idleUntilDone();
        return map[0];
    }

    private static HashMap<String, String> params(String... keysAndValues) {
        HashMap<String, String> params = new HashMap<>();
        // Arguments pair up as key, value, key, value. An odd count makes the last key read past
        // the array's end.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * An object as the server sends it under the key (or at this index of the list there; -1: the
     * key holds one object), read by the app's own parser, as the screen before hands it on.
     */
    private static <T extends DataObject> T fromServer(T object, String path, String key, int index) throws Exception {
        // The URL points at the same server path the app itself requests. openStream returns that
        // response's body.
        URL url = new URL("https://api.service.example/v1/" + path);
        try (JsonReader reader = new JsonReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            reader.beginObject();
            // Top-level values before the wanted key are skipped. If the key is absent, nextName
            // fails once the object's end is reached.
            while (!reader.nextName().equals(key)) {
                reader.skipValue();
            }
            // With an index of 0 or more, the key holds an array: the reader enters it and skips
            // index entries, so index 1 lands on the second entry.
            if (index >= 0) {
                reader.beginArray();
                for (int i = 0; i < index; i++) {
                    reader.skipValue();
                }
            }
            // The object fills its own fields from wherever the reader now stands. The reader is
            // closed by try-with-resources afterwards.
            object.setValuesFromJsonReader(reader);
        }
        return object;
    }
}
