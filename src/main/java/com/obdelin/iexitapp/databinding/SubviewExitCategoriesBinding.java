/*
 * Wraps the exit-categories layout, whose root is the app's FlowLayout, and exposes that root both
 * through getRoot() and as exitCategoriesContainer. No child lookups are needed, so bind only
 * rejects a null root and casts it.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.views.FlowLayout;

public final class SubviewExitCategoriesBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it and getRoot() return the same FlowLayout.
   */
  @NonNull
  public final FlowLayout exitCategoriesContainer;

  private SubviewExitCategoriesBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout exitCategoriesContainer) {
    this.rootView = rootView;
    this.exitCategoriesContainer = exitCategoriesContainer;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewExitCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewExitCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subview_exit_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewExitCategoriesBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null check. The message is just the parameter name,
    // not a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FlowLayout fails here with ClassCastException.
    FlowLayout exitCategoriesContainer = (FlowLayout) rootView;

    return new SubviewExitCategoriesBinding((FlowLayout) rootView, exitCategoriesContainer);
  }
}
