/*
 * Shows a highway shield. Each constructor inflates the sign layout into this view, and
 * updateDisplay later fills it from a Highway. It sizes the square background and scales the label
 * to fit. updateDisplay must run after construction, because it looks up the children that inflate
 * added.
 */
package com.obdelin.iexitapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.Highway;
import com.obdelin.iexitapp.other.Shared;

/**
 * 
 * Class for displaying graphical highway sign
 * 
 *
 */
public class HighwaySign extends RelativeLayout {

    public HighwaySign(Context context) {
        super(context);
        init();
    }

    public HighwaySign(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HighwaySign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.subview_highway_sign, this);
    }

    /**
     * displaySize is in dp. The background becomes a square of that many dp, and the label size is
     * derived from the same number.
     */
    public void updateDisplay(Highway highway, int displaySize) {
        Resources res =  getContext().getResources();

        ImageView imageView = (ImageView) findViewById(R.id.highway_sign_background);
        int sizeInPX = Shared.getPixelsForDP(displaySize, getContext());
        imageView.setLayoutParams(new LayoutParams(sizeInPX, sizeInPX));

        // The drawable is looked up by name: the highway's large background image name with its
        // extension stripped. A name with no matching drawable gives identifier 0, which
        // getDrawable rejects by throwing.
        imageView.setImageDrawable(res.getDrawable(res.getIdentifier(Shared.removeImageExtension(highway.getSignBackgroundImageLarge()), "drawable", getContext().getPackageName())));

        TextView textView = (TextView) findViewById(R.id.highway_sign_label);
        textView.setTextColor(Color.parseColor(highway.getSignTextColor()));
        textView.setText(highway.getSignName());

        // Shorter labels get larger text. With displaySize 44, one or two characters give 22 dip,
        // three give 44/2.6 = 16.92 cut to 16, and four or more give 44/3.1 = 14.19 cut to 14.
        if (textView.length() <= 2)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, displaySize / 2);
        else if (textView.length() == 3)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (displaySize / 2.6));
        else
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (displaySize / 3.1));
    }
}
