/*
 * Walks the user through troubleshooting after a camera was not found during setup. For Wi-Fi
 * devices it shows the current network name, a stored password for that SSID and a signal icon,
 * then steps through tip texts paired with LED animations as the user answers Yes or No. tipIndex
 * is the shared cursor into failContent, ledState and failTip, and some answers end in a dialog
 * that closes this screen and earlier setup screens. For 4G devices it shows a SIM tip and offers
 * the same QR-based APN setup as AddCameraMoreActivity. A scan with request code 200 reads a
 * device uid, fetches product info, reports a bind timeout and opens ContactActivity.
 */
package cn.sylato.activity.adddevice;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.BindInfoApi;
import app.dialog.DialogManager;

import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.WebActivity;
import cn.sylato.activity.adddevice.apn.ApnInfoActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.OamBindInfoBean;
import cn.sylato.bean.json.sobot.ProductInfo;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.util.WifiAdmin;
import cn.sylato.xega.R;

import com.cunoraz.gifview.library.GifView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import org.apache.http.Header;

public class AddCameraSearchFailActivity extends BaseActivity implements View.OnClickListener
{
    private TextView title;
    private ImageView back;

    /**
     * Holds raw RSSI in dBm until getWifiSingle maps it to a level from 1 to 4; a reading outside
     * the mapped ranges stays in dBm.
     */
    private int wifiRssi;
    private TextView wifiNameTv, wifiPwdTv;
    private TextView contentTv;
    private SpannableString spanStringText, spanStringHref;

    private GifView gifView;

    private boolean is4G;
    /**
     * Index of the tip on screen: it starts at 0, only ever increases, and indexes failContent,
     * ledState and failTip together.
     */
    private int tipIndex;
    /**
     * Taken from the "devName" extra and sent as the tmp token in the bind-timeout report.
     */
    private String tempToken;

    /**
     * failContent and ledState have six entries each and are read at the same index; failTip has
     * five.
     */
    private int[] failContent, failTip;
    private int[] ledState;

