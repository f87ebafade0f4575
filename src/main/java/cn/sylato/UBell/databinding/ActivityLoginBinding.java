/*
 * Binds the views of the activity_login layout, some required and some optional. bind looks up all
 * thirteen IDs, but only findPasswordTv, loginBtn, loginNameEdit, loginRegisterBtn, mainLogin and
 * savePasswordCb must exist; the other seven may be null. The root is kept as a plain View, so
 * bind makes no cast and accepts a root of any type. A missing required view raises a
 * NullPointerException naming its ID.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;
import cn.sylato.widget.EditTextDrawable;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no eye_img view, so callers must check it before use; the
   * same holds for every field marked Nullable.
   */
  @Nullable
  public final ImageView eyeImg;

  @NonNull
  public final TextView findPasswordTv;

  @Nullable
  public final ImageView imageView6;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText loginNameEdit;

  /**
   * Typed as the custom EditTextDrawable, so a view under login_password_edit of an unrelated
   * class fails with ClassCastException during bind.
   */
  @Nullable
  public final EditTextDrawable loginPasswordEdit;

  @Nullable
  public final RelativeLayout loginPasswordRl;

  @Nullable
  public final EditText loginPwdEdit;

  @NonNull
  public final Button loginRegisterBtn;

  @Nullable
  public final ImageButton loginWithAmazon;

  @Nullable
  public final ImageView logo;

  /**
   * Kept as a plain View, so any view class under main_login is accepted as long as the ID is
   * present.
   */
  @NonNull
  public final View mainLogin;

  @NonNull
  public final CheckBox savePasswordCb;

  private ActivityLoginBinding(@NonNull View rootView, @Nullable ImageView eyeImg,
      @NonNull TextView findPasswordTv, @Nullable ImageView imageView6, @NonNull Button loginBtn,
      @NonNull EditText loginNameEdit, @Nullable EditTextDrawable loginPasswordEdit,
      @Nullable RelativeLayout loginPasswordRl, @Nullable EditText loginPwdEdit,
      @NonNull Button loginRegisterBtn, @Nullable ImageButton loginWithAmazon,
      @Nullable ImageView logo, @NonNull View mainLogin, @NonNull CheckBox savePasswordCb) {
    this.rootView = rootView;
    this.eyeImg = eyeImg;
    this.findPasswordTv = findPasswordTv;
    this.imageView6 = imageView6;
    this.loginBtn = loginBtn;
    this.loginNameEdit = loginNameEdit;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginPasswordRl = loginPasswordRl;
    this.loginPwdEdit = loginPwdEdit;
    this.loginRegisterBtn = loginRegisterBtn;
    this.loginWithAmazon = loginWithAmazon;
    this.logo = logo;
    this.mainLogin = mainLogin;
    this.savePasswordCb = savePasswordCb;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the layout root rather than the parent; with
    // attachToParent true a non-null parent is needed for the addView that follows.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Views that only exist in some layout variants may be missing and are not checked.
    int id;
    // id is also overwritten by the optional lookups, but every break comes straight after a
    // required lookup, so when the error path runs, id always names the required view that was
    // missing.
    missingId: {
      id = R.id.eye_img;
      // No null check: a missing eye_img is allowed, and the null goes on to the constructor.
      ImageView eyeImg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.find_password_tv;
      TextView findPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (findPasswordTv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_name_edit;
      EditText loginNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginNameEdit == null) {
        break missingId;
      }

      id = R.id.login_password_edit;
      EditTextDrawable loginPasswordEdit = ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_password_rl;
      RelativeLayout loginPasswordRl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_pwd_edit;
      EditText loginPwdEdit = ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_register_btn;
      Button loginRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterBtn == null) {
        break missingId;
      }

      id = R.id.login_with_amazon;
      ImageButton loginWithAmazon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.main_login;
      View mainLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainLogin == null) {
        break missingId;
      }

      id = R.id.save_password_cb;
      CheckBox savePasswordCb = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordCb == null) {
        break missingId;
      }

      // rootView is passed without a cast, matching the View type of the field.
      return new ActivityLoginBinding(rootView, eyeImg, findPasswordTv, imageView6, loginBtn,
          loginNameEdit, loginPasswordEdit, loginPasswordRl, loginPwdEdit, loginRegisterBtn,
          loginWithAmazon, logo, mainLogin, savePasswordCb);
    }
    // Example: if find_password_tv is absent, eye_img has already been looked up, but id now holds
    // find_password_tv, so the message ends with id/find_password_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
