/*
 * Shows the SIM card of the device found by the "uid" extra: it draws the "iccid" extra as a QR
 * code, lets the user save that image, and fetches the card's carrier, batch, dates and remaining
 * data from a remote service. onCreate reads both extras and looks up the DeviceConnection. It
 * then posts QR drawing onto the main-thread handler and calls query2SimInfoV2. On success, that
 * query stores the parsed response in dataBean and hands off to showSimInfo. The bitmap field
 * links createQRImage to savePhoto. Clicks open the recharge screen or save the QR image.
 */
package cn.sylato.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.Card4GInfo;
import cn.sylato.util.BitmapUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import app.api.ApiClient;
import app.device.DeviceConnection;
import app.dialog.DialogManager;

import com.cysatec.activity.AddCameraSetupActivity;
import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Hashtable;

public class SimCardInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both come from intent extras and may be null; the iccid is the text encoded into the QR code
     * and sent with each query.
     */
    String uid;
    String iccid;
    /**
     * QR image size in pixels; createQRImage allocates one int per pixel, so 640 by 640 needs
     * 409600 ints.
     */
    private int QR_WIDTH = 640;
    private int QR_HEIGHT = 640;
    /**
     * Last QR image drawn by createQRImage; it stays null when the iccid is empty or encoding
     * failed, and savePhoto then logs a failure instead of saving.
     */
    Bitmap bitmap;
    private ImageView qr_code_iv;
    private TextView iccidTv;
    private TextView startTv, endTv;
    private TextView flowTv;
    private TextView expireTv;
    private TextView batchIspTv, batchDateTv;
    /**
     * Set by the success handler of query2SimInfoV2 and read by showSimInfo; null until a response
     * with a data object arrives.
     */
    private Card4GInfo.Resp.DataBean dataBean;
    private static final int SETUP_FAIL = 0xbf;
    /**
     * Result of MainCameraFragment.findDevice(uid); null means the query and recharge views get no
     * click listener and query2SimInfoV2 returns at once.
     */
    DeviceConnection device;
    /**
     * Message code that makes handler show the "saved" toast.
     */
    private static final int STS_SNAPSHOT_SAVED = 0xc6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simcard);
        super.onCreate(savedInstanceState);
        iccid = getIntent().getStringExtra("iccid");
        uid = getIntent().getStringExtra("uid");
        // When this lookup fails, the device stays null for the rest of the screen's life.
        device = MainCameraFragment.findDevice(uid);
        if (device != null) {
            findViewById(R.id.query_siminfo_tv).setOnClickListener(this);
            findViewById(R.id.recharge_siminfo_tv).setOnClickListener(this);
        }
        setTitle(getString(R.string.setting_4g_iccid));
        qr_code_iv = (ImageView) findViewById(R.id.fq_code_iv);
        iccidTv = (TextView) findViewById(R.id.qr_iccid_tip);
        startTv = (TextView) findViewById(R.id.start_tv);
        endTv = (TextView) findViewById(R.id.end_tv);
        flowTv = (TextView) findViewById(R.id.flow_tv);
        expireTv = (TextView) findViewById(R.id.expire_tip);
        // Without an iccid, the ICCID label keeps its layout text.
        if (!StringUtils.isEmpty(iccid)) {
            iccidTv.setText("ICCID:" + iccid);
        }
        batchIspTv = (TextView) findViewById(R.id.batch_isp_tip);
        batchDateTv = (TextView) findViewById(R.id.batch_date_tip);
        findViewById(R.id.camera_saveqr_rl).setOnClickListener(this);


        // The worker thread only posts a Runnable to handler, so createQRImage itself runs on the
        // main thread, where it may set the ImageView.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        createQRImage(iccid);
                    }
                });
            }
        }).start();
        // Runs only after the views above are bound, because it may change their text and
        // visibility right away.
        query2SimInfoV2();
    }

    /**
     * Built without a Looper argument while the activity is constructed, so it runs on the main
     * thread; only STS_SNAPSHOT_SAVED shows a toast, and exceptions are printed, not rethrown.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case STS_SNAPSHOT_SAVED:
                        Toast.makeText(SimCardInfoActivity.this, getText(R.string.page30_share_device_qr_hadsaved), Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        break;
                }
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns with no change for a null or empty string; otherwise encodes it as a UTF-8 QR code
     * into a BitMatrix, converts each cell to a pixel, and shows the result in qr_code_iv. A
     * WriterException is printed and leaves both the bitmap and the view unchanged.
     */
    public void createQRImage(String str) {
        if (StringUtils.isEmpty(str)) {
            return;
        }

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Pixels are stored row by row, so pixel (x, y) sits at y * QR_WIDTH + x; for x = 3, y
            // = 2 that is 1283.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_HEIGHT; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set cells become opaque black and clear cells opaque white, both with
                        // full alpha so the saved image has no transparency.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride QR_WIDTH tells setPixels that each row in the array is QR_WIDTH ints
            // long.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);


            //显示到一个ImageView上面
            qr_code_iv.setImageBitmap(bitmap);
            qr_code_iv.setVisibility(View.VISIBLE);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "IMG_" + year, month, day + "_" + hour, minute, second + ".jpg" from the current
     * local time. Calendar.MONTH counts from zero, hence the + 1. Every part after the year is
     * padded to two digits, so month 3 gives "03" and minute 45 stays "45".
     */
    private static String getFileNameWithTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        int millis = cal.get(Calendar.MILLISECOND);

        StringBuffer sb = new StringBuffer();
        sb.append("IMG_");
        sb.append(year);
        if (month < 10) {
            sb.append('0');
        }
        sb.append(month);
        if (day < 10) {
            sb.append('0');
        }
        sb.append(day);
        sb.append('_');
        if (hours < 10) {
            sb.append('0');
        }
        sb.append(hours);
        if (minutes < 10) {
            sb.append('0');
        }
        sb.append(minutes);
        if (seconds < 10) {
            sb.append('0');
        }
        sb.append(seconds);
        sb.append(".jpg");
        String str = sb.toString();
        return str;
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED; a read-only or absent card returns
     * false.
     */
    private static boolean isSDCardValid() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * finish() only marks this activity to close, so the setup activity still starts with the
     * "selectUID" and "pkg" extras.
     */
    private void gotoAddDevice(String selectUid, int pkg) {
        finish();
        Intent intent = new Intent();
        intent.setClass(this, AddCameraSetupActivity.class);
        intent.putExtra("selectUID", selectUid);
        intent.putExtra("pkg", pkg);
        startActivity(intent);
    }

    /**
     * Saves the QR bitmap only when requestPermission returns true and storage is mounted. A
     * denied request is handled in onRequestPermissionsResult, and missing storage shows a
     * message. The file is named "Snapcam_" + getFileNameWithTime().
     */
    private void savePhoto() {
        if (requestPermission(BaseActivity.CODE_FOR_WRITE_PERMISSION)) {
            if (isSDCardValid()) {
                File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Snapcam");

                // mkdir creates only the last folder; if it fails, the save below is still
                // attempted and BitmapUtil.saveImage decides the outcome.
                if (!dir.exists()) {
                    try {
                        dir.mkdir();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }

                String initialName = "Snapcam_" + getFileNameWithTime();
                String fileName;
                // Below API 29 BitmapUtil.saveImage gets the full path under DCIM/Snapcam; from
                // API 29 on it gets only the file name.
                if (Build.VERSION.SDK_INT < 29) {
                    fileName = dir.getAbsoluteFile() + "/" + initialName;
                } else {
                    fileName = initialName;
                }
                // A local copy, so the null check and the save use the same bitmap.
                Bitmap bt = bitmap;
                if (bt != null && BitmapUtil.saveImage(this, fileName, bt)) {
                    // Posts the success toast to the UI thread, so it also works if savePhoto is
                    // ever called off the main thread.
                    SimCardInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SimCardInfoActivity.this, getText(R.string.page30_share_device_qr_save),
                                    Toast.LENGTH_LONG).show();

                        }
                    });

                } else {
                    Log.d("dev..", "savePhoto fail");
                }

            } else {
                getHelper().showMessage(R.string.page8_page30_tips_no_sdcard);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The query view may be wired in onCreate but has no case here, so its clicks fall to
        // default.
        switch (view.getId()) {
            case R.id.recharge_siminfo_tv:
                // Passes both extras on to the recharge screen.
                Intent intent = new Intent(this, SimCardServiceActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("iccid", iccid);
                startActivity(intent);
                break;
            case R.id.camera_saveqr_rl:
                savePhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Query against a second card endpoint. Network failure shows the failure dialog. On success,
     * "Flow" and "UseFlow" are each rounded to two decimals, half up, and subtracted; a negative
     * result becomes 0. For example, Flow "20" and UseFlow "25" give -5, shown as "0M". The start
     * and end dates keep only the text before the first "T".
     */
    private void querySimInfo() {
        ApiClient.getInstance().querySimCardInfo(iccid, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable e, final JSONArray errorResponse) {
                showQueryFiled();
                super.onFailure(e, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, final JSONObject response) {
                try {
                super.onSuccess(statusCode, response);
                JSONObject jsonResponse = response.getJSONObject("Result");
                Log.d("dev..sim,", "querySimInfo=" + response.toString());

                // Any parse error in the fields shows the failure dialog; a missing "Result"
                // object is only caught and printed by the outer catch.
                try {
                    double totalFlow = new java.math.BigDecimal(jsonResponse.getString("Flow")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double useFlow = new java.math.BigDecimal(jsonResponse.getString("UseFlow")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


                    double flowLeft = totalFlow - useFlow;
                    String start = jsonResponse.getString("ServiceStartDate");
                    String end = jsonResponse.getString("ServiceEndDate");
                    if (flowLeft < 0) {
                        flowLeft = 0;
                    }
                    start = start.split("T")[0];
                    end = end.split("T")[0];

                    DialogManager.getInstance().showFlowTip(SimCardInfoActivity.this, getString(R.string.setting_4g_flow_left) + flowLeft + "M", getString(R.string.setting_4g_flow_start) + start, getString(R.string.setting_4g_flow_end) + end);
                    // The wait dialog is dismissed only after the flow dialog has been shown.
                    dismissWaitDialog();
                } catch (Exception e) {
                    showQueryFiled();
                    e.printStackTrace();
                }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks the screen state from device.deviceInfo.ourSim. With 0, it marks the card as the
     * user's own, hides the flow and query rows and sends no request. With 1, it sends the iccid
     * and the stored "TOKEN" to query4GCard under a wait dialog. Other values leave the screen as
     * laid out. In the response, code 0 is parsed into Card4GInfo.Resp, 10004 shows the
     * login-failed dialog, and any other code is shown with the search-failed text.
     */
    private void query2SimInfoV2() {
        // no device was found for this uid
        if (device == null) {
            return;
        }
        if (device.deviceInfo.ourSim == 0) {
            batchIspTv.setText(R.string.isp_user);
            findViewById(R.id.sim_flow_info_rl).setVisibility(View.GONE);
            findViewById(R.id.query_siminfo_rl).setVisibility(View.GONE);
            return;
        } else if (device.deviceInfo.ourSim == 1) {

            // Each response path below, success or failure, dismisses this dialog.
            showWaitDialog();
            ApiClient apiClient = ApiClient.getInstance();
            Card4GInfo card4GInfo = new Card4GInfo();
            card4GInfo.setIcc_id(iccid);
            card4GInfo.setToken(getHelper().getConfig("TOKEN"));
            apiClient.query4GCard(SimCardInfoActivity.this, card4GInfo, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(final int statusCode, final JSONObject response) {
                    try {
                    Log.d("dev..", "getDeviceService response:" + response.toString());
                    // Dismissed before the code is checked, so every result code clears the
                    // dialog.
                    dismissWaitDialog();
                    int code = response.getInt("code");
                    if (code == 0) {
                        try {
                            Gson gson = new Gson();
                            // Turns the JSONObject back into a string so Gson can map it to
                            // Card4GInfo.Resp; a mapping error is only printed.
                            Card4GInfo.Resp resp = gson.fromJson(response.toString(), Card4GInfo.Resp.class);
                            dataBean = resp.getData();
                            // Code 0 with no data object is treated as a failed query.
                            if (dataBean == null) {
                                showQueryFiled();
                            } else {
                                String batch = resp.getData().getBatch();
                                String isp = resp.getData().getOperator();
                                showSimInfo(batch, isp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (code == 10004) {
                        DialogManager.getInstance().showLoginFailed(SimCardInfoActivity.this);
                    } else {
                        getHelper().showMessage(getString(R.string.setting_4g_search_failed) + ":" + code);
                    }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable e, final JSONObject response) {
                    super.onFailure(e, response);
                    Log.d("dev..", "query2SimInfoV2 response:" + response + ".." + e.getMessage());
                    dismissWaitDialog();
                    getHelper().showMessage(R.string.login_neterror);
                    e.printStackTrace();
                    findViewById(R.id.query_siminfo_rl).setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Alternate query against queryCardState. Code 10000 reads "tFlow", "uFlow", "sPeriod" and
     * "ePeriod" from "data" and shows a flow dialog with a recharge button. Any other code, and
     * any network failure, falls back to querySimInfo.
     */
    private void query2SimInfo() {
        showWaitDialog();
        ApiClient.getInstance().queryCardState(iccid, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable e, final JSONArray errorResponse) {
                querySimInfo();
                super.onFailure(e, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, final JSONObject response) {
                try {
                Log.d("dev..sim,", "query2SimInfo=" + response.toString());
                int code = response.getInt("code");
                if (code == 10000) {
                    JSONObject jsonResponse = response.getJSONObject("data");
                    double totalFlow = new java.math.BigDecimal(jsonResponse.getString("tFlow")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double useFlow = new java.math.BigDecimal(jsonResponse.getString("uFlow")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    double flowLeft = totalFlow - useFlow;
                    // Rounded again because subtracting doubles can leave long fractions: 0.3 -
                    // 0.1 gives 0.19999999999999998, which becomes 0.2 here.
                    flowLeft = new java.math.BigDecimal(flowLeft).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    String start = jsonResponse.getString("sPeriod");
                    String end = jsonResponse.getString("ePeriod");
                    if (flowLeft < 0) {
                        flowLeft = 0;
                    }
                    DialogManager.getInstance().showFlowRechargeTip(SimCardInfoActivity.this,
                            getString(R.string.setting_4g_flow_left) + flowLeft + "M",
                            getString(R.string.setting_4g_flow_start) + start,
                            getString(R.string.setting_4g_flow_end) + end,
                            true, new DialogManager.FlowRechargeCallback() {
                                @Override
                                public void commit() {
                                    // The recharge button opens the card's payment page through
                                    // ACTION_VIEW, with the iccid as the card_no query value.
                                    Uri uri = Uri.parse("http://iot.cardpay.example/webpay?card_no=" + iccid);
                                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                                    SimCardInfoActivity.this.startActivity(intent);
                                }
                            });

                    dismissWaitDialog();
                } else {
                    querySimInfo();
                }

                // Called after handling, so the base handler runs whether the data was shown or
                // the fallback query was started.
                super.onSuccess(statusCode, response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears the wait dialog first, so the failure dialog never shows with the spinner still on
     * screen.
     */
    private void showQueryFiled() {
        dismissWaitDialog();
        DialogManager.getInstance().showSimpleTextDialog(this, getString(R.string.setting_4g_search_failed), getString(R.string.ok), null);
    }


    /**
     * Looks only at the first result. On a denial it shows the write-permission tip, checking
     * READ_MEDIA_VIDEO from API 33 (TIRAMISU) on and WRITE_EXTERNAL_STORAGE below it. A grant does
     * nothing here, so the user taps save again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (permissions[0].equals(Manifest.permission.READ_MEDIA_VIDEO)) {
                    showPermissionTip(getString(R.string.permission_tip_write));
                }
            } else {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionTip(getString(R.string.permission_tip_write));
                }
            }
        }
    }

    /**
     * Fills the card details from dataBean. It maps the operator code "cmcc", "ctcc" or "cucc" to
     * a SIM-type label, and any other code leaves the label unchanged. An unlimited plan hides the
     * flow views. Remaining data comes from data_left rounded to two decimals; the value -1 means
     * it is worked out as total minus used, so 10.5 and 2.25 give 8.25.
     */
    private void showSimInfo(String batch, String isp) {

        if (dataBean != null) {
            if (device.deviceInfo.ourSim == 0) {
                batchIspTv.setText(R.string.isp_user);
                findViewById(R.id.query_siminfo_rl).setVisibility(View.GONE);
            } else {
                if (isp.equals("cmcc")) {
                    batchIspTv.setText(R.string.sim_type_1);
                } else if (isp.equals("ctcc")) {
                    batchIspTv.setText(R.string.sim_type_2);
                } else if (isp.equals("cucc")) {
                    batchIspTv.setText(R.string.sim_type_3);
                }
                batchDateTv.setText(batch);
                if (dataBean.isFlow_unlimit()) {
                    findViewById(R.id.flow_tv).setVisibility(View.GONE);
                    findViewById(R.id.flow_note).setVisibility(View.GONE);
                }
                double flowRemain = new java.math.BigDecimal(dataBean.getData_left()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (flowRemain == -1) {
                    float totalFlow = dataBean.getData_total();
                    float usedFlow = dataBean.getData_used();
                    flowRemain = totalFlow - usedFlow;
                    flowRemain = new java.math.BigDecimal(flowRemain).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                // Details are shown only while the device is not expired and some data remains. If
                // traffic_remain or traffic_end is set, the "will expire" tip replaces them
                // instead. Otherwise the flow row is hidden and expireTv keeps its layout text.
                if (!device.deviceInfo.isExpire && flowRemain != 0) {
                    if (device.deviceInfo.traffic_remain != null || device.deviceInfo.traffic_end != null) {
                        findViewById(R.id.sim_flow_info_rl).setVisibility(View.GONE);
                        expireTv.setVisibility(View.VISIBLE);
                        expireTv.setText(R.string.flow_will_expired_tip);
                        return;
                    }
                    // Switches the labels to black text on the normal path.
                    iccidTv.setTextColor(getResources().getColor(R.color.text_black));
                    batchDateTv.setTextColor(getResources().getColor(R.color.text_black));
                    batchIspTv.setTextColor(getResources().getColor(R.color.text_black));
                    expireTv.setVisibility(View.GONE);
                    findViewById(R.id.sim_flow_info_rl).setVisibility(View.VISIBLE);
                    String start = dataBean.getActivated_at();
                    // Keeps only the text before the first space, so a "date time" value shows as
                    // its date.
                    start = start.split(" ")[0];
                    String end = dataBean.getExpired_at();
                    end = end.split(" ")[0];
                    dataBean.getSupplier();
                    dataBean.getPackage_url();
                    startTv.setText(start);
                    endTv.setText(end);
                    // Shown with an "M" suffix, e.g. "8.25M".
                    flowTv.setText(flowRemain + "M");

                } else {
                    findViewById(R.id.sim_flow_info_rl).setVisibility(View.GONE);
                    expireTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
