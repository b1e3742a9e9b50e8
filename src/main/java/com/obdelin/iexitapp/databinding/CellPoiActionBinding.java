/*
 * Binds cell_poi_action, a LinearLayout row with a name TextView and a value TextView. The root
 * itself is exposed twice, as getRoot and as poiActionContainer. bind looks up the name and then
 * the value, stopping at the first absent one with an exception that names its resource ID.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class CellPoiActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout poiActionContainer;

  @NonNull
  public final TextView poiCellActionName;

  @NonNull
  public final TextView poiCellActionValue;

  private CellPoiActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout poiActionContainer, @NonNull TextView poiCellActionName,
      @NonNull TextView poiCellActionValue) {
    this.rootView = rootView;
    this.poiActionContainer = poiActionContainer;
    this.poiCellActionName = poiCellActionName;
    this.poiCellActionValue = poiCellActionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPoiActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPoiActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.cell_poi_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPoiActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before either TextView is searched.
      LinearLayout poiActionContainer = (LinearLayout) rootView;

      TextView poiCellActionName = ViewBindings.findChildViewById(rootView, R.id.poi_cell_action_name);
      if (poiCellActionName == null) {
        id = R.id.poi_cell_action_name;
        break missingId;
      }

      TextView poiCellActionValue = ViewBindings.findChildViewById(rootView, R.id.poi_cell_action_value);
      if (poiCellActionValue == null) {
        id = R.id.poi_cell_action_value;
        break missingId;
      }

      return new CellPoiActionBinding((LinearLayout) rootView, poiActionContainer, poiCellActionName,
          poiCellActionValue);
    }
    // Reached only via break. id is the name or value view ID, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
