/*
 * Binds the main layout, whose root is a DrawerLayout holding logo and sponsor images, motto text
 * views, a background RelativeLayout, four buttons, a main LinearLayout container and a navigation
 * ListView. bind finds each child in a fixed order and builds the binding only when all are found,
 * with one exception: drawerLayout is not looked up but is the root itself. As a result
 * drawerLayout and getRoot return the same object. The root must be a DrawerLayout, or the cast
 * fails before the remaining lookups run.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appMotto;

  @NonNull
  public final TextView appMottoTop;

  /**
   * Same instance as rootView; it is set from the cast in bind, never from a child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Bound like the other children; this binding only holds a reference to the view and leaves its
   * image untouched.
   */
  @NonNull
  public final ImageView homePageSponsorImage;

  @NonNull
  public final RelativeLayout mainBackgroundImageLayout;

  @NonNull
  public final Button mainButtonBottom1;

  @NonNull
  public final Button mainButtonBottom2;

  @NonNull
  public final Button mainButtonBottom3;

  @NonNull
  public final Button mainButtonTop1;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ListView navList;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appMotto, @NonNull TextView appMottoTop, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView homePageSponsorImage, @NonNull RelativeLayout mainBackgroundImageLayout,
      @NonNull Button mainButtonBottom1, @NonNull Button mainButtonBottom2,
      @NonNull Button mainButtonBottom3, @NonNull Button mainButtonTop1,
      @NonNull LinearLayout mainContainer, @NonNull ListView navList) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appMotto = appMotto;
    this.appMottoTop = appMottoTop;
    this.drawerLayout = drawerLayout;
    this.homePageSponsorImage = homePageSponsorImage;
    this.mainBackgroundImageLayout = mainBackgroundImageLayout;
    this.mainButtonBottom1 = mainButtonBottom1;
    this.mainButtonBottom2 = mainButtonBottom2;
    this.mainButtonBottom3 = mainButtonBottom3;
    this.mainButtonTop1 = mainButtonTop1;
    this.mainContainer = mainContainer;
    this.navList = navList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // As in the other bindings, the inflater never attaches; addView below does, and the binding
    // wraps the inflated DrawerLayout rather than parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run top to bottom, and if several views are missing, the first one in this order is
    // reported, for example app_logo before navList.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_motto;
      TextView appMotto = ViewBindings.findChildViewById(rootView, id);
      if (appMotto == null) {
        break missingId;
      }

      id = R.id.app_motto_top;
      TextView appMottoTop = ViewBindings.findChildViewById(rootView, id);
      if (appMottoTop == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout, so no lookup or null check is needed. A root of
      // another class throws ClassCastException here, not the missing-view NullPointerException.
      // id still holds app_motto_top's value at this point but is not used on this path.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_page_sponsor_image;
      ImageView homePageSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (homePageSponsorImage == null) {
        break missingId;
      }

      id = R.id.main_background_image_layout;
      RelativeLayout mainBackgroundImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBackgroundImageLayout == null) {
        break missingId;
      }

      id = R.id.main_button_bottom_1;
      Button mainButtonBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonBottom1 == null) {
        break missingId;
      }

      id = R.id.main_button_bottom_2;
      Button mainButtonBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonBottom2 == null) {
        break missingId;
      }

      id = R.id.main_button_bottom_3;
      Button mainButtonBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonBottom3 == null) {
        break missingId;
      }

      id = R.id.main_button_top_1;
      Button mainButtonTop1 = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonTop1 == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navList;
      ListView navList = ViewBindings.findChildViewById(rootView, id);
      if (navList == null) {
        break missingId;
      }

      // rootView is cast a second time for the first parameter, and both casts yield the same
      // object, so the rootView and drawerLayout fields are identical.
      return new ActivityMainBinding((DrawerLayout) rootView, appLogo, appMotto, appMottoTop,
          drawerLayout, homePageSponsorImage, mainBackgroundImageLayout, mainButtonBottom1,
          mainButtonBottom2, mainButtonBottom3, mainButtonTop1, mainContainer, navList);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.obdelin.iexitapp:id/navList if the navigation list is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
