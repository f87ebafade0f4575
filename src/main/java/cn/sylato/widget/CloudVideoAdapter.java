/*
 * Feeds a ListView of cloud event recordings held as FileInfo items, and downloads chosen items to
 * local storage one after another. setData replaces the list, and getView binds each row: a time
 * cut from the file name, an event label from a name suffix and a real name, the device nickname
 * from DeviceDatabase, and a flag for local or download state. In edit mode, tapping a row's check
 * box adds its position to deletemImageInfos and records that row's progress views. downloadFile()
 * then works through those positions as a queue, and updateDownloadState reports progress through
 * a Handler that updates the recorded views and moves on to the next file.
 */
package cn.sylato.widget;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.FileInfo;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.cache.DeviceDatabase;

import app.cloud.CloudListFragment;

public class CloudVideoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list; setData copies the caller's items into it, so later changes to the caller's
     * list do not show until setData runs again.
     */
    private List<FileInfo> cloudFileList = new ArrayList<>();
    /**
     * Only ever sent empty messages by this adapter: 6 after each finished or skipped item, 5 when
     * the download queue is empty.
     */
    private Handler aliHandler;
    private onSwipeListener mOnSwipeListener;
    private onSelectListener mOnSelectListener;
    /**
     * When set, getView inflates rows with the fragment's activity instead of mContext; only the
     * four-argument constructor sets it.
     */
    public CloudListFragment fragment;

    public String DATE_TO_STRING_DETAIAL_PATTERN = "HHmm";
    /**
     * Holds row positions (indices into cloudFileList), not FileInfo objects; the check box fills
     * it in edit mode, and downloadFile() takes from its head as the download queue.
     */
    public List<Integer> deletemImageInfos = new ArrayList<>();
    public boolean isEditing = false;
    public boolean isFormLive = false;

    public boolean isAllSelect = false;
    /**
     * True while a download is running; downloadFile(int) will not start another while it is set,
     * and downloadFile() clears it once the queue is empty.
     */
    public boolean isDownloading = false;
    /**
     * Applied to each row's SwipeMenuLayout on every bind, recycled rows included.
     */
    public boolean isSwipeEnable = true;

    /**
     * The three maps are keyed by row position and hold the views of rows picked for download, so
     * the handler can update the right row's progress ring, flag and percent text.
     */
    private Map<Integer, RingProgressBar> progressMap = new HashMap<Integer, RingProgressBar>();
    private Map<Integer, ImageView> imageViewMap = new HashMap<Integer, ImageView>();
    private Map<Integer, TextView> progressTvMap = new HashMap<Integer, TextView>();

    public CloudVideoAdapter(Context mContext, boolean isFormLive, Handler aliHandler) {
        this.aliHandler = aliHandler;
        this.mContext = mContext;
        this.isFormLive = isFormLive;
    }

    public CloudVideoAdapter(Context mContext, Handler aliHandler) {
        this.aliHandler = aliHandler;
        this.mContext = mContext;
    }

    public CloudVideoAdapter(Context mContext, CloudListFragment fragment, Handler aliHandler, boolean isSwipeEnable) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.aliHandler = aliHandler;
        this.isSwipeEnable = isSwipeEnable;
    }

    @Override
    public int getCount() {
        return cloudFileList.size();
    }

    @Override
    public Object getItem(int position) {
        return cloudFileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the ItemHolder kept in the view's tag, so only a newly
        // inflated row runs the findViewById lookups.
        ItemHolder holder = null;
        if (convertView == null) {
            holder = new ItemHolder();
            if (fragment == null) {
                convertView = View.inflate(mContext, R.layout.item_cloud_video_file, null);
            } else {
                convertView = View.inflate(fragment.getActivity(), R.layout.item_cloud_video_file, null);
            }
            holder.thumbnailImg = (ImageView) convertView.findViewById(R.id.thumbnail_img);
            holder.eventNameTv = (TextView) convertView.findViewById(R.id.event_name_tv);
            holder.deviceNameTv = (TextView) convertView.findViewById(R.id.device_name_tv);
            holder.timeTxt = (TextView) convertView.findViewById(R.id.time_txt);
            holder.selectCb = (ImageView) convertView.findViewById(R.id.select_cb);
            holder.splitDot = (ImageView) convertView.findViewById(R.id.split_dot);
            holder.downloadProgressTv = (TextView) convertView.findViewById(R.id.download_progress_tv);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play_icon);
            holder.eventLengthTv = (TextView) convertView.findViewById(R.id.event_length_tv);
            holder.downloadProgressBar = (RingProgressBar) convertView.findViewById(R.id.download_progress_bar);
            holder.downloadFlagIv = (ImageView) convertView.findViewById(R.id.download_flag_iv);
            holder.deleteBtn = (Button) convertView.findViewById(R.id.btnDelete);
            holder.swipeLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipe_layout);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            holder.swipeLayout.setSwipeEnable(isSwipeEnable);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
            // Set again on reuse because isSwipeEnable is public and may have changed since the
            // row was first built.
            holder.swipeLayout.setSwipeEnable(isSwipeEnable);
        }
        FileInfo fileInfo = cloudFileList.get(position);
        if (null != fileInfo) {
            // The play icon shows only for status 2 or 3.
            if (fileInfo.getStatus() == 3 || fileInfo.getStatus() == 2) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            // Marks the item as downloaded (state 2) when a matching file already sits in the
            // local folder, even if no download ran this session; ".txt" is removed from the name
            // before matching.
            if (isExist(fileInfo.getFileName().replace(".txt", ""))) {
                fileInfo.setDownloadStates(2);
            }

            holder.deviceNameTv.setVisibility(View.VISIBLE);
            holder.deviceNameTv.setText(getDeviceName(fileInfo.getUid()));

            // State 0 shows the grey flag when cloud is not 1 and the blue flag when it is 1; any
            // other download state shows the duoxuan image.
            if (fileInfo.getDownloadStates() == 0) {
                if (fileInfo.getCloud() != 1) {
                    holder.downloadFlagIv.setBackgroundResource(R.mipmap.event_flag_gary);
                } else {
                    holder.downloadFlagIv.setBackgroundResource(R.mipmap.event_flag_blue);
                }
            } else {
                holder.downloadFlagIv.setBackgroundResource(R.mipmap.duoxuan);
            }
            fileInfo.getOss();
            // A new listener is made on each bind so the click acts on this row's position and
            // holder, not those of the row this view was recycled from.
            holder.selectCb.setOnClickListener(new SelectClickListener(position, holder));
            try {
                // The time is the second underscore-separated part of the file name; e.g.
                // "x_123456_A" gives "123456", colons at index 2 then 5 give "12:34:56", and
                // cutting at the last colon leaves "12:34". If parsing throws, the row keeps its
                // previous time text.
                String time = fileInfo.getFileName().split("_")[1];
                if (Locale.getDefault().getLanguage().equals("ar")) {
                    time = UbiaUtil.decimalToArabic(time);
                }
                StringBuilder stringBuilder = new StringBuilder(time);
                stringBuilder.insert(2, ":");
                stringBuilder.insert(5, ":");
                time = stringBuilder.substring(0, stringBuilder.lastIndexOf(":"));
                holder.timeTxt.setText(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Default label, used when none of the suffixes below matches.
            String cloudType = mContext.getString(R.string.cloud_type_E);
            // With a real name set, the label is an event template filled with that name, or with
            // the stranger string when the name is "unknown". Only _A, _P and _R are handled on
            // this branch.
            if (!fileInfo.getRealName().equals("")) {
                if (null != fileInfo.getThumbnailImg()) {
                    holder.thumbnailImg.setImageBitmap(fileInfo.getThumbnailImg());
                }
                if (fileInfo.getFileName().contains("_A")) {
                    if (fileInfo.getRealName().equals("unknown")) {
                        holder.eventNameTv.setText(String.format(mContext.getString(R.string.event_plug), mContext.getString(R.string.stranger)));
                    } else {
                        holder.eventNameTv.setText(String.format(mContext.getString(R.string.event_plug), fileInfo.getRealName()));
                    }
                } else if (fileInfo.getFileName().contains("_P")) {

                    if (fileInfo.getRealName().equals("unknown")) {
                        holder.eventNameTv.setText(String.format(mContext.getString(R.string.event_visit), mContext.getString(R.string.stranger)));
                    } else {
                        holder.eventNameTv.setText(String.format(mContext.getString(R.string.event_visit), fileInfo.getRealName()));
                    }
                } else if (fileInfo.getFileName().contains("_R")) {
                    if (fileInfo.getRealName().equals("unknown")) {
                        holder.eventNameTv.setText(String.format(mContext.getString(R.string.event_ring), mContext.getString(R.string.stranger)));
                    } else {
                        holder.eventNameTv.setText(String.format(mContext.getString(R.string.event_ring), fileInfo.getRealName()));
                    }
                }
            } else {

                if (null != fileInfo.getThumbnailImg()) {
                    holder.thumbnailImg.setImageBitmap(fileInfo.getThumbnailImg());
                }
                // Without a real name, the label comes from the first suffix found in the order
                // _A, _P, _R, _E, _W; e.g. a name containing both _A and _E gets the _A label.
                if (fileInfo.getFileName().contains("_A")) {
                    cloudType = mContext.getString(R.string.cloud_type_A);
                } else if (fileInfo.getFileName().contains("_P")) {
                    cloudType = mContext.getString(R.string.cloud_type_P);
                } else if (fileInfo.getFileName().contains("_R")) {
                    cloudType = mContext.getString(R.string.cloud_type_R);
                } else if (fileInfo.getFileName().contains("_E")) {
                    cloudType = mContext.getString(R.string.cloud_type_E);
                } else if (fileInfo.getFileName().contains("_W")) {
                    cloudType = mContext.getString(R.string.cloud_type_W);
                }
                holder.eventNameTv.setText(cloudType);
            }
            // Paths ending in jpg are pictures and show no length; all others show the tip text,
            // getFileTimeLength and an "s".
            if (fileInfo.getFileCloudPath().endsWith("jpg")) {
                holder.eventLengthTv.setText(R.string.picture);
            } else {
                holder.eventLengthTv.setText(mContext.getString(R.string.get_cloud_video_tip4) + fileInfo.getFileTimeLength() + "s");
            }
            // Edit mode hides the split dot and shows the check box, whose image depends on
            // whether this position is in deletemImageInfos.
            if (isEditing) {
                if (deletemImageInfos.contains(position)) {
                    holder.selectCb.setBackgroundResource(R.mipmap.checked);
                } else {
                    holder.selectCb.setBackgroundResource(R.mipmap.check);
                }
                holder.selectCb.setVisibility(View.VISIBLE);
                holder.splitDot.setVisibility(View.GONE);
            } else {
                holder.selectCb.setVisibility(View.GONE);
                holder.splitDot.setVisibility(View.VISIBLE);
            }
            // Taps on the row body and on the delete button pass this position to
            // mOnSwipeListener; nothing happens while it is unset.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onItemClick(position);
                    }
                }
            });

            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        // Closes the swipe menu that SwipeMenuLayout holds as currently open
                        // before reporting the deletion, so the menu is not left open.
                        final SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                        if (null != viewCache) {
                            viewCache.smoothClose();
                        }
                        mOnSwipeListener.onDel(position);
                    }
                }
            });

        }
        return convertView;
    }

    /*判断是否已下载*/
    public boolean isExist(String fileName) {
        // Scans DCIM/Xega on external storage for names containing "Cloud_", takes the part after
        // the second underscore and matches it exactly, skipping names containing "trashed". E.g.
        // "Cloud_a_b.mp4" yields "b.mp4". listFiles gives null when the folder is missing or
        // unreadable, and the resulting NullPointerException counts as not found.
        try {
            File filePath = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Xega");
            File[] flist = filePath.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].getName().indexOf("Cloud_") != -1) {
                    String name = flist[i].getName().substring(flist[i].getName().indexOf("_", flist[i].getName().indexOf("_") + 1) + 1, flist[i].getName().length());
                    if (fileName.equals(name) && !flist[i].getName().contains("trashed")) {
                        return true;
                    }
                }
            }
        } catch (NullPointerException e2) {
            return false;
        }
        return false;
    }


    class ItemHolder {

        ImageView thumbnailImg;
        TextView eventNameTv;
        TextView deviceNameTv;
        TextView timeTxt;
        ImageView selectCb;
        ImageView splitDot;
        TextView downloadProgressTv;
        ImageView playIcon;
        TextView eventLengthTv;
        RingProgressBar downloadProgressBar;
        ImageView downloadFlagIv;
        Button deleteBtn;
        SwipeMenuLayout swipeLayout;
        RelativeLayout relativeLayout;

    }

    /**
     * A null list is ignored. Otherwise the position-keyed view maps are cleared first, since
     * their positions belong to the old list, then the items are copied in and the list is
     * redrawn.
     */
    public void setData(List<FileInfo> points) {
        if (points != null) {
            progressMap.clear();
            progressTvMap.clear();
            imageViewMap.clear();
            cloudFileList.clear();
            cloudFileList.addAll(points);
            notifyDataSetChanged();
        }
    }

    /**
     * onDel fires from a row's delete button and onItemClick from a tap on the row body; both get
     * the row position.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onItemClick(int pos);
    }

    /**
     * onSelect gets the number of selected positions after each check box toggle.
     */
    public interface onSelectListener {
        void onSelect(int number);
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public void setOnSelectListener(onSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    /**
     * Position and holder are captured at bind time, so a toggle acts on the item that was shown
     * when the row was bound.
     */
    class SelectClickListener implements View.OnClickListener {
        int position;
        ItemHolder holder;

        public SelectClickListener(int position, ItemHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            FileInfo fileInfo = cloudFileList.get(position);
            // Only items whose cloud value is 1 can be selected; taps on any other item do
            // nothing.
            if (fileInfo.getCloud() != 1) {
                return;
            }
            // Selecting also records this row's progress ring, flag and percent text, which the
            // handler later uses to show download progress for this position.
            if (!deletemImageInfos.contains(position)) {
                Log.d("guo..", "onItemClick VISIBLE position =" + position);
                deletemImageInfos.add(position);
                progressMap.put(position, holder.downloadProgressBar);
                imageViewMap.put(position, holder.downloadFlagIv);
                progressTvMap.put(position, holder.downloadProgressTv);
                holder.selectCb.setBackgroundResource(R.mipmap.checked);
            } else {
                Log.d("guo..", "onItemClick GONE position =" + position);
                // Deselecting removes the position from the selection by value.
                removeposition(position);
                if (progressMap.get(position) == null) {
                    progressMap.remove(position);
                }
                if (imageViewMap.get(position) == null) {
                    imageViewMap.remove(position);
                }
                if (progressTvMap.get(position) == null) {
                    progressTvMap.remove(position);
                }
                holder.selectCb.setBackgroundResource(R.mipmap.check);
            }
            // The count is reported after every toggle, whether it added or removed a position.
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(deletemImageInfos.size());
            } else {
                Log.d("tag", "mOnSelectListener is null");
            }
        }
    }

    /**
     * Runs on the looper of the thread that built the adapter and turns download reports into
     * updates for the views stored under msg.arg1. Message 256 restores the flag image and hides
     * the progress views, then sends 6 to aliHandler; 4 moves on to the next queued file; 7 shows
     * the msg.arg2 percentage in the ring and text and hides the flag.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int index = msg.arg1;
            int progress = msg.arg2;
            RingProgressBar ringProgressBar = progressMap.get(index);
            ImageView imageView = imageViewMap.get(index);
            TextView textView = progressTvMap.get(index);
            switch (msg.what) {
                case 256:
                    if (imageView != null) {
                        imageView.setBackgroundResource(R.mipmap.duoxuan);
                    }
                    if (ringProgressBar != null) {
                        ringProgressBar.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }

                    aliHandler.sendEmptyMessage(6);
                    break;
                case 4:
                    Log.d("guo..oss", "下载失败");
                    downloadFile();
                    break;
                case 7:
                    if (ringProgressBar != null) {
                        ringProgressBar.setProgress(progress);
                        ringProgressBar.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(progress + "");
                        imageView.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Downloads the selected positions in order, always taking the head of deletemImageInfos. An
     * item in state 0 is set to 1 and started, and its position leaves the queue; an item in any
     * other state is dropped, the rest of the queue is processed by recursion, and then 6 goes to
     * aliHandler. An empty queue clears isDownloading and sends 5. The next item starts only when
     * updateDownloadState reports completion or failure.
     */
    public void downloadFile() {
        if (deletemImageInfos.size() > 0) {
            isDownloading = true;
            int position = deletemImageInfos.get(0);
            FileInfo fileInfo = cloudFileList.get(position);
            if (fileInfo.getDownloadStates() == 0) {
                fileInfo.setDownloadStates(1);
                download(fileInfo, position);
                deletemImageInfos.remove(0);
            } else {
                deletemImageInfos.remove(0);
                downloadFile();
                aliHandler.sendEmptyMessage(6);
            }
        } else {
            Log.d("guo..oss", "下载完毕");
            isDownloading = false;
            aliHandler.sendEmptyMessage(5);
        }
    }

    /**
     * Handles a progress report for a row: 100 starts the next queued download and then posts 256,
     * -1 posts only 4 with no row data, and any other value posts 7 with the percentage. E.g.
     * index 3 with percent 40 posts what 7, arg1 3, arg2 40.
     */
    public void updateDownloadState(int index, int percent) {
        Message message = new Message();
        message.arg1 = index;
        message.arg2 = percent;
        message.what = 256;
        if (percent == 100) {
            message.what = 256;
            downloadFile();
        } else if (percent == -1) {
            handler.sendEmptyMessage(4);
            return;
        } else {
            message.what = 7;
        }
        handler.sendMessage(message);
    }

    /**
     * Starts one download only when none is running; a call made while a download runs is dropped.
     * Any exception, such as a position outside the list, shows the fail toast.
     */
    public void downloadFile(int position) {
        try {
            if (!isDownloading) {
                isDownloading = true;
                FileInfo fileInfo = cloudFileList.get(position);
                fileInfo.setDownloadStates(1);
                download(fileInfo, position);
            }
        } catch (Exception e) {
            if (mContext != null) {
                Toast.makeText(mContext, mContext.getString(R.string.fail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passes the item, its position and this adapter to the item's getOss() object to start the
     * transfer.
     */
    private void download(FileInfo fileInfo, int position) {
        Log.d("guo..oss", "download...." + position);
        fileInfo.getOss().downloadVideo(mContext, fileInfo, position, this);
    }

    /**
     * Opens a DeviceDatabase on each call and reads the record for uid; a null deviceInfo, or any
     * exception during the lookup, returns "Device".
     */
    private String getDeviceName(String uid) {
        try {
            DeviceDatabase database = new DeviceDatabase(mContext);
            DeviceInfo deviceInfo = database.getDevice(uid).deviceInfo;
            if (deviceInfo != null) {
                return deviceInfo.nickName;
            }
        } catch (Exception e) {
        }
        return "Device";
    }

    /**
     * Removes the first entry equal to position and stops; the Integer parameter makes the
     * comparison by value rather than by list index.
     */
    private void removeposition(Integer position) {
        int size = deletemImageInfos.size();
        for (int i = 0; i < size; i++) {
            if (position.equals(deletemImageInfos.get(i))) {
                deletemImageInfos.remove(i);
                return;
            }
        }
    }

    /**
     * Parses time with the HHmm pattern and formats it as HH:mm; e.g. "0930" gives "09:30".
     */
    private String strToDate(String time) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN);
        ParsePosition pos = new ParsePosition(0);
        Date date = sdf1.parse(time, pos);
        sdf1 = new SimpleDateFormat("HH:mm");
        return sdf1.format(date);
    }
}
