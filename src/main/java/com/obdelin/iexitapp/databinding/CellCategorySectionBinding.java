/*
 * Binds the category section cell, a LinearLayout root with an image and a name text, to typed
 * final fields. inflate builds the tree from the layout resource and passes it to bind; bind can
 * also wrap a tree inflated by other means.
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

public final class CellCategorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryCellImage;

  @NonNull
  public final TextView categoryCellName;

  private CellCategorySectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryCellImage, @NonNull TextView categoryCellName) {
    this.rootView = rootView;
    this.categoryCellImage = categoryCellImage;
    this.categoryCellName = categoryCellName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root, which bind needs; when
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.cell_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCategorySectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go image first, then name; if both are missing the exception names only
    // category_cell_image because the block is left at the first null.
    missingId: {
      id = R.id.category_cell_image;
      ImageView categoryCellImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellImage == null) {
        break missingId;
      }

      id = R.id.category_cell_name;
      TextView categoryCellName = ViewBindings.findChildViewById(rootView, id);
      if (categoryCellName == null) {
        break missingId;
      }

      return new CellCategorySectionBinding((LinearLayout) rootView, categoryCellImage,
          categoryCellName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
