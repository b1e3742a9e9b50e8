/*
 * Binds the cell_highway_exit layout, whose root is an ExitCellContainer, to typed fields for its
 * sign, distance label, description, sponsor and gas-price segments and empty-state labels.
 * inflate builds the view tree and hands it to bind, which resolves seven child views in a fixed
 * order and fails on the first one that is absent. The resulting object only holds references and
 * never searches the tree again.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.views.DistanceLabel;
import com.obdelin.iexitapp.views.ExitCellContainer;
import com.obdelin.iexitapp.views.ExitCellSponsorView;
import com.obdelin.iexitapp.views.ExitSign;
import com.obdelin.iexitapp.views.LowestGasPriceSubview;

public final class CellHighwayExitBinding implements ViewBinding {
  @NonNull
  private final ExitCellContainer rootView;

  /**
   * This is the same object as rootView. The root itself serves as the container, so no lookup is
   * done for it.
   */
  @NonNull
  public final ExitCellContainer cellExitContainer;

  @NonNull
  public final DistanceLabel distanceLabel;

  @NonNull
  public final ExitCellSponsorView exitCellSponsorSegment;

  @NonNull
  public final TextView exitDescription;

  @NonNull
  public final ExitSign exitSign;

  @NonNull
  public final TextView gasStationsHereButNoPrice;

  @NonNull
  public final LowestGasPriceSubview lowGasSegment;

  @NonNull
  public final TextView noPoisHere;

  private CellHighwayExitBinding(@NonNull ExitCellContainer rootView,
      @NonNull ExitCellContainer cellExitContainer, @NonNull DistanceLabel distanceLabel,
      @NonNull ExitCellSponsorView exitCellSponsorSegment, @NonNull TextView exitDescription,
      @NonNull ExitSign exitSign, @NonNull TextView gasStationsHereButNoPrice,
      @NonNull LowestGasPriceSubview lowGasSegment, @NonNull TextView noPoisHere) {
    this.rootView = rootView;
    this.cellExitContainer = cellExitContainer;
    this.distanceLabel = distanceLabel;
    this.exitCellSponsorSegment = exitCellSponsorSegment;
    this.exitDescription = exitDescription;
    this.exitSign = exitSign;
    this.gasStationsHereButNoPrice = gasStationsHereButNoPrice;
    this.lowGasSegment = lowGasSegment;
    this.noPoisHere = noPoisHere;
  }

  @Override
  @NonNull
  public ExitCellContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHighwayExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHighwayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take layout params from it without attaching. If
    // attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.cell_highway_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHighwayExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root throws ClassCastException before any child lookup if the layout's root is
      // not an ExitCellContainer.
      ExitCellContainer cellExitContainer = (ExitCellContainer) rootView;

      // id is set before each lookup so that a break leaves it naming the view that failed. Checks
      // run in field order, so if both exit_sign and no_pois_here are absent, only exit_sign is
      // reported.
      id = R.id.distance_label;
      DistanceLabel distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.exit_cell_sponsor_segment;
      ExitCellSponsorView exitCellSponsorSegment = ViewBindings.findChildViewById(rootView, id);
      if (exitCellSponsorSegment == null) {
        break missingId;
      }

      id = R.id.exit_description;
      TextView exitDescription = ViewBindings.findChildViewById(rootView, id);
      if (exitDescription == null) {
        break missingId;
      }

      id = R.id.exit_sign;
      ExitSign exitSign = ViewBindings.findChildViewById(rootView, id);
      if (exitSign == null) {
        break missingId;
      }

      id = R.id.gas_stations_here_but_no_price;
      TextView gasStationsHereButNoPrice = ViewBindings.findChildViewById(rootView, id);
      if (gasStationsHereButNoPrice == null) {
        break missingId;
      }

      id = R.id.low_gas_segment;
      LowestGasPriceSubview lowGasSegment = ViewBindings.findChildViewById(rootView, id);
      if (lowGasSegment == null) {
        break missingId;
      }

      id = R.id.no_pois_here;
      TextView noPoisHere = ViewBindings.findChildViewById(rootView, id);
      if (noPoisHere == null) {
        break missingId;
      }

      return new CellHighwayExitBinding((ExitCellContainer) rootView, cellExitContainer,
          distanceLabel, exitCellSponsorSegment, exitDescription, exitSign,
          gasStationsHereButNoPrice, lowGasSegment, noPoisHere);
    }
    // This is reached only by a break out of missingId. The resource name turns the numeric ID
    // into readable form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
