/*
 * Shows the same login-required message and title handling as LoginAlertDialog, titled with the
 * string resource given to newInstance, and its positive button starts LoginActivity.
 */
package com.obdelin.iexitapp.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.activities.LoginActivity;

public class SelectFavoriteTypeDialog extends DialogFragment {

	/**
	 * Stores the title resource id under "title" in the arguments so onCreateDialog can read it
	 * back, also after the fragment is recreated. A fragment built without this factory has null
	 * arguments, and onCreateDialog then throws.
	 */
	public static SelectFavoriteTypeDialog newInstance(int title) {
		SelectFavoriteTypeDialog frag = new SelectFavoriteTypeDialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        frag.setArguments(args);
        return frag;
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int title = getArguments().getInt("title");

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setMessage(R.string.must_be_logged_in_message)
	            .setPositiveButton(R.string.alert_login_already_have_account,
	                new DialogInterface.OnClickListener() {
	                    // Starts LoginActivity from the hosting activity, and the dialog closes
	                    // itself after the click.
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	Intent i = new Intent(getActivity(), LoginActivity.class);
	                    	startActivity(i);
	                    }
	                }
	            )
	            .setNegativeButton(R.string.alert_login_no_account_yet,
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	getActivity();
	                    }
	                }
	            )
	            .create();
	}

}
