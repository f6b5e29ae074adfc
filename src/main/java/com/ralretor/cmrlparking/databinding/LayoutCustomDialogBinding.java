/*
 * Binds the layout_custom_dialog layout, whose root is a CardView, to twenty-three typed fields:
 * seven buttons, a QR ImageView, a header LinearLayout and fourteen TextViews. The inflate
 * overloads feed the inflated tree into bind, which checks each id in turn and throws on the first
 * missing one, so a returned binding has every field set. The binding holds no state beyond these
 * final view references, which callers read directly.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Field names follow the layout ids as written, so PassEntry and PassExit keep their leading
   * capital.
   */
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
  public final Button buttonIn;

  @NonNull
  public final ImageView imageviewGenerateQRCOde;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView tvAmount;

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
   * Backed by the separate id tv_vehicle_type1, so it is a different view from tvVehicleType, not
   * an alias.
   */
  @NonNull
  public final TextView tvVehicleType1;

  @NonNull
  public final TextView txtUpdatetitle;

  /**
   * The parameters must stay in the same order as the arguments passed from bind. Most share the
   * types TextView or Button, so a swapped pair would still compile while binding the wrong views.
   */
  private LayoutCustomDialogBinding(@NonNull CardView rootView, @NonNull Button PassEntry,
      @NonNull Button PassExit, @NonNull Button btnBankCard, @NonNull Button btnOut,
      @NonNull Button btnOutCard, @NonNull Button btnPrint, @NonNull Button buttonIn,
      @NonNull ImageView imageviewGenerateQRCOde, @NonNull LinearLayout llHeader,
      @NonNull TextView textViewCancel, @NonNull TextView tvAmount, @NonNull TextView tvInn,
      @NonNull TextView tvOut, @NonNull TextView tvReceipt, @NonNull TextView tvSlotType,
      @NonNull TextView tvToken, @NonNull TextView tvTotalHrs, @NonNull TextView tvTxnID,
      @NonNull TextView tvTxnType, @NonNull TextView tvVehicleNo, @NonNull TextView tvVehicleType,
      @NonNull TextView tvVehicleType1, @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.PassEntry = PassEntry;
    this.PassExit = PassExit;
    this.btnBankCard = btnBankCard;
    this.btnOut = btnOut;
    this.btnOutCard = btnOutCard;
    this.btnPrint = btnPrint;
    this.buttonIn = buttonIn;
    this.imageviewGenerateQRCOde = imageviewGenerateQRCOde;
    this.llHeader = llHeader;
    this.textViewCancel = textViewCancel;
    this.tvAmount = tvAmount;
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
  }

  /**
   * Returns the CardView type rather than View, so callers can use card properties without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return the parent instead of the layout root that bind needs.
    // So attach stays false, and addView below does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Every lookup below follows the same pattern: store the id, look the view up, and break out
    // on null, leaving id set to the missing view's id.
    missingId: {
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

      // R.id.btn_print is an app-wide constant that layout_custom_dialog2 uses too. Each binding
      // searches only the root it is given, so the two do not clash.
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

      id = R.id.imageviewGenerateQRCOde;
      ImageView imageviewGenerateQRCOde = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGenerateQRCOde == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // If tv_vehicle_type was found but tv_vehicle_type1 was not, the exception names
      // tv_vehicle_type1, which tells the two similar ids apart.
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

      // Arguments are passed in constructor order. All are non-null here because every earlier
      // null broke out of the block.
      return new LayoutCustomDialogBinding((CardView) rootView, PassEntry, PassExit, btnBankCard,
          btnOut, btnOutCard, btnPrint, buttonIn, imageviewGenerateQRCOde, llHeader, textViewCancel,
          tvAmount, tvInn, tvOut, tvReceipt, tvSlotType, tvToken, tvTotalHrs, tvTxnID, tvTxnType,
          tvVehicleNo, tvVehicleType, tvVehicleType1, txtUpdatetitle);
    }
    // Only reached through a break. getResourceName turns the int id into a name such as
    // com.ralretor.cmrlparking:id/tv_amount and throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the twenty-three ids fails here at bind time, not later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
