/*
 * Binds the views of the fragment_home layout to typed, non-null fields, so callers can reach each
 * widget without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate overloads or hands an already inflated root to bind. Both paths end in bind, which
 * looks up every listed id under that root in a fixed order. bind calls the private constructor
 * only when all lookups succeed, so a returned instance has every field set. If any id is absent,
 * bind throws a NullPointerException naming the first missing resource rather than returning a
 * partly filled object.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;
import com.ralretor.cmrlparking.radio_buttons.PresetRadioGroup;
import com.ralretor.cmrlparking.radio_buttons.PresetValueButton;

/**
 * Instances are immutable holders: the constructor is private, and bind is its only caller, so the
 * only way to get an instance is through bind or the inflate overloads that delegate to it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. It is typed RelativeLayout, so bind casts the
   * root it was given, and a root of any other type fails that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. The non-null annotation holds
   * because bind passes a view only after checking that its lookup did not return null.
   */
  @NonNull
  public final Button BtnValidatePass;

  /**
   * Field names are formed from the ids by dropping underscores and capitalising the following
   * letter. For example, the id Customised_Advance_Pay becomes CustomisedAdvancePay, so search for
   * the id spelling, not the field name, when matching this to the layout file.
   */
  @NonNull
  public final LinearLayout CustomisedAdvancePay;

  @NonNull
  public final LinearLayout DigitalInvoiceLayout;

  @NonNull
  public final LinearLayout DriverDetailsLayout;

  @NonNull
  public final EditText EditCardSerialNumber;

  @NonNull
  public final EditText EditCardTagType;

  @NonNull
  public final EditText EditCustomerName;

  @NonNull
  public final EditText EditDriverContact;

  @NonNull
  public final EditText EditDriverEmail;

  @NonNull
  public final EditText EditDriverName;

  @NonNull
  public final EditText EditPayableAmount;

  @NonNull
  public final EditText EditRemark;

  @NonNull
  public final EditText EditTextEmail;

  @NonNull
  public final EditText EditTextEmailID;

  @NonNull
  public final EditText EditTextMobile;

  @NonNull
  public final EditText EditTextMobileNumber;

  @NonNull
  public final EditText EditVehicleNumber;

  @NonNull
  public final EditText Edttextvno;

  @NonNull
  public final TextView Parkingareaid;

  @NonNull
  public final LinearLayout PassLayout;

  /**
   * Comes from the id R_Pass. It is a PresetValueButton, like the vehicle and time buttons further
   * down, rather than a plain Button.
   */
  @NonNull
  public final PresetValueButton RPass;

  @NonNull
  public final Spinner SpinnerPaymentType;

  @NonNull
  public final Spinner SpinnerTxnType;

  @NonNull
  public final TextInputLayout StateCode;

  @NonNull
  public final TextInputLayout TILEmail;

  @NonNull
  public final TextInputLayout TILEmailID;

  @NonNull
  public final TextInputLayout TILMobile;

  @NonNull
  public final TextInputLayout TILMobileNumber;

  @NonNull
  public final Spinner VTypeSpinner;

  @NonNull
  public final Button buttonCashOut;

  @NonNull
  public final Button buttonIn;

  @NonNull
  public final Button buttonOut;

  @NonNull
  public final CardView cardviewPaymentMode;

  @NonNull
  public final CardView cardviewVehivleType;

  @NonNull
  public final EditText editTxtCityCode;

  @NonNull
  public final EditText editTxtSeries;

  @NonNull
  public final EditText editTxtVHno;

  @NonNull
  public final EditText edtAdvancePaymentAmount;

  @NonNull
  public final EditText edtOperator;

  @NonNull
  public final EditText edtPaymentMode;

  @NonNull
  public final TextInputLayout inputEditDriverContact;

  @NonNull
  public final TextInputLayout inputEditDriverEmail;

  @NonNull
  public final TextInputLayout inputEditDriverName;

  @NonNull
  public final TextInputLayout inputLayoutOperator;

  /**
   * Looked up by the id layout1. This is a different id from the one behind layout11 below, so the
   * two fields are separate views.
   */
  @NonNull
  public final LinearLayout layout1;

  /**
   * Looked up by the id layout_1, not layout11. Removing the underscore collides with the layout1
   * field above, which is why this field ends in 11.
   */
  @NonNull
  public final LinearLayout layout11;

  /**
   * Holds one of three PresetRadioGroup containers, together with presetTimeRadioGroup2 and
   * presetTimeRadioGroupPslot. The PresetValueButton fields that follow are looked up separately
   * by their own ids, not through these groups.
   */
  @NonNull
  public final PresetRadioGroup presetTimeRadioGroup1;

  @NonNull
  public final PresetRadioGroup presetTimeRadioGroup2;

  @NonNull
  public final PresetRadioGroup presetTimeRadioGroupPslot;

  @NonNull
  public final PresetValueButton presetTimeValueButton2W;

  @NonNull
  public final PresetValueButton presetTimeValueButton3W;

  @NonNull
  public final PresetValueButton presetTimeValueButton4W;

  @NonNull
  public final PresetValueButton presetTimeValueButton6W;

  @NonNull
  public final PresetValueButton presetTimeValueButton8W;

  @NonNull
  public final PresetValueButton rButtonM24;

  @NonNull
  public final PresetValueButton rButtonMDay;

  @NonNull
  public final PresetValueButton rButtonMGeneral;

  @NonNull
  public final Button subscribeClose;

  @NonNull
  public final TextView subscribePopUpDescription;

  @NonNull
  public final TextView subscribePopUpTitle;

  @NonNull
  public final RelativeLayout subscriptionReminder;

  @NonNull
  public final RecyclerView testRecycler;

  @NonNull
  public final TextView textviewShiftId;

  @NonNull
  public final TextView textviewVersion;

  @NonNull
  public final TextInputLayout tilAdvancePaymentAmount;

  @NonNull
  public final TextInputLayout tilCustomerName;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextView tokenText;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvgateHeaderName;

  @NonNull
  public final TextView txtshiftTime;

  /**
   * Parameters are positional and many share a type; there are long runs of EditText and
   * TextInputLayout. Swapping two arguments of the same type in the call from bind would still
   * compile but would wire the wrong widget to a field. Keep the parameter order, the assignments
   * and the argument list in bind aligned whenever a view is added or removed.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnValidatePass,
      @NonNull LinearLayout CustomisedAdvancePay, @NonNull LinearLayout DigitalInvoiceLayout,
      @NonNull LinearLayout DriverDetailsLayout, @NonNull EditText EditCardSerialNumber,
      @NonNull EditText EditCardTagType, @NonNull EditText EditCustomerName,
      @NonNull EditText EditDriverContact, @NonNull EditText EditDriverEmail,
      @NonNull EditText EditDriverName, @NonNull EditText EditPayableAmount,
      @NonNull EditText EditRemark, @NonNull EditText EditTextEmail,
      @NonNull EditText EditTextEmailID, @NonNull EditText EditTextMobile,
      @NonNull EditText EditTextMobileNumber, @NonNull EditText EditVehicleNumber,
      @NonNull EditText Edttextvno, @NonNull TextView Parkingareaid,
      @NonNull LinearLayout PassLayout, @NonNull PresetValueButton RPass,
      @NonNull Spinner SpinnerPaymentType, @NonNull Spinner SpinnerTxnType,
      @NonNull TextInputLayout StateCode, @NonNull TextInputLayout TILEmail,
      @NonNull TextInputLayout TILEmailID, @NonNull TextInputLayout TILMobile,
      @NonNull TextInputLayout TILMobileNumber, @NonNull Spinner VTypeSpinner,
      @NonNull Button buttonCashOut, @NonNull Button buttonIn, @NonNull Button buttonOut,
      @NonNull CardView cardviewPaymentMode, @NonNull CardView cardviewVehivleType,
      @NonNull EditText editTxtCityCode, @NonNull EditText editTxtSeries,
      @NonNull EditText editTxtVHno, @NonNull EditText edtAdvancePaymentAmount,
      @NonNull EditText edtOperator, @NonNull EditText edtPaymentMode,
      @NonNull TextInputLayout inputEditDriverContact, @NonNull TextInputLayout inputEditDriverEmail,
      @NonNull TextInputLayout inputEditDriverName, @NonNull TextInputLayout inputLayoutOperator,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout11,
      @NonNull PresetRadioGroup presetTimeRadioGroup1,
      @NonNull PresetRadioGroup presetTimeRadioGroup2,
      @NonNull PresetRadioGroup presetTimeRadioGroupPslot,
      @NonNull PresetValueButton presetTimeValueButton2W,
      @NonNull PresetValueButton presetTimeValueButton3W,
      @NonNull PresetValueButton presetTimeValueButton4W,
      @NonNull PresetValueButton presetTimeValueButton6W,
      @NonNull PresetValueButton presetTimeValueButton8W, @NonNull PresetValueButton rButtonM24,
      @NonNull PresetValueButton rButtonMDay, @NonNull PresetValueButton rButtonMGeneral,
      @NonNull Button subscribeClose, @NonNull TextView subscribePopUpDescription,
      @NonNull TextView subscribePopUpTitle, @NonNull RelativeLayout subscriptionReminder,
      @NonNull RecyclerView testRecycler, @NonNull TextView textviewShiftId,
      @NonNull TextView textviewVersion, @NonNull TextInputLayout tilAdvancePaymentAmount,
      @NonNull TextInputLayout tilCustomerName, @NonNull TextInputLayout tilRemark,
      @NonNull TextView tokenText, @NonNull TextView tvHeaderName, @NonNull TextView tvgateHeaderName,
      @NonNull TextView txtshiftTime) {
    this.rootView = rootView;
    this.BtnValidatePass = BtnValidatePass;
    this.CustomisedAdvancePay = CustomisedAdvancePay;
    this.DigitalInvoiceLayout = DigitalInvoiceLayout;
    this.DriverDetailsLayout = DriverDetailsLayout;
    this.EditCardSerialNumber = EditCardSerialNumber;
    this.EditCardTagType = EditCardTagType;
    this.EditCustomerName = EditCustomerName;
    this.EditDriverContact = EditDriverContact;
    this.EditDriverEmail = EditDriverEmail;
    this.EditDriverName = EditDriverName;
    this.EditPayableAmount = EditPayableAmount;
    this.EditRemark = EditRemark;
    this.EditTextEmail = EditTextEmail;
    this.EditTextEmailID = EditTextEmailID;
    this.EditTextMobile = EditTextMobile;
    this.EditTextMobileNumber = EditTextMobileNumber;
    this.EditVehicleNumber = EditVehicleNumber;
    this.Edttextvno = Edttextvno;
    this.Parkingareaid = Parkingareaid;
    this.PassLayout = PassLayout;
    this.RPass = RPass;
    this.SpinnerPaymentType = SpinnerPaymentType;
    this.SpinnerTxnType = SpinnerTxnType;
    this.StateCode = StateCode;
    this.TILEmail = TILEmail;
    this.TILEmailID = TILEmailID;
    this.TILMobile = TILMobile;
    this.TILMobileNumber = TILMobileNumber;
    this.VTypeSpinner = VTypeSpinner;
    this.buttonCashOut = buttonCashOut;
    this.buttonIn = buttonIn;
    this.buttonOut = buttonOut;
    this.cardviewPaymentMode = cardviewPaymentMode;
    this.cardviewVehivleType = cardviewVehivleType;
    this.editTxtCityCode = editTxtCityCode;
    this.editTxtSeries = editTxtSeries;
    this.editTxtVHno = editTxtVHno;
    this.edtAdvancePaymentAmount = edtAdvancePaymentAmount;
    this.edtOperator = edtOperator;
    this.edtPaymentMode = edtPaymentMode;
    this.inputEditDriverContact = inputEditDriverContact;
    this.inputEditDriverEmail = inputEditDriverEmail;
    this.inputEditDriverName = inputEditDriverName;
    this.inputLayoutOperator = inputLayoutOperator;
    this.layout1 = layout1;
    this.layout11 = layout11;
    this.presetTimeRadioGroup1 = presetTimeRadioGroup1;
    this.presetTimeRadioGroup2 = presetTimeRadioGroup2;
    this.presetTimeRadioGroupPslot = presetTimeRadioGroupPslot;
    this.presetTimeValueButton2W = presetTimeValueButton2W;
    this.presetTimeValueButton3W = presetTimeValueButton3W;
    this.presetTimeValueButton4W = presetTimeValueButton4W;
    this.presetTimeValueButton6W = presetTimeValueButton6W;
    this.presetTimeValueButton8W = presetTimeValueButton8W;
    this.rButtonM24 = rButtonM24;
    this.rButtonMDay = rButtonMDay;
    this.rButtonMGeneral = rButtonMGeneral;
    this.subscribeClose = subscribeClose;
    this.subscribePopUpDescription = subscribePopUpDescription;
    this.subscribePopUpTitle = subscribePopUpTitle;
    this.subscriptionReminder = subscriptionReminder;
    this.testRecycler = testRecycler;
    this.textviewShiftId = textviewShiftId;
    this.textviewVersion = textviewVersion;
    this.tilAdvancePaymentAmount = tilAdvancePaymentAmount;
    this.tilCustomerName = tilCustomerName;
    this.tilRemark = tilRemark;
    this.tokenText = tokenText;
    this.tvHeaderName = tvHeaderName;
    this.tvgateHeaderName = tvgateHeaderName;
    this.txtshiftTime = txtshiftTime;
  }

  /**
   * The return type narrows the View declared by ViewBinding to RelativeLayout, matching the
   * stored field, so callers get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Because no parent is given, the
   * inflater has no container from which to create layout params for the root, and the root is not
   * added to any view group. The caller must add it somewhere, for example as a fragment's
   * returned view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, even when the caller asked to
    // attach. With attach set to true the inflater would return the parent instead of the inflated
    // root, and bind would then search and cast the wrong view. Passing parent still lets the
    // inflater derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout that lacks a required id fails here
    // with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Takes a root view that was already inflated from fragment_home and resolves every field's id
   * under it, one after another. Each result is held in a local of the field's concrete type. The
   * generic ViewBindings helper infers that type from the assignment, so a view whose real class
   * differs from the declared one would fail at the assignment with a ClassCastException rather
   * than at the null check.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block replaces a chain of nested ifs. Any break skips the rest of the lookups
    // and the constructor call and jumps straight to the error path below the block. Reaching the
    // return inside the block is the only way out without an exception.
    missingId: {
      // Lookups run in the order of the constructor parameters. Because the search stops at the
      // first null, that order decides which id is reported when several are missing at once.
      id = R.id.BtnValidatePass;
      Button BtnValidatePass = ViewBindings.findChildViewById(rootView, id);
      if (BtnValidatePass == null) {
        break missingId;
      }

      // The id here is Customised_Advance_Pay while the local and field drop the underscores. A
      // rename in the layout must change this R reference, not the field name.
      id = R.id.Customised_Advance_Pay;
      LinearLayout CustomisedAdvancePay = ViewBindings.findChildViewById(rootView, id);
      if (CustomisedAdvancePay == null) {
        break missingId;
      }

      id = R.id.Digital_Invoice_Layout;
      LinearLayout DigitalInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (DigitalInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.DriverDetailsLayout;
      LinearLayout DriverDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (DriverDetailsLayout == null) {
        break missingId;
      }

      id = R.id.EditCardSerialNumber;
      EditText EditCardSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (EditCardSerialNumber == null) {
        break missingId;
      }

      id = R.id.EditCardTagType;
      EditText EditCardTagType = ViewBindings.findChildViewById(rootView, id);
      if (EditCardTagType == null) {
        break missingId;
      }

      id = R.id.EditCustomerName;
      EditText EditCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (EditCustomerName == null) {
        break missingId;
      }

      id = R.id.EditDriverContact;
      EditText EditDriverContact = ViewBindings.findChildViewById(rootView, id);
      if (EditDriverContact == null) {
        break missingId;
      }

      id = R.id.EditDriverEmail;
      EditText EditDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (EditDriverEmail == null) {
        break missingId;
      }

      id = R.id.EditDriverName;
      EditText EditDriverName = ViewBindings.findChildViewById(rootView, id);
      if (EditDriverName == null) {
        break missingId;
      }

      id = R.id.EditPayableAmount;
      EditText EditPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (EditPayableAmount == null) {
        break missingId;
      }

      id = R.id.EditRemark;
      EditText EditRemark = ViewBindings.findChildViewById(rootView, id);
      if (EditRemark == null) {
        break missingId;
      }

      id = R.id.EditTextEmail;
      EditText EditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (EditTextEmail == null) {
        break missingId;
      }

      id = R.id.EditTextEmailID;
      EditText EditTextEmailID = ViewBindings.findChildViewById(rootView, id);
      if (EditTextEmailID == null) {
        break missingId;
      }

      id = R.id.EditTextMobile;
      EditText EditTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (EditTextMobile == null) {
        break missingId;
      }

      id = R.id.EditTextMobileNumber;
      EditText EditTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (EditTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.EditVehicleNumber;
      EditText EditVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (EditVehicleNumber == null) {
        break missingId;
      }

      id = R.id.Edttextvno;
      EditText Edttextvno = ViewBindings.findChildViewById(rootView, id);
      if (Edttextvno == null) {
        break missingId;
      }

      id = R.id.Parkingareaid;
      TextView Parkingareaid = ViewBindings.findChildViewById(rootView, id);
      if (Parkingareaid == null) {
        break missingId;
      }

      id = R.id.PassLayout;
      LinearLayout PassLayout = ViewBindings.findChildViewById(rootView, id);
      if (PassLayout == null) {
        break missingId;
      }

      // Looked up through R.id.R_Pass, whose underscore is dropped in the local RPass. It is a
      // PresetValueButton, so the view under this id in the layout must be of that class or a
      // subclass.
      id = R.id.R_Pass;
      PresetValueButton RPass = ViewBindings.findChildViewById(rootView, id);
      if (RPass == null) {
        break missingId;
      }

      id = R.id.SpinnerPaymentType;
      Spinner SpinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPaymentType == null) {
        break missingId;
      }

      id = R.id.SpinnerTxnType;
      Spinner SpinnerTxnType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerTxnType == null) {
        break missingId;
      }

      id = R.id.StateCode;
      TextInputLayout StateCode = ViewBindings.findChildViewById(rootView, id);
      if (StateCode == null) {
        break missingId;
      }

      id = R.id.TILEmail;
      TextInputLayout TILEmail = ViewBindings.findChildViewById(rootView, id);
      if (TILEmail == null) {
        break missingId;
      }

      id = R.id.TILEmailID;
      TextInputLayout TILEmailID = ViewBindings.findChildViewById(rootView, id);
      if (TILEmailID == null) {
        break missingId;
      }

      id = R.id.TILMobile;
      TextInputLayout TILMobile = ViewBindings.findChildViewById(rootView, id);
      if (TILMobile == null) {
        break missingId;
      }

      id = R.id.TILMobileNumber;
      TextInputLayout TILMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (TILMobileNumber == null) {
        break missingId;
      }

      id = R.id.VTypeSpinner;
      Spinner VTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (VTypeSpinner == null) {
        break missingId;
      }

      id = R.id.buttonCashOut;
      Button buttonCashOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOut == null) {
        break missingId;
      }

      id = R.id.buttonIn;
      Button buttonIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonIn == null) {
        break missingId;
      }

      id = R.id.buttonOut;
      Button buttonOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonOut == null) {
        break missingId;
      }

      // Both CardView lookups, like the rest, are searched under rootView. Nesting a view inside a
      // card in the layout does not change the lookup, as long as the card itself lies under the
      // root.
      id = R.id.cardviewPaymentMode;
      CardView cardviewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPaymentMode == null) {
        break missingId;
      }

      id = R.id.cardviewVehivleType;
      CardView cardviewVehivleType = ViewBindings.findChildViewById(rootView, id);
      if (cardviewVehivleType == null) {
        break missingId;
      }

      id = R.id.editTxtCityCode;
      EditText editTxtCityCode = ViewBindings.findChildViewById(rootView, id);
      if (editTxtCityCode == null) {
        break missingId;
      }

      id = R.id.editTxtSeries;
      EditText editTxtSeries = ViewBindings.findChildViewById(rootView, id);
      if (editTxtSeries == null) {
        break missingId;
      }

      id = R.id.editTxtVHno;
      EditText editTxtVHno = ViewBindings.findChildViewById(rootView, id);
      if (editTxtVHno == null) {
        break missingId;
      }

      id = R.id.edtAdvancePaymentAmount;
      EditText edtAdvancePaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAdvancePaymentAmount == null) {
        break missingId;
      }

      // The id is edt_operator and the local is edtOperator; the same underscore-dropping rule
      // applies to input_layout_operator further down.
      id = R.id.edt_operator;
      EditText edtOperator = ViewBindings.findChildViewById(rootView, id);
      if (edtOperator == null) {
        break missingId;
      }

      id = R.id.edtPaymentMode;
      EditText edtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentMode == null) {
        break missingId;
      }

      id = R.id.inputEditDriverContact;
      TextInputLayout inputEditDriverContact = ViewBindings.findChildViewById(rootView, id);
      if (inputEditDriverContact == null) {
        break missingId;
      }

      id = R.id.inputEditDriverEmail;
      TextInputLayout inputEditDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEditDriverEmail == null) {
        break missingId;
      }

      id = R.id.inputEditDriverName;
      TextInputLayout inputEditDriverName = ViewBindings.findChildViewById(rootView, id);
      if (inputEditDriverName == null) {
        break missingId;
      }

      id = R.id.input_layout_operator;
      TextInputLayout inputLayoutOperator = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOperator == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // Here the id layout_1 maps to the local layout11, distinct from the layout1 lookup just
      // above. Swapping these two ids would silently exchange the two LinearLayout fields, since
      // both have the same type.
      id = R.id.layout_1;
      LinearLayout layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      // The three PresetRadioGroup lookups and the PresetValueButton lookups after them each
      // resolve independently from rootView. A button is found even if it sits inside one of the
      // groups, and a missing group does not stop the search for its buttons until the group's own
      // null check breaks the block.
      id = R.id.preset_time_radio_group_1;
      PresetRadioGroup presetTimeRadioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeRadioGroup1 == null) {
        break missingId;
      }

      id = R.id.preset_time_radio_group_2;
      PresetRadioGroup presetTimeRadioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeRadioGroup2 == null) {
        break missingId;
      }

      id = R.id.preset_time_radio_group_pslot;
      PresetRadioGroup presetTimeRadioGroupPslot = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeRadioGroupPslot == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_2W;
      PresetValueButton presetTimeValueButton2W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton2W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_3W;
      PresetValueButton presetTimeValueButton3W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton3W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_4W;
      PresetValueButton presetTimeValueButton4W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton4W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_6W;
      PresetValueButton presetTimeValueButton6W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton6W == null) {
        break missingId;
      }

      id = R.id.preset_time_value_button_8W;
      PresetValueButton presetTimeValueButton8W = ViewBindings.findChildViewById(rootView, id);
      if (presetTimeValueButton8W == null) {
        break missingId;
      }

      id = R.id.r_button_m_24;
      PresetValueButton rButtonM24 = ViewBindings.findChildViewById(rootView, id);
      if (rButtonM24 == null) {
        break missingId;
      }

      id = R.id.r_button_m_day;
      PresetValueButton rButtonMDay = ViewBindings.findChildViewById(rootView, id);
      if (rButtonMDay == null) {
        break missingId;
      }

      id = R.id.r_button_m_general;
      PresetValueButton rButtonMGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rButtonMGeneral == null) {
        break missingId;
      }

      id = R.id.subscribe_close;
      Button subscribeClose = ViewBindings.findChildViewById(rootView, id);
      if (subscribeClose == null) {
        break missingId;
      }

      id = R.id.subscribe_pop_up_description;
      TextView subscribePopUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscribePopUpDescription == null) {
        break missingId;
      }

      id = R.id.subscribe_pop_up_title;
      TextView subscribePopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribePopUpTitle == null) {
        break missingId;
      }

      id = R.id.subscription_reminder;
      RelativeLayout subscriptionReminder = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionReminder == null) {
        break missingId;
      }

      // The RecyclerView is only located here, and no adapter or layout manager is set. Whatever
      // code uses the binding has to configure it before it shows any rows.
      id = R.id.testRecycler;
      RecyclerView testRecycler = ViewBindings.findChildViewById(rootView, id);
      if (testRecycler == null) {
        break missingId;
      }

      id = R.id.textview_shift_id;
      TextView textviewShiftId = ViewBindings.findChildViewById(rootView, id);
      if (textviewShiftId == null) {
        break missingId;
      }

      id = R.id.textview_version;
      TextView textviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersion == null) {
        break missingId;
      }

      id = R.id.til_advance_payment_amount;
      TextInputLayout tilAdvancePaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvancePaymentAmount == null) {
        break missingId;
      }

      id = R.id.til_customer_name;
      TextInputLayout tilCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerName == null) {
        break missingId;
      }

      id = R.id.til_remark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.tokenText;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvgateHeaderName;
      TextView tvgateHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvgateHeaderName == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every local above is non-null, and the return
      // below can use them all.
      id = R.id.txtshiftTime;
      TextView txtshiftTime = ViewBindings.findChildViewById(rootView, id);
      if (txtshiftTime == null) {
        break missingId;
      }

      // Every local is definitely assigned here, because each null case broke out of the block
      // before this point. The cast to RelativeLayout requires the layout's root element to be
      // that class; any other root throws ClassCastException at this line, even though all child
      // lookups succeeded.
      return new FragmentHomeBinding((RelativeLayout) rootView, BtnValidatePass,
          CustomisedAdvancePay, DigitalInvoiceLayout, DriverDetailsLayout, EditCardSerialNumber,
          EditCardTagType, EditCustomerName, EditDriverContact, EditDriverEmail, EditDriverName,
          EditPayableAmount, EditRemark, EditTextEmail, EditTextEmailID, EditTextMobile,
          EditTextMobileNumber, EditVehicleNumber, Edttextvno, Parkingareaid, PassLayout, RPass,
          SpinnerPaymentType, SpinnerTxnType, StateCode, TILEmail, TILEmailID, TILMobile,
          TILMobileNumber, VTypeSpinner, buttonCashOut, buttonIn, buttonOut, cardviewPaymentMode,
          cardviewVehivleType, editTxtCityCode, editTxtSeries, editTxtVHno, edtAdvancePaymentAmount,
          edtOperator, edtPaymentMode, inputEditDriverContact, inputEditDriverEmail,
          inputEditDriverName, inputLayoutOperator, layout1, layout11, presetTimeRadioGroup1,
          presetTimeRadioGroup2, presetTimeRadioGroupPslot, presetTimeValueButton2W,
          presetTimeValueButton3W, presetTimeValueButton4W, presetTimeValueButton6W,
          presetTimeValueButton8W, rButtonM24, rButtonMDay, rButtonMGeneral, subscribeClose,
          subscribePopUpDescription, subscribePopUpTitle, subscriptionReminder, testRecycler,
          textviewShiftId, textviewVersion, tilAdvancePaymentAmount, tilCustomerName, tilRemark,
          tokenText, tvHeaderName, tvgateHeaderName, txtshiftTime);
    }
    // At this point id still holds the value set just before the failed lookup, because each step
    // assigns id first and breaks without changing it. For example, if the buttonIn view is
    // absent, the lookups from BtnValidatePass through buttonCashOut have succeeded, id equals
    // R.id.buttonIn, and nothing after it was searched. getResourceName turns that integer into
    // the resource's full name, in the package:type/entry form that Android resources use.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name points straight to the id that the layout does not provide.
    // Callers receive no binding at all, never one with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
