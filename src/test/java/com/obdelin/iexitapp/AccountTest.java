/*
 * Drives the account screens under Robolectric against the replacement API server: registering,
 * signing in and out from the side panel and the menu, the server's error messages, favouriting
 * exits and businesses, and sending feedback. Each test starts its activities itself, takes the
 * activity a click started with next, and checks both what the screen shows and what
 * ApiServer.stored holds. The private helpers fill and submit the forms, answer the latest alert
 * dialog and simulate a restart of the app on the same storage.
 */
package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdelin.iexitapp.activities.LoginActivity;
import com.obdelin.iexitapp.activities.MainActivity;
import com.obdelin.iexitapp.activities.RegisterActivity;
import com.obdelin.iexitapp.activities.UserReportSubmitViewActivity;
import com.obdelin.iexitapp.dataactivities.ExitActivity;
import com.obdelin.iexitapp.dataactivities.MyFavoritesActivity;
import com.obdelin.iexitapp.dataactivities.POIActivity;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.other.BaseApplication;
import com.obdelin.iexitapp.sharedobjects.URLParameters;

import apiserver.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

/** Sign in, register, sign out, favourites and feedback, against the replacement API server. */
public class AccountTest extends TestSupport {

    @Test
    public void sidePanelRegistersThenSignsOut() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntilDone();
        // Row 0 of the side panel is the sign-in row, and its register button starts
        // RegisterActivity.
        signInRow(main.get()).findViewById(R.id.register_button).performClick();
        RegisterActivity register = next(main.get(), RegisterActivity.class);
        submitRegistration(register);
        // A successful registration finishes the register screen and stores the user on the
        // server.
        assertTrue(register.isFinishing());
        assertEquals("Lee", ApiServer.stored("users").get(0).getString("last_name"));

        // Main is paused and resumed, as when returning from the register screen, and the welcome
        // title and signed-in text are expected only after that.
        main.pause().resume();
        idleUntilDone();
        assertEquals("Welcome, Ann", title(main.get()));
        assertEquals("Signed in as:\nAnn Lee", signInRowText(main.get()));

