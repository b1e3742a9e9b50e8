/*
 * Drives the highway and exit browsing screens through Robolectric the way a user would, then
 * checks titles and row texts against the fixed data the test API server returns. Each test starts
 * at the home screen with a location fix and works through the screens in order: states or nearby
 * highways, then the direction dialog, then the exit list; openExits and chooseDirection build
 * that path, and next returns the screen the previous one started. The ActivityController of each
 * screen is kept in the shared controllers map, so search can pause the exit list and later
 * restart it around the search screen. exitRowTexts reduces every row to one string by probing a
 * fixed list of view ids.
 */
package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import apiserver.ApiServer;

import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.activities.UserReportSubmitViewActivity;
import com.obdelin.iexitapp.dataactivities.ExitActivity;
import com.obdelin.iexitapp.dataactivities.ExitsForHighwayInStateActivity;
import com.obdelin.iexitapp.dataactivities.HighwaysInStateActivity;
import com.obdelin.iexitapp.dataactivities.NearbyHighwaysInStateActivity;
import com.obdelin.iexitapp.dataactivities.SearchActivity;
import com.obdelin.iexitapp.dataactivities.StatesActivity;
import com.obdelin.iexitapp.dataobjects.SearchItem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browsing highways and exits: nearby highways, the exit directory, junctions, search filter, one exit. */
public class BrowseExitsTest extends TestSupport {

    @Test
    public void nearbyHighwaysLeadToTheExitsOfTheChosenDirection() {
        // home grants the location permissions and feeds in a fix near I-70, so the nearby button
        // has a position to look up.
        MainActivity main = home();
        main.findViewById(R.id.main_button_bottom_1).performClick();
        NearbyHighwaysInStateActivity nearby = next(main, NearbyHighwaysInStateActivity.class);

        assertEquals("Nearby Highways", title(nearby));
        // This order (I-70, K-32, US-75) differs from the state directory's order for the same
        // highways, so each list's own ordering is checked.
        assertEquals(Arrays.asList("I-70", "K-32", "US-75"), texts(nearby.findViewById(R.id.listview), R.id.highway_in_state_name));
        // Row 0 is I-70 and direction 0 is East, which the dialog lists first.
        ExitsForHighwayInStateActivity exits = chooseDirection(nearby, 0, 0);
        assertEquals("I-70 East in Kansas", title(exits));
        List<String> rows = exitRowTexts(exits);
        assertEquals("304", rows.get(0));
        // Eastbound, the sign numbers rise from 304, and the neighbouring-state row is the 14th
        // and last row (index 13); the westbound test below expects the same rows in reverse
        // order.
        assertEquals("To I-70 in Missouri", rows.get(13));
        assertEquals(14, rows.size());
    }

    @Test
    public void exitDirectoryListsTheExitsOfAStatesHighwayInTheChosenDirection() {
        StatesActivity states = openStates();
        tapRow(states, 0);
        HighwaysInStateActivity highways = next(states, HighwaysInStateActivity.class);

        assertEquals("Kansas Highways", title(highways));
        assertEquals(Arrays.asList("I-70", "US-75", "K-32"), texts(highways.findViewById(R.id.listview), R.id.highway_in_state_name));
        // Direction 1 picks West. The rows then start with the Missouri row and run from 352 down
        // to 304.
        ExitsForHighwayInStateActivity exits = chooseDirection(highways, 0, 1);
        assertEquals("I-70 West in Kansas", title(exits));
        List<String> rows = exitRowTexts(exits);
        assertEquals("To I-70 in Missouri", rows.get(0));
        assertEquals("352", rows.get(1));
        assertEquals("304", rows.get(13));
        assertEquals(14, rows.size());
    }

