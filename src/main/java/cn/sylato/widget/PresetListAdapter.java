/*
 * Lists PTZ presets, each row showing a thumbnail, a name, a cruise badge and a swipe menu with a
 * delete button. Row clicks, badge clicks and deletes are passed to one onSwipeListener together
 * with the row position, and row clicks also pass the current mode. Whether a row can be swiped
 * depends on mode, isSwipeEnable and whether the preset has a cruise index. setData, setMode and
 * setSwipeEnable each call notifyDataSetChanged, so the visible rows re-bind with the new state.
 */
package cn.sylato.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.DeviceDatabase;
import cn.sylato.bean.PtzPresetInfo;
import cn.sylato.xega.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class PresetListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Passed along to onItemClick; 1 is the only value that lets rows swipe.
     */
    private int mode;
    private List<PtzPresetInfo.PtzPresetResp> presetInfoList = new ArrayList<PtzPresetInfo.PtzPresetResp>();
    private DeviceDatabase deviceDB;
    private String uid;
    /**
     * Assigning this field directly does not refresh the rows; setSwipeEnable does.
     */
    public boolean isSwipeEnable = true;

    public PresetListAdapter(Context context, String uid, int mode) {
        this.mode = mode;
        this.mContext = context;
        deviceDB = new DeviceDatabase(context);
        this.uid = uid;
    }

    @Override
    public int getCount() {
        return presetInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return presetInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each callback receives the row position captured at bind time; onItemClick also gets the
     * adapter's mode.
     */
    public interface onSwipeListener {
        void onItemClick(int position, int mode);

        void onDel(int position);

        void onSelect(int position);
    }

    private onSwipeListener mOnSwipeListener;


    public int getMode() {
        return mode;
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PresetViewHolder viewHolder = null;
        // Any exception while binding is logged, and the view is returned as far as binding got,
        // which is null if the first inflation failed.
        try {
            if (convertView == null) {
                viewHolder = new PresetViewHolder();
                convertView = View.inflate(mContext, R.layout.item_preset_list, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.preset_img);
                viewHolder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
                viewHolder.deleteBtn = (Button) convertView.findViewById(R.id.delete_btn);
                viewHolder.cruiseLayout = (RelativeLayout) convertView.findViewById(R.id.cruise_count_rl);
                viewHolder.cruiseCountTv = (TextView) convertView.findViewById(R.id.cruise_count_tv);
                viewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
                viewHolder.swipeLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipe_layout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PresetViewHolder) convertView.getTag();
            }
            PtzPresetInfo.PtzPresetResp preset = presetInfoList.get(position);
            Bitmap bitmap = preset.getBitmap();

            if (bitmap != null) {
                viewHolder.imageView.setImageBitmap(bitmap);
            } else {
                // The image is cleared so a recycled view shows only the placeholder background.
                viewHolder.imageView.setImageDrawable(null);
                viewHolder.imageView.setBackgroundResource(R.mipmap.camera_thumbnail);
            }
            // A cruise index of 0 or more shows its 1-based number in the badge, e.g. index 0
            // shows "1", and turns swiping off for that row.
            if (preset.getCruiseIndex() >= 0) {
                viewHolder.cruiseLayout.setVisibility(View.VISIBLE);
                viewHolder.cruiseCountTv.setText("" + (preset.getCruiseIndex() + 1));
                viewHolder.swipeLayout.setSwipeEnable(false);
                viewHolder.cruiseLayout.setBackgroundResource(R.mipmap.duoxuan2);
            } else {
                viewHolder.cruiseLayout.setBackgroundResource(R.mipmap.duoxuan2);
                // Swiping is allowed only in mode 1, and only while isSwipeEnable is set.
                viewHolder.swipeLayout.setSwipeEnable(mode == 1 && isSwipeEnable ? true : false);
                viewHolder.cruiseCountTv.setText("");
            }
            // Listeners are replaced on every bind, so each one captures the position of the row
            // this view now shows, not the row it was inflated for.
            viewHolder.cruiseLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    mOnSwipeListener.onSelect(position);
                }
            });
            Log.d("guo..isSwipeEnable", String.format("isSwipeEnable=%s", isSwipeEnable));
            viewHolder.nameTv.setText(preset.getName());
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {

                    // Clicks are dropped while no listener is set.
                    if (null != mOnSwipeListener) {
                        mOnSwipeListener.onItemClick(position, mode);
                    }
                }
            });
            viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {

                    if (null != mOnSwipeListener) {
                        // Closes the swipe layout that the library holds as cached, if there is
                        // one, before the delete is reported.
                        SwipeMenuLayout mSwipeLayout = SwipeMenuLayout.getViewCache();
                        if (mSwipeLayout != null) {
                            mSwipeLayout.smoothClose();
                        }
                        mOnSwipeListener.onDel(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until setData is called again.
     */
    public void setData(List<PtzPresetInfo.PtzPresetResp> preset) {
        presetInfoList.clear();
        presetInfoList.addAll(preset);
        notifyDataSetChanged();
    }

    /**
     * Re-binding applies the new mode to each row's swipe state and to later onItemClick calls.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setOnSwipeListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public void setSwipeEnable(boolean isSwipeEnable) {
        this.isSwipeEnable = isSwipeEnable;
        notifyDataSetChanged();
    }

    class PresetViewHolder {
        ImageView imageView;
        TextView nameTv, cruiseCountTv;
        Button deleteBtn;
        RelativeLayout contentLayout, cruiseLayout;
        SwipeMenuLayout swipeLayout;
    }
}
