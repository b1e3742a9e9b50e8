/*
 * Holds typed references to the about-us layout's root RelativeLayout and to its two buttons, logo
 * image and version text view, so callers do not have to look them up again. Callers either
 * inflate the layout through one of the two inflate methods or wrap an already inflated tree with
 * bind. Both paths end in bind, which finds every child before the private constructor runs. A
 * binding therefore never exists with a null field, and construction fails unless the layout is
 * complete.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aboutUsIexitButton;

  @NonNull
  public final ImageView aboutUsLogo;

  @NonNull
  public final Button aboutUsOsmLicenseButton;

  @NonNull
  public final TextView versionNumberTextView;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button aboutUsIexitButton, @NonNull ImageView aboutUsLogo,
      @NonNull Button aboutUsOsmLicenseButton, @NonNull TextView versionNumberTextView) {
    this.rootView = rootView;
    this.aboutUsIexitButton = aboutUsIexitButton;
    this.aboutUsLogo = aboutUsLogo;
    this.aboutUsOsmLicenseButton = aboutUsOsmLicenseButton;
    this.versionNumberTextView = versionNumberTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach; parent is passed only so the root's layout
    // parameters come from it. Attaching is done by the explicit addView below, so bind receives
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.about_us_iexit_button;
      Button aboutUsIexitButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsIexitButton == null) {
        break missingId;
      }

      id = R.id.about_us_logo;
      ImageView aboutUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLogo == null) {
        break missingId;
      }

      id = R.id.about_us_osm_license_button;
      Button aboutUsOsmLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsOsmLicenseButton == null) {
        break missingId;
      }

      id = R.id.version_number_text_view;
      TextView versionNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionNumberTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class fails with
      // ClassCastException rather than with the missing-view error below.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, aboutUsIexitButton, aboutUsLogo,
          aboutUsOsmLicenseButton, versionNumberTextView);
    }
    // getResourceName yields the full package:type/entry form, for example
    // com.obdelin.iexitapp:id/about_us_logo when the logo is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
