/*
 * Lists the user's repeater boxes fetched from the server and, for an expanded box, the doorbells
 * that box reports over its device connection. The server list rebuilds the shared
 * DeviceManager.boxList and the local box table. This activity registers with the login and
 * IO-control dispatchers, so a connection-state result triggers a bell-status request, and the
 * type-35 reply fills the current box's boxBells and refreshes the adapter. The field boxDevice is
 * the box that every callback acts on; it changes whenever a group is expanded or clicked,
 * settings open, a box is deleted or the list loads. Deletions go through the token client, then
 * either reload the list or close the screen.
 */
package cn.sylato.activity.adddevice.box;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ApiClient;
import app.api.TokenClient;
import app.cache.DeviceDatabase;
import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.BoxBell;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.widget.BoxListAdapter;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.IOTC.Packet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import manager.DeviceManager;

/**
 * Row actions from the adapter arrive through onSwipeListener, because initView passes this
 * activity to setOnDelListener; child clicks come from the list view itself.
 */
public class BoxListActivity extends BaseActivity implements DeviceLoginCallback,
        IOCtrlCallback, BoxListAdapter.onSwipeListener {

    /**
     * Shared API client, fetched once at construction and used for the device list request.
     */
    private ApiClient newHttpClient;
    @BindView(R.id.box_lv)
    public ExpandableListView boxLv;
    @BindView(R.id.empty_tip_tv)
    public TextView emptyTipTv;

    private String password;
    /**
     * Box that the connection, bell-status and delete callbacks currently act on; it stays null
     * until a group is expanded or clicked, settings open, or the list load finds at least one
     * box.
     */
    private DeviceConnection boxDevice;
    /**
     * Local device store, created in initData; each successful list load rewrites its box rows.
     */
    private DeviceDatabase deviceDB;
    public BoxListAdapter adapter;


    public BoxListActivity() {
        super();
        newHttpClient = ApiClient.getInstance();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate and before initView, which uses boxLv and
        // emptyTipTv from that layout.
        setContentView(R.layout.activity_box_list);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        setTitle(getString(R.string.add_repeater_list));

        adapter = new BoxListAdapter(BoxListActivity.this);
        boxLv.setAdapter(adapter);

        adapter.setOnDelListener(this);

        boxLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Expanding a group makes that box the target of later callbacks. An unconnected
                // box is connected first, and its state callback then asks for bell status. A
                // connected box is queried only when it has no bells yet, so a list that is
                // already filled is not fetched again.
                boxDevice = DeviceManager.boxList.get(groupPosition);
                // get bell status
                if (!boxDevice.connected) {
                    showWaitDialog();
                    boxDevice.connectDevice();

                } else {
                    if (boxDevice.boxBells.size() == 0) {
                        boxDevice.player.requestBellStatus();
                    }
                }
            }
        });

        boxLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                boxDevice = DeviceManager.boxList.get(groupPosition);
                // Only the free-slot entry added by the bell-status parser has a null bellName, so
                // clicking it opens the QR add screen for this box; onActivityResult then asks for
                // the bell list again. Returning false keeps the default click handling.
                if (DeviceManager.boxList.get(groupPosition).boxBells.get(childPosition).bellName == null) {
                    Intent intent = new Intent(BoxListActivity.this, BoxQrCodeAddActivity.class);
                    intent.putExtra("uid", boxDevice.deviceUid);
                    startActivityForResult(intent, 0);
                }
                return false;
            }
        });

    }

    private void initData() {
        deviceDB = new DeviceDatabase(this);
        loadMyCameraListFromWebServer();
    }

    /**
     * List refreshes go through message 0 on this handler; message 1 reports a connection failure
     * and message 2 shows the wait dialog.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // update list
                    dismissWaitDialog();
                    adapter.setData(DeviceManager.boxList);
                    break;
                case 1: // connection failed
                    dismissWaitDialog();
                    getHelper().showMessage(R.string.connection_fail);

                    break;
                case 2: // wait dlg
                    showWaitDialog();

                    break;

                default:
                    break;
            }
            return false;
        }
    });


    @Override
    public void onExpand(int position) {
        if (boxLv.isGroupExpanded(position)) {
            boxLv.collapseGroup(position);
        } else {
            boxLv.expandGroup(position);
        }
    }

    /**
     * Requests page 1 of type-1 devices with the stored token. On code 0 with non-null data, it
     * replaces the shared box list and the local box table with the server's entries. Other codes,
     * null data and parse errors leave both as they were.
     */
    private void loadMyCameraListFromWebServer() {

        String httptoken = getHelper().getConfig("TOKEN");

        final DeviceListJsonBean.DeviceList deviceList = new DeviceListJsonBean().new DeviceList();
        deviceList.setPage(1);
        deviceList.setToken(httptoken);
        deviceList.setType(1);
        showWaitDialog();
        newHttpClient.getDeviceList(this, deviceList, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                String responsebody = new String(arg2);
                // The wait dialog closes before parsing; connecting the first box below may open
                // it again.
                dismissWaitDialog();
                try {
                    JSONObject response = new JSONObject(responsebody);

                    String jsonString = response.toString();
                    Log.d("guo..getMyDeviceList", jsonString);
                    int code = response.optInt("code");

                    if (code == 0) {
                        Gson g = new Gson();
                        DeviceListJsonBean.DeviceList.Result result = g.fromJson(jsonString,
                                DeviceListJsonBean.DeviceList.Result.class);

                        if (result.getData() != null) {
                            // Both stores are cleared first, so boxes removed on the server also
                            // disappear locally; if data is present but its list is null, both end
                            // up empty.
                            DeviceManager.boxList.clear();
                            deviceDB.cleanBoxDevice();
                            List<DeviceListJsonBean.DeviceList.Result.DData.DList> dList = result
                                    .getData().getList();
                            if (dList != null) {

                                for (int i = 0; i < dList.size(); i++) {
                                    String uid = dList.get(i).getDevice_uid();
                                    String nickName = dList.get(i).getName();
                                    String password = dList.get(i).getCam_pwd();
                                    String username = dList.get(i).getCam_user();
                                    String location = dList.get(i).getLocation();
                                    int zoneid = dList.get(i).getZone_id();
                                    int familyId = dList.get(i).getFamily();
                                    // Each entry gets a new connection built from the server uid
                                    // and camera password; its bell list starts empty and is
                                    // filled only by a later bell-status reply.
                                    DeviceConnection boxDevice = new DeviceConnection(BoxListActivity.this,
                                            uid, password, true);
                                    boxDevice.boxBells.clear();
                                    boxDevice.deviceUid = uid;
                                    boxDevice.deviceInfo.nickName = nickName;
                                    boxDevice.deviceInfo.viewAccount = username;
                                    boxDevice.deviceInfo.viewPassword = password;
                                    boxDevice.deviceInfo.UID = uid;
                                    boxDevice.deviceInfo.location = location;
                                    boxDevice.deviceInfo.zoneid = zoneid;
                                    boxDevice.deviceInfo.familyId = familyId;
                                    DeviceManager.boxList.add(boxDevice);

                                    deviceDB.addBoxDevice(nickName, uid, password, location, zoneid, familyId);
                                }
                            }

                            // With no boxes, the list is hidden and the empty tip is shown.
                            // Otherwise the first box becomes the target and, if not yet
                            // connected, is connected and its group expanded, so its bells appear
                            // without a tap.
                            if (DeviceManager.boxList.size() == 0) {
                                boxLv.setVisibility(View.GONE);
                                emptyTipTv.setVisibility(View.VISIBLE);
                            } else {
                                boxDevice = DeviceManager.boxList.get(0);
                                // get bell status
                                if (!boxDevice.connected) {
                                    showWaitDialog();
                                    boxDevice.connectDevice();
                                    boxLv.expandGroup(0);
                                }
                            }

                            // Posted even when the list is empty, so the adapter drops boxes from
                            // an earlier load.
                            uiHandler.sendEmptyMessage(0); // update list
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissWaitDialog();
                }
                super.onSuccess(arg0, arg1, arg2);

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
                super.onFailure(arg0, arg1, arg2, arg3);

                Log.d("guo..getMyDeviceList", "" + arg3.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onStart() {

                super.onStart();
            }

        });
    }

    @Override
    public void DeviceLoginCallbackToUiInterface(String UID, byte[] result,
                                                 String pwd) {

    }

    @Override
    public void DeviceStateCallbackToUiInterface(String UID, int result) {
        if (boxDevice != null && UID.equals(boxDevice.deviceUid)) {

            switch (result) {

                case 3:
                case 4:
                case 5:
                    uiHandler.removeMessages(1);
                    if (UID.equals(boxDevice.deviceUid)) {
                        boxDevice.player.requestBellStatus();
                    }
                    break;
                default:
                    uiHandler.removeMessages(1);
                    boxDevice.disconnect();
                    dismissWaitDialog();
                    break;
            }
        }
    }

    @Override
    public void IOCtrlResultCallback(int sessionID, int avChannel,
                                     int avIOCTRLMsgType, byte[] data, int dataSize) {

        // Only message type 35, the bell status list, is handled; all other types are ignored.
        switch (avIOCTRLMsgType) {
            case 35: {
                // bell status list: count at byte 4, up to 8 entries of 24 bytes from byte 8
                if (data == null || data.length <= 4) {
                    break;
                }
                // count is a signed byte, so a value above 127 reads as negative and the loop
                // below processes no entries.
                int count = data[4];
                int len = 24 * 8;
                byte[] bytes = new byte[len];
                byte[] temp = new byte[20];
                int offset = 8;

                // Copies at most eight 24-byte entries, limited to what the packet holds, and caps
                // count at the number of whole entries copied. Example: an 80-byte packet gives
                // available = 80 - 8 = 72, so a count of 5 becomes 72 / 24 = 3; a packet of 5 to 8
                // bytes gives 0.
                int available = Math.max(0, Math.min(len, data.length - offset));
                System.arraycopy(data, offset, bytes, 0, available);
                count = Math.min(count, available / 24);

                if (boxDevice != null) {

                    // The reply replaces the box's bell list rather than merging into it.
                    boxDevice.boxBells.clear();

                    for (byte i = 0; i < count; i++) {

                        try {
                            byte[] temp2 = new byte[24];

                            System.arraycopy(bytes, 24 * i, temp2, 0, temp2.length);

                            // The first 20 bytes of an entry are read as the bell uid in UTF-8,
                            // and bytes 22 and 23 hold its state as a little-endian short.
                            System.arraycopy(temp2, 0, temp, 0, temp.length);

                            String uid = new String(temp, "UTF-8");
                            short state = Packet.byteArrayToShort_Little(temp2, 22);

                            Log.d("guo..boxlist", "uid=" + uid + ",state=" + (int) state);

                            // A bell found in the local store that belongs to this box is listed
                            // under its nickname. A bell that belongs to another box is not
                            // listed, and when its state is 0 or 1 this box is told to remove it.
                            DeviceConnection cam = deviceDB.getDevice(uid);

                            if (cam != null) {

                                BoxBell boxBell = new BoxBell(uid, cam.deviceInfo.nickName, state, 1);
                                if (cam.deviceInfo.belong.equals(boxDevice.deviceUid)) {
                                    boxDevice.boxBells.add(boxBell);
                                } else {
                                    if (state == 0 || state == 1) {
                                        boxDevice.player.removeBell(uid);
                                    }
                                }

                            } else { // device not added yet

                                // A bell not in the local store is listed under its uid. States 0
                                // and 1 are stored as -1, which onTip turns into a prompt; other
                                // states keep their code.
                                if ((state == 0) || (state == 1)) {
                                    BoxBell boxBell = new BoxBell(uid, uid, -1, 1);
                                    boxDevice.boxBells.add(boxBell);
                                } else {
                                    BoxBell boxBell = new BoxBell(uid, uid, state, 1);
                                    boxDevice.boxBells.add(boxBell);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }

                    // free slot entry used to add a new bell
                    if (boxDevice.boxBells.size() < 8) {
                        // The free slot is added only while fewer than eight bells are listed; its
                        // null name is what onChildClick looks for.
                        BoxBell boxBell = new BoxBell(null, null, 1, 0);
                        boxDevice.boxBells.add(boxBell);
                    }

                    uiHandler.sendEmptyMessage(0); // update list
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        DeviceLoginDispatcher.getInstance().setCallback(this);
        IOCtrlDispatcher.getInstance().setCallback(this);

        boxDevice.player.requestBellStatus();
    }

    private void checkBellList() {
        // For each registered device and each bell, the bell is kept if its uid matches the device
        // and the device belongs to the current box; every other device-bell pair sends a remove
        // for that bell. The kept list then replaces boxBells.
        List<BoxBell> boxBellList = new ArrayList<BoxBell>();
        for (DeviceConnection device : DeviceManager.devices) {
            for (BoxBell bell : boxDevice.boxBells) {
                if (device.deviceUid.equals(bell.bellUid)
                        && device.deviceInfo.belong.equals(boxDevice.deviceUid)) {
                    boxBellList.add(bell);
                } else {
                    boxDevice.player.removeBell(bell.bellUid);
                }
            }
        }
        boxDevice.boxBells = boxBellList;
        adapter.setData(DeviceManager.boxList);
    }

    @Override
    public void onTip(int group, final int childPost) {
        // Rows in state 0 or 1 open no dialog. State -1 and the codes 30011 and 30012 each have
        // their own message; any other state shows the retry message with the code appended, so
        // state 20 shows the message followed by ":20".
        int state = boxDevice.boxBells.get(childPost).state;
        String content = null;
        if (state != 0 && state != 1) {
            switch (state) {
                case -1:
                    content = getString(R.string.add_repeat_tip_29);
                    break;
                case 30011:
                    content = getString(R.string.add_camera_other);
                    break;
                case 30012:
                    content = getString(R.string.add_camera_setup_family_err);
                    break;
                default:
                    content = getString(R.string.add_camera_bind_fail_retry) + ":" + state;

                    break;
            }
            // Confirming removes the bell from the box, drops its row locally and refreshes the
            // list; no server request is made.
            View.OnClickListener deleteClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogManager.getInstance().dialog.dismiss();
                    boxDevice.player.removeBell(boxDevice.boxBells.get(childPost).bellUid);
                    boxDevice.boxBells.remove(childPost);
                    uiHandler.sendEmptyMessage(0);
                }
            };
            DialogManager.getInstance().showConfirm(this, null,
                    getString(R.string.delete), content, deleteClickListener);

        }
    }

    @Override
    public void onSetting(int postion) {
        Intent i = null;
        // The tapped box becomes the current target before its settings screen opens.
        boxDevice = DeviceManager.boxList.get(postion);
        i = new Intent(BoxListActivity.this, BoxSettings.class);
        i.putExtra("uid", boxDevice.deviceUid);

        startActivity(i);
    }

    @Override
    public void onDel(final int num) {
        DialogUtil.DialogCallback ab = new DialogUtil.DialogCallback() {
            @Override
            public void commit(String passWord) {
                // delete
                boxDevice.player.removeBell(boxDevice.boxBells.get(num).bellUid);

                // Both calls read the uid at num before the row is removed, so this order must
                // stay. The server delete runs asynchronously, so the row is gone before its
                // result arrives; on success the activity finishes.
                deleteDevice(boxDevice.boxBells.get(num).bellUid, false);
                boxDevice.boxBells.remove(num);
                uiHandler.sendEmptyMessage(0);
            }

            @Override
            public void commit() {

            }

            @Override
            public void cancel() {

            }
        };
        DialogUtil.getInstance().deleteDeviceDialog(BoxListActivity.this,
                1, 0, ab);
    }

    @Override
    public void onDelBox(final int num) {
        DialogUtil.DialogCallback ab = new DialogUtil.DialogCallback() {
            @Override
            public void commit(String passWord) {
                // Deletes every registered device whose belong matches the box at position num
                // before deleting that box.
                boxDevice = DeviceManager.boxList.get(num);
                for (DeviceConnection device : DeviceManager.devices) {
                    if (device.deviceInfo.belong.equals(boxDevice.deviceUid)) {
                        deleteDevice(device.deviceUid, false);
                    }
                }
                // The bells are cleared locally, and the box delete, run with delBox set to true,
                // reloads the list once the server confirms it.
                boxDevice.boxBells.clear();
                deleteDevice(boxDevice.deviceUid, true);
            }

            @Override
            public void commit() {

            }

            @Override
            public void cancel() {

            }
        };
        DialogUtil.getInstance().deleteDeviceDialog(BoxListActivity.this,
                1, 1, ab);
    }

    /**
     * Sends a server delete for uid with clear_cloud set to 0. Code 0 for a box reloads the list
     * and removes its local row; code 0 for a bell removes the device row and closes the screen.
     * Code 10010 and transport failures show the removal-failed message; other non-zero codes show
     * nothing.
     */
    private void deleteDevice(final String uid, final boolean delBox) {
        TokenClient arClient = TokenClient.getInstance();
        DeviceListJsonBean deviceDelete = new DeviceListJsonBean();
        deviceDelete.setToken(arClient.getToken());
        deviceDelete.setClear_cloud(0);
        deviceDelete.setUid(uid);
        arClient.deleteDevice(this, deviceDelete, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                dismissWaitDialog();
                String responseJsonString = response.toString();
                Log.d("guo..delete", responseJsonString);
                if (responseJsonString != null) {
                    code = response.optInt("code");
                    if (code == 0) {
                        if (delBox) {
                            loadMyCameraListFromWebServer();
                            deviceDB.deleteBoxDevice(uid);
                        } else {
                            deviceDB.deleteDevice(uid);
                            finish();
                        }
                    } else if (code == 10010) {
                        getHelper().showMessage(getString(R.string.remove_camera_failed));
                    }
                } else {
                    getHelper().showMessage(getString(R.string.remove_camera_failed));
                }

            }

            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                dismissWaitDialog();
                getHelper().showMessage(getString(R.string.remove_camera_failed));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The connections opened for the listed boxes are closed when the screen is destroyed.
        for (DeviceConnection device : DeviceManager.boxList) {
            device.disconnect();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Registers for connection and IO-control results on every resume, then redraws the list
        // from the shared boxList.
        DeviceLoginDispatcher.getInstance().setCallback(this);
        IOCtrlDispatcher.getInstance().setCallback(this);

        uiHandler.sendEmptyMessage(0);
        super.onResume();
    }

    private TokenClient getHttpToken() {
        // Builds a token client from the stored token and secret configuration values.
        String Token = getHelper().getConfig("TOKEN");
        String Secret = getHelper().getConfig("TOKEN_SECRET");
        TokenClient athc = new TokenClient(Token, Secret);

        return athc;
    }
}
