/*
 * Runs the home screen of a highway-exit app and decides when to hand the user off to the
 * upcoming-exits screen. Location broadcasts and the find-on-highway button both lead to one
 * highway-detection request. Its JSON reply is parsed into a status and a list of exits. The
 * result then opens UpcomingActivity at once, opens it after a delay, offers a pick-list, or shows
 * a not-on-highway dialog. Boolean fields shared by these callbacks keep requests from overlapping
 * and cancel delayed hand-offs once the screen pauses or resumes. The same screen sets up the side
 * drawer, the sign-in menu item and an optional sponsor banner driven by a global-flag request.
 */
package com.obdelin.iexitapp.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.JsonReader;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.adapters.MainSidePanelAdapter;
import com.obdelin.iexitapp.asynctasks.GlobalFlagAsyncTask;
import com.obdelin.iexitapp.asynctasks.iExitTagAsyncTask;
import com.obdelin.iexitapp.dataactivities.NearbyHighwaysInStateActivity;
import com.obdelin.iexitapp.dataactivities.SearchActivity;
import com.obdelin.iexitapp.dataactivities.StatesActivity;
import com.obdelin.iexitapp.dataactivities.UpcomingActivity;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.UserReportType;
import com.obdelin.iexitapp.dialogs.BadActionDialog;
import com.obdelin.iexitapp.interfaces.APIDataRetriever2;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.jsonfetchers.HighwayDetectionFetcher;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.other.Constants;
import com.obdelin.iexitapp.other.Shared;
import com.obdelin.iexitapp.sharedobjects.URLParameters;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the highway-detection reply through saveJSONDataFromReader and finishedDownloadingData
 * (APIDataRetriever2), and the global-flag reply through taskFinished (SessionAsyncTaskParent).
 */
