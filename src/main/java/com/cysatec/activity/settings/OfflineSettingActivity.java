/*
 * Shows the settings screen for an offline device, identified by the dev_uid extra, and routes
 * each tap to cloud purchase, SIM info, sharing, Alexa linking or device removal. onCreate runs
 * initData first, which resolves the DeviceConnection and, when the device belongs to a box,
 * connects that box device. It then runs initView, which shows the offline panel and wires the
 * click listeners according to owner, iccid and zone. onResume reloads the cloud service list so
 * that selectedService and the date line stay current. Deletion goes through a confirm dialog, a
 * server call and then removeDeviceLocally, and onDestroy disconnects the box device opened in
 * initData.
 */
package com.cysatec.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.SimCardInfoActivity;
import cn.sylato.activity.adddevice.box.BoxListActivity;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.activity.my.cloudservice.pay.PayServiceMainActivity;
import cn.sylato.activity.share.ShareListActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.manager.NotificationTagManager;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import app.api.TokenClient;
import app.cache.DeviceDatabase;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.alexa.alexaoauth2.AlexaUtil;
import com.sylato.alexa.alexaoauth2.Util;

import org.json.JSONObject;

import manager.DeviceManager;

import java.util.List;

public class OfflineSettingActivity extends BaseActivity implements View.OnClickListener, DeviceLoginCallback, IOCtrlCallback {
    /**
     * Connection to the box this device belongs to, looked up from the local database in initData.
     * It is null when the device has no belong value or the box is not stored, and it is
     * disconnected in onDestroy if still connected.
     */
    private DeviceConnection boxDevice;
    @BindView(R.id.setting_cloud_rl)
    public RelativeLayout cloudRl;
    @BindView(R.id.cloud_tv)
    public TextView cloudTv;
    @BindView(R.id.date_tv)
    public TextView dateTv;
    @BindView(R.id.setting_delete_rl)
    public Button deleteBtn;
    private DeviceDatabase deviceHelper;
    private String deviceUid;
    /**
     * Service entry for this uid from the last successful loadDeviceService; it stays null until
     * then, and the cloud row ignores taps while it is null.
     */
    private DeviceServiceJsonBean.Data.SList selectedService;
    @BindView(R.id.setting_flow_rl)
    public RelativeLayout flowRl;
    @BindView(R.id.iccid_tv)
    public TextView iccidTv;
    @BindView(R.id.setting_share_rl)
    public RelativeLayout shareRl;
    @BindView(R.id.share_tv)
    public TextView shareTv;
    @BindView(R.id.uid_tv)
    public TextView uidTv;
    private String logTag = "rowan..OfflineSettings";
    private DeviceConnection device;
    /**
     * Message type labels from the messagetype array, cut to the first two entries under the
     * UbiaApplication flag check in initData.
     */
    String[] messageTypes;
    /**
     * Shows the wait dialog whenever a message reaches it; returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler waitHandler = new Handler(new Handler.Callback() {
        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message msg) {
            OfflineSettingActivity.this.showWaitDialog();
            return false;
        }
    });

    /**
     * Reads dev_uid from the intent and resolves the device and its box; a uid that DeviceManager
     * does not know leaves device null.
     */
    private void initData() {
        this.deviceHelper = new DeviceDatabase(this);
        this.messageTypes = getResources().getStringArray(R.array.messagetype);
        Log.d("rowan..initData", UbiaApplication.isOppo() + ".." + UbiaApplication.isInitOPPOPush);
        // When both UbiaApplication flags hold, only the first two message types are kept and
        // DefaultReceiverType is set to 1; otherwise the full array and the existing receiver type
        // remain.
        if (UbiaApplication.isOppo() && UbiaApplication.isInitOPPOPush) {
            String[] allTypes = messageTypes;
            messageTypes = new String[]{allTypes[0], allTypes[1]};
            UbiaApplication.DefaultReceiverType = 1;
        }
        String stringExtra = getIntent().getStringExtra("dev_uid");
        this.deviceUid = stringExtra;
        DeviceConnection deviceWithUID = DeviceManager.getDevice(stringExtra);
        this.device = deviceWithUID;
        this.uidTv.setText(this.deviceUid);
        DeviceConnection deviceConnection = this.device;
        // Without a device, its info or a belong value, setup stops here: no dispatcher callbacks
        // are registered and no box device is looked up or connected.
        if (deviceConnection == null || deviceConnection.deviceInfo == null || this.device.deviceInfo.belong == null) {
            return;
        }
        DeviceLoginDispatcher.getInstance().setCallback(this);
        IOCtrlDispatcher.getInstance().setCallback(this);
        // The box is found by the device's belong value, and connectDevice is started on it here;
        // onDestroy closes that connection.
        DeviceConnection localBoxDevice = this.deviceHelper.getLocalBoxDevice(this.device.deviceInfo.belong);
        this.boxDevice = localBoxDevice;
        Log.d("rowan..delete", "boxDevice=" + localBoxDevice);
        DeviceConnection deviceConnection2 = this.boxDevice;
        if (deviceConnection2 != null) {
            deviceConnection2.connectDevice();
        }
    }

