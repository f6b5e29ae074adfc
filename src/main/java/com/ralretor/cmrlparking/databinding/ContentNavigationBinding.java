/*
 * Gives typed access to the views of the content_navigation layout, whose root is a FrameLayout.
 * inflate builds the tree and calls bind. bind exposes the root as frameContainer and then
 * resolves seven descendants by id, among them a TabLayout and a ViewPager. If any id is absent,
 * bind throws with that id's resource name; otherwise every public field is non-null.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralretor.cmrlparking.R;

/**
 * Instances only hold references; nothing here wires the views together or changes their state.
 */
public final class ContentNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgNoNetwork;

  @NonNull
  public final LinearLayout layoutInOut;

  @NonNull
  public final FrameLayout mainContentId;

  /**
   * bind leaves tabs and viewpager unconnected; any pairing between them is up to the code that
   * uses this binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textViewIn;

  @NonNull
  public final TextView textViewOut;

  @NonNull
  public final ViewPager viewpager;

  private ContentNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imgNoNetwork,
      @NonNull LinearLayout layoutInOut, @NonNull FrameLayout mainContentId,
      @NonNull TabLayout tabs, @NonNull TextView textViewIn, @NonNull TextView textViewOut,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imgNoNetwork = imgNoNetwork;
    this.layoutInOut = layoutInOut;
    this.mainContentId = mainContentId;
    this.tabs = tabs;
    this.textViewIn = textViewIn;
    this.textViewOut = textViewOut;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavigationBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked.
      FrameLayout frameContainer = (FrameLayout) rootView;

      // From here each lookup sets id first, so a miss leaves the block with id naming that view.
      id = R.id.img_noNetwork;
      ImageView imgNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgNoNetwork == null) {
        break missingId;
      }

      id = R.id.layoutInOut;
      LinearLayout layoutInOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutInOut == null) {
        break missingId;
      }

      id = R.id.main_content_id;
      FrameLayout mainContentId = ViewBindings.findChildViewById(rootView, id);
      if (mainContentId == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textViewIn;
      TextView textViewIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewIn == null) {
        break missingId;
      }

      id = R.id.textViewOut;
      TextView textViewOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewOut == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ContentNavigationBinding((FrameLayout) rootView, frameContainer, imgNoNetwork,
          layoutInOut, mainContentId, tabs, textViewIn, textViewOut, viewpager);
    }
    // For a missing viewpager, the message would end with id/viewpager; only the first missing id
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
