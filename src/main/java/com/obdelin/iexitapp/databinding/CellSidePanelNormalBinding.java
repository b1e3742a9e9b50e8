/*
 * Binds cell_side_panel_normal, a LinearLayout root holding one TextView. Both inflate overloads
 * produce the view and go through bind, which fails with NullPointerException naming the ID if
 * that TextView is not found.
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

public final class CellSidePanelNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellSidePanelNormalText;

  private CellSidePanelNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellSidePanelNormalText) {
    this.rootView = rootView;
    this.cellSidePanelNormalText = cellSidePanelNormalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSidePanelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSidePanelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only affects the root's layout params. When attachToParent is true,
    // addView attaches the root, and a null parent throws.
    View root = inflater.inflate(R.layout.cell_side_panel_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSidePanelNormalBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips construction and lands on the error path below with id
    // already set.
    missingId: {
      TextView cellSidePanelNormalText = ViewBindings.findChildViewById(rootView, R.id.cell_side_panel_normal_text);
      if (cellSidePanelNormalText == null) {
        id = R.id.cell_side_panel_normal_text;
        break missingId;
      }

      return new CellSidePanelNormalBinding((LinearLayout) rootView, cellSidePanelNormalText);
    }
    // Gives the resource name of the missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