    @Test
    public void aNeighbouringStateRowReloadsTheListForThatStatesSegment() {
        // State 0, highway 0, direction 1 is I-70 West in Kansas, whose row 0 is the "To I-70 in
        // Missouri" row.
        ExitsForHighwayInStateActivity exits = openExits(0, 0, 1);
        tapRow(exits, 0);
        // The tap reloads the same screen in place rather than starting a new one. The test waits
        // until the request and the list refresh have finished before it reads the title of the
        // same activity object.
        idleUntilDone();

        assertEquals("I-70 West in Missouri", title(exits));
        List<String> rows = exitRowTexts(exits);
        // Going West in Missouri, the Kansas row comes last, the mirror of the Kansas list where
        // Missouri came first.
        assertEquals("To I-70 in Kansas", rows.get(rows.size() - 1));
        assertEquals(13, rows.size());
    }

    @Test
    public void aJunctionButtonSwitchesTheListToTheCrossingHighway() {
        ExitsForHighwayInStateActivity exits = openExits(0, 0, 0);
        // Row 7 of I-70 East is a junction row. row() scrolls it into view first, because the
        // ListView only lays out the rows that are visible.
        View junction = row(exits, 7);
        assertEquals("North", ((TextView) junction.findViewById(R.id.junction_button_direction)).getText().toString());
        junction.findViewById(R.id.junction_button).performClick();
        idleUntilDone();

        assertEquals("US-75 North in Kansas", title(exits));
        // After the switch, the list shows US-75 northbound, and its neighbouring-state row sits
        // at index 9.
        assertEquals("To US-75 in Nebraska", exitRowTexts(exits).get(9));
    }

    @Test
    public void aSearchFiltersTheExitsToItsBusinessesUntilCleared() {
        ExitsForHighwayInStateActivity exits = openExits(0, 0, 0);
        // search opens the search screen from the menu and picks "Gas". It then delivers that
        // result back to this list and resumes the list.
        search(exits, "Gas");

        TextView banner = exits.findViewById(R.id.search_bar_name);
        assertEquals("Gas", banner.getText().toString());
        // The filter keeps only the exits that have a matching business, each followed by that
        // business. The neighbouring-state row stays at the end.
        assertEquals(Arrays.asList("Exit 317", "Prairie Fuel", "Exit 330", "Prairie Fuel", "To I-70 in Missouri"),
                exitRowTexts(exits));
        // The station's price is the searched fuel's: regular for "Gas".
        assertEquals("$2.94", ((TextView) row(exits, 1).findViewById(R.id.action_top_label)).getText().toString());

        // Clearing hides the search banner and brings back all 14 unfiltered rows.
        exits.findViewById(R.id.search_bar_clear_button).performClick();
        idleUntilDone();
        assertEquals(View.GONE, exits.findViewById(R.id.search_bar_container).getVisibility());
        assertEquals(14, exitRowTexts(exits).size());
    }

    @Test
    public void theNextExitListOpensWithTheStoredSearch() {
        // The search is made on the eastbound list only. The westbound list opened afterwards must
        // show the same filter without searching again, with its rows in westbound order.
        search(openExits(0, 0, 0), "Gas");
        ExitsForHighwayInStateActivity west = openExits(0, 0, 1);

        assertEquals("Gas", text(west, R.id.search_bar_name));
        assertEquals(Arrays.asList("To I-70 in Missouri", "Exit 330", "Prairie Fuel", "Exit 317", "Prairie Fuel"),
                exitRowTexts(west));
    }

    @Test
    public void destroyedScreensLeaveNoReceiverBehind() throws Exception {
        openExits(0, 0, 0);
        // Every screen opened along the way is destroyed, and none may leave a registered receiver
        // behind.
        assertEquals(0, receiversLeftAfterDestroyingAll());
    }

