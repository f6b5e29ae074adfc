/*
 * Binds the about-us layout to typed fields: it inflates the layout or takes an existing view
 * tree, looks up nine required child views by id, and keeps them in final fields. Both inflate
 * overloads end in bind. bind either returns a complete binding or throws NullPointerException
 * naming the first id it could not find. getRoot hands back the RelativeLayout at the top of the
 * tree.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its declared type must match the layout root,
   * because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnContactSupport;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutInstagram;

  @NonNull
  public final LinearLayout layoutLinkedIn;

  @NonNull
  public final LinearLayout layoutYouTube;

  @NonNull
  public final TextView textViewApnaPayVersion;

  @NonNull
  public final TextView textWebsiteLink;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView btnContactSupport, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layoutFacebook, @NonNull LinearLayout layoutInstagram,
      @NonNull LinearLayout layoutLinkedIn, @NonNull LinearLayout layoutYouTube,
      @NonNull TextView textViewApnaPayVersion, @NonNull TextView textWebsiteLink) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnContactSupport = btnContactSupport;
    this.layout2 = layout2;
    this.layoutFacebook = layoutFacebook;
    this.layoutInstagram = layoutInstagram;
    this.layoutLinkedIn = layoutLinkedIn;
    this.layoutYouTube = layoutYouTube;
    this.textViewApnaPayVersion = textViewApnaPayVersion;
    this.textWebsiteLink = textWebsiteLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so the inflater returns
    // the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. For example, if layoutInstagram is absent, the first four lookups succeed, id is
    // left at R.id.layoutInstagram, and the exception below names that resource.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      TextView btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layoutInstagram;
      LinearLayout layoutInstagram = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstagram == null) {
        break missingId;
      }

      id = R.id.layoutLinkedIn;
      LinearLayout layoutLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkedIn == null) {
        break missingId;
      }

      id = R.id.layoutYouTube;
      LinearLayout layoutYouTube = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouTube == null) {
        break missingId;
      }

      id = R.id.textViewApnaPayVersion;
      TextView textViewApnaPayVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewApnaPayVersion == null) {
        break missingId;
      }

      id = R.id.textWebsiteLink;
      TextView textWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (textWebsiteLink == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, backBtn, btnContactSupport,
          layout2, layoutFacebook, layoutInstagram, layoutLinkedIn, layoutYouTube,
          textViewApnaPayVersion, textWebsiteLink);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
