/*
 * Binds the sponsor POI subview, a LinearLayout root holding one message TextView. The inflate
 * overloads load the layout and hand the root to bind. bind finds the TextView and builds the
 * holder, or throws if it is absent.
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
 * A view binding class for the resource {@code R.layout.subview_sponsorpoiview}.
 */
public final class SubviewSponsorpoiviewBinding implements ViewBinding {
  /**
   * getRoot() returns this view. No public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView ID of {@code sponsor_poi_message_text}.
   */
  @NonNull
  public final TextView sponsorPoiMessageText;

  private SubviewSponsorpoiviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sponsorPoiMessageText) {
    this.rootView = rootView;
    this.sponsorPoiMessageText = sponsorPoiMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewSponsorpoiviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewSponsorpoiviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself. The optional
    // addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.subview_sponsorpoiview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewSponsorpoiviewBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is sponsor_poi_message_text, so a break here always reports that id.
    missingId: {
      id = R.id.sponsor_poi_message_text;
      TextView sponsorPoiMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPoiMessageText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another layout class throws
      // ClassCastException.
      return new SubviewSponsorpoiviewBinding((LinearLayout) rootView, sponsorPoiMessageText);
    }
    // Turns the id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