    @Test
    public void anExitShowsItsSignDistanceBusinessesByCategorySponsorAndStar() {
        ExitsForHighwayInStateActivity exits = openExits(0, 0, 0);
        // With the Food filter, row 0 is the header for exit 330, so the tap opens that exit's
        // details.
        search(exits, "Food");
        tapRow(exits, 0);
        ExitActivity exit = next(exits, ExitActivity.class);

        assertEquals("Exit Details", title(exit));
        assertEquals("330", text(exit, R.id.exit_sign_line_two));
        assertEquals("US-75 North / South - Millbrook", text(exit, R.id.exit_description));
        assertEquals("Millbrook, KS", text(exit, R.id.exit_city_state));
        assertEquals("8.59 mi", text(exit, R.id.distance_label));
        // The rows alternate category name and business name, then end with the two rows for
        // reporting a missing business.
        assertEquals(Arrays.asList("Gas", "Prairie Fuel", "Food", "Roadside Diner", "Lodging", "Sunflower Inn",
                "Truck Stops", "Big Rig Travel Center", "Something missing at this exit?",
                "Click to report a missing business"), exitRowTexts(exit));
        assertEquals("Home cooking, open 24 hours", ((TextView) row(exit, 3).findViewById(R.id.poi_cell_deal_blurb)).getText().toString());
        // The favourite star lives in the options menu, which Robolectric builds for the shadow
        // activity.
        MenuItem star = shadowOf(exit).getOptionsMenu().findItem(R.id.action_favorite_exit);
        assertTrue(star.isEnabled());
    }

