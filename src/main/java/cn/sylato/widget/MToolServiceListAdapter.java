/*
 * Lists service packages with a title and a price and marks the selected one by its background.
 * setData replaces the list and rebuilds statusHashMap with only index 0 selected. getView reads
 * that map by position to choose the themed or the white background. statusHashMap is public, so
 * outside code can change the selection and then refresh the adapter.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.bean.json.MTool;
import cn.sylato.xega.R;

import java.util.HashMap;
import java.util.List;

public class MToolServiceListAdapter extends BaseAdapter {
    private List<MTool.ServiceList.Result.DataBean.ServicesBean> serviceLists;
    private Context mContext;
    /**
     * Maps a row position to its selected flag; getView unboxes the value, so every position that
     * is shown needs an entry.
     */
    public HashMap<Integer, Boolean> statusHashMap;

    public MToolServiceListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MTool.ServiceList.Result.DataBean.ServicesBean> serviceLists) {
        // The map is replaced before the null check, so a null list keeps the old list with an
        // empty map and no refresh.
        statusHashMap = new HashMap<>();
        if (serviceLists != null) {
            this.serviceLists = serviceLists;

            for (int i = 0; i < serviceLists.size(); i++) {
                // For example, three services give {0: true, 1: false, 2: false}.
                if (i == 0) {
                    statusHashMap.put(i, true);
                } else {
                    statusHashMap.put(i, false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Zero until setData receives a non-null list.
        return serviceLists != null ? serviceLists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binding errors are printed and the view is returned as it stands, so one bad row does
        // not stop the list from drawing.
        try {
            ServiceItemHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simcard_packages, null);
                holder = new ServiceItemHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ServiceItemHolder) convertView.getTag();
            }

            // The check image is hidden on every row, selected or not; the selection shows only
            // through the background.
            holder.serviceCheckImg.setVisibility(View.GONE);

            if (statusHashMap.get(position)) {
                holder.cloudSaveSelLayout.setBackgroundResource(R.drawable.radius_button_theme_2_backgroud);
            } else {
                holder.serviceCheckImg.setVisibility(View.GONE);
                holder.cloudSaveSelLayout.setBackgroundResource(R.drawable.radius_button_white_backgroud);
            }

                holder.serviceNameTv.setText(serviceLists.get(position).getTitle());
                // A usd price of 0 drops the "/$ ..." part. So cny 30 with usd 5 prints the
                // currency sign and then "30/$ 5", while usd 0 prints the sign and then "30".
                if (serviceLists.get(position).getPrice_usd() != 0) {
                    holder.servicePriceTv.setText(String.format("\uffe5%s/$ %s", serviceLists.get(position).getPrice_cny(), serviceLists.get(position).getPrice_usd()));
                } else {
                    holder.servicePriceTv.setText(String.format("\uffe5%s", serviceLists.get(position).getPrice_cny()));
                }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class ServiceItemHolder {
        public TextView serviceNameTv;
        public TextView serviceNoteTv;
        public TextView servicePriceTv;
        public ImageView serviceCheckImg;
        public TextView serviceOpTv;
        public RelativeLayout cloudSaveSelLayout;

        /**
         * Looks up all six views once for each inflated row, so recycled rows skip findViewById.
         */
        public ServiceItemHolder(View view) {
            cloudSaveSelLayout = view.findViewById(R.id.cloud_save_sel_ll);
            serviceNameTv = view.findViewById(R.id.service_name_tv);
            serviceNoteTv = view.findViewById(R.id.service_note_tv);
            servicePriceTv = view.findViewById(R.id.service_price_tv);
            serviceCheckImg = view.findViewById(R.id.service_check_img);
            serviceOpTv = view.findViewById(R.id.service_op_tv);
        }
    }
}
