/*
 * Hosts the app's four-tab home screen and runs its start-up checks. onCreate binds the views,
 * builds the tab fragments and pager, then checks push tokens, the firmware version range and app
 * updates against the server, and may start share-device verification from the launching intent.
 * Each onResume registers this activity as the share callback, resends stored push
 * acknowledgements and reloads the badge flag, which the friend callback can also set. Check
 * timestamps, the firmware range and a dismissed app version are kept in the helper's config store
 * between runs. logoutBack is a static teardown that needs no instance.
 */
package cn.sylato.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiClient;
import app.api.BindInfoApi;
import app.cache.DeviceDatabase;
import app.cache.PushRecordStore;
import app.callback.ShareCallback;
import app.callback.ShareDispatcher;
import app.cloud.CloudListFragment;
import app.device.DeviceConnection;
import app.dialog.DialogManager;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.base.Constants;
import cn.sylato.bean.User;
import cn.sylato.bean.json.AppConfigJsonBean;
import cn.sylato.bean.json.OamPushAckBean;
import cn.sylato.bean.json.VersionCheck;
import cn.sylato.fragment.MyFragment;
import cn.sylato.fragment.PhotoFragment;
import cn.sylato.manager.NotificationTagManager;
import cn.sylato.manager.UserManager;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.LoginAuthUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.MainTabAdapter;
import cn.sylato.widget.NoScrollViewPager;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;
import org.json.JSONException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;

import manager.DeviceManager;

public class MainActivity extends BaseActivity implements OnTabSelectListener, ShareCallback {

    private static String TAG = "dev..MainActivity";
    private ActivityHelper mHelper;

    @BindView(R.id.tabbar)
    public JPTabBar mTabBar;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mPager;


    /**
     * Fragments in tab order; index i must match the i-th entry of mTitles and both icon arrays,
     * and index 3 is the tab that OnDeviceFriendCallback badges.
     */
    private List<Fragment> list = new ArrayList<>();

    /**
     * The tab bar reads titles and icons by position, so all three arrays must stay the same
     * length and order as list.
     */
    @com.jpeng.jptabbar.anno.Titles
    private static final int[] mTitles = {R.string.camera, R.string.cloud_video, R.string.photo_tip, R.string.tab_my_tip};
    @com.jpeng.jptabbar.anno.SeleIcons
    private static final int[] mSeleIcons = {R.mipmap.tab1_selected, R.mipmap.tab2_selected, R.mipmap.tab3_selected, R.mipmap.tab4_selected};
    @com.jpeng.jptabbar.anno.NorIcons
    private static final int[] mNormalIcons = {R.mipmap.tab1_normal, R.mipmap.tab2_normal, R.mipmap.tab3_normal, R.mipmap.tab4_normal};

    private MainCameraFragment mainCameraFragment;
    public PhotoFragment photoFragment;
    public CloudListFragment cloudSaveVideoListFragment;
    private MyFragment myFragment;
    private PushRecordStore pushDB;
    /**
     * Loaded from the per-user badge preference on each resume or set by OnDeviceFriendCallback;
     * when true, getShareDevice starts share verification.
     */
    public boolean isShowBadge;

    public boolean isBackgroundRunning;
    private boolean isFormNotice;
    /**
     * The 'event' extra from the launching intent, read in onCreate; the value "201" triggers
     * share verification.
     */
    private String event;

    /**
     * Creates the four fragments and fills list in the order camera, cloud video, photo, my, then
     * hands the pager to the tab bar so tabs and pages switch together.
     */
    private void initTabBar() {

        mainCameraFragment = MainCameraFragment.getInstance();
        photoFragment = new PhotoFragment();
        cloudSaveVideoListFragment = new CloudListFragment();
        myFragment = new MyFragment();

        mTabBar.setTabListener(this);

        list.add(mainCameraFragment);
        list.add(cloudSaveVideoListFragment);
        list.add(photoFragment);
        list.add(myFragment);

        mPager.setAdapter(new MainTabAdapter(getSupportFragmentManager(), list));
        mTabBar.setContainer(mPager);
        // On each selection this shows the selected fragment's guide. It sets
        // ActivityManager.isFinishMainActivity to true only for the camera tab at index 0; index 3
        // and any higher index go to the my tab.
        mTabBar.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                if (index == 0) {
                    mainCameraFragment.showGuide();
                    ActivityManager.isFinishMainActivity = true;
                } else if (index == 1) {
                    ActivityManager.isFinishMainActivity = false;
                    cloudSaveVideoListFragment.showGuide();
                } else if (index == 2) {
                    ActivityManager.isFinishMainActivity = false;
                    photoFragment.showGuide();
                } else {
                    ActivityManager.isFinishMainActivity = false;
                    myFragment.showGuide();
                }
            }

