/*
 * Binds the views of the general_entry_details_qr layout into public final fields. The layout has
 * a CardView root and twenty-two required children: sixteen TextViews, two Buttons, three
 * LinearLayouts and one ImageView. The inflate overloads create the layout and pass it to bind,
 * and bind can also wrap a view inflated elsewhere. bind looks up the child IDs in a fixed order
 * and builds the object only when every one is found. Otherwise it throws a NullPointerException
 * that names the first ID it could not find. The resulting fields are set once and shared by
 * whatever code holds the binding.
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

public final class GeneralEntryDetailsQrBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CardView, so the layout root must be a
   * CardView or a subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Edit-prefixed fields are declared as TextView, so the matching layout views need only be
   * TextView or a subclass. bind assigns each lookup result to a TextView local, and a view of an
   * unrelated type fails at that assignment with a ClassCastException.
   */
  @NonNull
  public final TextView EditCustomerName;

  @NonNull
  public final TextView EditCustomerName2;

  @NonNull
  public final TextView EditRemark;

  @NonNull
  public final TextView EditTextEmailID;

  @NonNull
  public final TextView EditTextEmailID2;

  @NonNull
  public final TextView EditTextMobileNumber;

  @NonNull
  public final TextView EditTextMobileNumber2;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final LinearLayout customizedAdvancePayDetails;

  @NonNull
  public final LinearLayout generalUsername;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView tvGateNo;

  @NonNull
  public final TextView tvInn;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView txtAdvancePaymentAmount;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtUpdatetitle;

  /**
   * Private, so instances come only from bind. Sixteen of the parameters share the type TextView,
   * so the compiler cannot catch two of them being passed in swapped positions. The argument list
   * in bind must follow this exact order.
   */
  private GeneralEntryDetailsQrBinding(@NonNull CardView rootView,
      @NonNull TextView EditCustomerName, @NonNull TextView EditCustomerName2,
      @NonNull TextView EditRemark, @NonNull TextView EditTextEmailID,
      @NonNull TextView EditTextEmailID2, @NonNull TextView EditTextMobileNumber,
      @NonNull TextView EditTextMobileNumber2, @NonNull Button btnPrint, @NonNull Button buttonBack,
      @NonNull LinearLayout customizedAdvancePayDetails, @NonNull LinearLayout generalUsername,
      @NonNull LinearLayout llHeader, @NonNull ImageView qrCodeImageView,
      @NonNull TextView textViewCancel, @NonNull TextView tvGateNo, @NonNull TextView tvInn,
      @NonNull TextView tvToken, @NonNull TextView tvVehicleNo, @NonNull TextView tvVehicleType,
      @NonNull TextView txtAdvancePaymentAmount, @NonNull TextView txtPaymentMode,
      @NonNull TextView txtUpdatetitle) {
    // No null checks are made here. Non-null fields rest on bind having found every view before
    // calling this constructor.
    this.rootView = rootView;
    this.EditCustomerName = EditCustomerName;
    this.EditCustomerName2 = EditCustomerName2;
    this.EditRemark = EditRemark;
    this.EditTextEmailID = EditTextEmailID;
    this.EditTextEmailID2 = EditTextEmailID2;
    this.EditTextMobileNumber = EditTextMobileNumber;
    this.EditTextMobileNumber2 = EditTextMobileNumber2;
    this.btnPrint = btnPrint;
    this.buttonBack = buttonBack;
    this.customizedAdvancePayDetails = customizedAdvancePayDetails;
    this.generalUsername = generalUsername;
    this.llHeader = llHeader;
    this.qrCodeImageView = qrCodeImageView;
    this.textViewCancel = textViewCancel;
    this.tvGateNo = tvGateNo;
    this.tvInn = tvInn;
    this.tvToken = tvToken;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleType = tvVehicleType;
    this.txtAdvancePaymentAmount = txtAdvancePaymentAmount;
    this.txtPaymentMode = txtPaymentMode;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralEntryDetailsQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralEntryDetailsQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it, while
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.general_entry_details_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralEntryDetailsQrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each step sets id before its lookup. A failed lookup breaks out with id still naming the
    // view just tried. The order of the steps decides only which ID is reported when several views
    // are missing at once.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and returns null when no view there
      // has the ID.
      id = R.id.EditCustomerName;
      TextView EditCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (EditCustomerName == null) {
        break missingId;
      }

      id = R.id.EditCustomerName2;
      TextView EditCustomerName2 = ViewBindings.findChildViewById(rootView, id);
      if (EditCustomerName2 == null) {
        break missingId;
      }

      id = R.id.EditRemark;
      TextView EditRemark = ViewBindings.findChildViewById(rootView, id);
      if (EditRemark == null) {
        break missingId;
      }

      id = R.id.EditTextEmailID;
      TextView EditTextEmailID = ViewBindings.findChildViewById(rootView, id);
      if (EditTextEmailID == null) {
        break missingId;
      }

      id = R.id.EditTextEmailID2;
      TextView EditTextEmailID2 = ViewBindings.findChildViewById(rootView, id);
      if (EditTextEmailID2 == null) {
        break missingId;
      }

      id = R.id.EditTextMobileNumber;
      TextView EditTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (EditTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.EditTextMobileNumber2;
      TextView EditTextMobileNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (EditTextMobileNumber2 == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // The ID keeps its mixed-case resource name, which differs from the camel-case field it
      // fills. A renamed ID in the layout must be changed here as well.
      id = R.id.customized_Advance_pay_Details;
      LinearLayout customizedAdvancePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (customizedAdvancePayDetails == null) {
        break missingId;
      }

      id = R.id.general_username;
      LinearLayout generalUsername = ViewBindings.findChildViewById(rootView, id);
      if (generalUsername == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // This is the only ImageView looked up. Its declared type must still match the layout view,
      // or the assignment fails with a ClassCastException.
      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.textView_Cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.tv_Gate_No;
      TextView tvGateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGateNo == null) {
        break missingId;
      }

      id = R.id.tv_inn;
      TextView tvInn = ViewBindings.findChildViewById(rootView, id);
      if (tvInn == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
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

      id = R.id.txtAdvancePaymentAmount;
      TextView txtAdvancePaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvancePaymentAmount == null) {
        break missingId;
      }

      id = R.id.txtPaymentMode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means all twenty-two children were
      // found.
      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Moving one TextView among the others
      // would still compile but would bind the wrong view to a field.
      return new GeneralEntryDetailsQrBinding((CardView) rootView, EditCustomerName,
          EditCustomerName2, EditRemark, EditTextEmailID, EditTextEmailID2, EditTextMobileNumber,
          EditTextMobileNumber2, btnPrint, buttonBack, customizedAdvancePayDetails, generalUsername,
          llHeader, qrCodeImageView, textViewCancel, tvGateNo, tvInn, tvToken, tvVehicleNo,
          tvVehicleType, txtAdvancePaymentAmount, txtPaymentMode, txtUpdatetitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
