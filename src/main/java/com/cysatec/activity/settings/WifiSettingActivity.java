/*
 * Lets the user pick one of the Wi-Fi networks the camera reports and send it that network's name,
 * key and auth mode. A scan arms a 10-second failure timeout and calls requestStatus on the
 * session's AdvancedSettings; replies of IO control type 61 are parsed into wifiList, sorted by
 * signal and handed to the adapter through resultHandler. Choosing a row hides the list, so later
 * replies are read as the check of the new setting, succeeding if the chosen SSID returns with
 * valid 2. Five seconds after a profile is sent the connection is restarted, and the state
 * callback then rescans or restarts again.
 */
package com.cysatec.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.WifiInfo;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.widget.WifiListAdapter;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

import app.cache.DeviceDatabase;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity for choosing a Wi-Fi network for the device and sending it the network's credentials
 *
 */

public class WifiSettingActivity extends BaseActivity implements View.OnClickListener, IOCtrlCallback, DeviceLoginCallback, AdapterView.OnItemClickListener {
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.refresh_wifi_tv)
    public TextView refreshTv;
    @BindView(R.id.edtKey)
    public EditText keyEt;
    @BindView(R.id.wifi_lv)
    public ListView wifiLv;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.wifi_list_ll)
    public LinearLayout wifiListLl;
    private DeviceConnection deviceSession;
    private String logTag = "guo..WifiSettings";
    private String deviceUid;
    private AdvancedSettings presenter;
    private DeviceInfo deviceInfo;
    private WifiListAdapter wifiAdapter;
    /**
     * The one list behind the rows: cleared when each scan starts, appended to by each type 61
     * reply and passed to the adapter again on message 0.
     */
    private List<WifiInfo> wifiList = new ArrayList<>();
    /**
     * Set only by a row click and never cleared; together with the hidden list it marks replies as
     * the check of a sent profile.
     */
    private WifiInfo selectedWifi;
    boolean stopped = true;

    /**
     * Any message restarts the device connection; the state reports that follow come into
     * DeviceStateCallbackToUiInterface.
     */
    Handler pollHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            deviceSession.restartConnection();
            return false;
        }
    });
    /**
     * Every message first closes the wait dialog. A what of 2 is failure, from the armed timeout
     * or a failed check; 1 is success; 0 cancels the pending timeout and refreshes the list. Other
     * values, such as the 16 sent for condition 0, only close the dialog.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissWaitDialog();
            switch (msg.what) {
                case 2:
                    getHelper().showMessage(getString(R.string.fail));
                    break;
                case 1:
                    getHelper().showMessage(getString(R.string.success));
                    break;
                case 0:
                    resultHandler.removeMessages(2);
                    wifiAdapter.setData(wifiList);
                    break;
            }
            return false;
        }
    });

    private void initCallback() {
        IOCtrlDispatcher.getInstance().setCallback(this);
        DeviceLoginDispatcher.getInstance().setCallback(this);
    }

    private void initData() {
        deviceUid = getIntent().getStringExtra("uid");
        // Looks the UID up among the fragment's devices first, then in the device database; if
        // both miss, presenter stays null and no scan is started.
        deviceSession = MainCameraFragment.findDevice(deviceUid);
        if (deviceSession == null) {
            deviceSession = new DeviceDatabase(this).getDevice(deviceUid);
        }
        if (deviceSession != null) {
            deviceInfo = deviceSession.deviceInfo;
            presenter = deviceSession.player;
        }
        if (presenter != null) {
            startWifiScan();
        }
    }

    private void initView() {
        setTitle(getString(R.string.page10_dialog_AdvancedSetting));
        wifiAdapter = new WifiListAdapter(this);
        wifiLv.setAdapter(wifiAdapter);
        wifiAdapter.setData(wifiList);
        wifiLv.setOnItemClickListener(this);
        btnOk.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
    }

    /**
     * Start scanning nearby WiFi AP
     */
    private void startWifiScan() {
        if (presenter == null) {
            return;
        }
        // The timeout is armed before the request; a reply's message 0 cancels it, otherwise after
        // 10 000 ms the dialog closes with the fail text.
        resultHandler.sendEmptyMessageDelayed(2, 10 * 1000);
        showWaitDialog();
        wifiList.clear();
        presenter.requestStatus();
    }

    /**
     * Orders by rssi, strongest first: records with rssi -40 and -70 end up as -40 then -70,
     * because -40 > -70 returns -1. An exception from sorting is printed and not rethrown.
     */
    private void sortWifiList() {
        try {
            Collections.sort(wifiList, new Comparator<WifiInfo>() {

                @Override
                public int compare(WifiInfo o1, WifiInfo o2) {
                    if (o1.rssi > o2.rssi) {
                        return -1;
                    }
                    return 1;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback of device login, not used here
     *
     * @param uid   device UID
     */
    @Override
    public void DeviceLoginCallbackToUiInterface(String uid, byte[] messageByte, String message) {
    }

    /**
     * Device connection callback
     *
     * @param uid   device UID
     * @param state connection status
     */
    @Override
    public void DeviceStateCallbackToUiInterface(String uid, int state) {
        if (MainCameraFragment.findDevice(uid) != null) {
            // States 3, 4 and 5 start a fresh scan, posted through resultHandler to the thread
            // that created it; any other state for a device the fragment knows restarts the
            // connection again.
            if (state == 3 || state == 4 || state == 5) {
                resultHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startWifiScan();
                    }
                });
            } else {
                pollHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * IO control data callback
     */
    @Override
    public void IOCtrlResultCallback(int handler, int channel, int ioCtrlType, byte[] data, int stoId) {
        if (ioCtrlType == 61) {
            try {
                // Reply layout: byte 5 is a condition value, and from offset 8 come seven records
                // of 68 bytes each, 476 bytes in total.
                byte condition = data[5];
                byte[] bytes = new byte[476];
                if (condition == 0) {
                    resultHandler.sendEmptyMessage(16);
                }
                System.arraycopy(data, 8, bytes, 0, 476);
                boolean joined = false;
                for (int i = 0; i < 7; i++) {
                    byte[] byteWifi = new byte[68];
                    // Record i starts at i * 68, so for i = 2 that is byte 136 of the copy and
                    // byte 144 of data. Byte 0 is the SSID length, 1 the auth mode, 2 the rssi, 3
                    // the valid value, and the SSID bytes start at 4.
                    System.arraycopy(bytes, i * 68, byteWifi, 0, 68);
                    byte ssidLen = byteWifi[0];
                    // ssidLen is a signed byte; a negative length or one above 64 throws, and the
                    // catch below ends parsing of this reply, keeping records already added.
                    byte[] ssidBytes = new byte[ssidLen];
                    System.arraycopy(byteWifi, 4, ssidBytes, 0, ssidLen);
                    String ssid = new String(ssidBytes, "UTF-8");
                    byte authMode = byteWifi[1];
                    byte rssi = byteWifi[2];
                    byte valid = byteWifi[3];

                    // A record naming the chosen network with valid 2 says the camera is on it.
                    if (selectedWifi != null && valid == 2 && ssid.equals(selectedWifi.ssid)) {
                        joined = true;
                    }

                    // Empty names and records with valid of 0 or less are left out; the
                    // chosen-SSID match above runs before this filter.
                    if ((ssidLen > 0) && (valid > 0) && (ssid.length() > 0)) {
                        WifiInfo wifiInfo = new WifiInfo();
                        wifiInfo.ssid = ssid;
                        wifiInfo.rssi = rssi;
                        wifiInfo.valid = valid;
                        wifiInfo.authMode = authMode;
                        wifiList.add(wifiInfo);
                    }
                    String s = "搜索到Wifi列表,ssidLen=" + ssidLen + ",ssid=" + ssid + ",authMode=" + authMode + ".rssi=" + rssi + ",valid=" + valid;
                    Log.d("guo..", s);
                }
                // With the list hidden a network was already chosen, so the reply is the check of
                // the new setting: one success or failure.
                if (wifiListLl.getVisibility() == View.GONE && selectedWifi != null) {
                    resultHandler.sendEmptyMessage(joined ? 1 : 2);
                }
                sortWifiList();
                // Sent even when no record passed the filter, so each fully parsed reply cancels
                // the timeout and refreshes the rows.
                resultHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                // An exception during parsing, such as from a short data array, is printed and not
                // rethrown; no message 0 follows, so the timeout can still fire.
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            int result = data.getIntExtra("result", 0);
            Log.d(logTag, "onActivityResult result=" + result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (selectedWifi == null) {
                    return;
                }
                // For any auth mode other than 6 the key must be non-empty and at least 8
                // characters; with mode 6 the field's text is sent as it is.
                if (selectedWifi.authMode != 6) {
                    if (StringUtils.isEmpty(keyEt.getText().toString())) {
                        getHelper().showMessage(R.string.add_repeat_tip_22);
                        return;
                    }
                    if (keyEt.getText().toString().length() < 8) {
                        getHelper().showMessage(R.string.password_tooshort_8);
                        return;
                    }
                }
                // The chosen record's SSID and auth mode go with the key; the outcome arrives
                // later as a type 61 reply, read as a check because the list is hidden.
                presenter.setWifiProfile(selectedWifi.ssid, keyEt.getText().toString(), selectedWifi.authMode);
                tipTv.setText(String.format(getString(R.string.add_repeat_tip_14), selectedWifi.ssid));
                showWaitDialog();
                // After 5000 ms the timer thread posts to pollHandler, which restarts the
                // connection; the state callback that follows decides whether to rescan.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        pollHandler.sendEmptyMessage(0);
                    }
                }, 5000);
                break;
            case R.id.refresh_wifi_tv:
                startWifiScan();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_setting_wifi);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.setting_wifi));
        ActivityManager.getAppManager().addActivity(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        resultHandler.removeMessages(2);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes wifiList directly, so the list must match the rows the adapter shows.
        selectedWifi = wifiList.get(position);
        tipTv.setText(String.format(getString(R.string.add_repeat_tip_14), selectedWifi.ssid));
        wifiListLl.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceLoginDispatcher.getInstance().setCallback(null);
        // Removes every queued message, including the 10-second timeout and any pending list
        // refresh; the IO control callback stays registered.
        resultHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        // Both dispatchers get this activity again on each resume, since onPause clears the login
        // one.
        initCallback();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
    }
}
