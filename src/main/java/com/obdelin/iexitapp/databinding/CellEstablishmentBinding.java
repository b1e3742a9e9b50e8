/*
 * Binds the establishment cell layout, a LinearLayout root with a name text and an IconView,
 * exposing the root a second time as establishmentCellContainer. The inflate overloads build the
 * tree and call bind, which resolves the two children and fails with the name of the first one
 * missing.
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
import com.obdelin.iexitapp.views.IconView;

public final class CellEstablishmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellEstablishmentName;

  /**
   * Refers to the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout establishmentCellContainer;

  @NonNull
  public final IconView establishmentIconView;

  private CellEstablishmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellEstablishmentName, @NonNull LinearLayout establishmentCellContainer,
      @NonNull IconView establishmentIconView) {
    this.rootView = rootView;
    this.cellEstablishmentName = cellEstablishmentName;
    this.establishmentCellContainer = establishmentCellContainer;
    this.establishmentIconView = establishmentIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEstablishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_establishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEstablishmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id must be reassigned before each lookup; the container step between the two lookups leaves
    // id unchanged, since it cannot fail on a null.
    missingId: {
      id = R.id.cell_establishment_name;
      TextView cellEstablishmentName = ViewBindings.findChildViewById(rootView, id);
      if (cellEstablishmentName == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it never triggers the missing-view
      // exception; a root of another type throws ClassCastException here.
      LinearLayout establishmentCellContainer = (LinearLayout) rootView;

      id = R.id.establishment_icon_view;
      // The found view is assigned as an IconView, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view exception.
      IconView establishmentIconView = ViewBindings.findChildViewById(rootView, id);
      if (establishmentIconView == null) {
        break missingId;
      }

      return new CellEstablishmentBinding((LinearLayout) rootView, cellEstablishmentName,
          establishmentCellContainer, establishmentIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
