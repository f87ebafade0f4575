/*
 * Shows push-related settings: a message-type choice, shortcuts to the system auto-run and
 * permission pages, a battery-optimization request and a keep-live checkbox. On create, initData
 * loads the choices from the messagetype string array. initView then maps the stored
 * MESSAGETYPE_CHECK value onto one of those choices, or hides the choice row when either
 * UbiaApplication check holds. Tapping the row opens ViewOfSettingSelect for a result.
 * onActivityResult then updates the label, the keep-live flag and MESSAGETYPE_CHECK together and
 * sends the new notice type to the server.
 */
package cn.sylato.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.NoticeBean;
import cn.sylato.util.IntentUtils;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.xega.R;

import app.api.ApiClient;

import com.cysatec.activity.ViewOfSettingSelect;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

public class PushSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.setting_call_tv)
    public TextView callTv;
    @BindView(R.id.setting_call_rl)
    public RelativeLayout callRl;
    @BindView(R.id.setting_autorun_rl)
    public RelativeLayout autorunRl;
    @BindView(R.id.setting_permission_rl)
    public RelativeLayout permissionRl;
    @BindView(R.id.setting_battery_rl)
    public RelativeLayout powerRl;
    @BindView(R.id.keeplive_cb)
    public CheckBox keepliveCb;
    /**
     * Display index into item shown by callTv, set in initView from the stored preference; it is 0
     * or 1 after the mapping there.
     */
    private int pushType;
    /**
     * Labels from R.array.messagetype; initView uses indices 0 and 1, and onActivityResult indexes
     * it with whatever position the selection page returns.
     */
    String[] item;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down finishes the page through back(null); returning false leaves the event
        // unconsumed in every case.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    back(null);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any returned data is handled regardless of requestCode or resultCode; a missing "result"
        // extra counts as position 0.
        if (data != null) {
            int result = data.getIntExtra("result", 0);
            callTv.setText(item[result]);
            // Position 0 maps to stored type 1 with keep-live on; any other position maps to 2
            // with keep-live off. Example: the user picks item[1], so keep-live becomes false,
            // MESSAGETYPE_CHECK becomes 2 and noticeSetting(2) is sent.
            int index = 1;
            if (result == 0) {
                SharedPreferencesMaganger.setKeepLive(this, true);
            } else {
                SharedPreferencesMaganger.setKeepLive(this, false);
                index = 2;
            }
            PreferenceUtil.getInstance().putInt("MESSAGETYPE_CHECK", index);
            Log.d("dbg..", "onActivityResult result=" + index);
            noticeSetting(index);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_call_rl:
                // Passes the current label so the selection page can show it as chosen, and
                // request code 11; the picked position comes back through onActivityResult.
                gotoSelectList(item, callTv.getText().toString(), 11);
                break;
            case R.id.setting_autorun_rl:
                IntentUtils intent = new IntentUtils(this);
                intent.jumpAutoRunPage();
                break;
            case R.id.setting_permission_rl:
                IntentUtils intentUtils = new IntentUtils(this);
                intentUtils.jumpPermissionPage();
                break;
            case R.id.setting_battery_rl:
                ignoreBatteryOptimization();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_push_setting);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_setting_push));
        // initClickEvent and initView use the bound views, and initView indexes item, so initData
        // must run before initView.
        initClickEvent();
        initData();
        initView();
    }

    private void initClickEvent() {
        autorunRl.setOnClickListener(this);
        permissionRl.setOnClickListener(this);
        powerRl.setOnClickListener(this);
        callRl.setOnClickListener(this);
    }

    private void initData() {
        item = getResources().getStringArray(R.array.messagetype);
    }

    private void initView() {

        if (!UbiaApplication.isInitOPPOPush && !UbiaApplication.isSupportVivoPushSDK(context)) {
            // Stored values are 1 or 2 as written by onActivityResult, while display indices are 0
            // or 1. Example: stored 2 shows item[1] and forces keep-live off; stored 1 shows
            // item[0]. A stored 0 also shows item[1], and any other value shows item[0].
            pushType = PreferenceUtil.getInstance().getInt("MESSAGETYPE_CHECK", UbiaApplication.DefaultReceiverType);
            if (pushType == 0 || pushType == 2) {
                pushType = 1;
                SharedPreferencesMaganger.setKeepLive(this, false);
            } else {
                pushType = 0;
            }
            callTv.setText(item[pushType]);
        } else {
            // With the row hidden, callTv is never set and pushType keeps its default of 0.
            callRl.setVisibility(View.GONE);
        }

        // The checkbox only mirrors the stored keep-live flag, read after initView may have just
        // cleared it.
        if (SharedPreferencesMaganger.isKeepLive(this)) {
            keepliveCb.setChecked(true);
        } else {
            keepliveCb.setChecked(false);
        }

    }

    private void gotoSelectList(String[] list, String code, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ViewOfSettingSelect.class);
        Bundle bundle = new Bundle();
        bundle.putInt("code", requestCode);
        bundle.putStringArray("item", list);
        bundle.putString("text", code);
        bundle.putString("title", getString(R.string.page10_call_alert));
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the chosen type with the stored TOKEN; local preferences are already saved before this
     * call and the response is only logged.
     */
    private void noticeSetting(int notice_type) {
        ApiClient httpClient = ApiClient.getInstance();
        NoticeBean noticeBean = new NoticeBean();
        noticeBean.setToken(getHelper().getConfig("TOKEN"));
        noticeBean.setNotice_type(notice_type);
        httpClient.setNoticeType(this, noticeBean, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject jsonBean) {
                Log.d("dbg..noticeSetting", "response=" + jsonBean.toString());
            }
        });
    }

    /**
     * 忽略电池优化
     */
    private void ignoreBatteryOptimization() {
        // Below API 23 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                PowerManager powerManager = (PowerManager) this.getSystemService(this.POWER_SERVICE);
                boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(this.getPackageName());
                // When the app is not yet exempt, devices whose Build.MANUFACTURER is "smartisan"
                // get the ok message instead of the system prompt; others open the per-package
                // request screen.
                if (!isIgnoring) {
                    switch (Build.MANUFACTURER) {
                        case "smartisan":
                            //针对坚果的优化
                            getHelper().showMessageLong(R.string.my_setting_battery_ok);

                            break;
                        default:
                            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            intent.setData(Uri.parse("package:" + this.getPackageName()));
                            this.startActivity(intent);
                            break;
                    }
                } else {
                    getHelper().showMessageLong(R.string.my_setting_battery_ok);
                }

            } catch (Exception e) {
                // Any exception, such as no activity handling the request intent, shows the same
                // message for the short duration.
                getHelper().showMessage(R.string.my_setting_battery_ok);
            }

        }
    }
}
