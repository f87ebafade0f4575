/*
 * Backs a list of share permissions, one row per entry with a label and a checkbox. setData loads
 * the entries and looks up the device for uid, whose ptz and lock fields can hide rows.
 * setPermissionState takes a comma-separated string of 1-based row numbers and clears pList.
 * Binding a row whose number is in that string checks its box, and the checkbox listener then adds
 * that number to pList, so getPermission reports the checked rows as strings of position plus one.
 */
package cn.sylato.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.device.DeviceConnection;
import manager.DeviceManager;
import cn.sylato.bean.json.ShareJsonBean;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionListAdapter extends BaseAdapter {

	private List<ShareJsonBean.SharePermission.Result.Data> permissionLists = new ArrayList<>();
	private Context mContext;
	/**
	 * Null when DeviceManager has no device for the uid; then no row is hidden for device
	 * features.
	 */
	private DeviceConnection device;
	private String uid;
	/**
	 * Holds the 1-based row numbers of the checked boxes as strings, e.g. "1" for row 0. The
	 * listener fires only when the checked state actually changes, so a number is not added twice.
	 */
	public List<String> pList = new ArrayList<>();
	private String [] permissions;


	public PermissionListAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return permissionLists.size();
	}

	@Override
	public Object getItem(int position) {
		return permissionLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<String> getPermission() {
		return pList;
	}
	public void setPermission() {

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PermissionViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new PermissionViewHolder();
			convertView = View.inflate(mContext, R.layout.item_permission_list, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.pre_name_tv);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.pre_status_checkbox);
			viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);

			// The listener is attached only when the row is first inflated; it reads the row
			// position from the checkbox tag, which every bind updates.
			viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (buttonView.getTag() == null)
						return;
					String p = String.valueOf((Integer) buttonView.getTag() + 1);
					if (isChecked) {
						pList.add(p);
					} else {
						pList.remove(p);
					}
				}
			});
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PermissionViewHolder) convertView.getTag();
		}
		// The label comes from the entry id, with 1 to 7 each mapping to one string, and other ids
		// set no text. Row visibility below is decided by position instead.
		int permission = permissionLists.get(position).getId();
		switch (permission) {
			case 1:
				viewHolder.nameText.setText(R.string.setting_share_permission_ptz);
				break;
			case 2:
				viewHolder.nameText.setText(R.string.setting_share_permission_audio);
				break;
			case 3:
				viewHolder.nameText.setText(R.string.setting_share_permission_playback);
				break;
			case 4:
				viewHolder.nameText.setText(R.string.setting_share_permission_alarm);
				break;
			case 5:
				viewHolder.nameText.setText(R.string.setting_share_permission_message);
				break;
			case 6:
				viewHolder.nameText.setText(R.string.setting_share_permission_lock);
				break;
			case 7:
				viewHolder.nameText.setText(R.string.setting_share_permission_settings);
				break;
		}

		// Row 3 is always hidden. A recycled view is made visible again first, so a hidden row
		// cannot pass its GONE state on to another row.
		viewHolder.itemLayout.setVisibility(View.VISIBLE);
		if (position == 3)
			viewHolder.itemLayout.setVisibility(View.GONE);

		// Row 0 is hidden when the device reports ptz 0, and row 5 when it reports lock 0; both
		// rules go by position, not by entry id.
		if (device != null) {
			if (device.deviceInfo.ptz == 0 && position == 0)
				viewHolder.itemLayout.setVisibility(View.GONE);

			if (device.deviceInfo.lock == 0 && position == 5)
				viewHolder.itemLayout.setVisibility(View.GONE);
		}

		// Clearing the tag first makes the listener ignore this restore, so pList is left alone;
		// the tag is set again before any check from the permission string.
		viewHolder.checkBox.setTag(null);
		viewHolder.checkBox.setChecked(pList.contains(String.valueOf(position + 1)));
		viewHolder.checkBox.setTag(position);

		if (permissions != null) {
			for (int i = 0; i < permissions.length; i++) {
				if (!permissions[i].equals("")) {
					// Empty tokens, as from a trailing comma, are skipped; any other non-numeric
					// token makes Integer.valueOf throw NumberFormatException.
					int j = Integer.valueOf(permissions[i]);
					// Tokens are 1-based, so token "1" checks row 0. Each bind first restores the
					// box from pList, so a recycled row does not stay checked.
					if (j-1 == position) {
						Log.d("guo..", "position = " + position);
						// The tag is set by now, so this change reaches the listener and adds the
						// number to pList. For example, the string "1,3" adds "1" when row 0 is
						// bound and "3" when row 2 is bound.
						viewHolder.checkBox.setChecked(true);
					}
				}
			}
		}
		
		return convertView;
	}

	public void setData(List<ShareJsonBean.SharePermission.Result.Data> permissionLists, String uid) {
		device = DeviceManager.getDevice(uid);
		this.permissionLists.clear();
		this.permissionLists.addAll(permissionLists);
		notifyDataSetChanged();

	}

	public void setPermissionState(String permission) {
		// Clearing pList before the refresh lets the re-bind rebuild it from the new string.
		pList.clear();
		permissions = permission.split(",");
		Log.d("guo...", "setPermissionState:" + permission);
		notifyDataSetChanged();

	}
	class PermissionViewHolder {
		TextView nameText;
		CheckBox checkBox;
		RelativeLayout itemLayout;
	}
}
