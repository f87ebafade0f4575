/*
 * Runs the home screen's device list. It fetches the account's cameras from the server, rewrites
 * the local DeviceDatabase from the reply, merges the database rows into the shared
 * DeviceManager.devices list and draws that list through CameraListAdapter. A refresh runs
 * fetchDeviceList, then saveDevices, then onDevicesUpdated, which calls loadDeviceList and
 * updateListView. Lists with more than twenty devices get extra detail requests in pages of
 * twenty. Tapping a row opens live view unless a SIM check fails, and the add buttons first create
 * a home family through a region lookup when none is stored.
 */
package com.cysatec.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.api.ApiClient;
import app.api.Base64Codec;
import app.api.DateFormatUtil;
import app.api.HmacUtil;
import app.api.TokenClient;
import app.cache.DeviceDatabase;
import app.cache.LocalInfoStore;
import app.callback.NotifyCallback;
import app.callback.NotifyDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import manager.DeviceManager;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SimCardServiceActivity;
import cn.sylato.activity.adddevice.AddCameraMainActivity;
import cn.sylato.activity.local.LocalAddActivity;
import cn.sylato.activity.local.LocalListActivity;
import cn.sylato.activity.my.MyCheckNetActivity;
import cn.sylato.base.BaseFragment;
import cn.sylato.base.Constants;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.DeviceInfoBean;
import cn.sylato.bean.DeviceListJsonV2Bean;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.json.AccountLinkJsonBean;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.bean.json.DeviceListJsonBean.DeviceList;
import cn.sylato.bean.json.DynamicJsonBean;
import cn.sylato.bean.json.FamilyJsonBean;
import cn.sylato.bean.json.FamilyJsonBean.FamilyList;
import cn.sylato.bean.json.NoticeBean;
import cn.sylato.bean.json.RegionJsonBean;
import cn.sylato.bean.json.ShareJsonBean;
import cn.sylato.bean.json.ShareJsonBean.VerifyShareDeviceList;
import cn.sylato.manager.UserManager;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.IntentUtils;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.MyProgressBar;
import cn.sylato.widget.RecycleImageView;
import cn.sylato.xega.R;

import com.cysatec.activity.settings.OfflineSettingActivity;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sylato.util.MobileInfoUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import guide.GuideDialog;
import guide.GuideStep;
import guide.NotchUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows the camera list.
 */
public class MainCameraFragment extends BaseFragment implements NotifyCallback {

    /**
     * Reset to 0 on every getInstance call.
     */
    public static int instanceVersion;
    /**
     * Lazily created singleton returned by getInstance. The static helpers findDevice and
     * containsDevice work on DeviceManager.devices, not on this instance.
     */
    public static MainCameraFragment instance;
    /**
     * Bound by ButterKnife in onCreateView. Its click runs the same family-gated add flow as
     * rightIco.
     */
    @BindView(R.id.add_btn_ll)
    public RelativeLayout addBtn;
    @BindView(R.id.add_note)
    public TextView addNote;
    @BindView(R.id.add_tv)
    public TextView addTv;
    /**
     * Given the home icon in setupView. Its click opens LocalListActivity.
     */
    @BindView(R.id.back)
    public ImageView homeBtn;
    /**
     * The device list. A footer row added in setupView comes after the last device, so a click at
     * position DeviceManager.devices.size() lands on the footer.
     */
    @BindView(R.id.list)
    public ListView listView;
    @BindView(R.id.load_pb)
    public ProgressBar loadPb;
    @BindView(R.id.right_image)
    public ImageView rightIco;
    /**
     * Pull-to-refresh starts fetchDeviceList. The spinner stops through stopRefreshing when the
     * list reply arrives or after a 4 second fallback.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    private String logTag = "" + this.getClass().getName();
    private final int initialState = 1;
    private ViewGroup contentView;
    /**
     * Shared TokenClient used for addDevice. initToken in onCreate loads its token and secret from
     * config, so it has run before any addDeviceToServer call.
     */
    private TokenClient deviceManager = TokenClient.getInstance();
    private View footerView;
    private MyProgressBar progressBar;
    /**
     * Created in setupView over DeviceManager.devices. It stays null until the first onCreateView
     * has built the view.
     */
    private CameraListAdapter adapter;
    private ApiClient apiClient = ApiClient.getInstance();
    /**
     * Set on each accepted row click and on a traffic-label click. showTrafficDialog's recharge
     * button reads it, so it always holds the last device the user tapped.
     */
    private DeviceConnection selectedDevice = null;
    /**
     * Time of the last accepted row click. Clicks within 1500 ms of it are dropped.
     */
    private long previousClickTime = 0;
    private long currentClickTime = 0;
    /**
     * Blocks overlapping pull-to-refresh requests. stopRefreshing clears it.
     */
    private boolean refreshing = false;
    /**
     * Read once from the activity intent extra "isFormLogin" when the view is first created. It is
     * cleared at the end of onResume, so the link-account prompt can appear at most once per
     * login.
     */
    boolean fromLogin;
    /**
     * Next page to request in fetchDeviceInfoPages. It goes up by one per full page and returns to
     * 0 after the tail page.
     */
    private int pageIndex = 0;
    /**
     * Server-side device records, rebuilt on each successful fetchDeviceList. saveDevices writes
     * them to the database, and loadDeviceList copies their dynamic fields onto
     * DeviceManager.devices.
     */
    private List<DeviceList.Result.DData.DList> deviceList = new ArrayList<>();
    /**
     * Inflated once and reused on later onCreateView calls, so binding, database setup and list
     * setup run only once per fragment instance.
     */
    private View cachedView;
    private DeviceDatabase deviceDb;
    private Unbinder unbinder;
    /**
     * Bound to the looper of the thread that builds the fragment. It carries both the
     * region-lookup timeout and the queued paging task, so removeCallbacksAndMessages(null) on it
     * drops both kinds of pending work.
     */
    private Handler handler = new Handler();
    /**
     * Row click handler. It debounces clicks, sends device rows through the SIM checks to live
     * view, and sends the footer row to the add-device flow.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            try {
                currentClickTime = System.currentTimeMillis();
                Log.d("", "position=" + position);
                // Example: with the last accepted click at 10000 ms, a click at 11200 ms (gap
                // 1200) is ignored. A click at 11600 ms (gap 1600) is accepted and becomes the new
                // reference time.
                if (currentClickTime - previousClickTime > 1500L) {
                    previousClickTime = currentClickTime;
                    if (position == 0 || position < DeviceManager.devices.size()) {
                        selectedDevice = DeviceManager.devices.get(position);
                        try {
                            // The SIM checks run in order and the first match wins: the expire
                            // flag, then a disable reason of "expired" or "overflow", then traffic
                            // at or below zero, then remaining days at or below zero. Only a
                            // device that passes all of them reaches startLiveView. A non-empty
                            // disable reason with any other value opens nothing.
                            if (selectedDevice.deviceInfo.isExpire) {

                                showTrafficDialog(R.string.flow_dayleft_0);
                            }else if(!StringUtils.isEmpty(selectedDevice.deviceInfo.simDisableReason)){
                                if (selectedDevice.deviceInfo.simDisableReason.equals("expired")) {
                                    showTrafficDialog(R.string.flow_dayleft_0);
                                }else if(selectedDevice.deviceInfo.simDisableReason.equals("overflow")){

                                    showTrafficDialog(R.string.flow_flow_0);
                                }
                            }
                              else if (selectedDevice.deviceInfo.traffic_remain != null &&
                                    Double.valueOf(selectedDevice.deviceInfo.traffic_remain) <= 0) {
                                showTrafficDialog(R.string.flow_flow_0);
                            } else if (selectedDevice.deviceInfo.traffic_end != null && Integer.valueOf(selectedDevice.deviceInfo.traffic_end) <= 0) {
                                showTrafficDialog(R.string.flow_dayleft_0);
                            } else {
                                startLiveView(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning here keeps a device click from falling into the add-device
                        // branch.
                        return;
                    } else {
                        // Cleared before leaving for another screen, as in every navigation in
                        // this class. onResume sets it back to true.
                        ActivityManager.isFinishMainActivity = false;

                        // Adding a camera needs a stored family. Without one, requestRegion first
                        // resolves the user's country and creates a default family, and
                        // addFamilyToServer opens AddCameraMainActivity once that succeeds.
                        if (hasLocalFamily()) {
                            Intent intent = new Intent(getActivity(), AddCameraMainActivity.class);
                            startActivity(intent);

                        } else {
                            ActivityManager.isFinishMainActivity = false;
                            requestRegion(null,null);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Finds the first database device with bind equal to 0. It reloads the families, registers
     * only that device with the server and returns true, so onResume refreshes instead of drawing
     * from the database. At most one device is registered per call, and a database error counts as
     * finding no unbound device.
     */
    private boolean checkUnboundDevice() {
        try {
            List<DeviceConnection> list = deviceDb.getDeviceList();
            for (DeviceConnection deviceConnection : list) {
                if (deviceConnection.deviceInfo.bind == 0) {
                    Log.d("", "UnboundDevice:" + deviceConnection.deviceUid);
                    loadFamilyList();
                    addDeviceToServer(deviceConnection.deviceInfo);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Registers a locally stored device under the configured USER_NAME, with the current time zone
     * offset in seconds and the device's family id. A successful reply triggers a full list
     * refresh; a failure is silent.
     */
    private void addDeviceToServer(DeviceInfo deviceInfo) {
        deviceManager.addDevice(getHelper().getConfig("USER_NAME"), deviceInfo.UID, deviceInfo.nickName, deviceInfo.location, deviceInfo.viewPassword,
                "" + UbiaUtil.getTimeZoneDiffSec(), "" + deviceInfo.familyId, "0", "", deviceInfo.iccid, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The refresh rebuilds the list from the server so that it includes the newly
                // registered device.
                refreshDeviceList();
                Log.d("", "addDeviceToServer response:" + new String(bytes));
                super.onSuccess(i, headers, bytes);
            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
            }
        });
    }

    /**
     * Creates a family of type 1, named with the my_home string, in the given country and
     * province. The country name is first turned into a server code; a name missing from the
     * resource list shows a fail message and sends nothing. On a "success" reply the new id and
     * zone are saved locally and the add-camera screen opens. Any other reply or a parse error
     * shows the add-failed dialog.
     */
    private void addFamilyToServer(String countryName, final String province) {
        final FamilyJsonBean.Family family = new FamilyJsonBean().new Family();
        family.setToken(getHelper().getConfig("TOKEN"));
        final String countryCode = getCountryCode(countryName);
        if (countryCode == null) {
            getHelper().showMessage(R.string.fail);
            return;
        }
        family.setType(1);
        family.setName(getString(R.string.my_home));
        family.setCountry_code(countryCode);
        family.setProvince(province);
        ApiClient.getInstance().addFamily(getActivity(), family, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, JSONObject response) {
                Log.d(logTag, "addFamilyToServer=" + response.toString());
                // requestRegion opened this wait dialog; it is closed here whatever the reply
                // says.
                dismissWaitDialog(getActivity());
                try {
                    if (response.getString("msg").equals("success")) {
                        FamilyJsonBean.Family.Result result = new Gson().fromJson(response.toString(), FamilyJsonBean.Family.Result.class);
                        LocalInfo localInfo = new LocalInfo();
                        localInfo.setCountry_code(countryCode);
                        localInfo.setCity("");
                        localInfo.setAddr_1("");
                        localInfo.setAddr_2("");
                        localInfo.setProvince(province);
                        // The country name is derived again from the code, so the stored name
                        // matches what loadFamilyList would store for the same family.
                        localInfo.setCountryName(lookupCountryName(countryCode));
                        localInfo.setLocalName(family.getName());
                        localInfo.setId(result.getData().getId());
                        localInfo.setZoneId(result.getData().getZoneId());
                        // The family is stored before the add screen opens, so hasLocalFamily is
                        // true on later add clicks.
                        new LocalInfoStore(getActivity()).insert(localInfo);
                        Intent intent = new Intent(getActivity(), AddCameraMainActivity.class);
                        startActivity(intent);
                    } else {
                        showAddFailedDialog();
                    }
                } catch (Exception e) {
                    showAddFailedDialog();
                }
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                dismissWaitDialog(getActivity());
                showAddFailedDialog();
            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
            }
        });
    }

