/*
 * Lets a user view and change one camera device's advanced settings, and runs its firmware update
 * and remote restart. initData finds the device's DeviceConnection, calls resetSettings on its
 * settings object and arms a one-second retry. Device replies reach IOCtrlResultCallback;
 * updateDataToUI either parses command 961 in place through parseDeviceInfo or passes the raw
 * bytes to messageHandler. parseDeviceInfo fills AdvancedSettings from fixed byte offsets and
 * posts 961, whose handler writes each row's text and then calls updateRowVisibility. Tapping a
 * row opens ViewOfSettingSelect or another screen with a request code, and onActivityResult turns
 * the returned index into a setter call. The updating and restarting flags, checkCount and three
 * handlers are shared by the progress replies, DeviceStateCallbackToUiInterface and messageHandler
 * cases 0, 1 and 2, which end an update or restart as success or failure.
 */
package com.cysatec.activity.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.json.DeviceEditBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.ByteUtil;
import cn.sylato.util.DateUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.ShowDialogCallback;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.util.WifiAdmin;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.MyProgressBar;
import cn.sylato.xega.R;

import app.api.ApiClient;
import app.api.TokenClient;
import app.cache.DeviceDatabase;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.callback.TimeDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import manager.DeviceManager;
import app.protocol.AdvancedSettings;

import com.cysatec.activity.ViewOfSettingSelect;
import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sylato.IOTC.Packet;

import org.json.JSONObject;

import java.util.Locale;

import org.apache.http.Header;

/**
 * Registers itself with IOCtrlDispatcher and DeviceLoginDispatcher through initCallback, so device
 * command replies and connection state changes for the shown device land in IOCtrlResultCallback
 * and DeviceStateCallbackToUiInterface. The view fields are bound by id from the
 * activity_device_setting layout and are first used in initView.
 */
public class AdvancedSettingActivity extends BaseActivity implements View.OnClickListener, IOCtrlCallback, DeviceLoginCallback {
    /**
     * Read from the "dev_uid" extra in initData. It is the key for the connection lookup, the
     * server edit, the preferences flags and the uid extra handed to the sub-screens.
     */
    private String deviceUid;
    /**
     * The player object of the found DeviceConnection. parseDeviceInfo writes the parsed record
     * into it, the 961 refresh reads it back, and onActivityResult passes chosen values to its
     * setters.
     */
    private AdvancedSettings deviceSettings;
    @BindView(R.id.setting_ip_tv)
    public TextView ipTv;
    /**
     * Created in initView. It is shown before a firmware update command is sent and dismissed when
     * sending fails, the user declines, the first 4630 progress reply arrives, or messageHandler
     * reports success.
     */
    private MyProgressBar progressBar;
    /**
     * Stays null until showDialog runs for a 4630 or 4632 reply. DeviceStateCallbackToUiInterface
     * checks that it is showing before it starts the reconnect and ticker path, and messageHandler
     * cases 0, 1 and 2 write to it or dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Highest update percentage shown so far. A 4630 reply changes the dialog only when its value
     * is larger, so a late or repeated packet cannot move the text backwards.
     */
    private int updateProgress;
    @BindView(R.id.lock_pwd_tv)
    public TextView lockPwdTv;
    @BindView(R.id.setting_mac_tv)
    public TextView macTv;
    private boolean pendingFlag = false;
    private String logTag = "guo..Settings";
    /**
     * Set by confirmRestart and cleared by messageHandler case 1 (success) or case 2 (timeout).
     * While it is set, a disconnect is not followed by an immediate restartConnection.
     */
    private boolean restarting;
    @BindView(R.id.setting_piralarm_tv)
    public TextView pirAlarmTv;
    /**
     * Seven labels built in initData: indexes 0 to 5 stand for 5, 10, 15, 30, 45 and 60 minutes,
     * and index 6 is the close entry. onClick, onActivityResult case 19 and the 961 refresh all
     * map minutes to these same indexes.
     */
    String[] autoSleepOptions;
    /**
     * Five labels for 1, 2, 4, 8 and 16 hours, in that order. The simRetry value is mapped to
     * these indexes in onClick and in the 961 refresh, and back to hours in onActivityResult case
     * 20.
     */
    String[] retryOptions;
    @BindView(R.id.setting_checkversion_iv)
    public ImageView redDotImg;
    /**
     * Taken from the "apmode" extra, and also forced on by updateRowVisibility when the record's
     * workMode is 3. When set, checkVersion skips the server check and the name row shows the
     * SSID-derived deviceUid instead of the nickname.
     */
    private boolean apMode = false;
    /**
     * Taken from the "update" extra. When set, initView starts a firmware update as soon as the
     * screen opens, without showing the prompt.
     */
    private boolean updateMode = false;

    /**
     * Taken from the "battery" extra. A value of 0 passes the low-battery checks in onClick. A
     * firmware update starts only when the value is above UbiaApplication.OTABATTERY or the
     * hardware package is 23.
     */
    public int batteryLevel = 0;
    private TokenClient deviceManager = TokenClient.getInstance();
    /**
     * Set once a rising 4630 progress value arrives. It decides whether a reconnect means an
     * update has finished and whether parseDeviceInfo compares the device's version with the
     * stored one.
     */
    private boolean updating = false;

    /**
     * Looked up first among MainCameraFragment's live devices and then in DeviceDatabase. Most
     * methods dereference it, deviceInfo and deviceSettings without a null check, so one of the
     * two lookups must return a connection.
     */
    private DeviceConnection deviceHolder;
    /**
     * Set when a selection screen is opened and cleared in onResume.
     */
    private boolean inSelect = true;

    /**
     * Counts retryHandler firings. It is reset to 0 when a 961 reply arrives, or once it has
     * passed 3.
     */
    private int retryCount = 0;

    boolean stopped = true;
    @BindView(R.id.setting_alarm_rl)
    public RelativeLayout settingAlarmRl;
    @BindView(R.id.setting_alarm_tv)
    public TextView settingAlarmTv;
    @BindView(R.id.setting_ap_rl)
    public RelativeLayout settingApRl;
    @BindView(R.id.setting_asytime_rl)
    public RelativeLayout settingAsyTimeRl;
    @BindView(R.id.setting_asytimezone_rl)
    public RelativeLayout settingAsyTimeZoneRl;
    @BindView(R.id.setting_carrier_rl)
    public RelativeLayout settingCarrierRl;
    @BindView(R.id.setting_carrier_tv)
    public TextView settingCarrierTv;
    @BindView(R.id.setting_checkversion_rl)
    public RelativeLayout settingCheckVersionRl;
    @BindView(R.id.setting_defence_rl)
    public RelativeLayout settingDefenceRl;
    @BindView(R.id.setting_defence_tv)
    public TextView settingDefenceTv;
    @BindView(R.id.dst_img)
    public ImageView settingDstImg;
    @BindView(R.id.setting_dst_rl)
    public RelativeLayout settingDstRl;
    @BindView(R.id.setting_dt_rl)
    public RelativeLayout settingDtRl;
    @BindView(R.id.setting_dt_title)
    public TextView settingDtTitle;
    @BindView(R.id.setting_dt_tv)
    public TextView settingDtTv;
    @BindView(R.id.setting_env_rl)
    public RelativeLayout settingEnvRl;
    @BindView(R.id.setting_env_tv)
    public TextView settingEnvTv;
    @BindView(R.id.setting_ev_rl)
    public RelativeLayout settingEvRl;
    @BindView(R.id.setting_ev_tv)
    public TextView settingEvTv;
    @BindView(R.id.setting_flip_rl)
    public RelativeLayout settingFlipRl;
    @BindView(R.id.setting_flip_tv)
    public TextView settingFlipTv;
    @BindView(R.id.setting_deviceid_tv)
    public TextView settingIdTv;
    @BindView(R.id.setting_ip_rl)
    public RelativeLayout settingIpRl;
    @BindView(R.id.setting_led_rl)
    public RelativeLayout settingLedRl;
    @BindView(R.id.setting_led_tv)
    public TextView settingLedTv;
    @BindView(R.id.setting_lighting_rl)
    public RelativeLayout settingLightRl;
    @BindView(R.id.setting_lighting_tv)
    public TextView settingLightTv;
    @BindView(R.id.setting_lockpwd_rl)
    public RelativeLayout settingLockPwdRl;
    @BindView(R.id.setting_log_rl)
    public RelativeLayout settingLogRl;
    @BindView(R.id.setting_mac_rl)
    public RelativeLayout settingMacRl;
    @BindView(R.id.setting_md_rl)
    public RelativeLayout settingMdRl;
    @BindView(R.id.setting_md_tv)
    public TextView settingMdTv;
    @BindView(R.id.setting_devicemode_tv)
    public TextView settingModeTv;
    @BindView(R.id.setting_name_rl)
    public RelativeLayout settingNameRl;
    @BindView(R.id.setting_devicename_tv)
    public TextView settingNameTv;
    @BindView(R.id.setting_piralarm_rl)
    public RelativeLayout settingPirAlarmRl;
    @BindView(R.id.setting_ir_rl)
    public RelativeLayout settingPirRl;
    @BindView(R.id.setting_ir_tv)
    public TextView settingPirTv;
    @BindView(R.id.setting_plugout_rl)
    public RelativeLayout settingPlugoutRl;
    @BindView(R.id.setting_plugout_tv)
    public TextView settingPlugoutTv;
    @BindView(R.id.setting_power_rl)
    public RelativeLayout settingPowerRl;
    @BindView(R.id.setting_power_tv)
    public TextView settingPowerTv;
    @BindView(R.id.setting_deviceproducts_tv)
    public TextView settingProductsTv;
    @BindView(R.id.setting_record_rl)
    public RelativeLayout settingRecordModeRl;
    @BindView(R.id.setting_record_tv)
    public TextView settingRecordModeTv;
    @BindView(R.id.setting_restart_rl)
    public RelativeLayout settingRestartRl;
    @BindView(R.id.setting_retry_rl)
    public RelativeLayout settingRetryRl;
    @BindView(R.id.setting_retry_tv)
    public TextView settingRetryTv;
    @BindView(R.id.setting_sd_rl)
    public RelativeLayout settingSdRl;
    @BindView(R.id.setting_sd_tv)
    public TextView settingSdTv;
    @BindView(R.id.setting_timeout_rl)
    public RelativeLayout settingTimeoutRl;
    @BindView(R.id.setting_timeout_tv)
    public TextView settingTimeoutTv;
    @BindView(R.id.setting_timezone_rl)
    public RelativeLayout settingTimezoneRl;
    @BindView(R.id.setting_timezone_tv)
    public TextView settingTimezoneTv;
    @BindView(R.id.setting_deviceversion_4g_rl)
    public RelativeLayout settingVersion4gRL;
    @BindView(R.id.setting_deviceversion_4g_tv)
    public TextView settingVersion4gTv;
    @BindView(R.id.setting_deviceversion_tv)
    public TextView settingVersionTv;
    @BindView(R.id.setting_vol_rl)
    public RelativeLayout settingVolRl;
    @BindView(R.id.setting_wifiname_rl)
    public RelativeLayout settingWifiNameRl;
    @BindView(R.id.setting_wifi_rl)
    public RelativeLayout settingWifiRl;
    private DeviceInfo deviceInfo;
    @BindView(R.id.update_btn)
    public TextView updateBtn;
    @BindView(R.id.update_info_tv)
    public TextView updateInfoTv;
    @BindView(R.id.version_4g)
    public TextView version4gTv;
    @BindView(R.id.setting_wifiname_tv)
    public TextView wifiNameTv;