public class MainActivity extends AppCompatActivity
        implements APIDataRetriever2, SessionAsyncTaskParent {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;

    /**
     * Set false in onCreate, onStart and onResume and true in onPause. While true, location
     * updates, highway checks and delayed placements do nothing.
     */
    private boolean paused;

    private ListView sidePanelList;

    private DrawerLayout drawerLayout;

    private ActionBarDrawerToggle drawerToggle;


    private MainSidePanelAdapter sidePanelAdapter;


    /**
     * True from the moment a detection request starts until finishedDownloadingData runs, so only
     * one request is in flight at a time.
     */
    private boolean isFetchingOnHighway;

    /**
     * Makes dataSourceIsSet act only once, even if both the test-mode dialog and the permission
     * callback reach it.
     */
    private boolean dataSourceHasBeenSet;

    /**
     * Set when the button is pressed before two location fixes exist. The next location broadcast
     * or the 3-second timer clears it, whichever comes first, and only that first one acts.
     */
    private boolean waitingOnNewLocationWhileModalShowing;

    /**
     * Location that last started a background check. The next background check needs the current
     * fix to be more than 0.07 miles away from it.
     */
    private Location lastLocationUsedToCheckOnHighwayStatusInBackground;

    /**
     * First exit of a status-100 reply. It is cleared in onResume and after each launch of
     * UpcomingActivity, which also stops a pending delayed placement.
     */
    private HighwayExit startingExitWeAreOn;

    /**
     * Status read from the "status" key. finishedDownloadingData branches on 100, on 200 and on
     * anything else.
     */
    private int onHighwayStatus;
    private String onHighwayStatusName;
    /**
     * Exits from the latest reply, in reply order. A context-menu item id is an index into this
     * list.
     */
    private ArrayList<HighwayExit> apiExitsList;

    /**
     * True only while a request started by the button is pending. It decides between opening
     * screens immediately and the quieter background handling.
     */
    private boolean requestingOnHighwayAPIBecauseOfButtonPress;

    /**
     * After the first automatic placement, later background placements wait 8 seconds instead of
     * 2.
     */
    private boolean hasAutomaticallyBeenPlacedOnHighwayYet;

    private boolean locationPermissionGranted;

    /**
     * Keeps showFindOnHighwayModalIfNecessary from stacking a second progress dialog over the
     * first.
     */
    private boolean showingHighwayModal;

    private ProgressDialog findOnHighwayProgressDialog;


    /**
     * True while a delayed background placement is scheduled. placeOnHighway and
     * placeOnHighwayAfterDelay clear it, and a later background find can only schedule a new one
     * once it is cleared.
     */
    private boolean successFindingOnHighwayInBackground;

    /**
     * Set by the highway-error broadcast and consumed by the next onResume, which shows the
     * kicked-off dialog once.
     */
    private boolean returnDueToOnHighwayError;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        paused = false;

        // Session notification handlers
        LocalBroadcastManager.getInstance(this).registerReceiver(signedInReceiver,
                new IntentFilter("notification-signed_in"));
        // The sign-in, sign-out and purchase receivers all rebuild the side panel adapter. All
        // receivers registered here are released in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(signedOutReceiver,
                new IntentFilter("notification-signed_out"));

        // Notification handler for in-app purchase success
        LocalBroadcastManager.getInstance(this).registerReceiver(inAppPurchaseSuccessReceiver,
                new IntentFilter("notification-in-app-purchase-successful"));

        // Only records a flag; the dialog waits for onResume so that it appears when this screen
        // is visible again.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(aboutToReturnDueToOnHighwayErrorReceiver,
                        new IntentFilter("notification-popping-to-root-due-to-highway-error"));

        // Shows the home icon as a drawer button. drawerToggle later intercepts taps on it in
        // onOptionsItemSelected.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);

        //  Data setup
        this.setContentView(R.layout.activity_main);

        // Must follow setContentView, because it looks up views in the inflated layout.
        renderForParentApp();

        sidePanelList = findViewById(R.id.navList);  // the side panel list view

        addDrawerItems(); // setup the click listeners for the side panel and set the side panel adapter

        drawerLayout = findViewById(R.id.drawer_layout);

        // Must follow addDrawerItems and the drawerLayout lookup, because the toggle is built
        // around drawerLayout.
        setupDrawer(); // like addDrawerItems(), this needs the views found above

        // In test mode the user chooses the data source, and no location permission request is
        // made on this path.
        if (((BaseApplication) getApplication()).testModeEnabled())
        {
            new AlertDialog.Builder(this)
                    .setTitle("Start In Test Mode?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // "Yes" means test mode, so production is false; "No" passes true.
                            dataSourceIsSet(false);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dataSourceIsSet(true);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else
        {
            // Request location permission if necessary
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    &&
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                // Requested only when neither coarse nor fine location is granted. The answer
                // comes back through onRequestPermissionsResult with
                // MY_PERMISSIONS_REQUEST_LOCATION.
                this.requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            else
            {
                // At least one location permission is already held, so start with the production
                // data source.
                dataSourceIsSet(true);
            }
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
        paused = false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // grantResults[0] is the coarse-location entry, the first permission in the
                    // requested array.
                    dataSourceIsSet(true);

                } else {
                    // On denial dataSourceIsSet is never called, so mLocationReceiver is never
                    // registered and no background highway checks run.
                    Toast.makeText(this, "Permission denied to access your location", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            default:
                // Any other request code goes to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }




    // Side Panel Methods
    private void updateSidePanelAdapterContents()
    {
        // Swaps in a new adapter instead of refreshing the old one, so the panel is rebuilt after
        // a session or purchase change.
        sidePanelAdapter = new MainSidePanelAdapter(this);

        sidePanelList.setAdapter(sidePanelAdapter);
    }



    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // Matches the drawer indicator to the drawer's restored open or closed state once the
        // activity is set up.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    private void setupDrawer()
    {
        // Links the action-bar home button to drawerLayout; the two strings are the accessibility
        // descriptions for opening and closing.
        drawerToggle = new ActionBarDrawerToggle(this,                  /* host Activity */
                drawerLayout,                         /* DrawerLayout object */
                R.string.drawer_open,  /* "open drawer" description */
                R.string.drawer_close  /* "close drawer" description */
        )
        {
            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                // Triggers onPrepareOptionsMenu, which resets the title and the sign-in/out item.
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };

        drawerToggle.setDrawerIndicatorEnabled(true);

        // Lets the toggle follow drag and open/close events so its indicator stays in step with
        // the drawer.
        drawerLayout.setDrawerListener(drawerToggle);
    }


    /**
     * Reached from the test-mode dialog, the permission callback or onCreate, and acts only on the
     * first call. It tells the application which data source to use and only then starts listening
     * for location broadcasts.
     */
    protected void dataSourceIsSet(boolean production)
    {
        if (!dataSourceHasBeenSet)
        {
            dataSourceHasBeenSet = true;

            ((BaseApplication) getApplication()).dataSourceIsSet(production);

            // This is the only place mLocationReceiver is registered, so processLocationUpdate
            // cannot run before a data source is chosen.
            LocalBroadcastManager.getInstance(this).registerReceiver(mLocationReceiver, new IntentFilter("notification-new-location"));
        }
    }

    /**
     * Every "notification-new-location" broadcast goes to processLocationUpdate; the intent's
     * contents are not read.
     */
    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            processLocationUpdate();
        }
    };

    /**
     * Handles each location broadcast in one of two ways. If the button is waiting for a fix, it
     * checks right away. Otherwise it starts a background check only after enough movement.
     */
    protected void processLocationUpdate()
    {
        // if we are waiting on a location after tapping the "find on highway" button, use it now;
        // otherwise check in the background once we have moved far enough.

       if (paused == false)
       {
           BaseApplication application = (BaseApplication)getApplication();
           // This branch overtakes the 3-second timer: clearing the flag here makes
           // doneWaitingForNewLocations do nothing when it fires.
           if (waitingOnNewLocationWhileModalShowing)
           {
               waitingOnNewLocationWhileModalShowing = false;

               if (application.getCurrentLocation() != null)
               {
                   checkIfOnHighwayIfNecessary();
               }
           }
           else
           {
                // Background checks are skipped while a request is in flight or when the
                // application says locations should not drive highway tasks.
                if (isFetchingOnHighway == false && application.locationsShouldBeUsedForHighwayTasks())
                {
                    if (application.getCurrentLocation() != null)
                    {
                        // Needs two fixes and either no earlier check or movement above 0.07
                        // miles. For example, 0.05 miles from the last checked point does nothing,
                        // and 0.08 miles starts a check.
                        if (application.getPreviousLocation() != null
                            &&
                            (lastLocationUsedToCheckOnHighwayStatusInBackground == null ||
                            Shared.milesBetweenCoordinates(application.getCurrentLocation().getLatitude(), application.getCurrentLocation().getLongitude(), lastLocationUsedToCheckOnHighwayStatusInBackground.getLatitude(), lastLocationUsedToCheckOnHighwayStatusInBackground.getLongitude())  > 0.07
                            )
                        )
                        {
                            // Records the point before the request starts, so the next 0.07-mile
                            // distance is measured from here.
                            lastLocationUsedToCheckOnHighwayStatusInBackground = application.getCurrentLocation();

                            checkIfOnHighwayIfNecessary();
                        }
                    }
                }
           }
       }
    }

    /**
     * Common gate for every detection request: not paused, nothing in flight, and a current
     * location present.
     */
    protected void checkIfOnHighwayIfNecessary()
    {
        if (!paused)
        {
            if (isFetchingOnHighway == false)
            {
                if (((BaseApplication) getApplication()).getCurrentLocation() != null)
                {
                    requestAPIToSeeIfOnHighway();
                }
            }
        }
    }

    /**
     * Runs on every return to this screen, so it resets any state left by a background placement.
     */
    @Override
    public void onResume()
    {

        super.onResume();

        paused = false;

        // Clearing this makes any delayed placement still pending skip its launch, because
        // placeOnHighwayAfterDelay requires a non-null exit.
        startingExitWeAreOn = null;

        Button findButton = (Button)findViewById(R.id.main_button_top_1);
        // Restores the default label after a background find changed it to "Find Me On" a highway
        // name.
        findButton.setText(R.string.button_find_on_highway);

        // Shows the kicked-off dialog once for each highway-error broadcast, then clears the flag.
        if (returnDueToOnHighwayError)
        {
            returnDueToOnHighwayError = false;

            AlertDialog kickOffHighwayAlertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.kicked_off_highway_title)
                    .setMessage(R.string.kicked_off_highway_message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .create();

            kickOffHighwayAlertDialog.show();
        }

        // refresh the title and the sign in / sign out item
        invalidateOptionsMenu();

        BaseApplication application = (BaseApplication)getApplication();
        // Fetches global flags each time the screen resumes; the reply comes back through
        // taskFinished and decides the banner.
        new GlobalFlagAsyncTask(this, application).execute();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // From here on, location broadcasts and delayed placements are ignored until the next
        // onStart or onResume.
        paused = true;

        // Closes an open drawer so the screen does not come back with the drawer still open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Releases the receivers registered in onCreate and dataSourceIsSet.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signedInReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signedOutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(inAppPurchaseSuccessReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(aboutToReturnDueToOnHighwayErrorReceiver);
        // mLocationReceiver is included here even though it is only registered by dataSourceIsSet.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocationReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu_main2, menu);

        // The menu's title and the sign-in/out label are set in onPrepareOptionsMenu, which runs
        // again after each invalidateOptionsMenu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        BaseApplication application = (BaseApplication)getApplication();

        // The title greets a signed-in user by first name; otherwise it uses the application's
        // main title.
        if (application.getSessionController().isLoggedIn())
        {
            getSupportActionBar().setTitle("Welcome, " + application.getSessionController().getFirstName());
        }
        else
        {
            getSupportActionBar().setTitle(application.mainActivityTitle());
        }

        // show "sign out" when logged in, "sign in" otherwise
        MenuItem item = menu.findItem(R.id.sign_in_out);
        // When login is disabled the item is hidden, and onOptionsItemSelected cannot be reached
        // for it.
        if (application.loginFunctionalityDisabled())
        {
            item.setVisible(false); // prevent users from signing in or signing out.
        }
        else
        {
            if (application.getSessionController().isLoggedIn())
            {
                item.setTitle("SIGN OUT");
            }
            else
            {
                item.setTitle("SIGN IN");
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        int id = item.getItemId();

        // The drawer toggle goes first, so a tap on the home icon opens or closes the drawer and
        // never reaches the menu checks.
        if (drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        }
        else if (id == R.id.sign_in_out)
        {
            BaseApplication application = (BaseApplication)getApplication();

            if (application.getSessionController().isLoggedIn())
            {
                // Signing out asks for confirmation with the user's full name; signing in opens
                // LoginActivity at once.
                AlertDialog exitDialog = new AlertDialog.Builder(this).create();
                exitDialog.setTitle("Sign out?");
                exitDialog.setMessage("Are you sure you want to sign out as " + application.getSessionController().getFirstName() + " " + application.getSessionController().getLastName() + "?");

                exitDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // nothing to do
                    }
                });

                exitDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the OK button signs out; Cancel leaves the session as it is.
                        logOut();
                    }
                });

                exitDialog.show();
            }
            else
            {
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
            }

            // The sign-in/out item counts as handled in both cases.
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    private void logOut()
    {
        BaseApplication application = (BaseApplication)getApplication();

        // Clears the session, then rebuilds the menu so the title and item label switch to the
        // signed-out state.
        application.getSessionController().clearSession();

        invalidateOptionsMenu();
    }

    // Click Event Listeners

    public void findMeOnHighway(View v)
    {
        // Button handler. It shows the progress dialog first, then checks at once if two fixes
        // exist, or else waits up to 3 seconds for a location broadcast. Repeated taps while a
        // request or a wait is pending only set the flag again.
        startingExitWeAreOn = null;

        // Marks the result as button-driven, so finishedDownloadingData opens screens or dialogs
        // immediately.
        requestingOnHighwayAPIBecauseOfButtonPress = true;

       // Shown before the early-return checks, so a repeated tap keeps the single dialog already
       // on screen.
       showFindOnHighwayModalIfNecessary();

        if (isFetchingOnHighway == false)
        {
            if (waitingOnNewLocationWhileModalShowing == false)
            {
                BaseApplication application = (BaseApplication)getApplication();

                Location previousLocation = application.getPreviousLocation();

                // Both fixes are needed to check at once. A current fix without a previous one
                // still waits, and the timer path can then send a one-point request.
                if (application.getCurrentLocation() != null && previousLocation != null)
                {
                    // we can just call it because we have a location...
                    checkIfOnHighwayIfNecessary();
                }
                else
                {
                    // Whichever comes first, a location broadcast or the timer below, clears this
                    // flag and acts. The other one then finds it cleared and does nothing.
                    waitingOnNewLocationWhileModalShowing = true;

                    // wait 3 seconds for new location update
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            // Runs on the main thread after 3000 ms.
                            doneWaitingForNewLocations();
                        }
                    }, 3000);
                }
            }
            else
            {
                // do nothing, we're already waiting on a location update;
            }
        }
        else
        {
            // do nothing, we're already fetching on highway data;
        }
    }

    private void showFindOnHighwayModalIfNecessary()
    {
        if (showingHighwayModal == false)
        {
            // Indeterminate dialog. removeHighwayModal dismisses it when a result arrives or when
            // no location is available.
            findOnHighwayProgressDialog = ProgressDialog.show(this, "Please wait ...","Trying to find on highway...", true);
            showingHighwayModal = true;
        }
    }

    private void removeHighwayModal()
    {
        // The reference is kept after dismiss, so a later call just dismisses the same dialog
        // again.
        if (findOnHighwayProgressDialog != null)
        {
            findOnHighwayProgressDialog.dismiss();
        }

        showingHighwayModal = false;
    }

    /**
     * Timer end for the button's wait. It checks with whatever fix exists, or reports that no
     * location is available when there is none.
     */
    protected void doneWaitingForNewLocations()
    {
        if (waitingOnNewLocationWhileModalShowing)
        {
            waitingOnNewLocationWhileModalShowing = false;

            BaseApplication application = (BaseApplication)getApplication();
            if (application.getCurrentLocation() != null)
            {
                checkIfOnHighwayIfNecessary();
            }
            else
            {
                handleNoLocationPreventsAction();
            }
        }
    }


    /**
     * Builds the detection request. It sends two points (previous, then current) when a previous
     * fix exists, or only the current point otherwise. The request runs in the background and
     * reports back through saveJSONDataFromReader and finishedDownloadingData.
     */
    private void requestAPIToSeeIfOnHighway()
    {
        BaseApplication application = (BaseApplication)getApplication();
        // The activity's own launch intent carries the URL parameters to the fetcher, so each
        // request writes over the same extra.
        Intent intent = this.getIntent();
        //set up the data URL.
        URLParameters urlParms = new URLParameters(application);

        // Callers have already made sure a current location exists, so only the previous fix is
        // checked here.
        if (application.getPreviousLocation() != null)
        {
            urlParms.add("first_latitude", application.getPreviousLocation().getLatitude());
            urlParms.add("first_longitude", application.getPreviousLocation().getLongitude());

            urlParms.add("second_latitude", application.getCurrentLocation().getLatitude());
            urlParms.add("second_longitude", application.getCurrentLocation().getLongitude());
        }
        else
        {
            urlParms.add("first_latitude", application.getCurrentLocation().getLatitude());
            urlParms.add("first_longitude", application.getCurrentLocation().getLongitude());
        }

        intent.putExtra(urlParms.getKey(), urlParms.getValue());

        // Set before the fetch starts so that location updates and button taps arriving meanwhile
        // do not start a second request.
        isFetchingOnHighway = true;

        HighwayDetectionFetcher fetcher = new HighwayDetectionFetcher(this, intent, application, false);
        fetcher.fetchDataInBackground();
    }




    public void showNearbyHighways(View v)
    {
        Location currentLocation = ((BaseApplication)getApplication()).getCurrentLocation();

        // Without a current fix the nearby-highways screen is not opened and the no-location
        // dialog is shown.
        if (currentLocation != null)
        {
            Intent intent = new Intent(this, NearbyHighwaysInStateActivity.class);

            BaseApplication application = (BaseApplication)getApplication();
            //set up the data URL.
            URLParameters urlParms = new URLParameters(application);
            urlParms.add("latitude", currentLocation.getLatitude());
            urlParms.add("longitude", currentLocation.getLongitude());

            // The screen gets the Location object itself as well as the URL parameters built from
            // it.
            intent.putExtra("location", currentLocation);
            intent.putExtra(urlParms.getKey(), urlParms.getValue());

            startActivity(intent);
        }
        else
        {
            handleNoLocationPreventsAction();
        }

    }


    /**
     * Opens UpcomingActivity for startingExitWeAreOn right away; this is the button-driven path.
     * Callers must set that exit first, because its id is read here.
     */
    private void placeOnHighway()
    {
        BaseApplication application = (BaseApplication)getApplication();

        // Clearing this also stops any delayed background placement already scheduled from
        // launching a second screen.
        successFindingOnHighwayInBackground = false;

        removeHighwayModal();


        Intent intent = new Intent(this, UpcomingActivity.class);

        //set up the data URL.
        URLParameters urlParms = new URLParameters(application);
        urlParms.add("exit_id", startingExitWeAreOn.getId());
        intent.putExtra(urlParms.getKey(), urlParms.getValue());
        intent.putExtra("exit", startingExitWeAreOn);

        startActivity(intent);

        // Cleared after launch, which also makes any pending placeOnHighwayAfterDelay skip its
        // launch.
        startingExitWeAreOn = null;
    }



    public void lookUpHighwaysByState(View v)
    {
        // Opens the browse-by-state screen with no extras.
        Intent intent = new Intent(this, StatesActivity.class);

        startActivity(intent);
    }


    public void searchForALocation(View v)
    {
        Intent intent = new Intent(this, SearchActivity.class);

        // location search enabled, keywords search enabled, and this is the main search view
        intent.putExtra("search_location_enabled", true);
        intent.putExtra("search_keywords_enabled", true);
        intent.putExtra("search_is_main_view", true);


        startActivity(intent);
    }




    private void handleNoLocationPreventsAction()
    {
        // show the no location error popup
        BadActionDialog baDialog = new BadActionDialog();
        // The no-location dialog is shown, and the find-on-highway progress dialog is also closed
        // if it is up.
        baDialog.show(getFragmentManager(), "bad");

        removeHighwayModal();
    }



    /**
     * Parses the reply object by key. "status" and "status_message" fill the status fields, and
     * "exits" becomes apiExitsList in order. The list is replaced on every call, but the status
     * fields keep their previous values if a reply leaves them out.
     */
    @Override
    public void saveJSONDataFromReader(JsonReader reader)
    {
        apiExitsList = new ArrayList<>();

        try
        {
            reader.beginObject();

            while (reader.hasNext())
            {
                String key = reader.nextName();

                if (key.equals("status"))
                {
                    onHighwayStatus = reader.nextInt();
                }
                else if (key.equals("status_message"))
                {
                    onHighwayStatusName = reader.nextString();
                }
                else if (key.equals("exits"))
                {
                    // Each element is read by HighwayExit itself, so the reader must be left just
                    // after that element for the loop to go on.
                    reader.beginArray();

                    while (reader.hasNext())
                    {
                        HighwayExit exit = new HighwayExit();
                        exit.setValuesFromJsonReader(reader);
                        apiExitsList.add(exit);
                    }

                    reader.endArray();
                }
            }

            reader.endObject();

        }
        catch (IOException e)
        {
            // On a read error the exits parsed so far are dropped, so finishedDownloadingData sees
            // an empty list.
            apiExitsList.clear();
        }
    }

    /**
     * Called after the fetch with a null error on success. It lowers the in-flight flag, acts on
     * the status read by saveJSONDataFromReader, then resets the button flag and closes the
     * progress dialog.
     */
    @Override
    public void finishedDownloadingData(String error)
    {
        isFetchingOnHighway = false;

        if (error == null)
        {
            // this gets used as a "found on highway"
            if (this.onHighwayStatus == 100)
            {
                // Status 100 with exits: the first exit is used. Status 100 with no exits shows
                // the not-on-highway dialog whether or not the button started the request.
                startingExitWeAreOn = null;
                if (apiExitsList.size() > 0)
                {
                    startingExitWeAreOn = apiExitsList.get(0);

                    // Button-driven requests open the exit screen immediately.
                    if (requestingOnHighwayAPIBecauseOfButtonPress)
                    {
                        placeOnHighway();
                    }
                    else if (!successFindingOnHighwayInBackground)
                    {
                        // A background find is scheduled only if none is already pending; a second
                        // find inside the delay window is ignored.
                        successFindingOnHighwayInBackground = true;

                        Button findButton = (Button)findViewById(R.id.main_button_top_1);
                        // Relabels the button with the found highway's name until onResume resets
                        // it.
                        findButton.setText("Find Me On " + startingExitWeAreOn.getHighwayInState().getHighway().getDisplayName());

                        // if we've been automatically placed on a highway yet, make the delay longer

                        long delay = hasAutomaticallyBeenPlacedOnHighwayYet ? 8000 : 2000; // 8 sec : 2 sec

                        // Two seconds before the first automatic placement and eight seconds for
                        // later ones. Pausing, resuming or pressing the button in that window
                        // stops the launch.
                        new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    placeOnHighwayAfterDelay();
                                }
                        }, delay);
                    }
                }
                else
                {
                    showNotOnHighwayDialog();
                }
            }
            else if (this.onHighwayStatus == 200)
            {
                // let the user pick the correct highway/direction from the returned exits
                if (requestingOnHighwayAPIBecauseOfButtonPress)
                {
                    // Status 200 opens a context menu on the main container so the user can choose
                    // from apiExitsList. Background requests with this status do nothing.
                    LinearLayout v = (LinearLayout)findViewById(R.id.main_container);

                    registerForContextMenu(v);
                    // Needs the registration just above; the items come from onCreateContextMenu.
                    openContextMenu(v);
                }
            }
            else // off highway
            {
                // Any other status counts as off the highway; only the button path tells the user.
                if (requestingOnHighwayAPIBecauseOfButtonPress)
                {
                    showNotOnHighwayDialog();
                }
            }
        }
        else
        {
            // A failed request shows only a toast and does not inspect the status or the exits.
            Toast.makeText(this, "Error finding you on the highway. Please try again.", Toast.LENGTH_LONG).show();
        }

        // Cleared after every reply, so the next background result is not handled as a button
        // press.
        if (requestingOnHighwayAPIBecauseOfButtonPress)
            requestingOnHighwayAPIBecauseOfButtonPress = false;

        // Runs on every reply, including the ones that opened another screen.
        removeHighwayModal();
    }

    protected void placeOnHighwayAfterDelay()
    {
        // only place us on the highway if the background result is still valid and we are in the foreground
        if (successFindingOnHighwayInBackground && paused == false && startingExitWeAreOn != null)
        {
            // Launches only if the pending flag is still set, the screen is not paused, and the
            // exit is still present. Any of pause, resume, or an earlier button placement cancels
            // it.
            Intent intent = new Intent(this, UpcomingActivity.class);
            BaseApplication application = (BaseApplication) getApplication();
            URLParameters urlParms = new URLParameters(application);
            urlParms.add("exit_id", startingExitWeAreOn.getId());
            intent.putExtra(urlParms.getKey(), urlParms.getValue());
            intent.putExtra("exit", startingExitWeAreOn);

            startActivity(intent);

            // From now on background placements wait 8 seconds instead of 2.
            hasAutomaticallyBeenPlacedOnHighwayYet = true;

            startingExitWeAreOn = null;
        }

        // The scheduled placement is over, run or not, so later background finds can schedule
        // their own.
        successFindingOnHighwayInBackground = false;
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        menu.setHeaderTitle("What highway/direction below is correct?");

        int i = 0;

        for(HighwayExit ex : apiExitsList)
        {
            // Item ids are 0, 1, 2 and so on in list order, so onContextItemSelected can map an id
            // straight back to its exit. Each label is the highway name, a space, then the
            // direction and its suffix.
            menu.add(0, i, 0, ex.getHighwayInState().getHighway().getDisplayName() + " " + ex.getHighwayInState().getCurrentDirection().getCurrentDirection() + ex.getHighwayInState().getCurrentDirection().getDirectionSuffix());
            i++;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any context-menu choice arrives here. An id outside apiExitsList returns false and opens
        // nothing.
        int itemId = item.getItemId();
        // the item id is the index into apiExitsList
        if (apiExitsList.size() > itemId) {

            HighwayExit ex = apiExitsList.get(itemId);

            Intent intent = new Intent(this, UpcomingActivity.class);
            BaseApplication application = (BaseApplication)getApplication();

            //set up the data URL.
            URLParameters urlParms = new URLParameters(application);
            urlParms.add("exit_id", ex.getId());
            intent.putExtra(urlParms.getKey(), urlParms.getValue());
            intent.putExtra("exit", ex);

            // Marks the exit as picked by the user, unlike the automatic and button placements,
            // which send no "manual" extra.
            intent.putExtra("manual", true);


            startActivity(intent);
            return true;
        }
        return false;
    }


    private void showNotOnHighwayDialog()
    {
        // Information only: the OK button does nothing beyond closing the dialog.
        new AlertDialog.Builder(this)

                .setTitle("You do not appear to be on the highway")
                .setMessage("Please try again, or try 'Search By Highway' to search highways by state.")

                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    /**
     * Rebuilds the side panel when a sign-in broadcast arrives.
     */
    private BroadcastReceiver signedInReceiver = new BroadcastReceiver() // session update broadcast receiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            // update our side panel adapter
            updateSidePanelAdapterContents();
        }
    };

    private BroadcastReceiver signedOutReceiver = new BroadcastReceiver() // session update broadcast receiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            // update our side panel adapter
            updateSidePanelAdapterContents();
        }
    };

    /**
     * Rebuilds the side panel after a purchase broadcast.
     */
    private BroadcastReceiver inAppPurchaseSuccessReceiver = new BroadcastReceiver() // in-app purchase broadcast receiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSidePanelAdapterContents();
        }
    };

    /**
     * Fires when another screen is about to return here because of a highway error; onResume then
     * shows the kicked-off dialog.
     */
    private BroadcastReceiver aboutToReturnDueToOnHighwayErrorReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            // show the kicked-off-highway dialog on the next resume
            returnDueToOnHighwayError = true;
        }
    };

    /**
     * Handles only the global-flag task. A failed task or a malformed "options" object leaves the
     * banner views as they were.
     */
    @Override
    public void taskFinished(
            boolean success,
            String errorMessage,
            JSONObject resultJSONObject,
            int taskTypeId)
    {
        if (taskTypeId == Constants.kAsyncTaskTypeID_GlobalFlagStatus)
        {
            if (success)
            {
                try
                {
                    // Reads "options", then "show_home_page_ad". A missing key throws
                    // JSONException and skips all the view changes below.
                    JSONObject options = resultJSONObject.getJSONObject("options");

                    boolean showBanner = options.getBoolean("show_home_page_ad");

                    final ImageView sponsorImage = findViewById(R.id.home_page_sponsor_image);
                    final TextView appMottoImage = findViewById(R.id.app_motto) ;
                    final TextView appMottoTopImage = findViewById(R.id.app_motto_top) ;

                    if (showBanner)
                    {
                        String sponsorImageAddress = options.getString("home_page_ad_image");
                        final String sponsorBannerDestinationUrl = options.getString("home_page_ad_click_url");

                        // The loaded banner image goes into sponsorImage; the callback load below
                        // decides which views are shown.
                        Picasso.with(this).load(sponsorImageAddress).priority(Picasso.Priority.LOW).into(sponsorImage);

                        // The view swap waits for the image: on success the banner and top motto
                        // appear and the lower motto is hidden; on error the reverse.
                        Picasso.with(this).load(sponsorImageAddress).into(sponsorImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                // image load successful, show
                                sponsorImage.setVisibility(View.VISIBLE);
                                appMottoTopImage.setVisibility(View.VISIBLE);

                                sponsorImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        recordHomePageBannerClick();

                                        // The click URL comes from the flag reply and opens in
                                        // whichever app handles ACTION_VIEW for it.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorBannerDestinationUrl));
                                        startActivity(browserIntent);
                                    }
                                });

                                appMottoImage.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                // image load unsuccessful, fallback
                                appMottoTopImage.setVisibility(View.GONE);
                                sponsorImage.setVisibility(View.GONE);
                                appMottoImage.setVisibility(View.VISIBLE);
                            }
                        });

                        BaseApplication application = (BaseApplication)getApplication();

                        new iExitTagAsyncTask(null, application, Constants.kCrackerBarrelTag_HomePageImpression, -1, -1);
                    }
                    else
                    {
                        // Without a banner only the lower motto shows.
                        sponsorImage.setVisibility(View.GONE);
                        appMottoImage.setVisibility(View.VISIBLE);
                        appMottoTopImage.setVisibility(View.GONE);
                    }
                }
                catch(JSONException j)
                {
                    // nothing to report to user, this fails silently.
                }
            }
        }
    }

    // applies the parent app's branding
    private void renderForParentApp()
    {
        // Fills the motto texts, logo, background and the four main button backgrounds from
        // resources chosen by the application.
        BaseApplication application = (BaseApplication)this.getApplication();

        ((TextView)findViewById(R.id.app_motto)).setText(application.getAppMottoResource());
        ((TextView)findViewById(R.id.app_motto_top)).setText(application.getAppMottoResource());
        ((ImageView)findViewById(R.id.app_logo)).setImageResource(application.getLogoResource());
        ((RelativeLayout)findViewById(R.id.main_background_image_layout)).setBackgroundResource(application.getBackgroundImageResource());

        ((Button)findViewById(R.id.main_button_top_1)).setBackgroundResource(application.getMainButtonBackgroundResource());
        ((Button)findViewById(R.id.main_button_bottom_1)).setBackgroundResource(application.getMainButtonBackgroundResource());
        ((Button)findViewById(R.id.main_button_bottom_2)).setBackgroundResource(application.getMainButtonBackgroundResource());
        ((Button)findViewById(R.id.main_button_bottom_3)).setBackgroundResource(application.getMainButtonBackgroundResource());
    }


    private void addDrawerItems()
    {
        // Builds the first adapter and the click handling. updateSidePanelAdapterContents later
        // replaces only the adapter, and this listener reads whichever adapter is current.
        sidePanelAdapter = new MainSidePanelAdapter(this);


        sidePanelList.setAdapter(sidePanelAdapter);

        sidePanelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // find the object at this position and open its screen
                DataObject myObj = sidePanelAdapter.getItemList().get(position);

                // Side panel items other than Submit Feedback and About Us do nothing when tapped.
                if (myObj.getId() == MainSidePanelAdapter.ITEM_VIEW_TYPE_SUBMIT_FEEDBACK)
                {
                    startFeedbackActivity();
                }
                else if (myObj.getId() == MainSidePanelAdapter.ITEM_VIEW_TYPE_ABOUT_US)
                {
                    startAboutUsActivity();
                }
            }
        });
    }

    private void startFeedbackActivity()
    {
        Intent i = new Intent(this, UserReportSubmitViewActivity.class);

        UserReportType reportType = new UserReportType();
        // The new report type's id and name are fixed here before it is sent as
        // "user_report_type".
        reportType.setId(9); // hard code to set up suggestion
        reportType.setName("General Suggestion"); // hard code to set up suggestion


        i.putExtra("user_report_type", reportType);

        startActivity(i);
    }

    private void startAboutUsActivity()
    {
        // Opens the about screen with no extras.
        Intent i = new Intent(this, AboutUsActivity.class);

        startActivity(i);
    }


    protected void recordHomePageBannerClick()
    {
        // Called from the banner's click listener before the browser intent starts.
        BaseApplication application = (BaseApplication)getApplication();

        new iExitTagAsyncTask(null, application, Constants.kCrackerBarrelTag_HomePageClick, -1, -1);
    }
}
