/*
 * Wraps a LinearLayout subview with a title, an info text and a purchase button, tied to gas
 * prices by its names. Both inflate overloads build the tree from subview_gasprices_inapp_poiview
 * and delegate to bind. bind finds the three children in order and either returns the binding or
 * throws naming the first absent ID. The class only holds view references; callers attach click
 * handling and text themselves.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class SubviewGaspricesInappPoiviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gasInAppInfo;

  @NonNull
  public final TextView gasInAppTitle;

  /**
   * Typed as Button, so a view with this ID of another class throws ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final Button inAppSubviewPoiGasPurchaseButton;

  private SubviewGaspricesInappPoiviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gasInAppInfo, @NonNull TextView gasInAppTitle,
      @NonNull Button inAppSubviewPoiGasPurchaseButton) {
    this.rootView = rootView;
    this.gasInAppInfo = gasInAppInfo;
    this.gasInAppTitle = gasInAppTitle;
    this.inAppSubviewPoiGasPurchaseButton = inAppSubviewPoiGasPurchaseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewGaspricesInappPoiviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewGaspricesInappPoiviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done below with addView, so bind gets
    // the subview's own root.
    View root = inflater.inflate(R.layout.subview_gasprices_inapp_poiview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewGaspricesInappPoiviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in field order, and the first null result breaks out with id still naming that
      // view.
      id = R.id.gas_in_app_info;
      TextView gasInAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (gasInAppInfo == null) {
        break missingId;
      }

      id = R.id.gas_in_app_title;
      TextView gasInAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (gasInAppTitle == null) {
        break missingId;
      }

      id = R.id.in_app_subview_poi_gas_purchase_button;
      Button inAppSubviewPoiGasPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppSubviewPoiGasPurchaseButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast to LinearLayout for
      // getRoot().
      return new SubviewGaspricesInappPoiviewBinding((LinearLayout) rootView, gasInAppInfo,
          gasInAppTitle, inAppSubviewPoiGasPurchaseButton);
    }
    // For example, a missing purchase button gives a message ending with the resource name of
    // R.id.in_app_subview_poi_gas_purchase_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
