/*
 * Second step of the password reset. It takes a new password twice, checks it locally, and sends
 * it to the server through httpClient.modifyPassword along with the account and type from the
 * launching Intent. Each field has its own eye-icon pair and show flag. Tapping a field's
 * right-hand drawable flips that flag, and the matching toggle method swaps the icon and switches
 * between masked and plain text. A wait dialog covers the request; a response containing "success"
 * opens a dialog whose OK button closes this activity and ResetPasswordMainActivity, and any other
 * response shows the server's msg field.
 */
package cn.sylato.activity.resetPassword;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.DialogManager;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.User;
import cn.sylato.bean.json.AccountPwdJsonBean;
import cn.sylato.manager.UserManager;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.EditTextDrawable;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;
import org.json.JSONException;

public class ResetPasswordInputActivity extends BaseActivity {
    @BindView(R.id.password_et)
    public EditTextDrawable passwordEt;
    @BindView(R.id.password_confirm_et)
    public EditTextDrawable passwordConfirmEt;
    @BindView(R.id.reset_password_btn)
    public Button  passwordConfirmBtn;
    /**
     * account and type are read from the Intent only when a valid reset is submitted, not in
     * onCreate; ResetPasswordMainActivity supplies them as the extras "account" and "type".
     */
    private String account;
    private int type;
    /**
     * There are two separate drawable pairs loaded from the same two images, one pair for each
     * field, so each field shows its own icon state.
     */
    private Drawable showpsdOn1, showpsdOff1, showpsdOn2, showpsdOff2;// 显示密码开关图标
    /**
     * false means masked. Both fields start masked, and each flag changes only when its own
     * field's right drawable is tapped.
     */
    private boolean flag_showpsd1 = false;
    private boolean flag_showpsd2 = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.reset_password_input);
        super.onCreate(savedInstanceState);
        this.setTitle(R.string.login_reset);
        // initView dereferences passwordEt and passwordConfirmEt, so it must run after the layout
        // is set and the bound fields are filled.
        this.initView();
    }

    private void initView(){
        showpsdOn1 = getResources().getDrawable(R.mipmap.com_eye);
        showpsdOff1 = getResources().getDrawable(R.mipmap.com_eye_gray);

        // setCompoundDrawables draws each drawable within the bounds already set on it, so every
        // icon gets its intrinsic size here before any toggle uses it.
        showpsdOn1.setBounds(0, 0, showpsdOn1.getIntrinsicWidth(),
                showpsdOn1.getIntrinsicHeight());
        showpsdOff1.setBounds(0, 0, showpsdOff1.getIntrinsicWidth(),
                showpsdOff1.getIntrinsicHeight());

        showpsdOn2 = getResources().getDrawable(R.mipmap.com_eye);
        showpsdOff2 = getResources().getDrawable(R.mipmap.com_eye_gray);

        showpsdOn2.setBounds(0, 0, showpsdOn2.getIntrinsicWidth(),
                showpsdOn2.getIntrinsicHeight());
        showpsdOff2.setBounds(0, 0, showpsdOff2.getIntrinsicWidth(),
                showpsdOff2.getIntrinsicHeight());

        passwordEt.requestFocus();
        passwordEt.setDrawableListener(drawableListener1);
        passwordConfirmEt.setDrawableListener(drawableListener2);

        // 是否显示密码
        toggleShowpsd2();
        // Both flags are still false, so this call and the one above leave each field masked with
        // the gray eye icon.
        toggleShowpsd1();
    }
    /**
     * ResetPasswordInputActivity_ViewBinding wires this to reset_password_btn; its debounced
     * listener calls resetPassword.
     */
    @OnClick
    public void resetPassword(){
        // The password rule from UbiaUtil.validateLoginPassword is checked first, then equality
        // with the confirm field. The request is sent only when both pass, so a valid password
        // with an empty confirm field fails the second check.
        if(!UbiaUtil.validateLoginPassword(passwordEt.getText().toString())){
            getHelper().showMessage(R.string.reset_password_tip);
        }else if(!passwordEt.getText().toString().equals(passwordConfirmEt.getText().toString())){
            getHelper().showMessage(R.string.password_confirm_password_toast);
        }else {
            AccountPwdJsonBean params = new AccountPwdJsonBean();

            account = getIntent().getStringExtra("account");
            // A missing type extra defaults to 0. ResetPasswordMainActivity sends 1 for a
            // digit-only account and 0 otherwise.
            type = getIntent().getIntExtra("type", 0);
            params.setAccount(account);
            params.setType(type);

            params.setPassword(passwordEt.getText().toString());

            // The app name is lowercased and stripped of spaces, giving "xega".
            params.setApp("xega".toLowerCase().replace(" ",""));

            // The handler's callbacks run as onStart, then success or failure, then onFinish. The
            // wait dialog opened in onStart is therefore closed in onFinish on every outcome, and
            // a failed request only closes it, since no failure callback is overridden here.
            httpClient.modifyPassword(this,params, new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    showWaitDialog();
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    dismissWaitDialog();
                    super.onFinish();
                }

                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    try {
                    Log.d("guo..", "resetPassword response:" + response.toString());
                    dismissWaitDialog();
                    // Success means the substring "success" appears anywhere in the response text.
                    // Any other response must carry msg; a missing msg raises JSONException, which
                    // is only logged.
                    if(response.toString().contains("success")){
                        showSuccessDialog();
                    }else{
                        String msg = response.getString("msg");
                        getHelper().showMessage(msg);
                    }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void savePassword(){
        User u = UserManager.getInstance().getUser();
        u.setUserPassword(passwordEt.getText().toString());
        UserManager.getInstance().setUser(u);
    }
    private void finishResetPasswordActivity() {
        finishActivity(ResetPasswordMainActivity.class);
        finishActivity(ResetPasswordInputActivity.class);
    }

    /**
     * Only the dialog's OK button ends the flow; it calls finishResetPasswordActivity to close
     * both ResetPasswordMainActivity and this activity.
     */
    private void showSuccessDialog(){
        DialogManager.getInstance().showSimpleTextDialog(this, getString(R.string.password_reset_success), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishResetPasswordActivity();
            }
        });
    }
    // 显示框中右侧点击的监听
    EditTextDrawable.DrawableListener drawableListener1 = new EditTextDrawable.DrawableListener() {
        @Override
        public void onLeft() {

        }
        @Override
        public void onRight() {
            // The flag is flipped before the toggle because toggleShowpsd1 reads the new value.
            // One tap on a masked field shows the text and the colored eye, and a second tap masks
            // it again.
            flag_showpsd1 = !flag_showpsd1;
            toggleShowpsd1();

        }
    };
    // 显示框中右侧点击的监听
    EditTextDrawable.DrawableListener drawableListener2 = new EditTextDrawable.DrawableListener() {
        @Override
        public void onLeft() {

        }
        @Override
        public void onRight() {
            // This mirrors drawableListener1 for the confirm field and its own flag, so the two
            // fields are revealed independently.
            flag_showpsd2 = !flag_showpsd2;
            toggleShowpsd2();

        }
    };

    // 密码显示控制
    private void toggleShowpsd1() {
        // setCompoundDrawables takes left, top, right, bottom. Entries 0, 1 and 3 of
        // getCompoundDrawables are passed back unchanged, so only the right eye icon changes.
        // HideReturnsTransformationMethod shows the text plainly; PasswordTransformationMethod
        // masks it.
        if (flag_showpsd1) {
            passwordEt.setCompoundDrawables(
                    passwordEt.getCompoundDrawables()[0],
                    passwordEt.getCompoundDrawables()[1], showpsdOn1,
                    passwordEt.getCompoundDrawables()[3]);
            passwordEt.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            passwordEt.setCompoundDrawables(
                    passwordEt.getCompoundDrawables()[0],
                    passwordEt.getCompoundDrawables()[1], showpsdOff1,
                    passwordEt.getCompoundDrawables()[3]);
            passwordEt.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        // The cursor is put at the end after the display mode changes, e.g. at index 8 for an
        // 8-character password, so typing continues after the existing text.
        passwordEt.setSelection(passwordEt.getText().length());
    }
    /**
     * Same steps as toggleShowpsd1, but for the confirm field, using flag_showpsd2 and the second
     * drawable pair.
     */
    private void toggleShowpsd2() {
        if (flag_showpsd2) {
            passwordConfirmEt.setCompoundDrawables(
                    passwordConfirmEt.getCompoundDrawables()[0],
                    passwordConfirmEt.getCompoundDrawables()[1], showpsdOn2,
                    passwordConfirmEt.getCompoundDrawables()[3]);
            passwordConfirmEt.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            passwordConfirmEt.setCompoundDrawables(
                    passwordConfirmEt.getCompoundDrawables()[0],
                    passwordConfirmEt.getCompoundDrawables()[1], showpsdOff2,
                    passwordConfirmEt.getCompoundDrawables()[3]);
            passwordConfirmEt.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        passwordConfirmEt.setSelection(passwordConfirmEt.getText().length());
    }
}
