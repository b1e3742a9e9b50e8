/*
 * Binds the around-me layout, a RelativeLayout root holding a list view and two text views for an
 * error message and a loading state. Both inflate and bind funnel into bind, which finds the three
 * children in a fixed order and only then builds the binding, so every public field is non-null
 * once an instance exists.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityAroundMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView loading;

  private ActivityAroundMeBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorMessage,
      @NonNull ListView listview, @NonNull TextView loading) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.listview = listview;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAroundMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAroundMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent while keeping attach false lets the parent supply layout parameters, and the
    // addView below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_around_me, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAroundMeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in declaration order and the first absent id wins, so if both listview and
    // loading are missing, the error names listview.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view.
      return new ActivityAroundMeBinding((RelativeLayout) rootView, errorMessage, listview, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
