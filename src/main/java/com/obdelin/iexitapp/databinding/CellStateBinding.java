/*
 * Binds cell_state, a LinearLayout row with a single TextView for a state's name. bind requires
 * that TextView and throws NullPointerException with its resource name when it is absent. inflate
 * creates the row, attaches it if asked and returns bind's result.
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

public final class CellStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateName;

  private CellStateBinding(@NonNull LinearLayout rootView, @NonNull TextView stateName) {
    this.rootView = rootView;
    this.stateName = stateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cell_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView stateName = ViewBindings.findChildViewById(rootView, R.id.state_name);
      if (stateName == null) {
        id = R.id.state_name;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CellStateBinding((LinearLayout) rootView, stateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
