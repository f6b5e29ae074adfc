/*
 * Holds typed references to the thirty views of the pass-details screen, taken from the
 * activity_pass_details layout whose root is a ScrollView. Callers either use inflate, which
 * builds the view tree and passes it to bind, or call bind directly on a tree they already have.
 * bind looks up each required id in a fixed order. It then either fills every field through the
 * private constructor or throws, naming the first id it could not find, so a returned object never
 * has a null field. getRoot returns that root.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.materialspinner.MaterialSpinner;

public final class ActivityPassDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated or bound tree. It is the same ScrollView object as the public
   * scrollView field, and it is kept private so callers reach it through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button BtnEditPass;

  @NonNull
  public final Button BtnTitle;

  @NonNull
  public final TextView EditTextDaysEdit;

  @NonNull
  public final TextView Edittextd;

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

  @NonNull
  public final MaterialSpinner SpinnerPlanType;

  @NonNull
  public final MaterialSpinner SpinnerVehicleType;

  /**
   * Bound from the id date_input_layout, so the field name and the layout id are spelled
   * differently; renaming that id in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final EditText etCardSerialNumber;

  @NonNull
  public final EditText etCardType;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCost;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etCustomerNumber;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etParkingAreaName;

  @NonNull
  public final EditText etVehicleNo;

  @NonNull
  public final SwitchMaterial isActiveSwitchMaterial;

  @NonNull
  public final TextInputLayout layoutCompanyName;

  @NonNull
  public final TextInputLayout layoutCustomerName;

  @NonNull
  public final TextInputLayout layoutCustomerNumber;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutParkingAreaName;

  @NonNull
  public final TextInputLayout layoutVehicleNumber;

  /**
   * Bound from the id ll_Invoice, whose underscore and capital letter differ from this field's
   * name.
   */
  @NonNull
  public final LinearLayout llInvoice;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, and only after it has found every view, so each argument is already
   * non-null; the argument order must match the order in which bind passes them.
   */
  private ActivityPassDetailsBinding(@NonNull ScrollView rootView, @NonNull Button BtnEditPass,
      @NonNull Button BtnTitle, @NonNull TextView EditTextDaysEdit, @NonNull TextView Edittextd,
      @NonNull EditText PassEndDate, @NonNull EditText PassStartDate,
      @NonNull TextInputLayout PassStartDateLayout, @NonNull EditText RenewPassStartDate,
      @NonNull TextInputLayout RenewPassStartDateLayout, @NonNull MaterialSpinner SpinnerPlanType,
      @NonNull MaterialSpinner SpinnerVehicleType, @NonNull TextInputLayout dateInputLayout,
      @NonNull EditText etCardSerialNumber, @NonNull EditText etCardType,
      @NonNull EditText etCompanyName, @NonNull EditText etCost, @NonNull EditText etCustomerName,
      @NonNull EditText etCustomerNumber, @NonNull EditText etEmail,
      @NonNull EditText etParkingAreaName, @NonNull EditText etVehicleNo,
      @NonNull SwitchMaterial isActiveSwitchMaterial, @NonNull TextInputLayout layoutCompanyName,
      @NonNull TextInputLayout layoutCustomerName, @NonNull TextInputLayout layoutCustomerNumber,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutParkingAreaName,
      @NonNull TextInputLayout layoutVehicleNumber, @NonNull LinearLayout llInvoice,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.BtnEditPass = BtnEditPass;
    this.BtnTitle = BtnTitle;
    this.EditTextDaysEdit = EditTextDaysEdit;
    this.Edittextd = Edittextd;
    this.PassEndDate = PassEndDate;
    this.PassStartDate = PassStartDate;
    this.PassStartDateLayout = PassStartDateLayout;
    this.RenewPassStartDate = RenewPassStartDate;
    this.RenewPassStartDateLayout = RenewPassStartDateLayout;
    this.SpinnerPlanType = SpinnerPlanType;
    this.SpinnerVehicleType = SpinnerVehicleType;
    this.dateInputLayout = dateInputLayout;
    this.etCardSerialNumber = etCardSerialNumber;
    this.etCardType = etCardType;
    this.etCompanyName = etCompanyName;
    this.etCost = etCost;
    this.etCustomerName = etCustomerName;
    this.etCustomerNumber = etCustomerNumber;
    this.etEmail = etEmail;
    this.etParkingAreaName = etParkingAreaName;
    this.etVehicleNo = etVehicleNo;
    this.isActiveSwitchMaterial = isActiveSwitchMaterial;
    this.layoutCompanyName = layoutCompanyName;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutCustomerNumber = layoutCustomerNumber;
    this.layoutEmail = layoutEmail;
    this.layoutParkingAreaName = layoutParkingAreaName;
    this.layoutVehicleNumber = layoutVehicleNumber;
    this.llInvoice = llInvoice;
    this.scrollView = scrollView;
  }

  /**
   * Returns the top ScrollView, the object a caller attaches to a window or a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * from a parent and the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityPassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent but with attach false lets the inflater build layout params
   * suited to that parent while bind still runs on the detached root. The root is added afterwards
   * only if asked. With attachToParent true the parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs because it casts that result to ScrollView.
    View root = inflater.inflate(R.layout.activity_pass_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from activity_pass_details, whether it came from inflate or from
   * elsewhere. Throws NullPointerException if a required id is not found beneath the root, and
   * ClassCastException if the root is not a ScrollView.
   */
  @NonNull
  public static ActivityPassDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a check fails and leaves this labelled
    // block, id still holds the id that was not found; the code after the block depends on that.
    missingId: {
      id = R.id.BtnEditPass;
      // findChildViewById searches the root's descendants and returns the match typed to the
      // declared variable, so a view of another class under this id fails with ClassCastException
      // instead of being reported as missing.
      Button BtnEditPass = ViewBindings.findChildViewById(rootView, id);
      if (BtnEditPass == null) {
        break missingId;
      }

      // The lookups run in field order, so if several ids are absent the exception names the
      // earliest one; with both BtnEditPass and BtnTitle missing, only BtnEditPass is reported.
      id = R.id.BtnTitle;
      Button BtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (BtnTitle == null) {
        break missingId;
      }

      id = R.id.EditTextDaysEdit;
      TextView EditTextDaysEdit = ViewBindings.findChildViewById(rootView, id);
      if (EditTextDaysEdit == null) {
        break missingId;
      }

      id = R.id.Edittextd;
      TextView Edittextd = ViewBindings.findChildViewById(rootView, id);
      if (Edittextd == null) {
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

      id = R.id.date_input_layout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.etCardSerialNumber;
      EditText etCardSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardSerialNumber == null) {
        break missingId;
      }

      id = R.id.etCardType;
      EditText etCardType = ViewBindings.findChildViewById(rootView, id);
      if (etCardType == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCost;
      EditText etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.etCustomerName;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.etCustomerNumber;
      EditText etCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerNumber == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etParkingAreaName;
      EditText etParkingAreaName = ViewBindings.findChildViewById(rootView, id);
      if (etParkingAreaName == null) {
        break missingId;
      }

      id = R.id.etVehicleNo;
      EditText etVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.isActiveSwitchMaterial;
      SwitchMaterial isActiveSwitchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (isActiveSwitchMaterial == null) {
        break missingId;
      }

      id = R.id.layoutCompanyName;
      TextInputLayout layoutCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyName == null) {
        break missingId;
      }

      id = R.id.layoutCustomerName;
      TextInputLayout layoutCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerName == null) {
        break missingId;
      }

      id = R.id.layoutCustomerNumber;
      TextInputLayout layoutCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerNumber == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutParkingAreaName;
      TextInputLayout layoutParkingAreaName = ViewBindings.findChildViewById(rootView, id);
      if (layoutParkingAreaName == null) {
        break missingId;
      }

      id = R.id.layoutVehicleNumber;
      TextInputLayout layoutVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleNumber == null) {
        break missingId;
      }

      id = R.id.ll_Invoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      // The root itself fills the scrollView field; this cast and the one in the constructor call
      // below both require the layout's top element to be a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      // Reached only when all 29 lookups have succeeded, so every argument here is non-null.
      return new ActivityPassDetailsBinding((ScrollView) rootView, BtnEditPass, BtnTitle,
          EditTextDaysEdit, Edittextd, PassEndDate, PassStartDate, PassStartDateLayout,
          RenewPassStartDate, RenewPassStartDateLayout, SpinnerPlanType, SpinnerVehicleType,
          dateInputLayout, etCardSerialNumber, etCardType, etCompanyName, etCost, etCustomerName,
          etCustomerNumber, etEmail, etParkingAreaName, etVehicleNo, isActiveSwitchMaterial,
          layoutCompanyName, layoutCustomerName, layoutCustomerNumber, layoutEmail,
          layoutParkingAreaName, layoutVehicleNumber, llInvoice, scrollView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which layout id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on every field for
    // all callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
