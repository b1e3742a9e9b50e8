/*
 * Binds the web view layout, whose RelativeLayout root holds a single required WebView, giving
 * callers typed access to both.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one child view, looked up by the id activity_coupon_web_view; bind refuses to build a
   * binding without it.
   */
  @NonNull
  public final WebView activityCouponWebView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView activityCouponWebView) {
    this.rootView = rootView;
    this.activityCouponWebView = activityCouponWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own RelativeLayout rather than
    // parent, which bind casts; attaching, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the labeled block just routes a null WebView to the throw below with
    // id set to its resource id.
    missingId: {
      id = R.id.activity_coupon_web_view;
      WebView activityCouponWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityCouponWebView == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityWebviewBinding((RelativeLayout) rootView, activityCouponWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
