/*
 * Binds cell_search, a LinearLayout row containing an IconView, a name TextView, a banner
 * ImageView and an inner LinearLayout. inflate produces the tree and passes it to bind, which
 * requires all four children and resolves them in a fixed order. The fields are final and set
 * once, so they keep pointing at the views found in that single pass.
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
import com.obdelin.iexitapp.views.IconView;

public final class CellSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView cellSearchIconView;

  @NonNull
  public final TextView cellSearchName;

  @NonNull
  public final ImageView fullBannerImage;

  /**
   * An inner container distinct from rootView, found by ID like the other children.
   */
  @NonNull
  public final LinearLayout searchCellNormalContainer;

  private CellSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IconView cellSearchIconView, @NonNull TextView cellSearchName,
      @NonNull ImageView fullBannerImage, @NonNull LinearLayout searchCellNormalContainer) {
    this.rootView = rootView;
    this.cellSearchIconView = cellSearchIconView;
    this.cellSearchName = cellSearchName;
    this.fullBannerImage = fullBannerImage;
    this.searchCellNormalContainer = searchCellNormalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time. addView does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.cell_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, name, banner, then inner container. If the banner and container are both
      // absent, the exception names only full_banner_image, because the first failure ends the
      // search.
      IconView cellSearchIconView = ViewBindings.findChildViewById(rootView, R.id.cell_search_icon_view);
      if (cellSearchIconView == null) {
        id = R.id.cell_search_icon_view;
        break missingId;
      }

      TextView cellSearchName = ViewBindings.findChildViewById(rootView, R.id.cell_search_name);
      if (cellSearchName == null) {
        id = R.id.cell_search_name;
        break missingId;
      }

      ImageView fullBannerImage = ViewBindings.findChildViewById(rootView, R.id.full_banner_image);
      if (fullBannerImage == null) {
        id = R.id.full_banner_image;
        break missingId;
      }

      LinearLayout searchCellNormalContainer = ViewBindings.findChildViewById(rootView, R.id.search_cell_normal_container);
      if (searchCellNormalContainer == null) {
        id = R.id.search_cell_normal_container;
        break missingId;
      }

      // The root cast occurs only after all four lookups succeed, so a non-LinearLayout root
      // surfaces as ClassCastException at this point.
      return new CellSearchBinding((LinearLayout) rootView, cellSearchIconView, cellSearchName,
          fullBannerImage, searchCellNormalContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
