package com.obdelin.iexitapp.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping row layout for the category icons of an exit cell. All of the layout work, its XML
 * attributes and FlowLayout.LayoutParams come from org.apmem.tools.layouts.FlowLayout.
 */
public class FlowLayout extends org.apmem.tools.layouts.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
