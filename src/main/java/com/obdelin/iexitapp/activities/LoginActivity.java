/*
 * Collects an email and password and sends them through a LoginAsyncTask. The outcome comes back
 * through taskFinished, because this activity acts as the task's SessionAsyncTaskParent. On
 * success the reply's email, names and auth token go into the application's session controller and
 * the screen closes; on failure the message appears in an error text view. onResume also closes
 * the screen whenever the session controller reports a login, so a signed-in user does not stay on
 * the form.
 */
package com.obdelin.iexitapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.LoginAsyncTask;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that shows user a login form so that they can login.
 */

public class LoginActivity extends AppCompatActivity implements SessionAsyncTaskParent {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().setTitle("Please Sign In");
        Button button = (Button)findViewById(R.id.login_submit_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPressed();
            }
        });

        Button registerButton = (Button)findViewById(R.id.login_register_button);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerButtonPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication application = (BaseApplication)getApplication();
        // Checked on every resume, not only at creation, so coming back to this screen after a
        // login finishes it at once.
        if (application.getSessionController().isLoggedIn()) {
            this.finish();
        }
    }

    protected void submitPressed() {
        EditText emailEditText = (EditText)findViewById(R.id.login_email_input);
        EditText passwordEditText = (EditText)findViewById(R.id.login_password_input);
        BaseApplication application = (BaseApplication)getApplication();
        // A new task is built on each tap because an AsyncTask instance can run only once.
        LoginAsyncTask loginAsyncTask = new LoginAsyncTask(this, application);
        // Sends the email first and the password second in the string array.
        loginAsyncTask.execute(new String[]{emailEditText.getText().toString(), passwordEditText.getText().toString()});
    }

    protected void registerButtonPressed() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel item leaves the form the same way the back button does.
        if (item.getItemId() == R.id.action_login_cancel) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * requestCode is ignored here. If any of the four keys is missing, a JSONException occurs
     * before setLoginData runs, so a partial reply stores nothing and shows a generic retry
     * message.
     */
    public void taskFinished(boolean success, String errorMessage, JSONObject response, int requestCode) {
        TextView errorsTextView = (TextView)findViewById(R.id.login_errors);
        if (success) {
            try {
                errorsTextView.setVisibility(View.GONE);
                String email = response.getString("email");
                String auth_token = response.getString("auth_token");
                String first_name  = response.getString("first_name");
                String last_name = response.getString("last_name");
                BaseApplication application = (BaseApplication)getApplication();
                application.getSessionController().setLoginData(email, first_name, last_name, auth_token);
                errorsTextView.setVisibility(View.GONE);
                // Leaves the form once the session data is saved, returning the user to the
                // previous screen.
                this.onBackPressed();
            } catch (JSONException e) {
                errorsTextView.setVisibility(View.VISIBLE);
                errorsTextView.setText("There was an error. Please try again.");
            }
        } else {
            // On failure the task's message is shown exactly as given.
            errorsTextView.setVisibility(View.VISIBLE);
            errorsTextView.setText(errorMessage);
        }
    }
}
