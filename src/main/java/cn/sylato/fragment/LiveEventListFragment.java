/*
 * Shows a camera's SD-card events one day at a time and plays or saves them. queryDay resets the
 * day, takes over the IOCtrlDispatcher callback while keeping the previous listener in
 * hostCallback, and asks the device for the day's events. IOCtrlResultCallback gathers the
 * answer's parts in incoming, swaps in a complete DayNotes, and posts to uiHandler, whose showDay
 * feeds the timeline and the list. Timeline stops start a stream at the chosen second, and
 * downloadTimeline records that stream while uiHandler ticks its progress. The incoming lock
 * guards incoming and pendingQueries; noteInfoData2 is only ever replaced whole.
 */
package cn.sylato.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cache.DeviceDatabase;
import app.callback.CloudFileDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.callback.TimelineDispatcher;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;
import cn.sylato.base.BaseFragment;
import cn.sylato.bean.EventResult;
import cn.sylato.util.DateUtil;
import cn.sylato.util.PermissionUtil;
import cn.sylato.widget.EventVideoAdapter;
import cn.sylato.xega.R;
import com.sylato.IOTC.Packet;
import com.timeline.MyHorizontalScrollView;
import iotc.EventBitmapData;
import manager.DeviceManager;

/**
 * The events a camera recorded on its SD card, a day at a time ("uid", "name" in the arguments):
 * a list whose rows play in the live view through CloudFileDispatcher, and for cameras with
 * timeline == 1 a timeline of the day that plays from the time the user stops it at.
 */
