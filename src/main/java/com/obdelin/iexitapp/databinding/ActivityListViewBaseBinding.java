/*
 * Binds the list-view-base layout, a RelativeLayout root containing a list view and text views for
 * an error message and a loading indicator. bind finds these three children in order before
 * building the binding, and both inflate overloads route through it, so no instance is created
 * with a missing view.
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

public final class ActivityListViewBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Looked up by the id listview, the same constant the around-me, exit and highway bindings use
   * for their list views.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView loading;

  private ActivityListViewBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull ListView listview, @NonNull TextView loading) {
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
  public static ActivityListViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing the parent while inflating unattached lets the root take layout parameters suited to
    // that parent; the single addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.activity_list_view_base, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListViewBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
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

      // The root cast assumes a RelativeLayout at the top of the layout, and getRoot then returns
      // it with that type.
      return new ActivityListViewBaseBinding((RelativeLayout) rootView, errorMessage, listview,
          loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
