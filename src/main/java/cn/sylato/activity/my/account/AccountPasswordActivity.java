/*
 * Changes the account password. modifyPassword, wired to the modify button by the binding class,
 * runs validDate and, only if every check passes, sends old and new password with the stored TOKEN
 * through httpClient. The response code decides whether the page reports success and finishes with
 * RESULT_OK or stays open showing an error.
 */
package cn.sylato.activity.my.account;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.AccountPwdJsonBean;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

public class AccountPasswordActivity extends BaseActivity {

    @BindView(R.id.old_pwd_et)
    public EditText oldPwdEt;
    @BindView(R.id.new_pwd_et)
    public EditText newPwdEt;
    @BindView(R.id.confirm_pwd_et)
    public EditText confirmEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_password);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_account_password));
    }


    /**
     * Checks run in order and stop at the first failure, showing its message: old non-empty, new
     * non-empty, new equal to confirmation, old equal to the stored USER_PASSWORD, then the format
     * rule in UbiaUtil.validateLoginPassword. So a wrong old password is reported before a badly
     * formed new one.
     */
    private boolean validDate() {
        if (oldPwdEt.getText().toString().length() == 0) {
            getHelper().showMessage(R.string.password_now_hint);
            return false;
        } else if (newPwdEt.getText().toString().length() == 0) {
            getHelper().showMessage(R.string.password_new_hint);
            return false;
        } else if (!newPwdEt.getText().toString().equals(confirmEt.getText().toString())) {
            getHelper().showMessage(R.string.password_confirm_password_toast);
            return false;
        }

        if (!oldPwdEt.getText().toString().equals(getHelper().getConfig("USER_PASSWORD"))) {
            getHelper().showMessage(R.string.password_now_error);
            return false;
        }


        if(!UbiaUtil.validateLoginPassword(newPwdEt.getText().toString())){
            getHelper().showMessage(R.string.reset_password_tip);
            return false;
        }


        return true;
    }

    @OnClick
    public void modifyPassword() {

        if (validDate()) {
            AccountPwdJsonBean bean = new AccountPwdJsonBean();
            bean.setToken(getHelper().getConfig("TOKEN"));
            bean.setPwd_new(newPwdEt.getText().toString());
            bean.setPwd_old(oldPwdEt.getText().toString());
            httpClient.changePassword(this, bean, new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    // The wait dialog is shown on start and dismissed once the request finishes.
                    showWaitDialog();
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    dismissWaitDialog();
                    super.onFinish();
                }

                @Override
                public void onSuccess(int statusCode, JSONObject jsonBean) {
                    Log.d("dbg..", "modifyPwd response:" + jsonBean.toString());
                    // The dialog is also dismissed here, before the code is handled, in addition
                    // to onFinish.
                    dismissWaitDialog();
                    try {
                        int code = jsonBean.getInt("code");
                        // Code 0 is success: RESULT_OK lets a caller waiting on request 99, such
                        // as MyAccountActivity, finish too.
                        if (code == 0) {
                            getHelper().showMessage(R.string.password_modify_success);
                            setResult(RESULT_OK);
                            finish();
                        } else if (code == 20007) {
                            getHelper().showMessage(R.string.password_diff);
                        } else {
                            // Other codes show the server's msg text; a missing code or msg key
                            // throws and is only printed, leaving the page open.
                            String msg = jsonBean.getString("msg");
                            getHelper().showMessage(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


}
