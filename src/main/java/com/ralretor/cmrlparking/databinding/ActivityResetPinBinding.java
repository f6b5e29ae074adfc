/*
 * Holds direct references to the views of the activity_reset_pin layout, whose root is a
 * ConstraintLayout, covering back navigation, PIN entry, OTP entry and countdown labels. The
 * inflate overloads build the tree and pass it to bind. bind resolves every field by id in a fixed
 * order and throws on the first one missing, so a constructed binding never holds a null view.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ActivityResetPinBinding implements ViewBinding {
    /**
     * The inflated root; unlike the child fields, it is not looked up by id but cast from the view
     * given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final Button btnResetPin;

    @NonNull
    public final Button btnVerifyOtp;

    @NonNull
    public final EditText edtPin1;

    @NonNull
    public final EditText edtPin2;

    /**
     * This and getotpLayout are found among the root's descendants by id, so neither one is the
     * root ConstraintLayout itself.
     */
    @NonNull
    public final ConstraintLayout enterOtpLayout;

    @NonNull
    public final ConstraintLayout getotpLayout;

    @NonNull
    public final TextInputLayout inputPin1;

    @NonNull
    public final TextInputLayout inputPin2;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final TextView pinErrorTxt;

    @NonNull
    public final AppCompatTextView tvEnterOTP;

    /**
     * Typed as the app's CountDownTextView, so the layout must declare that class, or a subclass,
     * under this id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CountDownTextView tvLabelOTPRemainingTime;

    @NonNull
    public final CountDownTextView tvLabelResendOTP;

    /**
     * Private, so a binding can only come from bind, which passes the root and fourteen found
     * views after all lookups succeed.
     */
    private ActivityResetPinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
            @NonNull Button btnResetPin, @NonNull Button btnVerifyOtp, @NonNull EditText edtPin1,
            @NonNull EditText edtPin2, @NonNull ConstraintLayout enterOtpLayout,
            @NonNull ConstraintLayout getotpLayout, @NonNull TextInputLayout inputPin1,
            @NonNull TextInputLayout inputPin2, @NonNull OtpView otpView, @NonNull TextView pinErrorTxt,
            @NonNull AppCompatTextView tvEnterOTP, @NonNull CountDownTextView tvLabelOTPRemainingTime,
            @NonNull CountDownTextView tvLabelResendOTP) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnResetPin = btnResetPin;
        this.btnVerifyOtp = btnVerifyOtp;
        this.edtPin1 = edtPin1;
        this.edtPin2 = edtPin2;
        this.enterOtpLayout = enterOtpLayout;
        this.getotpLayout = getotpLayout;
        this.inputPin1 = inputPin1;
        this.inputPin2 = inputPin2;
        this.otpView = otpView;
        this.pinErrorTxt = pinErrorTxt;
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
    public static ActivityResetPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller places getRoot() in the window or in a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns the layout's own
        // root rather than the parent, which is what bind needs. The parent still shapes the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.activity_reset_pin, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPinBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is updated before each lookup, so a break leaves the failing id in it. Order decides
        // which view is reported when several are missing. For example, with both edt_pin_1 and
        // otpView absent, edt_pin_1 is reported because it is checked first.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btn_reset_pin;
            Button btnResetPin = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPin == null) {
                break missingId;
            }

            id = R.id.btn_verify_otp;
            Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyOtp == null) {
                break missingId;
            }

            id = R.id.edt_pin_1;
            EditText edtPin1 = ViewBindings.findChildViewById(rootView, id);
            if (edtPin1 == null) {
                break missingId;
            }

            id = R.id.edt_pin_2;
            EditText edtPin2 = ViewBindings.findChildViewById(rootView, id);
            if (edtPin2 == null) {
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

            id = R.id.input_pin_1;
            TextInputLayout inputPin1 = ViewBindings.findChildViewById(rootView, id);
            if (inputPin1 == null) {
                break missingId;
            }

            id = R.id.input_pin_2;
            TextInputLayout inputPin2 = ViewBindings.findChildViewById(rootView, id);
            if (inputPin2 == null) {
                break missingId;
            }

            id = R.id.otpView;
            // As with every lookup, a view of another class under this id throws
            // ClassCastException instead of taking the break path.
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.pin_error_txt;
            TextView pinErrorTxt = ViewBindings.findChildViewById(rootView, id);
            if (pinErrorTxt == null) {
                break missingId;
            }

            id = R.id.tvEnterOTP;
            AppCompatTextView tvEnterOTP = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterOTP == null) {
                break missingId;
            }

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

            // The root cast runs only after all fourteen lookups pass, so a missing child is
            // reported before a wrong root type would be.
            return new ActivityResetPinBinding((ConstraintLayout) rootView, backBtn, btnResetPin, btnVerifyOtp,
                    edtPin1, edtPin2, enterOtpLayout, getotpLayout, inputPin1, inputPin2, otpView, pinErrorTxt,
                    tvEnterOTP, tvLabelOTPRemainingTime, tvLabelResendOTP);
        }
        // Only reached by a break. The message names the resource for the last id assigned, in the
        // form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
