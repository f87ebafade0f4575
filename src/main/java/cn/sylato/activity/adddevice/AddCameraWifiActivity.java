/*
 * Collects the Wi-Fi name and password a camera should join, checks them, then asks the server for
 * a temporary pairing token and opens either a sound-based or a QR-code setup screen with all of
 * it. Every resume re-checks location permission and, once granted, reads the current SSID, locks
 * or clears the field depending on what was read, warns about 5 GHz networks and prefills any
 * password saved for that SSID. Both setup buttons share one listener that validates input and
 * calls getTempToken with type 1 (sonic) or 0 (QR). Failed or empty token replies go through
 * retryGetToken, which shares the reTryCount counter across attempts. A successful reply stores
 * the password under the SSID for the next visit.
 */
package cn.sylato.activity.adddevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import app.api.ApiClient;
import app.dialog.DialogManager;
import cn.sylato.UBell.databinding.ActivityAddSonicOneBinding;
import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.SoundPoolUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.util.WifiAdmin;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.cysatec.activity.AddCarmeraSearchActivity;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.lang.reflect.Method;

import org.apache.http.Header;

@SuppressLint("ShowToast")
public class AddCameraWifiActivity extends BaseActivity {

    /**
     * Created in fillSsid, or lazily by the button listener if a tap comes before fillSsid has
     * run.
     */
    private WifiAdmin wifiAdmin;
    /**
     * Holds the SSID with surrounding quotes removed; it is also the preference key used to look
     * up a saved password.
     */
    private String mUserSelectedWifiSsid;
    private PreferenceUtil mPreferenceUtil;
    private ActivityAddSonicOneBinding binding;
    private LocalInfo localInfo;

    private Drawable showpsdOn;
    private Drawable showpsdOff;

    /**
     * Taken from the launching intent; sent in the token request and forwarded to the next screen
     * when non-null.
     */
    private String devName;

    /**
     * Shared by btnSonic and btnQr; checks run in order (connectivity, SSID present, password
     * length, combined length, 5 GHz, confirmation match) and the first failing one shows its
     * message and stops the tap.
     */
    private View.OnClickListener btnOKOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            try {
                // Passes if station Wi-Fi has an IP address or the device hotspot is on, so
                // hotspot users are not blocked here.
                if (!isWiFiActive(AddCameraWifiActivity.this) && !isWifiApEnabled()) {
                    DialogUtil.getInstance().showAdvancedTextTipDialog(AddCameraWifiActivity.this, getString(R.string.add_wifi_disconnect),
                            getString(R.string.ok), null, getResources().getColor(R.color.text_color_light), Gravity.CENTER);
                    return;
                }
                if (wifiAdmin == null)
                    wifiAdmin = new WifiAdmin(AddCameraWifiActivity.this);
                final String key = binding.editKey.getText().toString();
                final String ssid = binding.edtSSID.getText().toString();
                if (!ssid.equals("")) {
                    // Accepted passwords are empty, exactly 5 characters, or 8 and more; for
                    // example "abc" (3) is rejected while "abcde" (5) and "abcdefgh" (8) pass.
                    if (key.length() < 8 && key.length() != 5 && !key.equals("")) {
                        DialogUtil.getInstance().showTextTipDialog(AddCameraWifiActivity.this,
                                getString(R.string.add_sonic_wifi_password_tip), getString(R.string.finish), null);
                        return;
                    }
                    // SSID is measured in bytes of the default charset but the key in characters;
                    // for example a 20-byte SSID with a 31-character key totals 51 and is
                    // rejected.
                    if (key.length() + ssid.getBytes().length > 50) {
                        getHelper().showMessage(R.string.add_sonic_ssid_key_tip);
                        return;
                    }
                    // Flags 5 GHz either by an "_5G" name suffix or by WifiAdmin's own check of
                    // the current connection.
                    boolean is_5g = binding.edtSSID.getText().toString().toUpperCase().contains("_5G") || wifiAdmin.isWifi5G(AddCameraWifiActivity.this);
                    if (is_5g) {
                        DialogManager.getInstance().showConfirmDialogWithSubtitle(AddCameraWifiActivity.this,
                                null, getString(R.string.goon), getString(R.string.add_wifi_switch),
                                getString(R.string.add_sonic_config_5g_tip), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogManager.getInstance().dismissDialog();
                                        // v is the setup button tapped in the outer listener, so
                                        // the sonic or QR choice survives the dialog; this path
                                        // requests the token without reaching the confirmation
                                        // comparison further down.
                                        switch (v.getId()) {
                                            case R.id.btnSonic:
                                                getTempToken(ssid, key, 1);
                                                break;
                                            case R.id.btnQr:
                                                getTempToken(ssid, key, 0);
                                                break;
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogManager.getInstance().dismissDialog();
                                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                                    }
                                });
                        return;
                    }
                    // Runs only for networks not flagged as 5 GHz, because the 5 GHz branch
                    // returns above.
                    if (!binding.edtKeyConfirm.getText().toString().equals(binding.editKey.getText().toString())) {
                        getHelper().showMessage(R.string.password_confirm_password_toast);
                        return;
                    }
                    // Button id selects the token request type that later decides which setup
                    // screen opens.
                    switch (v.getId()) {
                        case R.id.btnSonic:
                            getTempToken(ssid, key, 1);
                            break;
                        case R.id.btnQr:
                            getTempToken(ssid, key, 0);
                            break;
                    }
                } else {
                    // Reached when the SSID field is empty, such as after fillSsid cleared an
                    // unreadable name and the user typed nothing.
                    DialogUtil.getInstance().showTextTipDialog(AddCameraWifiActivity.this, getString(R.string.add_sonic_getssid_fail),
                            getString(R.string.ok), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shared by all attempts of one setup: starting at 3, two failures trigger two more requests
     * and the third failure resets it to 3 and shows the error, so at most three requests are made
     * per tap.
     */
    int reTryCount = 3;
    /**
     * Track whether each password field currently shows plain text; each eye tap flips its own
     * flag.
     */
    private boolean flag_showpsd = false;
    private boolean flag_showpsd_confirm = false;
    View.OnClickListener eyeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            flag_showpsd = !flag_showpsd;
            toggleShowpsd(flag_showpsd, binding.editKey, binding.eyeImg);
        }
    };