    /**
     * Maps a display name to a server country code. country_name_list and country_code_list must
     * stay parallel: the name's index picks the ISO code at the same index, StringUtils turns that
     * code into a number, and the number is sent as upper-case hex. A number of 26, for instance,
     * is sent as "1A". Returns null when the name is not in the list.
     */
    private String getCountryCode(String countryName) {
        try {
            String[] names = getResources().getStringArray(R.array.country_name_list);
            String[] codes = getResources().getStringArray(R.array.country_code_list);
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(countryName)) {
                    return Integer.toHexString(StringUtils.getCurrentLocaltionISOCountryCodeNumber(codes[i])).toUpperCase();
                }
            }
        } catch (Exception e) {
            showAddFailedDialog();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses getCountryCode. It parses the hex code, turns it back into an ISO code and returns
     * the display name at the matching index. An unknown code, unparsable hex or a resource error
     * all return the literal "UNKOWN".
     */
    private String lookupCountryName(String countryCode) {
        try {
            String isoCode = StringUtils.getCurrentLocaltionISOCountryCodeString(Integer.parseInt(countryCode, 16));
            String[] names = getResources().getStringArray(R.array.country_name_list);
            String[] codes = getResources().getStringArray(R.array.country_code_list);
            for (int i = 0; i < names.length; i++) {
                if (isoCode.equals(codes[i])) {
                    return names[i];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "UNKOWN";
    }

    /**
     * Asks the server for the dynamic state of the given uids and merges it into
     * DeviceManager.devices. A null list means the first twenty devices in the database, and an
     * empty list sends no request at all.
     */
    private void getDynamicInfo(List<String> uids, final boolean showOfflineReason) {
        DynamicJsonBean bean = new DynamicJsonBean();
        if (uids == null) {
            uids = new ArrayList<>();
            try {
                List<DeviceConnection> connections = deviceDb.getDeviceList();
                int size = connections.size();
                // Capped at twenty, the same batch size fetchDeviceInfoPages uses.
                if (size > 20) {
                    size = 20;
                }
                for (int i = 0; i < size; i++) {
                    uids.add(connections.get(i).deviceUid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (uids.size() > 0) {
            bean.setUids(uids);
            bean.setWant_app_config(true);
            bean.setWant_flow_info(true);
            bean.setWant_ticket_new_reply(true);
            // Battery and signal are requested only on the offline-reason path, which starts when
            // the user taps the status of an offline row.
            bean.setWant_battery_and_signal(showOfflineReason);
            ApiClient.getInstance().getDynamicInfo(getActivity(), bean, new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int i, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(i, throwable, errorResponse);
                }

                @Override
                public void onSuccess(int i, JSONObject response) {
                    try {
                        dismissWaitDialog(getActivity());
                        Log.d("", "getDynamicInfo resp:" + response.toString());
                        // Only a reply with code 0 is merged. Other codes leave the devices as
                        // they were, although the wait dialog is already closed.
                        if (response.optInt("code") == 0) {
                            DynamicJsonBean.Resp resp = new Gson().fromJson(response.toString(), DynamicJsonBean.Resp.class);
                            List<DynamicJsonBean.Resp.DataBean.DynamicStatesBean> states = resp.getData().getDynamic_states();
                            // A new ticket reply opens an important-message dialog. Its view
                            // button opens the contact screen with the "tolist" extra set to "1".
                            if (resp.getData().isTicket_new_reply()) {
                                DialogManager.getInstance().showConfirmDialogWithSubtitle(getActivity(), getString(R.string.important_message), getString(R.string.view), getString(R.string.ok), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.putExtra("tolist", "1");
                                        intent.setClass(getActivity(), ContactActivity.class);
                                        startActivity(intent);
                                        DialogManager.getInstance().dismissDialog();
                                    }
                                }, null);
                            }
                            for (DynamicJsonBean.Resp.DataBean.DynamicStatesBean state : states) {
                                for (DeviceConnection deviceConnection : DeviceManager.devices) {
                                    try {
                                        if (state.getDevice_uid().equals(deviceConnection.deviceUid)) {
                                            deviceConnection.deviceInfo.battery = state.getBattery();
                                            deviceConnection.deviceInfo.status = state.getOnline_state();
                                            deviceConnection.deviceInfo.signal = state.getSignal();
                                            deviceConnection.deviceInfo.battery_flag = state.isBattery_flag();
                                            // Traffic values are overwritten only when the reply
                                            // carries them, so a reply without card data keeps the
                                            // earlier figures.
                                            if (state.getTraffic_remain() != null) {
                                                deviceConnection.deviceInfo.traffic_remain = state.getTraffic_remain();
                                            }
                                            if (state.getTraffic_end() != null) {
                                                deviceConnection.deviceInfo.traffic_end = state.getTraffic_end();
                                            }
                                            deviceConnection.deviceInfo.expire_utc = state.getExpire_utc();
                                            // Status 2 marks the dynamic info as filled in.
                                            // fetchDeviceList sets it back to 0 at the start of
                                            // every list request.
                                            deviceConnection.deviceInfo.needDynamicInfoStatus = 2;
                                            deviceConnection.deviceInfo.active_utc = state.getLatest_active_utc();
                                            // On the offline-reason path, the diagnosis dialog
                                            // opens for the matched device and the inner loop
                                            // stops. loadDeviceList keeps each uid only once in
                                            // DeviceManager.devices.
                                            if (showOfflineReason) {
                                                showOfflineReasonDialog(deviceConnection.deviceInfo);
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // refreshAdapter moves to the UI thread before redrawing, because this
                            // callback may not run there.
                            refreshAdapter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onSuccess(i, response);
                }
            });
        }
    }

    /**
     * Fetches the device shares waiting for this user. For the first one, it switches the host to
     * tab 3, clears isShowBadge and opens the accept dialog on the UI thread. Non-zero codes and
     * parse errors are ignored.
     */
    public void checkVerifyShareDevice(final Context context) {
        ShareJsonBean bean = new ShareJsonBean();
        VerifyShareDeviceList m = bean.new VerifyShareDeviceList();
        ActivityHelper ah = new ActivityHelper(context);
        String token = ah.getConfig("TOKEN");
        m.setToken(token);
        apiClient.getVerifyShareDeviceList(getActivity(), m, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, org.apache.http.Header[] headers, byte[] bytes) {
                try {
                    String response = new String(bytes);
                    JSONObject jo = new JSONObject(response);
                    int code = jo.optInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        VerifyShareDeviceList.Result result = gson.fromJson(response, VerifyShareDeviceList.Result.class);
                        List<VerifyShareDeviceList.Result.Data> list = result.getData();

                        // The break after the first entry means only one share dialog opens per
                        // call, whatever the list length.
                        for (final VerifyShareDeviceList.Result.Data shareBean : list) {
                            Log.d("", "getVerifyShareDevice onSuccess:" + response);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    MainActivity mainActivity = (MainActivity) getActivity();
                                    mainActivity.mTabBar.setCurrentTab(3);
                                    mainActivity.isShowBadge = false;
                                    showVerifyShareDialog(shareBean.getFrom_user(), shareBean.getName(), shareBean.getUuid());
                                }
                            });

                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onSuccess(i, headers, bytes);
            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
                Log.d("", "getVerifyShareDevice onFailure:" + i);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }


    /**
     * First-run prompt for push notifications. Every exit sets NOTIFYMANAGER, so it appears only
     * once. Cancel and the password-style commit go on to the guide; the plain commit opens the
     * permission page without showing the guide.
     */
    private void showNotificationDialog2() {
        DialogUtil.getInstance().showNotificationDialog(getActivity(), this.getString(R.string.notify_tip_push), getPushNotifyTip(), this.getString(R.string.cancel), new DialogUtil.DialogCallback() {
            @Override
            public void cancel() {

                showGuide();
                PreferenceUtil.getInstance().putBoolean("NOTIFYMANAGER", true);
            }

            @Override
            public void commit() {
                ActivityManager.isFinishMainActivity = false;
                PreferenceUtil.getInstance().putBoolean("NOTIFYMANAGER", true);
                IntentUtils intentUtils = new IntentUtils(getActivity());
                intentUtils.jumpPermissionPage();
            }

            @Override
            public void commit(String password) {
                showGuide();
                PreferenceUtil.getInstance().putBoolean("NOTIFYMANAGER", true);
            }
        });
    }

    /**
     * One-time auto-start prompt, gated by AUTOMANAGER. Every button sets the flag and shows the
     * guide, and the confirm button first opens the auto-run settings page.
     * UbiaApplication.ISCLIENTB is set before the dialog appears.
     */
    private void showAutoManagerDialog() {
        Boolean isShown = Boolean.valueOf(PreferenceUtil.getInstance().getBoolean("AUTOMANAGER", false));
        if (!isShown) {
            UbiaApplication.ISCLIENTB = Boolean.TRUE;
            DialogUtil.getInstance().showYesOrNoDialog(getActivity(), this.getString(R.string.automanager_tip_title), getString(R.string.automanager_tip), new DialogUtil.DialogCallback() {
                @Override
                public void cancel() {
                    PreferenceUtil.getInstance().putBoolean("AUTOMANAGER", true);
                    showGuide();
                }

                @Override
                public void commit() {

                    ActivityManager.isFinishMainActivity = false;
                    PreferenceUtil.getInstance().putBoolean("AUTOMANAGER", true);
                    IntentUtils intentUtils = new IntentUtils(getActivity());
                    intentUtils.jumpAutoRunPage();
                    showGuide();

                }

                @Override
                public void commit(String password) {
                    PreferenceUtil.getInstance().putBoolean("AUTOMANAGER", true);
                    showGuide();

                }
            });
        }
    }

    /**
     * Opens live view for a device row on a worker thread. A device whose DBID is 0 gets its id
     * from the database by UID first. Request code 224 is matched in onActivityResult, which
     * refreshes this device's dynamic state on return.
     */
    private void startLiveView(final int position) {
        if (position < DeviceManager.devices.size()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        DeviceInfo deviceInfo = DeviceManager.devices.get(position).deviceInfo;
                        Bundle bundle = new Bundle();
                        bundle.putString("device_uid", deviceInfo.UID);
                        if (deviceInfo.DBID == 0) {
                            DeviceDatabase deviceDatabase = new DeviceDatabase(getActivity());
                            deviceInfo.setDBID(deviceDatabase.getDeviceId(deviceInfo.UID));
                        }
                        ActivityManager.isFinishMainActivity = false;
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(getActivity(), LiveViewTemp.class);

                        startActivityForResult(intent, 224);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }

    /**
     * Runs only after the first-run notification prompt has been answered, when NOTIFYMANAGER is
     * true. If system notifications are then turned off, it asks the user to enable them, and
     * confirm opens the system notification settings.
     */
    private void checkNotificationPermission() {
        boolean b = PreferenceUtil.getInstance().getBoolean("NOTIFYMANAGER", false);

        if (b) {

            boolean isOpened = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
            if (!isOpened) {
                DialogUtil.getInstance().showNotificationDialog(getActivity(), "", this.getString(R.string.notify_tip), getString(R.string.notify_tip_no), new DialogUtil.DialogCallback() {
                    @Override
                    public void cancel() {

                        showGuide();


                    }

                    @Override
                    public void commit() {

                        ActivityManager.isFinishMainActivity = false;

                        MobileInfoUtils.jumpNotifications(getActivity());
                    }

                    @Override
                    public void commit(String password) {
                        showGuide();
                    }
                });
            }
        }
    }



    /**
     * Searches DeviceManager.devices by UID, one entry at a time. Returns null when nothing
     * matches or when the loop throws.
     */
    public static DeviceConnection findDevice(String uid) {
        try {
            for (DeviceConnection deviceConnection : DeviceManager.devices) {
                if (deviceConnection.deviceInfo.UID.equals(uid))
                    return deviceConnection;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The same search as findDevice, without the exception guard. loadDeviceList uses it to choose
     * between adding a new connection and updating the existing one.
     */
    public static boolean containsDevice(String uid) {
        for (DeviceConnection deviceConnection : DeviceManager.devices) {
            if (deviceConnection.deviceInfo.UID.equals(uid))
                return true;
        }
        return false;
    }

    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static MainCameraFragment getInstance() {
        if (instance == null) {
            Log.i("IOTCamera", "====mainCameraFragment is null====");
            instance = new MainCameraFragment();
        }
        instanceVersion = 0;

        return instance;

    }


    /**
     * True when at least one family is stored locally. Every add-device entry point checks this
     * first.
     */
    private boolean hasLocalFamily() {
        LocalInfoStore localInfoStore = new LocalInfoStore(getActivity());
        return localInfoStore.queryAll().size() > 0;
    }

    /**
     * Compares with the literal "mounted", which is the value of Environment.MEDIA_MOUNTED.
     */
    private static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Replaces the local family store with the server's list. The store is cleared only after a
     * reply with code 0 and msg "success"; then each family is inserted with its country name
     * found through lookupCountryName. A success reply with no families leaves the store empty,
     * and a failed reply keeps the old store.
     */
    private void loadFamilyList() {
        FamilyList m = new FamilyJsonBean().new FamilyList();
        String token = getHelper().getConfig("TOKEN");
        m.setToken(token);

        apiClient.getFamilyList(getActivity(), m, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, JSONObject response) {
                Log.d("", "getFamilyList response:" + response.toString());
                try {
                    Gson gson = new Gson();
                    FamilyList.Result result = gson.fromJson(response.toString(), FamilyList.Result.class);
                    if (result != null && result.getCode() == 0 && result.getMsg().equals("success")) {
                        LocalInfoStore localInfoStore = new LocalInfoStore(getActivity());
                        localInfoStore.clearAll();//清理本地化数据
                        List<FamilyList.Result.Data> list = result.getData();
                        if (list != null && list.size() > 0) {
                            for (FamilyList.Result.Data data : list) {
                                LocalInfo localInfo = new LocalInfo();
                                localInfo.setId(data.getId());
                                localInfo.setLocalName(data.getName());
                                localInfo.setProvince(data.getProvince());
                                localInfo.setCity(data.getCity());
                                localInfo.setAddr_1(data.getAddr_1());
                                localInfo.setAddr_2(data.getAddr_2());
                                localInfo.setZip_code(data.getZip_code());
                                localInfo.setCountry_code(data.getCountry_code());
                                localInfo.setCountryName(lookupCountryName(data.getCountry_code()));
                                localInfo.setZoneId(data.getZone_id());
                                LocalInfoStore localInfoStore2 = new LocalInfoStore(getActivity());
                                localInfoStore2.insert(localInfo);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Copies the saved TOKEN and TOKEN_SECRET into the shared TokenClient.
     */
    private void initToken() {
        String token = getHelper().getConfig("TOKEN");
        String secret = getHelper().getConfig("TOKEN_SECRET");
        deviceManager.setToken(token, secret);
    }

    private static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        country = country.toLowerCase();
        if ("".equals(language)) {
            if ("".equals(country)) {
                language = "";
            } else if ("".equals(country)) {
                language = "";
            }
        } else if ("".equals(language)) {
            if ("".equals(country)) {
                language = "";
            } else if ("".equals(country)) {
                language = "";
            }
        }
        return language;
    }

    /**
     * Builds and shows the offline diagnosis, but only for a device whose status is 0. The text
     * starts with the last active time, battery and signal, then adds four sections, each chosen
     * by whether an ICCID is present. A Wi-Fi device with battery 15 and signal 3 gets power_b,
     * signal_b, reset and customer. A SIM device with battery 30 gets folw_4g, power_a, sim_4g and
     * 4g_customer.
     */
    private void showOfflineReasonDialog(final DeviceInfo deviceInfo) {
        if (deviceInfo.status == 0) {
            try {
                StringBuilder sb = new StringBuilder();
                // active_utc is in seconds and is multiplied by 1000 because DateFormatUtil takes
                // milliseconds.
                sb.append(String.format(getString(R.string.device_offline_reason_tip_info), DateFormatUtil.formatTime(deviceInfo.active_utc * 1000L), deviceInfo.battery, deviceInfo.signal));

                if (!StringUtils.isEmpty(deviceInfo.iccid)) {
                    sb.append(getString(R.string.device_offline_reason_tip_folw_4g));
                } else if (deviceInfo.battery >= 20) {
                    sb.append(getString(R.string.device_offline_reason_tip_power_a));
                } else {
                    sb.append(getString(R.string.device_offline_reason_tip_power_b));
                }

                if (!StringUtils.isEmpty(deviceInfo.iccid)) {
                    if (deviceInfo.battery >= 20) {
                        sb.append(getString(R.string.device_offline_reason_tip_power_a));
                    } else {
                        sb.append(getString(R.string.device_offline_reason_tip_power_b));
                    }
                } else {
                    if (deviceInfo.signal <= 2) {
                        sb.append(getString(R.string.wifi_device_offline_reason_tip_signal_a));
                    } else {
                        sb.append(getString(R.string.wifi_device_offline_reason_tip_signal_b));
                    }
                }

                if (!StringUtils.isEmpty(deviceInfo.iccid)) {
                    sb.append(getString(R.string.device_offline_reason_tip_sim_4g));
                } else {
                    sb.append(getString(R.string.device_offline_reason_tip_reset));
                }

                if (!StringUtils.isEmpty(deviceInfo.iccid)) {
                    sb.append(getString(R.string.device_offline_reason_tip_4g_customer));
                } else {
                    sb.append(getString(R.string.device_offline_reason_tip_customer));
                }

                // The diagnosis button closes the dialog and opens the network check screen. The
                // OK button only closes it.
                DialogManager.getInstance().showConfirmDialogWithSubtitle(getActivity(), getString(R.string.device_offline_reason_tip_title), getString(R.string.device_offline_Diagnosis), getString(R.string.ok), sb.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.getInstance().dismissDialog();
                        Intent intent = new Intent(getActivity(), MyCheckNetActivity.class);
                        startActivity(intent);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.getInstance().dismissDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a SIM problem dialog with the given title. Its recharge button opens
     * SimCardServiceActivity with selectedDevice's uid and ICCID, so selectedDevice must be set
     * before this runs.
     */
    private void showTrafficDialog(int tipRes) {
        DialogManager.getInstance().showConfirmDialogWithSubtitle(getActivity(), getString(tipRes), getString(R.string.traffic_rechange), this.getString(R.string.cancel), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent1 = new Intent(getActivity(), SimCardServiceActivity.class);

                intent1.putExtra("uid", selectedDevice.deviceUid);
                intent1.putExtra("iccid", selectedDevice.deviceInfo.iccid);
                startActivity(intent1);
                DialogManager.getInstance().getDialog().dismiss();

            }
        }, null);
    }

    /**
     * Sorts deviceList by add time, newest first, before saveDevices writes it, so database order
     * follows add time.
     */
    private void sortDeviceList() {
        Collections.sort(deviceList, new Comparator<DeviceList.Result.DData.DList>() {
            @Override
            public int compare(DeviceList.Result.DData.DList o1, DeviceList.Result.DData.DList o2) {
                return (int) (o2.getAdd_time() - o1.getAdd_time());
            }
        });
    }

    /**
     * Resets the refresh guard and the spinner. The null check covers calls that arrive before
     * views are bound.
     */
    private void stopRefreshing() {
        refreshing = false;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows the list when DeviceManager.devices has entries and the empty layout otherwise. The
     * add footer is removed once there are 128 or more devices. When UbiaApplication.isSetupDevice
     * is set, it is cleared and the list scrolls to the first row.
     */
    private void updateListView() {
        try {
            if (DeviceManager.devices.size() != 0) {
                listView.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.empty_ll).setVisibility(View.GONE);
                if (listView.getFooterViewsCount() > 0 && DeviceManager.devices.size() >= 128) {
                    listView.removeFooterView(footerView);
                }
                adapter.notifyDataSetChanged();
                if(UbiaApplication.isSetupDevice){
                    UbiaApplication.isSetupDevice = false;
                    listView.setSelection(0);
                }

            } else {
                listView.setVisibility(View.GONE);
                contentView.findViewById(R.id.empty_ll).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Answers a share invitation with the given type: 1 from the accept button, 2 from the other.
     * It clears the share badge for USER_NAME first. A "success" message refreshes the device
     * list; any other message that comes with code 0 is shown as a toast.
     */
    private void verifyShareDevice(String uuid, final int type) {
        SharedPreferencesMaganger.setBadge(getActivity(), new ActivityHelper(getActivity()).getConfig("USER_NAME"), false);
        ShareJsonBean.VerifyShare m = new ShareJsonBean().new VerifyShare();
        m.setToken(getHelper().getConfig("TOKEN"));
        m.setType(type);
        m.setUuid(uuid);

        apiClient.verifyDeviceShare(getActivity(), m, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, JSONObject response) {
                Gson gson = new Gson();

                ShareJsonBean.VerifyShare.Result result = gson.fromJson(response.toString(), ShareJsonBean.VerifyShare.Result.class);
                if (result != null && result.getCode() == 0) {
                    if (result.getMsg().equals("success")) {
                        refreshDeviceList();
                    }else{
                        getHelper().showMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
            }
        });
    }

    /**
     * Links the account using the given password. The password is hashed with
     * HmacUtil.hmacSha1Bytes, encoded with Base64Codec and encrypted by a new TokenClient before
     * sending. Code 0 shows success, closes the dialog, stores the password on the current user
     * and refreshes devices and families. Code 20005 shows the wrong-password message, and any
     * other code is shown with its number.
     */
    private void linkAccount(final String password) {
        AccountLinkJsonBean m = new AccountLinkJsonBean();

        m.setToken(getHelper().getConfig("TOKEN"));//API接口认证
        m.setAccount(getHelper().getConfig("USER_NAME"));
        TokenClient tokenManager = new TokenClient();
        String md5Pwd = new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(password, "")));
        String encrptedPwd = tokenManager.encrypt(md5Pwd);
        m.setPassword(encrptedPwd);
        m.setDo_link(true);


        ApiClient.getInstance().linkAccount(getActivity(), m, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, org.apache.http.Header[] headers, byte[] bytes) {
                String response = new String(bytes);
                try {
                    JSONObject jo = new JSONObject(response);
                    int code = jo.getInt("code");
                    Log.d("", "accountLink response=" + response);
                    if (code == 0) {

                        getHelper().showMessage(getString(R.string.success));
                        DialogUtil.getInstance().getDialog().dismiss();
                        UserManager.getInstance().getUser().setUserPassword(password);
                        refreshDeviceList();
                        loadFamilyList();

                    } else if (code == 20005) {
                        getHelper().showMessage(getString(R.string.login_pwd_err));
                    } else {
                        getHelper().showMessage(getString(R.string.link_failed) + ":" + code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                super.onSuccess(i, headers, bytes);
            }

            @Override
            public void onFailure(int i, org.apache.http.Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(i, headers, bytes, throwable);
            }
        });
    }

    void noticeSetting(int type, String uid) {
        ApiClient client = ApiClient.getInstance();
        NoticeBean bean = new NoticeBean();
        bean.setToken(getHelper().getConfig("TOKEN"));
        bean.setDevice_uid(uid);
        bean.setType(type);
        bean.setAction(0);
        client.setNotice(getActivity(), bean, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int i, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(i, throwable, errorResponse);
                Log.d("kai..noticeSetting", "onFailure=" + throwable.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, JSONObject response) {
                String result = response.toString();
                Log.d("kai..noticeSetting", "response=" + result);
                try {
                    new JSONObject(result).getInt("code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads the third-party URL from the region reply and passes its body back to
     * requestRegion together with that URL.
     */
    private void fetchThirdPartyUrl(final String url) {
        ApiClient.getInstance().requestThirdPartyUrl(getActivity(), url, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(i, headers, bytes, throwable);
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String content = new String(bytes);
                requestRegion(content, url);
                super.onSuccess(i, headers, bytes);
            }
        });
    }

    /**
     * Resolves the user's region so a default family can be created. A 15 second timeout on the
     * shared handler closes the wait dialog and shows the add-failed dialog, unless a reply
     * removes it first. A country code found in country_code_list leads to addFamilyToServer. A
     * reply with only a third-party URL is followed once through fetchThirdPartyUrl; a second such
     * reply, or one with neither field, shows the failure dialog.
     */
    private void requestRegion(String content, final String url) {
        showWaitDialog(getActivity());
        // give up and show the failure dialog if no region arrives in time
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog(getActivity());
                showAddFailedDialog();
            }
        }, 15000L);
        RegionJsonBean bean = new RegionJsonBean();
        bean.setLang(Locale.getDefault().getLanguage());
        bean.setUrl(url);
        bean.setContent(content);
        // The boolean is true only on the follow-up call made from fetchThirdPartyUrl.
        ApiClient.getInstance().getRegion(getActivity(), url != null, bean, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, JSONObject response) {
                handler.removeCallbacksAndMessages(null);
                try {
                    Log.d("", "" + response.toString());
                    RegionJsonBean.Resp resp = new Gson().fromJson(response.toString(), RegionJsonBean.Resp.class);
                    String countryCode = resp.getData().getCountry_code();
                    String thirdPartyUrl = resp.getData().getThird_party_url();
                    if (!StringUtils.isEmpty(countryCode)) {
                        String regionName = resp.getData().getRegion_name();
                        String[] codes = getResources().getStringArray(R.array.country_code_list);
                        String[] names = getResources().getStringArray(R.array.country_name_list);
                        for (int j = 0; j < codes.length; j++) {
                            if (countryCode.equals(codes[j])) {
                                addFamilyToServer(names[j], regionName);
                                handler.removeCallbacksAndMessages(null);
                                return;
                            }
                        }
                        // A country code missing from the resource list stops here without a
                        // failure dialog. The timeout has already been removed above.
                        return;
                    }
                    if (!StringUtils.isEmpty(thirdPartyUrl)) {
                        // url is non-null only on the follow-up call, which limits third-party
                        // redirection to one step.
                        if (url != null) {
                            showAddFailedDialog();
                        } else {
                            fetchThirdPartyUrl(thirdPartyUrl);
                        }
                    } else {
                        showAddFailedDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the share invitation dialog from the confirm layout. The title is the formatted text
     * naming the sender and the device, and the three content lines are hidden. Touches outside do
     * not close it; each button closes it and answers the share.
     */
    public void showVerifyShareDialog(String sender, String deviceName, final String uuid) {
        Log.d("", "getVerifyShareDevice showVerifyShareDeviceDialog");

        String tip = String.format(this.getString(R.string.setting_share_tip), sender, deviceName);

        final Dialog dialog = new Dialog(getActivity(),
                R.style.Theme_Transparent);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View selfView = inflater.inflate(R.layout.dialog_comfirm, null);
        dialog.setCanceledOnTouchOutside(false);
        TextView confirmTxt = (TextView) selfView
                .findViewById(R.id.comfirm_del_device_cancel);
        // This view, held in confirmTxt, is labelled verify_no and answers with type 2. The view
        // in cancelTxt is labelled accept and answers with type 1.
        confirmTxt.setText(R.string.verify_no);
        TextView cancelTxt = (TextView) selfView
                .findViewById(R.id.comfirm_del_device_comfirm);
        cancelTxt.setText(R.string.setting_share_accept);
        TextView confirmMsg = (TextView) selfView
                .findViewById(R.id.comfirm_del_device_content);
        confirmMsg.setVisibility(View.GONE);
        TextView title = (TextView) selfView
                .findViewById(R.id.text_title);
        title.setText(tip);


        selfView.findViewById(R.id.comfirm_del_device_content).setVisibility(View.GONE);
        selfView.findViewById(R.id.comfirm_del_device_content2).setVisibility(View.GONE);
        selfView.findViewById(R.id.comfirm_del_device_content3).setVisibility(View.GONE);

        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                verifyShareDevice(uuid, 2);
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                verifyShareDevice(uuid, 1);


            }
        });
        dialog.setContentView(selfView);
        dialog.show();
    }

    /**
     * Syncs DeviceManager.devices with the database. Connections whose uid is no longer in the
     * database are removed first. Each database row then either becomes a new connection filled
     * with server fields from deviceList, or updates the existing connection in place so the
     * adapter keeps the same objects. Last, server firmware versions are compared with each
     * device's stored version.
     */
    public void loadDeviceList() {

        Iterator<DeviceConnection> iterator = DeviceManager.devices.iterator();
        // Created here when missing, because this can run before onCreateView has opened the
        // database.
        if (deviceDb == null) deviceDb = new DeviceDatabase(getActivity());
        if (iterator != null) {
            while (iterator.hasNext()) {
                DeviceConnection deviceConnection = iterator.next();

                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                if (deviceDb.getDevice(deviceConnection.deviceUid) == null) {
                    iterator.remove();
                }
            }

        }

        try {
            List<DeviceConnection> deviceInfos = deviceDb.getDeviceList();
            Log.d("", "deviceList size=" + deviceInfos.size());
            for (DeviceConnection deviceConnection : deviceInfos) {

                DeviceInfo deviceInfo = deviceConnection.deviceInfo;
                // The snapshot and function flags are set on the database copy, so they reach the
                // list only for connections added in this pass.
                deviceInfo.snapshot = loadSnapshot(deviceInfo);
                deviceConnection.parseFunctionFlags(deviceConnection.deviceInfo.dev_func);
                if (!containsDevice(deviceConnection.deviceUid)) {

                    if (deviceList != null) {
                        for (DeviceList.Result.DData.DList devInfoBean : deviceList) {
                            if (devInfoBean.getDevice_uid().equals(deviceConnection.deviceUid)) {
                                deviceConnection.deviceInfo.signal = devInfoBean.getSignal();
                                deviceConnection.deviceInfo.battery = devInfoBean.getBattery();
                                deviceConnection.deviceInfo.battery_flag = devInfoBean.getBattery_flag();

                                deviceConnection.deviceInfo.traffic_remain = devInfoBean.getTraffic_remain();
                                deviceConnection.deviceInfo.traffic_end = devInfoBean.getTraffic_end();
                                deviceConnection.deviceInfo.addTime = devInfoBean.getAdd_time();
                                deviceConnection.deviceInfo.isVRDevice = devInfoBean.getType() == 2;
                                deviceConnection.deviceInfo.productId = String.valueOf(devInfoBean.getProduct_id());
                                deviceConnection.deviceInfo.simDisableReason = devInfoBean.getSim_disable_reason();
                                deviceConnection.deviceInfo.expire_utc = devInfoBean.getExpire_utc();
                                // isExpire needs expire_utc above 160943040 and earlier than the
                                // current time in seconds, so a zero or small value never counts
                                // as expired.
                                deviceConnection.deviceInfo.isExpire = devInfoBean.getExpire_utc() > 160943040 && devInfoBean.getExpire_utc() < System.currentTimeMillis() / 1000;
                                deviceConnection.deviceInfo.familyId = devInfoBean.getFamily();
                                deviceConnection.deviceInfo.modelNum = Integer.valueOf(devInfoBean.getModel_num());
                                deviceConnection.deviceInfo.hasTicketService = devInfoBean.getTicket_service() == 1;


                            }
                        }

                    }
                    // New connections are added in database order, which saveDevices sorted newest
                    // first.
                    DeviceManager.devices.add(deviceConnection);
                } else {


                    // The existing connection keeps its object. Only fields the database owns are
                    // copied onto it, and flowAlart is cleared so the adapter can set it again.
                    DeviceConnection connection = DeviceManager.getDevice(deviceConnection.deviceUid);
                    connection.deviceInfo.flowAlart = 0;
                    connection.deviceInfo.status = deviceConnection.deviceInfo.status;
                    connection.deviceInfo.nickName = deviceConnection.deviceInfo.nickName;
                    connection.deviceInfo.permissions = deviceConnection.deviceInfo.permissions;
                    connection.deviceInfo.viewPassword = deviceConnection.deviceInfo.viewPassword;
                    connection.deviceInfo.isImport = deviceConnection.deviceInfo.isImport;
                    connection.deviceInfo.iccid = deviceConnection.deviceInfo.iccid;
                    connection.deviceInfo.zoneid = deviceConnection.deviceInfo.zoneid;
                    connection.deviceInfo.owner = deviceConnection.deviceInfo.owner;
                    connection.deviceInfo.belong = deviceConnection.deviceInfo.belong;
                    connection.deviceInfo.noAI = deviceConnection.deviceInfo.noAI;
                    connection.deviceInfo.viewPassword = deviceConnection.deviceInfo.viewPassword;
                    connection.deviceInfo.ourSim = deviceConnection.deviceInfo.ourSim;
                    connection.deviceInfo.timeDiff = deviceConnection.deviceInfo.timeDiff;
                    connection.deviceInfo.enableDST = deviceConnection.deviceInfo.enableDST;
                    if (deviceList != null) {
                        for (DeviceList.Result.DData.DList devInfoBean : deviceList) {
                            if (devInfoBean.getDevice_uid().equals(deviceConnection.deviceUid)) {
                                connection.deviceInfo.signal = devInfoBean.getSignal();
                                connection.deviceInfo.battery = devInfoBean.getBattery();
                                connection.deviceInfo.battery_flag = devInfoBean.getBattery_flag();
                                connection.deviceInfo.traffic_remain = devInfoBean.getTraffic_remain();
                                connection.deviceInfo.traffic_end = devInfoBean.getTraffic_end();
                                connection.deviceInfo.isVRDevice = devInfoBean.getType() == 2;

                                connection.deviceInfo.addTime = devInfoBean.getAdd_time();
                                connection.deviceInfo.productId = String.valueOf(devInfoBean.getProduct_id());
                                connection.deviceInfo.simDisableReason = devInfoBean.getSim_disable_reason();
                                connection.deviceInfo.expire_utc = devInfoBean.getExpire_utc();
                                connection.deviceInfo.isExpire = devInfoBean.getExpire_utc() > 160943040 && devInfoBean.getExpire_utc() < System.currentTimeMillis() / 1000;
                                connection.deviceInfo.familyId = devInfoBean.getFamily();
                                connection.deviceInfo.modelNum = Integer.valueOf(devInfoBean.getModel_num());
                                connection.deviceInfo.hasTicketService = devInfoBean.getTicket_service() == 1;

                            }
                        }

                    }

                }
            }
            for (int i = 0; i < DeviceManager.firmwareVersions.size(); i++) {
                String modelNum = DeviceManager.firmwareVersions.get(i).getModel_num();
                String fwVer = DeviceManager.firmwareVersions.get(i).getVersion();
                // Stores the latest firmware string for each model number.
                SharedPreferencesMaganger.setFwVer(getActivity(), modelNum, fwVer);
                for (DeviceConnection deviceConnection : DeviceManager.devices) {
                    // The model number string is parsed and compared with the device's int
                    // modelNum.
                    if (deviceConnection.deviceInfo.modelNum == Integer.valueOf(modelNum)) {
                        try {
                            String[] temp = fwVer.split("\\.");
                            deviceConnection.deviceInfo.serverNewFwVer = (Integer.parseInt(temp[1]) << 16) | (Integer.parseInt(temp[2]) << 8) | (Integer.parseInt(temp[3]) << 0);

                            if (deviceConnection.deviceInfo.serverNewFwVer > SharedPreferencesMaganger.getDeviceFwVer(getActivity(), deviceConnection.deviceUid)) {
                                SharedPreferencesMaganger.setDeviceFwVer(getActivity(), deviceConnection.deviceUid, deviceConnection.deviceInfo.serverNewFwVer);
                                SharedPreferencesMaganger.setFwRedFlag(getActivity(), deviceConnection.deviceUid, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests full device info in pages of twenty, calling itself until it reaches the tail page.
     * With 45 entries, pageNum is 2: the calls send indexes 0-19 and 20-39, then the tail 40-44,
     * and pageIndex goes back to 0. fetchDeviceList queues it only when more than twenty devices
     * are loaded.
     */
    public void fetchDeviceInfoPages() {
        int pageNum = deviceList.size() / 20;
        int start = pageIndex * 20;
        int end = start + 20;

        List<String> uids = new ArrayList<>();

        Log.d("", String.format("size=%s,page=%s,start=%s,end=%s,pageNum=%s", deviceList.size(), pageIndex, start, end, pageNum));
        // The tail page takes everything from start to the end of the list and resets pageIndex
        // for the next refresh.
        if (pageNum == pageIndex) {
            int size = deviceList.size();

            for (int i = start; i < size; i++) {
                uids.add(deviceList.get(i).getDevice_uid());
            }
            Log.d("", "uids:" + uids.size());
            fetchDeviceInfo(uids);
            pageIndex = 0;

        } else {
            pageIndex++;
            // A full page takes exactly twenty uids before the next call handles the following
            // page.
            for (int i = start; i < end; i++) {
                uids.add(deviceList.get(i).getDevice_uid());

            }
            fetchDeviceInfo(uids);
            Log.d("", "uids:" + uids.size());
            fetchDeviceInfoPages();
        }


    }

    /**
     * Fetches full info for the given uids and copies it onto the matching DeviceManager.devices
     * entries and their database rows, then redraws. A non-zero code shows the login-failed
     * dialog.
     */
    public void fetchDeviceInfo(List<String> uids) {
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setUids(uids);
        apiClient.getMyDeviceInfo(getActivity(), bean, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, JSONObject response) {
                // The refresh spinner stops on any successful HTTP reply, even one with a non-zero
                // code.
                stopRefreshing();

                int code = response.optInt("code");
                if (code == 0) {
                    try {
                        Gson gson = new Gson();
                        DeviceInfoBean.Resp resp = gson.fromJson(response.toString(), DeviceInfoBean.Resp.class);
                        List<DeviceInfoBean.Resp.DataBean.ItemsBean> list = resp.getData().getItems();
                        for (DeviceInfoBean.Resp.DataBean.ItemsBean item : list) {
                            for (DeviceConnection deviceConnection : DeviceManager.devices) {
                                if (deviceConnection.deviceUid.equals(item.getDevice_uid())) {
                                    try {

                                        deviceConnection.deviceInfo.addTime = item.getAdd_utc();

                                        deviceConnection.deviceInfo.battery = item.getDynamic_info().getBattery();

                                        deviceConnection.deviceInfo.belong = item.getBelong_uid();
                                        deviceConnection.deviceInfo.battery_flag = item.getDynamic_info().isIs_battery_charging();


                                        deviceConnection.deviceInfo.viewPassword = item.getDevice_pwd();
                                        deviceConnection.deviceInfo.viewAccount = item.getDevice_name();
                                        deviceConnection.deviceInfo.cloud = item.isHas_cloud_storage() ? 1 : 0;
                                        deviceConnection.deviceInfo.dev_func = item.getDev_func();
                                        deviceConnection.deviceInfo.enableDST = item.isIs_dst_enabled() ? 1 : 0;
                                        deviceConnection.deviceInfo.expire_utc = item.getCard_info().getExpire_utc();
                                        deviceConnection.deviceInfo.familyId = Integer.valueOf(item.getAddress_id());
                                        deviceConnection.deviceInfo.iccid = item.getCard_info().getIcc_id();
                                        // A card with a disable reason is always treated as
                                        // imported; otherwise the card's own import flag is used.
                                        deviceConnection.deviceInfo.isImport = item.getCard_info().getCard_disable_reason() != null?true : item.getCard_info().isIs_flag_import();
                                        deviceConnection.deviceInfo.location = item.getLocation();
                                        deviceConnection.deviceInfo.modelNum = Integer.valueOf(item.getModel_num());
                                        deviceConnection.deviceInfo.notice = item.isIs_notice_enabled() ? 1 : 0;
                                        deviceConnection.deviceInfo.ourSim = item.getCard_info().isIs_ubia_card() ? 1 : 0;
                                        deviceConnection.deviceInfo.permissions = item.getPermissions();
                                        deviceConnection.deviceInfo.productId = String.valueOf(item.getProduct_id());
                                        deviceConnection.deviceInfo.owner = item.isIs_owner()?1 : 0;
                                        deviceConnection.deviceInfo.signal = item.getDynamic_info().getSignal();
                                        deviceConnection.deviceInfo.simDisableReason = item.getCard_info().getCard_disable_reason();
                                        deviceConnection.deviceInfo.status = Integer.valueOf(item.getDynamic_info().getOnline_state());
                                        deviceConnection.deviceInfo.timeDiff = item.getTime_diff();
                                        deviceConnection.deviceInfo.type = item.isIs_panoramic_device() ? 2 : 0;
                                        deviceConnection.deviceInfo.traffic_end = item.getCard_info().getTraffic_remain_day();
                                        deviceConnection.deviceInfo.traffic_remain = item.getCard_info().getTraffic_remain_mb();
                                        deviceConnection.deviceInfo.uConWorkModeCur = item.getCur_work_mode();
                                        deviceConnection.deviceInfo.uConWorkModeNew = item.getWant_work_mode();
                                        deviceConnection.deviceInfo.hasTicketService = item.isHas_ticket_service();
                                        deviceConnection.deviceInfo.needDynamicInfoStatus = 2;
                                        // Rewrites the database row with the merged values. A
                                        // failure for one device is caught and the loop moves on
                                        // to the next.
                                        deviceDb.updateDevice(
                                                deviceConnection.deviceInfo.nickName,
                                                deviceConnection.deviceUid,
                                                deviceConnection.deviceInfo.belong, "admin",
                                                deviceConnection.deviceInfo.viewPassword,
                                                2,
                                                3,
                                                19,
                                                deviceConnection.deviceInfo.owner,
                                                deviceConnection.deviceInfo.permissions,
                                                "",//role_name
                                                deviceConnection.deviceInfo.status,
                                                item.getZone_id(),
                                                deviceConnection.deviceInfo.iccid,
                                                deviceConnection.deviceInfo.modelNum,
                                                deviceConnection.deviceInfo.familyId,
                                                1,
                                                deviceConnection.deviceInfo.dev_func,
                                                deviceConnection.deviceInfo.isImport,
                                                deviceConnection.deviceInfo.uConWorkModeCur,
                                                deviceConnection.deviceInfo.uConWorkModeNew,
                                                item.getAlexa_status(),
                                                deviceConnection.deviceInfo.ourSim,
                                                deviceConnection.deviceInfo.notice, deviceConnection.deviceInfo.timeDiff, deviceConnection.deviceInfo.enableDST, deviceConnection.deviceInfo.productId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Each uid matches a single connection, so the inner search
                                    // stops at the first match.
                                    break;
                                }
                            }
                        }

                        refreshAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogManager.getInstance().showLoginFailed(getActivity());
                }

            }
        });

    }

    /**
     * Main refresh entry point. onStart opens the wait dialog and resets needDynamicInfoStatus on
     * every device. A reply with code 0 clears deviceList and the product and ticket settings,
     * builds one record per item, merges each device's info by uid, and passes the firmware
     * versions and the list to saveDevices. For more than twenty devices it also queues paged
     * detail requests. A non-zero code shows the login-failed dialog.
     */
    public void fetchDeviceList() {
        apiClient.getDeviceListV2(getActivity(), new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                try {
                    showWaitDialog(getActivity());

                    // Every device is marked as lacking dynamic info until a later reply sets the
                    // status to 2.
                    Iterator<DeviceConnection> iterator = DeviceManager.devices.iterator();
                    while (iterator.hasNext()) {
                        DeviceConnection deviceConnection = iterator.next();
                        deviceConnection.deviceInfo.needDynamicInfoStatus = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                super.onStart();
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject jsonResponse) {
                dismissWaitDialog(getActivity());
            }

            @Override
            public void onSuccess(int i, JSONObject response) {
                dismissWaitDialog(getActivity());
                Log.d(logTag, "getMyDeviceList response:" + response.toString());
                stopRefreshing();
                int code = response.optInt("code");
                if (code == 0) {
                    try {

                        if (deviceList != null) {

                            deviceList.clear();
                            // PRODUCTID and TICKETSERVICE are reset so saveDevices can choose them
                            // again from the new list.
                            getHelper().saveConfig("PRODUCTID", 0);
                            getHelper().saveConfig("TICKETSERVICE", 0);
                            Constants.GROUPID = null;
                            Constants.TICKETID = null;
                        }

                        Gson gson = new Gson();
                        DeviceListJsonV2Bean result = gson.fromJson(response.toString(), DeviceListJsonV2Bean.class);
                        if (result != null) {

                            List<DeviceList.Result.DData.DList> list = new ArrayList<>();
                            // Items supply the uid, add time, Alexa status, name and zone. The
                            // other details come from the infos array merged below.
                            for (DeviceListJsonV2Bean.DataBean.ItemsBean item : result.getData().getItems()) {
                                try {

                                    DeviceList m = new DeviceListJsonBean().new DeviceList();
                                    DeviceList.Result r = m.new Result();
                                    DeviceList.Result.DData dData = r.new DData();
                                    DeviceList.Result.DData.DList list1 = dData.new DList();
                                    list1.setDevice_uid(item.getDevice_uid());

                                    list1.setAdd_time(item.getAdd_utc());
                                    list1.setAlexa_status(item.getAlexa_status());
                                    list1.setName(item.getDevice_name());
                                    list1.setZone_id(item.getZone_id());

                                    list.add(list1);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Matches each info entry to its record by uid. An info entry with no
                            // record is dropped, and a record with no info keeps default values.
                            for (DeviceListJsonV2Bean.DataBean.InfosBean bean : result.getData().getInfos()) {
                                for (DeviceList.Result.DData.DList item : list) {
                                    try {
                                        if (bean.getDevice_uid().equals(item.getDevice_uid())) {
                                            item.setActive_utc(bean.getDynamic_info().getLatest_active_utc());
                                            item.setBattery(bean.getDynamic_info().getBattery());
                                            item.setBelong(bean.getBelong_uid());
                                            item.setBattery_flag(bean.getDynamic_info().isIs_battery_charging());
                                            item.setCam_pwd(bean.getDevice_pwd());
                                            item.setCam_user(bean.getDevice_user());
                                            item.setCloud(bean.isHas_cloud_storage() ? 1 : 0);
                                            item.setDev_func(bean.getDev_func());
                                            item.setEnable_dst(bean.isIs_dst_enabled() ? 1 : 0);
                                            item.setExpire_utc(bean.getCard_info().getExpire_utc());
                                            item.setFamily(Integer.valueOf(bean.getAddress_id()));
                                            item.setIcc_id(bean.getCard_info().getIcc_id());
                                            item.setIsimport(bean.getCard_info().getCard_disable_reason() != null ? true :bean.getCard_info().isIs_flag_import());
                                            item.setLocation(bean.getLocation());
                                            item.setModel_num(bean.getModel_num());
                                            item.setNotice(bean.isIs_notice_enabled() ? 1 : 0);
                                            item.setOur_sim(bean.getCard_info().isIs_ubia_card() ? 1 : 0);
                                            item.setPermissions(bean.getPermissions());
                                            item.setProduct_id(bean.getProduct_id());
                                            item.setOwner(bean.isIs_owner()?1 : 0);
                                            item.setType(bean.isIs_panoramic_device()?2 : 0);
                                            item.setSignal(bean.getDynamic_info().getSignal());
                                            item.setSim_disable_reason(bean.getCard_info().getCard_disable_reason());
                                            item.setStatus(bean.getDynamic_info().getOnline_state());
                                            item.setTicket_service(bean.isHas_ticket_service()?1:0);
                                            item.setTime_diff(bean.getTime_diff());
                                            item.setTraffic_end(bean.getCard_info().getTraffic_remain_day());
                                            item.setTraffic_remain(bean.getCard_info().getTraffic_remain_mb());
                                            item.setSim_disable_reason(bean.getCard_info().getCard_disable_reason());
                                            item.setWork_mode_cur(String.valueOf(bean.getCur_work_mode()));
                                            item.setWork_mode_new(String.valueOf(bean.getWant_work_mode()));
                                            break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            // deviceList now holds exactly this reply's devices, because it was
                            // cleared above.
                            deviceList.addAll(list);

                            List<DeviceList.Result.DData.FirmwareVer> firmwareVers = new ArrayList<>();
                            for (DeviceListJsonV2Bean.DataBean.FirmwareVerBean firmware : result.getData().getFirmware_ver()) {
                                DeviceList.Result.DData.FirmwareVer firmwareVer = new DeviceListJsonBean().new DeviceList().new Result().new DData().new FirmwareVer();
                                firmwareVer.setModel_num(firmware.getModel_num());
                                firmwareVer.setVersion(firmware.getVersion());
                                firmwareVers.add(firmwareVer);
                            }


                            MainActivity mainActivity = (MainActivity) getActivity();
                            if (mainActivity != null) {

                                // The cloud video fragment reloads device info when the host is a
                                // MainActivity that has already created it.
                                if (mainActivity.cloudSaveVideoListFragment != null) {
                                    mainActivity.cloudSaveVideoListFragment.refreshDeviceInfo();
                                }
                            }
                            // Type 0 clears the device table before adding rows again, so the
                            // database mirrors this reply.
                            saveDevices(firmwareVers, 0);

                            // Posted to the handler so paging starts after this callback has
                            // returned.
                            if (DeviceManager.devices.size() > 20) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fetchDeviceInfoPages();
                                    }
                                });

                            }
                        } else {

                            // When Gson gives no result object, the list is still drawn again from
                            // the database.
                            onDevicesUpdated();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    DialogManager.getInstance().showLoginFailed(getActivity());
                }
            }
        });
    }


    /**
     * Posts the adapter update to the UI thread. If the fragment is detached, getActivity returns
     * null, the exception is caught and nothing is redrawn.
     */
    private void refreshAdapter() {


            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (adapter != null) {
                            adapter.updateDevices(DeviceManager.devices);


                        }

                    }
                });
            } catch (Exception e) {

                e.printStackTrace();
            }


    }

    /**
     * Registers this fragment with NotifyDispatcher, whose notifications trigger a full refresh
     * through onNotify. It then syncs DeviceManager.devices from the database and updates which
     * layout is visible.
     */
    private void onDevicesUpdated() {

        NotifyDispatcher.getInstance().setCallback(this);
        loadDeviceList();
        updateListView();


    }

    @Override
    public void onNotify() {
        refreshDeviceList();
    }

    public static boolean isPresetLanguage() {
        String language = getSystemLanguage();
        return language != null && (language.trim().equals("") || language.trim().equals(""));
    }

    /**
     * Picks the push-permission tip by the handset type that MobileInfoUtils reports. Any type not
     * listed gets the default tip.
     */
    private String getPushNotifyTip() {
        String mobileType = MobileInfoUtils.getMobileType();
        String tip = "";

        if (mobileType.equals("samsung")) {
            tip = getString(R.string.notify_tip_push_samsung);
        } else if (mobileType.equals("")) {
            tip = getString(R.string.notify_tip_push_xiaomi);
        } else if (mobileType.equals("")) {
            tip = getString(R.string.notify_tip_push_huawei);
        } else if (mobileType.equals("vivo")) {
            tip = getString(R.string.notify_tip_push_vivo);
        } else if (mobileType.equals("oppo")) {
            tip = getString(R.string.notify_tip_push_oppo);
        } else {
            tip = getString(R.string.notify_tip_push_default);
        }

        return tip;
    }

    /**
     * Reads LastSnapshot/UID/UID.jpg from external storage. Returns null when storage is not
     * mounted or the file does not exist.
     */
    public Bitmap loadSnapshot(DeviceInfo deviceInfo) {

        if (isSdCardMounted()) {
            File file = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/LastSnapshot/" + deviceInfo.UID + "/" + deviceInfo.UID + ".jpg");
            if (file.exists()) {
                Log.i("images", "snapshot is not null");
                Log.i("images", "snapshot:" + file.getAbsoluteFile());
                String url = file.getAbsoluteFile() + "";
                Log.i("images", "snapshot url:" + url);
                Bitmap bitmap = decodeBitmap(url);
                Log.i("images", "lastbitmap====" + bitmap);
                return bitmap;
            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * Returns null for a missing file. BitmapFactory itself returns null for data it cannot
     * decode.
     */
    public Bitmap decodeBitmap(String path) {
        try {
            return BitmapFactory.decodeStream(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(logTag, "onActivityCreated....");

    }

    /**
     * Request code 224 comes from startLiveView: the returned "uid" gets a dynamic refresh for
     * that one device, without the offline dialog. Other OK results, such as code 1 from the
     * settings button, reset the cloud tab to all devices and reload it. A null result intent
     * throws, and the exception is caught.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 224) {
                    String uid = data.getStringExtra("uid");
                    List<String> uids = new ArrayList<>();
                    uids.add(uid);
                    getDynamicInfo(uids, false);

                } else {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.cloudSaveVideoListFragment.setTitleText(getString(R.string.cloud_all));
                    mainActivity.cloudSaveVideoListFragment.deviceUid = null;
                    mainActivity.cloudSaveVideoListFragment.refreshDeviceInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * checkNotificationPermission runs before the view exists. initToken prepares the TokenClient
     * that addDeviceToServer uses later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNotificationPermission();
        initToken();
    }

    /**
     * Later calls return the cached view after removing it from its old parent, because a view can
     * have only one parent. The first call inflates the layout, binds the views, opens the
     * database, runs the first-run dialogs and builds the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.cachedView != null) {
            ViewGroup parent = (ViewGroup) this.cachedView.getParent();
            if (parent != null)
                parent.removeView(this.cachedView);
        } else {
            this.cachedView = inflater.inflate(R.layout.camera_list, null);
            Log.d(this.logTag, "onCreateView..");
            fromLogin = getActivity().getIntent().getBooleanExtra("isFormLogin", false);
            unbinder = ButterKnife.bind(this, cachedView);
            deviceDb = new DeviceDatabase(getActivity());
            checkFirstRunDialogs();
            setupView(cachedView);

            Log.d("", "cloudListFragment ..onCreateView.");
        }
        return this.cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Shows the notification prompt until it has been answered once. After that it shows the
     * auto-start prompt, which also appears only once.
     */
    private void checkFirstRunDialogs() {
        boolean b = PreferenceUtil.getInstance().getBoolean("NOTIFYMANAGER", false);
        if (!b) {

            UbiaApplication.ISCLIENTB = Boolean.TRUE;
            showNotificationDialog2();
        } else {
            showAutoManagerDialog();
        }
    }

    /**
     * Sets up the list and the title bar. The footer is added before setAdapter because ListView
     * on older platform versions rejects footers added after an adapter is set.
     */
    private void setupView(View view) {
        ((TextView) view.findViewById(R.id.title)).setText(getString(R.string.title_camera));
        contentView = (ViewGroup) view;
        footerView = getActivity().getLayoutInflater().inflate(R.layout.camera_list_foot, null);
        ((TextView) footerView.findViewById(R.id.add_tv)).setText(R.string.add_device);
        listView.addFooterView(footerView);

        progressBar = (new MyProgressBar(getActivity(), this.contentView));
        // The adapter shares the DeviceManager.devices list object, so in-place changes appear
        // after notifyDataSetChanged.
        this.adapter = new CameraListAdapter(getActivity(), DeviceManager.devices);

        try {
            this.listView.setAdapter(this.adapter);
        } catch (Exception e) {
            getHelper().showMessage("setupView:" + e.getMessage());
        }

        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }
        });

        homeBtn.setBackgroundResource(R.mipmap.home_icon);
        rightIco.setBackgroundResource(R.mipmap.add);
        rightIco.setVisibility(View.VISIBLE);
        // Both add buttons open the add screen directly when a family exists. Otherwise they start
        // the region lookup that creates one.
        rightIco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasLocalFamily()) {
                    Intent intent = new Intent(getActivity(), AddCameraMainActivity.class);
                    startActivity(intent);

                } else {

                    requestRegion(null,null);
                }
            }
        });

        contentView.findViewById(R.id.left_ll).setOnClickListener(null);
        this.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.isFinishMainActivity = false;
                if (hasLocalFamily()) {
                    Intent intent = new Intent(getActivity(), AddCameraMainActivity.class);
                    startActivity(intent);

                } else {

                    requestRegion(null,null);
                }

            }
        });

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.isFinishMainActivity = false;
                Intent intent = new Intent(getActivity(), LocalListActivity.class);
                startActivity(intent);
            }
        });
        // Starts a fetch only when none is running. The spinner stops after 4 seconds whether or
        // not a reply has come.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!refreshing) {

                    fetchDeviceList();
                    refreshing = true;
                }


                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRefreshing();
                    }
                }, 4000);


            }
        });

    }

    /**
     * Clears every pending task on the shared handler, including the region timeout, then shows a
     * dialog. Its button opens LocalAddActivity so the user can add a family by hand.
     */
    private void showAddFailedDialog() {
        handler.removeCallbacksAndMessages(null);
        try {
            DialogManager.getInstance().showConfirm(getActivity(), getString(R.string.family_add_failed), getString(R.string.ok), null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogManager.getInstance().dismissDialog();
                    Intent intent = new Intent(getActivity(),LocalAddActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for the account password after login. commit with a password calls linkAccount; cancel
     * and the plain commit only show hints.
     */
    private void showLinkAuthDialog() {
        DialogUtil.getInstance().showLinkAuthAccount(getActivity(), getHelper().getConfig("USER_NAME"), new DialogUtil.DialogCallback() {
            @Override
            public void cancel() {
                getHelper().showMessage(getString(R.string.login_password));
            }

            @Override
            public void commit(String password) {
                linkAccount(password);
            }

            @Override
            public void commit() {
                getHelper().showMessage(getString(R.string.password_confirm_password_toast));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Decides how to fill the list on each resume. If a database device is unbound, it is
     * registered and a refresh follows. Otherwise, with isGetDeviceList false and devices in the
     * database, only the local draw runs. With the flag set, the local draw and dynamic info run,
     * then the server refresh and family reload. An empty database goes straight to the refresh.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // True while this screen is in front. Every navigation away in this class sets it to
            // false first.
            ActivityManager.isFinishMainActivity = true;

                Log.d(logTag, "onResume...." + UbiaApplication.isOppo() + ".." + fromLogin + ".." + deviceDb.getDeviceList().size());

            if (!checkUnboundDevice()) {
                if(!UbiaApplication.isGetDeviceList && deviceDb.getDeviceList().size() != 0) {
                    onDevicesUpdated();
                }else{
                    if(UbiaApplication.isGetDeviceList){
                        onDevicesUpdated();
                        getDynamicInfo(null, false);
                    }
                    refreshDeviceList();
                    loadFamilyList();
                }
            } else {

                refreshDeviceList();
            }

            // The link prompt opens only right after login with isGetDeviceList set. Both flags
            // are cleared afterwards, so later resumes do not open it again.
            if(fromLogin&&UbiaApplication.isGetDeviceList) {
                showLinkAuthDialog();

            }
            fromLogin = false;
            UbiaApplication.isGetDeviceList = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void refreshDeviceList() {
      fetchDeviceList();
    }

    /**
     * Writes deviceList to the database and then draws the list again. Type 0 clears the table
     * first, except on the call that has to create deviceDb. Type 1 stores box devices with fewer
     * fields. The firmware versions are given to DeviceManager, for loadDeviceList, only after all
     * rows are written.
     */
    public void saveDevices(List<DeviceList.Result.DData.FirmwareVer> firmwareVers, int type) {
        if (deviceDb == null) {
            deviceDb = new DeviceDatabase(getActivity());
        } else {

            if (type == 0) {
                deviceDb.cleanDevice();
            }
        }
        sortDeviceList();
        try {
            for (int i = 0; i < deviceList.size(); i++) {

                String uuid = deviceList.get(i).getDevice_uid();
                String nickName = deviceList.get(i).getName();
                String password = deviceList.get(i).getCam_pwd();
                String location = deviceList.get(i).getLocation();
                String belong = deviceList.get(i).getBelong();
                int isOwner = deviceList.get(i).getOwner();
                String permission = deviceList.get(i).getPermissions();
                String roleName = deviceList.get(i).getRole_name();
                int state = Integer.valueOf(deviceList.get(i).getStatus());
                int country = StringUtils.getCurrentLocaltionISOCountryCodeNumber(location);
                int zoneId = deviceList.get(i).getZone_id();
                int familyId = deviceList.get(i).getFamily();
                int alexaStatus = deviceList.get(i).getAlexa_status();
                String iccid = deviceList.get(i).getIcc_id();
                int devFunc = deviceList.get(i).getDev_func();
                int isOurSim = deviceList.get(i).getOur_sim();
                int notice = deviceList.get(i).getNotice();
                int timeDiff = deviceList.get(i).getTime_diff();
                int isEnableDst = deviceList.get(i).getEnable_dst();
                boolean isImport = deviceList.get(i).isIsimport();
                String productId = String.valueOf(deviceList.get(i).getProduct_id());
                int ticketService = deviceList.get(i).getTicket_service();
                // Chooses the product and ticket settings. The first device with a product id sets
                // both, and a later device with ticket service can replace them while
                // TICKETSERVICE is still 0. Example: device A (product 5, ticket 0) gives
                // PRODUCTID 5 and TICKETSERVICE 0. Device B (product 7, ticket 1) then changes
                // them to 7 and 1.
                if((getHelper().getIntConfig("PRODUCTID") == 0 && Integer.valueOf(productId) > 0)
                        || (Integer.valueOf(productId) > 0 && ticketService > 0 &&
                        getHelper().getIntConfig("TICKETSERVICE") == 0)){
                    getHelper().saveConfig("TICKETSERVICE",ticketService);
                    getHelper().saveConfig("PRODUCTID",Integer.valueOf(productId));
                }
                // Stores each device's country number, taken from its location field, under a key
                // made from the upper-case uid.
                PreferenceUtil.getInstance().putInt("COUNTRYCODE" + uuid.toUpperCase(), country);
                SharedPreferencesMaganger.setPushState(getActivity(), uuid, notice);
                if (type == 1)
                    deviceDb.addBoxDevice(nickName, uuid, password, location, zoneId, familyId);
                else {
                    int modelNum = Integer.valueOf(deviceList.get(i).getModel_num());

                    deviceDb.addDeviceExtended(nickName,
                            uuid,
                            belong, "admin",
                            password,
                            2,
                            3,
                            19,
                            isOwner, permission, roleName, state, zoneId, iccid, modelNum, familyId, devFunc, isImport, 0, 0, alexaStatus, isOurSim, notice, timeDiff, isEnableDst, productId);
                }
            }
            DeviceManager.firmwareVersions = firmwareVers;
        } catch (Exception e) {
            e.printStackTrace();
        }
        onDevicesUpdated();
    }

    /**
     * Shows the six-step guide once. GUIDE_MAIN is marked before the guide is built, so a failure
     * here is not retried later. It highlights the home button, the add icon and the four host
     * tabs, and the user cannot cancel it.
     */
    public void showGuide() {
        try {
            if (SharedPreferencesMaganger.isNeedGuile(getActivity(), "GUIDE_MAIN")) {
                SharedPreferencesMaganger.setGuilded(getActivity(), "GUIDE_MAIN");
                MainActivity mainActivity = (MainActivity) getActivity();
                View viewedit = View.inflate(getActivity(), R.layout.guideview_left, null);
                View viewRefresh1 = View.inflate(getActivity(), R.layout.guideview_top, null);
                View viewRefresh2 = View.inflate(getActivity(), R.layout.guideview_top, null);
                View viewRefresh3 = View.inflate(getActivity(), R.layout.guideview_top, null);
                View viewRefresh4 = View.inflate(getActivity(), R.layout.guideview_top, null);
                View viewfullMap = View.inflate(getActivity(), R.layout.guideview_right, null);
                View.inflate(getActivity(), R.layout.guideview_bottom, null);
                // width and p, which is 10 dp, are used as offsets and padding in the guide steps
                // below.
                int width = DialogUtil.px2dip(getResources().getDimension(R.dimen.x148));
                int p = DialogUtil.dip2px(getActivity(), 10);
                NotchUtils.getStatusBarHeight(getContext());


                TextView tab1 = (TextView) mainActivity.findViewById(R.id.tab_1);
                TextView tab2 = (TextView) mainActivity.findViewById(R.id.tab_2);
                TextView tab3 = (TextView) mainActivity.findViewById(R.id.tab_3);
                TextView tab4 = (TextView) mainActivity.findViewById(R.id.tab_4);
                GuideDialog.Builder builder = new GuideDialog.Builder();
                builder.addStep(new GuideStep.Builder().setTarget(homeBtn).setShape(1).setTipWithText(viewedit, viewedit.findViewById(R.id.textView), getString(R.string.guild_main_home_btn_tips)).setClickable(true)
                        .setOffsets(0, p, 0, 0).setPadding(p, p, p, p).setPosition(4)
                        .build());

                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(rightIco).setTipWithText(viewfullMap, viewfullMap.findViewById(R.id.textView), getString(R.string.guild_main_my_kefu_tips)).setClickable(true)
                        .setOffsets(0, p * 2 + width, -width * 2, 0).setPadding(p, p, p, p).setPosition(1)
                        .build());

                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(tab1).setTipWithText(viewRefresh1, viewRefresh1.findViewById(R.id.textView), getString(R.string.guild_main_tabbar_main_tips)).setClickable(true)
                        .setOffsets(0, 0, 0, 0).setPadding(0, 0, 0, 0).setPosition(3)
                        .build());

                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(tab2).setTipWithText(viewRefresh2, viewRefresh2.findViewById(R.id.textView), getString(R.string.guild_main_tabbar_cloud_tips)).setClickable(true)
                        .setOffsets(0, 0, 0, 0).setPadding(0, 0, 0, 0).setPosition(3)
                        .build());

                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(tab3).setTipWithText(viewRefresh3, viewRefresh3.findViewById(R.id.textView), getString(R.string.guild_main_tabbar_photo_tips)).setClickable(true)
                        .setOffsets(0, 0, 0, 0).setPadding(0, 0, 0, 0).setPosition(3)
                        .build());
                builder.addStep(new GuideStep.Builder().setShape(1).setTarget(tab4).setTipWithText(viewRefresh4, viewRefresh4.findViewById(R.id.textView), getString(R.string.guild_main_tbaber_my_tips)).setClickable(true)
                        .setOffsets(0, 0, 0, 0).setPadding(0, 0, 0, 0).setPosition(3)
                        .build());
                builder.setCancelable(false);
                builder.build().show(mainActivity.getSupportFragmentManager(), "hit");
            }
        } catch (Exception e) {
            getHelper().showMessage("showGuide:" + e.getMessage());
        }

    }

    /**
     * Row view holder, stored as the convertView tag so recycled rows skip the findViewById
     * lookups.
     */
    public final class ViewHolder {
        public TextView nickNameView;
        public TextView flowText;
        public LinearLayout infoLayout;

        public ImageView onlineStateIcon;
        public ImageButton kefuButton;

        public RecycleImageView thumbnailView;
        public TextView cameraStateText;
        public TextView onlineStateText;
        public LinearLayout onlineStateLayout;// camera connection state
        public ImageView signalIcon;// signal icon
        public TextView batteryText;
        public ImageView batteryIcon;
        public RelativeLayout batteryLayout;
        public ProgressBar batteryProgress;
        public ImageButton settingsButton;
        public ImageView alarmButton;
        public RelativeLayout alarmLayout;
    }


    /**
     * Draws DeviceManager.devices as camera rows and attaches listeners to each row for settings,
     * support, push, status and traffic.
     */
    class CameraListAdapter extends BaseAdapter {
        final MainCameraFragment fragment = MainCameraFragment.this;
        private LayoutInflater inflater;
        private List<DeviceConnection> devices;
        private ImageLoader imageLoader;
        private WindowManager windowManager;
        private DisplayMetrics outMetrics;
        /**
         * Indexed directly by deviceInfo.signal for Wi-Fi devices, covering 0 to 4. Index 0 draws
         * a transparent image.
         */
        private int[] wifiSignalIcons = {R.mipmap.full_transparent, R.mipmap.wifi_white1, R.mipmap.wifi_white2, R.mipmap.wifi_white3, R.mipmap.wifi_white4};

        /**
         * Indexed the same way for devices with an ICCID, covering 0 to 5.
         */
        private int[] signalIcons = {R.mipmap.full_transparent, R.mipmap.signal_00_white, R.mipmap.signal_01_white, R.mipmap.signal_02_white, R.mipmap.signal_03_white, R.mipmap.signal_04_white};

        /**
         * Clears ImageLoader's memory and disk caches each time an adapter is built. It also reads
         * the screen metrics used to size thumbnails.
         */
        public CameraListAdapter(Context context, List<DeviceConnection> devices) {
            this.inflater = LayoutInflater.from(context);
            this.devices = devices;
            this.imageLoader = ImageLoader.getInstance();
            this.imageLoader.clearMemoryCache();
            this.imageLoader.clearDiskCache();

            this.windowManager = getActivity().getWindowManager();
            this.outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        }

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            // Reads DeviceManager.devices, the same list that updateDevices is normally given.
            return DeviceManager.devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A null list keeps the current one. The view is redrawn either way.
         */
        public void updateDevices(List<DeviceConnection> devices) {
            if (devices != null)
                this.devices = devices;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                ViewHolder holder = null;
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.item_camera_list, null);
                    holder = new ViewHolder();
                    holder.settingsButton = (ImageButton) convertView.findViewById(R.id.list_settings_btn);
                    holder.alarmButton = (ImageView) convertView.findViewById(R.id.list_alarm_btn);
                    holder.alarmLayout = (RelativeLayout) convertView.findViewById(R.id.list_alarm_rl);
                    holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.list_info_ll);
                    holder.nickNameView = (TextView) convertView.findViewById(R.id.cameraListItemPrimary);
                    holder.onlineStateText = (TextView) convertView.findViewById(R.id.online_state_tv);
                    holder.thumbnailView = (RecycleImageView) convertView.findViewById(R.id.cameraListItemThumbnail);
                    holder.batteryText = (TextView) convertView.findViewById(R.id.battery_tv);
                    holder.batteryIcon = (ImageView) convertView.findViewById(R.id.battery_img);
                    holder.batteryLayout = (RelativeLayout) convertView.findViewById(R.id.battery_rl);
                    holder.batteryProgress = (ProgressBar) convertView.findViewById(R.id.battery_pb);
                    holder.signalIcon = (ImageView) convertView.findViewById(R.id.single_img);
                    holder.cameraStateText = (TextView) convertView.findViewById(R.id.camera_state_tv);
                    holder.flowText = (TextView) convertView.findViewById(R.id.flow_tv);
                    holder.onlineStateLayout = (LinearLayout) convertView.findViewById(R.id.online_state_ll);
                    holder.onlineStateIcon = (ImageView) convertView.findViewById(R.id.online_state_tip);
                    holder.kefuButton = (ImageButton) convertView.findViewById(R.id.list_kefu_btn);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Rows are drawn from the adapter's own list, while getItem and the traffic label
                // read DeviceManager.devices.
                final DeviceConnection connection = devices.get(position);
                final DeviceInfo deviceInfo = connection.deviceInfo;
                // A row without device info is returned without its data and listeners.
                if (deviceInfo == null) return  convertView;
                holder.settingsButton.setTag(position);
                holder.settingsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityManager.isFinishMainActivity = false;
                        Intent localIntent = new Intent();
                        localIntent.putExtra("dev_uid", connection.deviceUid);
                        localIntent.setClass(getActivity(), OfflineSettingActivity.class);
                        startActivityForResult(localIntent, 1);
                    }
                });
                holder.kefuButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.putExtra("uid", connection.deviceUid);
                        intent.setClass(getActivity(), ContactActivity.class);
                        startActivity(intent);

                    }
                });
                // Push switch listeners for the button and for the layout around it.
                holder.alarmButton.setOnClickListener(new PushSwitchListener(this, (DeviceInfo) deviceInfo, (DeviceConnection) connection, holder));
                holder.alarmLayout.setOnClickListener(new PushSwitchListenerAlt(this, (DeviceInfo) deviceInfo, (DeviceConnection) connection, holder));

                holder.onlineStateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only offline rows react. The tap fetches battery and signal and shows
                        // the offline diagnosis.
                        if (deviceInfo.status == 0) {
                            List<String> uids = new ArrayList<>();
                            uids.add(connection.deviceUid);
                            showWaitDialog(getActivity());
                            getDynamicInfo(uids, true);
                        }
                    }
                });
                holder.flowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets selectedDevice so the SIM service screen and any later traffic
                        // dialog refer to this row.
                        selectedDevice = DeviceManager.devices.get(position);

                        Intent intent = new Intent(getActivity(), SimCardServiceActivity.class);

                        intent.putExtra("uid", connection.deviceUid);
                        intent.putExtra("iccid", selectedDevice.deviceInfo.iccid);
                        startActivity(intent);
                    }
                });
                // The push icon shows the notice setting only when the user has the
                // receive-message permission. Otherwise it is drawn closed at 30% opacity.
                if (PermissionUtil.isPermission(deviceInfo, PermissionUtil.permission_recvmsg)) {
                    holder.alarmButton.setAlpha(1.0f);
                    if (deviceInfo.notice == 0) {
                        holder.alarmButton.setBackgroundResource(R.mipmap.list_msg_close);
                    } else {
                        holder.alarmButton.setBackgroundResource(R.mipmap.list_msg_open);
                    }
                } else {
                    holder.alarmButton.setBackgroundResource(R.mipmap.list_msg_close);
                    holder.alarmButton.setAlpha(0.3f);
                }

                holder.thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The stored snapshot is read from the database each time a row is drawn.
                byte[] bytes = deviceDb.getSnapshot(connection.deviceUid);
                ViewGroup.LayoutParams layoutParams = holder.thumbnailView.getLayoutParams();

                // The snapshot's shape sets the thumbnail size: non-square images get 16:9 and
                // square ones stay square. On a 1080 px wide screen, integer division gives
                // 1080/16*9 = 67*9 = 603 px.
                if (bytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap.getWidth() != bitmap.getHeight()) {
                        layoutParams.width = outMetrics.widthPixels;
                        layoutParams.height = layoutParams.width / 16 * 9;
                    } else {
                        layoutParams.width = outMetrics.widthPixels;
                        layoutParams.height = layoutParams.width;
                    }

                    holder.thumbnailView.setLayoutParams(layoutParams);
                    holder.thumbnailView.setImageBitmap(bitmap);

                } else {
                    // With no stored bytes, the thumbnail loads LastSnapshot/UUID/UUID.jpg from
                    // external storage through ImageLoader, sized 16:9.
                    String imgUrl = "file://" + Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/LastSnapshot/" + deviceInfo.UUID + "/" + deviceInfo.UUID + ".jpg";
                    layoutParams.width = outMetrics.widthPixels;
                    layoutParams.height = layoutParams.width / 16 * 9;
                    imageLoader.displayImage(imgUrl, holder.thumbnailView);
                }

                holder.nickNameView.setText(deviceInfo.nickName);
                holder.cameraStateText.setVisibility(View.GONE);

                // Status 1 and 2 show online and 3 shows recording. Any other value shows offline
                // with the tip icon.
                switch (deviceInfo.status) {
                    case 1:
                    case 2:
                        holder.onlineStateLayout.setBackgroundResource(R.drawable.online_text_background);
                        holder.onlineStateText.setText(R.string.status_online);
                        holder.onlineStateLayout.setVisibility(View.VISIBLE);
                        holder.onlineStateIcon.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.onlineStateLayout.setBackgroundResource(R.drawable.online_text_background);
                        holder.onlineStateText.setText(R.string.status_recoding);
                        holder.onlineStateLayout.setVisibility(View.VISIBLE);
                        holder.onlineStateIcon.setVisibility(View.GONE);
                        break;
                    default:
                        holder.onlineStateLayout.setBackgroundResource(R.drawable.offline_text_background);
                        holder.onlineStateText.setText(R.string.status_offline);
                        holder.onlineStateLayout.setVisibility(View.VISIBLE);
                        holder.onlineStateIcon.setVisibility(View.VISIBLE);
                }
                // An empty ICCID selects the Wi-Fi icon set.
                if(StringUtils.isEmpty(connection.deviceInfo.iccid)) {
                    holder.signalIcon.setBackgroundResource(wifiSignalIcons[connection.deviceInfo.signal]);
                }else{
                    holder.signalIcon.setBackgroundResource(signalIcons[connection.deviceInfo.signal]);
                }
                if (deviceInfo.long_power == 1) {
                    holder.batteryLayout.setVisibility(View.VISIBLE);
                    holder.batteryLayout.setVisibility(View.GONE);
                } else {
                    convertView.findViewById(R.id.image_battery).setVisibility(View.VISIBLE);
                    holder.batteryText.setVisibility(View.VISIBLE);
                    holder.batteryProgress.setVisibility(View.VISIBLE);
                }
                // The battery percentage text stays hidden unless BATTERYDIPSPLAY is enabled.
                if (!getHelper().getBooleanConfig("BATTERYDIPSPLAY", false)) {
                    holder.batteryText.setVisibility(View.GONE);
                }
                holder.batteryText.setText(String.valueOf(connection.deviceInfo.battery));

                // The charging icon shows only for a charging device whose long_power is 0.
                if (connection.deviceInfo.battery_flag && deviceInfo.long_power == 0) {
                    holder.batteryIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.batteryIcon.setVisibility(View.GONE);
                }
                // The info block shows only when status, signal and battery are all above zero.
                if (deviceInfo.status > 0 && deviceInfo.signal > 0&&deviceInfo.battery > 0) {
                    holder.infoLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.infoLayout.setVisibility(View.GONE);
                }
                holder.flowText.setVisibility(View.GONE);
                // Label order: expired flag, then disable reason "expired", then remaining days,
                // then remaining traffic. Any non-zero day count shows the will-expire tip and
                // sets flowAlart to 1. Zero days, or traffic at or below zero, shows the expired
                // tip.
                if(deviceInfo.isExpire){
                    holder.flowText.setVisibility(View.VISIBLE);
                    holder.flowText.setText(R.string.flow_has_expired_tip);
                }else if(deviceInfo.simDisableReason != null&&deviceInfo.simDisableReason.equals("expired")){
                    holder.flowText.setVisibility(View.VISIBLE);
                    holder.flowText.setText(R.string.flow_has_expired_tip);
                }else{
                    if ((deviceInfo.traffic_end != null || deviceInfo.traffic_remain != null)) {
                        holder.flowText.setVisibility(View.VISIBLE);
                        try {
                            if (deviceInfo.traffic_end != null) {
                                if (Integer.valueOf(deviceInfo.traffic_end) == 0) {

                                    holder.flowText.setText(R.string.flow_has_expired_tip);
                                } else {
                                    holder.flowText.setText(R.string.flow_will_expired_tip);
                                    connection.deviceInfo.flowAlart = 1;
                                }
                            } else if (deviceInfo.traffic_remain != null) {

                                if (Double.valueOf(deviceInfo.traffic_remain) <= 0) {

                                    holder.flowText.setText(R.string.flow_has_expired_tip);
                                } else {
                                    holder.flowText.setText(R.string.flow_will_expired_tip);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

                holder.batteryProgress.setProgress(connection.deviceInfo.battery);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }
}
