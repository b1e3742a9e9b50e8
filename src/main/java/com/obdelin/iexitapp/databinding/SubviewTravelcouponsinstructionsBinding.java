/*
 * Wraps the travel coupons instructions layout, which exposes no child views and only its
 * LinearLayout root. Either inflate overload loads the layout and passes it to bind, which checks
 * the root and casts it.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdelin.iexitapp.R;

/**
 * A view binding class for the resource {@code R.layout.subview_travelcouponsinstructions}.
 */
public final class SubviewTravelcouponsinstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SubviewTravelcouponsinstructionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewTravelcouponsinstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewTravelcouponsinstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view the layout root. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.subview_travelcouponsinstructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewTravelcouponsinstructionsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null root
    // fail with a NullPointerException named rootView. Without it, the cast below would accept
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, binding cannot hit a missing view. It fails only on a null root
    // or, through ClassCastException, on a root that is not a LinearLayout.
    return new SubviewTravelcouponsinstructionsBinding((LinearLayout) rootView);
  }
}
