/*
 * Runs the sign-in screen: it prefills the last account, then on the login button goes to a local
 * AP-mode live view, the tool-account login or the main account login, and also offers Amazon
 * sign-in through LoginAuthUtil. Both network logins post a bean through ApiClient's singleton and
 * handle the reply in a JsonHttpResponseHandler, where code 0 is parsed with Gson, the token and
 * profile are stored through UserManager and the helper's config, and gotoMain opens the next
 * screen and finishes this one. The isChecked field carries the checkbox choice into saveUserInfo,
 * and UbiaApplication.isBackgroundRun, set in onPause, lets fillUserInfo jump straight to live
 * view in AP mode.
 */
package cn.sylato.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.api.ApiClient;
import app.api.Base64Codec;
import app.api.HmacUtil;
import app.api.TokenClient;
import cn.sylato.UBell.databinding.ActivityLoginBinding;
import cn.sylato.UbiaApplication;
import cn.sylato.activity.mtool.MToolMainActivity;
import cn.sylato.activity.register.RegisterNameActivity;
import cn.sylato.activity.resetPassword.ResetPasswordMainActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.User;
import cn.sylato.bean.json.LoginJsonBean;
import cn.sylato.bean.json.MTool;
import cn.sylato.manager.NotificationTagManager;
import cn.sylato.manager.UserManager;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.LoginAuthUtil;
import cn.sylato.util.MD5Util;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.amazon.identity.auth.device.AuthError;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.util.MobileInfoUtils;

import org.json.JSONObject;
import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.Locale;
import java.util.TimeZone;

public class LoginActivity extends BaseActivity implements LoginAuthUtil.LoginAuthResultCallBack {
    /**
     * View binding inflated in onCreate; every method that touches a widget needs onCreate to have
     * run first.
     */
    private ActivityLoginBinding binding;
    private LoginAuthUtil loginAuthUtil;
    /**
     * Created in initAmazonLoginAuth and used by onResume, so onCreate must build it before the
     * first resume.
     */
    private RequestContext requestContext;

    private Drawable showpsdOff;
    private Drawable showpsdOn;
    /**
     * Save-password choice, kept in step with the checkbox by the listener set in onCreate and
     * copied into the User by both saveUserInfo overloads; starts true until the checkbox reports
     * otherwise.
     */
    boolean isChecked = true;
    /**
     * Shared TokenClient singleton; a successful loginV3 stores the token pair here so later
     * requests through the same instance carry it.
     */
    TokenClient httpClient = TokenClient.getInstance();

    /**
     * Closes the wait dialog, then shows a message only for codes 107 and 302; any other code just
     * closes the dialog with no message.
     */
    private void doLoginFail(int code) {
        dismissWaitDialog();

        Log.d("dev..", "doLoginFail:" + code);
        if (code == 107) {
            getHelper().showMessage(getString(R.string.login_fail_noexist));
        }
        if (code == 302) {
            getHelper().showMessage(getString(R.string.login_pwd_err));
        }
    }

