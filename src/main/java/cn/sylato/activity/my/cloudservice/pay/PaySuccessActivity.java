/*
 * Shows the payment-success screen and reports result code 0 through PayDispatcher on creation.
 * Its back button also signals completion through payCompleteCallback before closing, so only a
 * press of that button sends the completion.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

import app.callback.PayDispatcher;

public class PaySuccessActivity extends BaseActivity {

	@BindView(R.id.back_btn)
	public Button backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_success);
		super.onCreate(savedInstanceState);
		PayDispatcher.getInstance().payResultCallback(0);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Completion is signalled before finish, while the screen still exists.
				PayDispatcher.getInstance().payCompleteCallback();
				finish();
			}
		});
	}
}
