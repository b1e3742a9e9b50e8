/*
 * Binds the user report form layout, a LinearLayout root with name, email and explanation edit
 * fields and a subject text view, to typed fields. The inflate overloads build the tree from the
 * layout resource and pass it to bind, which looks up all four children and fails fast if any is
 * absent.
 */
package com.obdelin.iexitapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdelin.iexitapp.R;

public final class ActivitySubmituserreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText userReportEmail;

  @NonNull
  public final EditText userReportExplanation;

  @NonNull
  public final EditText userReportName;

  @NonNull
  public final TextView userReportSubject;

  private ActivitySubmituserreportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText userReportEmail, @NonNull EditText userReportExplanation,
      @NonNull EditText userReportName, @NonNull TextView userReportSubject) {
    this.rootView = rootView;
    this.userReportEmail = userReportEmail;
    this.userReportExplanation = userReportExplanation;
    this.userReportName = userReportName;
    this.userReportSubject = userReportSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmituserreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmituserreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_submituserreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmituserreportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order (email, explanation, name, subject), and id is updated before
    // each one, so if both email and name are missing the exception reports only the email id.
    missingId: {
      id = R.id.user_report_email;
      EditText userReportEmail = ViewBindings.findChildViewById(rootView, id);
      if (userReportEmail == null) {
        break missingId;
      }

      id = R.id.user_report_explanation;
      EditText userReportExplanation = ViewBindings.findChildViewById(rootView, id);
      if (userReportExplanation == null) {
        break missingId;
      }

      id = R.id.user_report_name;
      EditText userReportName = ViewBindings.findChildViewById(rootView, id);
      if (userReportName == null) {
        break missingId;
      }

      id = R.id.user_report_subject;
      TextView userReportSubject = ViewBindings.findChildViewById(rootView, id);
      if (userReportSubject == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null, matching the @NonNull contract of
      // the constructor.
      return new ActivitySubmituserreportBinding((LinearLayout) rootView, userReportEmail,
          userReportExplanation, userReportName, userReportSubject);
    }
    // The NullPointerException carries the resource name of the missing view, for example a name
    // ending in id/user_report_subject when that TextView is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