            @Override
            public boolean onInterruptSelect(int index) {
                // Returning false means no tab change is ever blocked.
                return false;
            }
        });

    }

    /**
     * Static logout. It blanks the current user's name and token, empties the device and
     * box-device tables, clears the group and ticket constants, and removes the push alias stored
     * under USER_UUID.
     */
    public static void logoutBack() {

        User user = UserManager.getInstance().getUser();
        user.setUserName("");
        user.setUserToken(null);

        DeviceDatabase mDb = new DeviceDatabase(UbiaApplication.context);
        mDb.cleanDevice();
        DeviceDatabase mDb2 = new DeviceDatabase(UbiaApplication.context);
        mDb2.cleanBoxDevice();


        Constants.GROUPID = null;
        Constants.TICKETID = null;
        ActivityHelper mHelper = new ActivityHelper(UbiaApplication.context);
        NotificationTagManager.getInstance().removeAlias(mHelper.getConfig("USER_UUID"));

        // Every device connection is disconnected before the shared list is cleared, so none is
        // dropped while still connected. All activities are then finished before the auth logout
        // runs.
        for (DeviceConnection connection : DeviceManager.devices) {
            connection.disconnect();
        }
        DeviceManager.devices.clear();
        ActivityManager.getAppManager().finishAllActivity();

        LoginAuthUtil auth = new LoginAuthUtil();
        auth.logout(UbiaApplication.context);
    }

    /**
     * Refreshes the firmware version range at most once per stored period, with all values in
     * seconds. With FW_VERSION_PERIOD 86400, LAST_CHECK_FW_VERSION_TIME 1000000 and now 1090000,
     * 90000 > 86400, so the config is fetched; at now 1080000 the fetch is skipped.
     */
    public void checkFwVerRange() {
        int v = getHelper().getIntConfig("FW_VERSION_PERIOD");
        int last_v = getHelper().getIntConfig("LAST_CHECK_FW_VERSION_TIME");
        int cur_v = (int) (System.currentTimeMillis() / 1000);

        if (((cur_v - last_v) > v)) {
            ApiClient.getInstance().getAppConfig(this, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d("dev..", "getAppConfig onFailure:" + throwable.getMessage());
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    try {
                    int code = response.getInt("code");
                    Log.d("dev..", "getAppConfig response:" + response.toString());
                    // Only code 0 stores anything; any other code keeps the old range and
                    // timestamp, so the next launch asks again.
                    if (code == 0) {
                        try {
                            AppConfigJsonBean.Resp bean = new Gson().fromJson(response.toString(), AppConfigJsonBean.Resp.class);
                            List<List<String>> list = bean.getData().getFirmware_ver_check().getVersion_range();
                            String list_str = new Gson().toJson(list);
                            // The range is kept as a JSON string of string lists. Range, period
                            // and timestamp are saved in that order, so a parse failure before
                            // this line saves none of them.
                            getHelper().saveConfig("FW_VERSION_RANGE", list_str);
                            getHelper().saveConfig("FW_VERSION_PERIOD", bean.getData().getFirmware_ver_check().getQuery_period_sec());
                            getHelper().saveConfig("LAST_CHECK_FW_VERSION_TIME", (int) (System.currentTimeMillis() / 1000));
                            // Reparses the saved string only to log each pair. An entry with fewer
                            // than two items throws here, and the catch swallows it after all
                            // three values are already stored.
                            Type listType = new com.google.gson.reflect.TypeToken<List<List<String>>>() {
                            }.getType();
                            List<List<String>> list2 = (List<List<String>>) new Gson().fromJson(list_str, listType);
                            for (int i = 0; i < list2.size(); i++) {
                                Log.d("dev..", "getVersion_range size:" + list2.get(i).get(0) + "--" + list2.get(i).get(1));
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                    super.onSuccess(statusCode, response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    /**
     * Sends every locally stored push record in one request, together with the phone's
     * manufacturer and model; nothing is sent when the store is empty.
     */
    private void pushAck() {
        pushDB = new PushRecordStore(this);
        final List records = pushDB.queryAll();
        if (records.size() > 0) {
            OamPushAckBean bean = new OamPushAckBean();
            String model = android.os.Build.MANUFACTURER + " - " + android.os.Build.MODEL;
            bean.setMobile_info(model);
            bean.setList(records);
            BindInfoApi.getInstance().submitPushAck(this, bean, new AsyncHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    if (throwable != null)
                        Log.d("dev..", "pushAct onFailure:" + throwable.getMessage() + "." + records.size());
                    super.onFailure(statusCode, headers, responseBody, throwable);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Log.d("dev..", "pushAct response:" + new String(responseBody));
                    String response = new String(responseBody);
                    try {
                        JSONObject jr = new JSONObject(response);
                        int code = jr.getInt("code");
                        // The store is cleared only when the server answers with code 0; an
                        // unparsable reply or any other code keeps the records for a later retry.
                        if (code == 0) {
                            pushDB.clearAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onSuccess(statusCode, headers, responseBody);
                }


            });
        }
    }

    /**
     * Opens the Play Store listing for this package, or another download page when UbiaUtil.isCN
     * is true, in whichever app handles ACTION_VIEW.
     */
    private void gotoNewVerPage() {
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        if (UbiaUtil.isCN(this)) {
            url = "http://app.vendor.example/app/download";
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Asks the server for a newer app version at most once a week: 7*24*60*60 = 604800 seconds
     * must have passed since the time stored under Constants.CHECKVERTIME.
     */
    private void checkNweVer() {
        long l = System.currentTimeMillis();
        long a = (l / 1000 - getHelper().getIntConfig(Constants.CHECKVERTIME));
        if (a > 7 * 24 * 60 * 60) {
            VersionCheck check = new VersionCheck();
            check.setApp_version(UbiaUtil.getLocalVersionName(this));
            check.setOs("android");
            check.setOs_version(android.os.Build.VERSION.RELEASE);
            String lang = Locale.getDefault().getLanguage();
            check.setApp_lang(lang);
            check.setApp(getString(R.string.app_name));
            ApiClient.getInstance().checkNewVersion(this, check, new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                }

                @Override
                public void onSuccess(final JSONObject response) {
                    try {
                    // The check time is saved before the code is read, so any reply that parses as
                    // JSON, even one with a non-zero code, restarts the one-week wait.
                    getHelper().saveConfig(Constants.CHECKVERTIME, (int) (System.currentTimeMillis() / 1000));
                    int code = response.getInt("code");
                    Log.d("dev..checkNweVer", "response=" + response.toString());
                    if (code == 0) {
                        String res = response.toString();
                        VersionCheck.Resp resp = new Gson().fromJson(res, VersionCheck.Resp.class);
                        String new_version = resp.getData().getNew_version();
                        String release_info = resp.getData().getRelease_info();


                        if (!StringUtils.isEmpty(new_version)) {
                            // The dialog needs a non-empty new_version that compareAppVer ranks
                            // above the installed version name.
                            boolean is_hightag = compareAppVer(UbiaUtil.getLocalVersionName(MainActivity.this), new_version);
                            if (is_hightag) {

                                // CHECKVERNAME holds the last version the user cancelled. The
                                // dialog is skipped only for that exact string, so a later release
                                // prompts again.
                                String last_version = getHelper().getConfig(Constants.CHECKVERNAME);

                                if (last_version == null || !last_version.equals(new_version)) {
                                    // The first listener closes the dialog and opens the download
                                    // page. The second closes it and records new_version, so that
                                    // version is not offered again.
                                    DialogManager.getInstance().showConfirmDialogWithSubtitle(
                                            MainActivity.this
                                            , getString(R.string.has_new_app_version), getString(R.string.firmware_update),
                                            getString(R.string.cancel), new_version + "\n" + release_info, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogManager.getInstance().dismissDialog();
                                                    gotoNewVerPage();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogManager.getInstance().dismissDialog();
                                                    getHelper().saveConfig(Constants.CHECKVERNAME, new_version);
                                                }
                                            });
                                }
                            }
                        }
                    }
                    super.onSuccess(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //判断升级是否有差
    public boolean compareAppVer(String src, String tag) {
        // Returns true only when tag is newer than src. The first three dot-separated numbers are
        // packed into bits 31-24, 23-16 and 15-8, which keeps component order while the first is
        // 0-127 and the others are 0-255. For example, '1.2.3' gives 16908056 and '1.2.10' gives
        // 16909848, so ('1.2.3', '1.2.10') returns true. A fourth part is ignored. Fewer than
        // three parts, or a part that is not a number, throws, and the empty catch returns false.
        boolean is_high = false;
        try {
            String[] srcStr = src.split("\\.");
            String[] tagStr = tag.split("\\.");
            int srcVer, tagVer;
            srcVer = Integer.parseInt(srcStr[0]) << 24 | Integer.parseInt(srcStr[1]) << 16 | Integer.parseInt(srcStr[2]) << 8;
            tagVer = Integer.parseInt(tagStr[0]) << 24 | Integer.parseInt(tagStr[1]) << 16 | Integer.parseInt(tagStr[2]) << 8;
            Log.d("dev..", "srcVer=" + srcVer + ",tagVer=" + tagVer);
            if (srcVer < tagVer)
                is_high = true;
        } catch (Exception e) {

        }
        return is_high;
    }

    /**
     * For each vendor push SDK that applies to this phone, re-initialises it when no token or
     * regid is stored yet.
     */
    private void checkPushToken() {
        //vivo
        if (UbiaApplication.isSupportVivoPushSDK(this)) {
            String push_regid = SharedPreferencesMaganger.getPushRegid(context, "PUSH_REGID_VIVO");
            if (StringUtils.isEmpty(push_regid)) {
                UbiaApplication.initVivo();
            }
        }
        //华为
        if (UbiaApplication.isHuaWei()) {
            String token = SharedPreferencesMaganger.getHwDeviceToken(this);
            if (StringUtils.isEmpty(token)) {
                UbiaApplication.initHwPush();
            }
        }
        //oppo
        if (UbiaApplication.isOppo()) {
            String token = SharedPreferencesMaganger.getDeviceToken(this);
            if (StringUtils.isEmpty(token)) {
                UbiaApplication.initOppoPush();
            }
        }
        //update token to server
        if (SharedPreferencesMaganger.isUpdatePushToken(UbiaApplication.context)) {
            // The flag is cleared before the upload starts, so one raised flag requests one token
            // update, whatever the upload's result.
            SharedPreferencesMaganger.setUpdatePushToken(UbiaApplication.context, false);
            UbiaApplication.updatePushToken();
        }
    }

    public JPTabBar getTabbar() {
        return mTabBar;
    }

    /**
     * Views are bound before initTabBar uses mTabBar and mPager. The checks then run in order, and
     * each starts an async request only when its conditions hold.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.content_frame);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initTabBar();


        WxModule.getInstance().initWxAPI(this);

        checkPushToken();
        checkFwVerRange();
        checkNweVer();
        event = getIntent().getStringExtra("event");
        getShareDevice();
        Log.d("dev..", "event=" + event);
    }


    /**
     * Asks the camera fragment to verify shared devices when the badge flag is set or the launch
     * event is "201". At the onCreate call, onResume has not yet loaded isShowBadge.
     */
    private void getShareDevice() {
        if (isShowBadge || (event != null && event.equals("201")))
            mainCameraFragment.checkVerifyShareDevice(this);
    }

    /**
     * No-op; the tab reactions live in the listener set in initTabBar.
     */
    @Override
    public void onTabSelect(int i) {
    }

    @Override
    public boolean onInterruptSelect(int i) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Time in ms of the back press that showed the exit toast; the starting value 0 makes the
     * first press always show it.
     */
    private long firstTime = 0;

    /**
     * Back must be pressed twice within 2000 ms to leave. A press at 10000 ms after one at 7000 ms
     * shows the toast and is consumed. A press at 11500 ms after one at 10000 ms calls finish()
     * and still passes the event to the default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {

                    Toast.makeText(MainActivity.this, R.string.exit, Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("dev..Main", "onPause..isFinishMainActivity  " + ActivityManager.isFinishMainActivity);

    }

    /**
     * Runs each time the screen returns. It finishes the app manager's tracked activities,
     * registers this activity again as the share callback, retries pending push acknowledgements,
     * reloads the badge flag for the stored USER_NAME and resets UbiaApplication.isBackgroundRun.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActivityManager.getAppManager().finishAllActivity();
        initCallback();
        pushAck();
        isShowBadge = SharedPreferencesMaganger.getBadge(this, getHelper().getConfig("USER_NAME"));
        boolean isBackgroundRun = UbiaApplication.isBackgroundRun;
        UbiaApplication.isBackgroundRun = false;

        Log.i("IOTCamera", "MainActivity onResume   ！！！！");
    }


    private void initCallback() {
        ShareDispatcher.getInstance().setCallback(this);
    }

    /**
     * Called through ShareDispatcher once onResume has registered this activity. It puts an empty
     * badge on the my tab (index 3) and sets isShowBadge until the next onResume reloads it from
     * preferences.
     */
    @Override
    public void OnDeviceFriendCallback() {
        Log.i("dev..Main", "OnDeviceFriendCallback");
        mTabBar.showBadge(3, "");
        isShowBadge = true;
    }

    @Override
    public void OnDeviceShareCallback(Context context) {
        Log.i("dev..Main", "OnDeviceShareCallback");
    }
}
