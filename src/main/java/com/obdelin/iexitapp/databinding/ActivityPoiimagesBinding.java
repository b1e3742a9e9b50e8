/*
 * Binds the activity_poiimages layout: a ScrollView root and a LinearLayout inside it that is
 * found by id. inflate builds the tree and passes it to bind, so a holder exists only when that
 * one child is present.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityPoiimagesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same ScrollView instance as rootView, taken by casting the root.
   */
  @NonNull
  public final ScrollView poiImagesContainer;

  @NonNull
  public final LinearLayout poiImagesLinearLayout;

  private ActivityPoiimagesBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView poiImagesContainer, @NonNull LinearLayout poiImagesLinearLayout) {
    this.rootView = rootView;
    this.poiImagesContainer = poiImagesContainer;
    this.poiImagesLinearLayout = poiImagesLinearLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoiimagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poiimages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiimagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView throws
      // ClassCastException and never reaches the missing-id message.
      ScrollView poiImagesContainer = (ScrollView) rootView;

      id = R.id.poi_images_linear_layout;
      LinearLayout poiImagesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (poiImagesLinearLayout == null) {
        break missingId;
      }

      return new ActivityPoiimagesBinding((ScrollView) rootView, poiImagesContainer,
          poiImagesLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
