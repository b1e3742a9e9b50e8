/*
 * Builds an alert saying the current location cannot be read and asking the user to grant location
 * permission, with the app name from BaseApplication put into the message twice. Its single Cancel
 * button only closes the dialog, because an AlertDialog button dismisses the dialog after its
 * listener returns.
 */
package com.obdelin.iexitapp.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.other.BaseApplication;

public class BadActionDialog extends DialogFragment {

    private String title, message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity =  getActivity();
        // The cast needs the hosting activity's application to be a BaseApplication; any other
        // Application subclass throws ClassCastException when the dialog is created.
        BaseApplication baseApplication = (BaseApplication)activity.getApplication();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(baseApplication.getAppName() + " requires your location before showing this page. Please ensure that you have granted " + baseApplication.getAppName() + " permission to use your location.")
               .setTitle("Cannot access your current location.")
               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int id) {
                   }
               });

        return builder.create();
    }
}
