/*
 * Holds typed references to the 44 child views that bind requires in the popup_pass_test layout,
 * so callers can set text, visibility and listeners without looking views up again. Control runs
 * from inflate to bind to the private constructor: inflate builds the tree from
 * R.layout.popup_pass_test without attaching it, adds it to the parent only on request, then bind
 * resolves each child id under the root and either constructs the binding or throws. Every field
 * is final and set once, so a binding stays tied to the tree it was bound to; a new tree needs a
 * new inflate or bind call.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Because the
 * constructor is private and bind checks every lookup, each public view field is non-null once an
 * instance exists.
 */
public final class PopupPassTestBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, whose return type narrows to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The company, email, contact number and driver texts are each found under the root by the id of
   * the same name.
   */
  @NonNull
  public final TextView CompanyName;

  @NonNull
  public final TextView ContactEmail;

  @NonNull
  public final TextView ContactNumber;

  @NonNull
  public final TextView DriverName;

  /**
   * Held as LinearLayout, so callers can change a whole row's visibility at once rather than child
   * by child.
   */
  @NonNull
  public final LinearLayout ExtraParkingAMountlayout;

  @NonNull
  public final LinearLayout ExtraTimelayout;

  /**
   * PassEntry, PassExit and the btn and buttonIn fields are held as Button, so click listeners can
   * be set on them directly.
   */
  @NonNull
  public final Button PassEntry;

  @NonNull
  public final Button PassExit;

  /**
   * Typed only as View, so only View methods such as setVisibility are available without a cast;
   * the same holds for the view_ fields further down.
   */
  @NonNull
  public final View ViewExtraTimelayout;

  /**
   * Field names drop the underscores of their layout ids: btn_bankCard becomes btnBankCard, so
   * searching the layout XML for a field name can miss it.
   */
  @NonNull
  public final Button btnBankCard;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final Button btnOutCard;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button buttonIn;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutbtnPrint;

  @NonNull
  public final LinearLayout llCompanyname;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDrivername;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout outDateTimelayout;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDuration;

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
   * Bound to tv_vehicle_type1, an id separate from tv_vehicle_type; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvVehicleType1;

  @NonNull
  public final TextView txtUpdatetitle;

  @NonNull
  public final TextView txtValidFrom;

  @NonNull
  public final TextView txtValidTill;

  @NonNull
  public final View viewCompanyname;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewDrivername;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewlayoutDuration;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null. The parameter order must match the argument list in bind, because
   * neighbouring parameters often share a type.
   */
  private PopupPassTestBinding(@NonNull CardView rootView, @NonNull TextView CompanyName,
      @NonNull TextView ContactEmail, @NonNull TextView ContactNumber, @NonNull TextView DriverName,
      @NonNull LinearLayout ExtraParkingAMountlayout, @NonNull LinearLayout ExtraTimelayout,
      @NonNull Button PassEntry, @NonNull Button PassExit, @NonNull View ViewExtraTimelayout,
      @NonNull Button btnBankCard, @NonNull Button btnOut, @NonNull Button btnOutCard,
      @NonNull Button btnPrint, @NonNull Button buttonIn, @NonNull LinearLayout layoutDuration,
      @NonNull LinearLayout layoutbtnPrint, @NonNull LinearLayout llCompanyname,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llDrivername,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout outDateTimelayout, @NonNull TextView textViewCancel,
      @NonNull TextView tvAmount, @NonNull TextView tvDuration, @NonNull TextView tvInn,
      @NonNull TextView tvOut, @NonNull TextView tvReceipt, @NonNull TextView tvSlotType,
      @NonNull TextView tvToken, @NonNull TextView tvTotalHrs, @NonNull TextView tvTxnID,
      @NonNull TextView tvTxnType, @NonNull TextView tvVehicleNo, @NonNull TextView tvVehicleType,
      @NonNull TextView tvVehicleType1, @NonNull TextView txtUpdatetitle,
      @NonNull TextView txtValidFrom, @NonNull TextView txtValidTill,
      @NonNull View viewCompanyname, @NonNull View viewContact, @NonNull View viewDrivername,
      @NonNull View viewEmail, @NonNull View viewlayoutDuration) {
    this.rootView = rootView;
    this.CompanyName = CompanyName;
    this.ContactEmail = ContactEmail;
    this.ContactNumber = ContactNumber;
    this.DriverName = DriverName;
    this.ExtraParkingAMountlayout = ExtraParkingAMountlayout;
    this.ExtraTimelayout = ExtraTimelayout;
    this.PassEntry = PassEntry;
    this.PassExit = PassExit;
    this.ViewExtraTimelayout = ViewExtraTimelayout;
    this.btnBankCard = btnBankCard;
    this.btnOut = btnOut;
    this.btnOutCard = btnOutCard;
    this.btnPrint = btnPrint;
    this.buttonIn = buttonIn;
    this.layoutDuration = layoutDuration;
    this.layoutbtnPrint = layoutbtnPrint;
    this.llCompanyname = llCompanyname;
    this.llContact = llContact;
    this.llDrivername = llDrivername;
    this.llEmail = llEmail;
    this.llHeader = llHeader;
    this.outDateTimelayout = outDateTimelayout;
    this.textViewCancel = textViewCancel;
    this.tvAmount = tvAmount;
    this.tvDuration = tvDuration;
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
    this.txtValidFrom = txtValidFrom;
    this.txtValidTill = txtValidTill;
    this.viewCompanyname = viewCompanyname;
    this.viewContact = viewContact;
    this.viewDrivername = viewDrivername;
    this.viewEmail = viewEmail;
    this.viewlayoutDuration = viewlayoutDuration;
  }

  /**
   * Returns the same root instance that was passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not resolved against
   * any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static PopupPassTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static PopupPassTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the view detached; any attaching is done by the next step.
    View root = inflater.inflate(R.layout.popup_pass_test, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree, not only one from inflate, as long as the root is a CardView and
   * all 44 ids are present. Ids are checked in a fixed order and the first missing one stops the
   * check, so a tree missing several views reports only the earliest in this sequence.
   */
  @NonNull
  public static PopupPassTestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Labelled block: each break jumps past the return to the error code below, so reaching the
    // end of the block means every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed. Example: if CompanyName and ContactEmail resolve but ContactNumber does not, the
      // break leaves id at R.id.ContactNumber and the message names that entry.
      id = R.id.CompanyName;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // result type is taken from the assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      TextView CompanyName = ViewBindings.findChildViewById(rootView, id);
      if (CompanyName == null) {
        break missingId;
      }

      id = R.id.ContactEmail;
      TextView ContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (ContactEmail == null) {
        break missingId;
      }

      id = R.id.ContactNumber;
      TextView ContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (ContactNumber == null) {
        break missingId;
      }

      id = R.id.DriverName;
      TextView DriverName = ViewBindings.findChildViewById(rootView, id);
      if (DriverName == null) {
        break missingId;
      }

      id = R.id.ExtraParkingAMountlayout;
      LinearLayout ExtraParkingAMountlayout = ViewBindings.findChildViewById(rootView, id);
      if (ExtraParkingAMountlayout == null) {
        break missingId;
      }

      id = R.id.ExtraTimelayout;
      LinearLayout ExtraTimelayout = ViewBindings.findChildViewById(rootView, id);
      if (ExtraTimelayout == null) {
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

      id = R.id.ViewExtraTimelayout;
      // Looked up as a plain View, so any view class under this id passes.
      View ViewExtraTimelayout = ViewBindings.findChildViewById(rootView, id);
      if (ViewExtraTimelayout == null) {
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

      id = R.id.buttonIn;
      Button buttonIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonIn == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      // Id layoutbtn_print maps to field layoutbtnPrint, a separate view from btn_print above.
      id = R.id.layoutbtn_print;
      LinearLayout layoutbtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutbtnPrint == null) {
        break missingId;
      }

      id = R.id.ll_companyname;
      LinearLayout llCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyname == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_drivername;
      LinearLayout llDrivername = ViewBindings.findChildViewById(rootView, id);
      if (llDrivername == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.outDateTimelayout;
      LinearLayout outDateTimelayout = ViewBindings.findChildViewById(rootView, id);
      if (outDateTimelayout == null) {
        break missingId;
      }

      // Id textView_Cancel becomes field textViewCancel.
      id = R.id.textView_Cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.txtValidFrom;
      TextView txtValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtValidFrom == null) {
        break missingId;
      }

      id = R.id.txtValidTill;
      TextView txtValidTill = ViewBindings.findChildViewById(rootView, id);
      if (txtValidTill == null) {
        break missingId;
      }

      id = R.id.view_companyname;
      View viewCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyname == null) {
        break missingId;
      }

      id = R.id.view_contact;
      View viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }

      id = R.id.view_drivername;
      View viewDrivername = ViewBindings.findChildViewById(rootView, id);
      if (viewDrivername == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      // Last check; getting past it means all 44 lookups returned non-null.
      id = R.id.viewlayoutDuration;
      View viewlayoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewlayoutDuration == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CardView; any other root class throws
      // ClassCastException here even when every child was found. The arguments follow the
      // constructor's parameter order, and a swap between same-typed neighbours would still
      // compile but bind the wrong views.
      return new PopupPassTestBinding((CardView) rootView, CompanyName, ContactEmail, ContactNumber,
          DriverName, ExtraParkingAMountlayout, ExtraTimelayout, PassEntry, PassExit,
          ViewExtraTimelayout, btnBankCard, btnOut, btnOutCard, btnPrint, buttonIn, layoutDuration,
          layoutbtnPrint, llCompanyname, llContact, llDrivername, llEmail, llHeader,
          outDateTimelayout, textViewCancel, tvAmount, tvDuration, tvInn, tvOut, tvReceipt,
          tvSlotType, tvToken, tvTotalHrs, tvTxnID, tvTxnType, tvVehicleNo, tvVehicleType,
          tvVehicleType1, txtUpdatetitle, txtValidFrom, txtValidTill, viewCompanyname, viewContact,
          viewDrivername, viewEmail, viewlayoutDuration);
    }
    // Reached only through a break; converts the numeric id into its full resource name, as
    // package, type and entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from the line above, for example one ending in id/tv_amount
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
