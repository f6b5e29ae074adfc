/*
 * Binds the expired_subscription_dialogue layout: a LinearLayout root with one close ImageView and
 * eleven TextViews. inflate builds the tree and hands it to bind. bind resolves all twelve
 * children in declaration order and constructs the binding only when every lookup succeeds. If any
 * lookup fails, bind throws a NullPointerException naming that view's id, so a caller either gets
 * every field non-null or no binding at all.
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

public final class ExpiredSubscriptionDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PAN;

  @NonNull
  public final TextView activeDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView parkingAreaName;

  /**
   * subscode and subscriptionCode are separate views bound from separate ids, so editing one in
   * the layout leaves the other unaffected.
   */
  @NonNull
  public final TextView subscode;

  @NonNull
  public final TextView subscriptionCode;

  /**
   * Bound from id tv_activeDate, a different view from activeDate; endDate and tvEndDate are
   * paired the same way through ids endDate and tv_endDate.
   */
  @NonNull
  public final TextView tvActiveDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRenewContact;

  @NonNull
  public final TextView tvSubscriptionExpired;

  private ExpiredSubscriptionDialogueBinding(@NonNull LinearLayout rootView, @NonNull TextView PAN,
      @NonNull TextView activeDate, @NonNull TextView endDate, @NonNull ImageView imgClose,
      @NonNull TextView parkingAreaName, @NonNull TextView subscode,
      @NonNull TextView subscriptionCode, @NonNull TextView tvActiveDate,
      @NonNull TextView tvEndDate, @NonNull TextView tvMsg, @NonNull TextView tvRenewContact,
      @NonNull TextView tvSubscriptionExpired) {
    this.rootView = rootView;
    this.PAN = PAN;
    this.activeDate = activeDate;
    this.endDate = endDate;
    this.imgClose = imgClose;
    this.parkingAreaName = parkingAreaName;
    this.subscode = subscode;
    this.subscriptionCode = subscriptionCode;
    this.tvActiveDate = tvActiveDate;
    this.tvEndDate = tvEndDate;
    this.tvMsg = tvMsg;
    this.tvRenewContact = tvRenewContact;
    this.tvSubscriptionExpired = tvSubscriptionExpired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredSubscriptionDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiredSubscriptionDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expired_subscription_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiredSubscriptionDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The twelve lookups below share one pattern: assign id, search for it, and break out on
      // null. The first missing view ends the block, so later ids are not checked.
      id = R.id.PAN;
      TextView PAN = ViewBindings.findChildViewById(rootView, id);
      if (PAN == null) {
        break missingId;
      }

      id = R.id.activeDate;
      TextView activeDate = ViewBindings.findChildViewById(rootView, id);
      if (activeDate == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.parkingAreaName;
      TextView parkingAreaName = ViewBindings.findChildViewById(rootView, id);
      if (parkingAreaName == null) {
        break missingId;
      }

      id = R.id.subscode;
      TextView subscode = ViewBindings.findChildViewById(rootView, id);
      if (subscode == null) {
        break missingId;
      }

      id = R.id.subscriptionCode;
      TextView subscriptionCode = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCode == null) {
        break missingId;
      }

      id = R.id.tv_activeDate;
      TextView tvActiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDate == null) {
        break missingId;
      }

      id = R.id.tv_endDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_renew_contact;
      TextView tvRenewContact = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewContact == null) {
        break missingId;
      }

      id = R.id.tv_subscription_expired;
      TextView tvSubscriptionExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionExpired == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ExpiredSubscriptionDialogueBinding((LinearLayout) rootView, PAN, activeDate,
          endDate, imgClose, parkingAreaName, subscode, subscriptionCode, tvActiveDate, tvEndDate,
          tvMsg, tvRenewContact, tvSubscriptionExpired);
    }
    // Reached only through a break, when id names the view whose lookup returned null;
    // getResourceName gives its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
