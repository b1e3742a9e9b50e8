/*
 * Binds the sponsor row layout, a LinearLayout, to typed references for a brand name, a distance,
 * an icon, a message and a turn direction, so a caller can fill in one sponsor entry. Either
 * inflate overload creates the tree from subview_exitcellsponsor and hands it to bind. bind
 * resolves the five children in field order and throws a NullPointerException naming the first
 * absent ID, so a caller never receives a partly filled binding. The root is cast to LinearLayout
 * when the instance is built.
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

public final class SubviewExitcellsponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sponsorBrandName;

  @NonNull
  public final TextView sponsorDistance;

  /**
   * An app-specific view type. The lookup result is cast to it on assignment, so a different view
   * class under this ID throws ClassCastException.
   */
  @NonNull
  public final IconView sponsorIconView;

  @NonNull
  public final TextView sponsorMessageInfo;

  @NonNull
  public final TextView sponsorTurnDirection;

  private SubviewExitcellsponsorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sponsorBrandName, @NonNull TextView sponsorDistance,
      @NonNull IconView sponsorIconView, @NonNull TextView sponsorMessageInfo,
      @NonNull TextView sponsorTurnDirection) {
    this.rootView = rootView;
    this.sponsorBrandName = sponsorBrandName;
    this.sponsorDistance = sponsorDistance;
    this.sponsorIconView = sponsorIconView;
    this.sponsorMessageInfo = sponsorMessageInfo;
    this.sponsorTurnDirection = sponsorTurnDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewExitcellsponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shorthand: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewExitcellsponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attaching happens separately, so bind always
    // receives the row's root.
    View root = inflater.inflate(R.layout.subview_exitcellsponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubviewExitcellsponsorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so the error below can name the failing view. Later views are
      // not checked once one is missing.
      id = R.id.sponsor_brand_name;
      TextView sponsorBrandName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBrandName == null) {
        break missingId;
      }

      id = R.id.sponsor_distance;
      TextView sponsorDistance = ViewBindings.findChildViewById(rootView, id);
      if (sponsorDistance == null) {
        break missingId;
      }

      id = R.id.sponsor_icon_view;
      IconView sponsorIconView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorIconView == null) {
        break missingId;
      }

      id = R.id.sponsor_message_info;
      TextView sponsorMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorMessageInfo == null) {
        break missingId;
      }

      id = R.id.sponsor_turn_direction;
      TextView sponsorTurnDirection = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTurnDirection == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new SubviewExitcellsponsorBinding((LinearLayout) rootView, sponsorBrandName,
          sponsorDistance, sponsorIconView, sponsorMessageInfo, sponsorTurnDirection);
    }
    // For example, if only the turn-direction view is absent, four lookups succeed and the message
    // ends with the resource name of R.id.sponsor_turn_direction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
