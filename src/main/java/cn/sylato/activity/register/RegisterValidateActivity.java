/*
 * Middle registration step. It shows where the code was sent and runs a countdown that keeps the
 * resend button disabled. On resend it fetches a temporary token and asks the server to send a
 * code. When the user confirms, it checks the typed code with the server and opens the password
 * screen with the name and code. The shared TokenClient carries the token from the send step to
 * the check step, and a Handler drives the countdown once per second.
 */
package cn.sylato.activity.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import app.api.ApiClient;
import app.api.TokenClient;

import org.json.JSONObject;
import org.json.JSONException;

public class RegisterValidateActivity extends BaseActivity {
	@BindView(R.id.reg_validate_edit)
	public EditText regValidateEdit;
	@BindView(R.id.reg_validate_count_btn)
	public Button sendValidBtn;
	@BindView(R.id.reg_validate_tip_tv)
	public TextView mValidCode;
	private ProgressDialog progressDialog;


	private String regName;
	private String tempToken;
	/**
	 * Seconds left on the resend button. updateSendButton resets it to 600 for email names and 60
	 * otherwise, and the handler counts it down.
	 */
	private int count = 60;
	private TokenClient client=TokenClient.getInstance();
	@BindView(R.id.reg_validate_btn)
	public Button validBtn;





	/**
	 * Each tick shows count and schedules the next tick. At zero it re-enables the button, shows
	 * the send label and removes the tick it has just scheduled, which stops the loop. count is
	 * decremented after these steps.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			sendValidBtn.setText(String.format(getString(R.string.register_validate_count), count));
			// The next tick is queued before the zero check, so removeMessages in the zero branch
			// can cancel it.
			handler.sendEmptyMessageDelayed(0, 1000);
			if (count == 0) {
				sendValidBtn.setEnabled(true);
				sendValidBtn.setText(R.string.register_validate_send);
				handler.removeMessages(0);
			}
			count--;
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getAppManager().addActivity(this);
		setContentView(R.layout.activity_register_validate);
		super.onCreate(savedInstanceState);

		regName = getIntent().getStringExtra("name");
		mValidCode.setText(String.format(getString(R.string.register_validate_send_tip), regName));
		// Opening the screen only starts the countdown; a code is requested only from the resend
		// button.
		updateSendButton();
		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Drops queued ticks so the handler does not update views after the screen is destroyed.
		handler.removeMessages(0);
		super.onDestroy();
	}

	/**
	 * Restarts the countdown, then requests a token and a new code.
	 */
	private void readyGetValidCode() {
		updateSendButton();
		requestTemporaryTokenAndRegister();
	}

	private void updateSendButton() {
		if (UbiaUtil.validateEmail(regName)) {
			count = 10 * 60;
		} else {
			count = 60;
		}
		sendValidBtn.setText(String.format(getString(R.string.register_validate_count), count));
		sendValidBtn.setEnabled(false);
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	private void requestTemporaryTokenAndRegister() {
		ApiClient.getInstance().getTempToken(RegisterValidateActivity.this, "xega", new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				try {
				Log.d("guo..", "requestTemporaryToken statusCode=" + statusCode);
				// On a 200 status, the token and secret are handed to getValidCode, which installs
				// them in the shared client before requesting the code.
				if (statusCode == 200) {
					String token = response.getString("Token");
					String token_secret = response.getString("Token_secret");
					getValidCode(token, token_secret, client);
					tempToken = token;
				}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				try {
				e.printStackTrace();
				dismissWaitDialog();// hide dialog
				// An exception message that mentions "hostname" is shown as a network error;
				// anything else shows the "reason" field from the body.
				if (e.getMessage() != null && e.getMessage().contains("hostname")) {
					getHelper().showMessage(R.string.login_neterror);
				} else {
					getHelper().showMessage(getString(R.string.register_fail) + "：" + errorResponse.getInt("reason"));
				}
				} catch (JSONException je) {
					je.printStackTrace();
				}
			}
		});
	}

	/**
	 * Rejects an empty code, then sends it with whatever token the shared TokenClient currently
	 * holds. getValidCode sets that token when a code is requested.
	 */
	@OnClick
	public void validVerificationCode() {
		if (TextUtils.isEmpty(regValidateEdit.getText().toString())) {
			getHelper().showMessage(R.string.reset_ver_code_null);
			return;
		}
		RegisterJsonBean params = new RegisterJsonBean();
		params.setAccount(regName);
		params.setToken(client.getToken());
		params.setCode(regValidateEdit.getText().toString());
		params.setType(1);
		params.setApp("xega");
		ApiClient.getInstance().validVerificationCode(this, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				showWaitDialog();// show dialog
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				try {
				dismissWaitDialog();// hide dialog
				Log.d("guo..", "validVerificationCode response:" + response + ".statusCode=" + statusCode);
				if (statusCode == 200) {
					int code = response.getInt("code");
					// Non-zero codes are turned into a message by ApiClient.showResultToast; code
					// 0 moves on to the password screen.
					if (code != 0) {
						ApiClient.showResultToast(RegisterValidateActivity.this, code);
					} else {
						goNextStep();
					}
				}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				e.printStackTrace();
				dismissWaitDialog();// hide dialog
				getHelper().showMessage(getString(R.string.register_fail) + "：" + e.getMessage());
			}
		});
	}

	/**
	 * The "name" and "validate" extras are read in RegisterPasswordActivity.onCreate. This screen
	 * stays open until that screen closes it by class.
	 */
	public void goNextStep() {
		Intent in = new Intent();
		in.putExtra("name", regName);
		in.putExtra("validate", regValidateEdit.getText().toString());
		in.setClass(this, RegisterPasswordActivity.class);
		startActivity(in);
	}

	@OnClick
	public void getVerificationCode() {
		readyGetValidCode();
	}

	/**
	 * Stores the token pair in the client first, so the later code check uses the same token. Mode
	 * starts at 0 and becomes 1 when the name is all digits.
	 */
	private void getValidCode(String token, String tokenSecret, TokenClient client) {
		client.setToken(token, tokenSecret);
		RegisterJsonBean info = new RegisterJsonBean();
		info.setAccount(regName);
		info.setToken(token);
		info.setType(1);
		info.setMode(0);
		info.setApp("xega");
		if (StringUtils.isDigital(regName)) {
			info.setMode(1);
		}

		ApiClient.getInstance().getVerificationCode(RegisterValidateActivity.this, info, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				try {
				Log.d("guo..", "getMobileVerificationCode response:" + response);
				// Shows the server's "msg" text whatever the outcome it describes.
				getHelper().showMessage(response.getString("msg"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e, String responseString) {
				// A failure here is only logged; the countdown keeps running.
				Log.d("guo..", "getMobileVerificationCode onFailure:" + responseString);
			}
		});
	}
}
