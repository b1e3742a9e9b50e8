/*
 * Wraps the cell_junction layout, whose root ExitCellContainer is the only bound view. bind does
 * no child lookups: it checks for null, casts the root and exposes it both through getRoot and
 * junctionButtonContainer.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.views.ExitCellContainer;

public final class CellJunctionBinding implements ViewBinding {
  @NonNull
  private final ExitCellContainer rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ExitCellContainer junctionButtonContainer;

  private CellJunctionBinding(@NonNull ExitCellContainer rootView,
      @NonNull ExitCellContainer junctionButtonContainer) {
    this.rootView = rootView;
    this.junctionButtonContainer = junctionButtonContainer;
  }

  @Override
  @NonNull
  public ExitCellContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CellJunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellJunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_junction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellJunctionBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and be stored, because casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ExitCellContainer.
    ExitCellContainer junctionButtonContainer = (ExitCellContainer) rootView;

    return new CellJunctionBinding((ExitCellContainer) rootView, junctionButtonContainer);
  }
}
