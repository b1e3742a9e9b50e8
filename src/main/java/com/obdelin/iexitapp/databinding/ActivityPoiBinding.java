/*
 * Binds the activity_poi layout, a ScrollView root holding the POI detail screen. Its views
 * include coupon, distance, gas price, hotel rate, sponsor and action sections built from this
 * app's custom view classes, exit header text and a highway sign, name, address, location and
 * amenities text, and loading and error text. inflate creates the tree and passes it to bind. bind
 * runs twenty-three id lookups in a fixed order and constructs the holder only when every one
 * succeeds; otherwise it throws, naming the first missing id. The root itself is also exposed as
 * poiContainer.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;
import com.obdelin.iexitapp.views.DistanceLabel;
import com.obdelin.iexitapp.views.GasPricesPOIView;
import com.obdelin.iexitapp.views.HighwaySign;
import com.obdelin.iexitapp.views.HotelRatePOIView;
import com.obdelin.iexitapp.views.IconView;
import com.obdelin.iexitapp.views.POIActionsView;
import com.obdelin.iexitapp.views.POICellActionView;
import com.obdelin.iexitapp.views.SponsorPOIView;
import com.obdelin.iexitapp.views.TravelCouponsInstructionsView;

public final class ActivityPoiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout couponContainerPoiDetails;

  @NonNull
  public final ImageView couponImageView;

  @NonNull
  public final TextView couponLoading;

  @NonNull
  public final DistanceLabel distanceLabel;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final GasPricesPOIView gasPricesSection;

  @NonNull
  public final HotelRatePOIView hotelratePoiSection;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TravelCouponsInstructionsView marketAmericaInstructions;

  @NonNull
  public final LinearLayout poiActivityContentContainer;

  @NonNull
  public final POICellActionView poiCellActionView;

  /**
   * Same object as rootView; bind assigns it by casting the root instead of searching for an id.
   */
  @NonNull
  public final ScrollView poiContainer;

  @NonNull
  public final POIActionsView poiDetailsActionsList;

  @NonNull
  public final TextView poiDetailsAddress;

  @NonNull
  public final TextView poiDetailsAmenitiesContent;

  @NonNull
  public final TextView poiDetailsAmenitiesHeader;

  @NonNull
  public final RelativeLayout poiDetailsExitHeaderContainer;

  @NonNull
  public final TextView poiDetailsExitHeaderSignName;

  @NonNull
  public final TextView poiDetailsExitHeaderSignNameOn;

  @NonNull
  public final HighwaySign poiDetailsHighwaySign;

  @NonNull
  public final IconView poiDetailsIcon;

  @NonNull
  public final TextView poiDetailsLocation;

  @NonNull
  public final TextView poiDetailsPoiName;

  @NonNull
  public final SponsorPOIView sponsorPoiSection;

  /**
   * Private, so bind is the only way to get an instance, and every view handed in here has already
   * passed a null check.
   */
  private ActivityPoiBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout couponContainerPoiDetails, @NonNull ImageView couponImageView,
      @NonNull TextView couponLoading, @NonNull DistanceLabel distanceLabel,
      @NonNull TextView errorMessage, @NonNull GasPricesPOIView gasPricesSection,
      @NonNull HotelRatePOIView hotelratePoiSection, @NonNull TextView loading,
      @NonNull TravelCouponsInstructionsView marketAmericaInstructions,
      @NonNull LinearLayout poiActivityContentContainer, @NonNull POICellActionView poiCellActionView,
      @NonNull ScrollView poiContainer, @NonNull POIActionsView poiDetailsActionsList,
      @NonNull TextView poiDetailsAddress, @NonNull TextView poiDetailsAmenitiesContent,
      @NonNull TextView poiDetailsAmenitiesHeader,
      @NonNull RelativeLayout poiDetailsExitHeaderContainer,
      @NonNull TextView poiDetailsExitHeaderSignName,
      @NonNull TextView poiDetailsExitHeaderSignNameOn,
      @NonNull HighwaySign poiDetailsHighwaySign, @NonNull IconView poiDetailsIcon,
      @NonNull TextView poiDetailsLocation, @NonNull TextView poiDetailsPoiName,
      @NonNull SponsorPOIView sponsorPoiSection) {
    this.rootView = rootView;
    this.couponContainerPoiDetails = couponContainerPoiDetails;
    this.couponImageView = couponImageView;
    this.couponLoading = couponLoading;
    this.distanceLabel = distanceLabel;
    this.errorMessage = errorMessage;
    this.gasPricesSection = gasPricesSection;
    this.hotelratePoiSection = hotelratePoiSection;
    this.loading = loading;
    this.marketAmericaInstructions = marketAmericaInstructions;
    this.poiActivityContentContainer = poiActivityContentContainer;
    this.poiCellActionView = poiCellActionView;
    this.poiContainer = poiContainer;
    this.poiDetailsActionsList = poiDetailsActionsList;
    this.poiDetailsAddress = poiDetailsAddress;
    this.poiDetailsAmenitiesContent = poiDetailsAmenitiesContent;
    this.poiDetailsAmenitiesHeader = poiDetailsAmenitiesHeader;
    this.poiDetailsExitHeaderContainer = poiDetailsExitHeaderContainer;
    this.poiDetailsExitHeaderSignName = poiDetailsExitHeaderSignName;
    this.poiDetailsExitHeaderSignNameOn = poiDetailsExitHeaderSignNameOn;
    this.poiDetailsHighwaySign = poiDetailsHighwaySign;
    this.poiDetailsIcon = poiDetailsIcon;
    this.poiDetailsLocation = poiDetailsLocation;
    this.poiDetailsPoiName = poiDetailsPoiName;
    this.sponsorPoiSection = sponsorPoiSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lets the root's layout_ attributes become
    // layout parameters. Attaching, when requested, is a separate step below, which keeps the
    // returned root the inflated ScrollView rather than the parent.
    View root = inflater.inflate(R.layout.activity_poi, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true is not allowed, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field-name order, so only the earliest missing view is reported: if both
    // distance_label and sponsor_poi_section were absent, the exception would name distance_label.
    missingId: {
      id = R.id.coupon_container_poi_details;
      RelativeLayout couponContainerPoiDetails = ViewBindings.findChildViewById(rootView, id);
      if (couponContainerPoiDetails == null) {
        break missingId;
      }

      id = R.id.coupon_image_view;
      ImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.coupon_loading;
      TextView couponLoading = ViewBindings.findChildViewById(rootView, id);
      if (couponLoading == null) {
        break missingId;
      }

      id = R.id.distance_label;
      // findChildViewById is generic, so the type comes from the assignment target; a view that
      // exists with this id but is not a DistanceLabel throws ClassCastException here instead of
      // producing the missing-id message. The same holds for every other typed lookup below.
      DistanceLabel distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.gas_prices_section;
      GasPricesPOIView gasPricesSection = ViewBindings.findChildViewById(rootView, id);
      if (gasPricesSection == null) {
        break missingId;
      }

      id = R.id.hotelrate_poi_section;
      HotelRatePOIView hotelratePoiSection = ViewBindings.findChildViewById(rootView, id);
      if (hotelratePoiSection == null) {
        break missingId;
      }

      // R.id.loading is also used by other layouts, but the search only covers descendants of this
      // rootView, so only this layout's view can match.
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.market_america_instructions;
      TravelCouponsInstructionsView marketAmericaInstructions = ViewBindings.findChildViewById(rootView, id);
      if (marketAmericaInstructions == null) {
        break missingId;
      }

      id = R.id.poi_activity_content_container;
      LinearLayout poiActivityContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (poiActivityContentContainer == null) {
        break missingId;
      }

      id = R.id.poi_cell_action_view;
      POICellActionView poiCellActionView = ViewBindings.findChildViewById(rootView, id);
      if (poiCellActionView == null) {
        break missingId;
      }

      // A cast, not a lookup, because the child search never matches the root itself. A root that
      // is not a ScrollView fails here with ClassCastException, but only after the eleven lookups
      // above have succeeded.
      ScrollView poiContainer = (ScrollView) rootView;

      id = R.id.poi_details_actions_list;
      POIActionsView poiDetailsActionsList = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsActionsList == null) {
        break missingId;
      }

      id = R.id.poi_details_address;
      TextView poiDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsAddress == null) {
        break missingId;
      }

      id = R.id.poi_details_amenities_content;
      TextView poiDetailsAmenitiesContent = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsAmenitiesContent == null) {
        break missingId;
      }

      id = R.id.poi_details_amenities_header;
      TextView poiDetailsAmenitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsAmenitiesHeader == null) {
        break missingId;
      }

      id = R.id.poi_details_exit_header_container;
      RelativeLayout poiDetailsExitHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsExitHeaderContainer == null) {
        break missingId;
      }

      id = R.id.poi_details_exit_header_sign_name;
      TextView poiDetailsExitHeaderSignName = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsExitHeaderSignName == null) {
        break missingId;
      }

      id = R.id.poi_details_exit_header_sign_name_on;
      TextView poiDetailsExitHeaderSignNameOn = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsExitHeaderSignNameOn == null) {
        break missingId;
      }

      id = R.id.poi_details_highway_sign;
      HighwaySign poiDetailsHighwaySign = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsHighwaySign == null) {
        break missingId;
      }

      id = R.id.poi_details_icon;
      IconView poiDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsIcon == null) {
        break missingId;
      }

      id = R.id.poi_details_location;
      TextView poiDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsLocation == null) {
        break missingId;
      }

      id = R.id.poi_details_poi_name;
      TextView poiDetailsPoiName = ViewBindings.findChildViewById(rootView, id);
      if (poiDetailsPoiName == null) {
        break missingId;
      }

      // The last of the twenty-three lookups; it is only reached when all the earlier ones
      // succeeded.
      id = R.id.sponsor_poi_section;
      SponsorPOIView sponsorPoiSection = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPoiSection == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and poiContainer are the same ScrollView
      // instance.
      return new ActivityPoiBinding((ScrollView) rootView, couponContainerPoiDetails, couponImageView,
          couponLoading, distanceLabel, errorMessage, gasPricesSection, hotelratePoiSection, loading,
          marketAmericaInstructions, poiActivityContentContainer, poiCellActionView,
          poiContainer, poiDetailsActionsList, poiDetailsAddress, poiDetailsAmenitiesContent,
          poiDetailsAmenitiesHeader, poiDetailsExitHeaderContainer, poiDetailsExitHeaderSignName,
          poiDetailsExitHeaderSignNameOn, poiDetailsHighwaySign, poiDetailsIcon,
          poiDetailsLocation, poiDetailsPoiName, sponsorPoiSection);
    }
    // Resolves the id left by the failed lookup into a name such as
    // com.obdelin.iexitapp:id/coupon_loading for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
