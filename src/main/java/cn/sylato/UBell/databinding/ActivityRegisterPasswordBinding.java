/*
 * Binds the activity_register_password layout and keeps its root as a plain View. bind requires
 * only four views: backBtn, regPasswordEdit, regRepeatPasswordEdit and registerBtn. The other
 * eight fields are looked up without checks and may be null; they include the ConstraintLayout and
 * two RelativeLayout containers. A missing required view ends bind with a NullPointerException
 * naming its resource.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: `activity_register_password.xml`.
 */
public final class ActivityRegisterPasswordBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Null when the tree lacks this id. A view with this id that is not a ConstraintLayout makes
   * bind throw ClassCastException instead.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  @Nullable
  public final ImageView eyeImg;

  @Nullable
  public final ImageView eyeImgConfirm;

  @Nullable
  public final ImageView logo;

  @Nullable
  public final RelativeLayout mainRegister;

  /**
   * Always set: bind throws before construction if it is absent.
   */
  @NonNull
  public final EditText regPasswordEdit;

  @Nullable
  public final RelativeLayout regPasswordRl;

  @NonNull
  public final EditText regRepeatPasswordEdit;

  @Nullable
  public final RelativeLayout regRepeatPasswordRl;

  @NonNull
  public final Button registerBtn;

  @Nullable
  public final TextView textView5;

  /**
   * Typed View because bind never casts the root.
   */
  @NonNull
  private final View rootView;

  /**
   * Private. The eight nullable parameters carry bind's lookup results unchanged.
   */
  private ActivityRegisterPasswordBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @Nullable ConstraintLayout constraintLayout, @Nullable ImageView eyeImg,
      @Nullable ImageView eyeImgConfirm, @Nullable ImageView logo,
      @Nullable RelativeLayout mainRegister, @NonNull EditText regPasswordEdit,
      @Nullable RelativeLayout regPasswordRl, @NonNull EditText regRepeatPasswordEdit,
      @Nullable RelativeLayout regRepeatPasswordRl, @NonNull Button registerBtn,
      @Nullable TextView textView5) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.eyeImg = eyeImg;
    this.eyeImgConfirm = eyeImgConfirm;
    this.logo = logo;
    this.mainRegister = mainRegister;
    this.regPasswordEdit = regPasswordEdit;
    this.regPasswordRl = regPasswordRl;
    this.regRepeatPasswordEdit = regRepeatPasswordEdit;
    this.regRepeatPasswordRl = regRepeatPasswordRl;
    this.registerBtn = registerBtn;
    this.textView5 = textView5;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root rather than parent. A
    // non-null parent is needed when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.activity_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with only backBtn present, the five optional lookups before reg_password_edit leave
   * nulls in their locals. Then id is set to R.id.reg_password_edit, and the break reports that
   * id. Wrong view classes surface as ClassCastException at the casts instead.
   */
  @NonNull
  public static ActivityRegisterPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // optional views, absent in some layout variants
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.eye_img;
      ImageView eyeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.eye_img_confirm;
      ImageView eyeImgConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.main_register;
      RelativeLayout mainRegister = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.reg_password_edit;
      EditText regPasswordEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regPasswordEdit == null) {
        break missingId;
      }

      id = R.id.reg_password_rl;
      RelativeLayout regPasswordRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.reg_repeat_password_edit;
      EditText regRepeatPasswordEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regRepeatPasswordEdit == null) {
        break missingId;
      }

      id = R.id.reg_repeat_password_rl;
      RelativeLayout regRepeatPasswordRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.register_btn;
      Button registerBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.textView5;
      // The last lookup is optional, so a missing textView5 never triggers an error; the
      // constructor receives null for it.
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);

      // Reached only when all four required views were found.
      return new ActivityRegisterPasswordBinding(rootView, backBtn, constraintLayout, eyeImg,
          eyeImgConfirm, logo, mainRegister, regPasswordEdit, regPasswordRl, regRepeatPasswordEdit,
          regRepeatPasswordRl, registerBtn, textView5);
    }
    // id names the required view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
