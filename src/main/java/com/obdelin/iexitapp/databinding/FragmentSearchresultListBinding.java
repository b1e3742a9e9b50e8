/*
 * Inflates or wraps the search-results layout and exposes its FrameLayout root plus five child
 * views: a list, two labels, a text input and a cancel button. Every entry point ends in bind,
 * which looks up each required child by ID and either builds the binding or throws an exception
 * naming the first ID it could not find. The fields are final, so an instance always refers to the
 * view tree it was built from.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class FragmentSearchresultListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView loading;

  @NonNull
  public final Button searchResultsCancel;

  @NonNull
  public final EditText searchResultsInput;

  private FragmentSearchresultListBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull TextView loading, @NonNull Button searchResultsCancel,
      @NonNull EditText searchResultsInput) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.loading = loading;
    this.searchResultsCancel = searchResultsCancel;
    this.searchResultsInput = searchResultsInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchresultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no parent-derived layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchresultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment stays
    // false and is done by addView below, so bind always receives the layout's own root instead of
    // the parent, which inflating with attachment on would return.
    View root = inflater.inflate(R.layout.fragment_searchresult_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchresultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These are framework IDs from android.R, not the app's R, so a missing one is reported
      // under the android package, for example android:id/empty.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search_results_cancel;
      Button searchResultsCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsCancel == null) {
        break missingId;
      }

      id = R.id.search_results_input;
      EditText searchResultsInput = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsInput == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentSearchresultListBinding((FrameLayout) rootView, empty, list, loading,
          searchResultsCancel, searchResultsInput);
    }
    // id still holds the last ID tried, which is the one that came back null. For example, a
    // missing list yields "Missing required view with ID: android:id/list", and the lookups after
    // it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
