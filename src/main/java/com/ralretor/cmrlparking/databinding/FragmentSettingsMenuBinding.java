/*
 * Maps the fragment_settings_menu layout onto ten typed fields, five LinearLayouts and five
 * TextViews, all under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * looks up every id in turn and hands the views to the private constructor, so an instance exists
 * only when all ten were found. A missing view ends the search and raises a NullPointerException
 * carrying that view's resource name.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentSettingsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBoomBarierSetting;

  @NonNull
  public final LinearLayout layoutUpdateReceipt;

  @NonNull
  public final LinearLayout linBluetooth;

  @NonNull
  public final LinearLayout linNfcSetting;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBoomBarierSetting;

  /**
   * Typed as LinearLayout, unlike the other tv-prefixed fields, because bind looks up
   * tv_changepass as a LinearLayout. TextView methods are not available on it without a cast.
   */
  @NonNull
  public final LinearLayout tvChangepass;

  @NonNull
  public final TextView tvNfcSetting;

  @NonNull
  public final TextView tvPasswd;

  @NonNull
  public final TextView tvUpdateReceipt;

  /**
   * Parameters arrive in the same order bind finds the views, and each is assigned once to a final
   * field.
   */
  private FragmentSettingsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBoomBarierSetting, @NonNull LinearLayout layoutUpdateReceipt,
      @NonNull LinearLayout linBluetooth, @NonNull LinearLayout linNfcSetting,
      @NonNull TextView tvBluetooth, @NonNull TextView tvBoomBarierSetting,
      @NonNull LinearLayout tvChangepass, @NonNull TextView tvNfcSetting,
      @NonNull TextView tvPasswd, @NonNull TextView tvUpdateReceipt) {
    this.rootView = rootView;
    this.layoutBoomBarierSetting = layoutBoomBarierSetting;
    this.layoutUpdateReceipt = layoutUpdateReceipt;
    this.linBluetooth = linBluetooth;
    this.linNfcSetting = linNfcSetting;
    this.tvBluetooth = tvBluetooth;
    this.tvBoomBarierSetting = tvBoomBarierSetting;
    this.tvChangepass = tvChangepass;
    this.tvNfcSetting = tvNfcSetting;
    this.tvPasswd = tvPasswd;
    this.tvUpdateReceipt = tvUpdateReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container LayoutParams and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's LayoutParams. Adding the root to the parent
    // is done separately below, so the root itself is what gets bound.
    View root = inflater.inflate(R.layout.fragment_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Ten lookups run in field order. If, say, lin_bluetooth and tv_passwd are both absent, only
    // lin_bluetooth is reported, because the block is left at the first null.
    missingId: {
      id = R.id.layoutBoomBarierSetting;
      LinearLayout layoutBoomBarierSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoomBarierSetting == null) {
        break missingId;
      }

      id = R.id.layout_update_receipt;
      LinearLayout layoutUpdateReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateReceipt == null) {
        break missingId;
      }

      id = R.id.lin_bluetooth;
      LinearLayout linBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (linBluetooth == null) {
        break missingId;
      }

      id = R.id.lin_nfcSetting;
      LinearLayout linNfcSetting = ViewBindings.findChildViewById(rootView, id);
      if (linNfcSetting == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_BoomBarierSetting;
      TextView tvBoomBarierSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBoomBarierSetting == null) {
        break missingId;
      }

      // Any view under this id that is not a LinearLayout would throw ClassCastException at this
      // assignment.
      id = R.id.tv_changepass;
      LinearLayout tvChangepass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangepass == null) {
        break missingId;
      }

      id = R.id.tv_nfcSetting;
      TextView tvNfcSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcSetting == null) {
        break missingId;
      }

      id = R.id.tv_passwd;
      TextView tvPasswd = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswd == null) {
        break missingId;
      }

      id = R.id.tv_update_receipt;
      TextView tvUpdateReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateReceipt == null) {
        break missingId;
      }

      // Requires the root of the bound tree to be a LinearLayout.
      return new FragmentSettingsMenuBinding((LinearLayout) rootView, layoutBoomBarierSetting,
          layoutUpdateReceipt, linBluetooth, linNfcSetting, tvBluetooth, tvBoomBarierSetting,
          tvChangepass, tvNfcSetting, tvPasswd, tvUpdateReceipt);
    }
    // id still holds the last id tried, which is the missing one, because every successful path
    // returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
