/*
 * Lists devices with their FaceID service period: each row shows the device name and, when the
 * service has a start time, the start and end strings, or else an unopened text. Rows are reused
 * through a holder in the view tag, and setData swaps in a new list and refreshes.
 */
package cn.sylato.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class FaceDeviceListAdapter extends BaseAdapter {

    /**
     * Filled only by setData; getCount and getView read it by position.
     */
    private List<DeviceServiceJsonBean.Data.SList> deviceInfos = new ArrayList<>();
    private Context mContext;

    public FaceDeviceListAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return deviceInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceInfos.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FaceDeviceHolder holder = null;
        if (convertView == null) {
            holder = new FaceDeviceHolder();
            convertView = View.inflate(mContext, R.layout.item_face_status, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.device_name_tv);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.start_time_tv);
            holder.endTimeView = (TextView) convertView.findViewById(R.id.end_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (FaceDeviceHolder) convertView.getTag();
        }
        String name = deviceInfos.get(position).getName();
        holder.nameView.setText(name);
        // Only the start time decides which branch runs; the end time is read only when a start
        // exists.
        if (deviceInfos.get(position).getService().getFaceID().getService_start() == null) {
            // On this branch endTimeView is cleared, so a recycled view shows no
            // end time from an earlier row.
            holder.startTimeView.setText(R.string.my_cloud_ai_unopen);
            holder.endTimeView.setText("");
        }else {
           String start_time = deviceInfos.get(position).getService().getFaceID().getService_start();
            // Both times are shown exactly as the service object returns them, with no parsing or
            // formatting.
            holder.startTimeView.setText(start_time);
            String end_time = deviceInfos.get(position).getService().getFaceID().getService_end();
            holder.endTimeView.setText(end_time);
        }
        return convertView;
    }

    class FaceDeviceHolder{
        TextView nameView;
        TextView startTimeView;
        TextView endTimeView;

    }

    public void setData(List<DeviceServiceJsonBean.Data.SList> dc) {
        // Replaces rather than appends, so the rows match the last list given; dc must not be
        // null, since addAll throws NullPointerException on it.
        deviceInfos.clear();
        deviceInfos.addAll(dc);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across setData calls.
        return position;
    }

}