    /**
     * Tool-account login: shows the wait dialog before posting, since this handler's onStart adds
     * nothing, and sends only the account and the MD5 of the password.
     */
    private void doMtoolLogin(final String name, final String password) {
        showWaitDialog();
        final MTool.User user = new MTool().new User();
        user.setAccount(name);
        user.setPassword(MD5Util.string2MD5(password));

        ApiClient apiClient = ApiClient.getInstance();
        // The name is saved as the last user before the request, so it is kept even when the login
        // then fails.
        getHelper().saveConfig("LAST_USER_NAME", name);
        apiClient.mtLogin(this, user, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                Log.d("dev..", "loginUser response:" + errorResponse + ".." + e.getMessage());
                // Every transport failure ends in the same generic message, after closing the
                // dialog opened at the start of doMtoolLogin.
                dismissWaitDialog();
                getHelper().showMessage(R.string.login_fail_2);
                e.printStackTrace();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();
                Log.d("dev..", "loginMtool response:" + response.toString());
                String string = response.toString();
                try {
                    // The response is rebuilt from its string form so the same text can be read
                    // for the code here and handed to Gson below.
                    JSONObject json = new JSONObject(string);
                    int code = json.getInt("code");
                    if (code == 0) {

                        MTool.User.Result userResult = new Gson().fromJson(string, MTool.User.Result.class);
                        String usertoken = userResult.getData().getToken();
                        // The typed password is stored, not its MD5, using the short saveUserInfo
                        // overload that keeps no secret or profile keys.
                        saveUserInfo(name, password, usertoken);
                        int level = userResult.getData().getLevel();
                        // The level from the reply decides the next screen; in tool mode gotoMain
                        // passes it on as the "level" extra.
                        gotoMain(level);
                    } else if (code == 20002) {
                        ApiClient.showResultToast(LoginActivity.this, 20002);
                    } else if (code == 20005) {
                        getHelper().showMessage(getString(R.string.login_pwd_err));
                    } else {
                        getHelper().showMessage(R.string.login_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Restores the login form from stored config, unless the app is in AP mode and has already
     * been in the background, in which case it goes straight to live view.
     */
    private void fillUserInfo() {
        String password = getHelper().getConfig("USER_PASSWORD");
        if (UbiaUtil.isAPMode(this) && UbiaApplication.isBackgroundRun) {
            gotoLive();
        } else {

            try {
                User user = UserManager.getInstance().getUser();
                String curUserName = user.getUserName();
                String lastUserName = getHelper().getConfig("LAST_USER_NAME");


                // This local shadows the field; the field still changes when setChecked below
                // fires the checkbox listener, which onCreate registers before calling this
                // method.
                boolean isChecked = getHelper().getBooleanConfig("IS_CHECKED");
                if (isChecked) {
                    // With saving on, the name comes from LAST_USER_NAME, written by saveUserInfo,
                    // and the password from USER_PASSWORD read above.
                    binding.loginNameEdit.setText(lastUserName);
                    binding.loginPwdEdit.setText(password);
                    binding.savePasswordCb.setChecked(true);
                } else {
                    binding.loginNameEdit.setText(null);
                    binding.loginPwdEdit.setText(null);
                    binding.savePasswordCb.setChecked(false);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens live view for the current AP name and finishes this screen, so back does not return to
     * login.
     */
    private void gotoLive() {
        Intent intent = new Intent(this, LiveViewTemp.class);
        intent.putExtra("ap_name", UbiaUtil.apName);
        startActivity(intent);
        finish();
    }

    /**
     * Picks the main screen or the tool screen from UbiaApplication.isMTool, then always finishes
     * the login screen.
     */
    private void gotoMain(int level) {


        if (!UbiaApplication.isMTool) {
            Intent intent = new Intent(this, MainActivity.class);
            // Only level 1 sets isFormLogin to true; loginV3 always passes 0, so its result is
            // false.
            intent.putExtra("isFormLogin", level == 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MToolMainActivity.class);
            intent.putExtra("level", level);
            startActivity(intent);
        }

        finish();
    }

    /**
     * The callback is registered before initAmazonLoginAuth runs, so any result it reports reaches
     * OnLoginAuthResult.
     */
    private void initAmazonLoginAuth() {
        requestContext = RequestContext.create(this);
        loginAuthUtil = new LoginAuthUtil();
        loginAuthUtil.setLoginAuthResultCallBack(this);
        loginAuthUtil.initAmazonLoginAuth(this, requestContext);
    }

    /**
     * Main account login: builds the request bean from the credentials, app details, push tokens
     * and device facts, then handles the reply in the handler below.
     */
    private void loginV3(String name, String pwd) {
        LoginJsonBean bean = new LoginJsonBean();
        bean.setAccount(name);
        // The password is sent as the HMAC-SHA1 digest of the typed text, Base64-encoded and then
        // passed through TokenClient's encrypt; the plain text never goes into the bean.
        bean.setPassword(new TokenClient().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(pwd, "")))));
        bean.setApp("xega");
        bean.setApp_version(UbiaUtil.getLocalVersionName(this));
        String regIdMi = SharedPreferencesMaganger.getPushRegid(this, "PUSH_REGID_XIAOMI");
        String regIdVivo = SharedPreferencesMaganger.getPushRegid(this, "PUSH_REGID_VIVO");
        bean.setRegid_jg("fail");
        // An empty stored push id is sent as the literal "fail", the same marker used for every
        // other missing token.
        bean.setRegid_xm(StringUtils.isEmpty(regIdMi) ? "fail" : regIdMi);
        bean.setRegid_vivo(StringUtils.isEmpty(regIdVivo) ? "fail" : regIdVivo);
        Log.d("dev..", "loginV3:regIdVivo=" + regIdVivo);
        String brand = MobileInfoUtils.getMobileType();
        // oppo devices outside the +08:00 time zone report a separate brand
        if (!TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT).contains("+08:00")) {
            if (brand.toLowerCase().equals("oppo")) {
                brand = "oppo_ex";
            }
        }

        String deviceToken = SharedPreferencesMaganger.getDeviceToken(this);
        deviceToken = deviceToken == null ? "fail" : deviceToken;
        String hwDeviceToken = SharedPreferencesMaganger.getHwDeviceToken(this);
        Log.d("dev..", "hwDeviceToken=" + hwDeviceToken);
        // Tokens of 20 characters or fewer count as absent: a 20-character token becomes "fail", a
        // 21-character one is sent as is.
        hwDeviceToken = StringUtils.isEmpty(hwDeviceToken) || hwDeviceToken.length() <= 20 ? "fail" : hwDeviceToken;
        bean.setDevice_token(deviceToken);
        bean.setBrand(brand);
        bean.setDevice_type(1);
        bean.setLang(Locale.getDefault().getLanguage());
        bean.setHw_token(hwDeviceToken);
        // Stores this activity in the inherited context field before the request starts.
        context = this;
        ApiClient.getInstance().login(this, bean, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                super.onFailure(e, errorResponse);

                Log.d("dev..", "loginUser response:" + errorResponse + ".." + e.getMessage());
                dismissWaitDialog();
                // Both branches show the same network-error message, whatever the exception text.
                if (e.getMessage() != null && e.getMessage().contains("hostname")) {
                    getHelper().showMessage(R.string.login_neterror);
                } else {
                    getHelper().showMessage(R.string.login_neterror);
                }

                e.printStackTrace();

            }

            @Override
            public void onStart() {
                // The wait dialog opens when the request starts, and each outcome below closes it.
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();
                String string = response.toString();
                try {
                    JSONObject json = new JSONObject(string);

                    int code = json.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        LoginJsonBean.Result userResult = gson.fromJson(string, LoginJsonBean.Result.class);
                        LoginJsonBean.Result.Data userResultData = userResult.getData();

                        LoginJsonBean.Result.Data.AppConfigBean appConfig = userResultData.getApp_config();

                        // Each nested getter is used without a null check; a reply lacking
                        // app_config, ai, cloud or tencent_cloud throws here and only reaches the
                        // catch below.
                        LoginJsonBean.Result.Data.AppConfigBean.AiBean ai = appConfig.getAi();
                        LoginJsonBean.Result.Data.AppConfigBean.CloudBean cloud = appConfig.getCloud();
                        LoginJsonBean.Result.Data.AppConfigBean.TxBean tencent_cloud = appConfig.getTencent_cloud();
                        String aiKey = ai.getKey();
                        String aiSecret = ai.getSecret();
                        String cloudKey = cloud.getKey();
                        String cloudSecret = cloud.getSecret();
                        String txKey = tencent_cloud.getKey();
                        String txSecret = tencent_cloud.getSecret();


                        String token = userResultData.getToken();
                        String kuid = userResultData.getKuid();
                        String tokenSecret = userResultData.getToken_secret();
                        String uuid = userResultData.getUuid();
                        String login_node = userResultData.getLogin_node();
                        String nickname = null;
                        // The display name is read from extra, which must be present; when it has
                        // no display name the nickname stays null and is stored as null.
                        if (userResultData.getExtra().getDisplay_name() != null) {

                            nickname = userResultData.getExtra().getDisplay_name();
                        }


                        int notice_type = userResultData.getNotice_type();
                        int emailAuth = userResultData.getEmail_auth();
                        // Setting the token first means calls made through the shared client after
                        // this point are signed with the new pair.
                        httpClient.setToken(token, tokenSecret);
                        PreferenceUtil.getInstance().putInt("MESSAGETYPE_CHECK", notice_type);
                        // notice_type is stored as is under MESSAGETYPE_CHECK, and keep-live is on
                        // only when it equals 1.
                        if (notice_type == 1) {
                            SharedPreferencesMaganger.setKeepLive(LoginActivity.this, true);
                        } else {
                            SharedPreferencesMaganger.setKeepLive(LoginActivity.this, false);
                        }
                        SharedPreferencesMaganger.setUserAuth(LoginActivity.this, name, emailAuth);
                        saveUserInfo(name, pwd, token, tokenSecret, uuid, aiKey, aiSecret, cloudKey, cloudSecret, txKey, txSecret, kuid, login_node, nickname);
                        NotificationTagManager.getInstance().addUuidAlias(uuid);
                        // Clears the update-push-token flag through the application context.
                        SharedPreferencesMaganger.setUpdatePushToken(UbiaApplication.context, false);
                        // gotoMain finishes this activity, yet the icon fetch below still starts
                        // on a helper built from it.
                        gotoMain(0);
                        ActivityHelper activityHelper = new ActivityHelper(LoginActivity.this);
                        activityHelper.initOSS("https://oss-us-west-1.aliyuncs.com", "xega-us").asyncGetIconImg(uuid);


                    } else if (code == 20002) {
                        ApiClient.showResultToast(LoginActivity.this, 20002);
                    } else if (code == 20005) {
                        getHelper().showMessage(getString(R.string.login_pwd_err));
                    } else if (code == 10001) {
                        getHelper().showMessage(getString(R.string.register_password_format_err));
                    } else {
                        getHelper().showMessage(R.string.login_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d("dev..", "loginUser response:" + response.toString());

            }

        });
    }

    /**
     * Short form used by the tool-account login: stores name, password, token and the save choice
     * in the User, then stamps TOKEN_TIME with the current milliseconds and updates
     * LAST_USER_NAME.
     */
    private void saveUserInfo(String username, String password, String token) {
        User u = UserManager.getInstance().getUser();
        u.setUserName(username);
        u.setUserPassword(password);
        u.setUserToken(token);
        // Copies the field, so the checkbox state at the moment of success decides whether the
        // password counts as saved.
        u.setSavepwd(this.isChecked);
        UserManager.getInstance().setUser(u);
        getHelper().saveConfig("TOKEN_TIME", "" + System.currentTimeMillis());
        getHelper().saveConfig("LAST_USER_NAME", username);
    }


    /**
     * Starts the reset flow without finishing, so back returns to this login screen.
     */
    public void goReset(View v) {
        Intent i = new Intent(this, ResetPasswordMainActivity.class);
        startActivity(i);
    }

    public void gotoRegister(View v) {
        Intent i = new Intent(this, RegisterNameActivity.class);
        startActivity(i);
        // Unlike goReset, the register path closes the login screen as well.
        finishActivity();
    }

    public void login(View v) {
        // The account is normalised by UbiaUtil.lowCaseAccount before the empty check, so the same
        // name typed in any case reaches the server in one form.
        String name = UbiaUtil.lowCaseAccount(binding.loginNameEdit.getText().toString());
        String pwd = binding.loginPwdEdit.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {

            if (!UbiaApplication.isMTool) {

                // In AP mode the main build skips the network login and opens live view directly;
                // tool builds never take this path.
                if (UbiaUtil.isAPMode(this)) {
                    gotoLive();
                } else {
                    loginV3(name, pwd);

                }
            } else {
                doMtoolLogin(name, pwd);

            }

        } else {
            // Shown when either field is empty; no request is made.
            getHelper().showMessage(R.string.login_name_empty);
        }

    }

    public void loginWithAmazon(View v) {
        // Relies on initAmazonLoginAuth having run in onCreate; results come back through
        // OnLoginAuthResult.
        loginAuthUtil.loginAmazon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered with the app-wide activity stack before super.onCreate, so it is tracked from
        // its first moment.
        ActivityManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ImageView eyeImg = binding.eyeImg;
        // The eye icon may be absent from some layouts, so the listener is attached only when the
        // binding has it.
        if (eyeImg != null) {
            eyeImg.setOnClickListener(eyeOnClickListener);
        }


        // Registered before fillUserInfo, so the setChecked calls there also update the isChecked
        // field.
        binding.savePasswordCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked0) {
                if (isChecked0) {
                    isChecked = true;
                } else {
                    isChecked = false;
                }

            }
        });
        // Hides Amazon sign-in when UbiaUtil.isLanguageCns reports true.
        if (UbiaUtil.isLanguageCns()) {

            findViewById(R.id.login_with_amazon).setVisibility(View.GONE);
        }
        // Tool builds hide the password-recovery and register entries, leaving only login.
        if (UbiaApplication.isMTool) {
            binding.findPasswordTv.setVisibility(View.GONE);
            findViewById(R.id.login_register_btn).setVisibility(View.GONE);
        }

        // This order matters: the auth helper and requestContext must exist before onResume, and
        // the listener must be set before fillUserInfo.
        initAmazonLoginAuth();
        fillUserInfo();
    }

    /**
     * Each click on the eye flips this flag, so the first click shows the password as plain text
     * and the next hides it again.
     */
    private boolean flag_showpsd = false;
    View.OnClickListener eyeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            flag_showpsd = !flag_showpsd;
            toggleShowpsd(flag_showpsd);
        }
    };

