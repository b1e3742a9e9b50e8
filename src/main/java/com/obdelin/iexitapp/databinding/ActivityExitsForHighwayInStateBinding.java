/*
 * Binds the exits-for-highway-in-state layout: the same error, list and loading views as the plain
 * list screen, plus a search bar made of a container, a name text view and a clear text view. Both
 * inflate overloads end in bind, which finds the six children in order and throws on the first one
 * absent, so the binding is built only from a complete tree.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityExitsForHighwayInStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView loading;

  /**
   * Typed as TextView although named a button, so only TextView and View methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView searchBarClearButton;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final TextView searchBarName;

  private ActivityExitsForHighwayInStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull ListView listview, @NonNull TextView loading,
      @NonNull TextView searchBarClearButton, @NonNull LinearLayout searchBarContainer,
      @NonNull TextView searchBarName) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.listview = listview;
    this.loading = loading;
    this.searchBarClearButton = searchBarClearButton;
    this.searchBarContainer = searchBarContainer;
    this.searchBarName = searchBarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitsForHighwayInStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves layout parameters unset on the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitsForHighwayInStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_exits_for_highway_in_state, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitsForHighwayInStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed; the resource lookup below turns it into a readable name.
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

      id = R.id.search_bar_clear_button;
      TextView searchBarClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarClearButton == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_name;
      TextView searchBarName = ViewBindings.findChildViewById(rootView, id);
      if (searchBarName == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so the compiler cannot catch a swap among them; keep
      // the order aligned with the constructor.
      return new ActivityExitsForHighwayInStateBinding((RelativeLayout) rootView, errorMessage,
          listview, loading, searchBarClearButton, searchBarContainer, searchBarName);
    }
    // Runs only after a break, because a full pass returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