    View.OnClickListener eyeConfirmOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            flag_showpsd_confirm = !flag_showpsd_confirm;
            toggleShowpsd(flag_showpsd_confirm, binding.edtKeyConfirm, binding.eyeImgConfirm);
        }
    };

    /**
     * Reading the SSID needs location permission on API 23 and later; if it is missing a rationale
     * dialog asks first, and cancelling leaves the form untouched until the next resume calls this
     * again.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int check = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (check != PackageManager.PERMISSION_GRANTED) {
                DialogManager.getInstance().showPermissionDialog(this, new DialogManager.PermissionCallback() {
                    @Override
                    public void commit() {
                        ActivityCompat.requestPermissions(AddCameraWifiActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                fillSsid();
            }
        } else {
            fillSsid();
        }
    }

    /**
     * Re-run on every resume once permission is held, so returning from Wi-Fi settings refreshes
     * the SSID, field state, 5 GHz warning and saved password.
     */
    private void fillSsid() {
        wifiAdmin = new WifiAdmin(AddCameraWifiActivity.this);
        mUserSelectedWifiSsid = wifiAdmin.getSSID();
        wifiAdmin.getConfiguration();
        // Android reports SSIDs in quotes; for example "\"Home\"" becomes "Home", while a bare
        // "\"\"" (length 2) is left as is.
        if (mUserSelectedWifiSsid != null
                && mUserSelectedWifiSsid.startsWith("\"")
                && mUserSelectedWifiSsid.length() > 2) {
            mUserSelectedWifiSsid = mUserSelectedWifiSsid.substring(1, mUserSelectedWifiSsid.length() - 1);
        }
        binding.edtSSID.setText(mUserSelectedWifiSsid);

        // While the device is sharing a hotspot the read SSID is discarded and the user is asked
        // to type the network name.
        if (isWifiApEnabled()) {
            binding.edtSSID.setText("");
            binding.edtSSID.setHint(R.string.add_sonic_setupwifi_name);
        } else if (mUserSelectedWifiSsid.equals("<unknown ssid>") || mUserSelectedWifiSsid.equals("NULL")) {
            binding.edtSSID.setText("");
            binding.edtSSID.setHint(R.string.add_sonic_setupwifi_name);
            if (!isWiFiActive(this)) {
                DialogManager.getInstance().showConfirm(this, null, getString(R.string.notify_tip_yes),
                        getString(R.string.add_wifi_disconnect), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.getInstance().dismissDialog();
                                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                            }
                        });
            } else {
                DialogUtil.getInstance().showTextTipDialog(AddCameraWifiActivity.this, getString(R.string.add_sonic_getssid_fail),
                        getString(R.string.ok), null);
            }
        } else {
            // A readable SSID is locked so the camera gets the network name exactly as reported by
            // the system.
            binding.edtSSID.setEnabled(false);
            binding.edtSSID.setFocusable(false);
            binding.edtSSID.setKeyListener(null);
        }

        // Also matches a "-5G" suffix, which the button listener does not check, and runs on every
        // resume.
        boolean is_5g = binding.edtSSID.getText().toString().toUpperCase().contains("_5G") || binding.edtSSID.getText().toString().toUpperCase().contains("-5G") || wifiAdmin.isWifi5G(this);
        if (is_5g) {
            DialogManager.getInstance().showConfirmDialogWithSubtitle(AddCameraWifiActivity.this,
                    null, getString(R.string.goon), getString(R.string.add_wifi_switch),
                    getString(R.string.add_sonic_config_5g_tip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Continue only closes the warning; the button listener shows its own
                            // 5 GHz dialog again at tap time.
                            DialogManager.getInstance().dismissDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.getInstance().dismissDialog();
                            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
        }

        binding.editKey.requestFocus();
        // Focuses the password field while keeping the soft keyboard hidden when the screen opens.
        AddCameraWifiActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Uses the key written after a successful token reply, so a network used before gets its
        // password filled into both fields.
        String password = mPreferenceUtil.getString(mUserSelectedWifiSsid);
        binding.editKey.setText(password);
        binding.edtKeyConfirm.setText(password);
        // Stopped again in onPause.
        SoundPoolUtil.getInstance().play(this, 6);
    }

    /**
     * Builds the token request from the user token in config, the family id from localInfo,
     * devName, the time-zone offset in seconds and a 1/0 daylight-saving flag; type is only
     * carried through to choose the next screen and to repeat the same call on retry.
     */
    private void getTempToken(final String ssid, final String key, final int type) {
        String token = getHelper().getConfig("TOKEN");
        ApiClient c = ApiClient.getInstance();
        DeviceAddBean bean = new DeviceAddBean();
        DeviceAddBean.AddToken param = bean.new AddToken();
        param.setFamily_id(localInfo.getId());
        param.setToken(token);
        param.setName(devName);
        param.setTime_diff(UbiaUtil.getTimeZoneDiffSec());
        param.setSummer_time(UbiaUtil.isDaylightTime() ? 1 : 0);
        c.addDeviceToken(this, param, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                try {
                    showWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject jObject) {
                dismissWaitDialog();
                String response = jObject.toString();
                Log.d("dev..getTempToken", "response received");
                try {
                    JSONObject obj = new JSONObject(response);
                    // Dispatches on the server's code field: 0 is success, 10002 and an empty
                    // token are retried, 10004 and 30012 show specific messages, anything else
                    // shows the code after a generic failure text.
                    int code = obj.getInt("code");
                    if (code == 0) {
                        Gson g = new Gson();
                        DeviceAddBean.AddTokenRequst result = g.fromJson(response, DeviceAddBean.AddTokenRequst.class);
                        String temp_token = result.getData().getTemp_token();
                        String request_id = result.getData().getRequest_id();
                        // A success reply without a token counts as a failed attempt and consumes
                        // one of the retries.
                        if (StringUtils.isEmpty(temp_token)) {
                            retryGetToken(ssid, key, type);
                            return;
                        }
                        Intent intent = null;
                        // Type 0 comes from the QR button and opens the QR share screen; any other
                        // value opens the sonic search screen.
                        if (type == 0) {
                            intent = new Intent(AddCameraWifiActivity.this, QrCodeShareInfoActivity.class);
                        } else {
                            intent = new Intent(AddCameraWifiActivity.this, AddCarmeraSearchActivity.class);
                        }
                        Log.i("wifitest", "ssidStr:" + ssid);
                        if (localInfo != null) {
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("local", localInfo);
                            intent.putExtras(mBundle);
                        }
                        if (devName != null)
                            intent.putExtra("devName", devName);
                        intent.putExtra("ssidStr", ssid);
                        intent.putExtra("key", key);
                        intent.putExtra("token", temp_token);
                        intent.putExtra("requestId", request_id);
                        // The password is saved only after a usable token arrives, so rejected or
                        // failed attempts never overwrite a stored key.
                        mPreferenceUtil.putString(ssid, key);
                        startActivity(intent);
                    } else if (code == 10004) {
                        DialogManager.getInstance().showLoginFailed(AddCameraWifiActivity.this);
                    } else if (code == 10002) {
                        retryGetToken(ssid, key, type);
                    } else if (code == 30012) {
                        getHelper().showMessage(getString(R.string.add_camera_setup_family_err));
                    } else {
                        getHelper().showMessage(getString(R.string.add_camera_setup_fail) + ":" + code);
                    }
                } catch (Exception e1) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String res, Throwable t) {
                // Network errors retry through the same counter as error codes, repeating the
                // request with the same arguments.
                retryGetToken(ssid, key, type);
                Log.d("dev..", "onFailure:" + t.getMessage());
                super.onFailure(statusCode, headers, res, t);
            }
        });
    }

    /**
     * Decrements first, then either gives up when the count reaches zero (resetting it to 3 for
     * the next tap and closing the wait dialog) or issues another request.
     */
    private void retryGetToken(String ssid, String key, int type) {
        reTryCount--;
        if (reTryCount == 0) {
            reTryCount = 3;
            dismissWaitDialog();
            getHelper().showMessage(R.string.add_camera_gettoken_fail);
        } else {
            getTempToken(ssid, key, type);
        }
    }

    /**
     * Swaps the transformation method to show or mask the text and updates the eye icon to match.
     */
    private void toggleShowpsd(boolean flag, EditText etPsw, ImageView eye) {
        if (flag) {
            etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setBackgroundResource(R.mipmap.com_eye);
        } else {
            etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setBackgroundResource(R.mipmap.com_eye_gray);
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        etPsw.setSelection(etPsw.getText().length());
    }

    /**
     * Counts as connected only when Wi-Fi is enabled and the connection reports a non-zero IP
     * address; a missing WifiInfo is treated as IP 0.
     */
    public boolean isWiFiActive(Context inContext) {
        Context context = inContext.getApplicationContext();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        int ipAddress = (info == null) ? 0 : info.getIpAddress();
        boolean isConnectWifi = wifi.isWifiEnabled() && (ipAddress != 0);
        return isConnectWifi;
    }

    public boolean isWifiApEnabled() {
        try {
            WifiManager wifiManager = (WifiManager) getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Hotspot state is not public API, so it is read by reflection
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure is reported as hotspot off.
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Registers with the app's activity stack before the base class setup runs.
        ActivityManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityAddSonicOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        localInfo = (LocalInfo) getIntent().getSerializableExtra("local");
        devName = getIntent().getStringExtra("devName");
        mPreferenceUtil = PreferenceUtil.getInstance();
        mPreferenceUtil.init(this);
        // Global flag set for the whole app while a device is being set up.
        UbiaApplication.isSetupDevice = true;
        binding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddCameraWifiActivity.this, AddCameraMoreActivity.class));
            }
        });
        setTitle(getString(R.string.add_wifi));

        showpsdOn = getResources().getDrawable(R.mipmap.com_eye);
        showpsdOff = getResources().getDrawable(R.mipmap.com_eye_gray);
        showpsdOn.setBounds(0, 0, showpsdOn.getIntrinsicWidth(), showpsdOn.getIntrinsicHeight());
        showpsdOff.setBounds(0, 0, showpsdOff.getIntrinsicWidth(), showpsdOff.getIntrinsicHeight());
        binding.eyeImgConfirm.setOnClickListener(eyeConfirmOnClickListener);
        binding.eyeImg.setOnClickListener(eyeOnClickListener);
        // Both buttons use the same listener, which tells them apart by view id.
        binding.btnSonic.setOnClickListener(btnOKOnClickListener);
        binding.btnQr.setOnClickListener(btnOKOnClickListener);
    }

    @Override
    public void onPause() {
        // Stops the sound started by fillSsid when the screen leaves the foreground.
        SoundPoolUtil.getInstance().stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("dev..", "onRequestPermissionsResult:" + requestCode);
        // The result is only logged; the SSID is filled when the next onResume calls
        // checkPermission and finds the permission granted.
        if (grantResults.length > 0) {
            switch (grantResults[0]) {
                case -1:
                    break;
                case 0:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Runs the permission check and SSID fill on every return to this screen, not only on
        // first launch.
        checkPermission();
        super.onResume();
    }
}