        signInRow(main.get()).findViewById(R.id.sign_in_out_button).performClick();
        // Signing out asks first, and the positive button confirms it.
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals("You are not signed in", signInRowText(main.get()));
    }

    @Test
    public void registeredUserIsKeptAcrossARestartAndSignsInAgain() {
        registerAnn();
        // Registering signs Ann in, so a welcome title after the restart shows that the session
        // was kept in storage.
        restartApp();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntilDone();
        assertEquals("Welcome, Ann", title(main.get()));

        // With a session, the menu's sign_in_out item asks to sign out. Without one, it opens
        // LoginActivity, as the second click shows.
        shadowOf(main.get()).clickMenuItem(R.id.sign_in_out);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Highway Exits", title(main.get()));

        shadowOf(main.get()).clickMenuItem(R.id.sign_in_out);
        LoginActivity login = next(main.get(), LoginActivity.class);
        signIn(login, "secret1");
        assertTrue(login.isFinishing());
        main.pause().resume();
        idleUntilDone();
        assertEquals("Welcome, Ann", title(main.get()));
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        registerAnn();
        // Registering signs Ann in, so the session is cleared to reach the login screen signed
        // out.
        app().getSessionController().clearSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "wrong");

        TextView errors = login.findViewById(R.id.login_errors);
        assertEquals(View.VISIBLE, errors.getVisibility());
        // The text shown is the server's message.
        assertEquals("Invalid email or password", errors.getText().toString());
        assertFalse(app().getSessionController().isLoggedIn());
    }

    @Test
    public void registrationShowsEveryErrorTheServerGives() {
        registerAnn();
        app().getSessionController().clearSession();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The email is the one Ann already registered and the confirmation differs, so the server
        // reports two errors. The screen joins them with ", " in the order asserted.
        type(register, R.id.register_email_input, "ann@example.com");
        type(register, R.id.register_password_input, "secret1");
        type(register, R.id.register_password_confirmation_input, "secret2");
        register.findViewById(R.id.register_submit_button).performClick();
        idleUntilDone();

        assertEquals("Email has already been taken, Password confirmation doesn't match Password",
                text(register, R.id.register_errors));
        // After a failed registration the register screen stays open and nobody is signed in.
        assertFalse(register.isFinishing());
        assertFalse(app().getSessionController().isLoggedIn());
    }

    @Test
    public void signedOutFavoriteOffersSignInOrRegister() {
        // No account exists here, so favouriting asks to sign in first.
        ExitActivity exit = openExit();
        shadowOf(exit).clickMenuItem(R.id.action_favorite_exit);
        confirm(AlertDialog.BUTTON_POSITIVE);
        // The positive button opens LoginActivity, whose register button leads on to
        // RegisterActivity. The negative button below opens RegisterActivity directly.
        LoginActivity login = next(exit, LoginActivity.class);
        login.findViewById(R.id.login_register_button).performClick();
        next(login, RegisterActivity.class);

        shadowOf(exit).clickMenuItem(R.id.action_favorite_exit);
        confirm(AlertDialog.BUTTON_NEGATIVE);
        next(exit, RegisterActivity.class);
        // Neither path stores a favourite.
        assertTrue(ApiServer.stored("favorites").isEmpty());
    }

    @Test
    public void favoriteExitIsListedInMyFavoritesThenRemoved() {
        registerAnn();
        ExitActivity exit = openExit();
        // When signed in, the favourite is saved without a dialog, so only idling is needed.
        shadowOf(exit).clickMenuItem(R.id.action_favorite_exit);
        idleUntilDone();

        MyFavoritesActivity favorites = openMyFavorites();
        LinearLayout exits = favorites.findViewById(R.id.favorite_exits_container);
        assertEquals(1, exits.getChildCount());
        // Tapping a favourite exit asks what to do. The positive button opens ExitActivity with
        // that exit as its "exit" extra, and the negative one removes it from the list and from
        // the server.
        exits.getChildAt(0).findViewById(R.id.cell_exit_container).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1107, ((HighwayExit) next(favorites, ExitActivity.class).getIntent().getSerializableExtra("exit")).getId());

        exits.getChildAt(0).findViewById(R.id.cell_exit_container).performClick();
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, exits.getChildCount());
        // With the last exit removed, the empty-list message shows.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.no_favorite_exits).getVisibility());
        assertTrue(ApiServer.stored("favorites").isEmpty());
    }

    @Test
    public void favoriteOneBusinessOrAllLocationsOfItsChain() throws Exception {
        registerAnn();
        ExitActivity exit = openExit();
        ListView list = exit.findViewById(R.id.listview);
        // Clicking row 1 of the exit's list opens POIActivity for that business.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        POIActivity poi = next(exit, POIActivity.class);

        shadowOf(poi).clickMenuItem(R.id.action_favorite_poi);
        // In the favourite dialog, the negative button saves just this business (data_type_id 2)
        // and the positive one its whole chain (data_type_id 1).
        confirm(AlertDialog.BUTTON_NEGATIVE);
        JSONObject business = ApiServer.stored("favorites").get(0);
        assertEquals(2, business.getInt("data_type_id"));
        // When the business is already a favourite, the menu item removes it without a dialog.
        shadowOf(poi).clickMenuItem(R.id.action_favorite_poi);
        idleUntilDone();
        assertTrue(ApiServer.stored("favorites").isEmpty());
        shadowOf(poi).clickMenuItem(R.id.action_favorite_poi);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ApiServer.stored("favorites").get(0).getInt("data_type_id"));

        // The chain favourite is listed in the establishments part of My Favorites.
        LinearLayout chains = openMyFavorites().findViewById(R.id.favorite_establishments_container);
        assertEquals(1, chains.getChildCount());
    }

    @Test
    public void feedbackFromTheSidePanelIsStoredByTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView sidePanel = main.findViewById(R.id.navList);
        // Row 1 of the side panel opens the feedback screen.
        sidePanel.performItemClick(sidePanel.getAdapter().getView(1, null, sidePanel), 1, 1);
        UserReportSubmitViewActivity feedback = next(main, UserReportSubmitViewActivity.class);
        type(feedback, R.id.user_report_explanation, "Please add rest areas");
        shadowOf(feedback).clickMenuItem(R.id.action_user_report_send);
        idleUntilDone();

        List<JSONObject> reports = ApiServer.stored("reports");
        // The server stores the report type as the string "9" together with the typed explanation.
        assertEquals("9", reports.get(0).getString("user_report_type_id"));
        assertEquals("Please add rest areas", reports.get(0).getString("explanation"));
    }

    private static BaseApplication app() {
        // The application Robolectric created must be a BaseApplication, or the cast throws.
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** A new Application on the same storage, as after the app's process was started again. */
    private static void restartApp() {
        // Application.attach is not public, so it is called by reflection with the old
        // application's base context, which gives the new one the same files and preferences.
        // Attaching must come before onCreate, which runs with that context.
        BaseApplication restarted = new BaseApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class, app().getBaseContext()));
        RuntimeEnvironment.application = restarted;
        restarted.onCreate();
    }

    private static void registerAnn() {
        // Submitting this form also signs Ann in, which the other tests rely on.
        submitRegistration(Robolectric.buildActivity(RegisterActivity.class).setup().get());
    }

    private static void submitRegistration(RegisterActivity register) {
        type(register, R.id.register_first_name_input, "Ann");
        type(register, R.id.register_last_name_input, "Lee");
        type(register, R.id.register_email_input, "ann@example.com");
        type(register, R.id.register_password_input, "secret1");
        // The confirmation matches the password, so the server accepts the registration unless the
        // email is already taken.
        type(register, R.id.register_password_confirmation_input, "secret1");
        register.findViewById(R.id.register_submit_button).performClick();
        idleUntilDone();
    }

    private static void signIn(LoginActivity login, String password) {
        type(login, R.id.login_email_input, "ann@example.com");
        type(login, R.id.login_password_input, password);
        login.findViewById(R.id.login_submit_button).performClick();
        idleUntilDone();
    }

    /** Exit 330 (Millbrook), opened with the extras an exits list gives it. */
    private static ExitActivity openExit() {
        HighwayExit exit = new HighwayExit();
        // 1107 is the id the server knows this exit by. URLParameters stores it as the string
        // "1107" under exit_id.
        exit.setId(1107);
        // The sign colours are "#RRGGBB" strings, the form ExitSign.updateDisplay parses with
        // Color.parseColor.
        exit.setSignBackgroundColor("#00693E");
        exit.setSignTextColor("#FFFFFF");
        URLParameters params = new URLParameters(app());
        params.add("exit_id", exit.getId());
        Intent intent = new Intent(app(), ExitActivity.class)
                .putExtra(params.getKey(), params.getValue()).putExtra("exit", exit);
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        idleUntilDone();
        return activity;
    }

    private static MyFavoritesActivity openMyFavorites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signInRow(main).findViewById(R.id.my_favorites).performClick();
        return next(main, MyFavoritesActivity.class);
    }

    private static void confirm(int button) {
        // Idling first lets the dialog from the preceding click appear, so getLatestAlertDialog
        // finds it. Idling afterwards lets the work the button starts finish before the caller
        // asserts.
        idleUntilDone();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idleUntilDone();
    }

    private static View signInRow(MainActivity main) {
        ListView sidePanel = main.findViewById(R.id.navList);
        // getView with no recycled view builds a new sign-in row with working buttons. It is not
        // the row on screen.
        return sidePanel.getAdapter().getView(0, null, sidePanel);
    }

    /** The text of the sign-in row as the side panel shows it now. */
    private static String signInRowText(MainActivity main) {
        ListView sidePanel = main.findViewById(R.id.navList);
        // Unlike signInRow, this reads the child the ListView has laid out, so the text is what
        // the panel currently displays.
        return ((TextView) sidePanel.getChildAt(0).findViewById(R.id.sign_in_out_text)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
