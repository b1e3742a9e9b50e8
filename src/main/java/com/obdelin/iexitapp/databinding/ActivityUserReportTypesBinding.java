/*
 * Binds the user report types screen, a LinearLayout root whose children show a business name,
 * address and phone above a list with loading and error text. inflate builds the tree from the
 * layout resource and delegates to bind, which resolves the six required children into final
 * fields; getRoot hands back the root for display.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityUserReportTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessAddress;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView businessPhone;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView loading;

  private ActivityUserReportTypesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessAddress, @NonNull TextView businessName,
      @NonNull TextView businessPhone, @NonNull TextView errorMessage, @NonNull ListView listview,
      @NonNull TextView loading) {
    this.rootView = rootView;
    this.businessAddress = businessAddress;
    this.businessName = businessName;
    this.businessPhone = businessPhone;
    this.errorMessage = errorMessage;
    this.listview = listview;
    this.loading = loading;
  }

  /**
   * getRoot narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built detached and the caller must
   * add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityUserReportTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserReportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root view rather than
    // parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_user_report_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserReportTypesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, control leaves this block with id still holding that lookup's
    // resource id, skipping every later lookup and the constructor. For example, if business_phone
    // is absent, id ends as R.id.business_phone and error_message, listview and loading are never
    // searched.
    missingId: {
      id = R.id.business_address;
      TextView businessAddress = ViewBindings.findChildViewById(rootView, id);
      if (businessAddress == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.business_phone;
      TextView businessPhone = ViewBindings.findChildViewById(rootView, id);
      if (businessPhone == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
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

      return new ActivityUserReportTypesBinding((LinearLayout) rootView, businessAddress,
          businessName, businessPhone, errorMessage, listview, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
