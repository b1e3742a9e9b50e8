package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.obdelin.iexitapp.dataactivities.ExitActivity;
import com.obdelin.iexitapp.dataactivities.POIActivity;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One business (POIActivity) as a user reaches it, and what the user can do there. */
public class BusinessTest extends TestSupport {

    @Test
    public void businessOpensFromAnExitsRow() throws Exception {
        POIActivity poi = poiFromExit(1107, "Roadside Diner");

        assertEquals("Roadside Diner", text(poi, R.id.poi_details_poi_name));
        assertEquals("1250 Millbrook Ave, Millbrook, KS 66410", text(poi, R.id.poi_details_address));
        assertEquals("Exit 330", text(poi, R.id.poi_details_exit_header_sign_name));
        assertEquals("x", text(poi, R.id.poi_details_location));
        assertEquals("Business Details", poi.getSupportActionBar().getTitle().toString());
    }

    // ---------------------------------------------------------------------------------------

    /** ExitActivity as an exits list opens it, then a tap on the business's row. */
    private static POIActivity poiFromExit(int exitID, String business) throws Exception {
        Intent toExit = new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("exit_id", Integer.toString(exitID));
        toExit.putExtra("url-params", params);
        toExit.putExtra("exit", fromServer(new HighwayExit(), "exit/" + exitID + "/1/1", "exit"));
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
        idleUntilDone();
        ListView list = exit.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof ExitPOI && business.equals(((ExitPOI) row).getName())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        return open(POIActivity.class, exit);
    }

    /** Builds the screen the activity started last, as Android would. */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idleUntilDone();
        return activity;
    }

    /** An object as the server sends it under the key, read by the app's own parser. */
    private static <T extends DataObject> T fromServer(T object, String path, String key) throws Exception {
        URL url = new URL("https://api.service.example/v1/" + path);
        try (JsonReader reader = new JsonReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            reader.beginObject();
            while (!reader.nextName().equals(key)) {
                reader.skipValue();
            }
            object.setValuesFromJsonReader(reader);
        }
        return object;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