    @Test
    public void aMissingBusinessReportReachesTheServer() {
        ExitsForHighwayInStateActivity exits = openExits(0, 0, 0);
        // In the unfiltered eastbound list, row 3 is exit 317, as the report subject below
        // confirms.
        tapRow(exits, 3);
        ExitActivity exit = next(exits, ExitActivity.class);
        // The last adapter row is "Click to report a missing business"; tapping it starts the
        // report screen.
        tapRow(exit, exit.<ListView>findViewById(R.id.listview).getAdapter().getCount() - 1);
        UserReportSubmitViewActivity report = next(exit, UserReportSubmitViewActivity.class);

        assertEquals("Problem: Add Business(s) to Exit 317", text(report, R.id.user_report_subject));
        report.<EditText>findViewById(R.id.user_report_explanation).setText("A new bakery by the ramp");
        shadowOf(report).clickMenuItem(R.id.action_user_report_send);
        idleUntilDone();

        // The first report the test server stored holds the fields the submit screen sent.
        JSONObject sent = ApiServer.stored("reports").get(0);
        assertEquals("8", sent.optString("user_report_type_id"));
        assertEquals("1104", sent.optString("highway_exit_side_mapping_id"));
        assertEquals("A new bakery by the ramp", sent.optString("explanation"));
        assertEquals("Report Submitted Successfully", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void aReportWithoutATypeIsSentAndTheServersRefusalShown() {
        // Built with no intent extras, the screen has no report type, and the server's refusal
        // must be shown in a dialog.
        UserReportSubmitViewActivity report = Robolectric.buildActivity(UserReportSubmitViewActivity.class).setup().get();
        shadowOf(report).clickMenuItem(R.id.action_user_report_send);
        idleUntilDone();

        assertEquals("Error sending report", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    // ---------------------------------------------------------------------------------------

    /** The home screen, with the location permission granted and a fix near I-70 in Kansas. */
    private static MainActivity home() {
        // The permissions are granted before the activity is built, so they already hold when it
        // creates and resumes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The controller is registered here so that helpers such as search can later drive this
        // screen's lifecycle.
        controllers.put(main, controller);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.0);
        location.setLongitude(-95.30);
        // The simulated fix reaches any registered location listeners. Idling the main looper runs
        // their posted work before home returns.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private StatesActivity openStates() {
        MainActivity main = home();
        main.findViewById(R.id.main_button_bottom_2).performClick();
        return next(main, StatesActivity.class);
    }

    /** The exit directory from the home screen: a state, a highway in it, a direction. */
    private ExitsForHighwayInStateActivity openExits(int state, int highway, int direction) {
        // Each call starts again from a new home screen. Opening a second list therefore builds a
        // separate chain of screens.
        StatesActivity states = openStates();
        tapRow(states, state);
        HighwaysInStateActivity highways = next(states, HighwaysInStateActivity.class);
        return chooseDirection(highways, highway, direction);
    }

    /** Taps a highway row and picks a direction (0 the positive one, 1 the negative) from the menu that opens. */
    private ExitsForHighwayInStateActivity chooseDirection(Activity highways, int highway, int direction) {
        tapRow(highways, highway);
        // Tapping a highway opens an AlertDialog of directions, which is taken as the most recent
        // dialog.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Every caller taps highway 0, which is I-70 in both the nearby list and the state list,
        // so the title and items are fixed.
        assertEquals("What direction on I-70?", shadowOf(menu).getTitle().toString());
        assertEquals(Arrays.asList("East", "West"), itemTitles(menu));
        // clickOnItem selects a direction by its index in the dialog list: 0 is East, 1 is West.
        shadowOf(menu).clickOnItem(direction);
        return next(highways, ExitsForHighwayInStateActivity.class);
    }

    /** Opens the search from the list's menu, picks the named search and hands it back to the list. */
    private void search(ExitsForHighwayInStateActivity exits, String name) {
        shadowOf(exits).clickMenuItem(R.id.action_exits_search);
        // The started intent is captured so that the search result can be delivered back against
        // it.
        Intent opened = shadowOf(exits).getNextStartedActivityForResult().intent;
        // The list is paused and stopped as if the search screen covered it. Line order matters:
        // it is restarted only after the result arrives.
        ActivityController<?> list = controllers.get(exits).pause().stop();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        idleUntilDone();
        ListAdapter items = search.<ListView>findViewById(R.id.listview).getAdapter();
        // Items that are not SearchItem are skipped. The first item whose name matches is tapped;
        // if none matches, nothing is tapped and the isFinishing check below fails.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i) instanceof SearchItem && ((SearchItem) items.getItem(i)).getName().equals(name)) {
                tapRow(search, i);
                break;
            }
        }
        assertTrue(search.isFinishing());
        // The search screen's result code and intent are handed to the list as its activity
        // result.
        shadowOf(exits).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The list comes back in Android's order on return: restart, then start, then resume.
        list.restart().start().resume();
        idleUntilDone();
    }

    /** The row at position as the list lays it out, scrolled into view. */
    private static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listview);
        // setSelection only requests the scroll. Idling lets layout run, so the row exists as a
        // child afterwards.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Children are indexed from the first visible row, so position 7 with row 3 at the top is
        // child 4.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the row as a user does. */
    private static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listview);
        // The real row view and the adapter's item id are passed, so the click listener receives
        // what a touch would give it.
        list.performItemClick(row(activity, position), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> itemTitles(AlertDialog dialog) {
        List<String> titles = new ArrayList<>();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Each dialog item is a MenuItem, which shows the dialog is built from a menu.
            titles.add(String.valueOf(((MenuItem) items.getItem(i)).getTitle()));
        }
        return titles;
    }

    /** Each row's main text: a neighbour's or header's name, an exit's sign number, a business's name. */
    private static List<String> exitRowTexts(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        List<String> texts = new ArrayList<>();
        // The ids are tried in this order and the first one found wins. A row that holds more than
        // one of them reports the earlier id's text.
        int[] ids = {R.id.adjacent_highway_in_state_name, R.id.exit_sign_line_two, R.id.section_exit_header_sign_name,
                R.id.poi_cell_name, R.id.category_cell_name, R.id.cell_search_result_name, R.id.junction_button_direction};
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for every row, so rows that
            // are off screen are read as well.
            View view = list.getAdapter().getView(i, null, list);
            // "?" marks a row that has none of the probed ids, which makes an unexpected row kind
            // visible in the assertions.
            String found = "?";
            for (int id : ids) {
                if (view.findViewById(id) != null) {
                    found = ((TextView) view.findViewById(id)).getText().toString();
                    break;
                }
            }
            texts.add(found);
        }
        return texts;
    }
}
