/*
 * Binds the views of the fragment_shift_reports layout to typed final fields, one per required id,
 * with a LinearLayout root. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent by hand if asked, and pass the new root to bind. bind can also be called on a view
 * already inflated from this layout elsewhere. It looks up every required id beneath the root in a
 * fixed sequence and builds the instance only when all are found; otherwise it throws and names
 * the first absent id. The object holds nothing beyond these references, and getRoot hands back
 * the root for the caller to display.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

/**
 * Holds references only: nothing here adds listeners, sets text or changes any view's state.
 */
public final class FragmentShiftReportsBinding implements ViewBinding {
  /**
   * The only private field, exposed through getRoot; it is typed as LinearLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds one view found by bind and is non-null once construction succeeds.
   * Names follow the layout ids: snake_case ids become camelCase (btn_current_date becomes
   * btnCurrentDate), and ids already in mixed case, such as BankCard or CMRLCARD, are kept as they
   * stand.
   */
  @NonNull
  public final TextView BankCard;

  @NonNull
  public final TextView CMRLCARD;

  @NonNull
  public final TableRow HeaderRow;

  @NonNull
  public final TextView blankBox;

  @NonNull
  public final Button btnCurrentDate;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnNewSelectDate;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final TextView cardRsTextview;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cardViewSum;

  @NonNull
  public final TextView cash;

  @NonNull
  public final TextView cashRsTextview;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final LinearLayout currentDateLayout;

  @NonNull
  public final TextView currentDateTextView;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final TableRow firstRow;

  @NonNull
  public final TextView generalBankCardTextView;

  @NonNull
  public final TextView generalBox;

  @NonNull
  public final TextView generalCMRLCARDTextView;

  @NonNull
  public final TextView generalCashTextView;

  @NonNull
  public final LinearLayout lenHeader;

  @NonNull
  public final LinearLayout llTotalInReceipts;

  @NonNull
  public final LinearLayout llTotalReceiptPrinted;

  @NonNull
  public final LinearLayout llTotalReceipts;

  @NonNull
  public final TextView parkingArea;

  @NonNull
  public final TextView passBankCardTextView;

  @NonNull
  public final TextView passBox;

  @NonNull
  public final TextView passCMRLCARDTextView;

  @NonNull
  public final TextView passCashTextView;

  /**
   * radioButtonCurrentDate, radioButtonDateWise and radioGroupSettingId are looked up separately,
   * and bind does not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton radioButtonCurrentDate;

  @NonNull
  public final RadioButton radioButtonDateWise;

  @NonNull
  public final RadioGroup radioGroupSettingId;

  @NonNull
  public final LinearLayout rangeDateLayout;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; it only hands over the
   * view.
   */
  @NonNull
  public final RecyclerView recReportList;

  @NonNull
  public final TextView remgVehicle;

  @NonNull
  public final TableRow secondRow;

  /**
   * simpleTableLayout, HeaderRow, firstRow and secondRow are each found by id on their own, and no
   * parent-child relation between them is checked.
   */
  @NonNull
  public final TableLayout simpleTableLayout;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView sumIn;

  @NonNull
  public final TextView sumOut;

  @NonNull
  public final TextView sumRem;

  @NonNull
  public final TextView sumTotal;

  @NonNull
  public final TextView sumType;

  @NonNull
  public final TextView totalAmountCollected;

  @NonNull
  public final TextView totalPrintReciept;

  @NonNull
  public final TextView totalVehicle;

  @NonNull
  public final TextView totalVehicleOut;

  @NonNull
  public final TextView tvTinHeading;

  @NonNull
  public final TextView tvTotalOutReceipts;

  @NonNull
  public final TextView tvTrcpHeading;

