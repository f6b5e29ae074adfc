/*
 * Gives typed access to the fragment_setting layout, which has a LinearLayout root holding a radio
 * group, two radio buttons, an editable text field and a submit button. inflate creates the tree
 * and delegates to bind. bind resolves the five views by id, stopping at the first one absent, and
 * the constructor stores them unchanged.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonAutopush;

  @NonNull
  public final RadioButton radioButtonManual;

  /**
   * The group and both radio buttons are each found independently by id; nothing here checks that
   * the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupSettingId;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText timeEditext;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonAutopush, @NonNull RadioButton radioButtonManual,
      @NonNull RadioGroup radioGroupSettingId, @NonNull Button submitBtn,
      @NonNull EditText timeEditext) {
    this.rootView = rootView;
    this.radioButtonAutopush = radioButtonAutopush;
    this.radioButtonManual = radioButtonManual;
    this.radioGroupSettingId = radioGroupSettingId;
    this.submitBtn = submitBtn;
    this.timeEditext = timeEditext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root.
    // The flag below decides whether it is attached.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Each step records the id before searching, which lets the code after the block name the
    // missing view.
    missingId: {
      id = R.id.radio_button_autopush;
      RadioButton radioButtonAutopush = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAutopush == null) {
        break missingId;
      }

      id = R.id.radio_button_manual;
      RadioButton radioButtonManual = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonManual == null) {
        break missingId;
      }

      id = R.id.radioGroup_setting_id;
      RadioGroup radioGroupSettingId = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSettingId == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.time_editext;
      EditText timeEditext = ViewBindings.findChildViewById(rootView, id);
      if (timeEditext == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. rootView must be a
      // LinearLayout for the cast.
      return new FragmentSettingBinding((LinearLayout) rootView, radioButtonAutopush,
          radioButtonManual, radioGroupSettingId, submitBtn, timeEditext);
    }
    // For example, a tree without submit_btn leaves id set to that id, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
