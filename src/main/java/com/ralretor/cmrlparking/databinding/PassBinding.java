/*
 * Holds typed references to the views of the pass layout, so callers reach each input, button and
 * spinner without repeated lookups. Control enters through inflate, which builds R.layout.pass and
 * hands its root to bind; bind can also be called directly on a root inflated elsewhere. bind
 * resolves every required child by id, stops at the first one absent and throws naming it, and
 * otherwise passes all views to the private constructor. The resulting object only stores those
 * views and keeps no other state.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Implements ViewBinding, so code that accepts any ViewBinding can get the top view through
 * getRoot; instances come only from the static factories because the constructor is private.
 */
public final class PassBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts the given root to RelativeLayout,
   * so a layout whose root is another class fails with ClassCastException before this is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor; bind null-checks each view
   * first, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final Button btnCash;

  /**
   * Typed as EditText despite its btn prefix; bind casts the view under this id to EditText, so
   * code must treat it as a text field.
   */
  @NonNull
  public final EditText btnDate;

  @NonNull
  public final Button btnPassPrint;

  @NonNull
  public final LinearLayout btnPayLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnSubmitCmrl;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final EditText editTextCustomerName;

  /**
   * Typed as TextView rather than EditText, so only TextView methods are reachable through it.
   */
  @NonNull
  public final TextView editTextDays;

  @NonNull
  public final EditText editTextEmailId;

  @NonNull
  public final EditText editTextMobileNumber;

  @NonNull
  public final EditText editTextParkingPrice;

  @NonNull
  public final EditText editTextaddress;

  /**
   * The CityCode, Series, State1 and VHno fields come in Primary and Secondary pairs, each half
   * bound from its own id.
   */
  @NonNull
  public final EditText editTxtCityCodePrimary;

  @NonNull
  public final EditText editTxtCityCodeSecondary;

  @NonNull
  public final EditText editTxtSeriesPrimary;

  @NonNull
  public final EditText editTxtSeriesSecondary;

  @NonNull
  public final EditText editTxtState1Primary;

  @NonNull
  public final EditText editTxtState1Secondary;

  @NonNull
  public final EditText editTxtVHnoPrimary;

  @NonNull
  public final EditText editTxtVHnoSecondary;

  @NonNull
  public final EditText endDateValidity;

  @NonNull
  public final TextInputLayout gstnTxtip;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputLayout invoiceNoTxtip;

  @NonNull
  public final TextInputLayout lastnameTxtip;

  @NonNull
  public final LinearLayout linearCustomerDetails;

  /**
   * Points at the same object as rootView: bind takes it from the root by cast instead of by
   * lookup, so a change made through either field affects one view.
   */
  @NonNull
  public final RelativeLayout linearRootView;

  @NonNull
  public final AppBarLayout llHeader;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llSecondaryVehicles;

  @NonNull
  public final TextInputLayout nameTxtip;

  @NonNull
  public final LinearLayout nointernetmessage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondryText;

  @NonNull
  public final MaterialSpinner spinnerPassType;

  @NonNull
  public final MaterialSpinner spinnerPrimaryVehicleType;

  @NonNull
  public final MaterialSpinner spinnerSecondaryVehicleType;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvPassid;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final EditText txtMonthlyPass;

  /**
   * Only stores references that bind has already null-checked. The argument order must match the
   * call at the end of bind, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private PassBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btn,
      @NonNull Button btnCash, @NonNull EditText btnDate, @NonNull Button btnPassPrint,
      @NonNull LinearLayout btnPayLayout, @NonNull Button btnSubmit, @NonNull Button btnSubmitCmrl,
      @NonNull CheckBox checkBox, @NonNull TextInputLayout dateInputLayout,
      @NonNull EditText editTextCustomerName, @NonNull TextView editTextDays,
      @NonNull EditText editTextEmailId, @NonNull EditText editTextMobileNumber,
      @NonNull EditText editTextParkingPrice, @NonNull EditText editTextaddress,
      @NonNull EditText editTxtCityCodePrimary, @NonNull EditText editTxtCityCodeSecondary,
      @NonNull EditText editTxtSeriesPrimary, @NonNull EditText editTxtSeriesSecondary,
      @NonNull EditText editTxtState1Primary, @NonNull EditText editTxtState1Secondary,
      @NonNull EditText editTxtVHnoPrimary, @NonNull EditText editTxtVHnoSecondary,
      @NonNull EditText endDateValidity, @NonNull TextInputLayout gstnTxtip,
      @NonNull ImageView imgBack, @NonNull TextInputLayout invoiceNoTxtip,
      @NonNull TextInputLayout lastnameTxtip, @NonNull LinearLayout linearCustomerDetails,
      @NonNull RelativeLayout linearRootView, @NonNull AppBarLayout llHeader,
      @NonNull LinearLayout llInvoice, @NonNull LinearLayout llSecondaryVehicles,
      @NonNull TextInputLayout nameTxtip, @NonNull LinearLayout nointernetmessage,
      @NonNull ScrollView scrollView, @NonNull TextView secondryText,
      @NonNull MaterialSpinner spinnerPassType, @NonNull MaterialSpinner spinnerPrimaryVehicleType,
      @NonNull MaterialSpinner spinnerSecondaryVehicleType, @NonNull TextView textView1,
      @NonNull TextView tvPassid, @NonNull TextView tvTest, @NonNull EditText txtMonthlyPass) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnCash = btnCash;
    this.btnDate = btnDate;
    this.btnPassPrint = btnPassPrint;
    this.btnPayLayout = btnPayLayout;
    this.btnSubmit = btnSubmit;
    this.btnSubmitCmrl = btnSubmitCmrl;
    this.checkBox = checkBox;
    this.dateInputLayout = dateInputLayout;
    this.editTextCustomerName = editTextCustomerName;
    this.editTextDays = editTextDays;
    this.editTextEmailId = editTextEmailId;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextParkingPrice = editTextParkingPrice;
    this.editTextaddress = editTextaddress;
    this.editTxtCityCodePrimary = editTxtCityCodePrimary;
    this.editTxtCityCodeSecondary = editTxtCityCodeSecondary;
    this.editTxtSeriesPrimary = editTxtSeriesPrimary;
    this.editTxtSeriesSecondary = editTxtSeriesSecondary;
    this.editTxtState1Primary = editTxtState1Primary;
    this.editTxtState1Secondary = editTxtState1Secondary;
    this.editTxtVHnoPrimary = editTxtVHnoPrimary;
    this.editTxtVHnoSecondary = editTxtVHnoSecondary;
    this.endDateValidity = endDateValidity;
    this.gstnTxtip = gstnTxtip;
    this.imgBack = imgBack;
    this.invoiceNoTxtip = invoiceNoTxtip;
    this.lastnameTxtip = lastnameTxtip;
    this.linearCustomerDetails = linearCustomerDetails;
    this.linearRootView = linearRootView;
    this.llHeader = llHeader;
    this.llInvoice = llInvoice;
    this.llSecondaryVehicles = llSecondaryVehicles;
    this.nameTxtip = nameTxtip;
    this.nointernetmessage = nointernetmessage;
    this.scrollView = scrollView;
    this.secondryText = secondryText;
    this.spinnerPassType = spinnerPassType;
    this.spinnerPrimaryVehicleType = spinnerPrimaryVehicleType;
    this.spinnerSecondaryVehicleType = spinnerSecondaryVehicleType;
    this.textView1 = textView1;
    this.tvPassid = tvPassid;
    this.tvTest = tvTest;
    this.txtMonthlyPass = txtMonthlyPass;
  }

  /**
   * Returns the same RelativeLayout that is also held in linearRootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the layout_
   * attributes on the root element are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static PassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since it is dereferenced to add the view;
   * when false, parent only supplies layout params for the root.
   */
  @NonNull
  public static PassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value as the layout's own
    // root; with true the inflater would return parent instead, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root of the pass layout, whether built by inflate or by other code. It either
   * returns a binding with every field set or throws, never a partial result.
   */
  @NonNull
  public static PassBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it with break, while
    // the success path returns from inside and never reaches that code.
    missingId: {
      id = R.id.btn;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id but an incompatible class throws ClassCastException here instead of giving null.
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Lookups run in field order and id is overwritten before each one, so the error names the
      // first absent view in that order: if btnCash and tvTest were both missing, only btnCash's
      // id would be reported.
      id = R.id.btnCash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_date;
      EditText btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnPassPrint;
      Button btnPassPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPassPrint == null) {
        break missingId;
      }

      id = R.id.btn_pay_layout;
      LinearLayout btnPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmitCmrl;
      Button btnSubmitCmrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCmrl == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.date_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.editTextCustomerName;
      EditText editTextCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomerName == null) {
        break missingId;
      }

      // Bound as a TextView, unlike the EditText lookups around it, so any TextView subclass
      // passes the cast.
      id = R.id.editTextDays;
      TextView editTextDays = ViewBindings.findChildViewById(rootView, id);
      if (editTextDays == null) {
        break missingId;
      }

      id = R.id.editTextEmailId;
      EditText editTextEmailId = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailId == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      EditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.editTextParkingPrice;
      EditText editTextParkingPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextParkingPrice == null) {
        break missingId;
      }

      id = R.id.editTextaddress;
      EditText editTextaddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextaddress == null) {
        break missingId;
      }

      id = R.id.editTxtCityCodePrimary;
      EditText editTxtCityCodePrimary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtCityCodePrimary == null) {
        break missingId;
      }

      id = R.id.editTxtCityCodeSecondary;
      EditText editTxtCityCodeSecondary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtCityCodeSecondary == null) {
        break missingId;
      }

      id = R.id.editTxtSeriesPrimary;
      EditText editTxtSeriesPrimary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtSeriesPrimary == null) {
        break missingId;
      }

      id = R.id.editTxtSeriesSecondary;
      EditText editTxtSeriesSecondary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtSeriesSecondary == null) {
        break missingId;
      }

      id = R.id.editTxtState1Primary;
      EditText editTxtState1Primary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtState1Primary == null) {
        break missingId;
      }

      id = R.id.editTxtState1Secondary;
      EditText editTxtState1Secondary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtState1Secondary == null) {
        break missingId;
      }

      id = R.id.editTxtVHnoPrimary;
      EditText editTxtVHnoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtVHnoPrimary == null) {
        break missingId;
      }

      id = R.id.editTxtVHnoSecondary;
      EditText editTxtVHnoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (editTxtVHnoSecondary == null) {
        break missingId;
      }

      id = R.id.endDateValidity;
      EditText endDateValidity = ViewBindings.findChildViewById(rootView, id);
      if (endDateValidity == null) {
        break missingId;
      }

      // These fields hold the TextInputLayout containers themselves, so text is reached through
      // the layout, for example with getEditText, not directly.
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

      id = R.id.invoice_no_txtip;
      TextInputLayout invoiceNoTxtip = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNoTxtip == null) {
        break missingId;
      }

      id = R.id.lastname_txtip;
      TextInputLayout lastnameTxtip = ViewBindings.findChildViewById(rootView, id);
      if (lastnameTxtip == null) {
        break missingId;
      }

      id = R.id.linear_customer_details;
      LinearLayout linearCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerDetails == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id because findChildViewById searches only below
      // the root, so looking up the root's own id would return null and raise the missing-view
      // error; id stays unchanged since this step cannot fail.
      RelativeLayout linearRootView = (RelativeLayout) rootView;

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

      id = R.id.ll_secondaryVehicles;
      LinearLayout llSecondaryVehicles = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryVehicles == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondryText;
      TextView secondryText = ViewBindings.findChildViewById(rootView, id);
      if (secondryText == null) {
        break missingId;
      }

      // The three spinner lookups cast to the app's MaterialSpinner class, so a different spinner
      // class under these ids fails with ClassCastException.
      id = R.id.spinnerPassType;
      MaterialSpinner spinnerPassType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPassType == null) {
        break missingId;
      }

      id = R.id.spinnerPrimaryVehicleType;
      MaterialSpinner spinnerPrimaryVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrimaryVehicleType == null) {
        break missingId;
      }

      id = R.id.spinnerSecondaryVehicleType;
      MaterialSpinner spinnerSecondaryVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSecondaryVehicleType == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvPassid;
      TextView tvPassid = ViewBindings.findChildViewById(rootView, id);
      if (tvPassid == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Last check; reaching the return means every lookup above produced a view.
      id = R.id.txtMonthlyPass;
      EditText txtMonthlyPass = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPass == null) {
        break missingId;
      }

      // rootView is cast again for the root field, the same cast that produced linearRootView, so
      // both fields end up on one object.
      return new PassBinding((RelativeLayout) rootView, btn, btnCash, btnDate, btnPassPrint,
          btnPayLayout, btnSubmit, btnSubmitCmrl, checkBox, dateInputLayout, editTextCustomerName,
          editTextDays, editTextEmailId, editTextMobileNumber, editTextParkingPrice,
          editTextaddress, editTxtCityCodePrimary, editTxtCityCodeSecondary, editTxtSeriesPrimary,
          editTxtSeriesSecondary, editTxtState1Primary, editTxtState1Secondary, editTxtVHnoPrimary,
          editTxtVHnoSecondary, endDateValidity, gstnTxtip, imgBack, invoiceNoTxtip, lastnameTxtip,
          linearCustomerDetails, linearRootView, llHeader, llInvoice, llSecondaryVehicles,
          nameTxtip, nointernetmessage, scrollView, secondryText, spinnerPassType,
          spinnerPrimaryVehicleType, spinnerSecondaryVehicleType, textView1, tvPassid, tvTest,
          txtMonthlyPass);
    }
    // Reached only through a break, when id still holds the value set just before the failed
    // lookup; getResourceName expands it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
