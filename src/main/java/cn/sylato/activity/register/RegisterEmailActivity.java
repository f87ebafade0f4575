/*
 * Collects a password, its confirmation and an image captcha for an account whose name, captcha
 * image URL and temporary token arrive in the launching Intent, then sends a registration request.
 * Tapping the captcha image asks the server for a new temporary token, installs it with its secret
 * on the shared TokenClient, fetches a new captcha image URL and replaces tempToken, so the next
 * registration sends the token for the image on screen. When registration succeeds, a dialog is
 * shown whose OK button stores the credentials in config, opens the login screen and finishes the
 * registration screens. Fields and click handlers are bound by RegisterEmailActivity_ViewBinding.
 */
package cn.sylato.activity.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiClient;
import app.api.Base64Codec;
import app.api.HmacUtil;
import app.api.TokenClient;
import app.dialog.DialogManager;
import cn.sylato.activity.LoginActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import com.nostra13.universalimageloader.core.ImageLoader;
import org.json.JSONObject;

/**
 * 注册密码界面
 **/
public class RegisterEmailActivity extends BaseActivity {

    /**
     * Non-private so that the generated binding class can assign it directly.
     */
    @BindView(R.id.reg_password_edit)
    public EditText regPasswordEdit;
    @BindView(R.id.reg_repeat_password_edit)
    public EditText regRepeatPasswordEdit;
    @BindView(R.id.reg_validate_edit)
    public EditText regValidateEdit;
    @BindView(R.id.refresh_tv)
    public TextView refreshBtn;
    @BindView(R.id.code_img)
    public ImageView codeImg;


    /**
     * Account name from the Intent "name" extra; it is sent with both the registration and captcha
     * requests and saved as LAST_USER_NAME after success.
     */
    private String regName;
    private ProgressDialog progressDialog;
    private ProgressDialog waitProgressDialog;
    /**
     * Captcha URL from the Intent "captcha" extra, displayed once in initView; later refreshes
     * display a local URL and never update this field.
     */
    private String url;
    /**
     * Starts as the Intent's "tempToken" extra and is overwritten by every token response with
     * status 200.
     */
    private String tempToken;//临时token

    private int retryTime = 2000;//防重复点击时间
    /**
     * Starts at 0, so the first captcha tap always passes the check in getValidCode().
     */
    private long lastTime;//防重复点击
    /**
     * Shared TokenClient singleton; getValidCode(String, String, TokenClient) sets the new token
     * and secret on it.
     */
    private TokenClient client = TokenClient.getInstance();
    @BindView(R.id.eye_img)
    public ImageView eyeImg;
    @BindView(R.id.eye_img_confirm)
    public ImageView eyeImgConfirm;

    private Drawable showpsdOn1;
    private Drawable showpsdOn2;

    private Drawable showpsdOff1;
    private Drawable showpsdOff2;

    /**
     * Per-field visibility state, where false means masked; each eye listener flips its own flag
     * before toggleShowpsd applies it.
     */
    private boolean flag_showpsd1 = false;
    private boolean flag_showpsd2 = false;

