/*
 * Wraps the search-by-location screen's layout, a LinearLayout root holding location and keyword
 * text fields with their clear buttons, a list, and loading and error text, so callers reach each
 * child through a typed field instead of repeated lookups. Either inflate overload builds the view
 * tree from the layout resource and hands it to bind, which finds every required child. bind can
 * also be called alone on a tree that was inflated elsewhere. All fields are final and set once in
 * the private constructor, so a binding instance always refers to the same views.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivitySearchByLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout keywordContainer;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView loading;

  @NonNull
  public final Button locationClear;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final LinearLayout locationSearchingBackground;

  @NonNull
  public final EditText searchKeywordTextField;

  @NonNull
  public final EditText searchLocationTextField;

  @NonNull
  public final Button searchResultsClear;

  private ActivitySearchByLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull RelativeLayout keywordContainer,
      @NonNull ListView listview, @NonNull TextView loading, @NonNull Button locationClear,
      @NonNull RelativeLayout locationContainer, @NonNull LinearLayout locationSearchingBackground,
      @NonNull EditText searchKeywordTextField, @NonNull EditText searchLocationTextField,
      @NonNull Button searchResultsClear) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.keywordContainer = keywordContainer;
    this.listview = listview;
    this.loading = loading;
    this.locationClear = locationClear;
    this.locationContainer = locationContainer;
    this.locationSearchingBackground = locationSearchingBackground;
    this.searchKeywordTextField = searchKeywordTextField;
    this.searchLocationTextField = searchLocationTextField;
    this.searchResultsClear = searchResultsClear;
  }

  /**
   * getRoot narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySearchByLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchByLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root while returning the layout's own root, which bind needs, and leaves attaching to the
    // check below.
    View root = inflater.inflate(R.layout.activity_search_by_location, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchByLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource id in id, so a break out of this labeled block leaves
    // id naming the first view that was not found; later views are not searched.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.keyword_container;
      RelativeLayout keywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordContainer == null) {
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

      id = R.id.location_clear;
      Button locationClear = ViewBindings.findChildViewById(rootView, id);
      if (locationClear == null) {
        break missingId;
      }

      id = R.id.location_container;
      RelativeLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_searching_background;
      LinearLayout locationSearchingBackground = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchingBackground == null) {
        break missingId;
      }

      id = R.id.search_keyword_text_field;
      EditText searchKeywordTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordTextField == null) {
        break missingId;
      }

      id = R.id.search_location_text_field;
      EditText searchLocationTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationTextField == null) {
        break missingId;
      }

      id = R.id.search_results_clear;
      Button searchResultsClear = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsClear == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout; a tree with another root type throws
      // ClassCastException here.
      return new ActivitySearchByLocationBinding((LinearLayout) rootView, errorMessage,
          keywordContainer, listview, loading, locationClear, locationContainer,
          locationSearchingBackground, searchKeywordTextField, searchLocationTextField,
          searchResultsClear);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
