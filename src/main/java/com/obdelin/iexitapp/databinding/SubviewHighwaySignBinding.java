/*
 * Wraps the highway-sign subview: a RelativeLayout root holding a background image and a text
 * label, so callers can set both directly. Both inflate overloads build the tree from
 * subview_highway_sign and delegate to bind. bind looks up the two children in order and throws a
 * NullPointerException naming the first missing ID, so any instance returned has both references
 * set.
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

public final class SubviewHighwaySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID beneath the root. The assignment casts it, so a non-ImageView with this ID throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView highwaySignBackground;

  @NonNull
  public final TextView highwaySignLabel;

  private SubviewHighwaySignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView highwaySignBackground, @NonNull TextView highwaySignLabel) {
    this.rootView = rootView;
    this.highwaySignBackground = highwaySignBackground;
    this.highwaySignLabel = highwaySignLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewHighwaySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewHighwaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment is done below, so bind receives the sign's
    // own root.
    View root = inflater.inflate(R.layout.subview_highway_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewHighwaySignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If this lookup fails, the label is never searched for and the error names
      // highway_sign_background.
      id = R.id.highway_sign_background;
      ImageView highwaySignBackground = ViewBindings.findChildViewById(rootView, id);
      if (highwaySignBackground == null) {
        break missingId;
      }

      id = R.id.highway_sign_label;
      TextView highwaySignLabel = ViewBindings.findChildViewById(rootView, id);
      if (highwaySignLabel == null) {
        break missingId;
      }

      // Both children exist here. The root is cast to RelativeLayout for getRoot().
      return new SubviewHighwaySignBinding((RelativeLayout) rootView, highwaySignBackground,
          highwaySignLabel);
    }
    // For example, if only the label is missing, id is R.id.highway_sign_label and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
