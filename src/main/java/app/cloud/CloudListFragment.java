/*
 * Shows one device's cloud-recorded clips for a single day in a list, with day stepping, a
 * calendar picker, a device picker, multi-select download and delete, and playback.
 * refreshDeviceInfo or onResume resolves the device and calls setupAdapter, which binds the
 * adapter, scans the local download folder and starts the message-1000 reload loop. queryDayFiles
 * turns a day start into a 24-hour window and calls queryCloudFiles, whose response is parsed on a
 * worker thread into FileInfo objects and merged into fileList on the main thread. Two main-thread
 * handlers do the rest: eventHandler handles list results and playback, and uiHandler handles
 * layout states and bottom buttons; the adapter and the OssService objects also post to them.
 * initView must run first, because every later step uses the views it binds, and getTodayStartTime
 * must set dayStartTime before the day buttons shift it.
 */
package app.cloud;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;
import app.callback.CloudFileDispatcher;
import app.callback.CloudVideoDispatcher;
import app.cache.DeviceDatabase;
import app.device.DeviceConnection;
import app.dialog.DialogManager;

import guide.GuideDialog;
import guide.GuideStep;
import guide.NotchUtils;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.Mp4PlayActivity;
import cn.sylato.activity.my.cloudservice.DeviceServiceListActivity;
import cn.sylato.activity.my.cloudservice.pay.PayServiceActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.base.BaseFragment;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.FileInfo;
import cn.sylato.bean.json.CalendarJsonBean;
import cn.sylato.bean.json.CloudSaveListJsonBean;
import cn.sylato.bean.json.DeviceListJsonBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.oss.OssService;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.BitmapUtil;
import cn.sylato.util.DateUtil;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.CloudVideoAdapter;
import cn.sylato.widget.DeviceSelAdapter;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.xujiaji.happybubble.BubbleDialog;

import bean.DateBean;

import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.Header;

import manager.DeviceManager;

/**
 * The adapter reports selection counts through onSelect and swipe deletes through onDel, while
 * onClick handles every bound button and onItemClick(int) handles taps on clips.
 */
public class CloudListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        CloudVideoAdapter.onSelectListener, CloudVideoAdapter.onSwipeListener, Serializable {
    private View rootView;
    /**
     * Local device store; the list parser reads cached thumbnails from it with getSnapshot, keyed
     * by a clip's cloud path.
     */
    private DeviceDatabase deviceManager = new DeviceDatabase(getActivity());
    private BubbleDialog bubblePopup;
    /**
     * Sends the list, calendar, delete and service requests; reload message 1000 cancels this
     * client's pending requests before it asks again.
     */
    private ApiClient cloudApi = new ApiClient();
    private ListView listView;