    /**
     * Called from the end of the 961 refresh, after parseDeviceInfo has filled deviceSettings. It
     * only changes rows: 0 is View.VISIBLE and 8 is View.GONE. No row hidden here is shown again
     * in the same pass, and a row shown by an earlier refresh stays shown.
     */
    private void updateRowVisibility() {
        // The motion-sensitivity row replaces the pir row. A later check on pir == 0 hides the pir
        // row again even if nothing here hid it.
        if (this.deviceInfo.motion_sensitivity == 1) {
            this.settingMdRl.setVisibility(0);
            this.settingPirRl.setVisibility(8);
        }
        if (this.deviceInfo.long_power == 1) {
            this.settingDtRl.setVisibility(8);
        }
        // Hardware package 23 gets motion, record-mode and alarm rows and loses the environment
        // and power rows. A package below 19 shows time zone, zone sync, record mode and DST, and
        // hides power.
        if (this.deviceInfo.hardware_pkg == 23) {
            this.settingMdRl.setVisibility(0);
            this.settingRecordModeRl.setVisibility(0);
            this.settingEnvRl.setVisibility(8);
            this.settingAlarmRl.setVisibility(0);
            this.settingPowerRl.setVisibility(8);
        }
        if (this.deviceInfo.hardware_pkg < 19) {
            this.settingMdRl.setVisibility(0);
            this.settingTimezoneRl.setVisibility(0);
            this.settingAsyTimeZoneRl.setVisibility(0);
            this.settingRecordModeRl.setVisibility(0);
            this.settingPowerRl.setVisibility(8);
            this.settingDstRl.setVisibility(0);
        }
        Log.d("guo..", "pir=" + this.deviceInfo.pir);
        if (this.deviceInfo.audioVolume == 1) {
            this.settingVolRl.setVisibility(0);
        }
        if (this.deviceInfo.evMode == 0) {
            this.settingEvRl.setVisibility(8);
        }
        if (this.deviceInfo.pir == 0) {
            this.settingPirRl.setVisibility(8);
        }
        if (this.deviceInfo.is4GDevice) {
            this.settingVersion4gRL.setVisibility(0);
            AdvancedSettings advancedSettings = this.deviceSettings;
            // The sim retry row is shown only on 4G devices whose firmware is not older than 7.53.
            // onActivityResult uses the same 7.53 boundary to choose how the dormancy value is
            // sent.
            if (!advancedSettings.isVersionOlder(advancedSettings.firmwareVersion, "7.53")) {
                this.settingRetryRl.setVisibility(0);
            }
        }
        // This reads the autoSleep flag from the holder's DeviceInfo, while the other checks use
        // the copied deviceInfo field. initData sets both from the same connection.
        if (this.deviceHolder.deviceInfo.autoSleep == 1) {
            this.settingTimeoutRl.setVisibility(0);
        }
        if (this.deviceInfo.wifi == 1) {
            this.settingWifiRl.setVisibility(0);
        }
        if (this.deviceInfo.defence == 1) {
            this.settingDefenceRl.setVisibility(0);
        }
        // workMode comes from byte 82 of the record. Value 3 switches the screen into AP mode: it
        // greys the update text and removes the name row's click listener, so initView's listener
        // no longer applies.
        if (this.deviceSettings.workMode == 3) {
            this.apMode = true;
            this.settingAsyTimeRl.setVisibility(0);
            this.settingApRl.setVisibility(0);
            this.updateInfoTv.setTextColor(getResources().getColor(R.color.img_gary));
            this.settingNameRl.setOnClickListener(null);
        }
        DeviceInfo deviceInfo = this.deviceInfo;
        // Non-4G devices of type 3 or higher reuse the 4G version row, but with the Wi-Fi version
        // label. The 961 refresh fills that row with cloudVersion for both kinds.
        if (deviceInfo.deviceType >= 3 && !deviceInfo.is4GDevice) {
            this.settingVersion4gRL.setVisibility(0);
            this.version4gTv.setText(R.string.setting_wifi_ver);
        }
        if (this.deviceInfo.reset == 1) {
            this.settingRestartRl.setVisibility(0);
        }
        if (this.deviceInfo.newMagic == 1) {
            this.settingPirAlarmRl.setVisibility(0);
        }
        if (this.deviceInfo.plugOutDetect == 1) {
            this.settingPlugoutRl.setVisibility(0);
        }
        AdvancedSettings settings = this.deviceSettings;
        int carrier = settings.curCarrier;
        // parseDeviceInfo caps curCarrier at 4, so the carrier row appears only for values 1 to 3.
        // The 961 refresh uses the same range to index the carrier names.
        if (carrier >= 1 && carrier <= 3) {
            this.settingCarrierRl.setVisibility(0);
        }
        if (UbiaApplication.isSupportUploadLog) {
            this.settingLogRl.setVisibility(0);
        }
    }

