/*
 * Binds the profile_layout tree to nine typed fields: seven TextViews, one LinearLayout and one
 * ImageView. Callers either inflate the layout, which runs bind on the fresh tree, or call bind on
 * a tree inflated elsewhere. bind looks up each id beneath the root and constructs the binding
 * only once all nine are found, throwing a NullPointerException that names the first one absent.
 * The fields are final, so a binding always refers to the tree it was built from.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ProfileLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SerialNo;

  /**
   * layout1 is a child LinearLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView parkingAreaName;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView txtContactNumber;

  @NonNull
  public final TextView txtEmailId;

  @NonNull
  public final TextView txtGateNum;

  @NonNull
  public final TextView txtParkingOperatorId;

  @NonNull
  public final TextView uniqueTerminalid;

  /**
   * Only stores references; all checking happens in bind before this runs.
   */
  private ProfileLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView SerialNo,
      @NonNull LinearLayout layout1, @NonNull TextView parkingAreaName,
      @NonNull ImageView prodImage, @NonNull TextView txtContactNumber,
      @NonNull TextView txtEmailId, @NonNull TextView txtGateNum,
      @NonNull TextView txtParkingOperatorId, @NonNull TextView uniqueTerminalid) {
    this.rootView = rootView;
    this.SerialNo = SerialNo;
    this.layout1 = layout1;
    this.parkingAreaName = parkingAreaName;
    this.prodImage = prodImage;
    this.txtContactNumber = txtContactNumber;
    this.txtEmailId = txtEmailId;
    this.txtGateNum = txtGateNum;
    this.txtParkingOperatorId = txtParkingOperatorId;
    this.uniqueTerminalid = uniqueTerminalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params declared on the XML root are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false so attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Nine ids are checked from SerialNo to uniqueTerminalid. A tree missing both txtGateNum and
    // uniqueTerminalid reports only txtGateNum, the earlier of the two.
    missingId: {
      id = R.id.SerialNo;
      TextView SerialNo = ViewBindings.findChildViewById(rootView, id);
      if (SerialNo == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.parkingAreaName;
      TextView parkingAreaName = ViewBindings.findChildViewById(rootView, id);
      if (parkingAreaName == null) {
        break missingId;
      }

      // Layout id prod_image maps to field prodImage.
      id = R.id.prod_image;
      ImageView prodImage = ViewBindings.findChildViewById(rootView, id);
      if (prodImage == null) {
        break missingId;
      }

      id = R.id.txtContactNumber;
      TextView txtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNumber == null) {
        break missingId;
      }

      id = R.id.txtEmailId;
      TextView txtEmailId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailId == null) {
        break missingId;
      }

      id = R.id.txtGateNum;
      TextView txtGateNum = ViewBindings.findChildViewById(rootView, id);
      if (txtGateNum == null) {
        break missingId;
      }

      id = R.id.txtParkingOperatorId;
      TextView txtParkingOperatorId = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingOperatorId == null) {
        break missingId;
      }

      id = R.id.uniqueTerminalid;
      TextView uniqueTerminalid = ViewBindings.findChildViewById(rootView, id);
      if (uniqueTerminalid == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout, or it throws
      // ClassCastException.
      return new ProfileLayoutBinding((LinearLayout) rootView, SerialNo, layout1, parkingAreaName,
          prodImage, txtContactNumber, txtEmailId, txtGateNum, txtParkingOperatorId,
          uniqueTerminalid);
    }
    // id still holds the lookup that broke out, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
