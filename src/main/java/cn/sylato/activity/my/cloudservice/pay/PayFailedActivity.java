/*
 * Shows the payment-failed screen and reports the result code -1 through PayDispatcher as soon as
 * it is created. Both buttons do nothing more than close the screen.
 */
package cn.sylato.activity.my.cloudservice.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

import app.callback.PayDispatcher;

public class PayFailedActivity extends BaseActivity {

	@BindView(R.id.back_btn)
	public Button backBtn;
	@BindView(R.id.continue_btn)
	public Button contiuneBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_failed);
		super.onCreate(savedInstanceState);
		// Reported on creation, before any button press. PaySuccessActivity reports 0 in the same
		// way.
		PayDispatcher.getInstance().payResultCallback(-1);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		contiuneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
