/*
 * Binds cell_location_result, a LinearLayout row carrying a single name TextView. inflate creates
 * the row, optionally adds it to a parent and delegates to bind. bind requires the TextView and
 * raises NullPointerException naming its ID when it is not found.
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

public final class CellLocationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellLocationResultName;

  private CellLocationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellLocationResultName) {
    this.rootView = rootView;
    this.cellLocationResultName = cellLocationResultName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLocationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLocationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived layout params. The
    // explicit addView then attaches it, and a null parent there throws.
    View root = inflater.inflate(R.layout.cell_location_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLocationResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and drops to the error path with id set.
    missingId: {
      TextView cellLocationResultName = ViewBindings.findChildViewById(rootView, R.id.cell_location_result_name);
      if (cellLocationResultName == null) {
        id = R.id.cell_location_result_name;
        break missingId;
      }

      return new CellLocationResultBinding((LinearLayout) rootView, cellLocationResultName);
    }
    // Resolves the ID to its package:id/name form, for example ending in
    // id/cell_location_result_name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
