/*
 * Runs a two-step account deregistration. deregisterAccount(1) asks the server for an SMS code,
 * and a code 0 reply opens the validation dialog. Its confirm button sends deregisterAccount(2)
 * with the code the user typed. A code 0 reply to that second request logs out, wipes the local
 * store, returns RESULT_OK and closes the screen. validataEt, sendTv and valicode are filled in by
 * the dialog callbacks and carry the entered code from the first step into the second.
 */
package cn.sylato.activity.my.account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.MainActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.DeregisterBean;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import app.api.ApiClient;
import app.cache.LocalInfoStore;
import app.dialog.DialogManager;

/**
 * @description 移除账户界面
 */
public class MyAccountActivityRemove extends BaseActivity {

    /**
     * Assigned only in onSendCode, from the EditText the dialog hands over; the confirm listener
     * reads it from there.
     */
    private EditText validataEt;
    private TextView sendTv;
    //用户点击发送验证码时发送的字符串
    private String valicode;

    private ApiClient mHttpClient = ApiClient.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_account_remove);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_account_cancel));
    }

    /**
     * Bound to R.id.remove_btn by the generated view binding, which adds debouncing, and always
     * starts at step 1.
     */
    @OnClick
    public void removeAccount() {
        deregisterAccount(1);
    }

    /**
     * action selects the step: 1 asks for an SMS code, 2 sends valicode to confirm. The same
     * response handler deals with both steps, and action decides which branch of the reply
     * handling runs.
     */
    private void deregisterAccount(final int action){
        final String token = getHelper().getConfig("TOKEN");
        final DeregisterBean deregisterBean = new DeregisterBean();
        deregisterBean.setToken(token);
        deregisterBean.setAction(action);//action=1，获取短信验证码
        deregisterBean.setCode(valicode);
        mHttpClient.removeAccount(this, deregisterBean, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, org.json.JSONObject errorResponse) {
                // Shows a generic cancel-failed message for transport errors, with no server code
                // to report.
                dismissWaitDialog();
                super.onFailure(error, errorResponse);
                getHelper().showMessage(R.string.my_account_cancel_filed);
            }
            @Override
            public void onStart() {
                showWaitDialog();
                super.onStart();
            }
            @Override
            public void onSuccess(int statusCode, org.json.JSONObject response) {
                dismissWaitDialog();
                Log.d("guo..", "removeAccount response=" + response.toString());
                try {
                    // getInt throws when "code" is missing or not numeric, and the catch below
                    // turns that into the cancel-failed message.
                    org.json.JSONObject object = new org.json.JSONObject(response.toString());
                    int code = object.getInt("code");
                    if(code == 0) {
                        // With action 2 and code 0, the account is gone. The dialog is closed, the
                        // session is logged out and cached data is cleared. RESULT_OK lets
                        // MyAccountActivitySafe close as well.
                        if (action == 2) {
                            getHelper().showMessage(R.string.success);
                            DialogManager.getInstance().dismissDialog();
                            MainActivity.logoutBack();
                            LocalInfoStore localInfoStore = new LocalInfoStore(UbiaApplication.context);
                            localInfoStore.clearAll();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // With action 1 and code 0, the SMS step succeeded, so the dialog
                            // opens to collect the code.
                            DialogManager.getInstance().showValidateDialog(MyAccountActivityRemove.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty entry is rejected locally and no second request is
                                    // sent.
                                    valicode = validataEt.getText().toString();
                                    if (!StringUtils.isEmpty(valicode)) {
                                        deregisterAccount(2);
                                    } else {
                                        getHelper().showMessage(R.string.reset_ver_code_null);
                                    }
                                }
                            }, new DialogManager.ValidateCallback() {
                                @Override
                                public void onSendCode(TextView v, EditText validateEt) {
                                    sendTv = v;
                                    String name = getHelper().getConfig("USER_NAME");
                                    // Puts the stored user name into the "code sent" tip shown on
                                    // the dialog's TextView.
                                    String count = String.format(getString(R.string.register_validate_send_tip), name);
                                    sendTv.setText(count);
                                    validataEt = validateEt;
                                }
                            });
                        }
                    }else if(action == 2){
                        // Step-2 errors: 10008 means a wrong code, 10004 opens the login-failed
                        // dialog, and any other code is shown after the message, for example
                        // "<cancel failed>:10005".
                        if (code == 10008)
                            getHelper().showMessage(getString(R.string.reset_validate_err));
                        else if(code == 10004)
                            DialogManager.getInstance().showLoginFailed(MyAccountActivityRemove.this);
                        else
                            getHelper().showMessage(getString(R.string.my_account_cancel_filed)+":"+code);
                    }else {
                        // Step-1 errors: 10004 again opens the login-failed dialog, and any code
                        // other than 20010 falls back to the validation-error text.
                        if (code == 20010)//20010=用户密码错误
                            getHelper().showMessage(getString(R.string.account_degister_password_tip));
                        else if(code == 10004)
                            DialogManager.getInstance().showLoginFailed(MyAccountActivityRemove.this);
                        else
                            getHelper().showMessage(getString(R.string.reset_validate_err));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getHelper().showMessage(R.string.my_account_cancel_filed);
                }
                // Runs after every branch, including after finish() in the success path.
                super.onSuccess(statusCode, response);
            }

        });
    }
}
