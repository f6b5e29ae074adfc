/*
 * Holds direct references to the views of the fragment_passregistration layout, so code using the
 * screen reads fields instead of searching for views each time. Callers get an instance from
 * inflate, which builds the view tree and hands its root to bind, or they call bind on a tree they
 * already have. bind looks up every required view by id in a fixed order and passes them to the
 * private constructor, so each public field is set once and never changes. The first view that
 * cannot be found stops the lookups, and a NullPointerException reports it by resource name.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.materialspinner.MaterialSpinner;

public final class FragmentPassregistrationBinding implements ViewBinding {
  /**
   * The same object as passfragment; getRoot returns it, and it is the view that was handed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnFetchCardDetails;

  @NonNull
  public final Button BtnGeneratePass;

  @NonNull
  public final Button BtnRenewPass;

  @NonNull
  public final EditText EditCompanyName;

  @NonNull
  public final EditText EditCustomerName;

  @NonNull
  public final EditText EditEmailId;

  @NonNull
  public final EditText EditTagType;

  /**
   * Declared as a TextView, unlike the EditText fields around it, so only TextView methods are
   * reachable through it without a cast.
   */
  @NonNull
  public final TextView EditTextDays;

  @NonNull
  public final EditText EditTextMobileNumber;

  @NonNull
  public final EditText EditTextParkingPrice;

  @NonNull
  public final EditText EditVehicleNumber;

  /**
   * Also a TextView. If a view of an unrelated type carried this id, bind would throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final TextView Edittextd;

  @NonNull
  public final EditText EdtCardSerialNumber;

  @NonNull
  public final EditText PassEndDate;

  @NonNull
  public final EditText PassStartDate;

  @NonNull
  public final TextInputLayout PassStartDateLayout;

  @NonNull
  public final EditText RenewPassStartDate;

  @NonNull
  public final TextInputLayout RenewPassStartDateLayout;

  /**
   * The three spinners are MaterialSpinner views from the app's own package, and bind finds them
   * the same way as the standard widgets.
   */
  @NonNull
  public final MaterialSpinner SpinnerPaymentType;

  @NonNull
  public final MaterialSpinner SpinnerPlanType;

  @NonNull
  public final MaterialSpinner SpinnerVehicleType;

  @NonNull
  public final LinearLayout btnPayLayout;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextInputLayout gstnTxtip;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearCustomerDetails;

  @NonNull
  public final AppBarLayout llHeader;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final TextInputLayout nameTxtip;

  @NonNull
  public final LinearLayout nointernetmessage;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and rootView always refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout passfragment;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only stores views that bind has already found. Because it is private, it is reached only
   * through bind, which has already checked each argument for null.
   */
  private FragmentPassregistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnFetchCardDetails, @NonNull Button BtnGeneratePass,
      @NonNull Button BtnRenewPass, @NonNull EditText EditCompanyName,
      @NonNull EditText EditCustomerName, @NonNull EditText EditEmailId,
      @NonNull EditText EditTagType, @NonNull TextView EditTextDays,
      @NonNull EditText EditTextMobileNumber, @NonNull EditText EditTextParkingPrice,
      @NonNull EditText EditVehicleNumber, @NonNull TextView Edittextd,
      @NonNull EditText EdtCardSerialNumber, @NonNull EditText PassEndDate,
      @NonNull EditText PassStartDate, @NonNull TextInputLayout PassStartDateLayout,
      @NonNull EditText RenewPassStartDate, @NonNull TextInputLayout RenewPassStartDateLayout,
      @NonNull MaterialSpinner SpinnerPaymentType, @NonNull MaterialSpinner SpinnerPlanType,
      @NonNull MaterialSpinner SpinnerVehicleType, @NonNull LinearLayout btnPayLayout,
      @NonNull TextInputLayout dateInputLayout, @NonNull TextInputLayout gstnTxtip,
      @NonNull ImageView imgBack, @NonNull LinearLayout linearCustomerDetails,
      @NonNull AppBarLayout llHeader, @NonNull LinearLayout llInvoice,
      @NonNull TextInputLayout nameTxtip, @NonNull LinearLayout nointernetmessage,
      @NonNull RelativeLayout passfragment, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.BtnFetchCardDetails = BtnFetchCardDetails;
    this.BtnGeneratePass = BtnGeneratePass;
    this.BtnRenewPass = BtnRenewPass;
    this.EditCompanyName = EditCompanyName;
    this.EditCustomerName = EditCustomerName;
    this.EditEmailId = EditEmailId;
    this.EditTagType = EditTagType;
    this.EditTextDays = EditTextDays;
    this.EditTextMobileNumber = EditTextMobileNumber;
    this.EditTextParkingPrice = EditTextParkingPrice;
    this.EditVehicleNumber = EditVehicleNumber;
    this.Edittextd = Edittextd;
    this.EdtCardSerialNumber = EdtCardSerialNumber;
    this.PassEndDate = PassEndDate;
    this.PassStartDate = PassStartDate;
    this.PassStartDateLayout = PassStartDateLayout;
    this.RenewPassStartDate = RenewPassStartDate;
    this.RenewPassStartDateLayout = RenewPassStartDateLayout;
    this.SpinnerPaymentType = SpinnerPaymentType;
    this.SpinnerPlanType = SpinnerPlanType;
    this.SpinnerVehicleType = SpinnerVehicleType;
    this.btnPayLayout = btnPayLayout;
    this.dateInputLayout = dateInputLayout;
    this.gstnTxtip = gstnTxtip;
    this.imgBack = imgBack;
    this.linearCustomerDetails = linearCustomerDetails;
    this.llHeader = llHeader;
    this.llInvoice = llInvoice;
    this.nameTxtip = nameTxtip;
    this.nointernetmessage = nointernetmessage;
    this.passfragment = passfragment;
    this.scrollView = scrollView;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentPassregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static FragmentPassregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the new root and not the parent. A non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_passregistration, parent, false);
    // Attaching is done here by hand, after inflation. For example, inflate(inflater, container,
    // true) inflates the layout, adds the root to container, then binds that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. rootView must be a RelativeLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static FragmentPassregistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Views are checked in this exact sequence, so when several ids are absent the error names the
    // earliest. A tree lacking both BtnRenewPass and imgBack reports BtnRenewPass.
    missingId: {
      id = R.id.BtnFetchCardDetails;
      // findChildViewById searches below the root and returns null when no view has the id, which
      // sends control to the error path.
      Button BtnFetchCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (BtnFetchCardDetails == null) {
        break missingId;
      }

      id = R.id.BtnGeneratePass;
      Button BtnGeneratePass = ViewBindings.findChildViewById(rootView, id);
      if (BtnGeneratePass == null) {
        break missingId;
      }

      id = R.id.BtnRenewPass;
      Button BtnRenewPass = ViewBindings.findChildViewById(rootView, id);
      if (BtnRenewPass == null) {
        break missingId;
      }

      id = R.id.EditCompanyName;
      EditText EditCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (EditCompanyName == null) {
        break missingId;
      }

      id = R.id.EditCustomerName;
      EditText EditCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (EditCustomerName == null) {
        break missingId;
      }

      id = R.id.EditEmailId;
      EditText EditEmailId = ViewBindings.findChildViewById(rootView, id);
      if (EditEmailId == null) {
        break missingId;
      }

      id = R.id.EditTagType;
      EditText EditTagType = ViewBindings.findChildViewById(rootView, id);
      if (EditTagType == null) {
        break missingId;
      }

      id = R.id.EditTextDays;
      TextView EditTextDays = ViewBindings.findChildViewById(rootView, id);
      if (EditTextDays == null) {
        break missingId;
      }

      id = R.id.EditTextMobileNumber;
      EditText EditTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (EditTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.EditTextParkingPrice;
      EditText EditTextParkingPrice = ViewBindings.findChildViewById(rootView, id);
      if (EditTextParkingPrice == null) {
        break missingId;
      }

      id = R.id.EditVehicleNumber;
      EditText EditVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (EditVehicleNumber == null) {
        break missingId;
      }

      id = R.id.Edittextd;
      TextView Edittextd = ViewBindings.findChildViewById(rootView, id);
      if (Edittextd == null) {
        break missingId;
      }

      id = R.id.EdtCardSerialNumber;
      EditText EdtCardSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (EdtCardSerialNumber == null) {
        break missingId;
      }

      id = R.id.PassEndDate;
      EditText PassEndDate = ViewBindings.findChildViewById(rootView, id);
      if (PassEndDate == null) {
        break missingId;
      }

      id = R.id.PassStartDate;
      EditText PassStartDate = ViewBindings.findChildViewById(rootView, id);
      if (PassStartDate == null) {
        break missingId;
      }

      id = R.id.PassStartDateLayout;
      TextInputLayout PassStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (PassStartDateLayout == null) {
        break missingId;
      }

      id = R.id.RenewPassStartDate;
      EditText RenewPassStartDate = ViewBindings.findChildViewById(rootView, id);
      if (RenewPassStartDate == null) {
        break missingId;
      }

      id = R.id.RenewPassStartDateLayout;
      TextInputLayout RenewPassStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (RenewPassStartDateLayout == null) {
        break missingId;
      }

      id = R.id.SpinnerPaymentType;
      MaterialSpinner SpinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPaymentType == null) {
        break missingId;
      }

      id = R.id.SpinnerPlanType;
      MaterialSpinner SpinnerPlanType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPlanType == null) {
        break missingId;
      }

      id = R.id.SpinnerVehicleType;
      MaterialSpinner SpinnerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerVehicleType == null) {
        break missingId;
      }

      id = R.id.btn_pay_layout;
      LinearLayout btnPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLayout == null) {
        break missingId;
      }

      id = R.id.date_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.gstn_txtip;
      TextInputLayout gstnTxtip = ViewBindings.findChildViewById(rootView, id);
      if (gstnTxtip == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linear_customer_details;
      LinearLayout linearCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerDetails == null) {
        break missingId;
      }

      id = R.id.ll_header;
      AppBarLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_Invoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.name_txtip;
      TextInputLayout nameTxtip = ViewBindings.findChildViewById(rootView, id);
      if (nameTxtip == null) {
        break missingId;
      }

      id = R.id.nointernetmessage;
      LinearLayout nointernetmessage = ViewBindings.findChildViewById(rootView, id);
      if (nointernetmessage == null) {
        break missingId;
      }

      // Taken from the root itself instead of being searched for among its descendants.
      RelativeLayout passfragment = (RelativeLayout) rootView;

      // This lookup runs after the root cast, so a root of the wrong type fails with
      // ClassCastException before this id is checked.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // passfragment.
      return new FragmentPassregistrationBinding((RelativeLayout) rootView, BtnFetchCardDetails,
          BtnGeneratePass, BtnRenewPass, EditCompanyName, EditCustomerName, EditEmailId,
          EditTagType, EditTextDays, EditTextMobileNumber, EditTextParkingPrice, EditVehicleNumber,
          Edittextd, EdtCardSerialNumber, PassEndDate, PassStartDate, PassStartDateLayout,
          RenewPassStartDate, RenewPassStartDateLayout, SpinnerPaymentType, SpinnerPlanType,
          SpinnerVehicleType, btnPayLayout, dateInputLayout, gstnTxtip, imgBack,
          linearCustomerDetails, llHeader, llInvoice, nameTxtip, nointernetmessage, passfragment,
          scrollView);
    }
    // Reached only through a break, with id holding the view that was missing. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive an instance with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
