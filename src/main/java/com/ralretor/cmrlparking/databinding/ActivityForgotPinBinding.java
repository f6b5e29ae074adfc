/*
 * Binds the forgot-PIN layout: it finds eleven required views under a ConstraintLayout root and
 * keeps them as final fields. These views are a back image, two buttons, an EditText, two nested
 * ConstraintLayouts, a TextInputLayout, an OtpView, an AppCompatTextView and two
 * CountDownTextViews. inflate creates the view tree and passes it to bind. bind looks up each id
 * in order and either returns a binding with every view set or throws NullPointerException naming
 * the first id not found.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.views.CountDownTextView;
import com.mukeshsolanki.OtpView;

public final class ActivityForgotPinBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnGetOtp;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText edtOperator;

  @NonNull
  public final ConstraintLayout enterOtpLayout;

  @NonNull
  public final ConstraintLayout getotpLayout;

  @NonNull
  public final TextInputLayout inputLayoutLogin;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView tvEnterOTP;

  @NonNull
  public final CountDownTextView tvLabelOTPRemainingTime;

  @NonNull
  public final CountDownTextView tvLabelResendOTP;

  /**
   * Private, with twelve arguments in declaration order; bind is the only caller and passes only
   * views it has already checked.
   */
  private ActivityForgotPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button btnGetOtp, @NonNull Button btnVerifyOtp,
      @NonNull EditText edtOperator, @NonNull ConstraintLayout enterOtpLayout,
      @NonNull ConstraintLayout getotpLayout, @NonNull TextInputLayout inputLayoutLogin,
      @NonNull OtpView otpView, @NonNull AppCompatTextView tvEnterOTP,
      @NonNull CountDownTextView tvLabelOTPRemainingTime,
      @NonNull CountDownTextView tvLabelResendOTP) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnGetOtp = btnGetOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.edtOperator = edtOperator;
    this.enterOtpLayout = enterOtpLayout;
    this.getotpLayout = getotpLayout;
    this.inputLayoutLogin = inputLayoutLogin;
    this.otpView = otpView;
    this.tvEnterOTP = tvEnterOTP;
    this.tvLabelOTPRemainingTime = tvLabelOTPRemainingTime;
    this.tvLabelResendOTP = tvLabelResendOTP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; when attachToParent
    // is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block collects every missing-view case into one throw. Because id is set before
    // each lookup, a break leaves it naming the view that failed. If otpView is missing, the first
    // seven lookups succeed and the message names R.id.otpView.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Ids use snake_case and fields use camelCase: btn_get_otp maps to btnGetOtp and
      // getotp_layout to getotpLayout.
      id = R.id.btn_get_otp;
      Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.edt_operator;
      EditText edtOperator = ViewBindings.findChildViewById(rootView, id);
      if (edtOperator == null) {
        break missingId;
      }

      id = R.id.enter_otp_layout;
      ConstraintLayout enterOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterOtpLayout == null) {
        break missingId;
      }

      id = R.id.getotp_layout;
      ConstraintLayout getotpLayout = ViewBindings.findChildViewById(rootView, id);
      if (getotpLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_login;
      TextInputLayout inputLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLogin == null) {
        break missingId;
      }

      id = R.id.otpView;
      // The lookup result is cast to OtpView; a view of another class at this id throws
      // ClassCastException instead of being reported as missing.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvEnterOTP;
      AppCompatTextView tvEnterOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOTP == null) {
        break missingId;
      }

      // Both countdown fields share the CountDownTextView type but are separate views with their
      // own ids.
      id = R.id.tvLabelOTPRemainingTime;
      CountDownTextView tvLabelOTPRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOTPRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvLabelResendOTP;
      CountDownTextView tvLabelResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResendOTP == null) {
        break missingId;
      }

      // Builds the binding only after all eleven lookups have passed.
      return new ActivityForgotPinBinding((ConstraintLayout) rootView, backBtn, btnGetOtp,
          btnVerifyOtp, edtOperator, enterOtpLayout, getotpLayout, inputLayoutLogin, otpView,
          tvEnterOTP, tvLabelOTPRemainingTime, tvLabelResendOTP);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
