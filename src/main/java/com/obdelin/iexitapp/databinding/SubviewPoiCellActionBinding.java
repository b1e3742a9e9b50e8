/*
 * Wraps the POI cell action layout: a RelativeLayout root holding an icon ImageView and top and
 * bottom TextViews. The inflate overloads load the layout and pass the root to bind. bind looks up
 * all three children in order and returns the holder only when each is found. This layout has no
 * container field, so the root is reached only through getRoot().
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

/**
 * A view binding class for the resource {@code R.layout.subview_poi_cell_action}.
 */
public final class SubviewPoiCellActionBinding implements ViewBinding {
  /**
   * Set only by the constructor and read by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView ID of {@code action_bottom_label}.
   */
  @NonNull
  public final TextView actionBottomLabel;

  /**
   * A ImageView ID of {@code action_icon_image}.
   */
  @NonNull
  public final ImageView actionIconImage;

  /**
   * A TextView ID of {@code action_top_label}.
   */
  @NonNull
  public final TextView actionTopLabel;

  private SubviewPoiCellActionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBottomLabel, @NonNull ImageView actionIconImage,
      @NonNull TextView actionTopLabel) {
    this.rootView = rootView;
    this.actionBottomLabel = actionBottomLabel;
    this.actionIconImage = actionIconImage;
    this.actionTopLabel = actionTopLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewPoiCellActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewPoiCellActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the view, so the layout
    // root is returned. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.subview_poi_cell_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewPoiCellActionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is action_bottom_label, action_icon_image, action_top_label. A miss breaks
    // out with id still holding that view. For example, a missing icon leaves id as
    // action_icon_image and skips the top-label lookup.
    missingId: {
      id = R.id.action_bottom_label;
      TextView actionBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomLabel == null) {
        break missingId;
      }

      id = R.id.action_icon_image;
      // A view under this id that is not an ImageView throws ClassCastException on assignment
      // instead of triggering the missing-view path.
      ImageView actionIconImage = ViewBindings.findChildViewById(rootView, id);
      if (actionIconImage == null) {
        break missingId;
      }

      id = R.id.action_top_label;
      TextView actionTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionTopLabel == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a non-RelativeLayout root fails
      // here with ClassCastException.
      return new SubviewPoiCellActionBinding((RelativeLayout) rootView, actionBottomLabel,
          actionIconImage, actionTopLabel);
    }
    // Converts the numeric id to its full resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
