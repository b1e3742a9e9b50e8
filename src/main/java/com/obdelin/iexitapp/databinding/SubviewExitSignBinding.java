/*
 * Wraps the exit-sign layout: a RelativeLayout root, an inner RelativeLayout named for the sign
 * colour, and two text lines. inflate builds the tree and passes it to bind, which finds the three
 * children in order and either returns the binding or throws naming the first absent ID. The
 * binding only holds references; filling in text or colour is left to callers.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class SubviewExitSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate child found by ID, distinct from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout exitSignColor;

  @NonNull
  public final TextView exitSignLineOne;

  @NonNull
  public final TextView exitSignLineTwo;

  private SubviewExitSignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exitSignColor, @NonNull TextView exitSignLineOne,
      @NonNull TextView exitSignLineTwo) {
    this.rootView = rootView;
    this.exitSignColor = exitSignColor;
    this.exitSignLineOne = exitSignLineOne;
    this.exitSignLineTwo = exitSignLineTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewExitSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewExitSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params. Attaching is done explicitly
    // afterwards, so bind sees the sign's own root.
    View root = inflater.inflate(R.layout.subview_exit_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewExitSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and a null result jumps past the return with id naming the
      // missing view.
      id = R.id.exit_sign_color;
      RelativeLayout exitSignColor = ViewBindings.findChildViewById(rootView, id);
      if (exitSignColor == null) {
        break missingId;
      }

      id = R.id.exit_sign_line_one;
      TextView exitSignLineOne = ViewBindings.findChildViewById(rootView, id);
      if (exitSignLineOne == null) {
        break missingId;
      }

      id = R.id.exit_sign_line_two;
      TextView exitSignLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (exitSignLineTwo == null) {
        break missingId;
      }

      return new SubviewExitSignBinding((RelativeLayout) rootView, exitSignColor, exitSignLineOne,
          exitSignLineTwo);
    }
    // For example, if exit_sign_line_two is absent, the first two lookups succeed and the message
    // ends with the resource name of R.id.exit_sign_line_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
