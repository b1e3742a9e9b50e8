/*
 * Opens MainActivity as the launcher would and checks what the home screen shows first: the
 * find-me button label, the activity title, the three rows of the side panel with the sign-in
 * button in row 0, and the sign-in item of the options menu.
 */
package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obdelin.iexitapp.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/** The start: MainActivity as the launcher opens it, with its buttons, title, side panel and menu. */
public class HomeScreenTest extends TestSupport {

    @Test
    public void homeScreenOpensWithButtonsTitleSidePanelAndMenu() {
        // setup runs create, start and resume, so the screen is in the state the user first sees.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntilDone();

        assertEquals("Find Me On Highway", text(activity, R.id.main_button_top_1));
        assertEquals("Highway Exits", title(activity));

        ListView sidePanel = activity.findViewById(R.id.navList);
        assertEquals(3, sidePanel.getAdapter().getCount());
        // Row 0 is built from the adapter directly; its sign-in button carries the label, not a
        // plain text row.
        View signIn = sidePanel.getAdapter().getView(0, null, sidePanel);
        assertEquals("Sign In", ((Button) signIn.findViewById(R.id.sign_in_out_button)).getText().toString());
        assertEquals("Submit Feedback", rowText(sidePanel, 1));
        assertEquals("About Us", rowText(sidePanel, 2));

        // RoboMenu stands in for the action bar menu; create and then prepare are called in the
        // order the framework uses before reading the item.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertEquals("SIGN IN", menu.findItem(R.id.sign_in_out).getTitle().toString());
    }

    private static String rowText(ListView list, int position) {
        // With no view to reuse, getView builds a fresh row whose text is read.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.cell_side_panel_normal_text)).getText().toString();
    }
}
