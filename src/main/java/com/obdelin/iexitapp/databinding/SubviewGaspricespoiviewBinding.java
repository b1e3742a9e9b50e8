/*
 * Wraps a LinearLayout subview containing the app's GasPriceCellContainer, a logo image and a
 * powered-by text, giving callers direct typed access to each. Either inflate overload creates the
 * tree from subview_gaspricespoiview and hands it to bind. bind finds the three children in order
 * and returns a binding only when all exist. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.views.GasPriceCellContainer;

public final class SubviewGaspricespoiviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An app view type. bind's assignment casts the found view to it, so a different class under
   * this ID throws ClassCastException.
   */
  @NonNull
  public final GasPriceCellContainer gasPriceCellContainerList;

  @NonNull
  public final ImageView opisLogo;

  @NonNull
  public final TextView poweredBy;

  private SubviewGaspricespoiviewBinding(@NonNull LinearLayout rootView,
      @NonNull GasPriceCellContainer gasPriceCellContainerList, @NonNull ImageView opisLogo,
      @NonNull TextView poweredBy) {
    this.rootView = rootView;
    this.gasPriceCellContainerList = gasPriceCellContainerList;
    this.opisLogo = opisLogo;
    this.poweredBy = poweredBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewGaspricespoiviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewGaspricespoiviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens after inflation, so bind
    // receives the subview's root.
    View root = inflater.inflate(R.layout.subview_gaspricespoiview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewGaspricespoiviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is recorded before each lookup. If a view is null, the block is left and the later
      // lookups are skipped.
      id = R.id.gas_price_cell_container_list;
      GasPriceCellContainer gasPriceCellContainerList = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceCellContainerList == null) {
        break missingId;
      }

      id = R.id.opis_logo;
      ImageView opisLogo = ViewBindings.findChildViewById(rootView, id);
      if (opisLogo == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new SubviewGaspricespoiviewBinding((LinearLayout) rootView,
          gasPriceCellContainerList, opisLogo, poweredBy);
    }
    // For example, if powered_by is absent while the container and logo exist, the message ends
    // with the resource name of R.id.powered_by.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
