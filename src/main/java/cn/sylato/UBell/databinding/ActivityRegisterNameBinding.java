/*
 * Binds the views of activity_register_name to typed fields, with a RelativeLayout as root. bind
 * looks up each id in order. backBtn, mainRegister, protocolTv, both buttons, regNameEdit,
 * showProtocolCb and webView must exist. The five fields marked Nullable are stored as found, null
 * included. The first missing required view stops bind with a NullPointerException that carries
 * its resource name.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: `activity_register_name.xml`.
 */
public final class ActivityRegisterNameBinding {
  @NonNull
  public final ImageView backBtn;

  @Nullable
  public final TextView countryTv;

  @Nullable
  public final RelativeLayout loginPasswordRl;

  @Nullable
  public final ImageButton loginWithAmazon;

  @Nullable
  public final ImageView logo;

  /**
   * Held as a plain View; bind does not check its class, so callers cast as needed.
   */
  @NonNull
  public final View mainRegister;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final Button regLoginBtn;

  @NonNull
  public final Button regNameBtn;

  @NonNull
  public final EditText regNameEdit;

  @NonNull
  public final CheckBox showProtocolCb;

  @Nullable
  public final TextView textView8;

  @NonNull
  public final WebView webView;

  /**
   * Cast to RelativeLayout in bind. getRootLayout and getRoot both return this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  private ActivityRegisterNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @Nullable TextView countryTv, @Nullable RelativeLayout loginPasswordRl,
      @Nullable ImageButton loginWithAmazon, @Nullable ImageView logo, @NonNull View mainRegister,
      @NonNull TextView protocolTv, @NonNull Button regLoginBtn, @NonNull Button regNameBtn,
      @NonNull EditText regNameEdit, @NonNull CheckBox showProtocolCb, @Nullable TextView textView8,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.countryTv = countryTv;
    this.loginPasswordRl = loginPasswordRl;
    this.loginWithAmazon = loginWithAmazon;
    this.logo = logo;
    this.mainRegister = mainRegister;
    this.protocolTv = protocolTv;
    this.regLoginBtn = regLoginBtn;
    this.regNameBtn = regNameBtn;
    this.regNameEdit = regNameEdit;
    this.showProtocolCb = showProtocolCb;
    this.textView8 = textView8;
    this.webView = webView;
  }

  /**
   * Same object as getRoot, typed so RelativeLayout methods need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the layout root for bind; parent only
    // shapes its layout parameters. When attachToParent is true, parent must be non-null.
    @NonNull View root = inflater.inflate(R.layout.activity_register_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but the cast happens only at the constructor call after all
   * lookups. A missing child is therefore reported first. A wrong root with every child present
   * fails at the end with ClassCastException.
   */
  @NonNull
  public static ActivityRegisterNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // optional views, absent in some layout variants
      id = R.id.country_tv;
      // A null result is kept; nothing later checks it.
      TextView countryTv = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_password_rl;
      RelativeLayout loginPasswordRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_with_amazon;
      ImageButton loginWithAmazon = (ImageButton) ViewBindings.findChildViewById(rootView, id);

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.main_register;
      View mainRegister = ViewBindings.findChildViewById(rootView, id);
      if (mainRegister == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.reg_login_btn;
      Button regLoginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (regLoginBtn == null) {
        break missingId;
      }

      id = R.id.reg_name_btn;
      Button regNameBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (regNameBtn == null) {
        break missingId;
      }

      id = R.id.reg_name_edit;
      EditText regNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regNameEdit == null) {
        break missingId;
      }

      id = R.id.show_protocol_cb;
      CheckBox showProtocolCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (showProtocolCb == null) {
        break missingId;
      }

      // This optional lookup sits between required ones. webView then resets id before its own
      // check, so a missing web_view is still reported under its own id.
      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight required lookups succeeded.
      return new ActivityRegisterNameBinding((RelativeLayout) rootView, backBtn, countryTv,
          loginPasswordRl, loginWithAmazon, logo, mainRegister, protocolTv, regLoginBtn, regNameBtn,
          regNameEdit, showProtocolCb, textView8, webView);
    }
    // id holds the last required id that was tested, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
