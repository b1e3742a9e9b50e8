/*
 * Binds the cell_highway_in_state layout, a LinearLayout root holding a name TextView and a
 * HighwaySign. bind resolves the name first and the sign second, and the first one missing aborts
 * with an exception naming its ID. inflate is a thin wrapper that creates the tree and passes it
 * to bind.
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

public final class CellHighwayInStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highwayInStateName;

  @NonNull
  public final HighwaySign highwaySign;

  private CellHighwayInStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView highwayInStateName, @NonNull HighwaySign highwaySign) {
    this.rootView = rootView;
    this.highwayInStateName = highwayInStateName;
    this.highwaySign = highwaySign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHighwayInStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHighwayInStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_highway_in_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHighwayInStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only after a failed lookup, and each branch sets the ID it just
      // searched for.
      TextView highwayInStateName = ViewBindings.findChildViewById(rootView, R.id.highway_in_state_name);
      if (highwayInStateName == null) {
        id = R.id.highway_in_state_name;
        break missingId;
      }

      HighwaySign highwaySign = ViewBindings.findChildViewById(rootView, R.id.highway_sign);
      if (highwaySign == null) {
        id = R.id.highway_sign;
        break missingId;
      }

      // The LinearLayout cast runs only once both children are found, so a wrong root type
      // surfaces as ClassCastException after the lookups.
      return new CellHighwayInStateBinding((LinearLayout) rootView, highwayInStateName,
          highwaySign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
