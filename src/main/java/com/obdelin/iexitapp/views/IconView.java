/*
 * Draws a square icon in one of two ways: a remote image URL loaded by Picasso, or a bundled white
 * drawable on a colored background. Both updateDisplay methods size the inner image to displaySize
 * dp. Each one also resets the background and container padding, so the same view can switch
 * between the two modes.
 */
package com.obdelin.iexitapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.other.Shared;
import com.squareup.picasso.Picasso;

public class IconView extends RelativeLayout {

    public IconView(Context context) {
        super(context);
        init();
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.subview_iconview, this);
    }

    public void updateDisplay(String imageURL, int displaySize)
    {
        ImageView imageView = (ImageView)findViewById(R.id.icon_image);
        int sizeInPX = Shared.getPixelsForDP(displaySize, getContext());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(sizeInPX, sizeInPX));

        // Clears any colored background and padding left by the bundled-icon variant.
        setBackground(null);
        setPadding(0);

        // Picasso loads the image asynchronously at low priority and sets it on imageView when it
        // arrives.
        Picasso.with(getContext()).load(imageURL).priority(Picasso.Priority.LOW).into(imageView);
    }

    public void updateDisplay(String imagePrefix, String bgColor, int displaySize, boolean useCornerRadius) {
        Resources res =  getContext().getResources();

        if (useCornerRadius) {
            // mutate() gives this view its own copy of the shape, so setting its color does not
            // recolor other views drawn from the same resource.
            GradientDrawable bgShape = (GradientDrawable) res.getDrawable(R.drawable.rounded_corners).mutate();
            bgShape.setColor(Color.parseColor(bgColor));

            setBackground(bgShape);
        } else {
            setBackgroundColor(Color.parseColor(bgColor));
        }

        // The resource name comes from the prefix and the size: prefix "Gas" with displaySize 36
        // gives gas_white_36. A drawable must therefore exist for each size used.
        String imageName = imagePrefix.toLowerCase() + "_white_" + Integer.toString(displaySize);
        Drawable d =  res.getDrawable(res.getIdentifier(Shared.removeImageExtension(imageName), "drawable", getContext().getPackageName()));
        ImageView imageView = (ImageView)findViewById(R.id.icon_image);

        int sizeInPX = Shared.getPixelsForDP(displaySize, getContext());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(sizeInPX, sizeInPX));
        imageView.setImageDrawable(d);

        setPadding(4);
    }

    /**
     * Pads the inner container, not this view, by amt dp on all sides. At density 2.0, amt 4
     * becomes (int)(8 + 0.5) = 8 pixels; at density 1.5 it becomes (int)6.5 = 6.
     */
    private void setPadding(int amt)
    {
        RelativeLayout container = (RelativeLayout) findViewById(R.id.icon_view_container);

        int dp = amt;

        // Converting dp to pixel
        int pixels = (int)(dp * getResources().getDisplayMetrics().density + 0.5f);
        container.setPadding(pixels,pixels,pixels,pixels);
    }
}
