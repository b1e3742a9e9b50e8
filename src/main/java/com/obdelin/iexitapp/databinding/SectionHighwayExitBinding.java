/*
 * Binds the highway-exit section layout, whose root is the app's ExitCellContainer, to typed
 * fields for a distance label, a city/state text, two sign-name texts and a HighwaySign view.
 * inflate creates the tree from section_highway_exit and passes it to bind. bind resolves the
 * children in field order, and the first absent one stops the search with a NullPointerException
 * naming its ID. The header-container field holds the root itself, so it and getRoot() return the
 * same object. Each of the three entry points yields either a fully populated instance or an
 * exception.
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
import com.obdelin.iexitapp.views.HighwaySign;

public final class SectionHighwayExitBinding implements ViewBinding {
  @NonNull
  private final ExitCellContainer rootView;

  @NonNull
  public final DistanceLabel distanceLabel;

  @NonNull
  public final TextView sectionExitCityState;

  /**
   * Same object as rootView, because bind assigns the root instead of looking up a child.
   */
  @NonNull
  public final ExitCellContainer sectionExitHeaderContainer;

  @NonNull
  public final TextView sectionExitHeaderSignName;

  @NonNull
  public final TextView sectionExitHeaderSignNameOn;

  @NonNull
  public final HighwaySign sectionHighwaySign;

  private SectionHighwayExitBinding(@NonNull ExitCellContainer rootView,
      @NonNull DistanceLabel distanceLabel, @NonNull TextView sectionExitCityState,
      @NonNull ExitCellContainer sectionExitHeaderContainer,
      @NonNull TextView sectionExitHeaderSignName, @NonNull TextView sectionExitHeaderSignNameOn,
      @NonNull HighwaySign sectionHighwaySign) {
    this.rootView = rootView;
    this.distanceLabel = distanceLabel;
    this.sectionExitCityState = sectionExitCityState;
    this.sectionExitHeaderContainer = sectionExitHeaderContainer;
    this.sectionExitHeaderSignName = sectionExitHeaderSignName;
    this.sectionExitHeaderSignNameOn = sectionExitHeaderSignNameOn;
    this.sectionHighwaySign = sectionHighwaySign;
  }

  @Override
  @NonNull
  public ExitCellContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHighwayExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shorthand: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHighwayExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_highway_exit, parent, false);
    // With attachToParent true, parent must be non-null. The inflated root is then added as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHighwayExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.distance_label;
      // The lookup's result type comes from the assignment target. A view with this ID that is not
      // a DistanceLabel therefore throws ClassCastException here rather than taking the missing-ID
      // path.
      DistanceLabel distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.section_exit_city_state;
      TextView sectionExitCityState = ViewBindings.findChildViewById(rootView, id);
      if (sectionExitCityState == null) {
        break missingId;
      }

      // The root already is the header container, so no lookup is needed and id keeps the previous
      // value.
      ExitCellContainer sectionExitHeaderContainer = (ExitCellContainer) rootView;

      id = R.id.section_exit_header_sign_name;
      TextView sectionExitHeaderSignName = ViewBindings.findChildViewById(rootView, id);
      if (sectionExitHeaderSignName == null) {
        break missingId;
      }

      id = R.id.section_exit_header_sign_name_on;
      TextView sectionExitHeaderSignNameOn = ViewBindings.findChildViewById(rootView, id);
      if (sectionExitHeaderSignNameOn == null) {
        break missingId;
      }

      id = R.id.section_highway_sign;
      HighwaySign sectionHighwaySign = ViewBindings.findChildViewById(rootView, id);
      if (sectionHighwaySign == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed. The root is cast back to
      // ExitCellContainer for the private root field.
      return new SectionHighwayExitBinding((ExitCellContainer) rootView, distanceLabel,
          sectionExitCityState, sectionExitHeaderContainer, sectionExitHeaderSignName,
          sectionExitHeaderSignNameOn, sectionHighwaySign);
    }
    // For example, if section_highway_sign is the only missing view, the four earlier lookups pass
    // and the message ends with the full resource name, which ends in id/section_highway_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
