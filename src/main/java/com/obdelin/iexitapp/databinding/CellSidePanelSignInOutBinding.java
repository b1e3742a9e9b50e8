/*
 * Binds cell_side_panel_sign_in_out, a LinearLayout root with three Buttons and a TextView. bind
 * looks up the favorites, register and sign-in/out buttons and then the text, in that order, and
 * throws on the first that is absent. inflate only creates the view tree and defers to bind. The
 * class sets no text or listeners and only exposes the views.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class CellSidePanelSignInOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myFavorites;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button signInOutButton;

  @NonNull
  public final TextView signInOutText;

  private CellSidePanelSignInOutBinding(@NonNull LinearLayout rootView,
      @NonNull Button myFavorites, @NonNull Button registerButton,
      @NonNull Button signInOutButton, @NonNull TextView signInOutText) {
    this.rootView = rootView;
    this.myFavorites = myFavorites;
    this.registerButton = registerButton;
    this.signInOutButton = signInOutButton;
    this.signInOutText = signInOutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSidePanelSignInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSidePanelSignInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView does so when asked and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.cell_side_panel_sign_in_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSidePanelSignInOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides the error: if both register_button and sign_in_out_text are
      // missing, only register_button is reported.
      Button myFavorites = ViewBindings.findChildViewById(rootView, R.id.my_favorites);
      if (myFavorites == null) {
        id = R.id.my_favorites;
        break missingId;
      }

      Button registerButton = ViewBindings.findChildViewById(rootView, R.id.register_button);
      if (registerButton == null) {
        id = R.id.register_button;
        break missingId;
      }

      Button signInOutButton = ViewBindings.findChildViewById(rootView, R.id.sign_in_out_button);
      if (signInOutButton == null) {
        id = R.id.sign_in_out_button;
        break missingId;
      }

      TextView signInOutText = ViewBindings.findChildViewById(rootView, R.id.sign_in_out_text);
      if (signInOutText == null) {
        id = R.id.sign_in_out_text;
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only after
      // all four children are found.
      return new CellSidePanelSignInOutBinding((LinearLayout) rootView, myFavorites, registerButton,
          signInOutButton, signInOutText);
    }
    // Resolves whichever of the four IDs failed into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
