/*
 * Exposes the seven child views of the lowest-gas-price subview: six TextViews and one IconView
 * inside a LinearLayout root. The inflate overloads load the layout and delegate to bind. bind
 * looks up each child in a fixed order and builds the holder only when every lookup succeeds.
 * Because the constructor takes all seven views at once, no holder exists with some fields set and
 * others missing. The first absent view ends binding with an exception that names it.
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

/**
 * A view binding class for the resource {@code R.layout.subview_lowestgasprice}.
 */
public final class SubviewLowestgaspriceBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot() returns. Unlike some sibling bindings, none of the public
   * fields here refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView ID of {@code gas_avg_price}.
   */
  @NonNull
  public final TextView gasAvgPrice;

  /**
   * A TextView ID of {@code gas_price_num_stations}.
   */
  @NonNull
  public final TextView gasPriceNumStations;

  /**
   * A TextView ID of {@code low_gas_location_info}.
   */
  @NonNull
  public final TextView lowGasLocationInfo;

  /**
   * A TextView ID of {@code low_gas_price}.
   */
  @NonNull
  public final TextView lowGasPrice;

  /**
   * A TextView ID of {@code low_gas_station_name}.
   */
  @NonNull
  public final TextView lowGasStationName;

  /**
   * A TextView ID of {@code low_gas_updated_date}.
   */
  @NonNull
  public final TextView lowGasUpdatedDate;

  /**
   * A com.obdelin.iexitapp.views.IconView ID of {@code lowest_gas_icon_view}.
   */
  @NonNull
  public final IconView lowestGasIconView;

  private SubviewLowestgaspriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gasAvgPrice, @NonNull TextView gasPriceNumStations,
      @NonNull TextView lowGasLocationInfo, @NonNull TextView lowGasPrice,
      @NonNull TextView lowGasStationName, @NonNull TextView lowGasUpdatedDate,
      @NonNull IconView lowestGasIconView) {
    this.rootView = rootView;
    this.gasAvgPrice = gasAvgPrice;
    this.gasPriceNumStations = gasPriceNumStations;
    this.lowGasLocationInfo = lowGasLocationInfo;
    this.lowGasPrice = lowGasPrice;
    this.lowGasStationName = lowGasStationName;
    this.lowGasUpdatedDate = lowGasUpdatedDate;
    this.lowestGasIconView = lowestGasIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewLowestgaspriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewLowestgaspriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build matching layout params. Passing false keeps it from
    // attaching the view, so the returned view is the layout root that bind needs. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.subview_lowestgasprice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewLowestgaspriceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: gas_avg_price, gas_price_num_stations, low_gas_location_info,
    // low_gas_price, low_gas_station_name, low_gas_updated_date, lowest_gas_icon_view. id is
    // reassigned before each one. If the first three are found but low_gas_price is missing, break
    // exits with id equal to low_gas_price, and that name appears in the exception. Later views
    // are then never looked up.
    missingId: {
      id = R.id.gas_avg_price;
      TextView gasAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (gasAvgPrice == null) {
        break missingId;
      }

      id = R.id.gas_price_num_stations;
      TextView gasPriceNumStations = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceNumStations == null) {
        break missingId;
      }

      id = R.id.low_gas_location_info;
      TextView lowGasLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (lowGasLocationInfo == null) {
        break missingId;
      }

      id = R.id.low_gas_price;
      TextView lowGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowGasPrice == null) {
        break missingId;
      }

      id = R.id.low_gas_station_name;
      TextView lowGasStationName = ViewBindings.findChildViewById(rootView, id);
      if (lowGasStationName == null) {
        break missingId;
      }

      id = R.id.low_gas_updated_date;
      TextView lowGasUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (lowGasUpdatedDate == null) {
        break missingId;
      }

      id = R.id.lowest_gas_icon_view;
      // The result is cast to IconView through the generic return type. A non-IconView child with
      // this id would throw ClassCastException instead of returning null.
      IconView lowestGasIconView = ViewBindings.findChildViewById(rootView, id);
      if (lowestGasIconView == null) {
        break missingId;
      }

      // The root is cast here without any check, so a root other than a LinearLayout throws
      // ClassCastException, but only after all seven lookups succeed.
      return new SubviewLowestgaspriceBinding((LinearLayout) rootView, gasAvgPrice,
          gasPriceNumStations, lowGasLocationInfo, lowGasPrice, lowGasStationName,
          lowGasUpdatedDate, lowestGasIconView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
