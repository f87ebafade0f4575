/*
 * Binds RegisterNameActivity's view fields by id and routes the clicks of three views to goLogin,
 * goNextStep and loginWithAmazon. The one-argument constructor searches the activity's whole
 * window. unbind clears every field and listener and may run only once. The clicked views are kept
 * here only so unbind can remove their listeners.
 */
package cn.sylato.activity.register;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterNameActivity_ViewBinding implements Unbinder {
  private RegisterNameActivity target;

  private View regLoginBtnView;

  private View regNameBtnView;

  private View loginWithAmazonView;

  public RegisterNameActivity_ViewBinding(RegisterNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNameActivity_ViewBinding(final RegisterNameActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field, when the layout lacks
    // the id, so a layout change fails at binding time.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
    target.protocolCb = Utils.findRequiredViewAsType(source, R.id.show_protocol_cb, "field 'protocolCb'", CheckBox.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reg_login_btn, "field 'regLoginBtn' and method 'goLogin'");
    target.regLoginBtn = Utils.castView(view, R.id.reg_login_btn, "field 'regLoginBtn'", Button.class);
    regLoginBtnView = view;
    // The debouncing listener drops clicks that arrive right after one it has already taken, on
    // any debounced view, so a double tap calls goLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    target.regNameEdit = Utils.findRequiredViewAsType(source, R.id.reg_name_edit, "field 'regNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_name_btn, "field 'regBtn' and method 'goNextStep'");
    target.regBtn = Utils.castView(view, R.id.reg_name_btn, "field 'regBtn'", Button.class);
    regNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNextStep();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // This view has no field, only a click method, so only the view itself is kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_with_amazon, "method 'loginWithAmazon'");
    loginWithAmazonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithAmazon();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNameActivity target = this.target;
    // A second unbind throws here, because the target reference is dropped first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryTv = null;
    target.protocolCb = null;
    target.protocolTv = null;
    target.regLoginBtn = null;
    target.regNameEdit = null;
    target.regBtn = null;
    target.webView = null;

    // Removing the listeners stops the views from holding references back to the activity.
    regLoginBtnView.setOnClickListener(null);
    regLoginBtnView = null;
    regNameBtnView.setOnClickListener(null);
    regNameBtnView = null;
    loginWithAmazonView.setOnClickListener(null);
    loginWithAmazonView = null;
  }
}