  /**
   * Private, so instances come only from bind. Arguments are positional and follow the field
   * order. Many of them share the type TextView, so swapping two would still compile but would
   * wire the wrong view to a field.
   */
  private FragmentShiftReportsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView BankCard, @NonNull TextView CMRLCARD, @NonNull TableRow HeaderRow,
      @NonNull TextView blankBox, @NonNull Button btnCurrentDate, @NonNull Button btnEndDate,
      @NonNull Button btnNewSelectDate, @NonNull Button btnPrint, @NonNull Button btnStartDate,
      @NonNull TextView cardRsTextview, @NonNull CardView cardView,
      @NonNull LinearLayout cardViewSum, @NonNull TextView cash, @NonNull TextView cashRsTextview,
      @NonNull TextView currentDate, @NonNull LinearLayout currentDateLayout,
      @NonNull TextView currentDateTextView, @NonNull TextView endDateTextView,
      @NonNull TableRow firstRow, @NonNull TextView generalBankCardTextView,
      @NonNull TextView generalBox, @NonNull TextView generalCMRLCARDTextView,
      @NonNull TextView generalCashTextView, @NonNull LinearLayout lenHeader,
      @NonNull LinearLayout llTotalInReceipts, @NonNull LinearLayout llTotalReceiptPrinted,
      @NonNull LinearLayout llTotalReceipts, @NonNull TextView parkingArea,
      @NonNull TextView passBankCardTextView, @NonNull TextView passBox,
      @NonNull TextView passCMRLCARDTextView, @NonNull TextView passCashTextView,
      @NonNull RadioButton radioButtonCurrentDate, @NonNull RadioButton radioButtonDateWise,
      @NonNull RadioGroup radioGroupSettingId, @NonNull LinearLayout rangeDateLayout,
      @NonNull RecyclerView recReportList, @NonNull TextView remgVehicle,
      @NonNull TableRow secondRow, @NonNull TableLayout simpleTableLayout,
      @NonNull TextView startDateTextView, @NonNull TextView sumIn, @NonNull TextView sumOut,
      @NonNull TextView sumRem, @NonNull TextView sumTotal, @NonNull TextView sumType,
      @NonNull TextView totalAmountCollected, @NonNull TextView totalPrintReciept,
      @NonNull TextView totalVehicle, @NonNull TextView totalVehicleOut,
      @NonNull TextView tvTinHeading, @NonNull TextView tvTotalOutReceipts,
      @NonNull TextView tvTrcpHeading) {
    this.rootView = rootView;
    this.BankCard = BankCard;
    this.CMRLCARD = CMRLCARD;
    this.HeaderRow = HeaderRow;
    this.blankBox = blankBox;
    this.btnCurrentDate = btnCurrentDate;
    this.btnEndDate = btnEndDate;
    this.btnNewSelectDate = btnNewSelectDate;
    this.btnPrint = btnPrint;
    this.btnStartDate = btnStartDate;
    this.cardRsTextview = cardRsTextview;
    this.cardView = cardView;
    this.cardViewSum = cardViewSum;
    this.cash = cash;
    this.cashRsTextview = cashRsTextview;
    this.currentDate = currentDate;
    this.currentDateLayout = currentDateLayout;
    this.currentDateTextView = currentDateTextView;
    this.endDateTextView = endDateTextView;
    this.firstRow = firstRow;
    this.generalBankCardTextView = generalBankCardTextView;
    this.generalBox = generalBox;
    this.generalCMRLCARDTextView = generalCMRLCARDTextView;
    this.generalCashTextView = generalCashTextView;
    this.lenHeader = lenHeader;
    this.llTotalInReceipts = llTotalInReceipts;
    this.llTotalReceiptPrinted = llTotalReceiptPrinted;
    this.llTotalReceipts = llTotalReceipts;
    this.parkingArea = parkingArea;
    this.passBankCardTextView = passBankCardTextView;
    this.passBox = passBox;
    this.passCMRLCARDTextView = passCMRLCARDTextView;
    this.passCashTextView = passCashTextView;
    this.radioButtonCurrentDate = radioButtonCurrentDate;
    this.radioButtonDateWise = radioButtonDateWise;
    this.radioGroupSettingId = radioGroupSettingId;
    this.rangeDateLayout = rangeDateLayout;
    this.recReportList = recReportList;
    this.remgVehicle = remgVehicle;
    this.secondRow = secondRow;
    this.simpleTableLayout = simpleTableLayout;
    this.startDateTextView = startDateTextView;
    this.sumIn = sumIn;
    this.sumOut = sumOut;
    this.sumRem = sumRem;
    this.sumTotal = sumTotal;
    this.sumType = sumType;
    this.totalAmountCollected = totalAmountCollected;
    this.totalPrintReciept = totalPrintReciept;
    this.totalVehicle = totalVehicle;
    this.totalVehicleOut = totalVehicleOut;
    this.tvTinHeading = tvTinHeading;
    this.tvTotalOutReceipts = tvTotalOutReceipts;
    this.tvTrcpHeading = tvTrcpHeading;
  }

  /**
   * Returns the exact view that was passed to bind. After the one-argument inflate, or with
   * attachToParent false, it has no parent yet and the caller must add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout parameters written on the XML root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentShiftReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is the view bind needs. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_shift_reports, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one from inflate. rootView must be a
   * LinearLayout, and every id checked below must exist beneath it.
   */
  @NonNull
  public static FragmentShiftReportsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id being sought,
    // which lets the code after the block name the missing view. A full pass returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.BankCard;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result type is inferred from the variable, so a view with the right id but the
      // wrong class fails with ClassCastException rather than the missing-view error.
      TextView BankCard = ViewBindings.findChildViewById(rootView, id);
      if (BankCard == null) {
        break missingId;
      }

      id = R.id.CMRLCARD;
      TextView CMRLCARD = ViewBindings.findChildViewById(rootView, id);
      if (CMRLCARD == null) {
        break missingId;
      }

      id = R.id.HeaderRow;
      TableRow HeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (HeaderRow == null) {
        break missingId;
      }

      id = R.id.blankBox;
      TextView blankBox = ViewBindings.findChildViewById(rootView, id);
      if (blankBox == null) {
        break missingId;
      }

      // The sequence is fixed. If btn_current_date and btn_print are both absent, only
      // btn_current_date appears in the exception, because its check runs first.
      id = R.id.btn_current_date;
      Button btnCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentDate == null) {
        break missingId;
      }

      id = R.id.btn_end_date;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnNewSelectDate;
      Button btnNewSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSelectDate == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.card_rs_textview;
      TextView cardRsTextview = ViewBindings.findChildViewById(rootView, id);
      if (cardRsTextview == null) {
        break missingId;
      }

      // The view at card_view must be a CardView or a subclass of it for this assignment to
      // succeed.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_sum;
      LinearLayout cardViewSum = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSum == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_rs_textview;
      TextView cashRsTextview = ViewBindings.findChildViewById(rootView, id);
      if (cashRsTextview == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.current_date_layout;
      LinearLayout currentDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentDateLayout == null) {
        break missingId;
      }

      id = R.id.current_date_text_view;
      TextView currentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentDateTextView == null) {
        break missingId;
      }

      id = R.id.end_date_text_view;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.firstRow;
      TableRow firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.generalBankCardTextView;
      TextView generalBankCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalBankCardTextView == null) {
        break missingId;
      }

      id = R.id.generalBox;
      TextView generalBox = ViewBindings.findChildViewById(rootView, id);
      if (generalBox == null) {
        break missingId;
      }

      id = R.id.generalCMRLCARDTextView;
      TextView generalCMRLCARDTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalCMRLCARDTextView == null) {
        break missingId;
      }

      id = R.id.generalCashTextView;
      TextView generalCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalCashTextView == null) {
        break missingId;
      }

      id = R.id.len_header;
      LinearLayout lenHeader = ViewBindings.findChildViewById(rootView, id);
      if (lenHeader == null) {
        break missingId;
      }

      id = R.id.ll_total_in_receipts;
      LinearLayout llTotalInReceipts = ViewBindings.findChildViewById(rootView, id);
      if (llTotalInReceipts == null) {
        break missingId;
      }

      id = R.id.ll_total_receipt_printed;
      LinearLayout llTotalReceiptPrinted = ViewBindings.findChildViewById(rootView, id);
      if (llTotalReceiptPrinted == null) {
        break missingId;
      }

      id = R.id.ll_total_receipts;
      LinearLayout llTotalReceipts = ViewBindings.findChildViewById(rootView, id);
      if (llTotalReceipts == null) {
        break missingId;
      }

      id = R.id.parking_area;
      TextView parkingArea = ViewBindings.findChildViewById(rootView, id);
      if (parkingArea == null) {
        break missingId;
      }

      id = R.id.passBankCardTextView;
      TextView passBankCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (passBankCardTextView == null) {
        break missingId;
      }

      id = R.id.passBox;
      TextView passBox = ViewBindings.findChildViewById(rootView, id);
      if (passBox == null) {
        break missingId;
      }

      id = R.id.passCMRLCARDTextView;
      TextView passCMRLCARDTextView = ViewBindings.findChildViewById(rootView, id);
      if (passCMRLCARDTextView == null) {
        break missingId;
      }

      id = R.id.passCashTextView;
      TextView passCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (passCashTextView == null) {
        break missingId;
      }

      id = R.id.radio_button_current_date;
      RadioButton radioButtonCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCurrentDate == null) {
        break missingId;
      }

      id = R.id.radio_button_date_wise;
      RadioButton radioButtonDateWise = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDateWise == null) {
        break missingId;
      }

      id = R.id.radioGroup_setting_id;
      RadioGroup radioGroupSettingId = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSettingId == null) {
        break missingId;
      }

      id = R.id.range_date_layout;
      LinearLayout rangeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeDateLayout == null) {
        break missingId;
      }

      // The view at rec_report_list must be a RecyclerView or a subclass of it; a plain view with
      // this id would fail with ClassCastException.
      id = R.id.rec_report_list;
      RecyclerView recReportList = ViewBindings.findChildViewById(rootView, id);
      if (recReportList == null) {
        break missingId;
      }

      id = R.id.remg_vehicle;
      TextView remgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (remgVehicle == null) {
        break missingId;
      }

      id = R.id.secondRow;
      TableRow secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.simpleTableLayout;
      TableLayout simpleTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleTableLayout == null) {
        break missingId;
      }

      id = R.id.start_date_text_view;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.sum_in;
      TextView sumIn = ViewBindings.findChildViewById(rootView, id);
      if (sumIn == null) {
        break missingId;
      }

      id = R.id.sum_out;
      TextView sumOut = ViewBindings.findChildViewById(rootView, id);
      if (sumOut == null) {
        break missingId;
      }

      id = R.id.sum_rem;
      TextView sumRem = ViewBindings.findChildViewById(rootView, id);
      if (sumRem == null) {
        break missingId;
      }

      id = R.id.sum_total;
      TextView sumTotal = ViewBindings.findChildViewById(rootView, id);
      if (sumTotal == null) {
        break missingId;
      }

      id = R.id.sum_type;
      TextView sumType = ViewBindings.findChildViewById(rootView, id);
      if (sumType == null) {
        break missingId;
      }

      id = R.id.totalAmountCollected;
      TextView totalAmountCollected = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountCollected == null) {
        break missingId;
      }

      id = R.id.totalPrintReciept;
      TextView totalPrintReciept = ViewBindings.findChildViewById(rootView, id);
      if (totalPrintReciept == null) {
        break missingId;
      }

      id = R.id.total_vehicle;
      TextView totalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (totalVehicle == null) {
        break missingId;
      }

      id = R.id.total_vehicle_out;
      TextView totalVehicleOut = ViewBindings.findChildViewById(rootView, id);
      if (totalVehicleOut == null) {
        break missingId;
      }

      id = R.id.tv_tin_heading;
      TextView tvTinHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTinHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_out_receipts;
      TextView tvTotalOutReceipts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutReceipts == null) {
        break missingId;
      }

      // This is the last check, so the instance is built only after every required id has
      // resolved; a partly bound object is never returned.
      id = R.id.tv_trcp_heading;
      TextView tvTrcpHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTrcpHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child id was found.
      return new FragmentShiftReportsBinding((LinearLayout) rootView, BankCard, CMRLCARD,
          HeaderRow, blankBox, btnCurrentDate, btnEndDate, btnNewSelectDate, btnPrint,
          btnStartDate, cardRsTextview, cardView, cardViewSum, cash, cashRsTextview, currentDate,
          currentDateLayout, currentDateTextView, endDateTextView, firstRow,
          generalBankCardTextView, generalBox, generalCMRLCARDTextView, generalCashTextView,
          lenHeader, llTotalInReceipts, llTotalReceiptPrinted, llTotalReceipts, parkingArea,
          passBankCardTextView, passBox, passCMRLCARDTextView, passCashTextView,
          radioButtonCurrentDate, radioButtonDateWise, radioGroupSettingId, rangeDateLayout,
          recReportList, remgVehicle, secondRow, simpleTableLayout, startDateTextView, sumIn,
          sumOut, sumRem, sumTotal, sumType, totalAmountCollected, totalPrintReciept, totalVehicle,
          totalVehicleOut, tvTinHeading, tvTotalOutReceipts, tvTrcpHeading);
    }
    // Example: if btn_print is absent, id still equals R.id.btn_print, and getResourceName returns
    // a string of the form package:id/btn_print. That text becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing instead of returning null, so a caller receives either a
    // fully wired binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
