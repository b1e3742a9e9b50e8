/*
 * Wraps the gas-price cell layout, a RelativeLayout holding four text views, so callers can set
 * the fuel name, price, a separate thousands-digit label and an update time without repeated
 * lookups. inflate creates the tree and passes it to bind. bind checks the children in field order
 * and either returns a binding or throws with the first missing ID. gasPriceContainer and
 * getRoot() refer to the same RelativeLayout.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class GasPricePoiCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fuelTypeName;

  @NonNull
  public final TextView gasPrice;

  /**
   * Not a child view: bind assigns the root itself here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout gasPriceContainer;

  @NonNull
  public final TextView gasPriceThousandsDigit;

  @NonNull
  public final TextView updatedAt;

  private GasPricePoiCellBinding(@NonNull RelativeLayout rootView, @NonNull TextView fuelTypeName,
      @NonNull TextView gasPrice, @NonNull RelativeLayout gasPriceContainer,
      @NonNull TextView gasPriceThousandsDigit, @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.fuelTypeName = fuelTypeName;
    this.gasPrice = gasPrice;
    this.gasPriceContainer = gasPriceContainer;
    this.gasPriceThousandsDigit = gasPriceThousandsDigit;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GasPricePoiCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GasPricePoiCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so that the
    // value handed to bind is the cell's own root.
    View root = inflater.inflate(R.layout.gas_price_poi_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GasPricePoiCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so the throw below can name whichever view
      // was null. Once one lookup fails, the lookups after it are skipped.
      id = R.id.fuel_type_name;
      TextView fuelTypeName = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeName == null) {
        break missingId;
      }

      id = R.id.gas_price;
      TextView gasPrice = ViewBindings.findChildViewById(rootView, id);
      if (gasPrice == null) {
        break missingId;
      }

      // The root view carries this ID itself, so it is cast instead of searched for. This step
      // leaves id unchanged and fails only with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout gasPriceContainer = (RelativeLayout) rootView;

      id = R.id.gas_price_thousands_digit;
      TextView gasPriceThousandsDigit = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceThousandsDigit == null) {
        break missingId;
      }

      id = R.id.updated_at;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      return new GasPricePoiCellBinding((RelativeLayout) rootView, fuelTypeName, gasPrice,
          gasPriceContainer, gasPriceThousandsDigit, updatedAt);
    }
    // For example, if only updated_at is absent, the three earlier lookups succeed and the message
    // ends with the resource name of R.id.updated_at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
