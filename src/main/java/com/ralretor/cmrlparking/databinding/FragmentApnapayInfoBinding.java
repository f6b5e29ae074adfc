/*
 * Binds the fragment_apnapay_info layout: a LinearLayout root with two TextViews. inflate creates
 * the tree and passes it to bind. bind looks up both ids and builds the binding only if each is
 * found; otherwise it throws a NullPointerException that names the id it could not find.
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

public final class FragmentApnapayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewApnaPayVersion;

  @NonNull
  public final TextView textViewTermsCondition;

  private FragmentApnapayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewApnaPayVersion, @NonNull TextView textViewTermsCondition) {
    this.rootView = rootView;
    this.textViewApnaPayVersion = textViewApnaPayVersion;
    this.textViewTermsCondition = textViewTermsCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApnapayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApnapayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; when attachToParent
    // is true the root is added to parent on the next line.
    View root = inflater.inflate(R.layout.fragment_apnapay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApnapayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The underscored id textView_apnaPay_version maps to the camel-case field
      // textViewApnaPayVersion; renaming the id in the layout changes this R.id constant, which
      // must then match here for the code to compile.
      id = R.id.textView_apnaPay_version;
      TextView textViewApnaPayVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewApnaPayVersion == null) {
        break missingId;
      }

      // Checked only after the version text is found, so if both views are absent the message
      // names textView_apnaPay_version.
      id = R.id.textView_terms_condition;
      TextView textViewTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsCondition == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentApnapayInfoBinding((LinearLayout) rootView, textViewApnaPayVersion,
          textViewTermsCondition);
    }
    // getResourceName renders the failing numeric id as "package:id/name" for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
