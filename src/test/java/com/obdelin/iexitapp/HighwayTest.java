/*
 * Drives the main screen and the upcoming-exits screen through simulated GPS fixes on a fixed
 * Kansas road network, and checks which highway, direction and exit the app settles on. Each test
 * starts MainActivity through startMain, which stores its controller in the shared main field.
 * Fixes are fed by drive, and follow hands the started UpcomingActivity to a fresh controller
 * while pausing and stopping main. Both controllers go into the inherited controllers map, so
 * later lifecycle steps and the receiver count can reach them. Two fixes a small step apart give a
 * heading: rising longitude at latitude 39.0 means eastbound on I-70.
 */
package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.ListView;

import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.dataactivities.UpcomingActivity;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.SearchItem;
import com.obdelin.iexitapp.other.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Finding the driver on a highway from the device's location fixes, by the
 * button or by itself, following the exits ahead while driving, and test mode's replayed drive.
 * On I-70 (latitude 39.0, eastbound) exit 304 (id 1101) lies at longitude -95.62 and exit 334
 * (id 1108) at -95.06.
 */
public class HighwayTest extends TestSupport {

    /**
     * Controller of the latest MainActivity, set by startMain or directly in the test-mode test;
     * follow and the lifecycle checks move it through pause, stop, restart and resume.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void buttonWithTwoFixesOnHighwayOpensUpcomingAtTheExitAhead() {
        // Heading east from -95.10 to -95.09, the next exit ahead is 334 at -95.06, so id 1108 is
        // the first row.
        UpcomingActivity upcoming = upcomingFrom(-95.10, -95.09);
        assertEquals("I-70 East", title(upcoming));
        assertEquals(1108, firstRow(upcoming).getId());
    }

    @Test
    public void fixesWhereTwoHighwaysFitOfferTheChoiceWhichOpensUpcoming() {
        // K-32 runs only about 0.0015 degrees north of I-70, so these fixes fit both highways and
        // the button has to ask which one is meant.
        MainActivity activity = startMain();
        // K-32 runs beside I-70 here
        drive(39.0015, -95.41);
        drive(39.0015, -95.40);

        activity.findViewById(R.id.main_button_top_1).performClick();
        idleUntilDone();

        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("What highway/direction below is correct?", title(menu));
        ListView items = menu.getListView();
        assertEquals("K-32 Eastbound", ((MenuItem) items.getAdapter().getItem(1)).getTitle().toString());
        // Position 1 is the K-32 Eastbound entry checked just above; the view argument may be null
        // because only the position and id are used.
        items.performItemClick(null, 1, 1);

        UpcomingActivity upcoming = follow(activity);
        assertEquals("K-32 East", title(upcoming));
        assertEquals(3103, firstRow(upcoming).getId());
        // a highway picked by hand is not left when the fixes fit no highway
        drive(39.2, -95.0);
        assertFalse(upcoming.isFinishing());
    }

    @Test
    public void fixesOffAnyHighwayShowTheNotOnHighwayDialog() {
        MainActivity activity = startMain();
        // At latitude 38.5 the fixes are half a degree south of I-70 and fit no highway.
        drive(38.5, -96.00);
        drive(38.5, -95.99);

        activity.findViewById(R.id.main_button_top_1).performClick();
        idleUntilDone();

        assertEquals("You do not appear to be on the highway", title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void noFixShowsTheNoLocationDialog() {
        MainActivity activity = startMain();

        activity.findViewById(R.id.main_button_top_1).performClick();
        // No fix was ever simulated; advancing the main looper three seconds runs whatever the
        // button posted to run later, which is expected to end in the no-location dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals("Cannot access your current location.", title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void backgroundFixesRelabelTheButtonAndOpenUpcoming() {
        MainActivity activity = startMain();
        // Only fixes are given, with no click, so this checks that the app places the driver on
        // its own.
        drive(39.0, -95.10);
        drive(39.0, -95.09);

        assertEquals("Find Me On I-70", text(activity, R.id.main_button_top_1));
        // The placement is posted with a delay; two seconds of looper time let it start
        // UpcomingActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1108, ((HighwayExit) intent.getSerializableExtra("exit")).getId());
    }

    @Test
    public void aPlacementCancelledByAPauseLeavesLaterBackgroundFindsWorking() {
        MainActivity activity = startMain();
        drive(39.0, -95.10);
        drive(39.0, -95.09);
        // the screen goes away and back before the placement is due, which cancels it
        main.pause().resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // -95.07 is still west of exit 334 at -95.06, so the find is expected to land on 1108
        // again, showing the cancel did not block later finds.
        drive(39.0, -95.07);
        assertEquals("Find Me On I-70", text(activity, R.id.main_button_top_1));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1108, ((HighwayExit) shadowOf(activity).getNextStartedActivity().getSerializableExtra("exit")).getId());
    }

    @Test
    public void destroyedScreensLeaveNoReceiverBehind() throws Exception {
        upcomingFrom(-95.10, -95.09);
        // Every activity built here is in controllers, so the helper can destroy each one and
        // count what is still registered.
        assertEquals(0, receiversLeftAfterDestroyingAll());
    }

    @Test
    public void showNextRowLoadsTheNextExits() {
        // These fixes lie just west of exit 304 at -95.62, so the list starts at 304 with the
        // farthest exits still to load.
        UpcomingActivity upcoming = upcomingFrom(-95.628, -95.6235);
        ListView list = upcoming.findViewById(R.id.listview);
        // 25 exits and the "show next" row, which loads the next ones when it is shown
        assertEquals(-2, ((HighwayExit) list.getAdapter().getItem(25)).getId());

        // Building row 25's view is what triggers the load, as scrolling it into sight would.
        list.getAdapter().getView(25, null, list);
        idleUntilDone();

        // After the load the list still holds 26 rows, with row 25 now the real exit 1312.
        assertEquals(26, list.getAdapter().getCount());
        assertEquals(1312, ((HighwayExit) list.getAdapter().getItem(25)).getId());
    }

    @Test
    public void junctionButtonLoadsTheOtherHighwaysExits() {
        UpcomingActivity upcoming = upcomingFrom(-95.628, -95.6235);
        ListView list = upcoming.findViewById(R.id.listview);
        // exit 330 (row 7) meets US-75
        list.getAdapter().getView(7, null, list).findViewById(R.id.junction_button).performClick();
        idleUntilDone();

        HighwayExit next = (HighwayExit) list.getAdapter().getItem(8);
        assertEquals(2104, next.getId());
        assertEquals("US-75", next.getHighwayInState().getHighway().getDisplayName());
    }

    @Test
    public void drivingPastTheFirstExitRemovesIt() {
        UpcomingActivity upcoming = upcomingFrom(-95.10, -95.09);
        // -95.05 is east of exit 334 at -95.06, so 1108 is passed and removed and 1109 moves up.
        drive(39.0, -95.05);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1109, firstRow(upcoming).getId());
    }

    /** The app as a build that keeps the main exit table under a search. */
    public static class MainExitTableApplication extends BaseApplication {
        @Override
        public boolean showMainExitTableViewEvenIfSearchInvoked() {
            return true;
        }
    }

