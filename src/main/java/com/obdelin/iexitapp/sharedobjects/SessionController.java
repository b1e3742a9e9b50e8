/*
 * Loads the saved login fields once in the constructor and keeps them in fields, so the getters
 * read memory. Only the constructor, setLoginData and clearSession touch the "session"
 * preferences. The search fields are never saved: they are set one at a time and reset together by
 * clearSearchData.
 */
package com.obdelin.iexitapp.sharedobjects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.UUID;

/**
 * The signed-in user and the current exit search. The login and the generated user id are kept in
 * SharedPreferences, so they survive an app restart; the search lives only as long as the app.
 * Signing in and out is announced with the local broadcasts "notification-signed_in" and
 * "notification-signed_out".
 */
public class SessionController {

    /**
     * Every SessionController built from a context of this app opens this same private file.
     */
    private static final String kPreferencesName = "session";

    private Context context;
    private SharedPreferences preferences;

    private String email;
    private String firstName;
    private String lastName;
    private String authToken;
    /**
     * Comes from the saved flag, not from whether a token exists. setLoginData sets it true even
     * when the token it gets is null.
     */
    private boolean loggedIn;
    private String generatedUserID;

    // -1 means no search is selected.
    private int searchResultID = -1;
    private String searchResultName;
    private String searchResultBackgroundColor;

    public SessionController(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(kPreferencesName, Context.MODE_PRIVATE);

        email = preferences.getString("email", null);
        firstName = preferences.getString("first_name", null);
        lastName = preferences.getString("last_name", null);
        authToken = preferences.getString("auth_token", null);
        // On a fresh install none of these keys exist, so the strings start null and loggedIn
        // starts false.
        loggedIn = preferences.getBoolean("logged_in", false);

        // Made once per install and sent as the tempid header on every request.
        generatedUserID = preferences.getString("generated_user_id", null);
        // Null means this install never stored an id. The new random UUID is saved at once so
        // later constructions read the same value.
        if (generatedUserID == null) {
            generatedUserID = UUID.randomUUID().toString();
            preferences.edit().putString("generated_user_id", generatedUserID).apply();
        }
    }

    public void setLoginData(String email, String firstName, String lastName, String authToken) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.authToken = authToken;
        this.loggedIn = true;

        // apply writes to disk in the background. The new values are visible to readers at once,
        // but a process that dies right away may lose them.
        preferences.edit()
                .putString("email", email)
                .putString("first_name", firstName)
                .putString("last_name", lastName)
                .putString("auth_token", authToken)
                .putBoolean("logged_in", true)
                .apply();

        // Sent only after both the fields and the preferences have changed, so receivers that call
        // the getters see the new login.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("notification-signed_in"));
    }

    /**
     * Signs the user out. The generated user id and the search selection are kept.
     */
    public void clearSession() {
        email = null;
        firstName = null;
        lastName = null;
        authToken = null;
        loggedIn = false;

        // Removing the keys instead of storing nulls lets the constructor's defaults, null and
        // false, apply on the next start.
        preferences.edit()
                .remove("email")
                .remove("first_name")
                .remove("last_name")
                .remove("auth_token")
                .remove("logged_in")
                .apply();

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("notification-signed_out"));
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getGeneratedUserID() {
        return generatedUserID;
    }

    public int getSearchResultID() {
        return searchResultID;
    }

    public void setSearchResultID(int searchResultID) {
        this.searchResultID = searchResultID;
    }

    public String getSearchResultName() {
        return searchResultName;
    }

    public void setSearchResultName(String searchResultName) {
        this.searchResultName = searchResultName;
    }

    public String getSearchResultBackgroundColor() {
        return searchResultBackgroundColor;
    }

    public void setSearchResultBackgroundColor(String searchResultBackgroundColor) {
        this.searchResultBackgroundColor = searchResultBackgroundColor;
    }

    /**
     * Returns to the -1 "no search" state and leaves the login untouched.
     */
    public void clearSearchData() {
        searchResultID = -1;
        searchResultName = null;
        searchResultBackgroundColor = null;
    }
}
