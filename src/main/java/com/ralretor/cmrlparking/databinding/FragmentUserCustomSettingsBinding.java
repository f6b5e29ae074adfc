/*
 * Inflates or binds the fragment_user_custom_settings layout and keeps final references to its
 * ConstraintLayout root and seventeen descendants, among them AppCompat, NumberPicker and Material
 * switch views. inflate produces the root, and bind finds each descendant by ID and only then
 * builds an instance. Callers read the public fields or getRoot. A layout edit that removes,
 * retypes or renames any of these views makes bind throw.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralretor.cmrlparking.R;

public final class FragmentUserCustomSettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton BtnSubmit;

  @NonNull
  public final AppCompatSpinner SprButtonType;

  /**
   * autoSyncLayout, buttonTypeLayout, daysLayout and minsLayout are ConstraintLayouts found by ID
   * under the root; since each lookup searches the whole tree below the root, a view nested inside
   * one of them is still found directly.
   */
  @NonNull
  public final ConstraintLayout autoSyncLayout;

  @NonNull
  public final LinearLayout autoSyncSubLayout;

  @NonNull
  public final ConstraintLayout buttonTypeLayout;

  @NonNull
  public final ConstraintLayout daysLayout;

  /**
   * A Material Components switch; a plain SwitchCompat or Switch at this ID would fail the type
   * check in bind.
   */
  @NonNull
  public final SwitchMaterial isActiveSwitchMaterial;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ConstraintLayout minsLayout;

  @NonNull
  public final NumberPicker numberPickerDays;

  @NonNull
  public final NumberPicker numberPickerMins;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final AppCompatTextView tvAutoSync;

  @NonNull
  public final AppCompatTextView tvButtonType;

  @NonNull
  public final AppCompatTextView tvDays;

  @NonNull
  public final AppCompatTextView tvMins;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each found view once into a
   * final field.
   */
  private FragmentUserCustomSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton BtnSubmit, @NonNull AppCompatSpinner SprButtonType,
      @NonNull ConstraintLayout autoSyncLayout, @NonNull LinearLayout autoSyncSubLayout,
      @NonNull ConstraintLayout buttonTypeLayout, @NonNull ConstraintLayout daysLayout,
      @NonNull SwitchMaterial isActiveSwitchMaterial, @NonNull LinearLayout llLayout,
      @NonNull ConstraintLayout minsLayout, @NonNull NumberPicker numberPickerDays,
      @NonNull NumberPicker numberPickerMins, @NonNull TextView textFirst, @NonNull TextView textTwo,
      @NonNull AppCompatTextView tvAutoSync, @NonNull AppCompatTextView tvButtonType,
      @NonNull AppCompatTextView tvDays, @NonNull AppCompatTextView tvMins) {
    this.rootView = rootView;
    this.BtnSubmit = BtnSubmit;
    this.SprButtonType = SprButtonType;
    this.autoSyncLayout = autoSyncLayout;
    this.autoSyncSubLayout = autoSyncSubLayout;
    this.buttonTypeLayout = buttonTypeLayout;
    this.daysLayout = daysLayout;
    this.isActiveSwitchMaterial = isActiveSwitchMaterial;
    this.llLayout = llLayout;
    this.minsLayout = minsLayout;
    this.numberPickerDays = numberPickerDays;
    this.numberPickerMins = numberPickerMins;
    this.textFirst = textFirst;
    this.textTwo = textTwo;
    this.tvAutoSync = tvAutoSync;
    this.tvButtonType = tvButtonType;
    this.tvDays = tvDays;
    this.tvMins = tvMins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCustomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent; the parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_user_custom_settings, parent, false);
    // A true flag with a null parent fails in addView; adding happens before bind, so the root
    // stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCustomSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView and never matches rootView itself; if
      // rootView is not a ViewGroup, every lookup returns null, so this first one fails and
      // BtnSubmit's ID is reported.
      id = R.id.BtnSubmit;
      AppCompatButton BtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (BtnSubmit == null) {
        break missingId;
      }

      id = R.id.SprButtonType;
      AppCompatSpinner SprButtonType = ViewBindings.findChildViewById(rootView, id);
      if (SprButtonType == null) {
        break missingId;
      }

      id = R.id.autoSyncLayout;
      ConstraintLayout autoSyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncLayout == null) {
        break missingId;
      }

      id = R.id.autoSyncSubLayout;
      LinearLayout autoSyncSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncSubLayout == null) {
        break missingId;
      }

      id = R.id.buttonTypeLayout;
      ConstraintLayout buttonTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonTypeLayout == null) {
        break missingId;
      }

      id = R.id.daysLayout;
      ConstraintLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.isActiveSwitchMaterial;
      SwitchMaterial isActiveSwitchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (isActiveSwitchMaterial == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.minsLayout;
      ConstraintLayout minsLayout = ViewBindings.findChildViewById(rootView, id);
      if (minsLayout == null) {
        break missingId;
      }

      id = R.id.numberPickerDays;
      NumberPicker numberPickerDays = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDays == null) {
        break missingId;
      }

      id = R.id.numberPickerMins;
      NumberPicker numberPickerMins = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMins == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tvAutoSync;
      AppCompatTextView tvAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSync == null) {
        break missingId;
      }

      id = R.id.tvButtonType;
      AppCompatTextView tvButtonType = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonType == null) {
        break missingId;
      }

      id = R.id.tvDays;
      AppCompatTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvMins;
      AppCompatTextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed; the cast throws ClassCastException when the
      // bound view is not a ConstraintLayout, so bind must receive the layout's root view.
      return new FragmentUserCustomSettingsBinding((ConstraintLayout) rootView, BtnSubmit,
          SprButtonType, autoSyncLayout, autoSyncSubLayout, buttonTypeLayout, daysLayout,
          isActiveSwitchMaterial, llLayout, minsLayout, numberPickerDays, numberPickerMins,
          textFirst, textTwo, tvAutoSync, tvButtonType, tvDays, tvMins);
    }
    // Builds the message from the ID of the lookup that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown whether one view or many are absent, and the message names
    // only the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
