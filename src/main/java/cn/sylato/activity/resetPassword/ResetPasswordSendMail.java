/*
 * Shows the reset_password_sendmail layout. Tapping the OK button, wired by
 * ResetPasswordSendMail_ViewBinding, calls gotoLogin, which asks BaseActivity.finishActivity to
 * close both ResetPasswordMainActivity and this activity.
 */
package cn.sylato.activity.resetPassword;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.xega.R;

public class ResetPasswordSendMail extends BaseActivity {
    @BindView(R.id.ok_btn)
    public Button okBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.reset_password_sendmail);
        super.onCreate(savedInstanceState);

    }

    private void finishResetPasswordActivity() {
        finishActivity(ResetPasswordMainActivity.class);
        finishActivity(ResetPasswordSendMail.class);
    }
    @OnClick
    public void gotoLogin(){
        finishResetPasswordActivity();
    }
}
