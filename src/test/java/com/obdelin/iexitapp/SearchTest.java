/*
 * Drives SearchActivity from the home screen's search button: typing into the keyword or place
 * field fills the one list with matching rows, and tapping rows chooses a search or a place. When
 * both a search and a place are chosen, the Search menu action is enabled and opens
 * AroundMePOIsActivity; with the current location as place, choosing a search opens it directly.
 * Clearing or emptying a field drops what was chosen in it. Two tests swap in application
 * subclasses to change which search features the build offers.
 */
package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.dataactivities.AroundMePOIsActivity;
import com.obdelin.iexitapp.dataactivities.POIActivity;
import com.obdelin.iexitapp.dataactivities.SearchActivity;
import com.obdelin.iexitapp.other.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Search from the home screen's search button: keywords, places by name, and the businesses around them. */
public class SearchTest extends TestSupport {

    @Test
    public void searchesOneAndTwoWordsAndAPlaceByNameAndShowsItsBusinesses() {
        // Before anything is typed the list shows the five preset search groups as headers.
        SearchActivity search = openSearch();
        ListView list = search.findViewById(R.id.listview);
        assertEquals(Arrays.asList("Popular", "Featured", "Truckers", "Brands", "Services"), texts(list, R.id.search_header_name));

        type(search, R.id.search_keyword_text_field, "Coffee");
        assertEquals(Arrays.asList("Coffee"), texts(list, R.id.cell_search_name));
        // The clear button empties the keyword and brings the five headers back.
        search.findViewById(R.id.search_results_clear).performClick();
        idleUntilDone();
        assertEquals(5, texts(list, R.id.search_header_name).size());

        type(search, R.id.search_keyword_text_field, "Truck Stops");
        assertEquals(Arrays.asList("Truck Stops"), texts(list, R.id.cell_search_name));
        // Tapping the match chooses "Truck Stops" as the search.
        click(list, 0);

        type(search, R.id.search_location_text_field, "Millbrook");
        // Row 0 of place results is always the current location, so the typed place comes at row
        // 1.
        assertEquals(Arrays.asList("Current Location", "Millbrook, KS"), texts(list, R.id.cell_location_result_name));
        RoboMenu menu = new RoboMenu(search);
        // The menu is built before the place is picked, so the item's enabled state reflects what
        // picking changed.
        search.onCreateOptionsMenu(menu);
        click(list, 1);
        // With a keyword chosen first, the picked place enables the Search action, which opens the results.
        assertTrue(menu.findItem(R.id.action_location_search).isEnabled());
        search.onOptionsItemSelected(menu.findItem(R.id.action_location_search));

        // next, from TestSupport, gives the AroundMePOIsActivity the search screen started.
        AroundMePOIsActivity around = next(search, AroundMePOIsActivity.class);
        assertEquals("Truck Stops Near Millbrook, KS", title(around));
        ListView businesses = around.findViewById(R.id.listview);
        assertEquals(Arrays.asList("Big Rig Travel Center"), texts(businesses, R.id.poi_cell_name));
        click(businesses, 0);
        Intent poi = shadowOf(around).getNextStartedActivity();
        assertEquals(POIActivity.class.getName(), poi.getComponent().getClassName());
        // The business's id travels in the url-params map as the string "504".
        assertEquals("504", ((Map<?, ?>) poi.getSerializableExtra("url-params")).get("poi_id"));
    }

    @Test
    public void clearingTheKeywordDropsTheChosenSearch() {
        SearchActivity search = openSearch();
        RoboMenu menu = new RoboMenu(search);
        search.onCreateOptionsMenu(menu);
        ListView list = search.findViewById(R.id.listview);
        // A partial word is enough; row 0 is its first match, which becomes the chosen search
        // before the field is cleared.
        type(search, R.id.search_keyword_text_field, "Lodg");
        click(list, 0);
        search.findViewById(R.id.search_results_clear).performClick();
        idleUntilDone();

        type(search, R.id.search_location_text_field, "Granite");
        // Row 1 is the first real place, after "Current Location" at row 0.
        click(list, 1);
        // The place alone does not meet the criteria: the searches to choose from show, and Search stays off.
        assertEquals(5, texts(list, R.id.search_header_name).size());
        assertFalse(menu.findItem(R.id.action_location_search).isEnabled());
    }

