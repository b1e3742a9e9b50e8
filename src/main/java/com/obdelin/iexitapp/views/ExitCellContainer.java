package com.obdelin.iexitapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.HighwayExit;

/**
 * Root of the exit, junction and exit-section cells. A LinearLayout, so junction buttons added to
 * it share the row by weight. It inflates nothing itself.
 */
public class ExitCellContainer extends LinearLayout {

    public ExitCellContainer(Context context) {
        super(context);
    }

    public ExitCellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExitCellContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The adapters hand each cell its exit (isSectionHeader is true only for the exit-section
     * header, canPassExits on the upcoming-exits screen, firstListItem may be null). Nothing in the
     * app reads them back: the cell's views are filled by the adapters, and passed exits are found
     * by the on-highway controller.
     */
    public void setHighwayExit(HighwayExit highwayExit, boolean isSectionHeader, boolean canPassExits, DataObject firstListItem) {
    }
}
