/*
 * Registration screen that takes an all-digit account or an email address, a country and the
 * user's agreement to the terms. The country comes from a location lookup or from a list screen.
 * Next step first requests a temporary token and stores it on the shared TokenClient. It then asks
 * the server for an email captcha image or an SMS-style code and opens RegisterEmailActivity or
 * RegisterValidateActivity. The country name shown in countryTv is the shared state from which
 * getCountryCode derives and saves the COUNTRYCODE config. Amazon sign-in runs through
 * LoginAuthUtil, whose result callback opens MainActivity.
 */
package cn.sylato.activity.register;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.CountryListActivity;
import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.WebActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.RegionJsonBean;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.LoginAuthUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.amazon.identity.auth.device.AuthError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.country.Country;

import java.util.Locale;

import org.apache.http.Header;

import app.api.ApiClient;
import app.api.TokenClient;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import org.json.JSONObject;
import org.json.JSONArray;

/*
  注册 帐号界面
 */
public class RegisterNameActivity extends BaseActivity implements LoginAuthUtil.LoginAuthResultCallBack {

    /**
     * Log tag used by every Log.d call in this screen.
     */
    private static final String TAG = "regdbg..";

    /**
     * Holds the selected country's display name; getCountryCode and goNextStep read it back, so
     * its text is state, not just a label.
     */
    @BindView(R.id.country_tv)
    public TextView countryTv;  // 国家名称
    @BindView(R.id.show_protocol_cb)
    public CheckBox protocolCb; //  协议 选择
    @BindView(R.id.protocol_tv)
    public TextView protocolTv;
    @BindView(R.id.reg_login_btn)
    public Button regLoginBtn;

    /**
     * Snapshot of the edited account taken when Next is pressed; the async callbacks read this
     * field, so later edits to regNameEdit don't change a request already in flight.
     */
    private String regName;
    @BindView(R.id.reg_name_edit)
    public EditText regNameEdit;

    @BindView(R.id.reg_name_btn)
    public Button regBtn;
    @BindView(R.id.web_view)
    public WebView webView;
    /**
     * The four pieces of the terms sentence, built once in initProtocolText and appended to
     * protocolTv in a language-dependent order.
     */
    private SpannableString spanStringHead;
    private SpannableString spanStringPrivacy;
    private SpannableString spanStringProtocol;
    private SpannableString spanStringSplite;

    /**
     * Shared token client that receives the temporary token pair before the code or captcha
     * request is sent.
     */
    private TokenClient client = TokenClient.getInstance();
    /**
     * Lazily created by showWaitDialog and reused for every later show, so at most one instance
     * exists per activity.
     */
    private ProgressDialog progressDialog;
    private ProgressDialog waitProgressDialog;

    /**
     * Login with Amazon request context, created in initAmazonLoginAuth during onCreate and
     * forwarded in onResume.
     */
    private RequestContext requestContext;
    private LoginAuthUtil loginAuthUtil;
    private boolean isHttps;