    private ImageView wifiImg;
    /**
     * Created in getWifiSingle and read by initText, which therefore has to run after it.
     */
    private WifiAdmin wifiAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_add_search_fail);
        super.onCreate(savedInstanceState);

        contentTv = (TextView) findViewById(R.id.content_text);
        wifiImg = (ImageView) findViewById(R.id.wifi_img);

        wifiNameTv = (TextView) findViewById(R.id.wifi_tv);
        wifiPwdTv = (TextView) findViewById(R.id.wifi_pwd_tv);
        gifView = (GifView) findViewById(R.id.image_led_status);

        is4G = getIntent().getBooleanExtra("is4G", false);
        tempToken = getIntent().getStringExtra("devName");

        findViewById(R.id.btnNo).setOnClickListener(this);
        findViewById(R.id.btnYes).setOnClickListener(this);
        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnOK2).setOnClickListener(this);
        // btnapn starts the request-100 scan, and btnChat further down starts the request-200
        // scan; see onClick.
        findViewById(R.id.btnapn).setOnClickListener(this);
        setTitle(getString(R.string.add_sonic_setupwifi_connecting));

        findViewById(R.id.btnChat2).setOnClickListener(this);
        findViewById(R.id.btnChat).setOnClickListener(this);

        setTitle(getString(R.string.add_sonic_setupwifi_connecting));

        if (is4G)//4G设备
        {
            contentTv.setText(R.string.add_4g_tip_note);
            contentTv.setLineSpacing(0F, 2F);
            findViewById(R.id.wifi_ll).setVisibility(View.GONE);
            findViewById(R.id.sim_ll).setVisibility(View.VISIBLE);

        }
        else
        {
            // The order matters: getWifiSingle creates wifiAdmin and sets wifiRssi, and initText
            // reads both.
            getWifiSingle();
            Log.d("mira..", "wifi rssi = " + wifiRssi);
            initText();
        }
    }

    private void getWifiSingle()
    {
        wifiAdmin = new WifiAdmin(this);

        WifiInfo wifiInfo = wifiAdmin.getWifiInfo();
        // RSSI is in dBm, so values closer to 0 mean a stronger signal.
        wifiRssi = wifiInfo.getRssi();
        // Every range is open at both ends, so readings of exactly -50, -70 or -80, and 0 or below
        // -100, match no branch; they leave the icon unchanged and wifiRssi negative. For example,
        // -65 gives level 3 and -75 gives level 2.
        if (wifiRssi > -50 && wifiRssi < 0)//最强
        {
            wifiImg.setBackgroundResource(R.mipmap.wifi_white4);
            wifiRssi = 4;
        }
        else if (wifiRssi > -70 && wifiRssi < -50)//较强
        {
            wifiImg.setBackgroundResource(R.mipmap.wifi_white3);
            wifiRssi = 3;
        }
        else if (wifiRssi > -80 && wifiRssi < -70)//较弱
        {
            wifiImg.setBackgroundResource(R.mipmap.wifi_white2);
            wifiRssi = 2;
        }
        else if (wifiRssi > -100 && wifiRssi < -80)//微弱
        {
            wifiImg.setBackgroundResource(R.mipmap.wifi_white1);
            wifiRssi = 1;
        }
    }

    private void initText()
    {
        wifiNameTv.append(":" + wifiAdmin.getSSID());//添加文字
        // The password shown is whatever PreferenceUtil holds under the current SSID used as the
        // key.
        wifiPwdTv.append(":" + PreferenceUtil.getInstance().getString(wifiAdmin.getSSID()));//添加文字

        failContent = new int[]{R.string.wifi_device_set_tip_1, R.string.wifi_device_set_tip_2, R.string.wifi_device_set_tip_3,
                R.string.wifi_device_set_tip_4, R.string.wifi_device_set_tip_5, R.string.wifi_device_set_tip_6};

        failTip = new int[]{R.string.wifi_device_detail_set_tip_1, R.string.wifi_device_detail_set_tip_2, R.string.wifi_device_detail_set_tip_3,
                R.string.wifi_device_detail_set_tip_4, R.string.wifi_device_detail_set_tip_5};

        ledState = new int[]{R.drawable.led_status_4, R.drawable.led_status_2, R.drawable.led_status_1,
                R.drawable.red_and_blue_always_on, R.drawable.led_status_8, R.drawable.led_status_6};
        // tipIndex is still 0 here, so the first tip and the first LED animation are shown.
        contentTv.setText(failContent[tipIndex]);

        // Levels 1 and 2, and any unmapped negative dBm value, show the weak-signal note; levels 3
        // and 4 do not.
        if (wifiRssi <= 2)//小于等于2，表示信号弱
        {
            findViewById(R.id.wifi_text).setVisibility(View.VISIBLE);
        }

        gifView.setGifResource(ledState[tipIndex]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("mira..", "intent=" + intent);
        if (null != intent)
        {
            String scanResult = intent.getStringExtra("SCAN_RESULT");
            Log.d("mira..", "scanResult=" + scanResult);

            // The bundle is read once and used by both request codes below.
            Bundle bundle = intent.getExtras();
            if (requestCode == 100)//4g
            {
                Log.e("qrscan", "finished");
                String[] info = null;
                // Same parse as AddCameraMoreActivity: the bundle's "result" is used only when
                // SCAN_RESULT is absent, with spaces and line breaks removed before splitting on
                // colons.
                if (scanResult == null && bundle != null)
                {
                    scanResult = bundle.getString("result").replace(" ", "");
                    scanResult = StringUtils.replaceNewLine(scanResult);

                    info = scanResult.split(":");
                }
                if (scanResult != null) // 4G Card
                {
                    if (info == null)
                    {
                        info = StringUtils.replaceNewLine(scanResult.replace(" ", "")).split(":");
                    }
                    Log.d("mira..4G", info.length + "." + info[0] + ".");
                    // As in AddCameraMoreActivity, the first field must be exactly 20 characters;
                    // five fields get the no-APN toast, and six or more go on to ApnInfoActivity.
                    if (info.length >= 5 && info[0].length() == 20)
                    {
                        if (info.length == 5)
                        {
                            Toast.makeText(AddCameraSearchFailActivity.this, R.string.add_4g_no_support_apn, Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            String selectUID = info[0];
                            String user = info[1];
                            String devpwd = info[2];
                            String othernet = info[3];
                            String pkg = info[4];

                            Intent intentget = new Intent();
                            intentget.putExtra("selectUID", selectUID);
                            intentget.putExtra("devpwd", devpwd);
                            intentget.putExtra("pkg", pkg);
                            intentget.putExtra("user", user);

                            intentget.setClass(getApplicationContext(), ApnInfoActivity.class);
                            startActivity(intentget);
                            finish();

                        }
                    }
                    else
                    {
                        Toast.makeText(AddCameraSearchFailActivity.this, R.string.add_4g_no, Toast.LENGTH_LONG).show();
                    }
                }
            }
            else if (requestCode == 200)//扫描二维码
            {
                // Only the bundle's "result" is read for this request, so a scan that returned
                // SCAN_RESULT does nothing here.
                if (bundle != null && scanResult == null)
                {
                    String result = bundle.getString("result").replace(" ", "");
                    result = StringUtils.replaceNewLine(result);
                    if (result != null)
                    {
                        // A 20-character string is taken as a device uid; for example, 19
                        // characters left after stripping spaces and line breaks gives the photo
                        // toast instead.
                        if (result.length() == 20)
                        {
                            getSobotInfo(result);
                        }
                        else
                        {
                            Toast.makeText(AddCameraSearchFailActivity.this, R.string.add_qrcode_scan_alarm_photo, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // On the first tip, Yes moves to the second tip and its animation; on any later tip,
            // Yes shows the detail dialog for the current index.
            case R.id.btnYes:
                if (tipIndex == 0)
                {
                    contentTv.setText(failContent[++tipIndex]);
                    gifView.setGifResource(ledState[tipIndex]);
                }
                else
                {
                    showTipDialog();
                }
                break;
            // No works the other way round: on the first tip it shows the dialog, and later it
            // moves forward one tip. For example, Yes, then No three times, goes 0 to 1 to 4, and
            // one more No reaches index 5, the last.
            case R.id.btnNo:
                if (tipIndex == 0)
                {
                    showTipDialog();
                }
                else
                {
                    tipIndex++;
                    if (tipIndex < failContent.length)
                    {
                        contentTv.setText(failContent[tipIndex]);
                        gifView.setGifResource(ledState[tipIndex]);
                        // On the last entry (index 5) the animation and the btnLl container are
                        // hidden, btnChat and btnOK appear, and tapping the tip text opens the
                        // help web page.
                        if (tipIndex == failContent.length - 1)
                        {
                            gifView.setVisibility(View.GONE);
                            findViewById(R.id.btnLl).setVisibility(View.GONE);
                            findViewById(R.id.btnChat).setVisibility(View.VISIBLE);
                            findViewById(R.id.btnOK).setVisibility(View.VISIBLE);
                            contentTv.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    showTermService();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.btnOK:
            case R.id.btnOK2:
                finish();
                break;
            case R.id.btnChat:
                // Here btnChat starts a QR scan with request 200, which onActivityResult handles
                // as a uid lookup rather than opening a contact screen directly.
                Intent intent = new Intent();
                intent.putExtra("setupFail", true);
                intent.setClass(getApplicationContext(), CaptureActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.btnChat2:
                startActivity(new Intent(this, ContactActivity.class));
                break;
            case R.id.btnapn:
                // This 4G scan uses request code 100 and is handled by the first branch of
                // onActivityResult.
                Intent intent4g = new Intent();
                intent4g.setClass(getApplicationContext(), CaptureActivity.class);
                intent4g.putExtra("is4G", true);
                startActivityForResult(intent4g, 100);
                break;
        }
    }

    private void showTipDialog()
    {
        // The text comes from failTip at the current tipIndex, so on index 2 the third detail tip
        // is shown; confirming dismisses the dialog and calls finishAll.
        DialogManager.getInstance().showSimpleTextDialog(this, getString(failTip[tipIndex]), getString(R.string.ok),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        DialogManager.getInstance().dismissDialog();
                        finishAll();
                    }
                });
    }

    private void finishAll()
    {
        // AddCameraWifiActivity and AddCameraInfoActivity are closed by class through the shared
        // ActivityManager, and then this screen finishes too.
        ActivityManager.getAppManager().finishActivity(AddCameraWifiActivity.class);
        ActivityManager.getAppManager().finishActivity(AddCameraInfoActivity.class);
        finish();
    }

    public void showTermService()
    {
        Intent it = new Intent(this, WebActivity.class);
        it.putExtra("url", getString(R.string.pairing_url));
        it.putExtra("title", getString(R.string.add_sonic_setupwifi_connecting));
        startActivity(it);
    }

    /**
     * Sends a bind-timeout report for the uid through BindInfoApi; it is called only from
     * getSobotInfo's success path, and the reply is only logged.
     */
    private void bindInfo(String uid)
    {
        OamBindInfoBean bindInfoBean = new OamBindInfoBean();
        bindInfoBean.setEvent_type("bind_timeout");
        bindInfoBean.setUid(uid);
        // The version string is the app name plus the local version name, then "/Android-" and the
        // OS release.
        bindInfoBean.setApp_version(getString(R.string.app_name) + UbiaUtil.getLocalVersionName(context) + "/Android-" + android.os.Build.VERSION.RELEASE);
        // The account comes from the USER_NAME config entry, just as getSobotInfo reads TOKEN.
        bindInfoBean.setAccount(getHelper().getConfig("USER_NAME"));
        bindInfoBean.setTmp_token(tempToken);
        bindInfoBean.setApp_platform("Android");
        bindInfoBean.setChannel("app");
        bindInfoBean.setErr_msg("配置超时");

        BindInfoApi.getInstance().uploadBindInfo(this, bindInfoBean, new AsyncHttpResponseHandler()
        {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                Log.d("mira..", "bindInfo response:" + new String(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    /**
     * Requests product info for the scanned uid with the stored TOKEN; a wait dialog covers the
     * request, shown in onStart and dismissed on both success and failure.
     */
    private void getSobotInfo(final String uid)
    {
        final ProductInfo productInfo = new ProductInfo();
        productInfo.setDevice_uid(uid);
        productInfo.setToken(getHelper().getConfig("TOKEN"));
        ApiClient.getInstance().getSobotInfo(this, productInfo, new AsyncHttpResponseHandler()
        {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                Log.d("mira..", "getSobotInfo onFailure=" + error.getMessage());
                dismissWaitDialog();
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onStart()
            {
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                dismissWaitDialog();
                try
                {
                    // bindInfo runs before the body is parsed, so the timeout report goes out even
                    // when the reply is not valid JSON.
                    bindInfo(uid);
                    Log.d("mira..", "getSobotInfo response=" + new String(responseBody));
                    JSONObject jsonResponse = new JSONObject(new String(responseBody));
                    // Any reply that parses as JSON opens ContactActivity with the uid, whatever
                    // its code value.
                    jsonResponse.optInt("code");

                    Intent intent = new Intent(AddCameraSearchFailActivity.this, ContactActivity.class);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }
}
