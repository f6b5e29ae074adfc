/*
 * Wraps the general_exit_detail_qr layout so that each named child view is reachable through a
 * typed, final, non-null field, with the CardView root behind getRoot. Control enters either
 * through inflate, which builds the view tree and may add it to a parent, or directly through bind
 * when a tree already exists. Both paths end in bind, which looks every id up under the root and
 * passes the results to the private constructor. Construction is all-or-nothing: if any lookup
 * fails, bind throws instead of returning a partly filled binding. An instance holds nothing but
 * these view references.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class GeneralExitDetailQrBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled from R.id.Exit_Advance_Pay, so a search of the layout for the field name alone will not
   * match the id.
   */
  @NonNull
  public final CardView ExitAdvancePay;

  @NonNull
  public final Button PassEntry;

  @NonNull
  public final Button PassExit;

  /**
   * Filled from R.id.SpinnerPaymentType; if the layout puts another widget class under that id,
   * bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Spinner SpinnerPaymentType;

  @NonNull
  public final TextView TextPayableAmount;

  @NonNull
  public final TextView advancepay;

  @NonNull
  public final Button btnBankCard;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final Button btnOutCard;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button buttonBackOUT;

  @NonNull
  public final Button buttonIn;

  /**
   * A second CardView besides the root and ExitAdvancePay, found under R.id.cardviewPaymentMode.
   */
  @NonNull
  public final CardView cardviewPaymentMode;

  @NonNull
  public final TextView contactno;

  /**
   * The group and the two RadioButtons below are bound as three separate fields; this class does
   * not link them to one another.
   */
  @NonNull
  public final RadioGroup exitRadioGroup;

  @NonNull
  public final RadioButton generalOption;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llOptionTariff;

  @NonNull
  public final LinearLayout llTvAmountEditText;

  @NonNull
  public final ImageView qrCodeImageViewout;

  @NonNull
  public final RadioButton regularOption;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView textViewCancelE;

  @NonNull
  public final TextView tvAmount;

  /**
   * The only EditText in this binding, filled from R.id.tv_amount_edit_text, while
   * llTvAmountEditText is a LinearLayout under a different id.
   */
  @NonNull
  public final EditText tvAmountEditText;

  @NonNull
  public final TextView tvInn;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvSlotType;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvTotalHrs;

  @NonNull
  public final TextView tvTxnID;

  @NonNull
  public final TextView tvTxnType;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * A separate view from tvVehicleType, found under R.id.tv_vehicle_type1.
   */
  @NonNull
  public final TextView tvVehicleType1;

  @NonNull
  public final TextView txtUpdatetitle;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this private constructor, and it must pass views that are already non-null
   * because nothing here checks them.
   */
  private GeneralExitDetailQrBinding(@NonNull CardView rootView,
      @NonNull CardView ExitAdvancePay, @NonNull Button PassEntry, @NonNull Button PassExit,
      @NonNull Spinner SpinnerPaymentType, @NonNull TextView TextPayableAmount,
      @NonNull TextView advancepay, @NonNull Button btnBankCard, @NonNull Button btnOut,
      @NonNull Button btnOutCard, @NonNull Button btnPrint, @NonNull Button buttonBackOUT,
      @NonNull Button buttonIn, @NonNull CardView cardviewPaymentMode, @NonNull TextView contactno,
      @NonNull RadioGroup exitRadioGroup, @NonNull RadioButton generalOption,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llOptionTariff,
      @NonNull LinearLayout llTvAmountEditText, @NonNull ImageView qrCodeImageViewout,
      @NonNull RadioButton regularOption, @NonNull TextView remarks,
      @NonNull TextView textViewCancelE, @NonNull TextView tvAmount,
      @NonNull EditText tvAmountEditText, @NonNull TextView tvInn, @NonNull TextView tvOut,
      @NonNull TextView tvReceipt, @NonNull TextView tvSlotType, @NonNull TextView tvToken,
      @NonNull TextView tvTotalHrs, @NonNull TextView tvTxnID, @NonNull TextView tvTxnType,
      @NonNull TextView tvVehicleNo, @NonNull TextView tvVehicleType,
      @NonNull TextView tvVehicleType1, @NonNull TextView txtUpdatetitle,
      @NonNull TextView username) {
    // Several parameters share the TextView or Button type, so the argument order in bind must
    // match this list exactly; a swapped pair would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.ExitAdvancePay = ExitAdvancePay;
    this.PassEntry = PassEntry;
    this.PassExit = PassExit;
    this.SpinnerPaymentType = SpinnerPaymentType;
    this.TextPayableAmount = TextPayableAmount;
    this.advancepay = advancepay;
    this.btnBankCard = btnBankCard;
    this.btnOut = btnOut;
    this.btnOutCard = btnOutCard;
    this.btnPrint = btnPrint;
    this.buttonBackOUT = buttonBackOUT;
    this.buttonIn = buttonIn;
    this.cardviewPaymentMode = cardviewPaymentMode;
    this.contactno = contactno;
    this.exitRadioGroup = exitRadioGroup;
    this.generalOption = generalOption;
    this.llHeader = llHeader;
    this.llOptionTariff = llOptionTariff;
    this.llTvAmountEditText = llTvAmountEditText;
    this.qrCodeImageViewout = qrCodeImageViewout;
    this.regularOption = regularOption;
    this.remarks = remarks;
    this.textViewCancelE = textViewCancelE;
    this.tvAmount = tvAmount;
    this.tvAmountEditText = tvAmountEditText;
    this.tvInn = tvInn;
    this.tvOut = tvOut;
    this.tvReceipt = tvReceipt;
    this.tvSlotType = tvSlotType;
    this.tvToken = tvToken;
    this.tvTotalHrs = tvTotalHrs;
    this.tvTxnID = tvTxnID;
    this.tvTxnType = tvTxnType;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleType = tvVehicleType;
    this.tvVehicleType1 = tvVehicleType1;
    this.txtUpdatetitle = txtUpdatetitle;
    this.username = username;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same stored root on every call; no view is created or looked up here.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from; use the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static GeneralExitDetailQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralExitDetailQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only lets the inflater create matching
    // LayoutParams, and the result stays the inflated CardView rather than the parent, which
    // inflating with attachToRoot set to true would return.
    View root = inflater.inflate(R.layout.general_exit_detail_qr, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated view stays attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CardView with all of the ids below among its descendants,
   * whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static GeneralExitDetailQrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in code-point order of the field names, with uppercase before lowercase, which
    // is why Exit_Advance_Pay through TextPayableAmount come before advancepay.
    missingId: {
      // Example: if PassEntry and btnOut are both absent, the search passes Exit_Advance_Pay,
      // stops at PassEntry and reports only that id; btnOut is reported once PassEntry exists.
      id = R.id.Exit_Advance_Pay;
      // findChildViewById searches the descendants of rootView and skips rootView itself; its
      // result type is generic, so a view of the wrong class fails at this assignment with a
      // ClassCastException.
      CardView ExitAdvancePay = ViewBindings.findChildViewById(rootView, id);
      if (ExitAdvancePay == null) {
        break missingId;
      }

      id = R.id.PassEntry;
      Button PassEntry = ViewBindings.findChildViewById(rootView, id);
      if (PassEntry == null) {
        break missingId;
      }

      id = R.id.PassExit;
      Button PassExit = ViewBindings.findChildViewById(rootView, id);
      if (PassExit == null) {
        break missingId;
      }

      id = R.id.SpinnerPaymentType;
      Spinner SpinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerPaymentType == null) {
        break missingId;
      }

      id = R.id.TextPayableAmount;
      TextView TextPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (TextPayableAmount == null) {
        break missingId;
      }

      id = R.id.advancepay;
      TextView advancepay = ViewBindings.findChildViewById(rootView, id);
      if (advancepay == null) {
        break missingId;
      }

      id = R.id.btn_bankCard;
      Button btnBankCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBankCard == null) {
        break missingId;
      }

      id = R.id.btn_out;
      Button btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.btn_out_card;
      Button btnOutCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOutCard == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.buttonBackOUT;
      Button buttonBackOUT = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackOUT == null) {
        break missingId;
      }

      id = R.id.buttonIn;
      Button buttonIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonIn == null) {
        break missingId;
      }

      id = R.id.cardviewPaymentMode;
      CardView cardviewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPaymentMode == null) {
        break missingId;
      }

      id = R.id.contactno;
      TextView contactno = ViewBindings.findChildViewById(rootView, id);
      if (contactno == null) {
        break missingId;
      }

      id = R.id.exitRadioGroup;
      RadioGroup exitRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitRadioGroup == null) {
        break missingId;
      }

      id = R.id.generalOption;
      RadioButton generalOption = ViewBindings.findChildViewById(rootView, id);
      if (generalOption == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_option_tariff;
      LinearLayout llOptionTariff = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTariff == null) {
        break missingId;
      }

      id = R.id.ll_tv_amount_edit_text;
      LinearLayout llTvAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (llTvAmountEditText == null) {
        break missingId;
      }

      id = R.id.qrCodeImageViewout;
      ImageView qrCodeImageViewout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageViewout == null) {
        break missingId;
      }

      id = R.id.regularOption;
      RadioButton regularOption = ViewBindings.findChildViewById(rootView, id);
      if (regularOption == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.textView_CancelE;
      TextView textViewCancelE = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelE == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_edit_text;
      EditText tvAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountEditText == null) {
        break missingId;
      }

      id = R.id.tv_inn;
      TextView tvInn = ViewBindings.findChildViewById(rootView, id);
      if (tvInn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_slot_type;
      TextView tvSlotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotType == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_total_hrs;
      TextView tvTotalHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHrs == null) {
        break missingId;
      }

      id = R.id.tv_txnID;
      TextView tvTxnID = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnID == null) {
        break missingId;
      }

      id = R.id.tv_txnType;
      TextView tvTxnType = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type1;
      TextView tvVehicleType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType1 == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so missing children are reported
      // first and a root that is not a CardView then fails here with a ClassCastException.
      return new GeneralExitDetailQrBinding((CardView) rootView, ExitAdvancePay, PassEntry,
          PassExit, SpinnerPaymentType, TextPayableAmount, advancepay, btnBankCard, btnOut,
          btnOutCard, btnPrint, buttonBackOUT, buttonIn, cardviewPaymentMode, contactno,
          exitRadioGroup, generalOption, llHeader, llOptionTariff, llTvAmountEditText,
          qrCodeImageViewout, regularOption, remarks, textViewCancelE, tvAmount, tvAmountEditText,
          tvInn, tvOut, tvReceipt, tvSlotType, tvToken, tvTotalHrs, tvTxnID, tvTxnType, tvVehicleNo,
          tvVehicleType, tvVehicleType1, txtUpdatetitle, username);
    }
    // getResourceName turns the int id into its full name, for example a string of the form
    // package:id/tv_token for R.id.tv_token, so the message gives the id's name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the block otherwise returns; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
