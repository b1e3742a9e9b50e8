/*
 * Binds the adjacent-highway cell layout, a LinearLayout root with one TextView for the name, so
 * code that fills the cell can reach it without its own lookup.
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

public final class CellAdjacentHighwayInStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adjacentHighwayInStateName;

  private CellAdjacentHighwayInStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adjacentHighwayInStateName) {
    this.rootView = rootView;
    this.adjacentHighwayInStateName = adjacentHighwayInStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAdjacentHighwayInStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAdjacentHighwayInStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater derive layout parameters; attachToParent true
    // requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.cell_adjacent_highway_in_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAdjacentHighwayInStateBinding bind(@NonNull View rootView) {
    // Uses a direct null check rather than a labeled block; with only one required child, the id
    // for the message is the same constant passed to the lookup.
    TextView adjacentHighwayInStateName = ViewBindings.findChildViewById(rootView,
        R.id.adjacent_highway_in_state_name);

    if (adjacentHighwayInStateName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adjacent_highway_in_state_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a tree with another root type throws
    // ClassCastException.
    return new CellAdjacentHighwayInStateBinding((LinearLayout) rootView, adjacentHighwayInStateName
    );
  }
}
