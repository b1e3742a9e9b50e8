/*
 * Builds the screen in onCreate by filling the version label from BuildConfig and the logo from
 * the application's branding, then wiring both buttons to openWebView. openWebView packs a URL and
 * a title into an intent for BaseWebViewActivity. onOptionsItemSelected makes the action bar's up
 * arrow act like back.
 */
package com.obdelin.iexitapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.iexitapp.BuildConfig;
import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.other.BaseApplication;

/**
 * "About Us" screen, opened from the side panel. Shows the version and the app's logo; its two
 * buttons open the app's page and the map data licence in BaseWebViewActivity.
 */
public class AboutUsActivity extends AppCompatActivity {

    /**
     * Opened by the first button, titled with the application's name.
     */
    private static final String kAboutPageURL = "https://app.example/";
    private static final String kMapLicenseURL = "https://www.openstreetmap.org/copyright";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_about_us);

        // The cast only works while the app's Application is a BaseApplication. It is final so the
        // anonymous click listeners below can capture it.
        final BaseApplication app = (BaseApplication)getApplication();

        // Shows as "Version 5.4 (567)".
        TextView versionTextView = (TextView)findViewById(R.id.version_number_text_view);
        versionTextView.setText("Version " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");

        ImageView logo = (ImageView)findViewById(R.id.about_us_logo);
        logo.setImageResource(app.getLogoResource());

        Button aboutButton = (Button)findViewById(R.id.about_us_iexit_button);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView(kAboutPageURL, app.getAppName());
            }
        });

        Button licenseButton = (Button)findViewById(R.id.about_us_osm_license_button);
        licenseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView(kMapLicenseURL, "OpenStreetMap License");
            }
        });
    }

    /**
     * Passes the URL and the title as string extras under two fixed keys. The web screen starts on
     * top of this one, so back returns here.
     */
    private void openWebView(String urlString, String title) {
        Intent intent = new Intent(this, BaseWebViewActivity.class);
        intent.putExtra("data-type-url-string", urlString);
        intent.putExtra("data-type-web-view-title", title);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home, and going back returns to the previous screen
        // instead of starting a new one. Every other item gets the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
