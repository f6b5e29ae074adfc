/*
 * Gives typed access to the views of the card_info_dialogue layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * twenty-five descendants by id, nine LinearLayouts, one Button and fifteen TextViews, then hands
 * them with the root to the private constructor. Lookups stop at the first absent id, and bind
 * then throws a NullPointerException naming that id, so a returned binding never has a null field.
 * Unlike the other bindings here, the root is not repeated in a public field and is reached only
 * through getRoot.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretor.cmrlparking.R;

/**
 * Holds references only; it sets no text, listeners or visibility on the views it exposes.
 */
public final class CardInfoDialogueBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout so getRoot can return the narrower type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayout fields are containers; bind checks only that each id exists under the root,
   * not what the container holds.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llGVtype;

  @NonNull
  public final LinearLayout llGeneral;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderGeneral;

  @NonNull
  public final LinearLayout llSVno;

  @NonNull
  public final LinearLayout llSVtype;

  /**
   * findChildViewById returns its result typed to the receiving variable, so if the layout put a
   * non-TextView under textView_Cancel, the assignment in bind would throw ClassCastException
   * rather than return null.
   */
  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView tvGVHno;

  @NonNull
  public final TextView tvGVHtype;

  @NonNull
  public final TextView tvInOutStatus;

  @NonNull
  public final TextView tvInTimeGeneral;

  @NonNull
  public final TextView tvOutTimeGeneral;

  @NonNull
  public final TextView tvPVHno;

  @NonNull
  public final TextView tvPVHtype;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvSVHno;

  @NonNull
  public final TextView tvSVHtype;

  @NonNull
  public final TextView tvValEnd;

  @NonNull
  public final TextView tvValStart;

  @NonNull
  public final TextView txtUpdatetitle;

  @NonNull
  public final TextView txviewHeader;

  @NonNull
  public final TextView txviewHeaderGeneral;

  /**
   * Takes twenty-six views, the root first and then the fields in declaration order; bind passes
   * them in exactly this order, so adding a view means changing the fields, this signature and the
   * call in bind together.
   */
  private CardInfoDialogueBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnOk, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llGVtype, @NonNull LinearLayout llGeneral,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llHeaderGeneral,
      @NonNull LinearLayout llSVno, @NonNull LinearLayout llSVtype, @NonNull TextView textViewCancel,
      @NonNull TextView tvGVHno, @NonNull TextView tvGVHtype, @NonNull TextView tvInOutStatus,
      @NonNull TextView tvInTimeGeneral, @NonNull TextView tvOutTimeGeneral,
      @NonNull TextView tvPVHno, @NonNull TextView tvPVHtype, @NonNull TextView tvPassType,
      @NonNull TextView tvSVHno, @NonNull TextView tvSVHtype, @NonNull TextView tvValEnd,
      @NonNull TextView tvValStart, @NonNull TextView txtUpdatetitle,
      @NonNull TextView txviewHeader, @NonNull TextView txviewHeaderGeneral) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnOk = btnOk;
    this.ll2 = ll2;
    this.llGVtype = llGVtype;
    this.llGeneral = llGeneral;
    this.llHeader = llHeader;
    this.llHeaderGeneral = llHeaderGeneral;
    this.llSVno = llSVno;
    this.llSVtype = llSVtype;
    this.textViewCancel = textViewCancel;
    this.tvGVHno = tvGVHno;
    this.tvGVHtype = tvGVHtype;
    this.tvInOutStatus = tvInOutStatus;
    this.tvInTimeGeneral = tvInTimeGeneral;
    this.tvOutTimeGeneral = tvOutTimeGeneral;
    this.tvPVHno = tvPVHno;
    this.tvPVHtype = tvPVHtype;
    this.tvPassType = tvPassType;
    this.tvSVHno = tvSVHno;
    this.tvSVHtype = tvSVHtype;
    this.tvValEnd = tvValEnd;
    this.tvValStart = tvValStart;
    this.txtUpdatetitle = txtUpdatetitle;
    this.txviewHeader = txviewHeader;
    this.txviewHeaderGeneral = txviewHeaderGeneral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root has no layout params
    // from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; the parent only sizes the root's layout params here, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.card_info_dialogue, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoDialogueBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      // Checks follow the field order starting with bottom_layout; once one id is absent, the
      // remaining ids are not looked up at all.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llGVtype;
      LinearLayout llGVtype = ViewBindings.findChildViewById(rootView, id);
      if (llGVtype == null) {
        break missingId;
      }

      id = R.id.ll_general;
      LinearLayout llGeneral = ViewBindings.findChildViewById(rootView, id);
      if (llGeneral == null) {
        break missingId;
      }

      // The ll_header id also appears in CurrentInFragmentBinding, but the search covers only
      // descendants of this rootView, so each binding receives the view from its own tree.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_general;
      LinearLayout llHeaderGeneral = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderGeneral == null) {
        break missingId;
      }

      id = R.id.llSVno;
      LinearLayout llSVno = ViewBindings.findChildViewById(rootView, id);
      if (llSVno == null) {
        break missingId;
      }

      id = R.id.llSVtype;
      LinearLayout llSVtype = ViewBindings.findChildViewById(rootView, id);
      if (llSVtype == null) {
        break missingId;
      }

      id = R.id.textView_Cancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.tv_gVHno;
      TextView tvGVHno = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHno == null) {
        break missingId;
      }

      id = R.id.tv_gVHtype;
      TextView tvGVHtype = ViewBindings.findChildViewById(rootView, id);
      if (tvGVHtype == null) {
        break missingId;
      }

      id = R.id.tv_inOutStatus;
      TextView tvInOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutStatus == null) {
        break missingId;
      }

      id = R.id.tv_inTimeGeneral;
      TextView tvInTimeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvInTimeGeneral == null) {
        break missingId;
      }

      id = R.id.tv_outTimeGeneral;
      TextView tvOutTimeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTimeGeneral == null) {
        break missingId;
      }

      id = R.id.tv_pVHno;
      TextView tvPVHno = ViewBindings.findChildViewById(rootView, id);
      if (tvPVHno == null) {
        break missingId;
      }

      id = R.id.tv_pVHtype;
      TextView tvPVHtype = ViewBindings.findChildViewById(rootView, id);
      if (tvPVHtype == null) {
        break missingId;
      }

      id = R.id.tv_passType;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tv_sVHno;
      TextView tvSVHno = ViewBindings.findChildViewById(rootView, id);
      if (tvSVHno == null) {
        break missingId;
      }

      id = R.id.tv_sVHtype;
      TextView tvSVHtype = ViewBindings.findChildViewById(rootView, id);
      if (tvSVHtype == null) {
        break missingId;
      }

      id = R.id.tv_valEnd;
      TextView tvValEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValEnd == null) {
        break missingId;
      }

      id = R.id.tv_valStart;
      TextView tvValStart = ViewBindings.findChildViewById(rootView, id);
      if (tvValStart == null) {
        break missingId;
      }

      id = R.id.txtUpdatetitle;
      TextView txtUpdatetitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatetitle == null) {
        break missingId;
      }

      id = R.id.txview_header;
      TextView txviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (txviewHeader == null) {
        break missingId;
      }

      id = R.id.txview_headerGeneral;
      TextView txviewHeaderGeneral = ViewBindings.findChildViewById(rootView, id);
      if (txviewHeaderGeneral == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-five lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than at the start.
      return new CardInfoDialogueBinding((RelativeLayout) rootView, bottomLayout, btnOk, ll2,
          llGVtype, llGeneral, llHeader, llHeaderGeneral, llSVno, llSVtype, textViewCancel,
          tvGVHno, tvGVHtype, tvInOutStatus, tvInTimeGeneral, tvOutTimeGeneral, tvPVHno, tvPVHtype,
          tvPassType, tvSVHno, tvSVHtype, tvValEnd, tvValStart, txtUpdatetitle, txviewHeader,
          txviewHeaderGeneral);
    }
    // If tv_passType were absent, id would still equal R.id.tv_passType when the block is left,
    // and the message would end with id/tv_passType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