    private void initView() {
        // 8 and 0 are View.GONE and View.VISIBLE, so the online panel is hidden and the offline
        // one is shown.
        findViewById(R.id.deviceonline_scrollview).setVisibility(8);
        findViewById(R.id.deviceoffline_scrollview).setVisibility(0);
        // Everything below reads device.deviceInfo. Any exception, including one from a missing
        // device, ends the rest of the wiring and is only printed, which leaves later listeners
        // such as the delete and flow ones unset.
        try {
            // The alexa row is shown and made clickable only for owner value 1 with a non-zero
            // alexaStatus; otherwise it keeps its layout state.
            if (this.device.deviceInfo.owner == 1 && this.device.deviceInfo.alexaStatus != 0) {
                findViewById(R.id.alexa_ll).setVisibility(0);
                findViewById(R.id.alexa_ll).setOnClickListener(this);
            }
            // Only owner value 1 can open the share list; for any other owner the share row is
            // hidden and its label is greyed.
            if (this.device.deviceInfo.owner == 1) {
                this.shareRl.setOnClickListener(this);
            } else {
                this.shareRl.setVisibility(8);
                this.shareTv.setTextColor(getResources().getColor(R.color.img_gary));
            }
            this.cloudRl.setOnClickListener(this);
            // With an empty iccid, zone 1 or 4 keeps the flow row and still sets the iccid text,
            // while any other zone hides the row; a non-empty iccid is always shown.
            if (StringUtils.isEmpty(this.device.deviceInfo.iccid)) {
                int zoneId = this.device.deviceInfo.zoneid;
                if (zoneId == 1 || zoneId == 4) {
                    this.iccidTv.setText(this.device.deviceInfo.iccid);
                } else {
                    this.flowRl.setVisibility(8);
                }
            } else {
                this.iccidTv.setText(this.device.deviceInfo.iccid);
            }
            this.deleteBtn.setOnClickListener(this);
            this.flowRl.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog hands back the user's choice as a string through commit(String). It must parse as
     * a decimal integer, which becomes the clear_cloud flag of the delete request. The no-argument
     * commit and cancel do nothing.
     */
    private void confirmDelete() {
        DialogUtil.getInstance().deleteDeviceDialog(this, this.device.deviceInfo.owner, 0, new DialogUtil.DialogCallback() {
            @Override // cn.sylato.widget.DialogUtil.DialogCallback
            public void cancel() {
            }

            @Override // cn.sylato.widget.DialogUtil.DialogCallback
            public void commit() {
            }

            @Override // cn.sylato.widget.DialogUtil.DialogCallback
            public void commit(String result) {
                OfflineSettingActivity.this.deleteDevice(Integer.valueOf(result).intValue());
            }
        });
    }

    /**
     * Sends the delete request with the TokenClient token, the uid and clear as clear_cloud. The
     * wait dialog is shown in onStart and dismissed in both outcomes, and a network failure shows
     * login_neterror while keeping the screen open.
     */
    private void deleteDevice(int clear) {
        TokenClient tokenClient = TokenClient.getInstance();
        DeviceListJsonBean deviceListJsonBean = new DeviceListJsonBean();
        deviceListJsonBean.setToken(tokenClient.getToken());
        deviceListJsonBean.setClear_cloud(clear);
        deviceListJsonBean.setUid(this.deviceUid);
        tokenClient.deleteDevice(this, deviceListJsonBean, new JsonHttpResponseHandler() {
            @Override // com.loopj.android.http.JsonHttpResponseHandler
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                OfflineSettingActivity.this.dismissWaitDialog();
                OfflineSettingActivity.this.getHelper().showMessage(OfflineSettingActivity.this.getString(R.string.login_neterror));
            }

            @Override // com.loopj.android.http.JsonHttpResponseHandler
            public void onStart() {
                super.onStart();
                OfflineSettingActivity.this.showWaitDialog();
            }

            @Override // com.loopj.android.http.JsonHttpResponseHandler
            public void onSuccess(int statusCode, JSONObject response) {
                int code;
                OfflineSettingActivity.this.dismissWaitDialog();
                String str = response.toString();
                Log.d("rowan..delete", str);
                if (str == null) {
                    OfflineSettingActivity.this.getHelper().showMessage(OfflineSettingActivity.this.getString(R.string.remove_camera_failed));
                } else if ((code = response.optInt("code")) != 0) {
                    if (code == 10010) {
                        OfflineSettingActivity.this.removeDeviceLocally();
                        OfflineSettingActivity.this.setResult(-1);
                        OfflineSettingActivity.this.finish();
                    } else if (code == 10004) {
                        DialogManager.getInstance().showLoginFailed(OfflineSettingActivity.this);
                    } else {
                        OfflineSettingActivity.this.getHelper().showMessage(OfflineSettingActivity.this.getString(R.string.remove_camera_failed));
                    }
                } else {
                    OfflineSettingActivity.this.removeDeviceLocally();
                    OfflineSettingActivity.this.setResult(-1);
                    OfflineSettingActivity.this.finish();
                }
            }
        });
    }

    /**
     * Clears the local traces of the device in this order: its bell on the box player when a box
     * is known, its entry in DeviceManager.devices, its notification tag, its country code
     * preference and its database row. The preference key is COUNTRYCODE plus the upper-cased uid,
     * so uid ab12cd gives COUNTRYCODEAB12CD.
     */
    private void removeDeviceLocally() {
        if (this.boxDevice != null) {
            this.boxDevice.player.removeBell(this.device.deviceUid);
        }
        DeviceManager.devices.remove(this.device);
        NotificationTagManager.getInstance().removeTag(this.deviceUid);
        PreferenceUtil.getInstance().remove("COUNTRYCODE" + this.deviceUid.toUpperCase());
        new DeviceDatabase(this).deleteDevice(this.deviceUid);
    }

    /**
     * Fetches the service list with the TOKEN config value and fills dateTv from the first entry
     * whose uid equals deviceUid; later entries are never checked.
     */
    private void loadDeviceService() {
        DeviceListJsonBean deviceListJsonBean = new DeviceListJsonBean();
        deviceListJsonBean.setToken(getHelper().getConfig("TOKEN"));
        this.httpClient.getDeviceService(this, deviceListJsonBean, new JsonHttpResponseHandler() {
            @Override // com.loopj.android.http.JsonHttpResponseHandler
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                // This request shows no wait dialog of its own, so this dismiss only affects a
                // dialog opened elsewhere.
                OfflineSettingActivity.this.dismissWaitDialog();
            }

            @Override // com.loopj.android.http.JsonHttpResponseHandler
            public void onStart() {
                super.onStart();
            }

            @Override // com.loopj.android.http.JsonHttpResponseHandler
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("rowan..", "getDeviceService response:" + response.toString());
                // Non-zero codes are ignored without a message, and a zero code with a msg other
                // than success shows that msg. Exceptions from parsing or from null nested fields
                // are swallowed, leaving dateTv unchanged.
                if (response.optInt("code") == 0) {
                    try {
                        DeviceServiceJsonBean deviceServiceJsonBean = new Gson().fromJson(response.toString(), DeviceServiceJsonBean.class);
                        String msg = deviceServiceJsonBean.getMsg();
                        if (msg.equals("success")) {
                            List<DeviceServiceJsonBean.Data.SList> list = deviceServiceJsonBean.getData().getList();
                            if (list != null) {
                                for (DeviceServiceJsonBean.Data.SList sList : list) {
                                    if (sList.getUid().equals(OfflineSettingActivity.this.deviceUid)) {
                                        OfflineSettingActivity.this.selectedService = sList;
                                        // When the ucloud note is set, start and end are shown as
                                        // a range with dashes turned into slashes, so a start and
                                        // end in the form yyyy-MM-dd show as yyyy/MM/dd -
                                        // yyyy/MM/dd.
                                        if (sList.getService().getUcloud().getNote() != null) {
                                            String replace = sList.getService().getUcloud().getService_start().replace("-", "/") + " - " + sList.getService().getUcloud().getService_end().replace("-", "/");
                                            OfflineSettingActivity.this.dateTv.setText(replace);
                                            return;
                                        } else if (sList.getBind_times() <= 3 || sList.getService().getUcloud().getStatus().equals("0")) {
                                            OfflineSettingActivity.this.dateTv.setText(R.string.my_cloud_free);
                                            return;
                                        } else {
                                            return;
                                        }
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        OfflineSettingActivity.this.getHelper().showMessage(msg);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    private void openShareList() {
        startActivity(new Intent(this, ShareListActivity.class).putExtra("uid", this.deviceUid));
    }

    /**
     * Only logs the result extra, which defaults to 0 when absent; requestCode and resultCode are
     * not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            int intExtra = data.getIntExtra("result", 0);
            Log.d(this.logTag, "onActivityResult result=" + intExtra);
        }
    }

    /**
     * Dispatches on the tapped view id. The cloud, delete, flow, share and alexa rows each have a
     * branch, and any other id returns without action. The cloud branch is the code after the
     * nested ifs.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.setting_cloud_rl) {
            if (id != R.id.setting_delete_rl) {
                if (id != R.id.setting_flow_rl) {
                    if (id == R.id.setting_share_rl) {
                        openShareList();
                        return;
                    }
                    if (id != R.id.alexa_ll) {
                        return;
                    }
                    // The Alexa login does network work, so it runs on a plain background thread
                    // while the wait dialog is up. Both outcomes return to the UI thread through
                    // runOnUiThread to show any message and dismiss the dialog.
                    showWaitDialog();
                    new Thread() {
                        @Override // java.lang.Thread, java.lang.Runnable
                        public void run() {
                            AlexaUtil alexaUtil = new AlexaUtil();
                            // The stored USER_NAME and USER_PASSWORD config values are used for
                            // the login; a null result counts as failure and shows the fail
                            // string.
                            String config = OfflineSettingActivity.this.getHelper().getConfig("USER_NAME");
                            String config2 = OfflineSettingActivity.this.getHelper().getConfig("USER_PASSWORD");
                            final String loginByPost = alexaUtil.loginByPost(config, config2, "vistacam");
                            Log.d("rowan..", "result:" + (loginByPost != null));
                            if (loginByPost != null) {
                                Util util = new Util();
                                OfflineSettingActivity offlineSettingActivity = OfflineSettingActivity.this;
                                final String toAlexaService = util.toAlexaService(offlineSettingActivity, alexaUtil.doesAlexaAppSupportAppToApp(offlineSettingActivity), loginByPost);
                                OfflineSettingActivity.this.runOnUiThread(new Runnable() {
                                    @Override // java.lang.Runnable
                                    public void run() {
                                        // Any result other than success is shown to the user as it
                                        // is.
                                        if (!toAlexaService.equals("success")) {
                                            OfflineSettingActivity.this.getHelper().showMessage(toAlexaService);
                                        }
                                        OfflineSettingActivity.this.dismissWaitDialog();
                                    }
                                });
                            } else {
                                OfflineSettingActivity.this.runOnUiThread(new Runnable() {
                                    @Override // java.lang.Runnable
                                    public void run() {
                                        OfflineSettingActivity.this.getHelper().showMessage(OfflineSettingActivity.this.getString(R.string.fail));
                                        OfflineSettingActivity.this.dismissWaitDialog();
                                    }
                                });
                            }
                            super.run();
                        }
                    }.start();
                    return;
                }
                // The flow row opens the SIM info screen with the device iccid and uid; without a
                // device it shows fail instead.
                Intent intent = new Intent();
                if (this.device != null) {
                    intent.putExtra("iccid", this.device.deviceInfo.iccid);
                    intent.putExtra("uid", this.device.deviceUid);
                    Log.d("rowan..", "iccid=" + this.device.deviceInfo.iccid);
                    intent.setClass(this, SimCardInfoActivity.class);
                    startActivity(intent);
                    return;
                }
                getHelper().showMessage(R.string.fail);
                return;
            } else if (!StringUtils.isEmpty(this.device.deviceInfo.belong) && this.device.deviceInfo.owner != 0) {
                DialogManager.getInstance().showConfirm(this, getString(R.string.relay_delete_device_tip), getString(R.string.ok), null, new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v2) {
                        DialogManager.getInstance().dismissDialog();
                        Intent intent2 = new Intent(OfflineSettingActivity.this, BoxListActivity.class);
                        OfflineSettingActivity.this.startActivity(intent2);
                        OfflineSettingActivity.this.finish();
                    }
                });
                return;
            } else {
                confirmDelete();
                return;
            }
        }
        Intent intent2 = new Intent();
        Bundle bundle = new Bundle();
        // Cloud row: nothing happens until loadDeviceService has matched this uid, and a no_cloud
        // value of 1 shows a notice instead of opening payment.
        if (this.selectedService == null) {
            return;
        }
        if (this.device == null) {
            getHelper().showMessage(R.string.fail);
            return;
        }
        if (this.device.deviceInfo.no_cloud == 1) {
            DialogManager.getInstance().showSimpleTextDialog(this, getString(R.string.no_support_cloudvideo_by_law), getString(R.string.ok), new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v2) {
                    DialogManager.getInstance().dismissDialog();
                }
            });
            return;
        }
        bundle.putSerializable("slist", this.selectedService);
        bundle.putSerializable("uid", this.deviceUid);
        bundle.putSerializable("name", this.device.deviceInfo.nickName);
        intent2.putExtras(bundle);
        // PayServiceActivity is used when isLanguageCns() is true or subscriptions are
        // unsupported; PayServiceMainActivity is used only when neither holds.
        if (UbiaUtil.isLanguageCns() || !UbiaApplication.isSupportSubscription) {
            intent2.setClass(this, PayServiceActivity.class);
        } else {
            intent2.setClass(this, PayServiceMainActivity.class);
        }
        startActivity(intent2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_setting);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.page25_base));
        // initData precedes initView because initView reads the device that initData resolves.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Only the box connection started in initData is closed, and only while it reports
        // connected.
        DeviceConnection deviceConnection = this.boxDevice;
        if (deviceConnection != null && deviceConnection.connected) {
            this.boxDevice.disconnect();
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    protected void onPause() {
        // Drops pending wait-dialog messages with what 0 so the dialog cannot appear once the
        // screen has left the foreground.
        this.waitHandler.removeMessages(0);
        super.onPause();
    }

    @Override // android.app.Activity
    protected void onResume() {
        // Reloaded on every resume, so selectedService and dateTv reflect the latest server state
        // whenever a screen opened from here returns.
        loadDeviceService();
        super.onResume();
    }

    /**
     * These three callbacks are registered with the dispatchers in initData but ignore every
     * report they receive.
     */
    @Override // app.callback.DeviceLoginCallback
    public void DeviceLoginCallbackToUiInterface(String uid, byte[] responseData, String customData) {
    }

    @Override // app.callback.DeviceLoginCallback
    public void DeviceStateCallbackToUiInterface(String uid, int state) {
    }

    @Override // app.callback.IOCtrlCallback
    public void IOCtrlResultCallback(int type, int resultId, int extra, byte[] responseData, int len) {
    }
}
