/*
 * Binds the exit point-of-interest cell layout: name, address, location and deal blurb texts, an
 * IconView, a POICellActionView, and the LinearLayout root, which is also exposed as
 * poiCellContainer. Both inflate overloads build the tree from the layout resource and hand it to
 * bind. bind finds the six children in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.POICellActionView;

public final class CellExitPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final POICellActionView poiCellActionView;

  @NonNull
  public final TextView poiCellAddress;

  /**
   * Same object as rootView; the root serves as the cell's container.
   */
  @NonNull
  public final LinearLayout poiCellContainer;

  @NonNull
  public final TextView poiCellDealBlurb;

  @NonNull
  public final TextView poiCellLocation;

  @NonNull
  public final TextView poiCellName;

  @NonNull
  public final IconView poiIconView;

  private CellExitPoiBinding(@NonNull LinearLayout rootView,
      @NonNull POICellActionView poiCellActionView, @NonNull TextView poiCellAddress,
      @NonNull LinearLayout poiCellContainer, @NonNull TextView poiCellDealBlurb,
      @NonNull TextView poiCellLocation, @NonNull TextView poiCellName,
      @NonNull IconView poiIconView) {
    this.rootView = rootView;
    this.poiCellActionView = poiCellActionView;
    this.poiCellAddress = poiCellAddress;
    this.poiCellContainer = poiCellContainer;
    this.poiCellDealBlurb = poiCellDealBlurb;
    this.poiCellLocation = poiCellLocation;
    this.poiCellName = poiCellName;
    this.poiIconView = poiIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the cell with no parent and leaves it unattached; the caller must place getRoot in a
   * hierarchy.
   */
  @NonNull
  public static CellExitPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellExitPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the cell's own root, which bind casts to
    // LinearLayout; if attachToParent is true the root is added to parent afterwards, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.cell_exit_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellExitPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups: action view, address, deal blurb, location, name, icon. id is set before
    // each, so a break reports the first absent one, e.g. R.id.poi_cell_address if the action view
    // exists and the address does not.
    missingId: {
      id = R.id.poi_cell_action_view;
      POICellActionView poiCellActionView = ViewBindings.findChildViewById(rootView, id);
      if (poiCellActionView == null) {
        break missingId;
      }

      id = R.id.poi_cell_address;
      TextView poiCellAddress = ViewBindings.findChildViewById(rootView, id);
      if (poiCellAddress == null) {
        break missingId;
      }

      // Obtained by casting the root, not by a lookup, so id still holds the address id at this
      // point; nothing at this step can break out of the block.
      LinearLayout poiCellContainer = (LinearLayout) rootView;

      id = R.id.poi_cell_deal_blurb;
      TextView poiCellDealBlurb = ViewBindings.findChildViewById(rootView, id);
      if (poiCellDealBlurb == null) {
        break missingId;
      }

      id = R.id.poi_cell_location;
      TextView poiCellLocation = ViewBindings.findChildViewById(rootView, id);
      if (poiCellLocation == null) {
        break missingId;
      }

      id = R.id.poi_cell_name;
      TextView poiCellName = ViewBindings.findChildViewById(rootView, id);
      if (poiCellName == null) {
        break missingId;
      }

      id = R.id.poi_icon_view;
      IconView poiIconView = ViewBindings.findChildViewById(rootView, id);
      if (poiIconView == null) {
        break missingId;
      }

      return new CellExitPoiBinding((LinearLayout) rootView, poiCellActionView, poiCellAddress,
          poiCellContainer, poiCellDealBlurb, poiCellLocation, poiCellName, poiIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