    @Test
    public void emptyingAFieldDropsWhatWasChosenInIt() {
        SearchActivity search = openSearch();
        RoboMenu menu = new RoboMenu(search);
        search.onCreateOptionsMenu(menu);
        ListView list = search.findViewById(R.id.listview);
        // A search chosen, then its keyword deleted by hand: the place picked next asks for a search again.
        type(search, R.id.search_keyword_text_field, "Lodg");
        click(list, 0);
        // Emptying the text by hand is checked apart from the clear button, and also drops the
        // chosen search.
        type(search, R.id.search_keyword_text_field, "");
        type(search, R.id.search_location_text_field, "Granite");
        click(list, 1);
        assertEquals(5, texts(list, R.id.search_header_name).size());
        assertFalse(menu.findItem(R.id.action_location_search).isEnabled());

        // That place cleared: the search chosen next asks for a place again, and Search stays off.
        search.findViewById(R.id.location_clear).performClick();
        idleUntilDone();
        type(search, R.id.search_keyword_text_field, "Coffee");
        click(list, 0);
        // With a search chosen but no place, focus moves to the place field to ask for one.
        assertTrue(search.findViewById(R.id.search_location_text_field).isFocused());
        assertFalse(menu.findItem(R.id.action_location_search).isEnabled());
    }

    @Test
    public void theSearchKeyPicksTheFirstListedPlace() {
        SearchActivity search = openSearch();
        type(search, R.id.search_location_text_field, "Millbrook");
        EditText place = search.findViewById(R.id.search_location_text_field);
        // Sends the keyboard's search action, which takes the first listed row, here "Current
        // Location" rather than Millbrook.
        place.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first row listed is the current location.
        assertEquals("Current Location", place.getText().toString());
    }

    /** The app as a build that offers the preset searches but no keyword search. */
    public static class PresetSearchesOnlyApplication extends BaseApplication {
        @Override
        public boolean keywordSearchingDisabled() {
            return true;
        }

        @Override
        public boolean supportsPresetSearchingWithNoKeywordSearching() {
            return true;
        }
    }

    @Test
    @Config(application = PresetSearchesOnlyApplication.class)
    public void withoutKeywordsThePresetSearchesStillShow() {
        SearchActivity search = openSearch();
        // The same five preset headers appear as in a default build.
        assertEquals(Arrays.asList("Popular", "Featured", "Truckers", "Brands", "Services"),
                texts(search.findViewById(R.id.listview), R.id.search_header_name));
    }

    @Test
    public void showsTheBusinessesAroundTheCurrentLocationAsListAndMap() throws Exception {
        // Permissions are granted first so the main screen can receive the fix below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.0);
        // The fix sits at latitude 39.0 and longitude -95.14, and serves as the current location
        // for the search.
        here.setLongitude(-95.14);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idleUntilDone();
        SearchActivity search = openSearch(main);
        // With a fix known, the place field is already filled with "Current Location".
        assertEquals("Current Location", text(search, R.id.search_location_text_field));

        type(search, R.id.search_keyword_text_field, "Coffee");
        // Because the place is already set, choosing the search opens the results at once, with no
        // Search action.
        click(search.findViewById(R.id.listview), 0);
        AroundMePOIsActivity around = next(search, AroundMePOIsActivity.class);
        assertEquals("Coffee Around Me", title(around));
        ListView businesses = around.findViewById(R.id.listview);
        assertEquals(Arrays.asList("Roadside Diner", "Bean Counter Coffee", "Harvest Moon Cafe"),
                texts(businesses, R.id.poi_cell_name));

        shadowOf(around).clickMenuItem(R.id.action_map_toggle);
        idleUntilDone();
        // The map toggle hides the list while the map shows.
        assertEquals(View.GONE, businesses.getVisibility());
        // The map stand-in's markers: the current location, then one per business.
        List<?> markers = (List<?>) field(field(around.getSupportFragmentManager().findFragmentById(R.id.around_me_map), "map"), "markers");
        List<Object> titles = new ArrayList<>();
        for (Object marker : markers)
            titles.add(field(field(marker, "options"), "title"));
        // The current-location marker comes first and has no title; each business follows in list
        // order.
        assertEquals(Arrays.asList(null, "Roadside Diner", "Bean Counter Coffee", "Harvest Moon Cafe"), titles);
    }

    private static SearchActivity openSearch() {
        // Builds a fresh home screen with no fix, so the place field starts empty.
        return openSearch(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static SearchActivity openSearch(MainActivity main) {
        // The bottom third button is the home screen's search button.
        main.findViewById(R.id.main_button_bottom_3).performClick();
        return next(main, SearchActivity.class);
    }

    private static void type(SearchActivity search, int field, String text) {
        EditText editText = search.findViewById(field);
        // The field is focused before its text is set, as a user would type into it; the list
        // shows the suggestions for the field being typed in.
        editText.requestFocus();
        editText.setText(text);
        idleUntilDone();
    }

    private static void click(ListView list, int position) {
        // The row view comes from getView, and its position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idleUntilDone();
    }
}
