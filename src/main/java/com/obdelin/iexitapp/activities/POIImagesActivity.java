/*
 * Shows every image of a POI passed as the serialized "poi" extra, stacking one ImageView per
 * image in a vertical layout. Picasso fills each view from the image's full URL. Rows are added in
 * getPOIImages order, and loads finish asynchronously, so images can appear in any order while the
 * row order stays fixed. Without the extra the screen stays empty, with no title and no up arrow.
 */
package com.obdelin.iexitapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.POIImage;
import com.obdelin.iexitapp.other.Shared;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Activity that show all the images for a specific POI. Just loops over them all and adds a view for each image to the screen using picasso.
 */

public class POIImagesActivity extends AppCompatActivity {

    private ExitPOI poi;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poiimages);

        Intent intent = getIntent();
        if (intent.hasExtra("poi")) {
            poi = (ExitPOI)intent.getSerializableExtra("poi");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(poi.getName() + " Images");
            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.poi_images_linear_layout);
            for (POIImage poiImage : poi.getPOIImages()) {
                ImageView imageView = new ImageView(this);
                // Each row fills the width and has a fixed height of 700 raw pixels, unlike the
                // padding, which is converted from dp.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 700));
                // Padding is 5 dp left, 10 dp top, 10 dp right and 5 dp bottom.
                imageView.setPadding(Shared.getPixelsForDP(5, this), Shared.getPixelsForDP(10, this), Shared.getPixelsForDP(10, this), Shared.getPixelsForDP(5, this));
                linearLayout.addView(imageView);
                // HIGH priority asks Picasso to schedule these loads ahead of normal requests.
                // Both callbacks are empty, so a failed load leaves its row blank.
                Picasso.with(this).load(poiImage.getFullImageURL()).priority(Picasso.Priority.HIGH).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

}
