/*
 * Gives typed access to the icon subview layout, a RelativeLayout root holding one ImageView. The
 * inflate overloads load the layout and delegate to bind. bind finds the ImageView, reuses the
 * root as the container and returns the holder, or throws if the ImageView is absent.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

/**
 * A view binding class for the resource {@code R.layout.subview_iconview}.
 */
public final class SubviewIconviewBinding implements ViewBinding {
  /**
   * This is the same object as iconViewContainer. getRoot() and that field return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ImageView ID of {@code icon_image}.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * A RelativeLayout ID of {@code icon_view_container}.
   */
  @NonNull
  public final RelativeLayout iconViewContainer;

  private SubviewIconviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout iconViewContainer) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconViewContainer = iconViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewIconviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewIconviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes the returned view the layout root, not the
    // parent. A true attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.subview_iconview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewIconviewBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, break leaves id set to icon_image, and that id is used for the error
    // below.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is reused rather than searched for. A root of any other layout class fails this
      // cast with ClassCastException.
      RelativeLayout iconViewContainer = (RelativeLayout) rootView;

      return new SubviewIconviewBinding((RelativeLayout) rootView, iconImage, iconViewContainer);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
