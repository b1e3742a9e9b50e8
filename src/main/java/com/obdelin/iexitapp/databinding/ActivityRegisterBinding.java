/*
 * Binds the activity_register layout, a LinearLayout root holding email, first name, last name,
 * password and password confirmation inputs, an error text view and a submit button. inflate
 * builds the tree and passes it to bind. bind finds each of the seven views by id below the root
 * and throws on the first one missing. Only a fully resolved holder is returned, and callers read
 * input and attach listeners through its public fields.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText registerEmailInput;

  @NonNull
  public final TextView registerErrors;

  @NonNull
  public final EditText registerFirstNameInput;

  @NonNull
  public final EditText registerLastNameInput;

  @NonNull
  public final EditText registerPasswordConfirmationInput;

  @NonNull
  public final EditText registerPasswordInput;

  @NonNull
  public final Button registerSubmitButton;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText registerEmailInput, @NonNull TextView registerErrors,
      @NonNull EditText registerFirstNameInput, @NonNull EditText registerLastNameInput,
      @NonNull EditText registerPasswordConfirmationInput,
      @NonNull EditText registerPasswordInput, @NonNull Button registerSubmitButton) {
    this.rootView = rootView;
    this.registerEmailInput = registerEmailInput;
    this.registerErrors = registerErrors;
    this.registerFirstNameInput = registerFirstNameInput;
    this.registerLastNameInput = registerLastNameInput;
    this.registerPasswordConfirmationInput = registerPasswordConfirmationInput;
    this.registerPasswordInput = registerPasswordInput;
    this.registerSubmitButton = registerSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the root's layout_ attributes become layout parameters;
    // attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field-name order, so register_password_confirmation_input is checked before
    // register_password_input. If both were missing, the exception would name the confirmation
    // input.
    missingId: {
      id = R.id.register_email_input;
      EditText registerEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailInput == null) {
        break missingId;
      }

      id = R.id.register_errors;
      TextView registerErrors = ViewBindings.findChildViewById(rootView, id);
      if (registerErrors == null) {
        break missingId;
      }

      id = R.id.register_first_name_input;
      EditText registerFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (registerFirstNameInput == null) {
        break missingId;
      }

      id = R.id.register_last_name_input;
      EditText registerLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (registerLastNameInput == null) {
        break missingId;
      }

      id = R.id.register_password_confirmation_input;
      EditText registerPasswordConfirmationInput = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordConfirmationInput == null) {
        break missingId;
      }

      id = R.id.register_password_input;
      EditText registerPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordInput == null) {
        break missingId;
      }

      id = R.id.register_submit_button;
      Button registerSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (registerSubmitButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups; a root that is not a
      // LinearLayout then throws ClassCastException rather than the missing-id exception.
      return new ActivityRegisterBinding((LinearLayout) rootView, registerEmailInput, registerErrors,
          registerFirstNameInput, registerLastNameInput, registerPasswordConfirmationInput,
          registerPasswordInput, registerSubmitButton);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.obdelin.iexitapp:id/register_submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
