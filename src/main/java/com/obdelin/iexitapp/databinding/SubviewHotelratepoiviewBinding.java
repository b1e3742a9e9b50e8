/*
 * Holds direct references to the views of the hotel-rate POI subview layout, a LinearLayout root
 * with one message TextView. Either inflate overload loads the layout and passes the root to bind,
 * which looks up the TextView and builds the holder. bind also works on a view that is already
 * inflated. The container field needs no lookup, because bind reuses the root for it. If the
 * TextView is absent, bind throws instead of returning a holder with a null field.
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

/**
 * A view binding class for the resource {@code R.layout.subview_hotelratepoiview}.
 */
public final class SubviewHotelratepoiviewBinding implements ViewBinding {
  /**
   * This is the same object as hotelratePoiviewContainer, because bind passes the root, cast to
   * LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView ID of {@code hotelrate_poi_message_text}.
   */
  @NonNull
  public final TextView hotelratePoiMessageText;

  /**
   * A LinearLayout ID of {@code hotelrate_poiview_container}.
   */
  @NonNull
  public final LinearLayout hotelratePoiviewContainer;

  private SubviewHotelratepoiviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotelratePoiMessageText,
      @NonNull LinearLayout hotelratePoiviewContainer) {
    this.rootView = rootView;
    this.hotelratePoiMessageText = hotelratePoiMessageText;
    this.hotelratePoiviewContainer = hotelratePoiviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewHotelratepoiviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewHotelratepoiviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it. Passing false stops the
    // inflater from attaching the view, so the returned view is the layout root that bind expects.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.subview_hotelratepoiview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewHotelratepoiviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the view that was not
    // found, so the exception below names that view.
    missingId: {
      id = R.id.hotelrate_poi_message_text;
      TextView hotelratePoiMessageText = ViewBindings.findChildViewById(rootView, id);
      if (hotelratePoiMessageText == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup can fail for it. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout hotelratePoiviewContainer = (LinearLayout) rootView;

      return new SubviewHotelratepoiviewBinding((LinearLayout) rootView, hotelratePoiMessageText,
          hotelratePoiviewContainer);
    }
    // getResourceName returns the full package:type/entry name of the missing id, so the message
    // points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
