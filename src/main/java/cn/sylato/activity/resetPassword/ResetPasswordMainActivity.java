/*
 * First step of the password reset: a single-page ViewPager holds an account field, a send-code
 * button and a code field. Sending validates the account as digits or an email address and fetches
 * a temporary token with ApiClient.getTempToken. That token is stored in the shared TokenClient
 * and used to request a reset verification code, while a Handler counts the send button down once
 * a second. Pressing next sends the typed code, with the token TokenClient holds, to
 * ApiClient.validVerificationCode. A zero result opens ResetPasswordInputActivity with the account
 * and mode, 1 for a digit-only account and 0 otherwise.
 */
package cn.sylato.activity.resetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.ViewPagerAdapter;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.TokenClient;
import org.json.JSONObject;
import org.json.JSONException;

public class ResetPasswordMainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * Holds the one inflated page handed to the ViewPagerAdapter.
     */
    private List<View> lists = new ArrayList<View>();
    private int screenWidth, currentItem;
    /**
     * Shared singleton: getValidCode stores the temporary token in it and validVerificationCode
     * reads it back, which links the send and next steps.
     */
    private TokenClient client = TokenClient.getInstance();
    /**
     * Set only when "next" is pressed; getValidCode works out the mode from the account itself.
     */
    private int mode;// 0 注册邮箱 1 注册手机号
    /**
     * Each tick updates the label and queues the next tick one second later. When count reaches 0,
     * stopCount removes the tick just queued and restores the send text; e.g. from 60 the label
     * shows 60, 59, down to 0.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            validateBtn.setText(String.format(getString(R.string.register_validate_count), count));
            handler.sendEmptyMessageDelayed(0, 1000);
            if (count == 0) {
                stopCount();
            }
            count--;
            return false;
        }
    });
    private TextView validateBtn;
    /**
     * Seconds left on the send button; updateSendButton sets it and each handler tick decrements
     * it.
     */
    private int count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_password_reset);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.login_reset));
        initViewPagerView();
    }

    /**
     * 导入控制页面内容
     */
    private void initViewPagerView() {
        View view1 = getLayoutInflater().inflate(R.layout.reset_password_account, null);

        // initView also assigns validateBtn, which the handler and stopCount depend on, so it must
        // run before any send.
        initView(view1);

        lists.add(view1);

        adapter = new ViewPagerAdapter(lists);

        viewPager.setAdapter(adapter);

    }
    /**
     * 初始化空间内容
     *
     * @param view1
     */
    private void initView(View view1) {
        final EditText accountEt = ((EditText) view1.findViewById(R.id.account_et));
        validateBtn = (TextView) view1.findViewById(R.id.phone_validate_btn);
        final EditText phoneValidateEt = (EditText) view1.findViewById(R.id.phone_validate_et);
        final Button resetPhoneNextBtn = (Button) view1.findViewById(R.id.reset_phone_next_btn);

        validateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UbiaUtil.lowCaseAccount normalizes the typed text, and the same normalized form
                // goes to both the code request and the verification.
                String account = UbiaUtil.lowCaseAccount(accountEt.getText().toString());

                if (account.equals("")) {
                    getHelper().showMessage(R.string.reset_account_null);
                } else {
                    // Digit-only accounts skip the email check and go through as phone numbers.
                    // Anything else must pass validateEmail, or the send stops with an error and
                    // no countdown.
                    if (!StringUtils.isDigital(account)) {
                        if(!UbiaUtil.validateEmail(account)){
                            getHelper().showMessage(R.string.reset_mail_err);
                            return;
                        }
                    }
                    phoneValidateEt.setFocusable(true);
                    phoneValidateEt.setFocusableInTouchMode(true);
                    phoneValidateEt.requestFocus();
                    // The request is asynchronous, so the countdown starts at once; a failed token
                    // or code request calls stopCount to re-enable the button early.
                    requestTemporaryTokenAndRegister(account);
                    updateSendButton(account);
                }
            }
        });

        resetPhoneNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is checked before the account, so an empty code field is reported even
                // when the account is empty too.
                if (StringUtils.isEmpty(phoneValidateEt.getText().toString())) {
                    getHelper().showMessage(R.string.reset_ver_code_null);
                } else {
                    String account = UbiaUtil.lowCaseAccount(accountEt.getText().toString());
                    if (StringUtils.isEmpty(account)) {
                        getHelper().showMessage(R.string.reset_account_null);
                    } else {
                        if (StringUtils.isDigital(account)) {
                            mode = 1; //mobile
                        } else {
                            mode = 0;
                        }
                        validVerificationCode(account, phoneValidateEt.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * 重置密码界面“下一步”跳转
     */
    public void goNextStep(String account) {
        // This is called only after the server accepts the code; the account arrives already
        // lowercased, and mode comes from the latest next press.
        Intent intent = new Intent(ResetPasswordMainActivity.this, ResetPasswordInputActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("type", mode);
        startActivity(intent);
    }

    private void updateSendButton(String account) {
        // A digit account waits 60 seconds before another send and an email account 600; the first
        // tick arrives one second after the label shows the full count.
        count = 60;
        if (UbiaUtil.validateEmail(account)) {
            count = 600;
        }
        validateBtn.setText(String.format(getString(R.string.register_validate_count), count));
        // The button stays disabled until stopCount runs, either at the end of the countdown or on
        // a failed request.
        validateBtn.setEnabled(false);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopCount() {
        validateBtn.setEnabled(true);
        validateBtn.setText(R.string.register_validate_send);
        // Removing queued ticks keeps the countdown from overwriting the restored label.
        handler.removeMessages(0);
    }

    private void requestTemporaryTokenAndRegister(final String account) {
        // Only a 200 response that carries both Token and Token_secret continues to getValidCode.
        // Otherwise the countdown keeps running with no message, and a missing field's
        // JSONException is only logged.
        ApiClient.getInstance().getTempToken(this, "xega", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                Log.d("guo..", "requestTemporaryToken response:" + response + ".statusCode=" + statusCode);
                if (statusCode == 200) {
                    String token = response.getString("Token");
                    String tokenSecret = response.getString("Token_secret");
                    getValidCode(account, token, tokenSecret);

                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject response) {
                e.printStackTrace();
                // A token failure re-enables the send button at once and shows the network error.
                stopCount();
                getHelper().showMessage(R.string.login_neterror);
            }
        });
    }
    private void getValidCode(String account,String token,String tokenSecret){
    	// The token and secret are stored on the shared client before the code request, and
    	// validVerificationCode later sends the stored token.
    	client.setToken(token, tokenSecret);
        RegisterJsonBean params = new RegisterJsonBean();
        params.setAccount(account);
        params.setToken(token);
        params.setType(2);// 1 注册 2 重置密码
        // mode is 1 for a digit-only account and 0 otherwise, matching the mode the next button
        // later passes on.
        params.setMode(StringUtils.isDigital(account) ? 1 : 0);// 0 email 1 mobile
        params.setApp("xega");

        if (StringUtils.isDigital(account)) {
            params.setMode(1);
        }

        ApiClient.getInstance().getVerificationCode(this,params,new JsonHttpResponseHandler(){
        	@Override
        	public void onStart() {
        		super.onStart();
        	}
        	@Override
        	public void onSuccess(int statusCode, JSONObject response) {
        		try {
        		Log.d("guo..", "getMobileVerificationCode response:" + response);
        		// Code 0 means the code was sent, and the countdown continues. Any other code
        		// stops it: 20002 goes to ApiClient.showResultToast, 20003 and 10012 show their
        		// own strings, and other codes show nothing.
        		if (statusCode == 200) {
        			int code = response.getInt("code");
        			if (code != 0){
        				stopCount();

        				if (code == 20002){
        					ApiClient.showResultToast(ResetPasswordMainActivity.this, code);
        				}else if (code == 20003){
        					getHelper().showMessage(R.string.register_exist_tip);
        				}else if (code ==10012){
        					// 用户不存在
    						getHelper().showMessage(R.string.login_fail_noexist);
        				}
        			}
        		}
        		} catch (JSONException e) {
        			e.printStackTrace();
        		}
        	}
        	// Both failure overloads, one for raw content and one for a JSON body, stop the
        	// countdown and show the network error.
        	@Override
			public void onFailure(int statusCode, Throwable error,
					String content) {
				Log.d("guo..", "getMobileVerificationCode onFailure:" + content);
				stopCount();
				getHelper().showMessage(R.string.login_neterror);
			}
			@Override
			public void onFailure(Throwable e, JSONObject response) {
				stopCount();
				getHelper().showMessage(R.string.login_neterror);
			}
        });
    }


    /**
     * // 第二步：验证手机验证码
     *
     * @param account 账户名
     * @param code    验证码
     */
    public void validVerificationCode(final String account, String code) {
        // The request carries the token TokenClient holds from the last getValidCode, plus the
        // typed code and type 2 for a password reset.
        RegisterJsonBean params = new RegisterJsonBean();
        params.setAccount(account);
        params.setToken(client.getToken());
        params.setCode(code);
        params.setType(2); // 1 注册 2 重置密码
        params.setApp("xega");

        ApiClient.getInstance().validVerificationCode(this,params,new JsonHttpResponseHandler(){
        	@Override
        	public void onStart() {
        		super.onStart();
        	}
        	@Override
        	public void onSuccess(int statusCode, JSONObject response) {
        		try {
        		Log.d("guo..", "validVerificationCode response:" + response + ".statusCode=" + statusCode);
        		if (statusCode == 200) {
        			int code = response.getInt("code");
        			// Any nonzero code is reported as an invalid code; only 0 moves on to
        			// ResetPasswordInputActivity.
        			if (code != 0){
        				// 返回“验证码无效”
        				getHelper().showMessage(getString(R.string.reset_validate_err));
        			}else {

        				goNextStep(account);
        			}
        		}
        		} catch (JSONException e) {
        			e.printStackTrace();
        		}
        	}
        	@Override
        	public void onFailure(Throwable e,
        			JSONObject response) {
        		try {
        		e.printStackTrace();
        		// Shows a fixed prefix joined with the integer reason from the error body; a body
        		// without reason raises JSONException, which is only logged.
        		getHelper().showMessage("21317564601\uff1a" + response.getInt("reason"));
        		} catch (JSONException je) {
        			je.printStackTrace();
        		}
        	}
        });
    }
}