    private TextView tipView;
    public CloudVideoAdapter adapter;
    /**
     * Clips shown for the current day window. queryDayFiles clears it, one page at a time is
     * appended on the main thread, and selectedPosition and the adapter's deletemImageInfos index
     * into it, so those indexes hold only for its current order.
     */
    private List<FileInfo> fileList = new ArrayList<>();
    /**
     * Files found by loadLocalFiles in the download folder; playDownloadedFile matches them to
     * cloud clips by file name.
     */
    private List<FileInfo> localFileList = new ArrayList<>();
    /**
     * False while loadLocalFiles scans and true once its worker thread has finished;
     * playDownloadedFile matches local files only when it is true.
     */
    private boolean syncLoacalFlg = false;
    private final Object localFileLock = new Object();
    /**
     * Set in a list request's onStart and cleared on failure, when message 1 shows a non-empty
     * result, or by the refresh timer; scroll paging asks for no further page while it is set.
     */
    private boolean isLoading = false;
    private ProgressBar progressBar;
    private String logTag = "dbg..CloudList";
    /**
     * True when the fragment is built with a "uid" argument; clips then go to CloudFileDispatcher
     * rather than opening Mp4PlayActivity.
     */
    private boolean isLive = false;
    /**
     * One-based page number sent with each list request; reset to 1 for each new day and raised by
     * one when scrolling reaches the bottom.
     */
    private int page = 1;
    /**
     * Size of fileList after the last merge; the scroll listener compares it with lastVisible to
     * detect the bottom of the list.
     */
    private int count = 0;
    public boolean enabled = true;
    public String deviceUid;
    private DeviceConnection device;
    private DeviceInfo deviceInfo = null;
    /**
     * Time of the last accepted onClick, for its 500 ms debounce shared by every button.
     */
    private long lastClick;
    /**
     * firstVisibleItem plus visibleItemCount from the last scroll, frozen while the adapter is
     * downloading.
     */
    private int lastVisible;
    /**
     * Total clip count the server reports for the window; the scroll listener asks for more pages
     * while it exceeds fileList.size().
     */
    private int serverTotal;
    private DialogManager dialogHelper;
    /**
     * Index in fileList of the clip last tapped; sent to Mp4PlayActivity as "position" with the
     * list in UbiaApplication.CloudFileList.
     */
    private int selectedPosition;
    /**
     * Shown day as a dash-separated year-month-day string; updateDateOffset splits it on '-', and
     * deleteFile turns it back into seconds.
     */
    private String selectedDateStr;
    /**
     * Device uids of the last list request, kept so that scroll paging can repeat it.
     */
    private String[] deviceUids;
    private long lastTapTime = 0;
    /**
     * Time of the last accepted clip tap, for a one-second debounce in onItemClick(int).
     */
    private long lastItemClickTime = 0;
    public ImageView hiddenFileView;
    private TextView titleView, selectTextView, deleteView, downloadView, selectAllView, eventDateView, openServiceView;
    public LinearLayout centerLayout,noServiceLayout,leftLayout;
    private RelativeLayout bottomLayout;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView backView, dateView, lastDayView, nextDayView;
    /**
     * Calendar fields, with month counted from 1 (months below 10 are zero-padded).
     * getTodayStartTime sets them and the calendar callbacks change them.
     */
    private int day;
    private int month;
    private int year;
    /**
     * Shown day start in milliseconds, used to format the date label; kept at dayStartTime times
     * 1000 as both are shifted together.
     */
    private long dayStartMs;
    /**
     * Start of the device's today in milliseconds, set only by getTodayStartTime and passed to the
     * calendar dialog.
     */
    private long baseDayMs;
    private DateBean selectedDate;
    /**
     * UTC instant, in seconds, of the device-local midnight that starts the shown day; the day
     * buttons move it by 86400 and updateDateOffset by the calendar jump.
     */
    private int dayStartTime;
    /**
     * Window of the last list request; a parsed page is dropped if these no longer equal the
     * values the request was sent with.
     */
    private int startTime;
    private int endTime;
    /**
     * Spinner dialog bound in initView; every eventHandler message dismisses it if it is showing.
     */
    private ProgressDialog waitDialog;
    private DeviceServiceJsonBean.Data.SList selectedService;
    /**
     * Main-thread handler for list results, thumbnail updates, playback and the periodic reload.
     * It also receives messages from the OssService objects, which get it through setHandler.
     */
    private Handler eventHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs for every code, so any result closes the wait dialog and ends a pending
            // pull-to-refresh.
            if (waitDialog.isShowing())
                waitDialog.dismiss();
            swipeRefresh.setRefreshing(false);
            try {
                switch (msg.what) {
                    // Sent after a page is merged: shows the list, or the empty view with its tip
                    // when fileList is empty.
                    case 1:
                        try {
                            rootView.findViewById(R.id.no_service_ll).setVisibility(View.GONE);
                            if (fileList.size() > 0) {
                                rootView.findViewById(R.id.video_empty_ll).setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                // Sent without obj, so playDownloadedFile gets null: it only
                                // refreshes each clip's local sync state and rebinds the adapter,
                                // and starts no playback.
                                eventHandler.sendEmptyMessage(1001);

                                isLoading = false;
                            } else {
                                rootView.findViewById(R.id.video_empty_ll).setVisibility(View.VISIBLE);
                                tipView.setText(getString(R.string.cloud_video_empty));
                                listView.setVisibility(View.GONE);
                            }
                            // Runs after the branch above, so a device flagged no_cloud always
                            // ends on the empty view with the legal tip, even when clips were
                            // loaded.
                            if (device.deviceInfo.no_cloud == 1) {
                                rootView.findViewById(R.id.no_service_ll).setVisibility(View.GONE);
                                rootView.findViewById(R.id.video_empty_ll).setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                tipView.setText(R.string.no_support_cloudvideo_by_law);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    // Request error: shows the error tip and hides the list.
                    case 2:
                        tipView.setText(getString(R.string.cloud_video_error_tip));
                        tipView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);

                        break;
                    // Failure of a single action: hides the progress bar and shows a toast,
                    // leaving the list as it is.
                    case 4:
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getString(R.string.cloud_video_error_tip), Toast.LENGTH_SHORT).show();
                        break;
                    // Codes 5 and 256 carry a FileInfo in obj; 5 passes it to updateFileInfo,
                    // which copies its thumbnail onto the listed clip with the same name.
                    case 5:
                        FileInfo cFileInfo = (FileInfo) msg.obj;
                        updateFileInfo(cFileInfo);
                        break;
                    case 1001: //播放已经下载的本地路径
                        FileInfo mVideoPath = (FileInfo) msg.obj;
                        playDownloadedFile(mVideoPath);
                        break;
                    // Code 1000 reloads today and then reschedules itself every 3 s while a list
                    // request can be sent. The loop ends when a list request's onSuccess or
                    // onFailure removes pending 1000 messages, or when the view is destroyed.
                    // Pending requests are cancelled first so the polls do not pile up.
                    case 1000:
                        try {
                            cloudApi.client.cancelRequests(getActivity(), true);
                            queryDayFiles(getTodayStartTime());
                            if (DeviceManager.devices.size() > 0 && device != null
                                    && PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback))
                                eventHandler.sendEmptyMessageDelayed(1000, 3000);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // Leaves edit mode in the adapter only; the bottom bar and tab bar are left as
                    // they are.
                    case 8:
                        adapter.isEditing = false;
                        adapter.notifyDataSetChanged();
                        break;
                    // Rescans the download folder, then through message 1001 with this clip marks
                    // it synced and plays it.
                    case 256:
                        Log.d("dbg..Oss", "DOWNLOADVIDEOLISTSUCCESS:");
                        progressBar.setVisibility(View.GONE);
                        loadLocalFiles(true, (FileInfo) msg.obj);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return false;
        }
    });

    /**
     * Main-thread handler for layout states and bottom-button refreshes, driven by this fragment
     * and by the adapter built in setupAdapter. Each message's bundle is read for a "data" byte
     * array, and only code 961 uses it: it rebuilds the adapter through reloadAdapter when the
     * payload check passes.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle b = message.getData();
            byte[] data = b.getByteArray("data");
            switch (message.what) {
                case 961:
                    if ((char) data[48] == '~') {
                        reloadAdapter();
                    }
                    break;
                // Codes 1 and 0 show and hide the loading bar around requests and downloads.
                case 1:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    progressBar.setVisibility(View.GONE);
                    break;
                // Sent when the server reports neither cloud nor service for the device.
                case 2:
                    Log.d("dbg..Oss", "未开通服务:");
                    try {
                        if (device.deviceInfo.no_cloud == 1) {
                            rootView.findViewById(R.id.no_service_ll).setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                            rootView.findViewById(R.id.video_empty_ll).setVisibility(View.VISIBLE);
                            tipView.setText(R.string.no_support_cloudvideo_by_law);
                        } else if (fileList.size() == 0) {
                            rootView.findViewById(R.id.video_empty_ll).setVisibility(View.GONE);
                            rootView.findViewById(R.id.no_service_ll).setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
                // Sent when the device lacks playback permission: shows the permission tip in
                // place of the list.
                case 4:
                    Log.d("dbg..Oss", "没有权限:");
                    try {
                        tipView.setText(getString(R.string.cloud_video_permission_tip));
                        rootView.findViewById(R.id.no_service_ll).setVisibility(View.GONE);
                        rootView.findViewById(R.id.video_empty_ll).setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                    break;
                // Shows the list and hides both empty panels; setupAdapter sends it before binding
                // a new adapter.
                case 3:
                    try {
                        rootView.findViewById(R.id.video_empty_ll).setVisibility(View.GONE);
                        rootView.findViewById(R.id.no_service_ll).setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // Refreshes the button counts, leaves edit mode if it is on, and, when hosted by
                // MainActivity, asks its photoFragment to reload its photos.
                case 5:
                    refreshBottomButtons(adapter.deletemImageInfos.size());
                    if (adapter.isEditing)
                        toggleEdit();
                    if (getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.photoFragment.loadPhoto();
                    }
                    break;
                // Refreshes the button counts, and drops the selection once edit mode is off.
                case 6:
                    refreshBottomButtons(adapter.deletemImageInfos.size());
                    if (!adapter.isEditing) {
                        adapter.deletemImageInfos.clear();
                    }
                    break;
                // Turns off swipe actions in the adapter; refreshDeviceInfo sends it when it falls
                // back to the first device.
                case 7:
                    setSwipeEnabled(false);
                    break;
            }
            return false;
        }
    });

    // match cloud files with downloaded local files and play the selected one

    private void playDownloadedFile(FileInfo cFileInfo) {
        // Matching runs only after loadLocalFiles has finished; otherwise the method just rebinds
        // the adapter. For each cloud clip, the first local file with the same name (the
        // ".mp4.txt" name built in queryCloudFiles) marks it synced and gives it a local path.
        if (syncLoacalFlg) {
            for (FileInfo mOssfile : fileList) {
                for (FileInfo mLocalFile : localFileList) {
                    try {
                        if (mOssfile.getFileName().equals(mLocalFile.getFileName())) {
                            try {
                                mOssfile.setSyncState(1);
                                mOssfile.setFileLocatPath(mLocalFile.getFileLocatPath());
                                // The retriever probes the file: if setDataSource throws, the
                                // local copy is deleted and the clip goes back to sync state 0, so
                                // a later tap downloads it again.
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(mOssfile.getFileLocatPath());
                            } catch (Exception ex) {
                                File delFile = new File(mOssfile.getFileLocatPath());

                                delFile.delete();
                                mOssfile.setSyncState(0);
                            }
                            break;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // When a clip is given, playback starts at the cloud entry with the same name and
                // the loop stops there; the entries after it are not matched in this pass.
                if (cFileInfo != null) {
                    if (mOssfile.getFileName().equals(cFileInfo.getFileName())) {
                        // Live mode hands the clip to CloudFileDispatcher; otherwise
                        // Mp4PlayActivity opens with the whole list in
                        // UbiaApplication.CloudFileList and the tapped position.
                        if (isLive) {
                            CloudFileDispatcher.getInstance().OnLiveCloudVideoFileCallback(mOssfile);
                            break;
                        } else {
                            ActivityManager.isFinishMainActivity = false;
                            Intent intent = new Intent(getActivity(), Mp4PlayActivity.class);
                            UbiaApplication.CloudFileList = fileList;
                            intent.putExtra("position", selectedPosition);
                            intent.putExtra("dev_uid",deviceUid);
                            intent.putExtra("path", mOssfile.getFileLocatPath());
                            intent.putExtra("fileDate", mOssfile.getRecordTime());
                            startActivity(intent);
                            // Hides the progress bar shown while the download ran.
                            uiHandler.sendEmptyMessage(0);
                            break;
                        }
                    }
                }
            }
        }
        // Rebinds the adapter so the new sync states and local paths are shown.
        adapter.setData(fileList);
    }

    // load one day of cloud files for the device

    private void queryDayFiles(int startTime) {
        // The window is one day of seconds from the given start; a start of 1000000 gives stop
        // 1086400.
        int start = startTime;
        int stop = startTime + 60*60*24;


        if (DeviceManager.devices.size() > 0) {
            // With no device chosen yet, the first connected device is used.
            if (deviceUid == null)
                deviceUid = DeviceManager.devices.get(0).deviceUid;
            // queryCloudFiles reads the field for timeDiff and DST.
            device = DeviceManager.getDevice(deviceUid);
            if (device != null) {
                if (PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback)) {
                    String[] devs = {deviceUid};
                    // Page and list are reset before the request, so the merge in queryCloudFiles
                    // starts from an empty list.
                    page = 1;
                    fileList.clear();
                    setTitleText(device.deviceInfo.nickName);
                    queryCloudFiles(devs, start, stop);
                } else {
                    // Without playback permission no request is sent and the permission tip is
                    // shown.
                    uiHandler.sendEmptyMessage(4);
                }

            }

        }

    }

    // scan the local download folder
    private void loadLocalFiles(boolean isPlay, FileInfo cFileInfo) {
        // Cleared first, so playDownloadedFile does not match against the list while this thread
        // is still filling it.
        syncLoacalFlg = false;
        new Thread() {
            public void run() {

                // Download folder under public external storage; it is created if absent, and then
                // the scan finds nothing.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Xega");
                if (!file.exists())
                    file.mkdirs();
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        // Only regular files are taken; subfolders are skipped.
                        if (!f.isDirectory() && f.isFile()) {
                            try {
                                FileInfo fileInfo = new FileInfo();
                                fileInfo.setFileName(f.getName());
                                fileInfo.setFileLocatPath(f.getAbsolutePath());
                                fileInfo.setFileLocatUri("file://" + f.getAbsolutePath());
                                // The worker thread appends here while the main thread may read
                                // the list; each scan adds entries to those already there.
                                localFileList.add(fileInfo);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                // Set only after the loop, so a reader that sees true also sees the whole scan.
                syncLoacalFlg = true;
                // For a play request, message 1001 carries the clip so that matching and playback
                // run on the main thread.
                if (isPlay) {
                    Message eventMsg = new Message();
                    eventMsg.what = 1001;
                    eventMsg.obj = cFileInfo;
                    eventHandler.sendMessage(eventMsg);
                }
            }
        }.start();
    }
    //  函数：获取日历的scheme
    List<com.haibin.calendarview.Calendar> schemeDates;
    /**
     * Requests the days with events for the year and month fields, zero-padding the month (3
     * becomes "03"), and marks them on the calendar. Every error, including a missing device
     * before the request is sent, is swallowed by the outer catch.
     */
    private void loadCalendarMarks() {
        try {
            CalendarJsonBean calendarJsonBean = new CalendarJsonBean();
            calendarJsonBean.setToken(getHelper().getConfig("TOKEN"));
            String dateMonth;
            if (month < 10) {
                dateMonth = "0" + month;
            } else
                dateMonth = "" + month;
            calendarJsonBean.setDate(year + "-" + dateMonth);
            calendarJsonBean.setDevice_uid(deviceUid);
            calendarJsonBean.setTime_diff(device.deviceInfo.timeDiff);
            cloudApi.getCalendarEvent(getActivity(), calendarJsonBean, new AsyncHttpResponseHandler() {

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.d(logTag, "getCalendarFlag:onFailure=" + error.getMessage());
                    super.onFailure(statusCode, headers, responseBody, error);
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    String strResult = new String(responseBody);
                    Log.d(logTag, "getCalendarFlag:response=" + strResult);
                    try{
                    JSONObject jsonResponse = new JSONObject(strResult);
                    int code = jsonResponse.optInt("code");
                    // Code 0 is parsed into schemeDates; 10004 opens the login-failed dialog; any
                    // other code is ignored.
                    if (code == 0) {
                        Gson gson1 = new Gson();

                        CalendarJsonBean.Result root = gson1.fromJson(strResult, CalendarJsonBean.Result.class);
                        CalendarJsonBean.Result.Data data = root.getData();

                        schemeDates = new ArrayList<>();
                        if (data != null) {
                            String[] dateArray = data.getDate().split("-");
                            String year = dateArray[0];
                            String month = dateArray[1];
                            String[] days = data.getDays();
                            Calendar deviceCal = Calendar.getInstance();
                            // Current time in epoch seconds, the unit of
                            // DateUtil.formatToCloudSaveDateStyleMs (elsewhere its result is
                            // multiplied by 1000L to get milliseconds).
                            long deviceTime = deviceCal.getTimeInMillis() / 1000;
                            Log.d("dbg..", "deviceTime=" + deviceTime + ".cal=" + deviceCal.getTimeInMillis() / 1000);
                            for (String day : days) {
                                String strDate = year + "-" + month + "-" + day;
                                // Days whose start lies after now get no mark, so future days in
                                // the month stay unmarked.
                                if (DateUtil.formatToCloudSaveDateStyleMs(strDate) <= deviceTime) {
                                    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                                    // Uses the fragment's year and month fields, not the strings
                                    // parsed from the response, which shadow those names in this
                                    // block.
                                    calendar.setYear(CloudListFragment.this.year);
                                    calendar.setMonth(CloudListFragment.this.month);
                                    calendar.setDay(Integer.valueOf(day));
                                    schemeDates.add(calendar);
                                }
                            }
                        }
                        // Marks are applied only while the calendar dialog is open; an empty list
                        // clears the view's marks by passing null.
                        if (dialogHelper.calendarDialog != null && dialogHelper.calendarDialog.isShowing()) {
                            CalendarView calendarView = dialogHelper.getCalendarView();
                            if (calendarView != null) {
                                if (schemeDates.size()==0)
                                    calendarView.setSchemeDate(null);
                                else
                                    calendarView.setSchemeDate(schemeDates);
                            }
                        }
                    } else if (code == 10004) {
                        DialogManager.getInstance().showLoginFailed(getActivity());
                    }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
            });

        } catch (Exception ex) {

        }
    }


    // query the cloud file
    public void queryCloudFiles(String[] deviceUids, int startTime, int endTime) {
        // Stores the window and uids so that scroll paging can repeat the request with the next
        // page and a stale response can be recognised.
        this.deviceUids = deviceUids;
        this.startTime = startTime;
        this.endTime = endTime;
        CloudSaveListJsonBean bean = new CloudSaveListJsonBean();
        CloudSaveListJsonBean.CloudList cloudList = bean.new CloudList();
        cloudList.setToken(getHelper().getConfig("TOKEN"));
        cloudList.setDevice_uid(deviceUids);
        // Shows the loading bar; the success and failure callbacks both hide it again with code 0.
        uiHandler.sendEmptyMessage(1);
        // Reads device.deviceInfo, so the device field must be set before this call, as
        // queryDayFiles does.
        int timeDiff = device.deviceInfo.timeDiff;
        Log.d(logTag, "getCloudSaveList offset:." + timeDiff);
        int[] timeArray = {startTime, endTime};
        cloudList.setTimestamp(timeArray);
        cloudList.setPage(page);
        // Asks the server to revise times using the device's offset in seconds and its summer-time
        // flag (enableDST equal to 1).
        cloudList.setTime_revised(true);
        cloudList.setSummer_time(device.deviceInfo.enableDST == 1);
        cloudList.setTime_diff(timeDiff);
        // Collects this page's clips; the worker thread fills it and the Runnable posted to
        // eventHandler appends it to fileList.
        final List<FileInfo> cloudFileList = new ArrayList<>();
        cloudApi.getCloudSaveList(getActivity(), cloudList, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] resultByte, Throwable error) {

                Log.d("dbg..", "getCloudSaveList fail: statusCode=" + statusCode + "  error=" + error.getMessage());
                // Any response ends the message-1000 reload loop and lets scroll paging request
                // again.
                eventHandler.removeMessages(1000);
                uiHandler.sendEmptyMessage(0);
                isLoading = false;
                super.onFailure(statusCode, headers, resultByte, error);
            }

            @Override
            public void onStart() {
                isLoading = true;
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                // Removing pending 1000 messages here stops the reload loop once the server has
                // answered.
                eventHandler.removeMessages(1000);
                uiHandler.sendEmptyMessage(0);
                String strResult = new String(responseBody);
                dismissWaitDialog(getActivity());
                Log.d("dbg..", "getCloudSaveList response:" + new String(responseBody));
                try {
                    JSONObject jsonResponse = new JSONObject(strResult);
                    int code = jsonResponse.getInt("code");
                    // Code 10004 opens the login-failed dialog and nothing is parsed; every other
                    // code is parsed on the worker thread below.
                    if (code == 10004) {
                        DialogManager.getInstance().showLoginFailed(getActivity());
                    } else {
                        // Parsing runs off the main thread because it reads the database and
                        // decodes thumbnail bitmaps for each item.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Gson gson1 = new Gson();

                                    CloudSaveListJsonBean.CloudList.Result root = gson1.fromJson(strResult, CloudSaveListJsonBean.CloudList.Result.class);
                                    // serverTotal is written on this thread and read by the scroll
                                    // listener on the main thread.
                                    serverTotal = root.getData().getCount().getTotal();

                                    int cloudFlag = root.getData().getCloud();
                                    boolean isService = root.getData().isService();
                                    // Only when the cloud flag is 0 and isService is false: the
                                    // no-service panel is requested and no clips are merged.
                                    if (cloudFlag == 0 && !isService) {//未开通服务

                                        uiHandler.sendEmptyMessage(2);
                                        return;
                                    }
                                    List<CloudSaveListJsonBean.CloudList.Result.Data.DataList> list = root.getData().getDataList();

                                    // Each item has its own try, so an item that fails to parse is
                                    // skipped without losing the rest of the page.
                                    for (int i = 0; i < list.size(); i++) {
                                        try {
                                            CloudSaveListJsonBean.CloudList.Result.Data.DataList item = list.get(i);
                                            int status = item.getStatus();
                                            // Only statuses 1, 2, 3, 4 and 6 become clips; any
                                            // other status is skipped.
                                            if (status == 1 || status == 2 || status == 3 || status == 4 || status == 6) {
                                                FileInfo fileInfo = new FileInfo();
                                                fileInfo.setUid(item.getDevice_uid());
                                                fileInfo.setFileType(item.getType());
                                                fileInfo.setFileImgCloudPath(item.getImg());
                                                // The cloud path is derived from the image path:
                                                // status 1 keeps it, statuses 2, 3 and 6 turn "/jpg"
                                                // into "/video" and ".jpg" into ".mp4", and status 4
                                                // overrides that with only "/jpg" turned into
                                                // "/hdp", keeping ".jpg".
                                                if (status != 1)
                                                    fileInfo.setFileCloudPath(item.getImg().replace("/jpg", "/video").replace(".jpg", ".mp4"));
                                                else
                                                    fileInfo.setFileCloudPath(item.getImg());
                                                if (status == 4) {
                                                    fileInfo.setFileCloudPath(item.getImg().replace("/jpg", "/hdp"));
                                                }
                                                String[] imagPath = item.getImg().split("/");
                                                String videoArray = "";
                                                // An image path with four '/'-separated parts takes
                                                // part 3 of the cloud path as the clip name, and any
                                                // other length takes part 2.
                                                if (imagPath.length == 4) {
                                                    videoArray = fileInfo.getFileCloudPath().split("/")[3];
                                                } else {

                                                    videoArray = fileInfo.getFileCloudPath().split("/")[2];
                                                }
                                                // The name is split on '_' and part 3 is stored as
                                                // duration; a name with fewer than four parts throws
                                                // here, and the item is skipped.
                                                fileInfo.setDuration(videoArray.split("_")[3]);
                                                // ".mp4" becomes ".mp4.txt" in the stored name,
                                                // which playDownloadedFile and updateFileInfo match
                                                // against; names without ".mp4" (status 1 or 4) are
                                                // kept unchanged.
                                                fileInfo.setFileName(videoArray.replace(".mp4", ".mp4.txt"));
                                                fileInfo.setId(item.getId());
                                                fileInfo.setUuid(item.getUuid());
                                                fileInfo.setCloud(item.getCloud());
                                                fileInfo.setRealName(item.getRealname());
                                                fileInfo.setStatus(status);
                                                fileInfo.setEnd_point(item.getEnd_point());
                                                fileInfo.setTimestamp(item.getEvent_time());
                                                // Each clip gets an OssService for its endpoint and
                                                // bucket, with eventHandler as its handler, so its
                                                // results come back as eventHandler messages.
                                                OssService oss = getHelper().initOSS(item.getEnd_point(), item.getBucket_name());
                                                oss.setHandler(eventHandler);
                                                fileInfo.setOss(oss);
                                                String[] fileNames = videoArray.split("_");
                                                // Turns the name's first two '_' parts into a date
                                                // and a time: "YYYYMMDD" becomes "YYYY/MM/DD" and
                                                // "hhmmss" becomes "hh:mm:ss".
                                                StringBuilder stringBuilder = new StringBuilder(fileNames[0]);
                                                stringBuilder.insert(4, "/").insert(7, "/");

                                                StringBuilder builder = new StringBuilder(fileNames[1]);
                                                builder.insert(2, ":").insert(5, ":");
                                                // When present, part 3 must parse as an integer for
                                                // the clip length, or the item is skipped.
                                                if (fileNames.length > 3) {
                                                    fileInfo.setFileTimeLength(Integer.parseInt(fileNames[3]));
                                                }
                                                // The deprecated Date(String) constructor parses
                                                // "YYYY/MM/DD hh:mm:ss" in the phone's default time
                                                // zone.
                                                fileInfo.setRecordTime(new Date(stringBuilder.toString() + " " + builder.toString()));

                                                // This local device shadows the field; a clip is
                                                // kept only if its own device is known and has
                                                // playback permission.
                                                DeviceConnection device = DeviceManager.getDevice(item.getDevice_uid());
                                                if (device != null) {
                                                    if (PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback)) {
                                                        // A cached snapshot gives the thumbnail at once;
                                                        // otherwise the clip is added without one and
                                                        // asyncGetImg fetches it, later delivered through
                                                        // eventHandler message 5.
                                                        byte[] snappic = deviceManager.getSnapshot(fileInfo.getFileCloudPath());
                                                        if (snappic != null) {
                                                            Bitmap bp = BitmapFactory.decodeByteArray(snappic, 0, snappic.length);
                                                            fileInfo.setThumbnailImg(bp);
                                                            cloudFileList.add(fileInfo);
                                                        } else {
                                                            cloudFileList.add(fileInfo);
                                                            oss.asyncGetImg(fileInfo);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }


                                    eventHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A page whose window no longer matches the fields is
                                            // dropped; for example, if next_day is pressed while
                                            // the previous day's page is in flight, that page
                                            // never reaches the new list.
                                            if (startTime != CloudListFragment.this.startTime
                                                    || endTime != CloudListFragment.this.endTime)
                                                return;
                                            // sortFiles sorts the clips already in fileList, and
                                            // this page is then appended after them in server
                                            // order.
                                            sortFiles();
                                            fileList.addAll(cloudFileList);
                                            // fileList and count are written on the UI thread, where
                                            // they are read.
                                            UbiaApplication.CloudFileList = fileList;
                                            count = fileList.size();
                                            Message message = new Message();
                                            message.what = 1;
                                            // Message 1 switches the screen to the list or to the
                                            // empty view.
                                            eventHandler.sendMessage(message);
                                        }
                                    });

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }.start();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    // display dialog to config date
    private void showChooseDateDialog(){
        // A DateBean is created on first use and kept afterwards, so the calendar reopens on the
        // last committed day. Nothing opens until a device is known.
        if(selectedDate==null)
            selectedDate = new DateBean();
        Log.d("dbg..oss","当前  mMonth="+month);
        if (device != null){
            dialogHelper.showCalendar(getActivity(), baseDayMs ,selectedDate, month, new DialogManager.CalendarCallback() {
                @Override
                public void onNextMonth(DateBean dateBean) {
                    // Month paging moves the year and month fields and loads that month's marks;
                    // the shown day and the list stay unchanged until commit.
                    month = dateBean.getDate()[1];
                    year = dateBean.getDate()[0];
                    loadCalendarMarks();
                }

                @Override
                public void onPrevMonth(DateBean dateBean) {
                    month = dateBean.getDate()[1];
                    year = dateBean.getDate()[0];
                    loadCalendarMarks();
                }

                @Override
                public void commit() {
                    // Leaves edit mode first, so the old selection's indexes are not applied to
                    // the new day's list.
                    if (adapter.isEditing)
                        toggleEdit();
                    try{
                    year = selectedDate.getDate()[0];
                    month = selectedDate.getDate()[1];
                    day = selectedDate.getDate()[2];
                    String strYear = year+"";
                    String strMonth="";
                    if (month < 10)
                        strMonth = "0" + month;
                    else
                        strMonth = month+"";

                    String strDay = "";
                    if (day < 10)
                        strDay = "0" + day;
                    else
                        strDay = day+"";
                    // updateDateOffset must run while selectedDateStr still holds the old day,
                    // because it measures the jump from it; the new string is stored only
                    // afterwards.
                    int startTime = updateDateOffset(strYear, strMonth, strDay);
                    queryDayFiles(startTime);
                    selectedDateStr = strYear + "-" + strMonth + "-" + strDay;
                    page = 1;
                    count = 0;
                    Log.d("dbg..onDateChang", "ChooseDate:" + strYear + strMonth + strDay);
                    Log.d("dbg..onDateChang", new Date((DateUtil.formatToCloudSaveDateStyleMs(selectedDateStr) - DateUtil.getTimeDiff()+device.deviceInfo.timeDiff)*1000L)+ "");
                    selectedDate.setDate(year,month,day);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
             // Loads marks for the current month as soon as the dialog opens.
             loadCalendarMarks();

        }


    }



    // move the day offset to the chosen date
    private int updateDateOffset(String year ,String month ,String day){
        // Returns the shown day start moved by the gap between the old selectedDateStr and the
        // given date. For a jump two days forward, useTime is 172800, dayStartTime grows by 172800
        // and dayStartMs by 172800000.
        try {
            long start = DateUtil.formatToCloudSaveDateStyleMs(selectedDateStr.split("-")[0] + "-" + selectedDateStr.split("-")[1] + "-" + selectedDateStr.split("-")[2]);
            long end = DateUtil.formatToCloudSaveDateStyleMs(year + "-" + month + "-" + day);
            long useTime = end - start;

            String year_temp = year;
            String monty_temp = month;
            String day_temp = day;
            // Only the label is converted to Arabic digits; the arithmetic above uses the original
            // strings.
            if(Locale.getDefault().getLanguage().equals("ar")) {
                year_temp = UbiaUtil.decimalToArabic(year_temp);
                monty_temp =  UbiaUtil.decimalToArabic(monty_temp);
                day_temp =  UbiaUtil.decimalToArabic(day_temp);
            }
            eventDateView.setText(year_temp + "-" + monty_temp + "-" + day_temp);
            dayStartTime += useTime;
            dayStartMs += useTime * 1000;
            Log.d("dbg..", "diffTime=" + useTime);

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return dayStartTime;
    }





    // 初始化视图
    private void initView() {
        // A "uid" argument selects live mode with that device from the database; without it, the
        // first stored device is used. Failures such as an unknown uid are caught so that the
        // views below are still bound.
        Bundle args = getArguments();
        try {
            if (args != null) {
                deviceUid = args.getString("uid");
                DeviceDatabase mDeviceDB = new DeviceDatabase(getActivity());
                device = mDeviceDB.getDevice(deviceUid);
                deviceInfo = device.deviceInfo;
                isLive = true;
            } else {
                DeviceDatabase mDeviceDB = new DeviceDatabase(getActivity());
                if (mDeviceDB.getDeviceList().size() > 0) {
                    this.device = (DeviceConnection) mDeviceDB.getDeviceList().get(0);
                    if (device != null)
                        deviceInfo = device.deviceInfo;

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialogHelper = new DialogManager();

        lastDayView = (ImageView) rootView.findViewById(R.id.last_day);
        lastDayView.setOnClickListener(this);
        nextDayView = (ImageView) rootView.findViewById(R.id.next_day);
        nextDayView.setOnClickListener(this);

        hiddenFileView = (ImageView) rootView.findViewById(R.id.file_hidden);

        // Spinner dialog created here and dismissed by every eventHandler message.
        waitDialog = new ProgressDialog(getActivity());
        waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        waitDialog.setMessage(getString(R.string.delete_file_wait));
        titleView = (TextView) rootView.findViewById(R.id.title);
        titleView.setText(R.string.cloud_all);
        rootView.findViewById(R.id.title_img).setVisibility(View.VISIBLE);
        backView = (ImageView) rootView.findViewById(R.id.back);
        backView.setVisibility(View.GONE);
        selectTextView = (TextView) rootView.findViewById(R.id.left_tv);
        selectTextView.setText(R.string.select);
        selectTextView.setVisibility(View.VISIBLE);
        selectAllView = (TextView) rootView.findViewById(R.id.select_all_tv);
        deleteView = (TextView) rootView.findViewById(R.id.delete_tv);
        downloadView = (TextView) rootView.findViewById(R.id.download_tv);
        leftLayout = (LinearLayout) rootView.findViewById(R.id.left_ll);
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_rl);
        noServiceLayout = (LinearLayout) rootView.findViewById(R.id.no_service_ll);
        noServiceLayout.setOnClickListener(this);
        dateView = (ImageView) rootView.findViewById(R.id.right_image);
        dateView.setBackgroundResource(R.mipmap.cloud_date);
        dateView.setVisibility(View.VISIBLE);

        eventDateView = (TextView) rootView.findViewById(R.id.event_date);
        openServiceView = (TextView) rootView.findViewById(R.id.open_service_tv);
        openServiceView.setOnClickListener(this);

        tipView = (TextView) rootView.findViewById(R.id.video_tip_txt);
        listView = (ListView) rootView.findViewById(R.id.video_list);
        centerLayout = (LinearLayout) rootView.findViewById(R.id.center_ll);
        progressBar = (ProgressBar) rootView.findViewById(R.id.MyprogressBar);


        Log.d("dbg..oss","mDevUID .."+deviceUid);
        // Without a uid the fragment shows the full title bar with device picker, calendar and
        // edit buttons; with one it shows only the compact date row.
        if (deviceUid == null) {
            setTitleText(getString(R.string.cloud_all));
            rootView.findViewById(R.id.top_title).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.event_date_rl).setVisibility(View.GONE);
            dateView.setOnClickListener(this);
            selectTextView.setOnClickListener(this);
            leftLayout.setOnClickListener(this);
            centerLayout.setOnClickListener(this);
            titleView.setOnClickListener(this);
            selectAllView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
            downloadView.setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.event_date_rl).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.top_title).setVisibility(View.GONE);
            eventDateView.setOnClickListener(this);
            if (device != null) {
                selectedDateStr = DateUtil.formatToEventDateStyle(device.deviceInfo.timeDiff);
                eventDateView.setText(selectedDateStr );
            }
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where the file_hidden view is
            // shown.
            if (getResources().getConfiguration().orientation == 2) {
                hiddenFileView.setVisibility(View.VISIBLE);
            }
        }
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads today, whatever day is shown, and drops the calendar dialog so it
                // is rebuilt on the next open.
                page = 1;
                if (device != null && device.deviceInfo != null) {
                    queryDayFiles(getTodayStartTime());
                    dialogHelper.calendarDialog = null;
                }
                // The spinner and isLoading are cleared after 4 seconds even if no response has
                // arrived.
                uiHandler.postDelayed(new Runnable() {
                    public void run() {
                        isLoading = false;

                        if (swipeRefresh != null)
                            swipeRefresh.setRefreshing(false);

                    }
                }, 4000);

            }
        });


    }
    // 刷新设备信息
    public void refreshDeviceInfo() {
        // Runs on a worker thread; setupAdapter and setTitleText move their UI work to the main
        // thread themselves.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Log.d("dbg..oss","cloudListFragment ..mDevUID."+deviceUid);
                    // With a known uid, a device lacking playback permission gets only the
                    // permission tip and no adapter; an unknown device leaves the screen as it is.
                    if (deviceUid != null) {
                        device = MainCameraFragment.findDevice(deviceUid);
                        if (device != null) {
                            if (!PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback)) {
                                uiHandler.sendEmptyMessage(4);
                            }
                            else{
                                deviceInfo = device.deviceInfo;
                                setupAdapter();
                            }
                        }
                    } else {
                        // Without a uid, the first connected device is used and swipe actions are
                        // turned off; with no devices only the title changes, but the adapter is
                        // still built.
                        if (DeviceManager.devices.size() > 0) {
                            device = (DeviceConnection) DeviceManager.devices.get(0);
                            if (device != null) {
                                deviceUid = device.deviceUid;
                                deviceInfo = device.deviceInfo;
                            }
                            uiHandler.sendEmptyMessage(7);
                        } else {
                            setTitleText(getString(R.string.cloud));
                        }
                        setupAdapter();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Even after an exception the adapter is built, so the list is bound.
                    setupAdapter();
                }


            }
        }).start();
    }

    public void showGuide() {
        // An empty list triggers a device refresh, and with it a new adapter and a reload.
        if (fileList.size() == 0) {
            refreshDeviceInfo();
        }
        // The guide is shown only once: the preference key is marked as done before the dialog
        // appears.
        if (SharedPreferencesMaganger.isNeedGuile(getActivity(), "GUIDE_CLOUD")) {
            SharedPreferencesMaganger.setGuilded(getActivity(), "GUIDE_CLOUD");
            View leftView = View.inflate(getActivity(), R.layout.guideview_left, null);
            View rightView = View.inflate(getActivity(), R.layout.guideview_right, null);
            View bottomView = View.inflate(getActivity(), R.layout.guideview_bottom, null);
            int margins = DialogUtil.dip2px(getActivity(), 10);
            int statusBarHeight = NotchUtils.getStatusBarHeight(getContext());

            // The cast needs MainActivity as the host; the three steps point at the select button,
            // the device title area and the date icon.
            MainActivity activity = (MainActivity) getActivity();
            GuideDialog.Builder builder = new GuideDialog.Builder();
            builder.addStep(
                    new GuideStep.Builder().setTarget(selectTextView).setShape(1).setTipWithText(leftView, leftView.findViewById(R.id.textView), getString(R.string.guild_main_cloud_edit_tips)).setClickable(true).setOffsets(0, margins, 0, 0).setPadding(margins, margins, margins, margins).setPosition(4).build()

            ).addStep(
                    new GuideStep.Builder().setShape(1).setTarget(centerLayout).setTipWithText(bottomView, bottomView.findViewById(R.id.textView), getString(R.string.guild_main_cloud_device_tips)).setClickable(true).alignTo(margins, centerLayout).setPadding(margins * 5, 0, margins * 3, 0).setOffsets(margins * 2, 0, 0, 0).setPosition(4).build()

            ).addStep(
                    new GuideStep.Builder().setShape(1).setTarget(dateView).setTipWithText(rightView, rightView.findViewById(R.id.textView), getString(R.string.guild_main_cloud_day_tips)).setClickable(true).setOffsets(0, margins * 2 + dateView.getHeight() - statusBarHeight, -dateView.getWidth(), 0).setPadding(margins, margins, margins, margins).setPosition(1).build()

            ).setCancelable(false).build().show(activity.getSupportFragmentManager(), "hit");


        }


    }





    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("dbg..oss", "cloudListFragment ..onActivityCreated.");
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        // Taps within 500 ms of the last accepted tap, on any bound view, are ignored.
        if (now - lastClick < 500) {
            return;
        }
        lastClick = now;
        switch (view.getId()) {
            case R.id.next_day:
                Log.d("dbg..", "next_day response");
                if (PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback)) {
                    // The test reduces to dayStartTime being before now: with now equal to the
                    // shown start plus 3600, start plus 86400 minus now is 82800, under 86400, so
                    // the day advances.
                    if((dayStartTime+60*60*24- System.currentTimeMillis()/1000) < 60*60*24) {
                        dayStartTime += 60 * 60 * 24;
                        dayStartMs += 60 * 60 * 24 * 1000;
                        selectedDateStr = DateUtil.formatToEventDateStyle(dayStartMs);
                        eventDateView.setText(selectedDateStr);
                        queryDayFiles(dayStartTime);
                    }
                }
                break;
            case R.id.last_day:
                Log.d("dbg..", "last_day response");
                if (PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback)) {
                    // Stepping back has no lower limit; each press moves both offsets one day
                    // earlier and reloads.
                    dayStartTime -= 60 * 60 * 24;
                    dayStartMs -= 60 * 60 * 24 * 1000;
                    selectedDateStr = DateUtil.formatToEventDateStyle(dayStartMs);
                    eventDateView.setText(selectedDateStr );
                    queryDayFiles(dayStartTime);
                }

                break;
            // The pay-service flow opens for the current device; with no device it opens the
            // device service list, or shows a message when there are no devices.
            case R.id.no_service_ll:
            case R.id.open_service_tv:
                if (device != null) {
                    openPayService(device.deviceUid);
                } else {
                    if(DeviceManager.devices.size()>0) {
                        Intent intent = new Intent(getActivity(), DeviceServiceListActivity.class);
                        startActivity(intent);
                    }
                    else{
                        getHelper().showMessage(R.string.no_device);
                    }
                }
                break;
            case R.id.select_all_tv:
                // Selection, date picking, deletion and device switching are refused with a tip
                // while the adapter is downloading.
                if (adapter.isDownloading) {
                    getHelper().showMessage(R.string.download_ing_tip);
                } else
                    toggleSelectAll();
                break;
            case R.id.event_date:
            case R.id.right_image:
                if(adapter!=null) {
                    if (adapter.isDownloading) {
                        getHelper().showMessage(R.string.download_ing_tip);
                    } else
                        showChooseDateDialog();

                }
                break;
            case R.id.delete_tv:
                if (adapter.isDownloading) {
                    getHelper().showMessage(R.string.download_ing_tip);
                } else {
                    if (adapter.deletemImageInfos.size() > 0)
                        showDeleteDialog();
                }

                break;
            case R.id.download_tv:
                // Downloading needs the write permission first, and starts only with a non-empty
                // selection and no download running.
                if(requestPermission(BaseActivity.CODE_FOR_WRITE_PERMISSION)){
                    if (adapter.deletemImageInfos.size() > 0 && !adapter.isDownloading) {
                        getHelper().showMessage(R.string.download_start);
                        adapter.downloadFile();
                    }
                }
                break;
            case R.id.left_ll:
            case R.id.left_tv:
                toggleEdit();
                break;
            case R.id.center_ll:
            case R.id.title:
                if (adapter != null) {
                    if (adapter.isDownloading) {
                        getHelper().showMessage(R.string.download_ing_tip);
                    } else
                        showDevicePicker();
                }
                break;
            case R.id.back2:
            case R.id.left2_ll:
                getActivity().finish();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved rootView is detached from its old parent and returned as is, so initView binds
        // views only on the first inflate.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.cloud_save_video_list, null);
            Log.d("dbg..oss","cloudListFragment ..onCreateView.");
            initView();



        }
        return rootView;
    }

    @Override
    public void onDel(final int position) {
        // A swipe delete from the adapter always goes through the confirm dialog first.
        showDeleteConfirm(position);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the reload loop once the views are gone; other pending messages stay queued.
        eventHandler.removeMessages(1000);

    }

    // 切换编辑（选取）状态
    private void toggleEdit() {
        // Works only inside MainActivity, whose tab bar it hides during edit mode and shows again
        // after; with an empty list the mode does not change.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (fileList.size() > 0) {
                if (adapter.isEditing) {//已经是编辑状态
                    swipeRefresh.setEnabled(true);
                    selectTextView.setText(R.string.select);
                    bottomLayout.setVisibility(View.GONE);
                    adapter.isEditing = false;
                    adapter.isDownloading = false;

                    // Leaving edit mode drops the selection and resets the button labels, so no
                    // stale indexes remain.
                    adapter.deletemImageInfos.clear();
                    refreshBottomButtons(adapter.deletemImageInfos.size());
                    activity.mTabBar.setVisibility(View.VISIBLE);
                } else {
                    swipeRefresh.setEnabled(false);
                    selectTextView.setText(R.string.cancel);
                    adapter.isEditing = true;
                    adapter.notifyDataSetChanged();
                    bottomLayout.setVisibility(View.VISIBLE);
                    activity.mTabBar.setVisibility(View.GONE);

                    // Entering edit mode starts with select-all off, whatever the last edit
                    // session left.
                    adapter.isAllSelect = false;
                    selectAllView.setText(R.string.select_all);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    // 全选内容
    private void toggleSelectAll() {

        // Select-all picks only clips whose getCloud() is 1; with five clips where index 2 has
        // cloud 0, the selection becomes {0, 1, 3, 4} and the buttons show 4. Pressing it again
        // clears the selection.
        adapter.deletemImageInfos.clear();
        if (adapter.isAllSelect) {
            adapter.isAllSelect = false;
            selectAllView.setText(R.string.select_all);
        } else {
            for (int i = 0; i < fileList.size(); i++) {
                {
                    if (fileList.get(i).getCloud() == 1)
                        adapter.deletemImageInfos.add(i);
                }
            }

            selectAllView.setText(R.string.select_inverse);
            adapter.isAllSelect = true;
        }
        refreshBottomButtons(adapter.deletemImageInfos.size());
        adapter.notifyDataSetChanged();
    }

    public void setTitleText(final  String title){
        try{
            // Posted to the UI thread because worker threads call it; with no activity attached,
            // the exception is caught and the title is left unchanged.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTitle(title, rootView);
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onItemClick(int selectedItem) {
        // Inside LiveViewTemp, its permission prompt flag is turned off while write permission is
        // requested, and set back on when permission is denied.
        LiveViewTemp cntx = null;
        if(getActivity() instanceof LiveViewTemp){
            cntx = (LiveViewTemp) getActivity();
            cntx.isShowPermission = false;
        }
        boolean permission = requestPermission(BaseActivity.CODE_FOR_WRITE_PERMISSION);
        if(permission){
            // In edit mode taps belong to selection, and taps within a second of the last one are
            // ignored.
            if (adapter.isEditing) {
                return;
            }
            long now = System.currentTimeMillis();
            lastTapTime = now;
            if (now - lastItemClickTime < 1000) {
                return;
            }
            lastItemClickTime = now;
            selectedPosition = selectedItem;
            if (fileList.size() > 0) {

                final FileInfo fileInfo = fileList.get(selectedItem);
                fileInfo.setIndex(selectedPosition);
                // A clip whose cloud flag is not 1 cannot play; a dialog offers renewal through
                // openPayService for that clip's device.
                if (fileInfo.getCloud() != 1) {
                    DialogManager.getInstance().showConfirm(getActivity(), null, getString(R.string.cloud_delete_renew), getString(R.string.cloud_delete_expired), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPayService(fileInfo.getUid());
                            DialogManager.getInstance().getDialog().dismiss();
                        }
                    });

                } else if (fileInfo.getStatus() == 4) {
                    Intent intent = new Intent(getActivity(), Mp4PlayActivity.class);
                    intent.putExtra("path", fileInfo.getFileCloudPath());
                    intent.putExtra("uid", fileInfo.getUid());
                    startActivity(intent);
                } else if (fileInfo.getStatus() == 1) {
                    if (!isLive) {
                        ActivityManager.isFinishMainActivity = false;
                        UbiaApplication.CloudFileList = fileList;
                        Intent intent = new Intent(getActivity(), Mp4PlayActivity.class);
                        intent.putExtra("path", fileInfo.getFileImgCloudPath());
                        intent.putExtra("dev_uid",fileInfo.getUid());
                        intent.putExtra("position", selectedPosition);
                        startActivity(intent);
                    } else {
                        Log.d("dbg..","fileIndex="+selectedPosition+"..cFileInfo="+fileInfo.getIndex());
                        CloudFileDispatcher.getInstance().OnLiveCloudVideoFileCallback(fileInfo);
                    }
                } else {
                    // Other statuses go through the clip's OssService: sync state 0 starts a
                    // download and shows loading, and state 1 plays the local copy.
                    fileInfo.getOss().setHandler(eventHandler);
                    if (fileInfo.getSyncState() == 0) {
                        try {
                            Log.d(logTag, "下载oss:" + fileInfo.getFileCloudPath());
                            fileInfo.getOss().asyncGetVideo(fileInfo, getActivity());
                            uiHandler.sendEmptyMessage(1);
                            Toast.makeText(getActivity(), getActivity().getString(R.string.loading), Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (fileInfo.getSyncState() == 1) {
                        if (!isLive) {
                            ActivityManager.isFinishMainActivity = false;
                            Intent intent = new Intent(getActivity(), Mp4PlayActivity.class);
                            UbiaApplication.CloudFileList = fileList;
                            intent.putExtra("dev_uid",deviceUid);
                            intent.putExtra("path", fileInfo.getFileLocatPath());
                            intent.putExtra("position", selectedPosition);
                            intent.putExtra("fileDate", fileInfo.getRecordTime());
                            startActivity(intent);
                        } else {
                            // In live mode only local copies of status 2 or 3 clips are forwarded
                            // to the dispatcher.
                            if (fileInfo.getStatus() == 3 || fileInfo.getStatus() == 2)
                                CloudFileDispatcher.getInstance().OnLiveCloudVideoFileCallback(fileInfo);
                        }
                    }
                }
            }
        }
        else{
            if(cntx!=null)
                cntx.isShowPermission =true;

        }
    }

    @Override
    public void onResume() {
        Log.d("dbg..oss", "cloudListFragment ..onResume.");
        // isGetCloudList is set after a delete or after opening the pay page, and forces a full
        // refresh on return.
        if (UbiaApplication.isGetCloudList) {
            UbiaApplication.isGetCloudList = false;
            refreshDeviceInfo();
        } else{
            // An already loaded list is only redrawn; an empty one triggers a device refresh, and
            // the title follows the device's current nickname.
            if(fileList.size()>0)
                adapter.notifyDataSetChanged();
            else
                refreshDeviceInfo();
            if (deviceUid != null) {
                DeviceConnection connection = MainCameraFragment.findDevice(deviceUid);
                if (connection != null)
                    setTitleText(connection.deviceInfo.nickName);
            }
        }
        super.onResume();
    }

    private void reloadAdapter() {
        // Builds a new adapter, which rescans local files and restarts the reload loop.
        setupAdapter();
    }
    @Override
    public void onSelect(int selectItem) {
        refreshBottomButtons(selectItem);
    }

    public void setSwipeEnabled(boolean enabled) {
        // Does nothing until setupAdapter has created the adapter.
        if (adapter != null) {
            adapter.isSwipeEnable = enabled;
            adapter.notifyDataSetChanged();
        }

    }

    public void deleteCloudFile(final int position) {
        CloudSaveListJsonBean bean = new CloudSaveListJsonBean();
        CloudSaveListJsonBean.DeleteCloud delete = bean.new DeleteCloud();
        delete.setToken(getHelper().getConfig("TOKEN"));
        delete.setType(1);
        int[] ids = new int[1];
        String[] uuids = new String[1];
        // Sends one id and uuid taken from the current fileList, so the position must still refer
        // to the same clip when this runs.
        ids[0] = fileList.get(position).getId();
        uuids[0] = fileList.get(position).getUuid();
        delete.setId(ids);
        delete.setUuid(uuids);
        delete.setDevice_uid(deviceUid);
        cloudApi.deleteCloud(getActivity(), delete, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                dismissWaitDialog(getActivity());
            }

            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog(getActivity());
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("dbg..", "deleteCloud response:" + response.toString());
                dismissWaitDialog(getActivity());
                // A non-zero code shows the server's message; on success the clip is removed
                // locally without a new query, and isGetCloudList makes the next onResume reload.
                if (response.optInt("code") != 0) {
                    getHelper().showMessage(response.optString("msg"));
                } else {
                    fileList.remove(position);
                    adapter.setData(fileList);
                    UbiaApplication.isGetCloudList = true;
                    // Tells CloudVideoDispatcher listeners of the change with state 8 and value
                    // 100.
                    CloudVideoDispatcher.getInstance().OnCloudVideoDownloadState(8, 100);
                }

            }
        });
    }

    /**
     * The thumbnail goes to the first clip with the same file name, and BitmapUtil.savePhoto also
     * stores it under the clip's cloud path. The adapter is rebound even when nothing matched.
     */
    private void updateFileInfo(FileInfo cFileInfo) {
        if (cFileInfo != null) {
            for (FileInfo item : fileList) {
                if (item.getFileName().equals(cFileInfo.getFileName())) {
                    if (cFileInfo.getThumbnailImg() != null) {
                        try {
                            BitmapUtil.savePhoto(getActivity(), cFileInfo.getThumbnailImg(), cFileInfo.getFileCloudPath());
                            item.setThumbnailImg(cFileInfo.getThumbnailImg());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    break;
                }
            }
        }
        adapter.setData(fileList);
    }

    // 按显示名称倒序排列
    private void sortFiles() {
        try {
            Collections.sort(fileList, new Comparator<FileInfo>() {
                public int compare(final FileInfo o1, final FileInfo o2) {
                    // Orders clips by display name, descending and ignoring case: "b" before "a"
                    // gives -1, so "b" comes first.
                    return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName()) > 0 ? -1 : 1;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    // 根据选中数量刷新底部按钮
    private void refreshBottomButtons(int selectedItem) {
        // With no selection the buttons show plain labels in color file_bottom_1; with n selected
        // they show the label plus "(n)" in file_bottom_2, so 3 gives "(3)" after the label.
        if (selectedItem == 0) {
            deleteView.setText(R.string.delete);
            deleteView.setTextColor(getResources().getColor(R.color.file_bottom_1));
            selectAllView.setTextColor(getResources().getColor(R.color.file_bottom_1));
            downloadView.setText(R.string.download);
            downloadView.setTextColor(getResources().getColor(R.color.file_bottom_1));
        } else {
            String strDownload = getString(R.string.download) + "(%s)";
            String strDelete = getString(R.string.delete) + "(%s)";
            deleteView.setText(String.format(strDelete, selectedItem + ""));
            deleteView.setTextColor(getResources().getColor(R.color.file_bottom_2));
            selectAllView.setTextColor(getResources().getColor(R.color.file_bottom_2));
            downloadView.setText(String.format(strDownload, selectedItem + ""));
            downloadView.setTextColor(getResources().getColor(R.color.file_bottom_2));

        }
    }

    // 弹出是否确认删除窗口
    private void showDeleteDialog() {
        // The confirmed delete works on the adapter's current selection.
        dialogHelper.showConfirm(getActivity(), getString(R.string.delete_file_tip), getString(R.string.delete), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteFile();
                dialogHelper.dismissDialog();
            }
        });

    }
    // 弹出是否确认删除窗口
    private void showDeleteConfirm(final int position){
        dialogHelper.showConfirm(getActivity(), getString(R.string.delete_file_tip), getString(R.string.delete), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the device owner (owner equal to 1) may delete a single clip; others get
                // the shared-file tip. Nothing happens when no device is known.
                if(device!=null) {
                    if (device.deviceInfo.owner == 1)
                        deleteCloudFile(position);
                    else
                        getHelper().showMessage(R.string.delete_file_share_tip);
                }
                dialogHelper.dismissDialog();
            }
        });

    }
    // 批量删除选中的云文件
    private void deleteFile() {
        try {
            CloudSaveListJsonBean bean = new CloudSaveListJsonBean();
            CloudSaveListJsonBean.DeleteCloud deleteCloud = bean.new DeleteCloud();
            deleteCloud.setToken(getHelper().getConfig("TOKEN"));
            deleteCloud.setType(1);
            DeviceDatabase deviceDatabase = new DeviceDatabase(getActivity());
            // -1: only own files, 1: only shared files, 0: mixed
            int shareDelState = -1;
            // The arrays are sized to the whole selection; slots for clips that are not the
            // owner's stay 0 and null.
            int[] ids = new int[adapter.deletemImageInfos.size()];
            String[] uuids = new String[adapter.deletemImageInfos.size()];
            for (int i = 0; i < adapter.deletemImageInfos.size(); i++) {
                boolean isOwner = deviceDatabase.getDevice(fileList.get(adapter.deletemImageInfos.get(i)).getUid()).deviceInfo.owner == 1;
                if (!isOwner) {
                    // Whether a non-owned clip sets state 1 or 0 depends on slot 0: selection
                    // [shared, own] goes 1, then 0 at the owned clip, while [own, shared] stays -1
                    // and then becomes 0.
                    if (uuids[0] == null) {
                        shareDelState = 1;
                    } else {
                        shareDelState = 0;
                    }
                } else {
                    if(shareDelState==1)
                        shareDelState = 0;
                    ids[i] = fileList.get(adapter.deletemImageInfos.get(i)).getId();
                    uuids[i] = fileList.get(adapter.deletemImageInfos.get(i)).getUuid();
                }
            }
            // State 1 aborts with the shared-file tip; state 0 shows the tip but still sends the
            // request, with the owned clips filled in.
            if (shareDelState == 1) {
                dismissWaitDialog(getActivity());
                getHelper().showMessage(R.string.delete_file_share_tip);

                return;
            }
            if (shareDelState == 0) {
                getHelper().showMessage(R.string.delete_file_share_tip);
            }
            deleteCloud.setDevice_uid(this.deviceUid);
            deleteCloud.setId(ids);
            deleteCloud.setUuid(uuids);

            cloudApi.deleteCloud(getActivity(), deleteCloud, new JsonHttpResponseHandler() {

                @Override
                public void onFailure(Throwable error, JSONObject errorResponse) {
                    dismissWaitDialog(getActivity());

                }

                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog(getActivity());
                    // Leaving edit mode clears the selection; this is after the arrays were built,
                    // so the request is unaffected.
                    toggleEdit();

                }

                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    Log.d("dbg..", "deleteCloud response:" + response.toString());
                    if (response.optInt("code") != 0) {
                        dismissWaitDialog(getActivity());
                        getHelper().showMessage(response.optString("msg"));
                    } else {
                        // On success the shown day is reloaded from selectedDateStr converted to
                        // seconds, and the adapter is rebound with the list that query just
                        // cleared.
                        long today = DateUtil.formatToCloudSaveDateStyleMs(selectedDateStr);
                        queryDayFiles((int)today);
                        adapter.setData(fileList);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // 选择哪个摄像机
    private void showDevicePicker() {
        final TextView view = (TextView) rootView.findViewById(R.id.title);

        View deviceView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_device_sel, null);
        ListView listView = (ListView) deviceView.findViewById(R.id.device_sel_lv);
        // This local adapter shadows the field; the list's own adapter is reached through
        // CloudListFragment.this.
        final DeviceSelAdapter adapter = new DeviceSelAdapter(getActivity());
        listView.setAdapter(adapter);
        // 用以保存设备币表信息
        final List<DeviceConnection> devices = new ArrayList<>();
        // Lists the devices from the local database, not the live DeviceManager list, and copies
        // them so the click handler can index them.
        devices.addAll(new DeviceDatabase(getActivity()).getDeviceList());
        adapter.setData(devices);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CloudListFragment.this.adapter.isEditing)
                    toggleEdit();
                // Switching device leaves edit mode and drops the calendar dialog, so the next
                // open loads the new device's marks.
                dialogHelper.calendarDialog = null;
                uiHandler.sendEmptyMessage(0);

                // The uid comes from the picked row, but the device itself comes from
                // MainCameraFragment.findDevice; if that returns null, only the title changes.
                deviceUid = devices.get(position).deviceInfo.UID;
                device = MainCameraFragment.findDevice(deviceUid);
                setTitleText(devices.get(position).deviceInfo.nickName);
                if(device != null){
                    if (PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback)) {
                        queryDayFiles(getTodayStartTime());
                    } else {
                        uiHandler.sendEmptyMessage(4);
                    }
                }



                bubblePopup.dismiss();
            }
        });

        // The picker shows as a bubble anchored under the title, dismissed after a pick.
        bubblePopup = new BubbleDialog(getActivity())
                .addContentView(deviceView)
                .setClickedView(view)
                .setTransParentBackground()
                .setOffsetY(-30)
                .setPosition(BubbleDialog.Position.BOTTOM)
                .calBar(true);
        bubblePopup.show();

    }

    // 显示回放列表
    private void setupAdapter() {
        // Does nothing without an activity; otherwise the adapter is built on the UI thread. Live
        // mode uses the live adapter without a selection listener.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(3);
                    if(isLive)
                        adapter = new CloudVideoAdapter(getActivity(), true, uiHandler);
                    else {
                        adapter = new CloudVideoAdapter(getActivity(), CloudListFragment.this,uiHandler, false);
                        adapter.setOnSelectListener(CloudListFragment.this);
                    }
                    adapter.setOnDelListener(CloudListFragment.this);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(CloudListFragment.this);
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // Paging is paused while the adapter is downloading.
                            if (adapter.isDownloading){
                                return;
                            }



                            Log.d(logTag, "onScrollStateChanged:"+lastVisible + "." + count);
                            // When scrolling stops at the bottom and the server has more, the next
                            // page of the same window is requested and appended; for example,
                            // serverTotal 45 with 20 shown and lastVisible 20 requests page 2.
                            if (lastVisible == count && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                Log.d(logTag, "onScrollStateChanged: 到底");
                                if (fileList.size() > 0) {
                                    if (serverTotal > fileList.size()) {//自动加载
                                        if (!isLoading) {
                                            page += 1;
                                            queryCloudFiles(deviceUids, startTime, endTime);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem,
                                             int visibleItemCount, int totalItemCount) {
                            if(!adapter.isDownloading)
                                lastVisible = firstVisibleItem + visibleItemCount;
                            // The fast-scroll thumb is hidden at the top of the list and shown
                            // once it scrolls.
                            if (firstVisibleItem == 0) {
                                listView.setFastScrollAlwaysVisible(false);
                                listView.setFastScrollEnabled(false);
                            } else {
                                listView.setFastScrollAlwaysVisible(true);
                                listView.setFastScrollEnabled(true);
                            }
                        }
                    });

                    // Scans local files without playing any, and starts the reload loop that
                    // queries today and repeats until a response arrives.
                    loadLocalFiles(false, null);
                    eventHandler.sendEmptyMessage(1000);
                }
            });
    }
    // get the UTC start of the device's current day
    public int getTodayStartTime() {
        // Returns the UTC instant of the device-local midnight that starts its current day, and
        // also sets the date label, dayStartMs, baseDayMs and the year, month and day fields. With
        // no device, or on any error, the current dayStartTime is returned unchanged.
        try {
            if (device != null) {
                SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dfs.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date date = new Date();
                // Formatting now in UTC and parsing it back drops the milliseconds; subtracting
                // hour, minute and second then gives the UTC midnight of that day.
                String strDate = dfs.format(date);
                Date curDate = dfs.parse(strDate);
                int currentTime = (int) (curDate.getTime() / 1000);

                String currentTimeUTC = strDate.split(" ")[1];
                String dateString = strDate.split(" ")[0];
                int hour = Integer.valueOf(currentTimeUTC.split(":")[0]);
                int min = Integer.valueOf(currentTimeUTC.split(":")[1]);
                int sec = Integer.valueOf(currentTimeUTC.split(":")[2]);
                int todayStartTime = currentTime - (hour * 60 * 60 + min * 60 + sec);
                int todayEndTime = todayStartTime + 60 * 60 * 24;

                int deviceTimeDiff = device.deviceInfo.timeDiff;
                int enableDST = device.deviceInfo.enableDST;
                // Device-local time is now plus the zone offset, plus one hour when enableDST is
                // 1.
                long time = currentTime + deviceTimeDiff + enableDST*60*60;

                // Picks which UTC day the device-local time falls in, then subtracts the offset.
                // At 20:00 UTC on day D with offset 28800, local time is past D's end, so the
                // start is D+1 00:00 minus eight hours, that is D 16:00 UTC.
                if (time >= todayStartTime) {
                    if (time > todayEndTime)
                        dayStartTime = todayEndTime;
                    else
                        dayStartTime = todayStartTime;
                } else {
                    dayStartTime = todayStartTime - 60 * 60 * 24;
                }
                dayStartTime = dayStartTime - deviceTimeDiff - enableDST*60*60;

                String timeZone;
                // The label's zone sign follows timeDiff alone, while the amount includes the
                // summer-time hour.
                if (deviceTimeDiff > 0) {
                    timeZone = "GMT+" + DateUtil.secondToTime(device.deviceInfo.timeDiff+device.deviceInfo.enableDST*60*60);
                } else
                    timeZone = "GMT-" + DateUtil.secondToTime(-(device.deviceInfo.timeDiff+device.deviceInfo.enableDST*60*60));
                selectedDateStr = DateUtil.formatToEventDateStyleGMT(timeZone);
                // dayStartMs and baseDayMs come from the label date, and year, month and day are
                // parsed from it in that order.
                dayStartMs =  DateUtil.formatToCloudSaveDateStyleMs(selectedDateStr) * 1000L;
                baseDayMs = dayStartMs;
                month = Integer.valueOf(selectedDateStr.split("-")[1]);
                year = Integer.valueOf(selectedDateStr.split("-")[0]);
                day = Integer.valueOf(selectedDateStr.split("-")[2]);
                eventDateView.setText(selectedDateStr);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dayStartTime;
    }

    private void openPayService(final String uid) {
        DeviceListJsonBean bean = new DeviceListJsonBean();
        bean.setToken(getHelper().getConfig("TOKEN"));
        // Fetches every service of the account and opens the pay page for the entry whose uid
        // matches; with no match, only the wait dialog is closed.
        cloudApi.getDeviceService(getActivity(), bean, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                dismissWaitDialog(getActivity());
            }

            @Override
            public void onStart() {
                showWaitDialog(getActivity());
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("dbg..", "getDeviceService response:" + response.toString());
                int code = response.optInt("code");
                dismissWaitDialog(getActivity());
                if (code == 0) {
                    Gson gson2 = new Gson();
                    DeviceServiceJsonBean root = gson2.fromJson(response.toString(), DeviceServiceJsonBean.class);
                    if (root.getMsg().equals("success")) {
                        List<DeviceServiceJsonBean.Data.SList> list = root.getData().getList();
                        if (list != null) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            DeviceServiceJsonBean.Data.SList matched = null;
                            for (DeviceServiceJsonBean.Data.SList slist : list) {
                                if (slist.getUid().equals(uid)) {
                                    matched = slist;
                                    break;
                                }
                            }
                            if (matched == null) {
                                return;
                            }
                            selectedService = matched;
                            Log.d("dbg..getDeviceService", "deviceService=" + selectedService);
                            if (selectedService != null) {
                                bundle.putSerializable("slist", selectedService);
                            } else {
                                if (device != null) {
                                    bundle.putSerializable("name", device.deviceInfo.nickName);
                                    bundle.putSerializable("uid", device.deviceInfo.UID);
                                }
                            }
                            if (getActivity() != null) {
                                // Sets isGetCloudList so the list reloads on return. In live mode
                                // the host activity then finishes, after the pay page has started.
                                UbiaApplication.isGetCloudList = true;
                                intent.putExtras(bundle);
                                intent.setClass(getActivity(), PayServiceActivity.class);
                                startActivity(intent);
                            }
                            if (isLive) {
                                if (getActivity() != null)
                                    getActivity().finish();
                            }
                        }

                    }
                }
            }
        });
    }



}
