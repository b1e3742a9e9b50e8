/*
 * Shows one POI's promotion image by reusing the base web-view flow, but it reads serialized "poi"
 * and "promotion" extras instead of a URL string. populateWebViewFromIntent stores both objects in
 * fields, and the title and menu methods read them later. The call action is visible only when the
 * POI has a phone number. It dials at once if the call permission is granted and otherwise asks
 * for that permission.
 */
package com.obdelin.iexitapp.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.Promotion;

/**
 * Shows a POI's promotion image in a webview, with an option to call the POI.
 */

public class CouponActivity extends BaseWebViewActivity {

    private ExitPOI poi;
    private Promotion promotion;

    @Override
    protected void populateWebViewFromIntent(WebView webView) {
        Intent intent = getIntent();
        if (intent.hasExtra("poi")) {
            // Kept in a field because getActivityTitle and both menu callbacks read it after this
            // method returns.
            this.poi = (ExitPOI)intent.getSerializableExtra("poi");
        }
        if (intent.hasExtra("promotion")){
            this.promotion= (Promotion)intent.getSerializableExtra("promotion");
        }
        // Without a promotion extra the web view stays empty.
        if (this.promotion != null) {
            webView.loadUrl(promotion.getFullImageURL());
        }
    }

    @Override
    protected String getActivityTitle() {
        // For a POI named "Joe's Diner" the title becomes "Joe's Diner Deal".
        return poi.getName() + " Deal";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        MenuItem menuItem = menu.findItem(R.id.action_coupon_call);
        // A null or empty phone number hides the call item, so onOptionsItemSelected only sees
        // that item when a number exists.
        if (poi.getPhone() != null && !poi.getPhone().isEmpty()){
            menuItem.setVisible(true);
        } else  {
            menuItem.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_coupon_call) {
            // Formats the raw number using US conventions. A null result skips the call entirely.
            String phoneString = PhoneNumberUtils.formatNumber(poi.getPhone(), "US");
            if (phoneString != null) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneString));
                // ACTION_CALL dials without a confirmation screen, so CALL_PHONE must already be
                // granted at run time.
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    Toast.makeText(CouponActivity.this, "iExit has not been given permission to make phone calls", Toast.LENGTH_SHORT).show();
                    // Request code 1. This class does not override the permission-result callback,
                    // so after granting, the user has to tap call again.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
            // Returns true even when formatting failed, so the tap counts as handled and does not
            // reach the base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
