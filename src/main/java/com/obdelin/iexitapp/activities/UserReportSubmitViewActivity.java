/*
 * Shows a form for reporting a problem of a given report type, optionally tied to a POI and a
 * highway exit passed in the launching Intent, and sends it through SubmitUserReportAsyncTask.
 * onCreate reads the extras into fields and, when a session is logged in, prefills email and name.
 * The send menu item calls submitPressed, which reads the form and starts the task. When the task
 * calls taskFinished, success sends a local broadcast and a dialog whose OK leaves the screen,
 * while failure shows an error dialog and keeps the form open.
 */
package com.obdelin.iexitapp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.SubmitUserReportAsyncTask;
import com.obdelin.iexitapp.dataobjects.ExitPOI;
import com.obdelin.iexitapp.dataobjects.HighwayExit;
import com.obdelin.iexitapp.dataobjects.UserReportType;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;

import org.json.JSONObject;

public class UserReportSubmitViewActivity extends AppCompatActivity implements SessionAsyncTaskParent {
    /**
     * Each of these three stays null unless its matching extra was present, and all are handed to
     * the task as they are.
     */
    private UserReportType userReportType;
    private ExitPOI reportPOI;
    private HighwayExit reportExit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_submituserreport);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        // Without this extra the subject label keeps its layout text and userReportType stays
        // null, which submitPressed turns into an empty id.
        if (intent.hasExtra("user_report_type"))
        {
            userReportType = (UserReportType)intent.getSerializableExtra("user_report_type");
            TextView reportSubject = (TextView)this.findViewById(R.id.user_report_subject);
            reportSubject.setText("Problem: " + userReportType.getName());
        }

        if (intent.hasExtra("poi"))
            reportPOI = (ExitPOI)intent.getSerializableExtra("poi");
        if (intent.hasExtra("exit"))
            reportExit = (HighwayExit)intent.getSerializableExtra("exit");

        BaseApplication baseApp = (BaseApplication)getApplication();

        // Prefill happens only for a logged-in session, and the name is first and last joined by
        // one space. The fields stay editable, so whatever they hold at submit time is what gets
        // sent.
        if (baseApp.getSessionController().isLoggedIn())
        {
            TextView emailText = (TextView)this.findViewById(R.id.user_report_email);
            emailText.setText(baseApp.getSessionController().getEmail());

            TextView nameText = (TextView)this.findViewById(R.id.user_report_name);
            nameText.setText(baseApp.getSessionController().getFirstName() + " " + baseApp.getSessionController().getLastName());
        }

        this.getSupportActionBar().setTitle("Submit Report");
    }

    protected void submitPressed()
    {
        EditText emailText = (EditText)findViewById(R.id.user_report_email);
        EditText nameText = (EditText)findViewById(R.id.user_report_name);
        EditText explanationText = (EditText)findViewById(R.id.user_report_explanation);

        BaseApplication baseApp = (BaseApplication)getApplication();

        // Each press builds a fresh task, since an AsyncTask runs only once, and hands it the
        // possibly null POI and exit.
        SubmitUserReportAsyncTask userReportTask = new SubmitUserReportAsyncTask(this, baseApp,
                reportPOI, reportExit);

        // Parameter order: report type id as a decimal string (empty without a report type),
        // email, name, explanation.
        String reportTypeID = userReportType == null ? "" : Integer.toString(userReportType.getId());
        String email = emailText.getText().toString();
        String name = nameText.getText().toString();
        String explanation = explanationText.getText().toString();
        userReportTask.execute(reportTypeID, email, name, explanation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit_user_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate acts like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // The send action is the only path into submitPressed.
        if (id == R.id.action_user_report_send)
        {
            submitPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void taskFinished(boolean success, String errorReason, JSONObject responseData, int requestCode)
    {
        if (success)
        {
            // Receivers registered with LocalBroadcastManager for this action string, in this
            // process only, learn that a report went through.
            Intent intent = new Intent("notification-user-report-submitted");

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            new AlertDialog.Builder(this)
                    .setTitle("Report Submitted Successfully")
                    .setMessage("Thanks for your feedback!")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The broadcast has already gone out, so OK only leaves the screen.
                            onBackPressed();
                        }})
                    .show();
        }
        else
        {
            new AlertDialog.Builder(this)
                    .setTitle("Error sending report")
                    .setMessage("Please try again or email us at info@mail.example")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        // The empty listener just dismisses the dialog, leaving the form filled so
                        // the user can retry.
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }})
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }
}
