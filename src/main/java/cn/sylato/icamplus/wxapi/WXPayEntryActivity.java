/*
 * Shows the outcome of a WeChat payment and reports it to PayDispatcher. onCreate inflates
 * activity_pay_result, has WxModule.api deliver the launching intent to onReq or onResp, and then
 * wires the three buttons. onNewIntent repeats the delivery for later intents. A payment-type
 * response reports 0 when errCode is 0 and -1 otherwise, and switches between the success and
 * failure layouts. Leaving through back or ok sends payCompleteCallback before finish, while
 * continue only finishes.
 */
package cn.sylato.icamplus.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.xega.R;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.callback.PayDispatcher;

public class WXPayEntryActivity extends BaseActivity  implements IWXAPIEventHandler {

    private final static String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    /**
     * These view fields are assigned from the layout ids below, and they must be non-null before
     * setBtnOnClickListener or showPayResult runs.
     */
    @BindView(R.id.back_btn)
    public Button backBtn;
    @BindView(R.id.pay_success_ll)
    public LinearLayout successLL;
    @BindView(R.id.pay_fail_ll)
    public LinearLayout failLL;
    @BindView(R.id.ok_btn)
    public Button okBtn;
    @BindView(R.id.continue_btn)
    public Button continueBtn;

    /**
     * Back and ok both call payCompleteCallback and then finish. Continue finishes without calling
     * it, so the dispatcher hears of completion only through the first two buttons.
     */
    private void setBtnOnClickListener() {
        backBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                PayDispatcher.getInstance().payCompleteCallback();

                finish();
            }
        });
        continueBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        okBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                PayDispatcher.getInstance().payCompleteCallback();
                finish();
            }
        });
    }

    /**
     * Afterwards exactly one of the two layouts is visible: true shows success and hides failure,
     * and false does the reverse.
     */
    private void showPayResult(boolean result){

        if(result){

            successLL.setVisibility(View.VISIBLE);
            failLL.setVisibility(View.GONE);
        }else {

            successLL.setVisibility(View.GONE);
            failLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_pay_result);

        super.onCreate(savedInstanceState);

        /******
         * SDK 封装 "创建 IWXAPI 实例"+"处理微信回调接口"
         * 单例模式
         ******/
        WxModule.getInstance();
        WxModule.api.handleIntent(getIntent(), this);

        setBtnOnClickListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        setIntent(intent);

        WxModule.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

        Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.d("guo..", "onPayFinish, errCode = " + resp.errCode);

        // Responses of any other type are ignored, which leaves both layouts as inflated and sends
        // nothing to PayDispatcher.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // Any non-zero errCode counts as failure and is reduced to -1. For example, errCode -2
            // reports -1, and only 0 reports 0.
            if(resp.errCode!=0){

                PayDispatcher.getInstance().payResultCallback(-1);
                showPayResult(false);
            }else {

                PayDispatcher.getInstance().payResultCallback(0);
                showPayResult(true);
            }
        }

    }
}
