/*
 * Binds cell_show_more_exits, a LinearLayout row whose only bound child is a label TextView.
 * inflate builds the view, optionally attaches it and returns bind's result. bind either finds the
 * label or throws, so a returned binding never has a null label.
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

public final class CellShowMoreExitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showMoreExitsLabel;

  private CellShowMoreExitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showMoreExitsLabel) {
    this.rootView = rootView;
    this.showMoreExitsLabel = showMoreExitsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShowMoreExitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShowMoreExitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is false so that attaching happens only through the addView call
    // below.
    View root = inflater.inflate(R.layout.cell_show_more_exits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShowMoreExitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout lacks show_more_exits_label, control breaks out with id set, and the message
      // ends in id/show_more_exits_label.
      TextView showMoreExitsLabel = ViewBindings.findChildViewById(rootView, R.id.show_more_exits_label);
      if (showMoreExitsLabel == null) {
        id = R.id.show_more_exits_label;
        break missingId;
      }

      // Casting here throws ClassCastException if the inflated root is not a LinearLayout.
      return new CellShowMoreExitsBinding((LinearLayout) rootView, showMoreExitsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
