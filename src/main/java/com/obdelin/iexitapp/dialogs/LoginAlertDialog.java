/*
 * Tells the user they must be logged in, under a title string resource given to newInstance. One
 * button starts LoginActivity for users who have an account, and the other starts
 * RegisterActivity. The title is kept in the fragment arguments, which the framework restores when
 * it recreates the fragment, so a rebuilt dialog keeps the same title.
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
import com.obdelin.iexitapp.activities.RegisterActivity;

public class LoginAlertDialog extends DialogFragment {

	/**
	 * Create the dialog through this factory, not the bare constructor. Without setArguments,
	 * getArguments returns null and onCreateDialog throws NullPointerException when it reads the
	 * title.
	 */
	public static LoginAlertDialog newInstance(int title) {
		LoginAlertDialog frag = new LoginAlertDialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        frag.setArguments(args);
        return frag;
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The value is a string resource id, not text, so setTitle resolves it against the app's
		// resources.
		int title = getArguments().getInt("title");

		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setMessage(R.string.must_be_logged_in_message)
	            .setPositiveButton(R.string.alert_login_already_have_account,
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	Intent i = new Intent(getActivity(), LoginActivity.class);
	                    	startActivity(i);
	                    }
	                }
	            )
	            .setNegativeButton(R.string.alert_login_no_account_yet,
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	startActivity(new Intent(getActivity(), RegisterActivity.class));
	                    }
	                }
	            )
	            .create();
	}

}
