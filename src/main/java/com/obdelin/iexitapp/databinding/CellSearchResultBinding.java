/*
 * Binds cell_search_result, a LinearLayout root with one TextView for a result name. bind finds
 * that TextView below the root and stops with a NullPointerException naming its resource ID if it
 * is missing. Both inflate overloads end in bind.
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

public final class CellSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellSearchResultName;

  private CellSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellSearchResultName) {
    this.rootView = rootView;
    this.cellSearchResultName = cellSearchResultName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but is not attached by the inflater. The
    // explicit addView does that and requires parent to be non-null.
    View root = inflater.inflate(R.layout.cell_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView cellSearchResultName = ViewBindings.findChildViewById(rootView, R.id.cell_search_result_name);
      if (cellSearchResultName == null) {
        id = R.id.cell_search_result_name;
        break missingId;
      }

      return new CellSearchResultBinding((LinearLayout) rootView, cellSearchResultName);
    }
    // id was set in the failing branch, and getResourceName turns it into text ending in
    // id/cell_search_result_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