    private void toggleShowpsd(boolean flag) {
        // move the cursor back to the end of the text


        if (flag) {
            binding.loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.eyeImg.setBackgroundResource(R.mipmap.com_password_show);
        } else {
            binding.loginPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.eyeImg.setBackgroundResource(R.mipmap.com_password_hidden);
        }

        // Runs after the transformation change in both branches, putting the cursor after the last
        // character.
        binding.loginPwdEdit.setSelection(binding.loginPwdEdit.getText().length());

    }

    @Override
    public void OnLoginAuthResult(final int resultCode, final AuthError ae) {
        // Any non-negative result is passed to gotoMain as the level, so 1 marks the main screen
        // as reached from login.
        if (resultCode >= 0) {
            gotoMain(resultCode);
        }
        if (resultCode == LoginAuthUtil.RESULT_FAIL) {

            if (ae != null) {
                // The error message is posted to the UI thread, since the callback may arrive on
                // another thread; gotoMain above runs on whatever thread calls in.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.d("dev..", "OnLoginAuthResult:" + ae.getLocalizedMessage());
                        getHelper().showMessageLong(ae.getLocalizedMessage());

                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the app has left the foreground; fillUserInfo reads this flag to jump to live
        // view in AP mode.
        UbiaApplication.isBackgroundRun = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Amazon request context must be resumed with the activity so pending sign-in results
        // can be delivered.
        requestContext.onResume();
    }

    /**
     * Full form used by loginV3: updates the User with credentials, token pair, save choice and
     * nickname, then writes the UUID, service key pairs, kuid and login node to config under fixed
     * keys that other screens read by name.
     */
    private void saveUserInfo(String username, String password, String token, String token_secret, String uuid, String ai_key, String ai_secret,
                              String cloud_key, String cloud_secret, String tx_key, String tx_secret, String user_kuid, String loginNode, String nickname) {
        User u = UserManager.getInstance().getUser();
        u.setUserName(username);
        u.setUserPassword(password);
        u.setUserToken(token);
        u.setUserTokenSecret(token_secret);
        u.setSavepwd(this.isChecked);
        u.setUserNickName(nickname);
        UserManager.getInstance().setUser(u);
        // TOKEN_TIME is saved as a millisecond count in text form, alongside the last user name,
        // matching the short overload.
        getHelper().saveConfig("TOKEN_TIME", System.currentTimeMillis() + "");
        getHelper().saveConfig("LAST_USER_NAME", username);
        getHelper().saveConfig("USER_UUID", uuid);
        getHelper().saveConfig("AI_KEY", ai_key);
        getHelper().saveConfig("AI_SECERET", ai_secret);
        getHelper().saveConfig("TX_CLOUD_KEY", tx_key);
        getHelper().saveConfig("TX_CLOUD_SECERET", tx_secret);
        getHelper().saveConfig("CLOUD_KEY", cloud_key);
        getHelper().saveConfig("CLOUD_SECERET", cloud_secret);
        getHelper().saveConfig("USER_KUID_3", user_kuid);
        getHelper().saveConfig("LOGIN_NODE", loginNode);


    }


}
