/*
 * Final registration step. It takes the account name and verification code passed in from the
 * previous screen and checks that the two typed passwords pass the password rule and match. It
 * then fetches a temporary token and submits a registration request carrying a hashed, encrypted
 * password. On result code 0 it saves the name and password to config, opens the login screen and
 * closes all three registration screens. The token request and the registration request share one
 * wait dialog: each shows it when it starts, and only the registration handlers hide it.
 */
package cn.sylato.activity.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.activity.LoginActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;

import app.api.Base64Codec;
import app.api.HmacUtil;
import app.api.ApiClient;
import app.api.TokenClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

public class RegisterPasswordActivity extends BaseActivity {

    @BindView(R.id.reg_password_edit)
    public EditText regPasswordEdit;

    @BindView(R.id.reg_repeat_password_edit)
    public EditText regRepeatPasswordEdit;

    @BindView(R.id.register_btn)
    public Button registerBtn;

    /**
     * Shared TokenClient instance, used by registerAccount and by register to encrypt the hashed
     * password.
     */
    private TokenClient mHttpClient = TokenClient.getInstance();
    /**
     * Account name from the "name" extra; an email-shaped value selects account type 0, anything
     * else type 1.
     */
    private String regName;
    private ProgressDialog waitProgressDialog;
    /**
     * Created on the first showWaitDialog call and reused by every later request on this screen.
     */
    private ProgressDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds this screen to the app-wide manager so finishRegisterActivity can later close it by
        // class.
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_register_password);
        super.onCreate(savedInstanceState);
        regName = getIntent().getStringExtra("name");
        // Verification code from the "validate" extra; only registerUser reads it.
        validate = getIntent().getStringExtra("validate");
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String validate;
    private ApiClient client=ApiClient.getInstance();
    /**
     * Older registration path: sends the name, trimmed password, code and a type string ("0" for
     * email names, "1" otherwise). It succeeds only when "state" is true and "reason" is 0.
     */
    protected void registerUser() {
        String name = regName;
        String password = regPasswordEdit.getText().toString().trim();
        String ver = validate;
        String rigisterType = UbiaUtil.validateEmail(name) ? "0" : "1";
        mHttpClient.registerAccount(name, password, ver, rigisterType, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                showWaitDialog();// show dialog
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();// hide dialog
                Log.d("guo..", "registerUser response:" + response.toString());
                if (response.toString() != null) {
                    // Both conditions must hold; any other outcome shows the failure text followed
                    // by the numeric reason, for example "：3".
                    if (response.getBoolean("state") && response.getInt("reason") == 0) {
                        getHelper().showMessage(R.string.register_success);
                        // These three keys are written only on success, so a failed attempt leaves
                        // the previously saved login values untouched.
                        getHelper().saveConfig("LAST_USER_NAME", name);
                        getHelper().saveConfig("USER_PASSWORD", password);
                        getHelper().saveConfig("IS_CHECKED", true);
                        gotoLogin();// login
                    } else {
                        getHelper().showMessage(getString(R.string.register_fail) + "：" + response.getInt("reason"));
                    }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                try {
                super.onFailure(statusCode, throwable, errorResponse);
                dismissWaitDialog();// hide dialog
                getHelper().showMessage(getString(R.string.register_fail) + "：" + errorResponse.getInt("reason"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Click handler for the register button, wired by the binding class. It checks the password
     * rule, then equality, and only then starts the network chain. For example, "abc123" against
     * "abc124" stops at the equality check with a toast and sends no request.
     */
    @OnClick
    public void startDoRegister() {
        String password = regPasswordEdit.getText().toString();
        String passwordConfirm = regRepeatPasswordEdit.getText().toString();
        if (!UbiaUtil.validateLoginPassword(password)) {
            getHelper().showMessage(R.string.reset_password_tip);
            return;
        }
        if (password.equals(passwordConfirm) == false) {
            getHelper().showMessage(getString(R.string.password_confirm_password_toast));
            return;
        }
        if (UbiaUtil.validateLoginPassword(password) == false) {
            getHelper().showMessage(R.string.reset_password_tip);
            return;
        }
        // The request chain runs token first, then register(token), so the registration request
        // always carries the token fetched just before it.
        requestTemporaryTokenAndRegister();
    }

    @Override
    public void showWaitDialog() {
        if (progressDialog == null) {
            progressDialog = new DialogUtil().showProgressDialog(this, getString(R.string.com_wait));
        }
        progressDialog.show();
    }

    @Override
    public void dismissWaitDialog() {
        // The guard makes dismissing a no-op when the dialog was never created or is already
        // hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the login screen and then closes the registration screens, so going back from login
     * does not return to them.
     */
    private void gotoLogin() {
        Intent in = new Intent();
        in.setClass(this, LoginActivity.class);
        startActivity(in);
        finishRegisterActivity();
    }

    /**
     * Closes this screen together with the validate and name screens through ActivityManager. It
     * affects only screens that were added there; the validate screen adds itself in its onCreate.
     */
    private void finishRegisterActivity() {
        finishActivity(RegisterPasswordActivity.class);
        finishActivity(RegisterValidateActivity.class);
        finishActivity(RegisterNameActivity.class);
    }

    /**
     * First half of the chain. The dialog shown in onStart stays up on success, because the
     * register handlers dismiss it later.
     */
    private void requestTemporaryTokenAndRegister() {
        ApiClient.getInstance().getTempToken(RegisterPasswordActivity.this, "xega", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showWaitDialog();// show dialog
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                Log.d("guo..", "requestTemporaryToken statusCode=" + statusCode);
                // Only a 200 status continues; the "Token" field becomes the temporary token
                // passed to register.
                if (statusCode == 200) {
                    String token = response.getString("Token");
                    register(token);
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();// hide dialog
                e.printStackTrace();
                getHelper().showMessage(getString(R.string.register_fail) + "：" + e.getMessage());
                Log.d("guo..", "TemporaryToken onFailure:," + e.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorArray) {
                Log.d("guo..", "requestTemporaryToken response:" + throwable.getMessage() + ".statusCode=" + statusCode);
                super.onFailure(statusCode, headers, throwable, errorArray);
            }
        });
    }

    /**
     * Builds the registration request: account, temporary token, app name, lbs code, encrypted
     * password and account type. The result is judged by the response "code" field.
     */
    private void register(final String aTempToken) {
        RegisterJsonBean info = new RegisterJsonBean();
        info.setAccount(regName);
        info.setTemp_token(aTempToken);
        info.setApp("xega");
        String lbs_code = "E2";
        // Uses the stored COUNTRYCODE config value when it is present, and otherwise keeps the
        // default "E2".
        if (StringUtils.isEmpty(getHelper().getConfig("COUNTRYCODE"))) {
            lbs_code = "E2";
        } else {
            lbs_code = getHelper().getConfig("COUNTRYCODE");
        }
        info.setLbs_code(lbs_code);
        // The password is the untrimmed text, run through HMAC-SHA1 and Base64-encoded, then
        // passed through mHttpClient.encrypt. Spaces around the text change the result.
        String password = mHttpClient.encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(regPasswordEdit.getText().toString(), ""))));
        info.setPassword(password);
        // Same email test as registerUser: 0 for an email-shaped name, 1 for anything else.
        if (UbiaUtil.validateEmail(regName)) {
            info.setAccount_type(0);
        } else {
            info.setAccount_type(1);
        }
        client.registerV2(this, info, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();// hide dialog
                Log.d("guo..", "registerUser response:" + response.toString());
                if (response.toString() != null) {
                    int code = response.getInt("code");
                    // Only code 0 counts as success; any other code is shown after the failure
                    // text.
                    if (code == 0) {
                        getHelper().showMessage(R.string.register_success);
                        getHelper().saveConfig("LAST_USER_NAME", regName);
                        // Stores the same untrimmed text that was hashed, so the saved value
                        // matches what the server registered.
                        getHelper().saveConfig("USER_PASSWORD", regPasswordEdit.getText().toString());
                        getHelper().saveConfig("IS_CHECKED", true);
                        gotoLogin();// login
                    } else {
                        getHelper().showMessage(getString(R.string.register_fail) + "：" + code);
                    }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, e, errorResponse);
                dismissWaitDialog();// hide dialog
                // The message comes from the exception, not from the response body.
                getHelper().showMessage(getString(R.string.register_fail) + "：" + e.getMessage());
            }
        });
    }
}
