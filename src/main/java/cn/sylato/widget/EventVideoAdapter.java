/*
 * Lists event entries as rows showing time, length, device name, a thumbnail and a label mapped
 * from a numeric event id. When the device has downloadSd == 1, each row also carries a download
 * icon, a ring progress bar and a percentage text. Download state lives in shared fields:
 * downloadPos names the row being downloaded, progress and isDownloadFinish describe it, and
 * downloadFinishMap holds per-position done flags; setDownloadProgress updates them and redraws,
 * and getView reads them. Row taps go to the listener given to setOnDelListener.
 */
package cn.sylato.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.DeviceConnection;
import cn.sylato.bean.EventResult;
import cn.sylato.bean.FileInfo;
import cn.sylato.xega.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventVideoAdapter extends BaseAdapter {
    private List<EventResult> eventList = new ArrayList<EventResult>();
    private Context mContext;
    /**
     * -1 means no row is being downloaded; getView puts it back to -1 once it has drawn a finished
     * download.
     */
    private int downloadPos = -1;
    /**
     * Last percentage from setDownloadProgress; it reaches the bar only while it is at most 90.
     */
    private int progress;
    private boolean isDownloadFinish;
    private boolean isDownloading;
    private DeviceConnection device;
    private View.OnClickListener downloadOnClick;
    /**
     * Keyed by list position; an entry is true when result.isExist() reported the file or its
     * download finished, and getView rewrites it on each bind.
     */
    private Map<Integer, Boolean> downloadFinishMap = new HashMap<Integer, Boolean>();

    /**
     * device may be null; rows then show no download controls.
     */
    public EventVideoAdapter(Context context, DeviceConnection device) {
        this.mContext = context;
        this.device = device;
    }

    private void delete(FileInfo file) {
        DialogUtil.getInstance().showYesOrNoDialog(mContext, mContext.getString(R.string.page26_ctxRemoveCamera) + "",
                mContext.getString(R.string.delete_file_tip) + "", new DialogUtil.DialogCallback() {
                    @Override
                    public void commit() {

                    }

                    @Override
                    public void commit(String strName) {

                    }

                    @Override
                    public void cancel() {

                    }
                });

    }

    public String DATE_TO_STRING_DETAIAL_PATTERN = "HH:mm";

    /**
     * Formats epoch milliseconds as 24-hour hours and minutes in the default time zone, e.g.
     * 3600000 ms in UTC gives "01:00".
     */
    private String strToDate(long str) {
        SimpleDateFormat fm = new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN);
        return fm.format(new Date(str));
    }

    public int getCount() {
        return eventList.size();
    }

    @Override
    public Object getItem(int position) {
        return eventList.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EventVideoHolder holder = null;
        if (convertView == null) {
            holder = new EventVideoHolder();
            convertView = View.inflate(mContext, R.layout.item_cloud_video_file, null);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.thumbnail_img);
            holder.eventNameView = (TextView) convertView.findViewById(R.id.event_name_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_txt);
            holder.downloadProgressView = (TextView) convertView.findViewById(R.id.download_progress_tv);
            holder.durationView = (TextView) convertView.findViewById(R.id.duration);
            holder.deviceNameView = (TextView) convertView.findViewById(R.id.device_name_tv);
            holder.cloudLayout = (LinearLayout) convertView.findViewById(R.id.event_cloud_ll);
            holder.sdLayout = (LinearLayout) convertView.findViewById(R.id.event_sd_ll);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btnDelete);
            holder.swipeLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipe_layout);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            // The cloud block is hidden, the card block shown and swiping turned off once at
            // inflation; no later bind changes them, so recycled rows keep this state.
            holder.cloudLayout.setVisibility(View.GONE);
            holder.sdLayout.setVisibility(View.VISIBLE);

            holder.swipeLayout.setSwipeEnable(false);

            // The download views are looked up only here, so every later use of downloadFlagView
            // or progressBar sits behind the same check.
            if (null != this.device && this.device.deviceInfo.downloadSd == 1) {
                holder.downloadFlagView = (ImageView) convertView.findViewById(R.id.download_flag_iv);

                holder.progressBar = (RingProgressBar) convertView.findViewById(R.id.download_progress_bar);
                holder.progressBar.setMax(100);
                holder.downloadFlagView.setBackgroundResource(R.mipmap.file_download);
                // Seeds the flag for the first row drawn into this view; the bind below overwrites
                // it from isExist.
                downloadFinishMap.put(position, false);
            }

            convertView.setTag(holder);
        } else {
            holder = (EventVideoHolder) convertView.getTag();
        }

        EventResult result = eventList.get(position);

        String date = result.getDisplayTime();
        holder.timeView.setText(date);
        // Length is shown in seconds, e.g. 12 becomes "12s" after the tip string.
        String timeLenght = String.valueOf(result.getLength()) + "s";
        holder.durationView.setText(mContext.getString(R.string.get_cloud_video_tip4) + timeLenght);
        holder.deviceNameView.setText(result.getDevName());
        // The placeholder is reset on every bind so a recycled row does not keep an earlier row's
        // bitmap; a real thumbnail replaces it below only on download-capable devices.
        holder.thumbnailView.setImageResource(R.mipmap.sd_default);

        // Spaces are stripped before matching, so " 4" and "4" get the same label; ids other than
        // 1 to 8 show "unknown".
        String eventId = result.getEvent().replace(" ", "");
        String eventType = "unknown";
        // Separate from the chain below: "4" matches none of its branches, so this label survives.
        if (eventId.equals("4")) {
            eventType = mContext.getString(R.string.event_type_P);
        }
        if (eventId.equals("2")) {
            eventType = mContext.getString(R.string.event_type_R);
        } else if (eventId.equals("5")) {
            eventType = mContext.getString(R.string.event_type_A);
        } else if (eventId.equals("1")) {
            eventType = mContext.getString(R.string.event_type_B);
        } else if (eventId.equals("3")) {
            eventType = mContext.getString(R.string.event_type_N);
        } else if (eventId.equals("6")) {
            eventType = mContext.getString(R.string.event_type_E);
        } else if (eventId.equals("7")) {
            eventType = mContext.getString(R.string.event_type_F);
        } else if (eventId.equals("8")) {
            eventType = mContext.getString(R.string.cloud_type_W);
        }

        holder.eventNameView.setText(eventType + "");

        if (null != this.device && this.device.deviceInfo.downloadSd == 1) {
            // The click handler from setData is shared by all rows; the position stored in the tag
            // tells it which row was tapped.
            holder.downloadFlagView.setOnClickListener(downloadOnClick);
            holder.downloadFlagView.setTag(position);
           if (result.isExist()) {
               downloadFinishMap.put(position,true);
            }else {
               downloadFinishMap.put(position,false);
            }
            if (result.getThumbnail() != null) {
                holder.thumbnailView.setImageBitmap(result.getThumbnail());
            }

            // Progress drawing applies only while a download row is set and this item's file type
            // is 1; otherwise the final else draws the icon from the map.
            if (downloadPos >= 0 && result.getFileType() == 1) {
                // The tag was set to position just above, so this asks whether this row is the one
                // downloading.
                if (downloadPos == (int) (holder.downloadFlagView.getTag())) {
                    // Finished: show the done icon, hide the ring and text, mark the row done and
                    // clear downloadPos, so later binds fall back to the map.
                    if (isDownloadFinish) {
                        holder.downloadFlagView.setVisibility(View.VISIBLE);
                        downloadFinishMap.put(downloadPos,true);

                        holder.downloadFlagView.setBackgroundResource(R.mipmap.duoxuan);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.downloadProgressView.setVisibility(View.GONE);
                        downloadPos = -1;
                    } else {
                        Log.d("guo..", "getView Download:" + this.progress + "..downloadPos:" + downloadPos + "..pb:"
                                + holder.progressBar);
                        downloadFinishMap.put(downloadPos,false);
                        // Above 90 the bar and text keep their last value, e.g. after 85 then 95
                        // the row still shows 85.
                        if (this.progress <= 90) {
                            holder.progressBar.setProgress(this.progress);
                            holder.downloadProgressView.setText(this.progress + "");
                        }
                        // While downloading, the icon is hidden and the ring and percentage take
                        // its place.
                        holder.downloadFlagView.setVisibility(View.INVISIBLE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.downloadProgressView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Other rows during a download get the plain icon, chosen from the map.
                    holder.downloadFlagView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downloadProgressView.setVisibility(View.GONE);
                    if (downloadFinishMap.get(position) != null) {
                        if (downloadFinishMap.get(position)) {
                            holder.downloadFlagView.setBackgroundResource(R.mipmap.duoxuan);
                        } else {
                            holder.downloadFlagView.setBackgroundResource(R.mipmap.file_download);
                        }
                    } else {
                        holder.downloadFlagView.setBackgroundResource(R.mipmap.file_download);
                    }

                }
            } else {
                // No active download or a different file type: the icon follows the map entry
                // written above.
                if (downloadFinishMap.get(position) != null) {
                    holder.downloadFlagView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.downloadProgressView.setVisibility(View.GONE);
                    if (downloadFinishMap.get(position)) {
                        holder.downloadFlagView.setBackgroundResource(R.mipmap.duoxuan);
                    } else {
                        holder.downloadFlagView.setBackgroundResource(R.mipmap.file_download);
                    }
                }
            }


        }

        // A new listener on every bind keeps the captured position right when the view is recycled
        // for another row.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getSwipeListener() != null) {
                    getSwipeListener().onItemClick(position);
                }
            }
        });
        return convertView;
    }

    class EventVideoHolder {
        ImageView thumbnailView;
        TextView eventNameView;
        TextView durationView;
        TextView timeView;
        TextView deviceNameView;
        LinearLayout cloudLayout;
        LinearLayout sdLayout;
        ImageView downloadFlagView;
        RingProgressBar progressBar;
        TextView downloadProgressView;
        Button deleteButton;
        SwipeMenuLayout swipeLayout;
        RelativeLayout itemLayout;
    }

    public void setData(List<EventResult> event, View.OnClickListener click) {
        // A null click keeps the earlier download handler; the list is always replaced.
        if (click != null) {
            this.downloadOnClick = click;
        }
        eventList.clear();
        eventList.addAll(event);
        notifyDataSetChanged();
        Log.d("guo..event", "notifyDataSetChanged：" + event.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: (3, 40, false) redraws with row 3 showing the ring at 40 and "40"; a later (3, 100,
     * true) turns it into the done icon.
     */
    public void setDownloadProgress(int pos, int progress, boolean finish) {
        this.progress = progress;
        this.isDownloadFinish = finish;
        this.downloadPos = pos;
        notifyDataSetChanged();
    }

    /**
     * Moves the active row to pos and redraws; that row then uses the progress and finish values
     * from the last setDownloadProgress call.
     */
    public void setDownloadState(boolean download, int pos) {
        this.downloadPos = pos;
        this.isDownloading = download;
        notifyDataSetChanged();
    }

    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos);

        void onItemClick(int pos);
    }

    /**
     * May be null; row taps are then ignored until setOnDelListener is called.
     */
    private onSwipeListener getSwipeListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener l) {
        this.mOnSwipeListener = l;
    }

}
