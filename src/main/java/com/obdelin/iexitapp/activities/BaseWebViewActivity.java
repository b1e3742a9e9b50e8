/*
 * Hosts one WebView whose URL and action-bar title come from string extras on the launching
 * intent. onCreate sets up the view and then calls populateWebViewFromIntent and getActivityTitle.
 * Subclasses can override both to read other extras while reusing the same flow.
 */
package com.obdelin.iexitapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.iexitapp.R;

/**
 * A simple activity with a webview in it. To be reused whenever we need a webview later on.
 */

public class BaseWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = (WebView)findViewById(R.id.activity_coupon_web_view);
        // Overview mode together with a wide viewport lets a page wider than the screen open
        // zoomed out to fit its width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Runs before the title is set, so an override can store intent data that its
        // getActivityTitle reads afterwards.
        populateWebViewFromIntent(webView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getActivityTitle());
    }

    protected void populateWebViewFromIntent(WebView webView) {
        Intent intent = getIntent();
        String urlString = intent.getStringExtra("data-type-url-string");
        // A missing or empty URL leaves the view blank rather than loading anything.
        if (urlString != null && !urlString.isEmpty()) {
            webView.loadUrl(urlString);
        }
    }

    protected String getActivityTitle() {
        Intent intent = getIntent();
        String webViewTitle = intent.getStringExtra("data-type-web-view-title");
        if (webViewTitle != null && !webViewTitle.isEmpty()) {
            return webViewTitle;
        }
        // With no title extra the action bar shows an empty title.
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
