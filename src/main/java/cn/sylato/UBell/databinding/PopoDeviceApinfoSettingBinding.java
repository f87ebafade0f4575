/*
 * Binds the popo_device_apinfo_setting layout, which holds name and password inputs, a prefix
 * label and a confirm button under a LinearLayout root. Callers use either inflate overload or
 * call bind on an existing root. bind finds each of the seven required children in order and
 * throws a NullPointerException naming the first one it cannot find. The password field is typed
 * as the custom EditTextDrawable rather than a plain EditText.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;
import cn.sylato.widget.EditTextDrawable;

import androidx.viewbinding.ViewBindings;

public final class PopoDeviceApinfoSettingBinding {
  /**
   * Unlike the other bindings here the root is a LinearLayout, so bind fails with
   * ClassCastException on a RelativeLayout root.
   */
  private final LinearLayout rootView;

  public final Button btnOkPwd;

  public final RelativeLayout pw2Rl;

  public final EditText settingApnameEt;

  public final TextView settingApprefix;

  /**
   * Cast to EditTextDrawable in bind, so the layout must declare that class for this id or a
   * ClassCastException follows.
   */
  public final EditTextDrawable settingAppwdEt;

  public final TextView tx1;

  public final TextView tx2;

  private PopoDeviceApinfoSettingBinding(LinearLayout rootView, Button btnOkPwd,
      RelativeLayout pw2Rl, EditText settingApnameEt, TextView settingApprefix,
      EditTextDrawable settingAppwdEt, TextView tx1, TextView tx2) {
    this.rootView = rootView;
    this.btnOkPwd = btnOkPwd;
    this.pw2Rl = pw2Rl;
    this.settingApnameEt = settingApnameEt;
    this.settingApprefix = settingApprefix;
    this.settingAppwdEt = settingAppwdEt;
    this.tx1 = tx1;
    this.tx2 = tx2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoDeviceApinfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoDeviceApinfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root unattached so bind can cast it; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popo_device_apinfo_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoDeviceApinfoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the break below carries the id of the first missing
    // view.
    missingId: {
      id = R.id.btn_ok_pwd;
      Button btnOkPwd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOkPwd == null) {
        break missingId;
      }

      id = R.id.pw2_rl;
      RelativeLayout pw2Rl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pw2Rl == null) {
        break missingId;
      }

      id = R.id.setting_apname_et;
      EditText settingApnameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (settingApnameEt == null) {
        break missingId;
      }

      id = R.id.setting_apprefix;
      TextView settingApprefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingApprefix == null) {
        break missingId;
      }

      id = R.id.setting_appwd_et;
      // The cast happens before the null check; a null result still passes the cast and reaches
      // the break normally.
      EditTextDrawable settingAppwdEt =
          (EditTextDrawable) ViewBindings.findChildViewById(rootView, id);
      if (settingAppwdEt == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      // All seven views are non-null here, so no field of the result is null.
      return new PopoDeviceApinfoSettingBinding((LinearLayout) rootView, btnOkPwd, pw2Rl,
          settingApnameEt, settingApprefix, settingAppwdEt, tx1, tx2);
    }
    // For example, a layout lacking tx2 passes every earlier check, exits with id equal to
    // R.id.tx2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
