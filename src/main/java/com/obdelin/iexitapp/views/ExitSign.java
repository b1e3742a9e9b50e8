package com.obdelin.iexitapp.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.HighwayExit;

/**
 * Draws an exit sign: two lines of text in the exit's sign colours.
 */
public class ExitSign extends RelativeLayout {

    public ExitSign(Context context) {
        super(context);
        init();
    }

    public ExitSign(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExitSign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.subview_exit_sign, this);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so the exit's sign
     * colours must be valid color strings such as "#RRGGBB".
     */
    public void updateDisplay(HighwayExit exit) {
        RelativeLayout signColor = (RelativeLayout) findViewById(R.id.exit_sign_color);
        signColor.setBackgroundColor(Color.parseColor(exit.getSignBackgroundColor()));

        int textColor = Color.parseColor(exit.getSignTextColor());

        TextView lineOne = (TextView) findViewById(R.id.exit_sign_line_one);
        lineOne.setTextColor(textColor);
        lineOne.setText(exit.getSignLineOne());

        TextView lineTwo = (TextView) findViewById(R.id.exit_sign_line_two);
        lineTwo.setTextColor(textColor);
        lineTwo.setText(exit.getSignLineTwo());
    }
}
