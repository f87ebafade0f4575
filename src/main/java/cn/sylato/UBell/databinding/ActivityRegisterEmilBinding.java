/*
 * Gives typed access to the views of activity_register_emil; the inflate overloads build the tree
 * and bind resolves the views. The root is kept as a plain View, and bind never casts it. Four
 * children are optional: bind stores whatever it finds for eyeImg, eyeImgConfirm, imageView2 and
 * logo, and those fields may be null. Every other lookup is required, and the first one missing
 * ends bind with a NullPointerException naming its id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: `activity_register_emil.xml`.
 */
public final class ActivityRegisterEmilBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView codeImg;

  /**
   * Declared as a plain View, so callers must cast it before using layout-specific methods. bind
   * checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View constraintLayout;

  /**
   * May be null when the inflated tree has no such view; check before use.
   */
  @Nullable
  public final ImageView eyeImg;

  @Nullable
  public final ImageView eyeImgConfirm;

  @Nullable
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @Nullable
  public final ImageView logo;

  @NonNull
  public final TextView refreshTv;

  /**
   * Held as a View, not an EditText, so text methods need a cast by the caller. bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View regPasswordEdit;

  @NonNull
  public final View regRepeatPasswordEdit;

  @NonNull
  public final EditText regValidateEdit;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView textView5;

  /**
   * Typed View because bind never casts the root, so any root class is accepted.
   */
  @NonNull
  private final View rootView;

  /**
   * Private. The nullable parameters receive whatever bind found, possibly null.
   */
  private ActivityRegisterEmilBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull ImageView codeImg, @NonNull View constraintLayout, @Nullable ImageView eyeImg,
      @Nullable ImageView eyeImgConfirm, @Nullable ImageView imageView2, @NonNull ImageView imageView5,
      @Nullable ImageView logo, @NonNull TextView refreshTv, @NonNull View regPasswordEdit,
      @NonNull View regRepeatPasswordEdit, @NonNull EditText regValidateEdit,
      @NonNull Button registerBtn, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.codeImg = codeImg;
    this.constraintLayout = constraintLayout;
    this.eyeImg = eyeImg;
    this.eyeImgConfirm = eyeImgConfirm;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.logo = logo;
    this.refreshTv = refreshTv;
    this.regPasswordEdit = regPasswordEdit;
    this.regRepeatPasswordEdit = regRepeatPasswordEdit;
    this.regValidateEdit = regValidateEdit;
    this.registerBtn = registerBtn;
    this.textView5 = textView5;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterEmilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterEmilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root itself; the parent, if given,
    // only supplies layout parameters. When attachToParent is true, parent must be non-null.
    @NonNull View root = inflater.inflate(R.layout.activity_register_emil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten by optional lookups too. Each required check, though, assigns its own id
   * just before testing, so a break always leaves id naming the absent required view. Example:
   * with eye_img and imageView2 missing but imageView5 present, bind carries on. With imageView5
   * missing, id holds R.id.imageView5 when the break fires.
   */
  @NonNull
  public static ActivityRegisterEmilBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.code_img;
      ImageView codeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // optional views, absent in some layout variants
      id = R.id.eye_img;
      // No null check: a missing view leaves this local null and bind continues.
      ImageView eyeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.eye_img_confirm;
      ImageView eyeImgConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.refresh_tv;
      TextView refreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.reg_password_edit;
      View regPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (regPasswordEdit == null) {
        break missingId;
      }

      id = R.id.reg_repeat_password_edit;
      View regRepeatPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (regRepeatPasswordEdit == null) {
        break missingId;
      }

      id = R.id.reg_validate_edit;
      EditText regValidateEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regValidateEdit == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Nulls from the optional lookups pass straight through to the nullable fields.
      return new ActivityRegisterEmilBinding(rootView, backBtn, codeImg, constraintLayout, eyeImg,
          eyeImgConfirm, imageView2, imageView5, logo, refreshTv, regPasswordEdit,
          regRepeatPasswordEdit, regValidateEdit, registerBtn, textView5);
    }
    // Reached only by a break, with id naming the missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
