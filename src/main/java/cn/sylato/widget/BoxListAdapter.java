/*
 * Drives an expandable list where each group is a box connection and its children are that box's
 * bells. Group rows show the box nickname and send taps on the row, delete and setting buttons to
 * the registered onSwipeListener with the group position. Child rows look up each bell in
 * DeviceDatabase to choose its name and online label, and load its last snapshot image from
 * external storage. setData replaces the groups. setOnDelListener must be called before any row is
 * tapped, because every click handler calls the listener directly.
 */
package cn.sylato.widget;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.DeviceDatabase;
import cn.sylato.xega.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.device.DeviceConnection;

import java.util.ArrayList;
import java.util.List;

public class BoxListAdapter extends BaseExpandableListAdapter {

	private List<DeviceConnection> boxList = new ArrayList<>();
	private Context mContext;
	private ImageLoader imageLoader;
	private DeviceDatabase deviceDB;
	private onSwipeListener mOnSwipeListener;

	public BoxListAdapter(Context ctx) {
		mContext = ctx;
		deviceDB = new DeviceDatabase(mContext);
		imageLoader = ImageLoader.getInstance();
		// Both caches are emptied on creation, so snapshots shown by this adapter are read again
		// from their files rather than served from images cached earlier.
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
	}

	@Override
	public int getGroupCount() {
		return boxList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		try {
			// A group index past the end falls to the catch below and reports 0 children instead
			// of throwing.
			int count = boxList.get(groupPosition).boxBells.size();
			return count;
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return boxList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return boxList.get(groupPosition).boxBells.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = null;
		GroupViewHolder holder = null;

		try {
			if (convertView == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_box_list_title, null);
				holder = new GroupViewHolder(view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (GroupViewHolder) view.getTag();
			}
			holder.nameTv.setText(boxList.get(groupPosition).deviceInfo.nickName);
			// Listeners are set on every bind, not only when the row is inflated, so a recycled
			// row reports the group position it now shows rather than the one it was built for.
			holder.rootLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOnSwipeListener.onExpand(groupPosition);

				}
			});

			holder.deleteBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOnSwipeListener.onDelBox(groupPosition);
				}
			});

			holder.settingBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOnSwipeListener.onSetting(groupPosition);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = null;
		ChildViewHolder holder = null;

		if (convertView == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_box_list_details, null);
			holder = new ChildViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ChildViewHolder) view.getTag();
		}

		try {

			String bellUid = boxList.get(groupPosition).boxBells.get(childPosition).bellUid;

			DeviceDatabase deviceDB = new DeviceDatabase(mContext);

			DeviceConnection deviceConnection = deviceDB.getDevice(bellUid);

			int state = boxList.get(groupPosition).boxBells.get(childPosition).state;
			String name = null;
			// Delete taps pass only the child position, not the group. This default handler is
			// replaced by the tip handler when the bell can't be shown normally.
			holder.deleteIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOnSwipeListener.onDel(childPosition);

				}
			});

			// Unknown bell or unusable state: show the uid and route the icon to a tip
			if (deviceConnection == null || state == -1 || state > 3) {
				// Reached when the bell is missing from the database or its state is -1 or above
				// 3. For example, state 4 shows the raw uid, hides the status and makes the icon
				// report a tip with both positions.
				name = bellUid;
				holder.statusTv.setVisibility(View.GONE);
				holder.deleteIcon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mOnSwipeListener.onTip(groupPosition, childPosition);

					}
				});
			} else {
				name = deviceConnection.deviceInfo.nickName;
				holder.statusTv.setVisibility(View.VISIBLE);
				// Only state 0 reads offline. States 1 to 3 read online, and so does any value
				// below -1, since the check above excludes only -1.
				if (state == 0) {
					holder.statusTv.setText(R.string.status_offline);
				} else {
					holder.statusTv.setText(R.string.status_online);
				}

				holder.statusTv.setBackgroundResource(0);
			}

			// A null uid marks an empty slot, so the add layout replaces the device details.
			if (bellUid == null) {

				holder.addLayout.setVisibility(View.VISIBLE);
				holder.deviceInfoLayout.setVisibility(View.GONE);

			} else {
				holder.addLayout.setVisibility(View.GONE);
				holder.deviceInfoLayout.setVisibility(View.VISIBLE);
			}

			// The snapshot is expected at <external storage>/LastSnapshot/<uid>/<uid>.jpg. For
			// example, uid A1 gives .../LastSnapshot/A1/A1.jpg, which is loaded as a file URI.
			String caUrl = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/LastSnapshot/" + bellUid + "/" + bellUid + ".jpg";

			holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);

			imageLoader.displayImage(caUrl, holder.thumbnail);

			holder.nameTv.setText(name);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupViewHolder {
		TextView nameTv;
		ImageView arrowImg;
		RelativeLayout rootLayout;
		ImageView deleteBtn;
		ImageView settingBtn;
		View rootView;

		public GroupViewHolder(View view) {
			rootView = view;
			nameTv = (TextView) view.findViewById(R.id.name_tv);
			settingBtn = (ImageView) view.findViewById(R.id.setting_btn);
			arrowImg = (ImageView) view.findViewById(R.id.arrow_img);
			rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout);
			deleteBtn = (ImageView) view.findViewById(R.id.delete_btn);
		}
	}

	class ChildViewHolder {
		RecycleImageView thumbnail;
		TextView nameTv, statusTv, addTv;
		RelativeLayout deviceInfoLayout, addLayout;
		ImageView deleteIcon;

		public ChildViewHolder(View view) {

			thumbnail = (RecycleImageView) view.findViewById(R.id.cameraListItemThumbnail);
			nameTv = (TextView) view.findViewById(R.id.device_name_tv);
			addTv = (TextView) view.findViewById(R.id.add_tv);
			addLayout = (RelativeLayout) view.findViewById(R.id.add_rl);
			deviceInfoLayout = (RelativeLayout) view.findViewById(R.id.device_info_rl);
			statusTv = (TextView) view.findViewById(R.id.status_tv);
			deleteIcon = (ImageView) view.findViewById(R.id.delete_iv);
		}
	}

	public onSwipeListener getOnDelListener() {
		return mOnSwipeListener;
	}

	/**
	 * Groups are copied into the adapter's own list, so later changes to the caller's list don't
	 * show until setData is called again.
	 */
	public void setData(List<DeviceConnection> list) {

		boxList.clear();
		boxList.addAll(list);
		notifyDataSetChanged();
	}

	public void setOnDelListener(onSwipeListener onDelListener) {
		mOnSwipeListener = onDelListener;
	}

	/**
	 * Callbacks for row actions. onDel gets a child position; onDelBox, onExpand and onSetting get
	 * a group position; onTip gets both.
	 */
	public interface onSwipeListener {
		public void onDel(int position);

		public void onDelBox(int position);

		public void onExpand(int position);

		public void onSetting(int position);

		public void onTip(int groupPosition, int childPosition);
	}
}
