package com.obdelin.iexitapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.HighwayExit;

/**
 * Root of the exit, junction and exit-section cells. A LinearLayout, so junction buttons added to
 * it share the row by weight. It inflates nothing itself; it keeps the exit its cell shows.
 */
public class ExitCellContainer extends LinearLayout {

    private HighwayExit highwayExit;
    private boolean isSectionHeader;
    private boolean canPassExits;
    private DataObject firstListItem;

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
     * isSectionHeader is true only for the exit-section header. canPassExits is true on the
     * upcoming-exits screen. firstListItem is the first row of the list and may be null.
     */
    public void setHighwayExit(HighwayExit highwayExit, boolean isSectionHeader, boolean canPassExits, DataObject firstListItem) {
        this.highwayExit = highwayExit;
        this.isSectionHeader = isSectionHeader;
        this.canPassExits = canPassExits;
        this.firstListItem = firstListItem;
    }
}
