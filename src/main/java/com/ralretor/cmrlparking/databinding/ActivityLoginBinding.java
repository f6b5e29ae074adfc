/*
 * Wraps the login screen layout so callers get typed references to its views without calling
 * findViewById themselves. A caller creates an instance through inflate, which builds the
 * activity_login layout and passes its root to bind, or calls bind directly on a view tree it
 * already holds. bind looks up each required id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. Otherwise it hands every found
 * view to the private constructor, which stores them in final fields. The root must be a
 * ScrollView, since bind casts it to one.
 */
package com.ralretor.cmrlparking.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.ralretor.cmrlparking.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to ScrollView, and the value getRoot returns, so its
   * type is set by the layout's outermost element.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id entry and is
   * final, so one binding always refers to one view tree; to reach fresh views, call bind or
   * inflate again.
   */
  @NonNull
  public final TextView Poweredbytvsetext;

  @NonNull
  public final ImageView animal;

  @NonNull
  public final LinearLayout animalContainer;

  /**
   * Bound to R.id.btn_login as a Button, and separate from btnlogin below, which is a TextView
   * under R.id.btnlogin; the two names differ only in letter case, so choose the field by its id,
   * not its spelling.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnlogin;

  @NonNull
  public final RadioGroup camRadioGroup;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final EditText edtOperator;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserId;

  @NonNull
  public final ToggleButton enrollBtn;

  /**
   * The SeekBar and the TextViews minFirTxtVu, midFirTxtVu and maxFirTxtVu are bound
   * independently; nothing in this class links the bar's progress to their text.
   */
  @NonNull
  public final SeekBar fpirSeekBar;

  @NonNull
  public final ToggleButton identifyBtn;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imgsecurelogin;

  @NonNull
  public final ImageView indicatorIris;

  @NonNull
  public final ImageView indicatorKeypad;

  /**
   * The three TextInputLayout fields are looked up by their own ids, separately from the EditText
   * fields, and the binding does not relate any wrapper to the EditText inside it.
   */
  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutOperator;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final ImageView irisLoginImgBtn;

  @NonNull
  public final LinearLayout linearLayoutLoginScreen;

  @NonNull
  public final LinearLayout llIris;

  @NonNull
  public final ImageView loginimglogo;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final TextView maxFirTxtVu;

  @NonNull
  public final TextView midFirTxtVu;

  @NonNull
  public final TextView minFirTxtVu;

  @NonNull
  public final LinearLayout minMaxFpirLblContainer;

  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final LinearLayout pageOne;

  @NonNull
  public final LinearLayout pageTwo;

  /**
   * Typed as the androidx ViewPager, so the generic lookup in bind returns that type, and an
   * element of another class under R.id.pager fails at that assignment with a ClassCastException.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * A SurfaceView's drawing surface is created asynchronously after the view is attached, so
   * holding this reference does not mean the surface is ready to draw on.
   */
  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout registerLayoutId;

  @NonNull
  public final LinearLayout relUserAndPass;

  @NonNull
  public final RelativeLayout relativeRootView;

  @NonNull
  public final LinearLayout scImageBack;

  @NonNull
  public final TextView shutterSpeedTxt;

  @NonNull
  public final TextView signUpId;

  @NonNull
  public final TextView tipId;

  @NonNull
  public final TextView tvVerifyAccount;

  @NonNull
  public final TextView tvVerifyOtp;

  @NonNull
  public final TextView txtForgotPwd;

  @NonNull
  public final TextView txtShowdata;

  @NonNull
  public final TextView txtshowpassword;

  @NonNull
  public final TextView txtsignup;

  @NonNull
  public final TextView uiHintTxtVu;

  /**
   * Private so that instances come only from bind, which has already found every view; the
   * constructor stores each argument without checking it, in the order of the parameter list.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView Poweredbytvsetext,
      @NonNull ImageView animal, @NonNull LinearLayout animalContainer, @NonNull Button btnLogin,
      @NonNull TextView btnlogin, @NonNull RadioGroup camRadioGroup, @NonNull TextView distanceTxt,
      @NonNull EditText edtOperator, @NonNull EditText edtPassword, @NonNull EditText edtUserId,
      @NonNull ToggleButton enrollBtn, @NonNull SeekBar fpirSeekBar,
      @NonNull ToggleButton identifyBtn, @NonNull ImageView imageSetting,
      @NonNull ImageView imgsecurelogin, @NonNull ImageView indicatorIris,
      @NonNull ImageView indicatorKeypad, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutOperator, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull ImageView irisLoginImgBtn, @NonNull LinearLayout linearLayoutLoginScreen,
      @NonNull LinearLayout llIris, @NonNull ImageView loginimglogo,
      @NonNull RelativeLayout logoLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull TextView maxFirTxtVu, @NonNull TextView midFirTxtVu, @NonNull TextView minFirTxtVu,
      @NonNull LinearLayout minMaxFpirLblContainer, @NonNull LinearLayout overlayContainer,
      @NonNull LinearLayout pageOne, @NonNull LinearLayout pageTwo, @NonNull ViewPager pager,
      @NonNull SurfaceView preview, @NonNull LinearLayout previewContainer,
      @NonNull ProgressBar progress, @NonNull LinearLayout registerLayoutId,
      @NonNull LinearLayout relUserAndPass, @NonNull RelativeLayout relativeRootView,
      @NonNull LinearLayout scImageBack, @NonNull TextView shutterSpeedTxt,
      @NonNull TextView signUpId, @NonNull TextView tipId, @NonNull TextView tvVerifyAccount,
      @NonNull TextView tvVerifyOtp, @NonNull TextView txtForgotPwd,
      @NonNull TextView txtShowdata, @NonNull TextView txtshowpassword,
      @NonNull TextView txtsignup, @NonNull TextView uiHintTxtVu) {
    this.rootView = rootView;
    this.Poweredbytvsetext = Poweredbytvsetext;
    this.animal = animal;
    this.animalContainer = animalContainer;
    this.btnLogin = btnLogin;
    this.btnlogin = btnlogin;
    this.camRadioGroup = camRadioGroup;
    this.distanceTxt = distanceTxt;
    this.edtOperator = edtOperator;
    this.edtPassword = edtPassword;
    this.edtUserId = edtUserId;
    this.enrollBtn = enrollBtn;
    this.fpirSeekBar = fpirSeekBar;
    this.identifyBtn = identifyBtn;
    this.imageSetting = imageSetting;
    this.imgsecurelogin = imgsecurelogin;
    this.indicatorIris = indicatorIris;
    this.indicatorKeypad = indicatorKeypad;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutOperator = inputLayoutOperator;
    this.inputLayoutPassword = inputLayoutPassword;
    this.irisLoginImgBtn = irisLoginImgBtn;
    this.linearLayoutLoginScreen = linearLayoutLoginScreen;
    this.llIris = llIris;
    this.loginimglogo = loginimglogo;
    this.logoLayout = logoLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.maxFirTxtVu = maxFirTxtVu;
    this.midFirTxtVu = midFirTxtVu;
    this.minFirTxtVu = minFirTxtVu;
    this.minMaxFpirLblContainer = minMaxFpirLblContainer;
    this.overlayContainer = overlayContainer;
    this.pageOne = pageOne;
    this.pageTwo = pageTwo;
    this.pager = pager;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.progress = progress;
    this.registerLayoutId = registerLayoutId;
    this.relUserAndPass = relUserAndPass;
    this.relativeRootView = relativeRootView;
    this.scImageBack = scImageBack;
    this.shutterSpeedTxt = shutterSpeedTxt;
    this.signUpId = signUpId;
    this.tipId = tipId;
    this.tvVerifyAccount = tvVerifyAccount;
    this.tvVerifyOtp = tvVerifyOtp;
    this.txtForgotPwd = txtForgotPwd;
    this.txtShowdata = txtShowdata;
    this.txtshowpassword = txtshowpassword;
    this.txtsignup = txtsignup;
    this.uiHintTxtVu = uiHintTxtVu;
  }

  /**
   * Returns the ScrollView given to bind, typed more narrowly than ViewBinding's View return so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the tree is built unattached and any layout_ attributes on its
   * root are not turned into LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // LayoutParams for the root. Attaching happens next through addView, which keeps the returned
    // root the layout's own view; with attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root whether or not it was attached, so the same lookups run
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; each step assigns it before the search, so when a lookup
    // fails and the block is left, id names exactly the view that was missing.
    int id;
    // Labeled block used as a single failure exit: any break skips construction and falls through
    // to the throw after the block. Lookups run in a fixed order and stop at the first absent id,
    // so if both R.id.animal and R.id.pager are missing, only animal is reported.
    missingId: {
      id = R.id.Poweredbytvsetext;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the generic return type casts the result to TextView at this assignment.
      TextView Poweredbytvsetext = ViewBindings.findChildViewById(rootView, id);
      if (Poweredbytvsetext == null) {
        break missingId;
      }

      id = R.id.animal;
      ImageView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.animalContainer;
      LinearLayout animalContainer = ViewBindings.findChildViewById(rootView, id);
      if (animalContainer == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // A different id from btn_login above; removing either element from the layout makes bind
      // fail at its own step.
      id = R.id.btnlogin;
      TextView btnlogin = ViewBindings.findChildViewById(rootView, id);
      if (btnlogin == null) {
        break missingId;
      }

      id = R.id.camRadioGroup;
      RadioGroup camRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (camRadioGroup == null) {
        break missingId;
      }

      id = R.id.distanceTxt;
      TextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.edt_operator;
      EditText edtOperator = ViewBindings.findChildViewById(rootView, id);
      if (edtOperator == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_userId;
      EditText edtUserId = ViewBindings.findChildViewById(rootView, id);
      if (edtUserId == null) {
        break missingId;
      }

      id = R.id.enrollBtn;
      ToggleButton enrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (enrollBtn == null) {
        break missingId;
      }

      id = R.id.fpirSeekBar;
      SeekBar fpirSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fpirSeekBar == null) {
        break missingId;
      }

      id = R.id.identifyBtn;
      ToggleButton identifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (identifyBtn == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.imgsecurelogin;
      ImageView imgsecurelogin = ViewBindings.findChildViewById(rootView, id);
      if (imgsecurelogin == null) {
        break missingId;
      }

      id = R.id.indicator_iris;
      ImageView indicatorIris = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIris == null) {
        break missingId;
      }

      id = R.id.indicator_keypad;
      ImageView indicatorKeypad = ViewBindings.findChildViewById(rootView, id);
      if (indicatorKeypad == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_operator;
      TextInputLayout inputLayoutOperator = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOperator == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.iris_login_img_btn;
      ImageView irisLoginImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (irisLoginImgBtn == null) {
        break missingId;
      }

      id = R.id.linearLayoutLoginScreen;
      LinearLayout linearLayoutLoginScreen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLoginScreen == null) {
        break missingId;
      }

      id = R.id.ll_iris;
      LinearLayout llIris = ViewBindings.findChildViewById(rootView, id);
      if (llIris == null) {
        break missingId;
      }

      id = R.id.loginimglogo;
      ImageView loginimglogo = ViewBindings.findChildViewById(rootView, id);
      if (loginimglogo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.mainFrameLayout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.maxFirTxtVu;
      TextView maxFirTxtVu = ViewBindings.findChildViewById(rootView, id);
      if (maxFirTxtVu == null) {
        break missingId;
      }

      id = R.id.midFirTxtVu;
      TextView midFirTxtVu = ViewBindings.findChildViewById(rootView, id);
      if (midFirTxtVu == null) {
        break missingId;
      }

      id = R.id.minFirTxtVu;
      TextView minFirTxtVu = ViewBindings.findChildViewById(rootView, id);
      if (minFirTxtVu == null) {
        break missingId;
      }

      id = R.id.minMaxFpirLblContainer;
      LinearLayout minMaxFpirLblContainer = ViewBindings.findChildViewById(rootView, id);
      if (minMaxFpirLblContainer == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      LinearLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.page_one;
      LinearLayout pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }

      id = R.id.page_two;
      LinearLayout pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.preview;
      SurfaceView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.register_layout_id;
      LinearLayout registerLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (registerLayoutId == null) {
        break missingId;
      }

      id = R.id.relUserAndPass;
      LinearLayout relUserAndPass = ViewBindings.findChildViewById(rootView, id);
      if (relUserAndPass == null) {
        break missingId;
      }

      id = R.id.relative_rootView;
      RelativeLayout relativeRootView = ViewBindings.findChildViewById(rootView, id);
      if (relativeRootView == null) {
        break missingId;
      }

      id = R.id.sc_ImageBack;
      LinearLayout scImageBack = ViewBindings.findChildViewById(rootView, id);
      if (scImageBack == null) {
        break missingId;
      }

      id = R.id.shutterSpeedTxt;
      TextView shutterSpeedTxt = ViewBindings.findChildViewById(rootView, id);
      if (shutterSpeedTxt == null) {
        break missingId;
      }

      id = R.id.sign_up_id;
      TextView signUpId = ViewBindings.findChildViewById(rootView, id);
      if (signUpId == null) {
        break missingId;
      }

      id = R.id.tip_id;
      TextView tipId = ViewBindings.findChildViewById(rootView, id);
      if (tipId == null) {
        break missingId;
      }

      id = R.id.tv_verify_account;
      TextView tvVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAccount == null) {
        break missingId;
      }

      id = R.id.tv_verify_otp;
      TextView tvVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyOtp == null) {
        break missingId;
      }

      id = R.id.txtForgotPwd;
      TextView txtForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPwd == null) {
        break missingId;
      }

      id = R.id.txt_showdata;
      TextView txtShowdata = ViewBindings.findChildViewById(rootView, id);
      if (txtShowdata == null) {
        break missingId;
      }

      id = R.id.txtshowpassword;
      TextView txtshowpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtshowpassword == null) {
        break missingId;
      }

      id = R.id.txtsignup;
      TextView txtsignup = ViewBindings.findChildViewById(rootView, id);
      if (txtsignup == null) {
        break missingId;
      }

      id = R.id.uiHintTxtVu;
      TextView uiHintTxtVu = ViewBindings.findChildViewById(rootView, id);
      if (uiHintTxtVu == null) {
        break missingId;
      }

      // Reached only when all fifty-one lookups succeeded. The cast still throws
      // ClassCastException if rootView is not a ScrollView, even after every child was found. The
      // arguments must follow the constructor's parameter order, and because many parameters share
      // a type, a swap would compile but wire the wrong view.
      return new ActivityLoginBinding((ScrollView) rootView, Poweredbytvsetext, animal,
          animalContainer, btnLogin, btnlogin, camRadioGroup, distanceTxt, edtOperator, edtPassword,
          edtUserId, enrollBtn, fpirSeekBar, identifyBtn, imageSetting, imgsecurelogin,
          indicatorIris, indicatorKeypad, inputLayoutEmail, inputLayoutOperator,
          inputLayoutPassword, irisLoginImgBtn, linearLayoutLoginScreen, llIris, loginimglogo,
          logoLayout, mainFrameLayout, maxFirTxtVu, midFirTxtVu, minFirTxtVu,
          minMaxFpirLblContainer, overlayContainer, pageOne, pageTwo, pager, preview,
          previewContainer, progress, registerLayoutId, relUserAndPass, relativeRootView,
          scImageBack, shutterSpeedTxt, signUpId, tipId, tvVerifyAccount, tvVerifyOtp,
          txtForgotPwd, txtShowdata, txtshowpassword, txtsignup, uiHintTxtVu);
    }
    // Turns the numeric id of the first missing view into its full resource name, in the form
    // package:type/entry, so the exception message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate and
    // bind need no try block; concat appends the resource name unchanged to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
