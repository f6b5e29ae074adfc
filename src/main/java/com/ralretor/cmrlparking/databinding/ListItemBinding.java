/*
 * Holds typed references to the twelve TextViews of the list_item layout under a LinearLayout
 * root, so callers can fill them without repeated lookups. Both inflate overloads end in bind,
 * which is the only path to the private constructor. bind resolves each child ID in a fixed order
 * and fails fast on the first one that is absent. The references are final, so a binding stays
 * tied to the root it was built from for as long as that view is reused.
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

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityNameTextView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView isActiveTextView;

  @NonNull
  public final TextView isKYCTextView;

  @NonNull
  public final TextView isOfflineAllowedTextView;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final TextView pspAccountTextView;

  @NonNull
  public final TextView pspAccountURLTextView;

  @NonNull
  public final TextView pspTypeTextView;

  @NonNull
  public final TextView pspVersionTextView;

  @NonNull
  public final TextView psptitleTextView;

  @NonNull
  public final TextView qrCodeKYCUrlTextView;

  /**
   * Private so that every instance comes through bind, which has already checked that none of the
   * arguments is null.
   */
  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityNameTextView,
      @NonNull TextView idTextView, @NonNull TextView isActiveTextView,
      @NonNull TextView isKYCTextView, @NonNull TextView isOfflineAllowedTextView,
      @NonNull TextView merchantNameTextView, @NonNull TextView pspAccountTextView,
      @NonNull TextView pspAccountURLTextView, @NonNull TextView pspTypeTextView,
      @NonNull TextView pspVersionTextView, @NonNull TextView psptitleTextView,
      @NonNull TextView qrCodeKYCUrlTextView) {
    this.rootView = rootView;
    this.cityNameTextView = cityNameTextView;
    this.idTextView = idTextView;
    this.isActiveTextView = isActiveTextView;
    this.isKYCTextView = isKYCTextView;
    this.isOfflineAllowedTextView = isOfflineAllowedTextView;
    this.merchantNameTextView = merchantNameTextView;
    this.pspAccountTextView = pspAccountTextView;
    this.pspAccountURLTextView = pspAccountURLTextView;
    this.pspTypeTextView = pspTypeTextView;
    this.pspVersionTextView = pspVersionTextView;
    this.psptitleTextView = psptitleTextView;
    this.qrCodeKYCUrlTextView = qrCodeKYCUrlTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to resolve the root's layout
    // attributes against; use the three-argument form when the row will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout attributes are resolved
    // against it; attaching is done separately below, so the returned view is the inflated
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first missing view; e.g. if idTextView is absent, id still holds R.id.idTextView and the
    // exception reports that resource name. Lookups after the first failure are never attempted.
    missingId: {
      id = R.id.cityNameTextView;
      TextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.idTextView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.isActiveTextView;
      TextView isActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (isActiveTextView == null) {
        break missingId;
      }

      id = R.id.isKYCTextView;
      TextView isKYCTextView = ViewBindings.findChildViewById(rootView, id);
      if (isKYCTextView == null) {
        break missingId;
      }

      id = R.id.isOfflineAllowedTextView;
      TextView isOfflineAllowedTextView = ViewBindings.findChildViewById(rootView, id);
      if (isOfflineAllowedTextView == null) {
        break missingId;
      }

      id = R.id.merchantNameTextView;
      TextView merchantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTextView == null) {
        break missingId;
      }

      id = R.id.pspAccountTextView;
      TextView pspAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pspAccountTextView == null) {
        break missingId;
      }

      id = R.id.pspAccountURLTextView;
      TextView pspAccountURLTextView = ViewBindings.findChildViewById(rootView, id);
      if (pspAccountURLTextView == null) {
        break missingId;
      }

      id = R.id.pspTypeTextView;
      TextView pspTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pspTypeTextView == null) {
        break missingId;
      }

      id = R.id.pspVersionTextView;
      TextView pspVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pspVersionTextView == null) {
        break missingId;
      }

      id = R.id.psptitleTextView;
      TextView psptitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (psptitleTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeKYCUrlTextView;
      TextView qrCodeKYCUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeKYCUrlTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type raises ClassCastException
      // even though all children were found.
      return new ListItemBinding((LinearLayout) rootView, cityNameTextView, idTextView,
          isActiveTextView, isKYCTextView, isOfflineAllowedTextView, merchantNameTextView,
          pspAccountTextView, pspAccountURLTextView, pspTypeTextView, pspVersionTextView,
          psptitleTextView, qrCodeKYCUrlTextView);
    }
    // Reached only by a break; the ID is turned into its full resource name so the message points
    // at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
