/*
 * Shows a list of device connections as rows with a nickname and a status label. setData replaces
 * the held list and triggers a redraw. getView builds or recycles a row, whose holder caches its
 * two text views, and fills it from the connection at that position.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylato.xega.R;

import app.device.DeviceConnection;

import java.util.ArrayList;
import java.util.List;

public class BoxDeviceListAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Owned by the adapter: setData copies the entries in rather than keeping the caller's list.
	 */
	private List<DeviceConnection> deviceList = new ArrayList<>();
	private Context mContext;
	
	public BoxDeviceListAdapter(Context ctx) {
		mContext = ctx;
	}

	@Override
	public int getCount() {
		return deviceList.size();
	}

	@Override
	public Object getItem(int position) {
		return deviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		DeviceViewHolder holder = null;

		try {
			if (convertView == null) {
				holder = new DeviceViewHolder();

				view = View.inflate(mContext, R.layout.item_box_list, null);
				holder.nameTv = (TextView) view.findViewById(R.id.name_tv);
				holder.statusTv = (TextView) view.findViewById(R.id.status_tv);
				
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (DeviceViewHolder) view.getTag();
			}
			
			DeviceConnection connection = deviceList.get(position);
			int status = connection.deviceInfo.status;
			// Statuses above 2 show as their raw number, e.g. 5 shows "5". A status of 2 or less,
			// negatives included, shows the setting_share_added string.
			if(status > 2){
				holder.statusTv.setText(String.valueOf(status));
			} else {
				holder.statusTv.setText(R.string.setting_share_added);
			}
			
			holder.nameTv.setText(connection.deviceInfo.nickName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	public void setData(List<DeviceConnection> list) {

		// Clearing comes first, so a null list empties the adapter before addAll throws
		// NullPointerException, and no redraw is requested.
		deviceList.clear();
		deviceList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}
	
	class DeviceViewHolder {
		TextView nameTv;
		TextView statusTv;
	}
}
