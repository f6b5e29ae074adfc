/*
 * Connects the pass_popup_layout resource to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up each of the twenty-one child views by id and passes them,
 * with the root, to the private constructor. The root must be a CardView and every listed child
 * must exist. If any lookup comes back null, bind throws a NullPointerException naming that id
 * rather than returning a partly filled object. Once built, the object holds only final
 * references: callers read widgets straight from its public fields and attach the tree through
 * getRoot.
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
 * Instances come only from bind, because the constructor is private, so every field below is
 * non-null for the whole life of the object and is set exactly once.
 */
public final class PassPopupLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same view that was passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button PassEntry;

  @NonNull
  public final Button PassExit;

  @NonNull
  public final Button btnBankCard;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final Button btnOutCard;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView textViewCancel;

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
  public final TextView tvVehicleType1;

  @NonNull
  public final TextView txtUpdatetitle;

  @NonNull
  public final TextView txtValidFrom;

  @NonNull
  public final TextView txtValidTill;

  /**
   * Stores the references exactly as bind found them and checks nothing itself, since bind has
   * already rejected any null; the argument order must match the call in bind one for one, because
   * every view after rootView is a Button, LinearLayout or TextView and two swapped arguments of
   * the same type would still compile.
   */
  private PassPopupLayoutBinding(@NonNull CardView rootView, @NonNull Button PassEntry,
      @NonNull Button PassExit, @NonNull Button btnBankCard, @NonNull Button btnOut,
      @NonNull Button btnOutCard, @NonNull Button btnPrint, @NonNull LinearLayout llHeader,
      @NonNull TextView textViewCancel, @NonNull TextView tvInn, @NonNull TextView tvOut,
      @NonNull TextView tvReceipt, @NonNull TextView tvSlotType, @NonNull TextView tvToken,
      @NonNull TextView tvTotalHrs, @NonNull TextView tvTxnID, @NonNull TextView tvTxnType,
      @NonNull TextView tvVehicleNo, @NonNull TextView tvVehicleType1,
      @NonNull TextView txtUpdatetitle, @NonNull TextView txtValidFrom,
      @NonNull TextView txtValidTill) {
    this.rootView = rootView;
    this.PassEntry = PassEntry;
    this.PassExit = PassExit;
    this.btnBankCard = btnBankCard;
    this.btnOut = btnOut;
    this.btnOutCard = btnOutCard;
    this.btnPrint = btnPrint;
    this.llHeader = llHeader;
    this.textViewCancel = textViewCancel;
    this.tvInn = tvInn;
    this.tvOut = tvOut;
    this.tvReceipt = tvReceipt;
    this.tvSlotType = tvSlotType;
    this.tvToken = tvToken;
    this.tvTotalHrs = tvTotalHrs;
    this.tvTxnID = tvTxnID;
    this.tvTxnType = tvTxnType;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleType1 = tvVehicleType1;
    this.txtUpdatetitle = txtUpdatetitle;
    this.txtValidFrom = txtValidFrom;
    this.txtValidTill = txtValidTill;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
    // returns the parent rather than the layout's own root when it attaches, and bind needs the
    // root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pass_popup_layout, parent, false);
    // Attachment is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, not only one from inflate; each lookup searches below
   * rootView by the ids listed here.
   */
  @NonNull
  public static PassPopupLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The label lets any failed lookup jump straight past the return to the throw, and id is
    // assigned before each lookup so that at the throw it still holds the id that was not found;
    // for example, if tv_token is absent, the twelve earlier lookups succeed, id equals
    // R.id.tv_token and the message names that resource.
    missingId: {
      id = R.id.PassEntry;
      // findChildViewById is generic, so the cast to Button happens at this assignment: a view
      // with this id of an unrelated class throws ClassCastException here instead of yielding
      // null.
      Button PassEntry = ViewBindings.findChildViewById(rootView, id);
      if (PassEntry == null) {
        break missingId;
      }

      id = R.id.PassExit;
      Button PassExit = ViewBindings.findChildViewById(rootView, id);
      if (PassExit == null) {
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

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.textView_Cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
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

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root of the tree is not a CardView.
      return new PassPopupLayoutBinding((CardView) rootView, PassEntry, PassExit, btnBankCard,
          btnOut, btnOutCard, btnPrint, llHeader, textViewCancel, tvInn, tvOut, tvReceipt,
          tvSlotType, tvToken, tvTotalHrs, tvTxnID, tvTxnType, tvVehicleNo, tvVehicleType1,
          txtUpdatetitle, txtValidFrom, txtValidTill);
    }
    // Turns the numeric id into its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
