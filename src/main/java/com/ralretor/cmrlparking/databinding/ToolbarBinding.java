/*
 * Binds the toolbar layout, whose root is an androidx Toolbar, and exposes fourteen looked-up
 * child views plus a toolbar field that is the root itself. Callers get an instance from inflate,
 * which builds the tree and passes it to bind, or from bind on an existing tree. bind looks up
 * each id in turn. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it did not find. getRoot and the toolbar field return
 * the same Toolbar object.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final Button buttonImageApproval;

  @NonNull
  public final ImageView downloadData;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final ImageView imgScanCmrlAcrd;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final ImageView imvRefreshNetIcon;

  @NonNull
  public final ImageView imvScanProductIcon;

  /**
   * Typed as LinearLayout, so the view with id relative_layout must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final LinearLayout saleLayoutToolbar;

  @NonNull
  public final LinearLayout toolDataLayout;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvWelcome;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout badgeLayout1,
      @NonNull Button buttonImageApproval, @NonNull ImageView downloadData,
      @NonNull ImageView imgNotifications, @NonNull ImageView imgScanCmrlAcrd,
      @NonNull ImageView imgSync, @NonNull ImageView imgback, @NonNull ImageView imvRefreshNetIcon,
      @NonNull ImageView imvScanProductIcon, @NonNull LinearLayout relativeLayout,
      @NonNull LinearLayout saleLayoutToolbar, @NonNull LinearLayout toolDataLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvNotification, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.badgeLayout1 = badgeLayout1;
    this.buttonImageApproval = buttonImageApproval;
    this.downloadData = downloadData;
    this.imgNotifications = imgNotifications;
    this.imgScanCmrlAcrd = imgScanCmrlAcrd;
    this.imgSync = imgSync;
    this.imgback = imgback;
    this.imvRefreshNetIcon = imvRefreshNetIcon;
    this.imvScanProductIcon = imvScanProductIcon;
    this.relativeLayout = relativeLayout;
    this.saleLayoutToolbar = saleLayoutToolbar;
    this.toolDataLayout = toolDataLayout;
    this.toolbar = toolbar;
    this.tvNotification = tvNotification;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated toolbar gets no layout params from a container and is left
    // detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, and a non-null parent only supplies layout params. The addView
    // below is what attaches, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The fourteen lookups run in a fixed order from badge_layout1 to tv_welcome. The first null
    // leaves the block with id set to that view, so only one missing view is ever reported even if
    // several are absent.
    missingId: {
      id = R.id.badge_layout1;
      RelativeLayout badgeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout1 == null) {
        break missingId;
      }

      id = R.id.button_image_approval;
      Button buttonImageApproval = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageApproval == null) {
        break missingId;
      }

      id = R.id.download_data;
      ImageView downloadData = ViewBindings.findChildViewById(rootView, id);
      if (downloadData == null) {
        break missingId;
      }

      id = R.id.img_notifications;
      ImageView imgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = R.id.img_scan_cmrl_acrd;
      ImageView imgScanCmrlAcrd = ViewBindings.findChildViewById(rootView, id);
      if (imgScanCmrlAcrd == null) {
        break missingId;
      }

      id = R.id.img_sync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.imv_refresh_net_icon;
      ImageView imvRefreshNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvRefreshNetIcon == null) {
        break missingId;
      }

      id = R.id.imv_scan_product_icon;
      ImageView imvScanProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvScanProductIcon == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sale_layout_toolbar;
      LinearLayout saleLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (saleLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.tool_data_layout;
      LinearLayout toolDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolDataLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not changed here, so this step cannot
      // break out of the block. A root that is not a Toolbar throws ClassCastException instead.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the toolbar field, after a second
      // cast of the same object.
      return new ToolbarBinding((Toolbar) rootView, badgeLayout1, buttonImageApproval, downloadData,
          imgNotifications, imgScanCmrlAcrd, imgSync, imgback, imvRefreshNetIcon,
          imvScanProductIcon, relativeLayout, saleLayoutToolbar, toolDataLayout, toolbar,
          tvNotification, tvWelcome);
    }
    // This point is reached only through a break, so id names a real view id. getResourceName
    // turns it into a name such as com.ralretor.cmrlparking:id/img_sync for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