    /**
     * finish注册相关的Activity
     */
    private void finishRegisterActivity() {
        finishActivity(RegisterPasswordActivity.class);
        finishActivity(RegisterValidateActivity.class);
        finishActivity(RegisterNameActivity.class);
        finishActivity(RegisterEmailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_register_emil);
        super.onCreate(savedInstanceState);
        regName = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("captcha");
        tempToken = getIntent().getStringExtra("tempToken");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 转到登录页面
     */
    private void gotoLogin() {
        // Starts LoginActivity first, then finishes the registration screens, this one included.
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finishRegisterActivity();
    }

    /**
     * The two listeners keep separate flags, so each field toggles independently of the other.
     */
    OnClickListener eyeOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            flag_showpsd1 = !flag_showpsd1;
            toggleShowpsd(flag_showpsd1, regPasswordEdit, eyeImg);
        }
    };

    OnClickListener eyeConfirmOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            flag_showpsd2 = !flag_showpsd2;
            toggleShowpsd(flag_showpsd2, regRepeatPasswordEdit, eyeImgConfirm);
        }
    };

    private void initView() {
        eyeImg.setOnClickListener(eyeOnClickListener);
        eyeImgConfirm.setOnClickListener(eyeConfirmOnClickListener);
        // Finishes only this screen.
        findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                RegisterEmailActivity.this.finish();
            }
        });

        //图片加载器加载图片
        ImageLoader.getInstance().displayImage(url, codeImg);
    }

    /**
     * sure onClick事件
     */
    @OnClick
    public void goNextStep() {
        //判断密码格式
        if (!UbiaUtil.validateLoginPassword(regPasswordEdit.getText().toString())) {
            // A bad format stops here. A mismatch with the confirmation also ends without sending
            // anything, so register() runs only when both checks pass.
            getHelper().showMessage(R.string.reset_password_tip);
            return;
        } else if (!(regPasswordEdit.getText().toString().equals(regRepeatPasswordEdit.getText().toString()))) {
            getHelper().showMessage(getString(R.string.password_confirm_password_toast));
        } else {
            //发送请求注册
            register();
        }

    }

    //注册
    private void register() {
        // Body holds the account, the temporary token for the current captcha, the country code
        // (config COUNTRYCODE, or "E2" when that is empty), the app id, the processed password and
        // the captcha as typed.
        RegisterJsonBean registerBean = new RegisterJsonBean();
        registerBean.setAccount(regName);
        registerBean.setTemp_token(tempToken);
        //国家ID
        registerBean.setLbs_code(StringUtils.isEmpty(getHelper().getConfig("COUNTRYCODE")) ? "E2" : getHelper().getConfig("COUNTRYCODE"));
        registerBean.setApp("xega");
        //密码先经hmacSha1Bytes和Base64编码，再用TokenClient.getInstance().encrypt加密一遍
        registerBean.setPassword(TokenClient.getInstance().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(regPasswordEdit.getText().toString(), "")))));
        // Sent without any local check, so an empty captcha still reaches the server.
        registerBean.setCaptcha(regValidateEdit.getText().toString());

        // onStart shows the wait dialog, and both onSuccess and onFailure dismiss it.
        ApiClient.getInstance().registerV3(RegisterEmailActivity.this, registerBean, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();
                Log.d("RegisterEmail", "registerUser response:" + response.toString());
                if (response.toString() == null) {
                    return;
                }

                // optInt yields 0 when "code" is absent, so such a response takes the success
                // branch.
                int resultCode = response.optInt("code");
                try {
                    if (resultCode == 0) {
                        // Message is register_success followed by register_success_mail formatted
                        // with regName.
                        String gotoLoginInfo = getString(R.string.register_success) + String.format(getString(R.string.register_success_mail), regName);
                        DialogManager.getInstance().showSimpleTextDialog(RegisterEmailActivity.this, gotoLoginInfo, getString(R.string.ok), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Nothing is saved until the user presses OK: then the name, the
                                // plain password and IS_CHECKED=true go to config before the login
                                // screen opens.
                                DialogManager.getInstance().dialog.dismiss();
                                getHelper().saveConfig("LAST_USER_NAME", regName);
                                getHelper().saveConfig("USER_PASSWORD",
                                        regPasswordEdit.getText().toString());
                                getHelper().saveConfig("IS_CHECKED", true);
                                gotoLogin();
                            }
                        });

                    } else {
                        // Code 10008 gets ApiClient's own toast. Any other non-zero code shows
                        // register_fail plus the number, e.g. 10001 gives "<register_fail>：10001".
                        if (resultCode == 10008) {
                            ApiClient.showResultToast(RegisterEmailActivity.this, resultCode);
                        } else {
                            getHelper().showMessage(getString(R.string.register_fail) + "：" + resultCode);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                super.onFailure(statusCode, error, response);
                dismissWaitDialog();
                // If the error has no message, the text ends with "null".
                getHelper().showMessage(getString(R.string.register_fail) + "：" + error.getMessage());
            }
        });
    }

    /**
     * 获取验证码图片
     */
    @OnClick
    public void getValidCode() {
        // Example: with lastTime 0, a tap at time t is accepted; a tap at t+1500 is ignored
        // because 1500 is not above 2000; a tap at t+2500 is accepted. lastTime moves only on
        // accepted taps and is set before any reply arrives.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > retryTime) {
            requestTemporaryTokenAndRegister();
            lastTime = currentTime;
        }
    }

    /**
     * 获取临时token,再获取 验证码
     */
    private void requestTemporaryTokenAndRegister() {
        // Gets a token for app "xega". Only a 200 reply leads on to the captcha request; any other
        // success status is dropped silently.
        ApiClient.getInstance().getTempToken(RegisterEmailActivity.this, "xega", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("RegisterEmail", "requestTemporaryToken response:" + response + ".statusCode=" + statusCode);
                if (statusCode == 200) {
                    String token = response.optString("Token");
                    String tokenSecret = response.optString("Token_secret");
                    getValidCode(token, tokenSecret, client);
                    // Set right after the captcha request is sent, so a later register() sends the
                    // token that the new image belongs to.
                    tempToken = token; //保存token
                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                error.printStackTrace();
                // This request never shows the dialog; dismissWaitDialog checks isShowing, so
                // calling it here has no effect when nothing is shown.
                dismissWaitDialog();
                // An error message containing "hostname" is reported as a network error. Otherwise
                // the server's "reason" is shown if a body came back, or else the error message.
                if (error.getMessage() != null && error.getMessage().contains("hostname")) {
                    getHelper().showMessage(R.string.login_neterror);
                } else {
                    if (response != null) {
                        getHelper().showMessage("2131756460：" + response.optInt("reason"));
                    } else {
                        getHelper().showMessage(getString(R.string.register_fail) + "：" + error.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void showWaitDialog() {
        // Created once on first use and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new DialogUtil().showProgressDialog(this,
                    getString(R.string.com_wait));
        }
        progressDialog.show();
    }

    @Override
    public void dismissWaitDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //设置token后获取验证码图片
    private void getValidCode(final String token, String tokensecret, TokenClient tokenclient) {
        // Sets the new token and secret on the TokenClient before the captcha request goes out.
        tokenclient.setToken(token, tokensecret);

        RegisterJsonBean registerBean = new RegisterJsonBean();
        //用户名
        registerBean.setAccount(regName);
        //token
        registerBean.setToken(token);
        // Type 1 and the app id are fixed. code is the current time in milliseconds as a decimal
        // string, so it differs on every request.
        registerBean.setType(1);
        //平台标识符
        registerBean.setApp("xega");
        registerBean.setCode(System.currentTimeMillis() + "");
        // Mode 1 is set only when StringUtils.isDigital accepts regName; otherwise mode stays
        // unset in the bean.
        if (StringUtils.isDigital(regName)) {
            registerBean.setMode(1);
        }

        ApiClient.getInstance().getVerificationImage(RegisterEmailActivity.this, registerBean, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("RegisterEmail", "getMobileVerificationCode response:" + response);

                String responseStr = response.toString();
                try {
                    // The body is parsed again from its string. On code 0, Gson maps it to
                    // RegisterJsonBean.Resp and data.img is loaded into codeImg. Any other code,
                    // or any parse error, leaves the current image in place.
                    if (new JSONObject(responseStr).getInt("code") == 0) {
                        Gson gson = new Gson();
                        RegisterJsonBean.Resp temModel = gson.fromJson(responseStr,
                                RegisterJsonBean.Resp.class);
                        String  url=temModel.getData().getImg();
                        ImageLoader.getInstance().displayImage(url, codeImg);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Only logged; the old image stays, and the user can tap again once the 2000 ms
                // window has passed.
                Log.d("RegisterEmail", "getMobileVerificationCode onFailure:" + content);
            }
        });
    }

    /**
     * 显示密码操作
     */
    private void toggleShowpsd(boolean visual, EditText editText, ImageView image) {
        // true shows plain text with the "show" icon; false masks the text with the "hidden" icon.
        if (visual) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            image.setBackgroundResource(R.mipmap.com_password_show);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            image.setBackgroundResource(R.mipmap.com_password_hidden);
        }
        // Puts the cursor at the end of the text after the switch, so typing continues after the
        // last character.
        Editable etable = editText.getText();
        Selection.setSelection(etable, etable.length());
    }

}