    // 根据IP填充 国家选择
    private void fillCountry(final String response, final String thirdPartUrl) {
        // Passing null, null makes a plain location lookup; a second pass carries the fetched
        // third-party content and its URL.
        RegionJsonBean regionBean = new RegionJsonBean();
        regionBean.setLang(Locale.getDefault().getLanguage());
        regionBean.setUrl(thirdPartUrl);
        regionBean.setContent(response);
        // The boolean tells queryRegion whether this is the second pass that includes third-party
        // content.
        ApiClient.getInstance().queryRegion(this, thirdPartUrl != null, regionBean,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        try {
                            Log.d(TAG, "ip2region resp:" + response.toString());
                            Gson gson = new Gson();
                            RegionJsonBean.Resp resp = gson.fromJson(response.toString(), RegionJsonBean.Resp.class);
                            String countryCode = resp.getData().getCountry_code();
                            String countryUrl = resp.getData().getThird_party_url();
                            // With a country code, the name is found by matching index in the two
                            // parallel resource arrays, case-insensitively.
                            if (!StringUtils.isEmpty(countryCode)) {
                                String[] codeList = getResources().getStringArray(R.array.country_code_list);
                                String[] nameList = getResources().getStringArray(R.array.country_name_list);
                                String countryName = null;
                                for (int i = 0; i < codeList.length; i++) {
                                    if (countryCode.equalsIgnoreCase(codeList[i])) {
                                        countryName = nameList[i];
                                        break;
                                    }
                                }
                                // If no code matches, countryName stays null and the TextView is
                                // set with null.
                                countryTv.setText(countryName);
                                // Saves COUNTRYCODE for the name just shown, the same step a
                                // manual pick triggers.
                                getCountryCode();
                            } else {
                                // With no code, the third-party URL is fetched only on the first
                                // pass, so the lookup recurses at most one extra round through
                                // parseRegion.
                                if (!StringUtils.isEmpty(countryUrl) && thirdPartUrl == null) {
                                    parseRegion(countryUrl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取登录的国家码
     */
    private void getCountryCode() {
        try {
            String[] countryNames = getResources().getStringArray(R.array.country_name_list);
            String[] countryNums = getResources().getStringArray(R.array.country_code_list);

            String countryName = countryTv.getText().toString();
            for (int i = 0; i < countryNames.length; i++) {
                if (countryNames[i].equals(countryName)) {
                    // The numeric value from the helper is saved as uppercase hex; a return of 255
                    // would be stored as FF.
                    String countryNum = Integer.toHexString(StringUtils.getCurrentLocaltionISOCountryCodeNumber(countryNums[i])).toUpperCase();
                    this.getHelper().saveConfig("COUNTRYCODE", countryNum);
                    Log.d(TAG, "getCountryCode:" + countryNum);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据邮箱获取验证码
    private void getCaptchaCode(final String tempToken, String tempTokenSecret, TokenClient tokenClient) {
        // The temporary token pair goes onto the shared client before the captcha request is
        // built.
        tokenClient.setToken(tempToken, tempTokenSecret);

        RegisterJsonBean bean = new RegisterJsonBean();
        bean.setAccount(regName);
        bean.setToken(tempToken);
        bean.setType(1);
        bean.setApp("xega");
        // The code field carries the current time in milliseconds as a decimal string.
        bean.setCode(System.currentTimeMillis() + "");
        if (StringUtils.isDigital(regName)) {
            bean.setMode(1);  //  1代表手机号，0代表邮箱
        }
        ApiClient.getInstance().getVerificationImage(this, bean, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Throwable throwable, String responseString) {
                dismissWaitDialog();
                Log.d(TAG, "getMobileVerificationCode onFailure:" + responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "getMobileVerificationCode response:" + response);
                dismissWaitDialog();
                String respStr = response.toString();
                try {
                    JSONObject jsonResponse = new JSONObject(respStr);
                    // getInt throws when code is absent; the empty catch then swallows it and
                    // nothing is shown.
                    int code = jsonResponse.getInt("code");
                    // On code 0 the captcha image URL from data.img is handed to the email step
                    // together with the account and temporary token.
                    if (code == 0) {
                        Gson gson = new Gson();
                        RegisterJsonBean.Resp resp = gson.fromJson(respStr, RegisterJsonBean.Resp.class);
                        String url = resp.getData().getImg();
                        Intent intent = new Intent();
                        intent.putExtra("name", regName);
                        intent.putExtra("tempToken", tempToken);
                        intent.putExtra("captcha", url);
                        intent.setClass(RegisterNameActivity.this, RegisterEmailActivity.class);
                        startActivity(intent);
                    }
                    // These checks are independent ifs, so a code not listed here gets no message.
                    if (code == 20003) { //用户名已存在
                        getHelper().showMessage(R.string.register_exist_tip);
                    }
                    if (code == 10005) { //邮箱格式错误
                        getHelper().showMessage(R.string.register_password_format_err);
                    }
                    if (code == 10004) { //验证码发送失败
                        getHelper().showMessage(R.string.chekcode_send_failure);
                    }

                } catch (Exception e) {

                }

            }

        });
    }

    // 根据手机号 获取验证码
    private void getValidCode(final String tempToken, String tempTokenSecret, TokenClient tokenClient) {
        tokenClient.setToken(tempToken, tempTokenSecret);

        RegisterJsonBean bean = new RegisterJsonBean();
        bean.setAccount(regName);
        bean.setToken(tempToken);
        bean.setType(1);
        // Mode defaults to 0 and switches to 1 only for an all-digit account.
        bean.setMode(0);
        bean.setApp("xega");
        if (StringUtils.isDigital(regName)) {
            bean.setMode(1);  //  1代表手机号，0代表邮箱
        }
        ApiClient.getInstance().getVerificationCode(this, bean, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Throwable throwable, String responseString) {
                dismissWaitDialog();

                getHelper().showMessage(getString(R.string.register_fail) + "：" + responseString);
                // A certificate failure also reports device information to the server under the
                // tag getValidCode.
                if (throwable.getMessage() != null && throwable.getMessage().contains("certificate")) {
                    new ApiClient();
                    ApiClient.getInstance().reportMobileInfo(RegisterNameActivity.this, "getValidCode", regName);
                } else {
                    getHelper().showMessage(getString(R.string.register_fail) + "：" + throwable.getMessage());
                }
                Log.d(TAG, "getValidCode onFailure:" + responseString + "," + throwable.getMessage() + ",statusCode=" + statusCode);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "getMobileVerificationCode response:" + response);
                dismissWaitDialog();
                if (statusCode == 200) {
                    // optInt returns 0 when code is missing, which takes the success branch and
                    // opens the validation screen.
                    int code = response.optInt("code");
                    if (code == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("name", regName);
                        intent.setClass(RegisterNameActivity.this, RegisterValidateActivity.class);
                        startActivity(intent);
                    } else if (code == 20000) {  //用户名不能为空
                        getHelper().showMessage(R.string.reset_account_null);
                    } else if (code == 20003) { //用户名已存在
                        getHelper().showMessage(R.string.register_exist_tip);
                    } else if (code == 10012) {  //手机号格式错误
                        getHelper().showMessage(R.string.register_password_mobile_err);
                    }
                }
            }

        });
    }

    @OnClick(R.id.reg_login_btn)
    public void goLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // The register screen is finished so that back from login does not return here.
        finishActivity();
    }

    // 下一步
    @OnClick(R.id.reg_name_btn)
    public void goNextStep() {

        // Both the agreement and a non-empty country are required before the account is even read.
        if (!protocolCb.isChecked()) {
            getHelper().showMessage(R.string.register_protocol_tip);
            return;
        }
        if (StringUtils.isEmpty(countryTv.getText().toString())) {
            getHelper().showMessage(R.string.family_add_country_empty);
            return;
        }

        readyGetValidCode();
    }

    // 准备验证码注册
    private void readyGetValidCode() {
        // The account is lower-cased before validation and is stored in regName for the callbacks.
        regName = UbiaUtil.lowCaseAccount(regNameEdit.getText().toString());
        if (StringUtils.isEmpty(regName)) {
            getHelper().showMessage(R.string.reset_account_null);
        } else {
            // An all-digit string counts as a phone number; anything else must pass the email
            // check.
            if (StringUtils.isDigital(regName) || UbiaUtil.validateEmail(regName)) { //手机号码 及 邮箱
                requestTemporaryTokenAndRegister();
            } else {
                getHelper().showMessage(R.string.register_password_format_err);
            }
        }

    }

    //  请求 临时TOKEN 然后 注册
    private void requestTemporaryTokenAndRegister() {
        ApiClient.getInstance().getTempToken(this, "xega", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray jsonArray) {
                dismissWaitDialog();
                Log.d(TAG, "requestTemporaryToken response:" + throwable.getMessage() + ".statusCode=" + statusCode);
                super.onFailure(statusCode, headers, throwable, jsonArray);
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, String responseString) {
                dismissWaitDialog();
                super.onFailure(statusCode, throwable, responseString);
            }

            @Override
            public void onStart() {
                // The wait dialog opens here and is dismissed by the failure handlers or by the
                // callbacks of whichever follow-up request runs.
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                // the response carries the token secret, so only the status is logged
                Log.d(TAG, "requestTemporaryToken response.statusCode=" + statusCode);
                // Only a 200 response proceeds; an email account goes to the captcha request, any
                // other account to the code request.
                if (statusCode == 200) {
                    // optString yields an empty string for a missing key, so a response without
                    // these fields still proceeds with empty tokens.
                    String tempToken = response.optString("Token");
                    String tempTokenSecret = response.optString("Token_secret");
                    if (UbiaUtil.validateEmail(regName)) {   // 邮箱
                        getCaptchaCode(tempToken, tempTokenSecret, client);
                    } else {    //手机
                        getValidCode(tempToken, tempTokenSecret, client);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject response) {
                dismissWaitDialog();
                throwable.printStackTrace();
                // String.valueOf turns a null message into the text null, so the contains checks
                // cannot throw.
                if (String.valueOf(throwable.getMessage()).contains("certificate")) {
                    try {
                        getHelper().showMessage(R.string.login_neterror);
                        // Certificate failures show the network error and report device info under
                        // the tag requestTempToken.
                        ApiClient.getInstance().reportMobileInfo(RegisterNameActivity.this, "requestTempToken", regName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Hostname failures show the same network error message; any other failure
                    // shows register_fail with the raw message.
                    if (String.valueOf(throwable.getMessage()).contains("hostname")) {
                        getHelper().showMessage(R.string.login_neterror);
                    } else {
                        getHelper().showMessage(getString(R.string.register_fail) + "：" + throwable.getMessage());
                    }
                }
                Log.d(TAG, "TemporaryToken onFailure:," + throwable.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        // The layout is set before super.onCreate, and bound views are used only after
        // super.onCreate returns.
        setContentView(R.layout.activity_register_name);
        super.onCreate(savedInstanceState);
        initProtocolText();
        // Starts the first-pass location lookup that fills countryTv when it succeeds.
        fillCountry(null, null);
        initAmazonLoginAuth();
        // The Amazon button is hidden when UbiaUtil.isLanguageCns returns true.
        if (UbiaUtil.isLanguageCns()) {
            findViewById(R.id.login_with_amazon).setVisibility(View.GONE);
        }

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        countryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //  国家选择
                Intent intent = new Intent(getApplicationContext(), CountryListActivity.class);
                // The request code here must match the check in onActivityResult.
                startActivityForResult(intent, 0x6f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        Country.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick with this request code is handled; a cancelled list leaves the
        // current country untouched.
        if (requestCode == 0x6f && resultCode == Activity.RESULT_OK) {
            // The list screen returns the country as a JSON string under the country extra.
            String countryJsonString = data.getStringExtra("country");
            Country country = Country.fromJson(countryJsonString); // get country object
            countryTv.setText(country.name);
            // Re-derives and saves COUNTRYCODE for the newly shown name.
            getCountryCode();
        }
    }

    // 显示 等待
    @Override
    public void showWaitDialog() {
        if (progressDialog == null) {
            progressDialog = new DialogUtil().showProgressDialog(this, getString(R.string.com_wait));
        }
        progressDialog.show();
    }

    // 隐藏等待
    @Override
    public void dismissWaitDialog() {
        // Dismissing is a no-op if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // When the web view is showing, back only hides it and returns without calling super,
            // so the activity stays open.
            if (webView.getVisibility() == View.VISIBLE) {
                webView.setVisibility(View.GONE);
                return false;
            } else {
                // Otherwise the activity manager finishes an activity before the default handling
                // runs.
                ActivityManager.getAppManager().finishActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 服务条款
    private void initProtocolText() {
        try {

            spanStringHead = new SpannableString(this.getString(R.string.register_protocol_title));
            spanStringProtocol = new SpannableString(this.getString(R.string.register_protocol_title_1));
            spanStringSplite = new SpannableString(this.getString(R.string.register_protocol_title_and));
            spanStringPrivacy = new SpannableString(this.getString(R.string.register_protocol_title_2));


            // The terms and privacy pieces get ClickableSpans covering their whole length, drawn
            // blue without underline.
            spanStringProtocol.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    showTermService();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }

            }, 0, spanStringProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanStringPrivacy.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    showPrivacy();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }

            }, 0, spanStringPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // In Japanese the head text goes after the links; in every other language it goes
            // before them.
            boolean isJapanese = Locale.getDefault().getLanguage().equals("ja");
            if (isJapanese) {
                // append adds to existing text, so running initProtocolText twice would duplicate
                // the sentence.
                protocolTv.append(spanStringProtocol);
                protocolTv.append(spanStringSplite);
                protocolTv.append(spanStringPrivacy);
                protocolTv.append(spanStringHead);
            } else {
                protocolTv.append(spanStringHead);
                protocolTv.append(spanStringProtocol);
                protocolTv.append(spanStringSplite);
                protocolTv.append(spanStringPrivacy);
            }

            // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick.
            protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 隐私政策
    public void showPrivacy() {
        String privacyUrl = this.getString(R.string.privacy_url);
        // String.format substitutes the app id xega into the URL template from resources.
        privacyUrl = String.format(privacyUrl, "xega");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", privacyUrl);
        intent.putExtra("title", this.getString(R.string.register_protocol_title_2));
        this.startActivity(intent);

    }

    // 服务条款
    public void showTermService() {
        String protocolUrl = this.getString(R.string.term_service_url);
        protocolUrl = String.format(protocolUrl, "xega");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", protocolUrl);
        intent.putExtra("title", this.getString(R.string.register_protocol_title_1));
        this.startActivity(intent);
    }

    private void parseRegion(final String url) {
        // Fetches the third-party URL as raw bytes rather than JSON.
        ApiClient.getInstance().requestThirdPartyUrl(this, url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] arg2) {
                try {
                    // The bytes are decoded with the platform default charset.
                    String response = new String(arg2);
                    Log.d(TAG, "parseRegion resp:" + response);
                    // Feeds the body back into fillCountry with its URL set, which marks it as the
                    // second pass.
                    fillCountry(response, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, arg2);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] arg2, Throwable arg3) {
                super.onFailure(statusCode, headers, arg2, arg3);
            }
        });
    }

    private void initAmazonLoginAuth() {
        // The request context must exist before onResume forwards to it, so it is created during
        // onCreate.
        requestContext = RequestContext.create(this);
        loginAuthUtil = new LoginAuthUtil();
        // This activity is the callback target, so OnLoginAuthResult receives the outcome.
        loginAuthUtil.setLoginAuthResultCallBack(this);
        loginAuthUtil.initAmazonLoginAuth(this, requestContext);
    }

    @Override
    public void OnLoginAuthResult(int resultCode, final AuthError error) {
        // Any non-negative result opens MainActivity and passes the code under isFormLogin.
        if (resultCode >= 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isFormLogin", resultCode);
            startActivity(intent);
        }

        if (resultCode == LoginAuthUtil.RESULT_FAIL && error != null) {
            // The error text is shown through runOnUiThread, so it reaches the main thread
            // whichever thread delivers the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "OnLoginAuthResult:" + error.getLocalizedMessage());
                    getHelper().showMessageLong(error.getLocalizedMessage());
                }
            });
        }
    }

    @OnClick(R.id.login_with_amazon)
    public void loginWithAmazon() {
        loginAuthUtil.loginAmazon();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the application-wide isBackgroundRun flag whenever this screen pauses.
        UbiaApplication.isBackgroundRun = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login with Amazon expects its RequestContext to be told of onResume so it can deliver
        // the authorization result.
        requestContext.onResume();
    }
}
