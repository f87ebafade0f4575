/*
 * Shows a QR code that carries a Wi-Fi name, a key and the box UID, and lists the devices attached
 * to the box. onCreate draws a default code from the UID alone, connects to the box and calls
 * requestBellStatus on its player. Box replies then arrive through IOCtrlResultCallback. Wi-Fi
 * data goes to uiHandler, which redraws the code. A device-list reply is rebuilt into deviceList
 * and then merged with the account's server device list before uiHandler hands deviceList to the
 * adapter.
 */
package cn.sylato.activity.adddevice.box;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.BoxBell;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.util.ByteUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.BoxDeviceListAdapter;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sylato.IOTC.Packet;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.Header;

import app.api.ApiClient;
import app.cache.DeviceDatabase;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;

import org.json.JSONObject;

import manager.DeviceManager;

public class BoxQrCodeAddActivity extends BaseActivity implements View.OnClickListener, IOCtrlCallback {
    /**
     * UID from the launching intent's "uid" extra. It is used for the default SSID and key,
     * appended to every QR payload, and compared with each server record's belong value.
     */
    String boxUid;
    Bitmap bitmap;
    /**
     * Connection for the box, obtained from DeviceManager. The server-list handler can switch its
     * deviceUid to a bell's UID and reconnect.
     */
    private DeviceConnection boxDevice;
    /**
     * Devices reported by the box. The list is rebuilt on each device-list reply and shown by the
     * adapter after the server merge.
     */
    private List<DeviceConnection> deviceList = new ArrayList<>();
    private DeviceDatabase deviceDB;
    private BoxDeviceListAdapter adapter;

    @BindView(R.id.fq_code_iv)
    public ImageView qr_code_iv;
    @BindView(R.id.finish_btn)
    public TextView finishBtn;
    @BindView(R.id.dev_lv)
    public ListView deviceLv;


