/*
 * Binds the junction button layout: a LinearLayout root that is itself the button, holding a
 * HighwaySign view and a direction TextView. The inflate overloads load the layout and feed the
 * root to bind. bind resolves the two children in a fixed order, reuses the root as junctionButton
 * and returns the holder. The first child it cannot find stops binding and becomes the subject of
 * the thrown exception.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.views.HighwaySign;

/**
 * A view binding class for the resource {@code R.layout.subview_junction_button}.
 */
public final class SubviewJunctionButtonBinding implements ViewBinding {
  /**
   * This is the same object as junctionButton, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A com.obdelin.iexitapp.views.HighwaySign ID of {@code highway_sign}.
   */
  @NonNull
  public final HighwaySign highwaySign;

  /**
   * A LinearLayout ID of {@code junction_button}.
   */
  @NonNull
  public final LinearLayout junctionButton;

  /**
   * A TextView ID of {@code junction_button_direction}.
   */
  @NonNull
  public final TextView junctionButtonDirection;

  private SubviewJunctionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull HighwaySign highwaySign, @NonNull LinearLayout junctionButton,
      @NonNull TextView junctionButtonDirection) {
    this.rootView = rootView;
    this.highwaySign = highwaySign;
    this.junctionButton = junctionButton;
    this.junctionButtonDirection = junctionButtonDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewJunctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewJunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. The inflater does not attach the view, so
    // the layout root comes back. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.subview_junction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewJunctionButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. For example, if highway_sign is found but
    // junction_button_direction is not, id already holds junction_button_direction when break
    // runs, so the error names that view.
    missingId: {
      id = R.id.highway_sign;
      // findChildViewById returns a generic type. A view under this id that is not a HighwaySign
      // throws ClassCastException on assignment, while a missing one returns null.
      HighwaySign highwaySign = ViewBindings.findChildViewById(rootView, id);
      if (highwaySign == null) {
        break missingId;
      }

      // The button is the root itself, so no lookup can fail for it.
      LinearLayout junctionButton = (LinearLayout) rootView;

      id = R.id.junction_button_direction;
      TextView junctionButtonDirection = ViewBindings.findChildViewById(rootView, id);
      if (junctionButtonDirection == null) {
        break missingId;
      }

      return new SubviewJunctionButtonBinding((LinearLayout) rootView, highwaySign, junctionButton,
          junctionButtonDirection);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
