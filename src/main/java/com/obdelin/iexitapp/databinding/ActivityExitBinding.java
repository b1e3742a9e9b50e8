/*
 * Binds the exit layout, whose RelativeLayout root holds a banner row, two custom views from the
 * app's views package, several text views and a list view. Callers get it from inflate, which
 * builds the view tree and passes it to bind, or they call bind directly on a tree they already
 * have. bind checks the eight child ids in turn and builds the binding only if every one resolves.
 * All public fields are then non-null, and each holds the view found under its id.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.views.DistanceLabel;
import com.obdelin.iexitapp.views.ExitSign;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom DistanceLabel; a view with this id but of another class fails the implicit
   * cast when bind assigns the lookup result, and the same holds for exitSign.
   */
  @NonNull
  public final DistanceLabel distanceLabel;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView exitCityState;

  @NonNull
  public final TextView exitDescription;

  @NonNull
  public final ExitSign exitSign;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView loading;

  @NonNull
  public final LinearLayout topExitBanner;

  private ActivityExitBinding(@NonNull RelativeLayout rootView,
      @NonNull DistanceLabel distanceLabel, @NonNull TextView errorMessage,
      @NonNull TextView exitCityState, @NonNull TextView exitDescription,
      @NonNull ExitSign exitSign, @NonNull ListView listview, @NonNull TextView loading,
      @NonNull LinearLayout topExitBanner) {
    this.rootView = rootView;
    this.distanceLabel = distanceLabel;
    this.errorMessage = errorMessage;
    this.exitCityState = exitCityState;
    this.exitDescription = exitDescription;
    this.exitSign = exitSign;
    this.listview = listview;
    this.loading = loading;
    this.topExitBanner = topExitBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is always inflated unattached, and when attachToRoot is true the root is added to
    // parent afterwards. The returned binding's root is therefore the inflated view itself, never
    // parent.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Each failed lookup jumps past the return to the throw below, carrying the id of the missing
    // view. For example, with no exit_sign in the layout, id holds R.id.exit_sign and the message
    // names it.
    missingId: {
      id = R.id.distance_label;
      DistanceLabel distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.exit_city_state;
      TextView exitCityState = ViewBindings.findChildViewById(rootView, id);
      if (exitCityState == null) {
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

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.top_exit_banner;
      LinearLayout topExitBanner = ViewBindings.findChildViewById(rootView, id);
      if (topExitBanner == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several arguments
      // are TextViews, so a swap among them would still compile but bind the wrong views.
      return new ActivityExitBinding((RelativeLayout) rootView, distanceLabel, errorMessage,
          exitCityState, exitDescription, exitSign, listview, loading, topExitBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