    /**
     * Parses the settings record that arrives as command 961. The record is ignored unless byte 48
     * is '~'. Little-endian ints sit at offsets 32, 40, 44 and 116, with a short at 208. Strings
     * come from fixed windows: mode 0-15, product 16-31, iccid 120-143, secret 176-207 and SSID
     * 214-255. Single settings bytes sit between offsets 49 and 82.
     */
    private void parseDeviceInfo(byte[] data) {
        if (((char) data[48]) == '~') {
            try {
                byte[] modeBytes = new byte[16];
                byte[] productBytes = new byte[16];
                byte[] iccidBytes = new byte[24];
                byte[] reservedBytes = new byte[32];
                byte[] secretBytes = new byte[32];
                System.arraycopy(data, 0, modeBytes, 0, 16);
                System.arraycopy(data, 16, productBytes, 0, 16);
                // These windows are copied before any length check, so the record must hold at
                // least 208 bytes. Shorter data throws an index error that the
                // NumberFormatException handler below does not catch.
                System.arraycopy(data, 120, iccidBytes, 0, 24);
                System.arraycopy(data, 144, reservedBytes, 0, 32);
                System.arraycopy(data, 176, secretBytes, 0, 32);
                // Byte 256 exists only when length is at least 257, so this test guards that
                // single read. Bytes 258 to 270 are guarded separately further down.
                if (data.length > 256) {
                    this.deviceSettings.sdMemoryDisplay = data[256];
                }
                // For newMagic devices the pir alarm and video-to-SD bytes and the SSID window are
                // read. Any failure there clears newMagic on the shared DeviceInfo, so later
                // records skip this block and updateRowVisibility no longer shows the pir alarm
                // row.
                if (this.deviceHolder.deviceInfo.newMagic == 1) {
                    try {
                        byte[] ssidBytes = new byte[42];
                        System.arraycopy(data, 214, ssidBytes, 0, 42);
                        this.deviceSettings.ssid = ByteUtil.getString(ssidBytes);
                        this.deviceSettings.pirAlarm = data[212];
                        this.deviceSettings.videoToSd = data[213];
                    } catch (Exception e) {
                        this.deviceHolder.deviceInfo.newMagic = 0;
                    }
                }
                // During an update the incoming version is compared before localVersion and
                // localVersion4g are overwritten below, so this block must stay above those
                // assignments. An unchanged version posts what 2 (failure). A different one posts
                // what 1 (success). Pending what 1 messages, such as the 2-second one posted on
                // reconnect, are dropped first.
                if (this.updating) {
                    this.messageHandler.removeMessages(1);
                    DeviceInfo deviceInfo = this.deviceInfo;
                    // 4G devices and devices of type 3 or higher compare the int at offset 116
                    // with localVersion4g. All others compare offset 32 with localVersion. For
                    // example, if offset 32 still reads the same number stored before the update,
                    // the update is reported as failed.
                    if (deviceInfo.is4GDevice || deviceInfo.deviceType >= 3) {
                        if (Packet.byteArrayToInt_Little(data, 116) == this.deviceSettings.localVersion4g) {
                            this.messageHandler.sendEmptyMessage(2);
                        } else {
                            this.messageHandler.sendEmptyMessage(1);
                        }
                    } else if (Packet.byteArrayToInt_Little(data, 32) == this.deviceSettings.localVersion) {
                        this.messageHandler.sendEmptyMessage(2);
                    } else {
                        this.messageHandler.sendEmptyMessage(1);
                    }
                }
                // Zeroing these makes showFirmwareUpdatePrompt take its already-latest branches
                // until a version check sets them again.
                this.deviceSettings.latestFwVersion = 0;
                this.deviceInfo.lastFwVer = 0;
                this.deviceSettings.localVersion = Packet.byteArrayToInt_Little(data, 32);
                DeviceInfo info = this.deviceInfo;
                int modelNum = info.modelNum;
                // When modelNum or fullFwVer is 0, the dotted firmware string is built from the
                // raw int by intToIpAddress and copied into deviceInfo. Otherwise the holder's
                // existing string is kept and modelNum is stored as subnet, which showSdCardDialog
                // passes on.
                if (modelNum == 0 || info.fullFwVer == 0) {
                    AdvancedSettings advancedSettings = this.deviceSettings;
                    advancedSettings.firmwareVersion = advancedSettings.intToIpAddress(this, advancedSettings.localVersion, false, this.deviceUid);
                    this.deviceInfo.firmwareVersion = this.deviceSettings.firmwareVersion;
                } else {
                    this.deviceSettings.firmwareVersion = this.deviceHolder.deviceInfo.firmwareVersion;
                    this.deviceSettings.subnet = modelNum;
                }
                String[] split = this.deviceSettings.firmwareVersion.split("\\.");
                this.deviceInfo.fwVer = (Integer.parseInt(split[1]) << 16) | (Integer.parseInt(split[2]) << 8) | Integer.parseInt(split[3]);
                this.deviceSettings.localVersion4g = Packet.byteArrayToInt_Little(data, 116);
                AdvancedSettings settings = this.deviceSettings;
                // cloudVersion is the dotted form of the offset-116 int. The true flag and the
                // device uid are passed to intToIpAddress, and the dormancy code compares the
                // result against "1.29".
                settings.cloudVersion = settings.intToIpAddress(this, settings.localVersion4g, true, this.deviceUid);
                this.deviceSettings.iccid = ByteUtil.getString(iccidBytes);
                // A changed SIM id is saved on the device info and pushed to the server with the
                // current name and password. The false flags mean no message is shown either way.
                if (!this.deviceSettings.iccid.equals(this.deviceInfo.iccid)) {
                    DeviceInfo current = this.deviceInfo;
                    current.iccid = this.deviceSettings.iccid;
                    updateDeviceEdit(current.nickName, current.viewPassword, false, false);
                }
                this.deviceSettings.deviceMode = ByteUtil.getString(modeBytes);
                this.deviceSettings.deviceProduct = ByteUtil.getString(productBytes);
                this.deviceSettings.acPowerFreq = data[75];
                this.deviceSettings.freeSize = Packet.byteArrayToInt_Little(data, 44);
                this.deviceSettings.totalSize = Packet.byteArrayToInt_Little(data, 40);
                this.deviceSettings.alarmMode = data[53];
                this.deviceSettings.audioCodec = data[55];
                this.deviceSettings.videoStreamControl = data[58];
                this.deviceSettings.audioLevel = data[59];
                this.deviceSettings.country = data[76];
                // Masked to 0..255 so that a raw byte of -1 becomes 255, the value the dormancy
                // and pir code test for.
                this.deviceSettings.dormancyTime = data[80] & 255;
                this.deviceSettings.enableDst = data[73];
                this.deviceSettings.envMode = data[51];
                this.deviceSettings.ledStatus = data[79];
                this.deviceSettings.motionSens = data[52];
                this.deviceSettings.videoOutput = data[70];
                this.deviceSettings.providerCloud = data[77];
                this.deviceSettings.pir = data[56];
                this.deviceSettings.delayTime = Packet.byteArrayToShort_Little(data, 208);
                this.deviceSettings.recordMode = data[54];
                this.deviceSettings.timeZone = data[69];
                this.deviceSettings.flipStatus = data[50];
                this.deviceSettings.videoQuality = data[49];
                this.deviceSettings.workMode = data[82];
                // deviceUid here is the phone's current Wi-Fi SSID with its quotes removed, not a
                // field of the record. In AP mode the name row and the AP info dialog show this
                // value.
                this.deviceSettings.deviceUid = new WifiAdmin(this).getSSID().replace("\"", "");
                this.deviceSettings.deviceSecret = ByteUtil.getString(secretBytes);
                // The tail bytes 258 to 270 are read only when the record holds at least 271
                // bytes. Carrier bytes are capped at 4 with Math.min, but a negative byte passes
                // through unchanged.
                if (data.length > 270) {
                    this.deviceSettings.plugOutDetect = data[258];
                    this.deviceSettings.simRetry = data[262];
                    this.deviceSettings.recordFlag = data[263];
                    this.deviceSettings.curCarrierSingal = data[264];
                    this.deviceSettings.curCarrier = Math.min(data[265], 4);
                    this.deviceSettings.optCarrierSingal1 = data[266];
                    this.deviceSettings.optCarrier1 = Math.min(data[267], 4);
                    this.deviceSettings.optCarrierSingal2 = data[268];
                    this.deviceSettings.optCarrier2 = Math.min(data[269], 4);
                    this.deviceSettings.humanTrack = data[270];
                }
                // Row text and visibility are set in messageHandler's 961 case, which runs on the
                // main looper that the handler was created on.
                this.messageHandler.sendEmptyMessage(961);
                Log.d(this.logTag, this.deviceSettings.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every selection screen gets the same four extras. Its reply comes back to onActivityResult
     * under requestCode, with the chosen index in the int "result" extra.
     */
    private void openSettingSelect(String title, String[] items, String text, int requestCode) {
        this.inSelect = true;
        Intent intent = new Intent();
        intent.setClass(this, ViewOfSettingSelect.class);
        Bundle bundle = new Bundle();
        bundle.putInt("code", requestCode);
        bundle.putStringArray("item", items);
        bundle.putString("text", text);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The dialog shows the SSID-derived deviceUid and the parsed secret. Its commit string is
     * expected as "name,password" with at least one comma: the first part becomes the shown name,
     * nickname and UbiaUtil.apName, and both parts go to setUserCredentials.
     */
    private void showApInfoDialog() {
        DialogUtil.getInstance().showApInfoDialo(this, this.deviceSettings.deviceUid, this.deviceSettings.deviceSecret, new DialogUtil.DialogCallback() {
            @Override
            public void commit(String str) {
                Log.d("guo..ap", str.split(",")[0]);
                UbiaUtil.apName = str.split(",")[0];
                AdvancedSettingActivity.this.settingNameTv.setText(UbiaUtil.apName);
                AdvancedSettingActivity.this.deviceInfo.nickName = UbiaUtil.apName;
                String apSsid = str.split(",")[0];
                String apPassword = str.split(",")[1];
                DeviceConnection deviceConnection = AdvancedSettingActivity.this.deviceHolder;
                deviceConnection.player.setUserCredentials(apSsid, apPassword);
                Log.d("guo..ap", apSsid);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void commit() {
            }
        });
    }

    /**
     * Picks between two update offers. If the main firmware number is known and the server's
     * lastFwVer is larger, and getMinVer on the current version is false, the main-firmware prompt
     * is shown. Otherwise latestFwVersion is compared with localVersion4g: 0 or not larger shows
     * the already-latest tip, and larger shows the 4G prompt. For example, fwVer 131844 with
     * lastFwVer 131845 and getMinVer false gives the main prompt.
     */
    private void showFirmwareUpdatePrompt() {
        try {
            dismissWaitDialog();
            this.redDotImg.setVisibility(8);
            // Records, under the current firmware string, that the update dialog has been reached.
            // The red dot is hidden at the same time.
            SharedPreferencesMaganger.setFwDialogFlag(this, this.deviceSettings.firmwareVersion, 1);
            Log.d("guo..", "lastVersion=" + this.deviceInfo.lastFwVer + ".localVersion=" + this.deviceInfo.fwVer);
            DeviceInfo deviceInfo = this.deviceInfo;
            int fwVer = deviceInfo.fwVer;
            if (fwVer <= 0 || deviceInfo.lastFwVer <= 0 || deviceInfo.lastFwVer <= fwVer || getHelper().getMinVer(this.deviceSettings.firmwareVersion, "0.1.18")) {
                Log.d("guo..", "lastVersion4G=" + this.deviceSettings.latestFwVersion + ".localVersion4G=" + this.deviceSettings.localVersion4g);
                AdvancedSettings advancedSettings = this.deviceSettings;
                int latestFwVersion = advancedSettings.latestFwVersion;
                if (latestFwVersion == 0 || latestFwVersion <= advancedSettings.localVersion4g) {
                    DialogUtil.getInstance().showAdvancedTextTipDialog(this, getString(R.string.page10_u_firmware_update_lastversion), getString(R.string.ok), null, getResources().getColor(R.color.text_color_light), 17);
                } else {
                    String message = getString(R.string.page10_u_firmware_update_newversion) + this.deviceSettings.latestVersion + " \n" + this.deviceSettings.firmwareDesc;
                    getHelper().showDialog(getString(R.string.page10_u_firmware_update_prompt), message, new ShowDialogCallback() {
                        @Override
                        public void callback(boolean confirmed) {
                            if (confirmed) {
                                // After confirming, the update starts only when the battery is
                                // above the OTA threshold or the hardware package is 23.
                                // checkingFlag is cleared so the following 4630 progress replies
                                // are shown. A false return from sendFirmwareUpdate closes the
                                // spinner and shows the network error.
                                if (AdvancedSettingActivity.this.batteryLevel > UbiaApplication.OTABATTERY || AdvancedSettingActivity.this.deviceInfo.hardware_pkg == 23) {
                                    AdvancedSettingActivity.this.deviceSettings.checkingFlag = false;
                                    AdvancedSettingActivity.this.progressBar.show();
                                    if (!AdvancedSettingActivity.this.deviceSettings.sendFirmwareUpdate(true)) {
                                        AdvancedSettingActivity.this.progressBar.dismiss();
                                        AdvancedSettingActivity.this.getHelper().showMessage(R.string.login_neterror);
                                        return;
                                    }
                                    return;
                                }
                                DialogUtil instance = DialogUtil.getInstance();
                                AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                                // The low-battery text contains a literal 30, which is replaced
                                // with the current OTABATTERY value before it is shown.
                                instance.showTextTipDialog(activity, activity.getString(R.string.live_lowpower_ota).replace("30", "" + UbiaApplication.OTABATTERY), AdvancedSettingActivity.this.getString(R.string.ok), null);
                                return;
                            }
                            AdvancedSettingActivity.this.progressBar.dismiss();
                        }
                    });
                }
            } else {
                String message = getString(R.string.page10_u_firmware_update_newversion) + this.deviceSettings.lastVersion + " \n" + this.deviceSettings.lastFirmwareDesc;
                getHelper().showDialog(getString(R.string.page10_u_firmware_update_prompt), message, new ShowDialogCallback() {
                    @Override
                    public void callback(boolean confirmed) {
                        if (confirmed) {
                            if (AdvancedSettingActivity.this.batteryLevel > UbiaApplication.OTABATTERY || AdvancedSettingActivity.this.deviceInfo.hardware_pkg == 23) {
                                AdvancedSettingActivity.this.progressBar.show();
                                AdvancedSettingActivity.this.redDotImg.setVisibility(8);
                                AdvancedSettingActivity.this.deviceSettings.checkingFlag = false;
                                // The main-firmware path also sets UbiaApplication.isSetupDevice
                                // and passes false to sendFirmwareUpdate. The 4G path passes true.
                                // onDestroy clears the flag.
                                UbiaApplication.isSetupDevice = true;
                                if (!AdvancedSettingActivity.this.deviceSettings.sendFirmwareUpdate(false)) {
                                    AdvancedSettingActivity.this.progressBar.dismiss();
                                    AdvancedSettingActivity.this.getHelper().showMessage(R.string.login_neterror);
                                    return;
                                }
                                return;
                            }
                            DialogUtil instance = DialogUtil.getInstance();
                            AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                            instance.showTextTipDialog(activity, activity.getString(R.string.live_lowpower_ota).replace("30", "" + UbiaApplication.OTABATTERY), AdvancedSettingActivity.this.getString(R.string.ok), null);
                            return;
                        }
                        AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                        // Declining the main-firmware offer stores 0 as the red flag for this uid.
                        // The 961 refresh shows the red dot only when that flag is non-zero.
                        SharedPreferencesMaganger.setFwRedFlag(activity, activity.deviceHolder.deviceUid, 0);
                        AdvancedSettingActivity.this.progressBar.dismiss();
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * One dialog with three callbacks: device name, view password and lock password. z is true
     * when opened from the name row and false from the lock password row.
     */
    private void showNamePasswordDialog(boolean z) {
        DialogUtil.getInstance().showNamePwdDialog(this, z, new DialogUtil.DialogCallback() {
            @Override
            public void commit(String str) {
                // An empty name only shows a hint, and an unchanged name does nothing. Otherwise
                // the new name is sent to the server with a success message, and the row text
                // changes before the reply, even if the save later fails.
                if (TextUtils.isEmpty(str)) {
                    AdvancedSettingActivity.this.getHelper().showMessage(R.string.add_input_name);
                } else if (!AdvancedSettingActivity.this.deviceInfo.nickName.equals(str)) {
                    AdvancedSettingActivity.this.showWaitDialog();
                    AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                    activity.updateDeviceEdit(str, activity.deviceInfo.viewPassword, false, true);
                    AdvancedSettingActivity.this.settingNameTv.setText(str);
                }
            }

            @Override
            public void cancel() {
            }

            @Override
            public void commit() {
            }
        }, new DialogUtil.DialogCallback() {
            @Override
            public void commit(String str) {
                // A new view password is sent to the device with the old one, and deviceInfo is
                // updated right away. When the device answers with command 819, messageHandler
                // saves this new value to the server with the password success message.
                if (!AdvancedSettingActivity.this.deviceInfo.viewPassword.equals(str)) {
                    AdvancedSettingActivity.this.showWaitDialog();
                    AdvancedSettingActivity.this.deviceHolder.player.setDeviceAuth(AdvancedSettingActivity.this.deviceInfo.viewPassword, str, AdvancedSettingActivity.this.deviceInfo.nickName, AdvancedSettingActivity.this.deviceHolder.deviceInfo.location);
                    AdvancedSettingActivity.this.deviceInfo.viewPassword = str;
                }
            }

            @Override
            public void cancel() {
            }

            @Override
            public void commit() {
            }
        }, new DialogUtil.DialogcallPasswordback() {
            @Override
            public void commit(String oldPassword, String newPassword) {
                // The device's answer to the lock password change comes back as command 51, where
                // byte 7 decides success or a wrong old password.
                AdvancedSettingActivity.this.deviceSettings.setAccessInfo(oldPassword, newPassword);
            }

            @Override
            public void cancel() {
            }

            @Override
            public void commit() {
            }
        });
    }

    /**
     * Confirming sets restarting and posts what 2 after 30 seconds as a timeout before sending the
     * restart. A later reconnect with state 3, 4 or 5 removes that timeout and posts what 1 for
     * success.
     */
    private void confirmRestart() {
        DialogManager.getInstance().showConfirm(this, getString(R.string.setting_restart), getString(R.string.ok), getString(R.string.setting_restart_tip), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdvancedSettingActivity.this.restarting = true;
                AdvancedSettingActivity.this.messageHandler.sendEmptyMessageDelayed(2, 30000L);
                AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                activity.showTextDialog(activity.getString(R.string.setting_restart_wait));
                AdvancedSettingActivity.this.deviceSettings.requestRestart();
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Passes the current sizes, subnet, video-to-SD flag and display mode to the SD dialog. Its
     * commit opens the wait dialog with 50. messageHandler case 897 later shows the format result
     * and closes the wait dialog.
     */
    private void showSdCardDialog() {
        DialogUtil instance = DialogUtil.getInstance();
        DeviceConnection deviceConnection = this.deviceHolder;
        int providerCloud = this.deviceSettings.providerCloud;
        String string = getString(R.string.page10_btnSDCard);
        AdvancedSettings advancedSettings = this.deviceSettings;
        instance.showSDInfoDialog(this, deviceConnection, providerCloud, string, advancedSettings.totalSize, advancedSettings.freeSize, advancedSettings.subnet, advancedSettings.videoToSd, advancedSettings.sdMemoryDisplay, this.deviceInfo, new DialogUtil.DialogCallback() {
            @Override
            public void commit(String str) {
            }

            @Override
            public void commit() {
                AdvancedSettingActivity.this.showWaitDialog(50);
            }

            @Override
            public void cancel() {
                // Cancel calls resetSettings, the same call used to ask for the record, unless
                // totalSize is negative.
                if (AdvancedSettingActivity.this.deviceSettings.totalSize < 0) {
                    return;
                }
                AdvancedSettingActivity.this.deviceSettings.resetSettings();
            }
        });
    }

    /**
     * Saves name, ICCID, timezone offset and DST flag to the server. The local copy and the cached
     * database row change only when the reply code is 0. On a non-zero code nothing is shown. On
     * HTTP failure the wait dialog is closed and, if showResult is set, a network error is shown.
     * showResult decides whether a success message is shown, and passwordChanged which message.
     */
    private void updateDeviceEdit(final String name, final String password, final boolean passwordChanged, final boolean showResult) {
        // Any exception while building or sending the request is only printed. The request then is
        // never made and no dialog is closed.
        try {
            ApiClient apiClient = ApiClient.getInstance();
            DeviceEditBean deviceEditBean = new DeviceEditBean();
            deviceEditBean.setName(name);
            // The token comes from the saved "TOKEN" config entry. The time difference and DST
            // flag are taken from the phone at the moment of the call.
            deviceEditBean.setToken(getHelper().getConfig("TOKEN"));
            deviceEditBean.setDevice_uid(this.deviceUid);
            deviceEditBean.setIcc_id(this.deviceInfo.iccid);
            deviceEditBean.setTime_diff(String.valueOf(DateUtil.getTimeDiff()));
            deviceEditBean.setEnable_dst(UbiaUtil.isDaylightTime() ? 1 : 0);
            apiClient.updateDevice(this, deviceEditBean, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    AdvancedSettingActivity.this.dismissWaitDialog();
                    String response = new String(responseBody);
                    Log.d("guo..", "updateDevice response:" + response);
                    try {
                        // The code field is checked first. A non-zero code, a parse failure or a
                        // failed popup dismiss ends in the catch below without a message. The wait
                        // dialog was already dismissed above.
                        if (new JSONObject(response).getInt("code") == 0) {
                            DeviceEditBean.Result result = (DeviceEditBean.Result) new Gson().fromJson(response, DeviceEditBean.Result.class);
                            if (result != null) {
                                AdvancedSettingActivity.this.deviceInfo.viewPassword = password;
                                AdvancedSettingActivity.this.deviceInfo.nickName = name;
                                // The cached row keeps its stored status, zone, iccid and import
                                // flag and only takes the new name and password, so local state
                                // changes only after the server accepts.
                                new DeviceDatabase(AdvancedSettingActivity.this).updateDeviceInfo(AdvancedSettingActivity.this.deviceUid, name, password, AdvancedSettingActivity.this.deviceInfo.status, AdvancedSettingActivity.this.deviceInfo.zoneid, AdvancedSettingActivity.this.deviceInfo.iccid, AdvancedSettingActivity.this.deviceHolder.deviceInfo.isImport);
                                AdvancedSettingActivity.this.dismissWaitDialog();
                                if (showResult) {
                                    if (passwordChanged) {
                                        AdvancedSettingActivity.this.getHelper().showMessage(R.string.password_modify_success);
                                    } else {
                                        AdvancedSettingActivity.this.getHelper().showMessage(R.string.page10_success_to_update_device_name);
                                    }
                                }
                                DialogUtil.getInstance().getPopupWindow().dismiss();
                                return;
                            }
                            // Reached when code is 0 but Gson gives no result object.
                            AdvancedSettingActivity.this.getHelper().showMessage(R.string.fail);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    AdvancedSettingActivity.this.dismissWaitDialog();
                    if (showResult) {
                        AdvancedSettingActivity.this.getHelper().showMessage(R.string.login_neterror);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In AP mode no server check is made and the already-latest tip is shown at once. Otherwise
     * getLastVersion starts the check, and its result arrives in updateHandler.
     */
    private void checkVersion() {
        if (this.apMode) {
            DialogUtil.getInstance().showAdvancedTextTipDialog(this, getString(R.string.page10_u_firmware_update_lastversion), getString(R.string.ok), null, getResources().getColor(R.color.text_color_light), 17);
        } else {
            getLastVersion();
        }
    }

    /**
     * Starts the first version check with the real modelNum and the false flag. updateHandler may
     * start a second check with modelNum 0 and the true flag before it shows a prompt.
     */
    private void getLastVersion() {
        showWaitDialog();
        AdvancedSettings advancedSettings = this.deviceSettings;
        DeviceConnection deviceConnection = this.deviceHolder;
        String config = getHelper().getConfig("TOKEN");
        DeviceInfo deviceInfo = this.deviceInfo;
        int modelNum = deviceInfo.modelNum;
        int deviceType = deviceInfo.deviceType;
        AdvancedSettings settings = this.deviceSettings;
        advancedSettings.checkFirmwareVersion(this, deviceConnection, config, modelNum, deviceType, settings.firmwareVersion, settings.cloudVersion, false, this.updateHandler);
    }

    /**
     * Both dispatchers take a single callback, so this replaces any screen that registered before.
     * onPause clears only the login callback, so command replies still reach this screen while it
     * is paused.
     */
    private void initCallback() {
        IOCtrlDispatcher.getInstance().setCallback(this);
        DeviceLoginDispatcher.getInstance().setCallback(this);
    }

    /**
     * Reads the extras, resolves the connection and builds the option labels. resetSettings is
     * called once here, and retryHandler is armed to fire after one second in case the reply is
     * missed.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.deviceUid = extras.getString("dev_uid");
                this.batteryLevel = extras.getInt("battery");
                this.apMode = extras.getBoolean("apmode");
                this.updateMode = extras.getBoolean("update");
            }
        }
        // A live connection is preferred. The database copy is used only when MainCameraFragment
        // does not know this uid.
        DeviceConnection connection = MainCameraFragment.findDevice(this.deviceUid);
        this.deviceHolder = connection;
        if (connection == null) {
            this.deviceHolder = new DeviceDatabase(this).getDevice(this.deviceUid);
        }
        DeviceConnection deviceConnection = this.deviceHolder;
        if (deviceConnection != null) {
            this.deviceInfo = deviceConnection.deviceInfo;
            this.deviceSettings = deviceConnection.player;
        }
        AdvancedSettings advancedSettings = this.deviceSettings;
        if (advancedSettings != null) {
            advancedSettings.resetSettings();
            this.retryHandler.sendEmptyMessageDelayed(0, 1000L);
        }
        this.autoSleepOptions = new String[]{5 + getString(R.string.minute), 10 + getString(R.string.minute), 15 + getString(R.string.minute), 30 + getString(R.string.minute), 45 + getString(R.string.minute), 60 + getString(R.string.minute), getString(R.string.close)};
        // German gets fixed plural labels for 2 to 16 hours. The other locales append the hour_tip
        // string to each number.
        if (Locale.getDefault().getLanguage().equals("de")) {
            this.retryOptions = new String[]{1 + getString(R.string.hour_tip), "2 Stunden", "4 Stunden", "8 Stunden", "16 Stunden"};
        } else {
            this.retryOptions = new String[]{1 + getString(R.string.hour_tip), 2 + getString(R.string.hour_tip), 4 + getString(R.string.hour_tip), 8 + getString(R.string.hour_tip), 16 + getString(R.string.hour_tip)};
        }
    }

    /**
     * Must run after initData, because it dereferences deviceHolder, deviceInfo and
     * deviceSettings. Every settings row gets this activity as its click listener. Rows hidden in
     * the layout stay unreachable until updateRowVisibility shows them.
     */
    private void initView() {
        setTitle(getString(R.string.page10_dialog_AdvancedSetting));
        this.settingSdRl.setOnClickListener(this);
        this.settingRestartRl.setOnClickListener(this);
        this.settingPirRl.setOnClickListener(this);
        this.settingTimeoutRl.setOnClickListener(this);
        this.settingRetryRl.setOnClickListener(this);
        this.settingEvRl.setOnClickListener(this);
        this.settingEnvRl.setOnClickListener(this);
        this.settingFlipRl.setOnClickListener(this);
        this.settingDtRl.setOnClickListener(this);
        this.settingWifiRl.setOnClickListener(this);
        this.settingDefenceRl.setOnClickListener(this);
        this.settingLedRl.setOnClickListener(this);
        this.settingLightRl.setOnClickListener(this);
        this.settingMdRl.setOnClickListener(this);
        this.settingAlarmRl.setOnClickListener(this);
        this.settingRecordModeRl.setOnClickListener(this);
        this.settingPowerRl.setOnClickListener(this);
        this.settingTimezoneRl.setOnClickListener(this);
        this.settingAsyTimeZoneRl.setOnClickListener(this);
        this.settingAsyTimeRl.setOnClickListener(this);
        this.settingVolRl.setOnClickListener(this);
        this.settingCarrierRl.setOnClickListener(this);
        this.settingLogRl.setOnClickListener(this);
        this.settingCheckVersionRl.setOnClickListener(this);
        this.updateBtn.setOnClickListener(this);
        this.settingApRl.setOnClickListener(this);
        this.settingPirAlarmRl.setOnClickListener(this);
        this.settingPlugoutRl.setOnClickListener(this);
        // Owners get the name row and, when function[3] is 1, a clickable lock password row. Other
        // users lose the name and time sync rows and see the lock row greyed out, with no
        // listener.
        if (this.deviceHolder.deviceInfo.owner == 1) {
            if (this.deviceHolder.deviceInfo.function[3] == 1) {
                this.settingLockPwdRl.setVisibility(0);
                this.settingLockPwdRl.setOnClickListener(this);
            }
            if (this.apMode) {
                this.updateInfoTv.setTextColor(getResources().getColor(R.color.img_gary));
            } else {
                this.settingNameRl.setOnClickListener(this);
            }
        } else {
            this.settingAsyTimeRl.setVisibility(8);
            if (this.deviceHolder.deviceInfo.function[3] == 1) {
                this.settingLockPwdRl.setVisibility(0);
                this.lockPwdTv.setTextColor(getResources().getColor(R.color.img_gary));
            }
            this.updateInfoTv.setTextColor(getResources().getColor(R.color.img_gary));
            this.settingNameRl.setVisibility(8);
        }
        findViewById(R.id.left_ll).setOnClickListener(this);
        String str = this.deviceInfo.firmwareVersion;
        if (str != null && Integer.parseInt(str.split("\\.")[2]) >= 11) {
            this.settingDtTitle.setText(R.string.setting_record_duration);
        }
        this.progressBar = new MyProgressBar(this, null);
        // In update mode the callbacks are registered at once and the update is sent with the
        // false flag, skipping the prompt. The spinner is closed only if sending fails.
        if (this.updateMode) {
            initCallback();
            this.progressBar.show();
            this.deviceSettings.checkingFlag = false;
            if (!this.deviceSettings.sendFirmwareUpdate(false)) {
                this.progressBar.dismiss();
            }
        }
    }

    /**
     * Routes device replies by command number. 41, 51, 53, 283, 819, 897, 4630, 4632 and 4677 go
     * to messageHandler with their bytes under the same what. 961 is parsed in place. Any other
     * command is logged and followed by another resetSettings call.
     */
    private void updateDataToUI(int command, byte[] data) {
        if (command == 41) {
            Message message = this.messageHandler.obtainMessage();
            message.what = 41;
            message.obj = data;
            this.messageHandler.sendMessage(message);
        } else if (command == 51) {
            Message message = this.messageHandler.obtainMessage();
            message.what = 51;
            message.obj = data;
            this.messageHandler.sendMessage(message);
        } else if (command != 53) {
            if (command == 283) {
                Message message = this.messageHandler.obtainMessage();
                message.what = 283;
                message.obj = data;
                this.messageHandler.sendMessage(message);
            } else if (command != 819) {
                if (command == 897) {
                    Message message = this.messageHandler.obtainMessage();
                    message.what = 897;
                    message.obj = data;
                    this.messageHandler.sendMessage(message);
                } else if (command != 961) {
                    if (command == 4630) {
                        Message message = this.messageHandler.obtainMessage();
                        message.what = 4630;
                        message.obj = data;
                        this.messageHandler.sendMessage(message);
                    } else if (command != 4632) {
                        if (command != 4677) {
                            Log.d(this.logTag, "updateDataToUI: default:" + command);
                            this.deviceSettings.resetSettings();
                            return;
                        }
                        Message message = this.messageHandler.obtainMessage();
                        message.what = 4677;
                        message.obj = data;
                        this.messageHandler.sendMessage(message);
                    } else {
                        Message message = this.messageHandler.obtainMessage();
                        message.what = 4632;
                        message.obj = data;
                        this.messageHandler.sendMessage(message);
                    }
                } else {
                    // The record arrived, so the pending retry is cancelled and the counter reset
                    // before parsing.
                    this.retryHandler.removeMessages(0);
                    this.retryCount = 0;
                    parseDeviceInfo(data);
                }
            } else {
                Message message = this.messageHandler.obtainMessage();
                message.what = 819;
                message.obj = data;
                this.messageHandler.sendMessage(message);
            }
        } else {
            Message message = this.messageHandler.obtainMessage();
            message.what = 53;
            message.obj = data;
            this.messageHandler.sendMessage(message);
        }
    }

    @Override
    public void DeviceLoginCallbackToUiInterface(String str, byte[] bArr, String str2) {
    }

    /**
     * Handles state changes only for a device that MainCameraFragment knows. States 3, 4 and 5 end
     * a pending update or restart as success. States 6 and -2013 start the reconnect and progress
     * path during an update or restart, and otherwise restart the connection at once. All other
     * states are ignored.
     */
    @Override
    public void DeviceStateCallbackToUiInterface(String uid, int state) {
        DeviceConnection connection = MainCameraFragment.findDevice(uid);
        if (connection != null) {
            if (state != -2013) {
                if (state == 3 || state == 4 || state == 5) {
                    Log.d(this.logTag, "升级完成 isUpdating=" + this.updating);
                    // After an update the ticker and planned reconnect are stopped, success is
                    // posted 2 seconds later, and resetSettings asks for a new record.
                    // parseDeviceInfo can still replace that success with a failure if the version
                    // is unchanged.
                    if (this.updating) {
                        this.messageHandler.removeMessages(0);
                        this.reconnectHandler.removeMessages(0);
                        this.messageHandler.sendEmptyMessageDelayed(1, 2000L);
                        connection.player.resetSettings();
                    }
                    // A restart needs only the reconnect itself: the 30-second timeout is removed
                    // and success is shown at once.
                    if (this.restarting) {
                        this.messageHandler.removeMessages(2);
                        this.messageHandler.sendEmptyMessage(1);
                        return;
                    }
                    return;
                } else if (state != 6) {
                    return;
                }
            }
            // During an update or restart, this path runs only when the progress dialog is
            // showing. It plans a reconnect in 5 seconds and starts the percentage ticker from 0
            // if it is not already running. It also sets checkingFlag, so later 4630 packets are
            // ignored. A restart on its own has no progress dialog, so it waits for the reconnect
            // state.
            if (this.updating || this.restarting) {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.reconnectHandler.sendEmptyMessageDelayed(0, 5000L);
                    if (!this.messageHandler.hasMessages(0)) {
                        this.deviceSettings.checkCount = 0;
                        this.messageHandler.sendEmptyMessage(0);
                    }
                    this.deviceSettings.checkingFlag = true;
                    return;
                }
                return;
            }
            connection.restartConnection();
        }
    }

    /**
     * Only the command number and payload are used. The other arguments are ignored.
     */
    @Override
    public void IOCtrlResultCallback(int i, int i2, int command, byte[] data, int i4) {
        updateDataToUI(command, data);
    }

    /**
     * A null intent, such as backing out of the selection screen, changes nothing. Otherwise the
     * chosen index from "result" (0 if missing) is turned into a device value per request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int sleepMinutes;
        int retryHours;
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            int intExtra = intent.getIntExtra("result", 0);
            Log.d(this.logTag, "onActivityResult result=" + intExtra);
            switch (requestCode) {
                case 1:
                    Log.d(this.logTag, "onActivityResult requestCode = ENV_CODE");
                    // Index 1 sends environment mode 2 and any other index sends 0. The 961
                    // refresh maps any mode above 0 back to label 1.
                    this.deviceSettings.setEnvMode(intExtra == 1 ? 2 : 0);
                    break;
                case 2:
                    Log.d(this.logTag, "onActivityResult requestCode = PIR_CODE");
                    this.deviceSettings.setPirConfig(this.deviceUid, intExtra, this);
                    break;
                case 3:
                    Log.d(this.logTag, "onActivityResult requestCode = FLIP_CODE");
                    this.deviceSettings.setVideoFlip(intExtra);
                    break;
                case 4:
                    Log.d(this.logTag, "onActivityResult requestCode = DT_CODE");
                    // The dormancy value depends on the same three-way split that onClick uses to
                    // choose the list. 4G devices with firmware 7.53 or newer send the index as
                    // is, after a confirmation when it is 4. The middle branch sends index plus 1.
                    // The last branch covers type 3 devices with cloud 1.29 or newer and sends the
                    // index as is, also confirming 4.
                    if (this.deviceInfo.is4GDevice && !this.deviceSettings.isVersionOlder(this.deviceSettings.firmwareVersion, "7.53")) {
                        if (intExtra == 4) {
                            DialogManager.getInstance().showConfirmIconDialog(this, R.mipmap.notice, getString(R.string.ok), getString(R.string.setting_dormancytime_tip), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AdvancedSettingActivity.this.deviceSettings.setDelayTime(AdvancedSettingActivity.this.deviceUid, intExtra, AdvancedSettingActivity.this);
                                    DialogManager.getInstance().dismissDialog();
                                }
                            });
                        } else {
                            this.deviceSettings.setDelayTime(this.deviceUid, intExtra, this);
                        }
                    } else if (this.deviceSettings.isVersionOlder(this.deviceSettings.firmwareVersion, "7.53") || this.deviceInfo.deviceType != 3 || this.deviceSettings.isVersionOlder(this.deviceSettings.cloudVersion, "1.29")) {
                        try {
                            // In the index-plus-1 branch, index 3 asks for confirmation when
                            // firmware is older than 11.4 or its third part is 12. For example,
                            // index 2 sends 3 without a dialog. A parse failure of the version is
                            // only printed and nothing is sent.
                            if (intExtra == 3 && (this.deviceSettings.isVersionOlder(this.deviceInfo.firmwareVersion, "11.4") || Integer.parseInt(this.deviceInfo.firmwareVersion.split("\\.")[2]) == 12)) {
                                DialogManager.getInstance().showConfirmIconDialog(this, R.mipmap.notice, getString(R.string.ok), getString(R.string.setting_dormancytime_tip), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AdvancedSettingActivity.this.deviceSettings.setDelayTime(AdvancedSettingActivity.this.deviceUid, intExtra + 1, AdvancedSettingActivity.this);
                                        DialogManager.getInstance().dismissDialog();
                                    }
                                });
                            } else {
                                this.deviceSettings.setDelayTime(this.deviceUid, intExtra + 1, this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intExtra == 4) {
                        DialogManager.getInstance().showConfirmIconDialog(this, R.mipmap.notice, getString(R.string.ok), getString(R.string.setting_dormancytime_tip), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AdvancedSettingActivity.this.deviceSettings.setDelayTime(AdvancedSettingActivity.this.deviceUid, intExtra, AdvancedSettingActivity.this);
                                DialogManager.getInstance().dismissDialog();
                            }
                        });
                    } else {
                        this.deviceSettings.setDelayTime(this.deviceUid, intExtra, this);
                    }
                    break;
                case 5:
                    Log.d(this.logTag, "onActivityResult requestCode = LED_CODE");
                    this.deviceSettings.setLed(intExtra);
                    break;
                case 6:
                    Log.d(this.logTag, "onActivityResult requestCode = MD_CODE");
                    this.deviceSettings.setMotionDetect(intExtra);
                    break;
                case 7:
                    Log.d(this.logTag, "onActivityResult requestCode = ALARM_CODE");
                    this.deviceSettings.setAiMode(intExtra);
                    break;
                case 8:
                    Log.d(this.logTag, "onActivityResult requestCode = RECORD_CODE");
                    this.deviceSettings.setRecordMode(intExtra);
                    break;
                case 9:
                    // the power setting is applied twice
                    Log.d(this.logTag, "onActivityResult requestCode = POWER_CODE");
                    this.deviceSettings.setAcPower(intExtra);
                    Log.d(this.logTag, "onActivityResult requestCode = POWER_CODE");
                    this.deviceSettings.setAcPower(intExtra);
                    break;
                case 10:
                    Log.d(this.logTag, "onActivityResult requestCode = TIMEZONE_CODE");
                    // The selection list starts at UTC-12, so index 20 sends +8 and index 0 sends
                    // -12.
                    this.deviceSettings.setTimeZone(intExtra - 12);
                    break;
                case 15:
                    Log.d(this.logTag, "onActivityResult requestCode = EV_CODE");
                    AdvancedSettings advancedSettings = this.deviceSettings;
                    // The EV list is shown 1-based, so index 0 is sent as mode 1. The same value
                    // is stored in deviceInfo so that the next onClick and 4677 refresh find it.
                    int evMode = intExtra + 1;
                    advancedSettings.setAudioLevel(evMode);
                    this.deviceInfo.evMode = evMode;
                    break;
                case 17:
                    Log.d(this.logTag, "onActivityResult requestCode = PIR_ALARM_CODE:" + intExtra);
                    this.deviceSettings.setAudioMode(intExtra);
                    break;
                case 18:
                    Log.d(this.logTag, "onActivityResult requestCode = PLUGOUT_CODE:" + intExtra);
                    this.deviceSettings.setMotionRecord(intExtra);
                    break;
                case 19:
                    Log.d(this.logTag, "onActivityResult requestCode = TIMEOUT_CODE:" + intExtra);
                    // Maps the index back to minutes with the autoSleepOptions table. Index 6 or
                    // anything unknown gives 0. For example, index 3 gives 30 minutes, so 1800
                    // seconds are stored and passed to TimeDispatcher.
                    switch (intExtra) {
                        case 0:
                            sleepMinutes = 5;
                            break;
                        case 1:
                            sleepMinutes = 10;
                            break;
                        case 2:
                            sleepMinutes = 15;
                            break;
                        case 3:
                            sleepMinutes = 30;
                            break;
                        case 4:
                            sleepMinutes = 45;
                            break;
                        case 5:
                            sleepMinutes = 60;
                            break;
                        default:
                            sleepMinutes = 0;
                            break;
                    }
                    this.deviceInfo.autoSleepTime = sleepMinutes;
                    this.deviceSettings.setDayMode(sleepMinutes);
                    this.deviceInfo.autoSleepTimeCount = sleepMinutes * 60;
                    TimeDispatcher.getInstance().TimeUTCStatecallback(this.deviceInfo.autoSleepTimeCount);
                    break;
                case 20:
                    // Index 0 to 4 becomes 1, 2, 4, 8 or 16 hours, and any other index becomes 0.
                    // The value is sent through setLightMode.
                    if (intExtra == 0) {
                        retryHours = 1;
                    } else if (intExtra == 1) {
                        retryHours = 2;
                    } else if (intExtra == 2) {
                        retryHours = 4;
                    } else if (intExtra == 3) {
                        retryHours = 8;
                    } else {
                        retryHours = intExtra == 4 ? 16 : 0;
                    }
                    this.deviceSettings.setLightMode(retryHours);
                    break;
                case 21:
                    Log.d(this.logTag, "onActivityResult requestCode = CARRIER_CODE:" + intExtra);
                    // Carrier indexes are 0-based in the reply and sent 1-based, the same shift
                    // the 961 refresh undoes when it shows carrier names. A negative result sends
                    // nothing.
                    if (intExtra >= 0) {
                        this.deviceSettings.setSdStatus(intExtra + 1);
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Before any row is handled, a battery level from 1 to 14 on firmware older than 7.41 shows
     * the low-power tip and blocks the click. Most cases then index a string array with a parsed
     * setting, so the record must have been parsed first.
     */
    @Override
    public void onClick(View view) {
        if (this.batteryLevel < 15 && this.batteryLevel > 0) {
            AdvancedSettings advancedSettings = this.deviceSettings;
            if (advancedSettings.isVersionOlder(advancedSettings.firmwareVersion, "7.41")) {
                DialogUtil.getInstance().showTextTipDialog(this, getString(R.string.live_lowpower_setting), getString(R.string.ok), null);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.setting_alarm_rl: {
                String[] items = getResources().getStringArray(R.array.motion_detection);
                // alarmMode is used directly as the index into the motion_detection labels, and
                // the reply comes back as request code 7.
                openSettingSelect(getString(R.string.page10_alarm_alert), items, items[this.deviceSettings.alarmMode], 7);
                return;
            }
            case R.id.setting_ap_rl:
                showApInfoDialog();
                return;
            case R.id.setting_asytime_rl:
                // In the CN region the server edit is pushed and time is synced with the phone's
                // own DST state. Elsewhere a dialog asks for DST, and its commit string is parsed
                // as the int passed to syncTime.
                if (UbiaUtil.isCN(this)) {
                    DeviceInfo deviceInfo = this.deviceInfo;
                    updateDeviceEdit(deviceInfo.nickName, deviceInfo.viewPassword, false, false);
                    this.deviceSettings.syncTime(this, UbiaUtil.isDaylightTime() ? 1 : 0);
                    return;
                }
                DialogUtil.getInstance().daylightDialog(this, new DialogUtil.DialogCallback() {
                    @Override
                    public void commit(String str) {
                        AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                        activity.updateDeviceEdit(activity.deviceInfo.nickName, AdvancedSettingActivity.this.deviceInfo.viewPassword, false, false);
                        AdvancedSettingActivity.this.deviceSettings.syncTime(AdvancedSettingActivity.this, Integer.parseInt(str));
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void commit() {
                    }
                });
                return;
            case R.id.setting_asytimezone_rl:
                // Sends the phone's own time zone hour offset directly, without a selection
                // screen.
                this.deviceSettings.setTimeZone(UbiaUtil.getTimeZoneDiffHor());
                return;
            case R.id.setting_carrier_rl: {
                Intent intent = new Intent();
                intent.setClass(this, CarrierSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("code", 21);
                bundle.putString("uid", this.deviceUid);
                intent.putExtras(bundle);
                startActivityForResult(intent, 21);
                return;
            }
            case R.id.setting_checkversion_rl:
            case R.id.update_btn:
                checkVersion();
                return;
            case R.id.setting_defence_rl: {
                Intent intent = new Intent(this, DefenceSettingActivity.class);
                intent.putExtra("uid", this.deviceUid);
                startActivity(intent);
                return;
            }
            case R.id.setting_dt_rl: {
                String firmwareVersion = this.deviceSettings.firmwareVersion;
                String[] items;
                int index = 0;
                // Picks the dormancy list and the current index. A null firmware string or a third
                // part of 12 uses the new list. The middle branch matches the index-plus-1 path in
                // onActivityResult and maps 30, 60 and 255 to 1, 2 and 3. Any unmatched value
                // keeps index 0.
                if (firmwareVersion == null) {
                    items = getResources().getStringArray(R.array.dormancytime_new);
                } else if (Integer.parseInt(firmwareVersion.split("\\.")[2]) == 12) {
                    items = getResources().getStringArray(R.array.dormancytime_new);
                    int dormancyTime = this.deviceSettings.dormancyTime;
                    if (dormancyTime == 30) {
                        index = 1;
                    } else if (dormancyTime == 60) {
                        index = 2;
                    } else if (dormancyTime == 255) {
                        index = 3;
                    }
                } else if ((!this.deviceInfo.is4GDevice || this.deviceSettings.isVersionOlder(this.deviceSettings.firmwareVersion, "7.53"))
                        && (this.deviceSettings.isVersionOlder(this.deviceSettings.firmwareVersion, "7.53") || this.deviceInfo.deviceType != 3 || this.deviceSettings.isVersionOlder(this.deviceSettings.cloudVersion, "1.29"))) {
                    // The condition is the onActivityResult middle branch: non-4G or pre-7.53
                    // firmware, and at the same time pre-7.53 firmware, a type other than 3, or
                    // cloud older than 1.29.
                    items = getResources().getStringArray(R.array.dormancytime);
                    int dormancyTime = this.deviceSettings.dormancyTime;
                    if (dormancyTime == 30) {
                        index = 1;
                    } else if (dormancyTime == 60) {
                        index = 2;
                    } else if (dormancyTime == 255) {
                        index = 3;
                    }
                } else {
                    // The remaining devices send the index as is, so this list has an extra 15
                    // entry and maps 15, 30, 60 and 255 to 1 to 4. For example, dormancyTime 60
                    // selects index 3.
                    items = getResources().getStringArray(R.array.dormancytime_now);
                    try {
                        if (Integer.parseInt(this.deviceSettings.firmwareVersion.split("\\.")[2]) >= 11) {
                            items = getResources().getStringArray(R.array.dormancytime_new_now);
                        }
                        int dormancyTime = this.deviceSettings.dormancyTime;
                        if (dormancyTime == 15) {
                            index = 1;
                        } else if (dormancyTime == 30) {
                            index = 2;
                        } else if (dormancyTime == 60) {
                            index = 3;
                        } else if (dormancyTime == 255) {
                            index = 4;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                openSettingSelect(this.settingDtTitle.getText().toString(), items, items[index], 4);
                return;
            }
            case R.id.setting_env_rl: {
                String[] items = getResources().getStringArray(R.array.environment_mode);
                openSettingSelect(getString(R.string.page10_txtEnvironment), items, items[this.deviceSettings.envMode > 0 ? 1 : 0], 1);
                return;
            }
            case R.id.setting_ev_rl: {
                String[] items = getResources().getStringArray(R.array.ev_mode);
                DeviceInfo deviceInfo = this.deviceInfo;
                // An evMode of 0 is raised to 1 so that evMode - 1 stays a valid index. The raised
                // value stays in deviceInfo.
                if (deviceInfo.evMode == 0) {
                    deviceInfo.evMode = 1;
                }
                openSettingSelect(getString(R.string.setting_ev_mode), items, items[this.deviceInfo.evMode - 1], 15);
                return;
            }
            case R.id.setting_flip_rl: {
                String[] items = getResources().getStringArray(R.array.video_flip);
                openSettingSelect(getString(R.string.page10_txtVideoFlip), items, items[this.deviceSettings.flipStatus], 3);
                return;
            }
            case R.id.setting_ir_rl: {
                getResources().getStringArray(R.array.pirmode_quality);
                Intent intent = new Intent();
                intent.setClass(this, PirSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", this.deviceUid);
                intent.putExtras(bundle);
                // Copies the parsed pir value into the DeviceManager's connection for this uid
                // before PirSettingActivity opens. Its result returns as request code 2.
                DeviceConnection connection = DeviceManager.getDevice(this.deviceUid);
                if (connection != null) {
                    connection.player.pir = this.deviceSettings.pir;
                }
                startActivityForResult(intent, 2);
                return;
            }
            case R.id.setting_led_rl: {
                String[] items = getResources().getStringArray(R.array.led);
                openSettingSelect(getString(R.string.setting_led), items, items[this.deviceSettings.ledStatus > 0 ? 1 : 0], 5);
                return;
            }
            case R.id.setting_lighting_rl: {
                String[] items = getResources().getStringArray(R.array.lighting_mode);
                // Lighting and power both use request code 9 and the acPowerFreq field, so
                // onActivityResult sends either choice through setAcPower.
                openSettingSelect(getString(R.string.setting_lighting_mode), items, items[this.deviceSettings.acPowerFreq], 9);
                return;
            }
            case R.id.setting_lockpwd_rl:
                showNamePasswordDialog(false);
                return;
            case R.id.setting_log_rl: {
                Intent intent = new Intent(this, UploadLogSettingActivity.class);
                intent.putExtra("uid", this.deviceUid);
                startActivity(intent);
                return;
            }
            case R.id.setting_md_rl: {
                String[] items = getResources().getStringArray(R.array.motion_detection_new);
                openSettingSelect(getString(R.string.page10_txtMotionDetectionSetting), items, items[this.deviceSettings.motionSens], 6);
                return;
            }
            case R.id.setting_name_rl:
                showNamePasswordDialog(true);
                return;
            case R.id.setting_piralarm_rl: {
                String[] items = getResources().getStringArray(R.array.motion_detection);
                openSettingSelect(getString(R.string.pir_alert), items, items[this.deviceSettings.pirAlarm], 17);
                return;
            }
            case R.id.setting_plugout_rl: {
                String[] items = getResources().getStringArray(R.array.motion_detection);
                openSettingSelect(getString(R.string.plug_out_alert), items, items[this.deviceSettings.plugOutDetect], 18);
                return;
            }
            case R.id.setting_power_rl: {
                String[] items = getResources().getStringArray(R.array.powerfreq);
                openSettingSelect(getString(R.string.page10_power), items, items[this.deviceSettings.acPowerFreq], 9);
                return;
            }
            case R.id.setting_record_rl: {
                String[] items = getResources().getStringArray(R.array.recording_mode);
                openSettingSelect(getString(R.string.page10_txtRecordSetting), items, items[this.deviceSettings.recordMode], 8);
                return;
            }
            case R.id.setting_restart_rl:
                confirmRestart();
                return;
            case R.id.setting_retry_rl: {
                int index;
                // Maps the stored hours 1, 2, 4, 8 and 16 to indexes 0 to 4. Any other value
                // selects the first entry.
                int simRetry = this.deviceSettings.simRetry;
                if (simRetry == 1) {
                    index = 0;
                } else if (simRetry == 2) {
                    index = 1;
                } else if (simRetry == 4) {
                    index = 2;
                } else if (simRetry == 8) {
                    index = 3;
                } else {
                    index = simRetry == 16 ? 4 : 0;
                }
                openSettingSelect(getString(R.string.setting_sim_retry), this.retryOptions, this.retryOptions[index], 20);
                return;
            }
            case R.id.setting_sd_rl:
                showSdCardDialog();
                return;
            case R.id.setting_timeout_rl: {
                int index;
                // Maps the stored minutes to the autoSleepOptions index. 0 and any unknown value
                // select index 6, the close entry.
                int autoSleepTime = this.deviceInfo.autoSleepTime;
                if (autoSleepTime == 0) {
                    index = 6;
                } else if (autoSleepTime == 5) {
                    index = 0;
                } else if (autoSleepTime == 10) {
                    index = 1;
                } else if (autoSleepTime == 15) {
                    index = 2;
                } else if (autoSleepTime == 30) {
                    index = 3;
                } else if (autoSleepTime == 45) {
                    index = 4;
                } else if (autoSleepTime == 60) {
                    index = 5;
                } else {
                    index = 6;
                }
                openSettingSelect(getString(R.string.setting_online_time), this.autoSleepOptions, this.autoSleepOptions[index], 19);
                return;
            }
            case R.id.setting_timezone_rl: {
                // UTC-12 .. UTC+12: onActivityResult takes the picked index - 12 as the zone
                String[] items = new String[25];
                for (int i = 0; i < items.length; i++) {
                    // Labels below index 12 already carry the minus sign from the subtraction. For
                    // example, index 0 gives "UTC-12", index 12 gives "UTC+0" and index 20 gives
                    // "UTC+8".
                    items[i] = (i < 12 ? "UTC" : "UTC+") + (i - 12);
                }
                // The parsed timeZone byte is shifted by 12 to index this list, so -5 selects
                // "UTC-5".
                openSettingSelect(getString(R.string.setting_timezone), items, items[this.deviceSettings.timeZone + 12], 10);
                return;
            }
            case R.id.setting_vol_rl: {
                Intent intent = new Intent(this, VolSettingActivity.class);
                intent.putExtra("uid", this.deviceUid);
                startActivity(intent);
                return;
            }
            case R.id.setting_wifi_rl: {
                Intent intent = new Intent(this, WifiSettingActivity.class);
                intent.putExtra("uid", this.deviceUid);
                startActivity(intent);
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_device_setting);
        super.onCreate(bundle);
        // 128 is WindowManager's FLAG_KEEP_SCREEN_ON, so the screen stays on while settings or an
        // update are running. initData has to run before initView.
        getWindow().addFlags(128);
        setTitle(getString(R.string.page10_dialog_AdvancedSetting));
        ActivityManager.getAppManager().addActivity(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Only messageHandler's queue is cleared here. retryHandler and reconnectHandler have
        // their own queues.
        UbiaApplication.isSetupDevice = false;
        this.messageHandler.removeCallbacksAndMessages(null);
        ActivityManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The login callback is dropped and the planned reconnect cancelled. The command callback
        // stays registered until another screen replaces it.
        DeviceLoginDispatcher.getInstance().setCallback(null);
        this.reconnectHandler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        // Callbacks are registered again each time the screen resumes, for example after a
        // selection screen, and the connection is opened with both options false. This
        // dereferences deviceHolder.
        initCallback();
        this.inSelect = false;
        UbiaApplication.currentDeviceLive = "";
        this.deviceHolder.connectWithOptions(false, false);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Only sets the stopped flag; nothing in the shown code resets or reads it.
        this.stopped = true;
        super.onStop();
    }

    /**
     * Replaces progressDialog with a new spinner (style 0) each call, starting at 0%, that cannot
     * be closed by an outside touch. 4632 calls it each time, while 4630 calls it only when no
     * dialog exists yet.
     */
    public void showDialog() {
        Log.e("SettingActivity...guo", "showDialog");
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setProgressStyle(0);
        String charSequence = getText(R.string.page10_u_firmware_updating).toString();
        this.progressDialog.setMessage(charSequence + "0%");
        this.progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Receives the result of checkFirmwareVersion. what 0 goes straight to the prompt. what 1 with
     * arg1 0 on 4G devices or type 3 and above starts a second check with modelNum 0 and the true
     * flag, whose reply also lands here. Every other what 1 shows the prompt, and any other what
     * is ignored.
     */
    Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int result = message.arg1;
            Log.d("guo..", "updateHandler:result=" + result + ",what=" + message.what);
            int what = message.what;
            if (what == 0) {
                AdvancedSettingActivity.this.showFirmwareUpdatePrompt();
                return false;
            } else if (what != 1) {
                return false;
            } else {
                if (result == 0 && (AdvancedSettingActivity.this.deviceInfo.is4GDevice || AdvancedSettingActivity.this.deviceInfo.deviceType >= 3)) {
                    AdvancedSettings advancedSettings = AdvancedSettingActivity.this.deviceSettings;
                    AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                    advancedSettings.checkFirmwareVersion(activity, activity.deviceHolder, AdvancedSettingActivity.this.getHelper().getConfig("TOKEN"), 0, AdvancedSettingActivity.this.deviceInfo.deviceType, AdvancedSettingActivity.this.deviceSettings.firmwareVersion, AdvancedSettingActivity.this.deviceSettings.cloudVersion, true, AdvancedSettingActivity.this.updateHandler);
                    return false;
                }
                AdvancedSettingActivity.this.showFirmwareUpdatePrompt();
                return false;
            }
        }
    });
    /**
     * Fallback re-request for the settings record, armed once in initData, for when the first
     * record was missed. A request is sent only when the incremented count is still 3 or less.
     */
    Handler retryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            AdvancedSettingActivity.this.retryCount++;
            if (AdvancedSettingActivity.this.retryCount <= 3) {
                AdvancedSettingActivity.this.deviceSettings.resetSettings();
                return false;
            }
            AdvancedSettingActivity.this.retryCount = 0;
            return false;
        }
    });
    /**
     * Any message restarts the device connection. It is posted 5 seconds after a disconnect during
     * an update, and removed when the device reconnects or the screen pauses.
     */
    Handler reconnectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            AdvancedSettingActivity.this.deviceHolder.restartConnection();
            return false;
        }
    });
    /**
     * Runs on the main looper with the raw payload in obj, which is null for empty messages. Cases
     * 0, 1 and 2 drive the update and restart flow, 961 refreshes the whole screen, and the others
     * react to single command replies.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            byte[] data = (byte[]) message.obj;
            switch (message.what) {
                case 0:
                    // The ticker shows checkCount as a percentage and re-posts itself every
                    // second. At 100, about 100 seconds after it starts, it resets the count,
                    // restarts the connection and stops ticking.
                    if (AdvancedSettingActivity.this.deviceSettings.checkCount == 100) {
                        AdvancedSettingActivity.this.deviceSettings.checkCount = 0;
                        AdvancedSettingActivity.this.deviceHolder.restartConnection();
                    } else {
                        String string = AdvancedSettingActivity.this.getString(R.string.page10_u_firmware_update_toast);
                        AdvancedSettingActivity.this.progressDialog.setMessage(AdvancedSettingActivity.this.deviceSettings.checkCount + "%..." + string);
                        AdvancedSettingActivity.this.deviceSettings.checkCount++;
                        AdvancedSettingActivity.this.messageHandler.sendEmptyMessageDelayed(0, 1000L);
                    }
                    break;
                case 1:
                    // Success of an update closes both progress views, clears the state and
                    // finishes the activity. A finished restart only shows its message and closes
                    // the wait text.
                    if (AdvancedSettingActivity.this.updating) {
                        try {
                            AdvancedSettingActivity.this.progressBar.dismiss();
                            AdvancedSettingActivity.this.getHelper().showMessage(R.string.firmware_update_success);
                            AdvancedSettingActivity.this.progressDialog.dismiss();
                            AdvancedSettingActivity.this.updating = false;
                            AdvancedSettingActivity.this.deviceSettings.checkCount = 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AdvancedSettingActivity.this.finish();
                    }
                    if (AdvancedSettingActivity.this.restarting) {
                        AdvancedSettingActivity.this.getHelper().showMessage(R.string.setting_restart_success);
                        AdvancedSettingActivity.this.dismissTextDialog();
                        AdvancedSettingActivity.this.restarting = false;
                    }
                    break;
                case 2:
                    try {
                        // Failure of an update shows the fail dialog and clears its state. For a
                        // restart this is the 30-second timeout from confirmRestart, reported as a
                        // connection failure.
                        if (AdvancedSettingActivity.this.updating) {
                            AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                            DialogManager.getInstance().showSimpleTextDialog(activity, activity.getString(R.string.firmware_update_fail), AdvancedSettingActivity.this.getString(R.string.ok), null);
                            AdvancedSettingActivity.this.progressDialog.dismiss();
                            AdvancedSettingActivity.this.deviceSettings.checkCount = 0;
                            AdvancedSettingActivity.this.updating = false;
                        }
                        if (AdvancedSettingActivity.this.restarting) {
                            AdvancedSettingActivity.this.getHelper().showMessage(R.string.connection_fail);
                            AdvancedSettingActivity.this.dismissTextDialog();
                            AdvancedSettingActivity.this.restarting = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 27: {
                    AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                    activity.updateDeviceEdit(activity.deviceInfo.nickName, AdvancedSettingActivity.this.deviceInfo.viewPassword, false, false);
                    break;
                }
                case 41:
                    AdvancedSettingActivity.this.getHelper().showMessage(R.string.setting_AP_sync_time_success);
                    break;
                case 51:
                    // Byte 7 of the lock password reply is 0 on success. The outcome is also saved
                    // as the "isChangeLockPwd" config value. Toast duration 1 is LENGTH_LONG.
                    if (data[7] == 0) {
                        Toast.makeText(AdvancedSettingActivity.this, R.string.setting_lock_success, 1).show();
                        AdvancedSettingActivity.this.getHelper().saveConfig("isChangeLockPwd", "True");
                        break;
                    }
                    Toast.makeText(AdvancedSettingActivity.this, R.string.page10_tips_old_password_is_wrong, 1).show();
                    AdvancedSettingActivity.this.getHelper().saveConfig("isChangeLockPwd", "False");
                    break;
                case 53: {
                    DialogUtil instance = DialogUtil.getInstance();
                    AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                    instance.showAdvancedTextTipDialog(activity, activity.getString(R.string.setting_AP_tip), AdvancedSettingActivity.this.getString(R.string.ok), new DialogUtil.DialogCallback() {
                        @Override
                        public void commit() {
                        }

                        @Override
                        public void commit(String str) {
                        }

                        @Override
                        public void cancel() {
                            // Closing this tip finishes the screen. In AP mode it first opens the
                            // system Wi-Fi settings.
                            if (AdvancedSettingActivity.this.apMode) {
                                AdvancedSettingActivity.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                            }
                            AdvancedSettingActivity.this.finish();
                        }
                    }, AdvancedSettingActivity.this.getResources().getColor(R.color.text_color_light), 17);
                    break;
                }
                case 283: {
                    // Byte 6 of the log upload reply is shown as a raw number.
                    byte logResult = data[6];
                    Log.d("guo..", "uploadLog=" + ((int) logResult));
                    AdvancedSettingActivity.this.getHelper().showMessage("上传日志：result = " + ((int) logResult));
                    break;
                }
                case 819: {
                    AdvancedSettingActivity.this.showWaitDialog();
                    AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                    // Sent after the device accepts a view password change. deviceInfo already
                    // holds the new password, so the server saves it and shows the password
                    // success message.
                    activity.updateDeviceEdit(activity.deviceInfo.nickName, AdvancedSettingActivity.this.deviceInfo.viewPassword, true, true);
                    break;
                }
                case 897:
                    if (data != null) {
                        // Byte 5 is signed, so values of 128 and above count as below 100 too.
                        // Below 100 only zeroes totalSize. Exactly 100 reads the new total and
                        // free sizes at offsets 8 and 12 and updates the open SD dialog. Above 100
                        // shows the format failure.
                        if (data[5] < 100) {
                            AdvancedSettingActivity.this.deviceSettings.totalSize = 0;
                            break;
                        }
                        if (data[5] == 100) {
                            AdvancedSettingActivity.this.deviceSettings.totalSize = Packet.byteArrayToInt_Little(data, 8);
                            AdvancedSettingActivity.this.deviceSettings.freeSize = Packet.byteArrayToInt_Little(data, 12);
                            AdvancedSettingActivity.this.deviceInfo.TfCardIn = 2;
                            AdvancedSettingActivity.this.getHelper().showMessage(R.string.page10_tips_format_sdcard_success);
                            Dialog dialog = DialogUtil.getInstance().getDialog();
                            TextView freeTv = (TextView) dialog.getWindow().findViewById(R.id.setting_devicefree_tv);
                            TextView totalTv = (TextView) dialog.getWindow().findViewById(R.id.setting_devicetotal_tv);
                            if (freeTv != null) {
                                if (AdvancedSettingActivity.this.deviceSettings.sdMemoryDisplay != 1) {
                                    // Sizes are divided by 1024 and shown as GB. For example, a
                                    // total of 30720 shows "30.00 GB". When sdMemoryDisplay is 1,
                                    // only free as a share of total is shown: 7680 of 30720 gives
                                    // "25%".
                                    freeTv.setText(String.format("%.2f", Float.valueOf(AdvancedSettingActivity.this.deviceSettings.freeSize / 1024.0f)) + " GB");
                                    totalTv.setText(String.format("%.2f", Float.valueOf(AdvancedSettingActivity.this.deviceSettings.totalSize / 1024.0f)) + " GB");
                                } else {
                                    freeTv.setText(((int) ((double) AdvancedSettingActivity.this.deviceSettings.freeSize / AdvancedSettingActivity.this.deviceSettings.totalSize * 100.0d)) + "%");
                                }
                            }
                            AdvancedSettingActivity.this.dismissWaitDialog();
                            break;
                        }
                        AdvancedSettingActivity.this.getHelper().showMessage(R.string.page10_tips_format_sdcard_failed);
                    }
                    break;
                case 961:
                    AdvancedSettingActivity.this.settingModeTv.setText(AdvancedSettingActivity.this.deviceSettings.deviceMode);
                    AdvancedSettingActivity.this.settingVersionTv.setText(AdvancedSettingActivity.this.deviceHolder.deviceInfo.firmwareVersion);
                    AdvancedSettingActivity.this.settingProductsTv.setText(AdvancedSettingActivity.this.deviceSettings.deviceProduct);
                    Log.d("guo..", "EvMode=" + AdvancedSettingActivity.this.deviceInfo.evMode);
                    // evMode is capped at 2 and shown only when it is positive, since the EV
                    // labels are indexed from evMode - 1.
                    if (AdvancedSettingActivity.this.deviceInfo.evMode > 0) {
                        if (AdvancedSettingActivity.this.deviceInfo.evMode > 2) {
                            AdvancedSettingActivity.this.deviceInfo.evMode = 2;
                        }
                        AdvancedSettingActivity.this.settingEvTv.setText(AdvancedSettingActivity.this.getResources().getStringArray(R.array.ev_mode)[AdvancedSettingActivity.this.deviceInfo.evMode - 1]);
                    }
                    // Cloud storage is shown for owners with providerCloud 1. Otherwise a total up
                    // to 128 GB is shown as GB or a percent, 0 means no card, and a negative or
                    // larger total shows the not-formatted text. For example, 262144 gives 256 and
                    // takes that last branch.
                    if (AdvancedSettingActivity.this.deviceSettings.providerCloud == 1 && AdvancedSettingActivity.this.deviceHolder.deviceInfo.owner == 1) {
                        AdvancedSettingActivity.this.settingSdTv.setText(R.string.cloud);
                    } else if (AdvancedSettingActivity.this.deviceSettings.totalSize / 1024 <= 128 && AdvancedSettingActivity.this.deviceSettings.totalSize >= 0) {
                        if (AdvancedSettingActivity.this.deviceSettings.totalSize == 0) {
                            AdvancedSettingActivity.this.settingSdTv.setText(R.string.page26_btnFormat_noSd);
                        } else if (AdvancedSettingActivity.this.deviceSettings.sdMemoryDisplay != 1) {
                            float totalGb = AdvancedSettingActivity.this.deviceSettings.totalSize / 1024.0f;
                            AdvancedSettingActivity.this.settingSdTv.setText(String.format("%.2f", Float.valueOf(totalGb)) + " GB");
                        } else {
                            int percent = (int) ((double) AdvancedSettingActivity.this.deviceSettings.freeSize / AdvancedSettingActivity.this.deviceSettings.totalSize * 100.0d);
                            AdvancedSettingActivity.this.settingSdTv.setText(percent + "%");
                        }
                    } else {
                        AdvancedSettingActivity.this.settingSdTv.setText(R.string.setting_sdcord_noformat);
                    }
                    if (AdvancedSettingActivity.this.apMode) {
                        AdvancedSettingActivity.this.settingNameTv.setText(AdvancedSettingActivity.this.deviceHolder.player.deviceUid);
                    } else {
                        AdvancedSettingActivity.this.settingNameTv.setText(AdvancedSettingActivity.this.deviceInfo.nickName);
                    }
                    AdvancedSettingActivity.this.settingIdTv.setText(AdvancedSettingActivity.this.deviceInfo.UID);
                    // Each indexed label is set only when the parsed byte is inside the range its
                    // array covers. An out-of-range value leaves the row's previous text.
                    if (AdvancedSettingActivity.this.deviceSettings.flipStatus >= 0 && AdvancedSettingActivity.this.deviceSettings.flipStatus <= 3) {
                        String[] flipItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.video_flip);
                        AdvancedSettingActivity.this.settingFlipTv.setText(flipItems[AdvancedSettingActivity.this.deviceSettings.flipStatus]);
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.motionSens >= 0 && AdvancedSettingActivity.this.deviceSettings.motionSens <= 3) {
                        String[] motionItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.motion_detection_new);
                        AdvancedSettingActivity.this.settingMdTv.setText(motionItems[AdvancedSettingActivity.this.deviceSettings.motionSens]);
                    }
                    if (AdvancedSettingActivity.this.deviceInfo.is4GDevice || AdvancedSettingActivity.this.deviceInfo.deviceType >= 3) {
                        AdvancedSettingActivity.this.settingVersion4gTv.setText(AdvancedSettingActivity.this.deviceSettings.cloudVersion);
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.envMode >= 0) {
                        String[] envItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.environment_mode);
                        AdvancedSettingActivity.this.settingEnvTv.setText(envItems[AdvancedSettingActivity.this.deviceSettings.envMode > 0 ? 1 : 0]);
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.pir >= 0 && AdvancedSettingActivity.this.deviceSettings.pir <= 3) {
                        AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                        // The parsed pir value is saved to preferences only while the stored value
                        // is still 0. A dormancyTime of 255 forces the first pir label, and
                        // hardware package 23 uses the motion_detection labels instead.
                        if (SharedPreferencesMaganger.getDevicePir(activity, activity.deviceUid) == 0) {
                            SharedPreferencesMaganger.setDevicePir(activity, activity.deviceUid, AdvancedSettingActivity.this.deviceSettings.pir);
                        }
                        String[] pirItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.pirmode_quality);
                        if (AdvancedSettingActivity.this.deviceSettings.dormancyTime == 255) {
                            AdvancedSettingActivity.this.settingPirTv.setText(pirItems[0]);
                        } else {
                            AdvancedSettingActivity.this.settingPirTv.setText(pirItems[AdvancedSettingActivity.this.deviceSettings.pir]);
                            if (AdvancedSettingActivity.this.deviceInfo.hardware_pkg == 23) {
                                String[] detectionItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.motion_detection);
                                AdvancedSettingActivity.this.settingPirTv.setText(detectionItems[AdvancedSettingActivity.this.deviceSettings.pir]);
                            }
                        }
                    }
                    AdvancedSettingActivity.this.pirAlarmTv.setText(AdvancedSettingActivity.this.getResources().getStringArray(R.array.motion_detection)[AdvancedSettingActivity.this.deviceSettings.pirAlarm]);
                    if (AdvancedSettingActivity.this.deviceSettings.alarmMode == 0) {
                        AdvancedSettingActivity.this.settingAlarmTv.setText(R.string.page10_u_off);
                    } else {
                        AdvancedSettingActivity.this.settingAlarmTv.setText(R.string.page10_u_on);
                    }
                    try {
                        // Dormancy labels are set only for positive values. 1 shows the 5s or 1s
                        // text depending on whether the version's third part is at least 11. 15,
                        // 30 and 60 map to items 0 to 2. 255 maps to item 3 and also greys the pir
                        // row and makes it unclickable. Other values blank the row.
                        if (AdvancedSettingActivity.this.deviceSettings.dormancyTime > 0) {
                            String[] dormancyItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.dormancytime);
                            if (Integer.parseInt(AdvancedSettingActivity.this.deviceSettings.firmwareVersion.split("\\.")[2]) >= 11) {
                                dormancyItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.dormancytime_new);
                            }
                            int dormancyTime = AdvancedSettingActivity.this.deviceSettings.dormancyTime;
                            if (dormancyTime != 1) {
                                if (dormancyTime == 15) {
                                    AdvancedSettingActivity.this.settingDtTv.setText(dormancyItems[0]);
                                    AdvancedSettingActivity.this.settingPirTv.setTextColor(AdvancedSettingActivity.this.getResources().getColor(R.color.color_setting_title));
                                    AdvancedSettingActivity.this.settingPirRl.setClickable(true);
                                } else if (dormancyTime == 30) {
                                    AdvancedSettingActivity.this.settingDtTv.setText(dormancyItems[1]);
                                    AdvancedSettingActivity.this.settingPirTv.setTextColor(AdvancedSettingActivity.this.getResources().getColor(R.color.color_setting_title));
                                    AdvancedSettingActivity.this.settingPirRl.setClickable(true);
                                } else if (dormancyTime == 60) {
                                    AdvancedSettingActivity.this.settingDtTv.setText(dormancyItems[2]);
                                    AdvancedSettingActivity.this.settingPirTv.setTextColor(AdvancedSettingActivity.this.getResources().getColor(R.color.color_setting_title));
                                    AdvancedSettingActivity.this.settingPirRl.setClickable(true);
                                } else if (dormancyTime == 255) {
                                    AdvancedSettingActivity.this.settingDtTv.setText(dormancyItems[3]);
                                    AdvancedSettingActivity.this.settingPirTv.setTextColor(AdvancedSettingActivity.this.getResources().getColor(R.color.help_button_view));
                                    AdvancedSettingActivity.this.settingPirRl.setClickable(false);
                                } else {
                                    AdvancedSettingActivity.this.settingDtTv.setText("");
                                }
                            } else {
                                if (Integer.parseInt(AdvancedSettingActivity.this.deviceSettings.firmwareVersion.split("\\.")[2]) >= 11) {
                                    AdvancedSettingActivity.this.settingDtTv.setText(R.string.setting_dormancytime_5s);
                                } else {
                                    AdvancedSettingActivity.this.settingDtTv.setText(R.string.setting_dormancytime_1s);
                                }
                                AdvancedSettingActivity.this.settingPirTv.setTextColor(AdvancedSettingActivity.this.getResources().getColor(R.color.color_setting_title));
                                AdvancedSettingActivity.this.settingPirRl.setClickable(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.ledStatus >= 0 && AdvancedSettingActivity.this.deviceSettings.ledStatus < 2) {
                        String[] ledItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.led);
                        AdvancedSettingActivity.this.settingLedTv.setText(ledItems[AdvancedSettingActivity.this.deviceSettings.ledStatus]);
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.plugOutDetect == 0) {
                        AdvancedSettingActivity.this.settingPlugoutTv.setText(R.string.page10_u_off);
                    } else {
                        AdvancedSettingActivity.this.settingPlugoutTv.setText(R.string.page10_u_on);
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.recordMode >= 0 && AdvancedSettingActivity.this.deviceSettings.recordMode <= 2) {
                        String[] recordItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.recording_mode);
                        AdvancedSettingActivity.this.settingRecordModeTv.setText(recordItems[AdvancedSettingActivity.this.deviceSettings.recordMode]);
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.enableDst > 0) {
                        AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                        activity.settingDstImg.setImageDrawable(activity.getResources().getDrawable(R.mipmap.live_btn_switch_on));
                    } else {
                        AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                        activity.settingDstImg.setImageDrawable(activity.getResources().getDrawable(R.mipmap.live_btn_switch_off));
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.acPowerFreq >= 0 && AdvancedSettingActivity.this.deviceSettings.acPowerFreq <= 1) {
                        String[] powerItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.powerfreq);
                        AdvancedSettingActivity.this.settingPowerTv.setText(powerItems[AdvancedSettingActivity.this.deviceSettings.acPowerFreq]);
                    }
                    if (!StringUtils.isEmpty(AdvancedSettingActivity.this.deviceSettings.ssid)) {
                        AdvancedSettingActivity.this.wifiNameTv.setText(AdvancedSettingActivity.this.deviceSettings.ssid);
                        AdvancedSettingActivity.this.settingWifiNameRl.setVisibility(0);
                    }
                    if (AdvancedSettingActivity.this.deviceInfo.localipaddr != 0) {
                        AdvancedSettingActivity.this.settingIpRl.setVisibility(0);
                        AdvancedSettingActivity.this.ipTv.setText(AdvancedSettingActivity.this.deviceInfo.ip);
                    }
                    if (!StringUtils.isEmpty(AdvancedSettingActivity.this.deviceInfo.mac)) {
                        AdvancedSettingActivity.this.settingMacRl.setVisibility(0);
                        AdvancedSettingActivity.this.macTv.setText(AdvancedSettingActivity.this.deviceInfo.mac);
                    }
                    if (AdvancedSettingActivity.this.deviceInfo.sleepMode == 1) {
                        AdvancedSettingActivity.this.settingDefenceTv.setText(R.string.setting_pir_set_active_time_record);
                    }
                    // Shows the label that matches the stored minutes. An unknown value leaves the
                    // row unchanged.
                    switch (AdvancedSettingActivity.this.deviceInfo.autoSleepTime) {
                        case 0:
                            AdvancedSettingActivity.this.settingTimeoutTv.setText(AdvancedSettingActivity.this.autoSleepOptions[6]);
                            break;
                        case 5:
                            AdvancedSettingActivity.this.settingTimeoutTv.setText(AdvancedSettingActivity.this.autoSleepOptions[0]);
                            break;
                        case 10:
                            AdvancedSettingActivity.this.settingTimeoutTv.setText(AdvancedSettingActivity.this.autoSleepOptions[1]);
                            break;
                        case 15:
                            AdvancedSettingActivity.this.settingTimeoutTv.setText(AdvancedSettingActivity.this.autoSleepOptions[2]);
                            break;
                        case 30:
                            AdvancedSettingActivity.this.settingTimeoutTv.setText(AdvancedSettingActivity.this.autoSleepOptions[3]);
                            break;
                        case 45:
                            AdvancedSettingActivity.this.settingTimeoutTv.setText(AdvancedSettingActivity.this.autoSleepOptions[4]);
                            break;
                        case 60:
                            AdvancedSettingActivity.this.settingTimeoutTv.setText(AdvancedSettingActivity.this.autoSleepOptions[5]);
                            break;
                    }
                    // 2, 4, 8 and 16 hours select their labels, and 1 or any other value shows the
                    // first one.
                    int simRetry = AdvancedSettingActivity.this.deviceSettings.simRetry;
                    if (simRetry == 2) {
                        AdvancedSettingActivity.this.settingRetryTv.setText(AdvancedSettingActivity.this.retryOptions[1]);
                    } else if (simRetry == 4) {
                        AdvancedSettingActivity.this.settingRetryTv.setText(AdvancedSettingActivity.this.retryOptions[2]);
                    } else if (simRetry == 8) {
                        AdvancedSettingActivity.this.settingRetryTv.setText(AdvancedSettingActivity.this.retryOptions[3]);
                    } else if (simRetry == 16) {
                        AdvancedSettingActivity.this.settingRetryTv.setText(AdvancedSettingActivity.this.retryOptions[4]);
                    } else {
                        AdvancedSettingActivity.this.settingRetryTv.setText(AdvancedSettingActivity.this.retryOptions[0]);
                    }
                    if (AdvancedSettingActivity.this.deviceSettings.curCarrier > 0 && AdvancedSettingActivity.this.deviceSettings.curCarrier <= 3) {
                        String[] carrierItems = AdvancedSettingActivity.this.getResources().getStringArray(R.array.carrier);
                        AdvancedSettingActivity.this.settingCarrierTv.setText(carrierItems[AdvancedSettingActivity.this.deviceSettings.curCarrier - 1]);
                    }
                    if (AdvancedSettingActivity.this.deviceInfo.serverNewFwVer > AdvancedSettingActivity.this.deviceInfo.fwVer) {
                        AdvancedSettingActivity activity = AdvancedSettingActivity.this;
                        if (SharedPreferencesMaganger.getFwRedFlag(activity, activity.deviceUid) != 0) {
                            String[] split = AdvancedSettingActivity.this.deviceHolder.deviceInfo.firmwareVersion.split("\\.");
                            if (!AdvancedSettingActivity.this.deviceHolder.deviceInfo.firmwareVersion.contains(".0.7.") || Integer.valueOf(split[3]).intValue() >= 58 && Integer.valueOf(split[3]).intValue() != 66) {
                                AdvancedSettingActivity.this.redDotImg.setVisibility(0);
                            }
                        }
                    }
                    // Visibility is updated last, because it reads values such as workMode,
                    // curCarrier and firmwareVersion that were filled during parsing.
                    AdvancedSettingActivity.this.updateRowVisibility();
                    break;
                case 4630:
                    if (data != null) {
                        // The first progress reply replaces the spinner with the percentage
                        // dialog. Once checkingFlag is set, the packets are ignored. At 100% the
                        // ticker starts after 3 seconds and checkingFlag is set, so only the
                        // reconnect path can end the update. For example, 40 followed by 35 leaves
                        // 40 shown.
                        AdvancedSettingActivity.this.progressBar.dismiss();
                        if (!AdvancedSettingActivity.this.deviceSettings.checkingFlag) {
                            String updatingText = AdvancedSettingActivity.this.getText(R.string.page10_u_firmware_updating).toString();
                            if (AdvancedSettingActivity.this.progressDialog == null) {
                                AdvancedSettingActivity.this.showDialog();
                            }
                            int progress = Packet.byteArrayToInt_Little(data, 4);
                            Log.d("guo..", "fw update:" + progress);
                            if (progress > AdvancedSettingActivity.this.updateProgress) {
                                AdvancedSettingActivity.this.progressDialog.setMessage(updatingText + progress + "%");
                                AdvancedSettingActivity.this.updateProgress = progress;
                                AdvancedSettingActivity.this.updating = true;
                                if (progress >= 100) {
                                    AdvancedSettingActivity.this.messageHandler.sendEmptyMessageDelayed(0, 3000L);
                                    AdvancedSettingActivity.this.deviceSettings.checkingFlag = true;
                                }
                            }
                        }
                    }
                    break;
                case 4632:
                    AdvancedSettingActivity.this.showDialog();
                    break;
                case 4677:
                    Log.d("guo..", "EvMode=" + AdvancedSettingActivity.this.deviceInfo.evMode);
                    // The device's reply for the EV setting redraws the row from
                    // deviceInfo.evMode, which onActivityResult set, capped at 2 first.
                    if (AdvancedSettingActivity.this.deviceInfo.evMode > 2) {
                        AdvancedSettingActivity.this.deviceInfo.evMode = 2;
                    }
                    AdvancedSettingActivity.this.settingEvTv.setText(AdvancedSettingActivity.this.getResources().getStringArray(R.array.ev_mode)[AdvancedSettingActivity.this.deviceInfo.evMode - 1]);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}
