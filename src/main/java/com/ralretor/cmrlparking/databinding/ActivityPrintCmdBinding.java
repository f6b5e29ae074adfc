/*
 * Binds the activity_print_cmd layout to typed fields: a LinearLayout root holding a send button,
 * an instruction text field, a list and a text view. inflate builds the tree and hands it to bind.
 * bind checks the four ids in order and either returns a fully filled object or throws, naming the
 * first missing id.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivityPrintCmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSendInstruction;

  @NonNull
  public final EditText editTextCustomInstruction;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textView1;

  private ActivityPrintCmdBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSendInstruction, @NonNull EditText editTextCustomInstruction,
      @NonNull ListView list, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.buttonSendInstruction = buttonSendInstruction;
    this.editTextCustomInstruction = editTextCustomInstruction;
    this.list = list;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the LinearLayout itself. It is
    // added to parent afterwards only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_print_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintCmdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_send_instruction;
      Button buttonSendInstruction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInstruction == null) {
        break missingId;
      }

      id = R.id.editText_custom_instruction;
      EditText editTextCustomInstruction = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomInstruction == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityPrintCmdBinding((LinearLayout) rootView, buttonSendInstruction,
          editTextCustomInstruction, list, textView1);
    }
    // Converts the failing id, which id still holds after the break out of the block, into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