public class LiveEventListFragment extends BaseFragment implements View.OnClickListener, IOCtrlCallback,
        EventVideoAdapter.onSwipeListener, MyHorizontalScrollView.OnTimeSelectedListener {
    private static final String TAG = "dev..EventList";
    /**
     * Seconds in a day. Day starts and event times are Unix seconds, so a day spans [dayStartTime,
     * dayStartTime + DAY).
     */
    private static final int DAY = 24 * 60 * 60;

    /** The day shown and its events, in start order. */
    public static class DayNotes {
        /**
         * Local midnight of the day shown, in Unix seconds; it is 0 in a fresh instance until
         * queryDay sets it.
         */
        public int dayStartTime;
        /**
         * Filled in the order the camera's answer parts list the events; nothing here sorts them.
         */
        public final List<EventResult> events = new ArrayList<EventResult>();
    }

    public View rootView;
    public ImageView fileHiddenBtn;
    public MyHorizontalScrollView myHorizontalScrollView;
    /** Request number of the timeline playback this fragment started; its frames carry it. */
    public int currentplaySeq;
    /**
     * Replaced by a new DayNotes on every query and on every complete answer, never edited in
     * place. A reference taken on one thread therefore keeps a matching day and list.
     */
    public DayNotes noteInfoData2 = new DayNotes();

    /**
     * Null when the arguments carry no uid or when neither DeviceManager nor DeviceDatabase knows
     * it. queryDay, onClick and onTimeSelected then do nothing beyond showing an empty day.
     */
    private DeviceConnection device;
    private String deviceName;
    private EventVideoAdapter adapter;
    private TextView eventDateView;
    /** Events of the answer still coming in; shown when the last part arrives. */
    private final List<EventResult> incoming = new ArrayList<EventResult>();
    /** Queries asked and not yet answered in full; only the last one's answer is shown. */
    private int pendingQueries;
    /** IO control listener of the host while a query runs; other answers go on to it. */
    private IOCtrlCallback hostCallback;
    /** The event being saved by downloadTimeline, its seconds to save and when it began. */
    private EventResult downloading;
    private int downloadSeconds;
    private long downloadStartMs;

    /**
     * Created without a Looper argument, so it delivers on the looper of the thread that
     * constructs the fragment. Message 0 redraws the day, and message 1 is one download progress
     * tick.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // getView() is null once the view is gone, so an answer that lands after onDestroyView
            // does not touch the old views.
            if (msg.what == 0 && getView() != null) {
                showDay();
            } else if (msg.what == 1) {
                downloadProgress();
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing since
            // Handler is not subclassed.
            return false;
        }
    });

    /** A row's download mark: the event is played and saved as it plays. */
    private final View.OnClickListener downloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the row view's tag to hold the row's position as an Integer, which indexes
            // the current day's events.
            EventResult event = noteInfoData2.events.get((Integer) v.getTag());
            CloudFileDispatcher.getInstance().OnLiveEventVideoFileCallback(event);
            // Passing the event's own start lets eventAt find this event again, unless an earlier
            // listed event covers that second. downloadSeconds then becomes its whole length.
            downloadTimeline(event.getStTime());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cloud_save_video_list, container, false);
        Bundle args = getArguments();
        String uid = args != null ? args.getString("uid") : null;
        deviceName = args != null ? args.getString("name") : null;
        // The live connection from DeviceManager is preferred, and the database copy is read only
        // when DeviceManager returns null.
        device = uid == null ? null : DeviceManager.getDevice(uid);
        if (device == null && uid != null) {
            device = new DeviceDatabase(getActivity()).getDevice(uid);
        }
        if (deviceName == null && device != null) {
            deviceName = device.deviceInfo.nickName;
        }
        fileHiddenBtn = (ImageView) rootView.findViewById(R.id.file_hidden);
        myHorizontalScrollView = (MyHorizontalScrollView) rootView.findViewById(R.id.myHorizontalScrollView);
        myHorizontalScrollView.setOnTimeSelectedListener(this);
        eventDateView = (TextView) rootView.findViewById(R.id.event_date);
        rootView.findViewById(R.id.last_day).setOnClickListener(this);
        rootView.findViewById(R.id.next_day).setOnClickListener(this);
        rootView.findViewById(R.id.no_service_ll).setVisibility(View.GONE);
        // Only cameras reporting timeline == 1 get the timeline. The list is shown exactly when
        // the timeline is hidden, so a null device gets the list.
        boolean timeline = device != null && device.deviceInfo.timeline == 1;
        rootView.findViewById(R.id.timelineView).setVisibility(timeline ? View.VISIBLE : View.GONE);
        adapter = new EventVideoAdapter(getActivity(), device);
        adapter.setOnDelListener(this);
        ListView listView = (ListView) rootView.findViewById(R.id.video_list);
        listView.setAdapter(adapter);
        listView.setVisibility(timeline ? View.GONE : View.VISIBLE);
        // Today's local midnight in the default time zone. The seconds value is cut to int, which
        // holds Unix seconds up to 2^31 - 1.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // queryDay writes eventDateView and redraws the list and timeline, so it must come after
        // every view is found.
        queryDay((int) (today.getTimeInMillis() / 1000));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pending redraws and progress ticks are dropped first, so no tick reads downloading after
        // stopDownload clears it.
        uiHandler.removeCallbacksAndMessages(null);
        stopDownload();
        // Hands the IO control listener back if this fragment still holds it. Any answer still
        // outstanding then goes to the host.
        releaseIoCtrl();
        // rootView stays: the live view still looks into it while another list is shown
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Both day buttons need playback permission. Without a device or that permission, taps are
        // ignored with no message.
        if (device == null || !PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_playback)) {
            return;
        }
        if (v.getId() == R.id.last_day) {
            // Going back has no lower limit. Going forward is allowed only while the next day's
            // start is not after now: when viewing today, start + DAY lies in the future, so the
            // tap does nothing.
            queryDay(noteInfoData2.dayStartTime - DAY);
        } else if (v.getId() == R.id.next_day && noteInfoData2.dayStartTime + DAY <= System.currentTimeMillis() / 1000) {
            // days to come hold nothing
            queryDay(noteInfoData2.dayStartTime + DAY);
        }
    }

    /** Asks the camera for a day's events; the answer arrives in IOCtrlResultCallback. */
    private void queryDay(int dayStartTime) {
        // A fresh DayNotes empties the view at once, so the old day's events never show under the
        // new date while the answer is awaited.
        noteInfoData2 = new DayNotes();
        noteInfoData2.dayStartTime = dayStartTime;
        eventDateView.setText(DateUtil.formatToEventDateStyle(dayStartTime * 1000L));
        showDay();
        // Without a device the empty day stays shown and nothing is asked.
        if (device == null) {
            return;
        }
        // If this fragment already holds the dispatcher, a query is still running: the count grows
        // and the first host stays in hostCallback. Otherwise this is the only query and the count
        // starts at 1.
        IOCtrlCallback current = IOCtrlDispatcher.getInstance().getCallback();
        synchronized (incoming) {
            // Parts gathered for an earlier query are dropped, so a half-received answer cannot
            // mix into the new one.
            incoming.clear();
            pendingQueries = current == this ? pendingQueries + 1 : 1;
        }
        if (current != this) {
            hostCallback = current;
            IOCtrlDispatcher.getInstance().setCallback(this);
        }
        // Passes the day's first and last second, dayStartTime and dayStartTime + 86399.
        device.player.listEvents(dayStartTime, dayStartTime + DAY - 1);
    }

    private void releaseIoCtrl() {
        // Restores only when this fragment is still the listener, so a listener installed by
        // someone else since then is left in place.
        if (IOCtrlDispatcher.getInstance().getCallback() == this) {
            IOCtrlDispatcher.getInstance().setCallback(hostCallback);
        }
    }

    @Override
    public void IOCtrlResultCallback(int sessionId, int avIndex, int type, byte[] data, int size) {
        // Any other answer type goes on to the host unchanged, or is dropped when there was no
        // host.
        if (type != AdvancedSettings.IOTYPE_LIST_EVENT_RESP) {
            if (hostCallback != null) {
                hostCallback.IOCtrlResultCallback(sessionId, avIndex, type, data, size);
            }
            return;
        }
        synchronized (incoming) {
            // Each part is parsed at once and appended, in arrival order.
            incoming.addAll(parseEvents(data, deviceName));
            // the last part says so; an empty part ends the list too
            if (data.length < 6 || data[5] == 1 || data[4] == 0) {
                // With queries outstanding, a finished answer is kept only if its events all fall
                // in the day now shown. Example: two quick taps on last_day ask for D-1 then D-2,
                // leaving the count at 2. D-1's answer lowers it to 1 and fails ofDay for D-2, so
                // it is dropped. D-2's answer lowers it to 0 and is shown.
                if (--pendingQueries > 0 && !ofDay(incoming, noteInfoData2.dayStartTime)) {
                    // the answer to an earlier query; the latest one is still to come
                    incoming.clear();
                    return;
                }
                // The answer shown ends all waiting, because the dispatcher is handed back below
                // and later answers reach the host.
                pendingQueries = 0;
                // The day shown is built from a copy of incoming, since the next query clears and
                // refills incoming.
                DayNotes notes = new DayNotes();
                notes.dayStartTime = noteInfoData2.dayStartTime;
                notes.events.addAll(incoming);
                noteInfoData2 = notes;
                // showDay touches views, so the redraw is posted to uiHandler instead of called
                // from this callback.
                uiHandler.sendEmptyMessage(0);
                releaseIoCtrl();
            }
        }
    }

    /** Whether an answer's events all start in the day asked for; an empty one tells no day. */
    private static boolean ofDay(List<EventResult> events, int dayStartTime) {
        for (EventResult event : events) {
            // Ends are half-open: an event starting at dayStartTime + DAY belongs to the next day.
            if (event.getStTime() < dayStartTime || event.getStTime() >= dayStartTime + DAY) {
                return false;
            }
        }
        // An empty answer proves no day, so it counts as not of this day and is dropped while
        // another query waits.
        return !events.isEmpty();
    }

    /** Events of one answer: count at 4, then 16 bytes each from 8 (see AdvancedSettings). */
    static List<EventResult> parseEvents(byte[] data, String deviceName) {
        List<EventResult> events = new ArrayList<EventResult>();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // The count is read unsigned from byte 4, giving 0 to 255, and data of 4 bytes or fewer
        // yields no events.
        int count = data.length > 4 ? data[4] & 0xFF : 0;
        // The loop stops early when a record would run past the data. With count 3 and 40 bytes,
        // records ending at 24 and 40 fit, and the third, ending at 56, is skipped.
        for (int i = 0; i < count && 8 + 16 * (i + 1) <= data.length; i++) {
            int at = 8 + 16 * i;
            EventResult event = new EventResult();
            // Each 16-byte record holds the start seconds at +0 and the length at +4 as
            // little-endian ints, the event type at +8, the file type at +9, and the index as a
            // little-endian short at +10. Bytes +12 to +15 are not read.
            event.setStTime(Packet.byteArrayToInt_Little(data, at));
            event.setLength(Packet.byteArrayToInt_Little(data, at + 4));
            event.setSrcEvent(data[at + 8]);
            // The type byte is signed, so String.valueOf gives "-1" for 0xFF.
            event.setEvent(String.valueOf(data[at + 8]));
            event.setFileType(data[at + 9]);
            event.setIndex(Packet.byteArrayToShort_Little(data, at + 10));
            event.setDevName(deviceName);
            // Formats as HH:mm:ss in the default time zone. SimpleDateFormat is not thread-safe,
            // and one per call keeps this static method free of shared state.
            event.setDisplayTime(format.format(new Date(event.getStTime() * 1000L)));
            events.add(event);
        }
        return events;
    }

    private void showDay() {
        // The timeline gets each event as a half-open [start, start + length) pair in seconds.
        List<int[]> spans = new ArrayList<int[]>();
        for (EventResult event : noteInfoData2.events) {
            spans.add(new int[]{event.getStTime(), event.getStTime() + event.getLength()});
        }
        myHorizontalScrollView.setDay(noteInfoData2.dayStartTime, spans);
        adapter.setData(noteInfoData2.events, downloadClick);
        // The empty notice shows whenever the day has no events, including while an answer is
        // still awaited.
        rootView.findViewById(R.id.video_empty_ll).setVisibility(noteInfoData2.events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The event recorded at a time, or null. */
    private EventResult eventAt(int time) {
        for (EventResult event : noteInfoData2.events) {
            // The first listed event covering the second wins. For example, start 1000 with length
            // 60 covers 1000 to 1059, and 1060 is outside.
            if (time >= event.getStTime() && time < event.getStTime() + event.getLength()) {
                return event;
            }
        }
        return null;
    }

    /** A row of the list: played in the live view. */
    @Override
    public void onItemClick(int position) {
        CloudFileDispatcher.getInstance().OnLiveEventVideoFileCallback(noteInfoData2.events.get(position));
    }

    @Override
    public void onDel(int position) {
    }

    /** The timeline came to rest at a time: play from there, or tell that nothing was recorded. */
    @Override
    public void onTimeSelected(int time) {
        if (device == null) {
            return;
        }
        // A second with no recording starts nothing, and the false play state tells listeners that
        // playback did not begin.
        if (eventAt(time) == null) {
            TimelineDispatcher.getInstance().TimelinePlayStateCallback(false);
            return;
        }
        // Each playback takes a new number 3 above the last (3, 6, 9, ...), so its frames can be
        // told from an earlier stream's.
        currentplaySeq += 3;
        // The stream starts at the chosen second, not at the event's start.
        device.startStream(time, currentplaySeq, 0);
        TimelineDispatcher.getInstance().TimelinePlayStateCallback(true);
    }

    /** Reads the day's events again, as the camera's event bitmap tells of new ones. */
    public void getEventBitmap(EventBitmapData image) {
        // The bitmap itself is not read. The current day is simply asked for again, and only while
        // the view exists.
        if (getView() != null) {
            queryDay(noteInfoData2.dayStartTime);
        }
    }

    /**
     * Saves the event playing at a time, from that time to its end, as it plays: the stream is
     * recorded into the downloads folder under the event's start, where checkExist finds it. One
     * already there is told as -1; progress goes out once a second, as the clip plays in real time.
     */
    public void downloadTimeline(int time) {
        EventResult event = eventAt(time);
        // Only one download runs at a time, and a second request while one is saving returns
        // without any callback.
        if (downloading != null) {
            return;
        }
        // Reporting (0, true) tells the listener the download ended at once with nothing saved.
        if (event == null) {
            TimelineDispatcher.getInstance().TimelineDownloadProgressCallback(0, true);
            return;
        }
        // where downloaded clips are kept, as in CloudListFragment
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Xega");
        // A file already in the folder for this event is reported as -1, and nothing is recorded.
        event.checkExist(dir.getPath());
        if (event.isExist()) {
            TimelineDispatcher.getInstance().TimelineDownloadProgressCallback(-1, false);
            return;
        }
        dir.mkdirs();
        // The file is named from the event's start, not the chosen second, so a save from
        // mid-event lands under the name checkExist looks for.
        String path = new File(dir, DateUtil.formatToEventFileName(event.getStTime() * 1000L) + ".mp4").getPath();
        try {
            // Recording uses the decoder's frame size when a decoder exists, and 0 by 0 otherwise.
            boolean sized = device.surfaceDecoder != null;
            device.getRecorder().start(path, true, sized ? device.surfaceDecoder.mWidth : 0, sized ? device.surfaceDecoder.mHeight : 0, 0, 0);
        } catch (Throwable e) {
            // the MP4 muxer is native; without it nothing can be saved
            Log.e(TAG, "downloadTimeline: " + e);
            TimelineDispatcher.getInstance().TimelineDownloadProgressCallback(0, true);
            return;
        }
        downloading = event;
        // Seconds left from the chosen time to the event's end, at least 1 so the progress
        // division stays defined. For example, start 1000, length 120 and time 1030 give 90.
        downloadSeconds = Math.max(1, event.getStTime() + event.getLength() - time);
        // elapsedRealtime is monotonic, so changing the wall clock does not disturb progress.
        downloadStartMs = SystemClock.elapsedRealtime();
        // The first tick runs at once, and each later one comes 1000 ms after the previous.
        uiHandler.sendEmptyMessage(1);
    }

    private void downloadProgress() {
        // Integer arithmetic equal to elapsed ms × 100 / (seconds × 1000). For example, 45 000 ms
        // into a 90-second save gives 4500 / 90 = 50.
        long percent = (SystemClock.elapsedRealtime() - downloadStartMs) / 10 / downloadSeconds;
        // The row is found with indexOf in the current day's list. The bar is capped at 100 and
        // marked done once the percent reaches it.
        adapter.setDownloadProgress(noteInfoData2.events.indexOf(downloading), (int) Math.min(100, percent), percent >= 100);
        // Below 100 the listener gets the percent, and another tick is set one second later.
        if (percent < 100) {
            TimelineDispatcher.getInstance().TimelineDownloadProgressCallback((int) percent, false);
            uiHandler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        // The event is marked present when 100 percent of the time has elapsed, not from bytes
        // written.
        downloading.setExist(true);
        stopDownload();
        TimelineDispatcher.getInstance().TimelineDownloadProgressCallback(100, true);
    }

    private void stopDownload() {
        if (downloading != null) {
            // downloading is cleared before the recorder stops, so even if stop throws, no
            // download stays marked and a new one may start.
            downloading = null;
            try {
                device.getRecorder().stop();
            } catch (Throwable e) {
                Log.e(TAG, "stop download: " + e);
            }
        }
    }
}