    @Override
    public void onClick(View view) {
        // The back view and the finish button both just close the activity.
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.finish_btn) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_box_qr);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.add_device_2));

        // Everything below depends on this extra: the default QR needs a UID of at least 12
        // characters, or substring throws.
        boxUid = getIntent().getStringExtra("uid");
        boxDevice = DeviceManager.getOrCreateConnection(boxUid);
        deviceDB = new DeviceDatabase(this);
        // Views, the adapter and the callback are set up before the box connection restarts, so
        // replies that arrive afterward find a ready adapter and a registered listener.
        initView();
        initCallback();
        UbiaUtil.setMaxScreenBrightness(this);
        boxDevice.restartConnection();
        boxDevice.player.requestBellStatus();
    }


    private void gotoMain() {
        finish();
    }


    private void initCallback() {
        // Registers this activity with the shared dispatcher so that box replies reach
        // IOCtrlResultCallback.
        IOCtrlDispatcher.getInstance().setCallback(this);
    }


    private void initView() {
        findViewById(R.id.camera_saveqr_rl).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.finish_btn).setOnClickListener(this);
        adapter = new BoxDeviceListAdapter(this);
        deviceLv.setAdapter(adapter);
        // Draws a code from the UID alone, so a QR is visible before any Wi-Fi reply arrives.
        createDefaultQRImage();
    }

    private void createDefaultQRImage() {
        // The SSID is the prefix plus the first four UID characters, and the key is every
        // character from index 12 on, upper-cased. For a 20-character UID the key has 8
        // characters.
        String ssid = "URelay-" + boxUid.substring(0, 4);
        char ssidLen = (char) boxUid.length();
        String psk = boxUid.substring(12).toUpperCase();
        char pskLen = (char) psk.length();
        createQRImage(ssid, ssidLen, psk, pskLen);
    }


    /**
     * 加载配置接口的摄像头
     */
    private void loadMyCameraListFromWebServer() {
        // Requests only page 1 of the account's devices, using the stored token.
        String token = getHelper().getConfig("TOKEN");
        DeviceListJsonBean bean = new DeviceListJsonBean();
        DeviceListJsonBean.DeviceList dl = bean.new DeviceList();
        dl.setPage(1);
        dl.setToken(token);
        ApiClient.getInstance().getMyDeviceList(this, dl,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        super.onFailure(statusCode, headers, responseBody, error);
                        // String.valueOf turns a null error message into loggable text.
                        Log.d("dbg..getMyDeviceList", String.valueOf(error.getMessage()));
                        dismissWaitDialog();

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        String json = new String(responseBody);
                        try {
                            JSONObject response = new JSONObject(json);
                            String resp = response.toString();
                            Log.d("dbg..getMyDeviceList", "length=" + resp.length());
                            // A non-zero code leaves deviceList and the adapter untouched.
                            int code = response.getInt("code");
                            if (code == 0) {
                                DeviceListJsonBean.DeviceList.Result result = new Gson().fromJson(resp,
                                        DeviceListJsonBean.DeviceList.Result.class);
                                if (result.getData() != null) {
                                    List<DeviceListJsonBean.DeviceList.Result.DData.DList> list = result.getData().getList();
                                    if (list != null) {
                                        for (int i = 0; i < list.size(); i++) {
                                            String did = list.get(i)
                                                    .getDevice_uid();
                                            String nickName = list.get(i)
                                                    .getName();
                                            String pwd = list.get(i)
                                                    .getCam_pwd();
                                            String uname = list.get(i)
                                                    .getCam_user();
                                            String location = list.get(i).getLocation();
                                            int zoneId = list.get(i).getZone_id();
                                            int family = list.get(i).getFamily();
                                            // A fresh connection built from the server record. It
                                            // is stored only if the device belongs to this box and
                                            // is not yet in the local database.
                                            DeviceConnection devConn = new DeviceConnection(BoxQrCodeAddActivity.this);
                                            devConn.deviceUid = did;
                                            devConn.deviceInfo.nickName = nickName;
                                            devConn.deviceInfo.viewAccount = uname;
                                            devConn.deviceInfo.viewPassword = pwd;
                                            devConn.deviceInfo.UID = did;
                                            devConn.deviceInfo.location = location;
                                            devConn.deviceInfo.zoneid = zoneId;
                                            devConn.deviceInfo.familyId = family;
                                            devConn.deviceInfo.belong = boxUid;
                                            // Server records are matched to box-reported devices
                                            // by UID. A record with no matching entry in
                                            // deviceList changes nothing.
                                            for (DeviceConnection bell : deviceList) {
                                                if (did.equals(bell.deviceUid)) {
                                                    // The server ties this device to this box. The first
                                                    // time, it is inserted locally and added to
                                                    // DeviceManager; after that, only its stored name,
                                                    // password and zone are refreshed.
                                                    if (boxUid.equals(list.get(i).getBelong())) {
                                                        if (null == deviceDB.getDevice(did)) {
                                                            // A model number that is not an integer throws here.
                                                            // The outer catch then dismisses the wait dialog,
                                                            // and the remaining records are skipped.
                                                            int modelnum = Integer.valueOf(list.get(i).getModel_num()).intValue();
                                                            deviceDB.addDevice(nickName, did, boxUid, "admin", pwd, 2, 3, 19, 1, "1", "admin", 1, zoneId, "", modelnum, family, UbiaUtil.isDaylightTime() ? 1 : 0);
                                                            DeviceManager.devices.add(devConn);
                                                        } else {
                                                            deviceDB.updateDeviceInfo(did, nickName, pwd, 1, zoneId, "", true);
                                                        }
                                                    } else {
                                                        // If the server ties a reported device to another
                                                        // box and its status is 0 or 1, boxDevice reconnects
                                                        // under that device's UID. The return skips the list
                                                        // refresh and super.onSuccess.
                                                        if (bell.deviceInfo.status == 1 || bell.deviceInfo.status == 0) {
                                                            boxDevice.deviceUid = bell.deviceUid;
                                                            boxDevice.restartConnection();
                                                            return;
                                                        }
                                                    }
                                                    // Box entries take the server's name, so the list
                                                    // shows it instead of the raw UID.
                                                    bell.deviceInfo.nickName = nickName;
                                                }
                                            }
                                        }
                                    }
                                    // Refreshes the list through uiHandler whenever data is
                                    // present, even if no record matched.
                                    uiHandler.sendEmptyMessage(0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissWaitDialog();
                        }

                        super.onSuccess(statusCode, headers,
                                responseBody);
                    }
                });
    }


    @Override
    public void IOCtrlResultCallback(int userCallbackType, int connectId,
                                     int msgId, byte[] data, int dataSize) {
        // 131: Wi-Fi 信息
        if (msgId == 131) {
            // Wi-Fi data is passed on as what 2, so the QR is rebuilt inside uiHandler rather than
            // in this callback.
            Message msg = new Message();
            msg.obj = data;
            msg.what = 2;
            uiHandler.sendMessage(msg);
        }
        // 35: 盒子下挂设备列表
        if (msgId == 35 && data != null && data.length >= 8) {
            // The count is read from byte 4 as a signed byte, so values above 127 become negative
            // and no entries are read.
            int deviceCount = data[4];
            // Entries start at offset 8 and are 24 bytes each, with room for at most 8. A longer
            // payload is truncated.
            byte[] buffer = new byte[24 * 8];
            byte[] nameB = new byte[20];
            int copyLen = Math.min(data.length - 8, 24 * 8);
            System.arraycopy(data, 8, buffer, 0, copyLen);
            // Caps the count at the whole entries actually received. With a 56-byte payload,
            // copyLen is 48, so at most 2 entries are read even if byte 4 says 5.
            deviceCount = Math.min(deviceCount, copyLen / 24);
            // Both lists are cleared on every reply, so entries from an earlier reply do not
            // linger.
            deviceList.clear();
            boxDevice.boxBells.clear();
            for (int i = 0; i < deviceCount; i++) {
                try {
                    byte[] buf = new byte[24];
                    System.arraycopy(buffer, i * 24, buf, 0, 24);
                    // The first 20 bytes of an entry hold the UID, and bytes 22 and 23 hold a
                    // little-endian status.
                    System.arraycopy(buf, 0, nameB, 0, 20);
                    String uid = new String(nameB, "UTF-8");
                    short status = Packet.byteArrayToShort_Little(buf, 22);
                    Log.d("dbg..boxlist", "uid=" + uid + ",state=" + status);
                    // Known devices keep their stored nickname. Unknown ones use the UID as their
                    // name and take the reported status.
                    DeviceConnection item = new DeviceDatabase(this).getDevice(uid);
                    if (item == null) {
                        item = new DeviceConnection(this);
                        item.deviceInfo.status = status;
                        item.deviceUid = uid;
                        item.deviceInfo.nickName = uid;
                    }
                    deviceList.add(item);
                    BoxBell bell = new BoxBell(uid, item.deviceInfo.nickName, status, 1);
                    boxDevice.boxBells.add(bell);
                } catch (Exception e) {
                    // A failing entry is logged and skipped; the rest are still read.
                    e.printStackTrace();
                }
            }
            // The server list is fetched after every device-list reply, and its response is what
            // triggers the list refresh.
            loadMyCameraListFromWebServer();
        }


    }

    /**
     * Dispatches on what: 0 pushes deviceList to the adapter, 1 shows an error dialog built from
     * arg1 and the text in obj, and 2 decodes a Wi-Fi reply and redraws the QR.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapter.setData(deviceList);
                    break;
                case 1:
                    int err_code = msg.arg1;
                    String retString = (String) msg.obj;
                    // Codes -1 and 30012 append a specific hint to the given text, and 30011
                    // replaces the text. Any other code appends a generic retry hint followed by a
                    // colon and the number, such as ":42".
                    switch (err_code) {
                        case -1:
                            retString = retString
                                    + "\n"
                                    + getString(R.string.remove_camera_failed);
                            break;
                        case 30011:
                            retString = getString(R.string.add_camera_other);
                            break;
                        case 30012:
                            retString = retString
                                    + "\n"
                                    + getString(R.string.add_camera_setup_family_err);
                            break;
                        default:
                            retString = retString
                                    + "\n"
                                    + getString(R.string.add_camera_bind_fail_retry)
                                    + ":"
                                    + Integer.toString(err_code);
                            break;
                    }
                    // Any dialog already showing is closed first, so only the new message stays on
                    // screen.
                    if (DialogManager.getInstance().dialog != null
                            && DialogManager.getInstance().dialog.isShowing()) {
                        DialogManager.getInstance().dialog.dismiss();
                    }
                    DialogManager.getInstance().showSimpleTextDialog(BoxQrCodeAddActivity.this,
                            retString, getString(R.string.ok), null);
                    break;
                case 2:
                    byte[] resbuf = (byte[]) msg.obj;
                    if (resbuf == null || resbuf.length < 4) {
                        break;
                    }
                    // Byte 0 is the SSID length and byte 1 is the key length plus one. SSID bytes
                    // start at offset 4 and key bytes at offset 68.
                    byte ssidLen = resbuf[0];
                    int pskLen = resbuf[1] - 1;
                    byte type = resbuf[2];
                    // Rejects negative lengths and any that run past the buffer. With byte 1 equal
                    // to 9, pskLen is 8, so the buffer must hold at least 76 bytes.
                    if (ssidLen < 0 || pskLen < 0
                            || 4 + ssidLen > resbuf.length
                            || 68 + pskLen > resbuf.length) {
                        break;
                    }
                    byte[] ssidB = new byte[ssidLen];
                    System.arraycopy(resbuf, 4, ssidB, 0, ssidLen);
                    byte[] pskB = new byte[pskLen];
                    System.arraycopy(resbuf, 68, pskB, 0, pskLen);
                    String ssid = ByteUtil.getString(ssidB);
                    String psk = ByteUtil.getString(pskB);

                    Log.d("dbg..", "ssid=" + ssid + ",ssidLen=" + (int) ssidLen + ",pskLen=" + pskLen);
                    // The network the box reports replaces the default code on screen.
                    createQRImage(ssid, ssidLen, psk, pskLen);

                    break;
                default:
                    break;
            }

            return false;
        }
    });

    public void createQRImage(String ssid, int ssidLen, String psk, int pskLen) {
        // The payload is ';', the SSID, a length character, the key, another length character and
        // the UID. Each length character is '0' plus the length, so an 8-character key gives '8'
        // and a 20-character UID gives 'D'.
        String content = ";" + ssid + (char) (pskLen + 48) + psk + (char) (boxUid.length() + 48) + boxUid;
        content = StringUtils.replaceNewLine(content);
        int QR_WIDTH = 640, QR_HEIGHT = 640;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // UTF-8 is set so that non-ASCII characters in the SSID or key are encoded as UTF-8
            // bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    // Set modules become opaque black and the rest opaque white, stored row by row
                    // in one array as setPixels expects.
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }

                }
            }
            // 生成二维码图片的格式,使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // 显示到一个ImageView上面
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            qr_code_iv.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Encoding failures are only logged, and the ImageView keeps its previous image.
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // Every pause, not only leaving the screen, sets the result to canceled for the caller.
        setResult(RESULT_CANCELED);
        super.onPause();
    }

}
