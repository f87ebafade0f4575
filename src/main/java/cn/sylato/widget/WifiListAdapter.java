/*
 * Shows scanned Wi-Fi networks, each with an SSID, a signal icon and a status label. setData
 * replaces the adapter's own list contents and redraws. getView maps each network's rssi through
 * currentWifi to an index into wiFiViewRec, and shows the status label only when valid is 2.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.bean.WifiInfo;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends BaseAdapter {

    private List<WifiInfo> wifiInfos;
    private Context mContext;
    /**
     * Indexed by currentWifi, where 0 to 3 are picked for the weakest to the strongest negative
     * rssi and 4 for a non-negative rssi.
     */
    private int[] wiFiViewRec = {R.mipmap.wifi_00, R.mipmap.wifi_01, R.mipmap.wifi_02, R.mipmap.wifi_03, R.mipmap.full_transparent};

    public WifiListAdapter(Context context) {
        mContext = context;
        wifiInfos = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return wifiInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return wifiInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WifiViewHolder wifiViewHolder;
        if (convertView == null) {
            wifiViewHolder = new WifiViewHolder();
            convertView = View.inflate(mContext, R.layout.item_wifi_list, null);
            wifiViewHolder.ssidView = (TextView) convertView.findViewById(R.id.ssid_tv);
            wifiViewHolder.rssiImage = (ImageView) convertView.findViewById(R.id.rssi_iv);
            wifiViewHolder.statusView = (TextView) convertView.findViewById(R.id.status_tv);
            convertView.setTag(wifiViewHolder);
        } else {
            wifiViewHolder = (WifiViewHolder) convertView.getTag();
        }

        WifiInfo wifiInfo = wifiInfos.get(position);

        wifiViewHolder.ssidView.setText(wifiInfo.ssid);
        // The icon is set with setBackgroundResource, so it draws as the view's background rather
        // than its image.
        wifiViewHolder.rssiImage.setBackgroundResource(wiFiViewRec[currentWifi(wifiInfo.rssi)]);

        if (wifiInfo.valid == 2) {
            wifiViewHolder.statusView.setVisibility(View.VISIBLE);
        } else {
            wifiViewHolder.statusView.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void setData(List<WifiInfo> list) {
        // The contents are copied into the adapter's own list, so later changes to the caller's
        // list do not show until setData is called again.
        wifiInfos.clear();
        wifiInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Buckets a negative rssi with strict thresholds. For example, -45 gives 3, -50 gives 2
     * because it is not above -50, -65 gives 1 and -80 gives 0. Zero or any positive value gives
     * 4.
     */
    private int currentWifi(int rssi) {

        if (rssi < 0) {
            if (rssi > -50) {
                return 3;
            } else if (rssi > -60) {
                return 2;
            } else if (rssi > -70) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 4;
        }
    }


    class WifiViewHolder {
        TextView ssidView;
        TextView statusView;
        ImageView rssiImage;
    }
}
