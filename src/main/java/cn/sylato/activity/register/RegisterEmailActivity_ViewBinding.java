/*
 * Connects RegisterEmailActivity's annotated fields and click methods to views under a root view,
 * and undoes that in unbind(). The one-argument constructor uses the window's decor view as the
 * root. Every lookup is required, so a layout that lacks any of these ids throws during
 * construction. Clicks go through DebouncingOnClickListener before reaching the activity methods.
 */
package cn.sylato.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterEmailActivity_ViewBinding implements Unbinder {
  private RegisterEmailActivity target;

  private View codeImgClickView;

  private View registerBtnView;

  public RegisterEmailActivity_ViewBinding(RegisterEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterEmailActivity_ViewBinding(final RegisterEmailActivity target, View source) {
    this.target = target;

    View view;
    target.regPasswordEdit = Utils.findRequiredViewAsType(source, R.id.reg_password_edit, "field 'regPasswordEdit'", EditText.class);
    target.regRepeatPasswordEdit = Utils.findRequiredViewAsType(source, R.id.reg_repeat_password_edit, "field 'regRepeatPasswordEdit'", EditText.class);
    target.regValidateEdit = Utils.findRequiredViewAsType(source, R.id.reg_validate_edit, "field 'regValidateEdit'", EditText.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshBtn'", TextView.class);
    // code_img serves as both a field and the click target for getValidCode(); the view is kept so
    // unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'getValidCode'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    codeImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getValidCode();
      }
    });
    target.eyeImg = Utils.findRequiredViewAsType(source, R.id.eye_img, "field 'eyeImg'", ImageView.class);
    target.eyeImgConfirm = Utils.findRequiredViewAsType(source, R.id.eye_img_confirm, "field 'eyeImgConfirm'", ImageView.class);
    // register_btn has no field, only the click binding to goNextStep(), and it is kept in
    // registerBtnView.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'goNextStep'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterEmailActivity target = this.target;
    // A second unbind() throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields and detaches both listeners, so the views no longer call into the
    // activity.
    target.regPasswordEdit = null;
    target.regRepeatPasswordEdit = null;
    target.regValidateEdit = null;
    target.refreshBtn = null;
    target.codeImg = null;
    target.eyeImg = null;
    target.eyeImgConfirm = null;

    codeImgClickView.setOnClickListener(null);
    codeImgClickView = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
