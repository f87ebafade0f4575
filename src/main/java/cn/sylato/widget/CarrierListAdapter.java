/*
 * Lists Wi-Fi networks as rows with a name, a signal icon and a selection mark. getView fills a
 * row only when the network's ssid equals one of the names passed in as items. It picks the signal
 * icon by using rssi as an index into wiFiViewRec.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.bean.WifiInfo;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class CarrierListAdapter extends BaseAdapter {

	private List<WifiInfo> wifiInfos = new ArrayList<>();
	private Context mContext;
	private LayoutInflater mGroupInflater;

	private String[] items;
	
	/**
	 * Indexed directly by WifiInfo.rssi, so rssi must be 0 to 4. For example, 3 selects signal_03.
	 */
	private int[] wiFiViewRec = { R.mipmap.signal_00, R.mipmap.signal_01, R.mipmap.signal_02, R.mipmap.signal_03, R.mipmap.signal_04 };

	public CarrierListAdapter() {
		
	}

	public CarrierListAdapter(Context context, List<WifiInfo> infos, String[] itemArray) {
		this.mContext = context;
		this.items = itemArray;
		mGroupInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The caller's list is kept as is, not copied, so changes made to it show on the next
		// redraw.
		wifiInfos = infos;
	}

	@Override
	public int getCount() {
		return wifiInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return wifiInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarrierViewHolder chilHolder = null;
		View view = null;
		if (convertView == null) {

			chilHolder = new CarrierViewHolder();

			view = View.inflate(mContext, R.layout.item_carrier_list, null);
			
			chilHolder.ssidTv = (TextView) view.findViewById(R.id.ssid_tv);
			chilHolder.rssiIcon = (ImageView) view.findViewById(R.id.rssi_iv);
			chilHolder.selIcon = (ImageView) view.findViewById(R.id.sel_img);
			
			view.setTag(chilHolder);
		} else {

			view = convertView;
			chilHolder = (CarrierViewHolder) view.getTag();
		}
		
		WifiInfo info = wifiInfos.get(position);
		// Fill the row only from the entry whose name matches the network's ssid
		for (int i = 0; i < items.length; i++) {
			if (info.ssid.equals(items[i])) {
				chilHolder.ssidTv.setText(items[i]);
				chilHolder.rssiIcon.setBackgroundResource(wiFiViewRec[info.rssi]);
				// A valid of 1 shows the selection mark. Any other value hides it but keeps its
				// space, because INVISIBLE is used rather than GONE.
				if(info.valid == 1){
					chilHolder.selIcon.setVisibility(View.VISIBLE);
				} else {
					chilHolder.selIcon.setVisibility(View.INVISIBLE);
				}
			}
		}

		return view;
	}

	class CarrierViewHolder {
		TextView ssidTv;
		ImageView rssiIcon;
		ImageView selIcon;
	}

	public void setData(List<WifiInfo> list) {

		// Copying first matters because wifiInfos may be the very list passed to the constructor.
		// Clearing it before addAll would then empty the source as well, leaving nothing to add.
		List<WifiInfo> copy = new ArrayList<>(list);
		wifiInfos.clear();
		wifiInfos.addAll(copy);
		notifyDataSetChanged();
	}
}
