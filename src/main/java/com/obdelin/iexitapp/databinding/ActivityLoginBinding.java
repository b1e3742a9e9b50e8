/*
 * Binds the login layout, whose root is a LinearLayout rather than the RelativeLayout used by most
 * of the other screen bindings. The root holds email and password inputs, an error text view, and
 * register and submit buttons. Callers either inflate the layout or bind an existing tree, and in
 * both cases bind finds all five children before the private constructor assigns the final fields.
 * A missing child aborts with a NullPointerException that names it.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loginEmailInput;

  @NonNull
  public final TextView loginErrors;

  @NonNull
  public final EditText loginPasswordInput;

  @NonNull
  public final Button loginRegisterButton;

  @NonNull
  public final Button loginSubmitButton;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText loginEmailInput,
      @NonNull TextView loginErrors, @NonNull EditText loginPasswordInput,
      @NonNull Button loginRegisterButton, @NonNull Button loginSubmitButton) {
    this.rootView = rootView;
    this.loginEmailInput = loginEmailInput;
    this.loginErrors = loginErrors;
    this.loginPasswordInput = loginPasswordInput;
    this.loginRegisterButton = loginRegisterButton;
    this.loginSubmitButton = loginSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is never handed to the inflater; it only decides the addView call, and the
    // returned binding wraps root either way.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.login_email_input;
      EditText loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.login_errors;
      TextView loginErrors = ViewBindings.findChildViewById(rootView, id);
      if (loginErrors == null) {
        break missingId;
      }

      id = R.id.login_password_input;
      EditText loginPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInput == null) {
        break missingId;
      }

      id = R.id.login_register_button;
      Button loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.login_submit_button;
      Button loginSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmitButton == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type. A tree whose root is another class
      // throws ClassCastException here, after all five lookups have already succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, loginEmailInput, loginErrors,
          loginPasswordInput, loginRegisterButton, loginSubmitButton);
    }
    // For example, bind on a tree without login_submit_button reaches here with id equal to
    // R.id.login_submit_button, giving a message ending in id/login_submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
