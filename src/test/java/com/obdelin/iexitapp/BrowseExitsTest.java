package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.dataactivities.ExitsForHighwayInStateActivity;
import com.obdelin.iexitapp.dataactivities.HighwaysInStateActivity;
import com.obdelin.iexitapp.dataactivities.StatesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browsing highways and exits: nearby highways, the exit directory, junctions, search filter, one exit. */
public class BrowseExitsTest extends TestSupport {

    @Test
    public void statesListTheDataSetsStates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_button_bottom_2).performClick();
        StatesActivity states = next(main, StatesActivity.class);

        assertEquals("Select a State", states.getSupportActionBar().getTitle().toString());
        ListView list = states.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Kansas", rowText(list, 0, R.id.state_name));
        assertEquals("Nebraska", rowText(list, 2, R.id.state_name));
    }

    @Test
    public void exitDirectoryListsAStatesHighwaysAndTheExitsInTheChosenDirection() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_button_bottom_2).performClick();
        StatesActivity states = next(main, StatesActivity.class);
        tapRow(states.findViewById(R.id.listview), 0);
        HighwaysInStateActivity highways = next(states, HighwaysInStateActivity.class);

        assertEquals("Kansas Highways", highways.getSupportActionBar().getTitle().toString());
        ListView list = highways.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("I-70", rowText(list, 0, R.id.highway_in_state_name));
        tapRow(list, 0);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("East", "West"), itemTitles(menu));
        shadowOf(menu).clickOnItem(1);
        ExitsForHighwayInStateActivity exits = next(highways, ExitsForHighwayInStateActivity.class);

        assertEquals("I-70 West in Kansas", exits.getSupportActionBar().getTitle().toString());
        ListView exitList = exits.findViewById(R.id.listview);
        assertEquals("To I-70 in Missouri", rowText(exitList, 0, R.id.adjacent_highway_in_state_name));
    }

    /** Builds the activity the last one started, from its intent, and lets its fetch finish. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleUntilDone();
        return activity;
    }

    /** Taps the row as a user does: the list lays out its rows and the one at position is clicked. */
    private static void tapRow(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> itemTitles(AlertDialog dialog) {
        List<String> titles = new ArrayList<>();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            titles.add(String.valueOf(((MenuItem) items.getItem(i)).getTitle()));
        }
        return titles;
    }

    private static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }
}
