package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.dataactivities.AroundMePOIsActivity;
import com.obdelin.iexitapp.dataactivities.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search from the home screen's search button: keywords, places by name, and the businesses around them. */
public class SearchTest extends TestSupport {

    @Test
    public void searchesOneAndTwoWordsAndAPlaceByNameAndShowsItsBusinesses() {
        SearchActivity search = openSearch();
        ListView list = search.findViewById(R.id.listview);
        assertEquals(Arrays.asList("Popular", "Featured", "Truckers", "Brands", "Services"), texts(list, R.id.search_header_name));

        type(search, R.id.search_keyword_text_field, "Coffee");
        assertEquals(Arrays.asList("Coffee"), texts(list, R.id.cell_search_name));
        search.findViewById(R.id.search_results_clear).performClick();
        idleUntilDone();
        assertEquals(5, texts(list, R.id.search_header_name).size());

        type(search, R.id.search_keyword_text_field, "Truck Stops");
        assertEquals(Arrays.asList("Truck Stops"), texts(list, R.id.cell_search_name));
        click(list, 0);
        assertEquals(R.id.search_location_text_field, search.getCurrentFocus().getId());

        type(search, R.id.search_location_text_field, "Millbrook");
        assertEquals(Arrays.asList("Current Location", "Millbrook, KS"), texts(list, R.id.cell_location_result_name));
        click(list, 1);

        AroundMePOIsActivity around = Robolectric.buildActivity(AroundMePOIsActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        idleUntilDone();
        assertEquals("Truck Stops Near Millbrook, KS", around.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Big Rig Travel Center"), texts(around.findViewById(R.id.listview), R.id.poi_cell_name));
    }

    private static SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_button_bottom_3).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        idleUntilDone();
        return search;
    }

    private static void type(SearchActivity search, int field, String text) {
        EditText editText = search.findViewById(field);
        editText.requestFocus();
        editText.setText(text);
        idleUntilDone();
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idleUntilDone();
    }

    /** The text of the view with this id in each row that has one. */
    private static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row == null ? null : row.findViewById(id);
            if (text != null)
                texts.add(text.getText().toString());
        }
        return texts;
    }
}
