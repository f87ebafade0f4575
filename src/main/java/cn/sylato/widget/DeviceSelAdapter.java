/*
 * Supplies list rows for picking a device; each row inflates item_list_device_sel and shows the
 * nick name of the DeviceConnection at that position. setData replaces the whole list and
 * refreshes, and getView reuses rows through a holder kept in the view tag.
 */
package cn.sylato.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.device.DeviceConnection;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelAdapter extends BaseAdapter {

    /**
     * Public, so callers can read or change the backing list directly; such changes show only
     * after notifyDataSetChanged.
     */
    public List<DeviceConnection> idList = new ArrayList<DeviceConnection>();

    private Context mContext;

    public DeviceSelAdapter(Context context){
        this.mContext = context;
    }

    public int getCount() {
        return idList.size();
    }

    @Override
    public Object getItem(int position) {
        return idList.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeviceSelHolder holder = null;
        if (convertView == null) {
            holder = new DeviceSelHolder();
            convertView = View.inflate(mContext, R.layout.item_list_device_sel, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.id_tv);
            convertView.setTag(holder);
        } else {
            // Recycled row: the holder stored at inflation spares a findViewById lookup on every
            // bind.
            holder = (DeviceSelHolder) convertView.getTag();
        }

        String id = idList.get(position).deviceInfo.nickName;
        holder.nameView.setText(id);
        return convertView;
    }

    class DeviceSelHolder{
        TextView nameView;
    }

    public void setData(List<DeviceConnection> dc) {
        // A null list is ignored and the old rows stay; otherwise the items are copied in, so
        // later changes to dc itself do not reach this adapter.
        if (dc != null) {
            idList.clear();
            idList.addAll(dc);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
