/*
 * Builds the navigation side-panel list from up to three fixed rows: sign in/out, Submit Feedback
 * and About Us. The constructor gives each row an id that also serves as its view type. getView
 * uses that id to pick a layout and bind the row. The sign-in row reads the session controller
 * each time it is bound, so it shows either the signed-in user's name or the register and sign-in
 * buttons. Every method casts the context to an Activity to reach BaseApplication, so the adapter
 * must be built with an Activity context.
 */
package com.obdelin.iexitapp.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.activities.LoginActivity;
import com.obdelin.iexitapp.activities.RegisterActivity;
import com.obdelin.iexitapp.dataactivities.MyFavoritesActivity;
import com.obdelin.iexitapp.dataobjects.DataObject;
import com.obdelin.iexitapp.dataobjects.SidePanelItem;
import com.obdelin.iexitapp.other.BaseApplication;

import java.util.ArrayList;

public class MainSidePanelAdapter extends DataObjectsAdapter {

    /**
     * Row ids double as view types, so getItemViewType can return them directly.
     */
    public static final int ITEM_VIEW_TYPE_SIGN_IN_OUT = 0;
    public static final int ITEM_VIEW_TYPE_SUBMIT_FEEDBACK = 1;
    public static final int ITEM_VIEW_TYPE_ABOUT_US = 2;
    /**
     * Must be greater than every id returned by getItemViewType. The ids used are 0 to 2, so any
     * value of 3 or more fits.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = 4;

    public MainSidePanelAdapter(Context context) {
        super(context);

        // A non-Activity context would throw ClassCastException here.
        BaseApplication baseApplication = (BaseApplication) ((Activity) context).getApplication();

        ArrayList<DataObject> dataObjects = new ArrayList<DataObject>();
        SidePanelItem signInOut;

        // When login is disabled, the sign-in row is left out. The list then has two rows, and
        // position 0 becomes Submit Feedback.
        if (!baseApplication.loginFunctionalityDisabled()) {
            signInOut = new SidePanelItem();
            signInOut.setId(ITEM_VIEW_TYPE_SIGN_IN_OUT);
            dataObjects.add(signInOut);
        }


        SidePanelItem submitFeedback = new SidePanelItem();
        submitFeedback.setId(ITEM_VIEW_TYPE_SUBMIT_FEEDBACK);
        dataObjects.add(submitFeedback);

        SidePanelItem aboutUS = new SidePanelItem();
        aboutUS.setId(ITEM_VIEW_TYPE_ABOUT_US);
        dataObjects.add(aboutUS);

        // The list is built once. Rows are not added or removed later, even if the login setting
        // changes.
        setItemList(dataObjects);
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is a SidePanelItem created in the constructor, so the cast holds and the id
        // is always 0, 1 or 2.
        return ((SidePanelItem) getItemList().get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ListView only passes a recycled view of the same type, because getViewTypeCount and
        // getItemViewType are overridden. A non-null convertView therefore already has the right
        // layout.
        View view = convertView;

        int itemViewType = getItemViewType(position);

        int cellResId = -1;
        if (view == null) {
            if (itemViewType == ITEM_VIEW_TYPE_SIGN_IN_OUT) {
                cellResId = R.layout.cell_side_panel_sign_in_out;
            } else if (itemViewType == ITEM_VIEW_TYPE_SUBMIT_FEEDBACK || itemViewType == ITEM_VIEW_TYPE_ABOUT_US) {
                cellResId = R.layout.cell_side_panel_normal;
            }

            // Resource ids are positive, so -1 means no type matched and nothing is inflated. That
            // cannot happen with the ids the constructor assigns.
            if (cellResId > 0) {
                view = LayoutInflater.from(getContext()).inflate(cellResId, parent, false);
            }
        }

        if (itemViewType == ITEM_VIEW_TYPE_SIGN_IN_OUT) {
            // The listeners are set again on every bind. A recycled view therefore always calls
            // back into this adapter.
            final TextView signInOutText = (TextView) view.findViewById(R.id.sign_in_out_text);

            Button registerButton = (Button) view.findViewById(R.id.register_button);
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerButtonPressed();
                }
            });

            final Button signInOutButton = (Button) view.findViewById(R.id.sign_in_out_button);
            signInOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signInOutButtonPressed();
                }
            });

            Button myFavoritesButton = (Button) view.findViewById(R.id.my_favorites);
            myFavoritesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myFavoritesButtonPressed();
                }
            });

            BaseApplication baseApplication = (BaseApplication) ((Activity) getContext()).getApplication();
            // The session state is read fresh on each bind. When the list is redrawn after sign-in
            // or sign-out, the row switches between the name view and the register/sign-in view.
            if (baseApplication.getSessionController().isLoggedIn()) {
                signInOutText.setText("Signed in as:\n" + baseApplication.getSessionController().getFirstName() + " " + baseApplication.getSessionController().getLastName());
                // Register is hidden and My Favorites shown only while a session exists. The else
                // branch reverses both, so a recycled row never keeps the other state.
                registerButton.setVisibility(View.GONE);
                signInOutButton.setText("Sign out");
                myFavoritesButton.setVisibility(View.VISIBLE);
            } else {
                signInOutText.setText("You are not signed in");
                registerButton.setVisibility(View.VISIBLE);
                signInOutButton.setText("Sign In");
                myFavoritesButton.setVisibility(View.GONE);
            }

        } else if (itemViewType == ITEM_VIEW_TYPE_SUBMIT_FEEDBACK) {
            TextView cellText = (TextView) view.findViewById(R.id.cell_side_panel_normal_text);
            cellText.setText("Submit Feedback");
        } else if (itemViewType == ITEM_VIEW_TYPE_ABOUT_US) {
            TextView cellText = (TextView) view.findViewById(R.id.cell_side_panel_normal_text);
            cellText.setText("About Us");
        }

        return view;
        }

    private void registerButtonPressed() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        getContext().startActivity(intent);
    }

    private void myFavoritesButtonPressed() {
        Intent intent = new Intent(getContext(), MyFavoritesActivity.class);
        getContext().startActivity(intent);
    }

    private void signInOutButtonPressed() {
        // Signed in: a confirmation dialog is shown, and only the OK button clears the session.
        // Signed out: LoginActivity is opened directly.
        final BaseApplication baseApplication = (BaseApplication) ((Activity) getContext()).getApplication();
        if (baseApplication.getSessionController().isLoggedIn()) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            alertDialog.setTitle("Sign out?");
            alertDialog.setMessage("Are you sure you want to sign out as " + baseApplication.getSessionController().getFirstName() + " " + baseApplication.getSessionController().getLastName() + "?");
            // The empty listener still gives a Cancel button, and AlertDialog dismisses itself
            // when the button is pressed.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    baseApplication.getSessionController().clearSession();
                }
            });
            alertDialog.show();
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        }
    }
}
