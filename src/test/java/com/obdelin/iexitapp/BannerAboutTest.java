/*
 * Checks three things driven by the replacement API server, under Robolectric. The home banner
 * follows the server's show-home-page-ad option and opens its link in a browser. The About Us
 * screen shows the version and logo and opens two web pages. The exits list and the exit screen
 * send impressions and tags. values pulls one field from each stored record so their order can be
 * compared.
 */
package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.JsonReader;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obdelin.iexitapp.activities.AboutUsActivity;
import com.obdelin.iexitapp.activities.BaseWebViewActivity;
import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.dataactivities.ExitActivity;
import com.obdelin.iexitapp.dataactivities.ExitsForHighwayInStateActivity;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.HighwayInState;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import apiserver.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/** The home banner from the server's options, About Us, and the impressions and tags a list sends. */
public class BannerAboutTest extends TestSupport {

    @Test
    public void bannerFollowsTheServersOptionsOnEveryResumeAndOpensItsLink() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        ImageView banner = activity.findViewById(R.id.home_page_sponsor_image);
        // The banner appears only after the server's options arrive, so the test idles until it is
        // visible. The motto is hidden while the banner shows.
        idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.app_motto).getVisibility());

        // The banner's impression (101) and its tap (102) are tagged.
        banner.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link comes from the server's options and opens as an ACTION_VIEW intent.
        assertEquals("https://app.example/offers", browser.getDataString());
        idleUntilDone();
        assertEquals(List.of("101", "102"), values(ApiServer.stored("tags"), "tageventid"));

        ApiServer.setShowHomePageAd(false);
        // Once the server stops offering the ad, pausing and resuming home makes the banner go and
        // the motto return, so the options are read again on resume.
        home.pause().resume();
        idleUntilDone();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_motto).getVisibility());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensBothPages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView sidePanel = home.findViewById(R.id.navList);
        // Row 2 of the side panel opens About Us.
        sidePanel.performItemClick(sidePanel.getAdapter().getView(2, null, sidePanel), 2, 2);
        AboutUsActivity about = next(home, AboutUsActivity.class);

        String version = text(about, R.id.version_number_text_view);
        // The version text is also the failure message, so a mismatch shows what was displayed.
        assertTrue(version, version.contains(BuildConfig.VERSION_NAME));
        assertEquals(R.drawable.iexit_logo, shadowOf(((ImageView) about.findViewById(R.id.about_us_logo)).getDrawable())
                .getCreatedFromResId());

        List<String> pages = new ArrayList<>();
        // Each button opens a BaseWebViewActivity, and its title and last loaded URL are recorded
        // in button order.
        for (int button : new int[]{R.id.about_us_iexit_button, R.id.about_us_osm_license_button}) {
            about.findViewById(button).performClick();
            BaseWebViewActivity page = next(about, BaseWebViewActivity.class);
            pages.add(page.getSupportActionBar().getTitle() + " "
                    + shadowOf((WebView) page.findViewById(R.id.activity_coupon_web_view)).getLastLoadedUrl());
        }
        assertEquals(List.of("Highway Exits https://app.example/",
                "OpenStreetMap License https://www.openstreetmap.org/copyright"), pages);
    }

    @Test
    public void listsSendTheirImpressionsAndTagsToTheServer() throws Exception {
        HighwayInState i70 = new HighwayInState();
        // Only the id and highway name are filled in, and 11 matches the highway_in_state_id
        // parameter below.
        i70.setValuesFromJsonReader(new JsonReader(new StringReader("{\"id\": 11, \"highway\": {\"display_name\": \"I-70\"}}")));
        // The URLParameters constructors never use their BaseApplication argument, so null is
        // accepted.
        URLParameters params = new URLParameters(null);
        params.add("highway_in_state_id", 11);
        params.add("direction", "East");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitsForHighwayInStateActivity.class)
                .putExtra(params.getKey(), params.getValue()).putExtra("highwayinstate", i70);
        ExitsForHighwayInStateActivity exits = Robolectric.buildActivity(ExitsForHighwayInStateActivity.class, intent).setup().get();
        idleUntilDone();
        // Showing the exits list sends impressions, and one of them must carry data "1101".
        assertTrue(values(ApiServer.stored("impressions"), "data").contains("1101"));

        // Exit 330 (1107) has a sponsor: the tap is tagged and the exit screen counts it and its businesses.
        ListView list = exits.findViewById(R.id.listview);
        int position = 0;
        // The exit is found by id rather than by a fixed position. The loop stops only on a match.
        while (((DataObject) list.getAdapter().getItem(position)).getId() != 1107)
            position++;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 1107);
        ExitActivity exit = next(exits, ExitActivity.class);
        ListView pois = exit.findViewById(R.id.listview);
        // Selecting row 3 scrolls the business list, and the assertions then expect "poi 502"
        // among the impressions.
        pois.setSelection(3);
        idleUntilDone();

        List<String> impressions = new ArrayList<>();
        for (JSONObject impression : ApiServer.stored("impressions"))
            impressions.add(impression.getString("type") + " " + impression.getString("data"));
        assertTrue(impressions.toString(), impressions.contains("exit 1107") && impressions.contains("poi 502"));
        List<JSONObject> tags = ApiServer.stored("tags");
        // The two tags arrive in this order, 109 then 107. The second one names business 502, and
        // each carries url_fetches "1".
        assertEquals(List.of("109", "107"), values(tags, "tageventid"));
        assertEquals("502", tags.get(1).getString("dataid"));
        assertEquals(List.of("1", "1"), values(tags, "url_fetches"));
    }

    private static List<String> values(List<JSONObject> records, String key) {
        // optString gives "" for a missing key, so every record adds exactly one entry and
        // positions line up with the records.
        List<String> values = new ArrayList<>();
        for (JSONObject record : records)
            values.add(record.optString(key));
        return values;
    }
}