    @Test
    @Config(application = MainExitTableApplication.class)
    public void aSearchKeepsTheMainExitTableAndAPassedExitTakesOnlyItsRow() {
        UpcomingActivity upcoming = upcomingFrom(-95.10, -95.09);
        ListView list = upcoming.findViewById(R.id.listview);
        int rows = list.getAdapter().getCount();
        // The controller stored by follow, used to pause and resume the screen around the search
        // result as the framework would.
        ActivityController<?> controller = controllers.get(upcoming);
        shadowOf(upcoming).clickMenuItem(R.id.action_exits_search);
        controller.pause();
        // Feeds the search screen's result back, with search item 1, "Gas", as its extra, while
        // the screen is paused, just as a result arrives before onResume.
        shadowOf(upcoming).receiveResult(shadowOf(upcoming).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("searchitem", new SearchItem(1, "Gas")));
        controller.resume();
        idleUntilDone();
        // With the table kept under a search, the row count is the same as before the search.
        assertEquals(rows, list.getAdapter().getCount());

        // exit 334 is passed while another screen is in front
        controller.pause();
        // The fix arrives while the screen is paused; after resume, exit 334 is gone and exactly
        // one row fewer remains.
        drive(39.0, -95.05);
        controller.resume();
        assertEquals(1109, firstRow(upcoming).getId());
        assertEquals(rows - 1, list.getAdapter().getCount());
    }

    @Test
    public void leavingTheHighwayReturnsHomeWithTheKickedOffDialog() {
        UpcomingActivity upcoming = upcomingFrom(-95.10, -95.09);
        // Latitude 39.2 is off I-70, so the upcoming screen is expected to finish itself.
        drive(39.2, -95.0);

        assertTrue(upcoming.isFinishing());
        // follow left main stopped; restarting and resuming it brings it back to the front, where
        // the kicked-off dialog is shown.
        main.restart().resume();
        assertEquals(upcoming.getString(R.string.kicked_off_highway_title), title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void testModeReplayPlacesTheDriverOnTheHighway() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("test_mode", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog start = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Start In Test Mode?", title(start));
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntilDone();

        // the second recorded fix comes 30 seconds after the first
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        idleUntilDone();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(1109, ((HighwayExit) intent.getSerializableExtra("exit")).getId());
    }

    /** Two eastbound fixes on I-70, the button, and the UpcomingActivity it opens. */
    private UpcomingActivity upcomingFrom(double longitude1, double longitude2) {
        MainActivity activity = startMain();
        drive(39.0, longitude1);
        drive(39.0, longitude2);
        activity.findViewById(R.id.main_button_top_1).performClick();
        idleUntilDone();
        return follow(activity);
    }

    private MainActivity startMain() {
        // Location permissions are granted before setup so the activity can request fixes when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Recorded so that receiversLeftAfterDestroyingAll and tests using controllers can reach
        // this activity.
        controllers.put(main.get(), main);
        idleUntilDone();
        return main.get();
    }

    /** A GPS fix as the device gives it. */
    private static void drive(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Each fix gets the current time so the two fixes a test sends carry times in the order
        // they were sent.
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Robolectric's LocationManager shadow hands the fix to the listeners the app registered;
        // the idle that follows lets the app handle it.
        shadowOf(locationManager).simulateLocation(location);
        idleUntilDone();
    }

    /** The UpcomingActivity the main screen started, loaded; the main screen goes behind it. */
    private UpcomingActivity follow(MainActivity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call will
        // not return it again.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The main screen is paused and stopped as it would be once the upcoming screen covers it;
        // restart relies on this state.
        main.pause().stop();
        ActivityController<UpcomingActivity> upcoming = Robolectric.buildActivity(UpcomingActivity.class, intent).setup();
        controllers.put(upcoming.get(), upcoming);
        idleUntilDone();
        return upcoming.get();
    }

    private static HighwayExit firstRow(UpcomingActivity upcoming) {
        // Row 0 of the exit list, which the tests read as the next exit ahead.
        return (HighwayExit) ((ListView) upcoming.findViewById(R.id.listview)).getAdapter().getItem(0);
    }

    private static String title(AlertDialog dialog) {
        // The title the dialog was given, as recorded by Robolectric's dialog shadow.
        return shadowOf(dialog).getTitle().toString();
    }
}
