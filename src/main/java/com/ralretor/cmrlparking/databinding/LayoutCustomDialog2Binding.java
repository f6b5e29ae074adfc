/*
 * Collects the nine named views of the layout_custom_dialog2 layout into one object: a print
 * button, a QR ImageView, a header layout and six TextViews under a LinearLayout root. inflate
 * builds the tree unattached, optionally adds it to the parent, and calls bind. bind looks the
 * views up in declaration order, stopping at the first one that is absent and throwing an
 * exception that names its resource id. It calls the private constructor only when all nine are
 * found, so no field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class LayoutCustomDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ImageView imageqr;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView tvInn;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView txtUpdatetitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private LayoutCustomDialog2Binding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull ImageView imageqr, @NonNull LinearLayout llHeader, @NonNull TextView textViewCancel,
      @NonNull TextView tvInn, @NonNull TextView tvToken, @NonNull TextView tvVehicleNo,
      @NonNull TextView tvVehicleType, @NonNull TextView txtUpdatetitle) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.imageqr = imageqr;
    this.llHeader = llHeader;
    this.textViewCancel = textViewCancel;
    this.tvInn = tvInn;
    this.tvToken = tvToken;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVehicleType = tvVehicleType;
    this.txtUpdatetitle = txtUpdatetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the view is added by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_custom_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialog2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent the message names the
      // earliest, for example btn_print before imageqr.
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.imageqr;
      ImageView imageqr = ViewBindings.findChildViewById(rootView, id);
      if (imageqr == null) {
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

      // The title view is checked last; reaching the return below means all nine lookups returned
      // a view.
      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      return new LayoutCustomDialog2Binding((LinearLayout) rootView, btnPrint, imageqr, llHeader,
          textViewCancel, tvInn, tvToken, tvVehicleNo, tvVehicleType, txtUpdatetitle);
    }
    // Resolves the numeric id to its full resource name, for example
    // com.ralretor.cmrlparking:id/tv_token, so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
