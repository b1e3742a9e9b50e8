/*
 * A tappable button for one junction choice, showing the target highway's sign and its direction;
 * a tap announces the choice through a local broadcast. updateDisplay must run before taps do
 * anything, because it stores the position, exit ID and HighwayInState that the broadcast carries.
 */
package com.obdelin.iexitapp.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.dataobjects.HighwayInState;

public class JunctionButton extends LinearLayout {

    private int selectedExitID, selectedPosition;
    private HighwayInState selectedHighwayInState;

    public JunctionButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.subview_junction_button, this);

        // Width 0 with weight 1 makes sibling buttons in a horizontal LinearLayout share the row
        // equally.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        setLayoutParams(params);

        LinearLayout button = (LinearLayout)findViewById(R.id.junction_button);
        button.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                buttonSelected();
            }
        });
    }

    protected void buttonSelected() {
        // Taps before updateDisplay are ignored, since no HighwayInState has been stored yet.
        if (selectedHighwayInState != null) {
            Intent intent = new Intent("notification-junction-button-selected");
            intent.putExtra("data-type-position", selectedPosition);
            intent.putExtra("data-type-to-exitid", selectedExitID);
            intent.putExtra("data-type-highway-in-state", selectedHighwayInState);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    public void updateDisplay(int position, int exitID, HighwayInState highwayinstate, boolean selected) {
        // The pressed state shows which button is the current selection.
        setPressed(selected);

        selectedPosition = position;
        selectedExitID = exitID;
        selectedHighwayInState = highwayinstate;

        HighwaySign hwSign = (HighwaySign)findViewById(R.id.highway_sign);
        // highwayinstate must be non-null here. The sign is drawn at 44 dp.
        hwSign.updateDisplay(this.selectedHighwayInState.getHighway(), 44);

        TextView directionText = (TextView) findViewById(R.id.junction_button_direction);
        directionText.setText(selectedHighwayInState.getCurrentDirection().getCurrentDirection());
    }
}
