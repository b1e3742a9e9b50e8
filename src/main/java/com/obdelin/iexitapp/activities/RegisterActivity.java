/*
 * Collects the five registration fields, hands them to a RegisterAsyncTask with this activity as
 * its callback parent, and reacts when the task reports back through taskFinished. On success, the
 * returned email, token and names are stored in the application's session controller and the
 * screen closes. On failure, the error text view shows the reason. The cancel menu item backs out
 * of the screen.
 */
package com.obdelin.iexitapp.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.asynctasks.RegisterAsyncTask;
import com.obdelin.iexitapp.interfaces.SessionAsyncTaskParent;
import com.obdelin.iexitapp.other.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements SessionAsyncTaskParent
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        this.getSupportActionBar().setTitle("Register new account");

        Button submitButton = (Button)findViewById(R.id.register_submit_button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitPressed();
            }
        });
    }

    protected void submitPressed()
    {
        EditText emailText = (EditText)findViewById(R.id.register_email_input);
        EditText firstNameText = (EditText)findViewById(R.id.register_first_name_input);
        EditText lastNameText = (EditText)findViewById(R.id.register_last_name_input);
        EditText passwordText = (EditText)findViewById(R.id.register_password_input);
        EditText passwordConfirmText = (EditText)findViewById(R.id.register_password_confirmation_input);

        BaseApplication baseApp = (BaseApplication)getApplication();
        // A new task is built on every press because an AsyncTask instance can be executed only
        // once, and passing this as parent lets the task call taskFinished.
        RegisterAsyncTask registerTask = new RegisterAsyncTask(this, baseApp);

        // Slots 0 to 4 hold email, first name, last name, password and confirmation, and this
        // position is the only link between a slot and its field.
        String[] params = new String[5];

        params[0] = emailText.getText().toString();
        params[1] = firstNameText.getText().toString();
        params[2] = lastNameText.getText().toString();
        params[3] = passwordText.getText().toString();
        params[4] = passwordConfirmText.getText().toString();

        registerTask.execute(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_register, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_register_cancel) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback from the register task: on success it reads the response, and on failure it shows
     * the given reason.
     */
    public void taskFinished(boolean success, String errorReason, JSONObject responseData, int requestCode)
    {
        String email;
        String token;
        String firstName;
        String lastName;

        TextView errorText = (TextView)findViewById(R.id.register_errors);

        if (success)
        {
            try {
                errorText.setVisibility(View.GONE);

                // All four keys are read before setLoginData, so a missing key throws
                // JSONException and leaves the session unchanged, showing the generic message
                // instead.
                email = responseData.getString("email");
                token = responseData.getString("auth_token");
                firstName = responseData.getString("first_name");
                lastName = responseData.getString("last_name");

                BaseApplication baseApp = (BaseApplication)getApplication();

                baseApp.getSessionController().setLoginData(email, firstName, lastName, token);

                errorText.setVisibility(View.GONE);

                // The screen closes only after the session has been stored, and only on this path.
                finish();
            }
            catch (JSONException e)
            {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("There was an error. Please try again.");
            }
        }
        else
        {
            // The failure reason is shown exactly as the task supplied it.
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorReason);
        }
    }
}
