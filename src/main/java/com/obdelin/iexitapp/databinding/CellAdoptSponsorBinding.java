/*
 * Binds the sponsor cell layout: two text lines, a logo and a sign image, and the LinearLayout
 * root, which is exposed both as the root and as ahmcSponsorCellContainer. inflate builds the tree
 * from the layout resource and delegates to bind, which looks up the four children in order and
 * throws naming the first missing one.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class CellAdoptSponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ahmcBusinessLine;

  @NonNull
  public final TextView ahmcDirectionsLine;

  @NonNull
  public final ImageView ahmcLogo;

  @NonNull
  public final ImageView ahmcSign;

  /**
   * Same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout ahmcSponsorCellContainer;

  private CellAdoptSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ahmcBusinessLine, @NonNull TextView ahmcDirectionsLine,
      @NonNull ImageView ahmcLogo, @NonNull ImageView ahmcSign,
      @NonNull LinearLayout ahmcSponsorCellContainer) {
    this.rootView = rootView;
    this.ahmcBusinessLine = ahmcBusinessLine;
    this.ahmcDirectionsLine = ahmcDirectionsLine;
    this.ahmcLogo = ahmcLogo;
    this.ahmcSign = ahmcSign;
    this.ahmcSponsorCellContainer = ahmcSponsorCellContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAdoptSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAdoptSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflated root; attachToParent true with a null
    // parent fails when addView is called.
    View root = inflater.inflate(R.layout.cell_adopt_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAdoptSponsorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that breaking out leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.ahmc_business_line;
      TextView ahmcBusinessLine = ViewBindings.findChildViewById(rootView, id);
      if (ahmcBusinessLine == null) {
        break missingId;
      }

      id = R.id.ahmc_directions_line;
      TextView ahmcDirectionsLine = ViewBindings.findChildViewById(rootView, id);
      if (ahmcDirectionsLine == null) {
        break missingId;
      }

      id = R.id.ahmc_logo;
      ImageView ahmcLogo = ViewBindings.findChildViewById(rootView, id);
      if (ahmcLogo == null) {
        break missingId;
      }

      id = R.id.ahmc_sign;
      ImageView ahmcSign = ViewBindings.findChildViewById(rootView, id);
      if (ahmcSign == null) {
        break missingId;
      }

      // The root itself is the container, so it is cast rather than looked up, and id is not
      // changed for it; a root that is not a LinearLayout throws ClassCastException here, before
      // the constructor.
      LinearLayout ahmcSponsorCellContainer = (LinearLayout) rootView;

      return new CellAdoptSponsorBinding((LinearLayout) rootView, ahmcBusinessLine,
          ahmcDirectionsLine, ahmcLogo, ahmcSign, ahmcSponsorCellContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
