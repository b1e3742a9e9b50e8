/*
 * Holds typed references to the views of the cell_header_search layout, a LinearLayout root with
 * one TextView. Both inflate overloads lead into bind, which looks the TextView up once and throws
 * if it is absent, so callers can read searchHeaderName directly afterwards.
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

public final class CellHeaderSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView searchHeaderName;

  private CellHeaderSearchBinding(LinearLayout rootView, TextView searchHeaderName) {
    this.rootView = rootView;
    this.searchHeaderName = searchHeaderName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break means a required view was missing, and id then holds
    // that view's resource ID.
    missingId: {
      TextView searchHeaderName = ViewBindings.findChildViewById(rootView, R.id.search_header_name);
      if (searchHeaderName == null) {
        id = R.id.search_header_name;
        break missingId;
      }

      return new CellHeaderSearchBinding((LinearLayout) rootView, searchHeaderName);
    }
    // getResourceName gives the package:type/entry form, so a missing TextView yields a message
    // ending in id/search_header_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
