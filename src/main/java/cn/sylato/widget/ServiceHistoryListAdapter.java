/*
 * Shows a user's purchase orders as list rows: order number, price, creation time, payment state
 * and the kind of service bought. setData replaces the held OrderData list and triggers a redraw.
 * getView fills a recycled row from one entry. Number-format and missing-resource errors are
 * caught inside getView, so a row that fails partway is still returned with whatever fields were
 * already set.
 */
package cn.sylato.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylato.util.DateUtil;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.service.pay.json.order.Order;
import com.service.pay.json.order.OrderList;

import java.util.ArrayList;
import java.util.List;

public class ServiceHistoryListAdapter extends BaseAdapter {

    private List<OrderList.OrderData> orderListList = new ArrayList<>();
    private Context mContext;
    /**
     * Scratch field rewritten on each getView call with the formatted order number. It holds no
     * per-row state.
     */
    private String nickName;

    public ServiceHistoryListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return orderListList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderListList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ServiceHistoryViewHolder holder = null;
            if (convertView == null) {
                holder = new ServiceHistoryViewHolder();
                convertView = View.inflate(mContext, R.layout.item_service_history, null);
                holder.deviceName = (TextView) convertView.findViewById(R.id.device_name_tv);
                holder.serviceName = (TextView) convertView.findViewById(R.id.service_name_tv);
                holder.serviceDate = (TextView) convertView.findViewById(R.id.service_date_tv);
                holder.servicePrice = (TextView) convertView.findViewById(R.id.service_price_tv);
                holder.serviceState = (TextView) convertView.findViewById(R.id.service_state_tv);
                convertView.setTag(holder);
            } else {
                holder = (ServiceHistoryViewHolder) convertView.getTag();
            }

            OrderList.OrderData orderData = orderListList.get(position);

            nickName = String.format(mContext.getString(R.string.my_cloud_trade_no), orderData.getOrder_id());
            holder.deviceName.setText(nickName);
            // When the UI language is Chinese the price shows with ￥ and the CNY amount. Otherwise
            // it shows with $ and the USD amount.
            if (UbiaUtil.isLanguageCns()) {
                holder.servicePrice.setText("￥" + String.valueOf(orderData.getamount_cny()));
            } else {
                holder.servicePrice.setText("$" + String.valueOf(orderData.getamount_usd()));
            }
            // create_time is in seconds and DateUtil takes milliseconds, so it is multiplied by
            // 1000; 90 becomes 90000. The L suffix keeps the product in long arithmetic.
            String createTime = DateUtil.formatToNormalStyle(orderData.getCreate_time() * 1000L);
            holder.serviceDate.setText(createTime);
            // Status is a numeric string: "1" shows as paid in the theme colour, and any other
            // number shows as unpaid in black. A non-numeric status throws NumberFormatException,
            // which skips the rest of this row.
            if (Integer.valueOf(orderData.getStatus()) == 1) {//1支付成功
                holder.serviceState.setText(R.string.my_cloud_payed);
                holder.serviceState.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                holder.serviceState.setText(R.string.my_cloud_unpay);
                holder.serviceState.setTextColor(mContext.getResources().getColor(R.color.color_black));
            }

            // Only the first detail entry decides the service label. The checks run in order, so a
            // later match replaces an earlier one: an ident containing both "Ucloud" and "Upgrade"
            // ends as the upgrade label. An empty list, or an ident that matches nothing, leaves
            // serviceName as the recycled view had it.
            List<Order.OrderDetails> detailsList = orderData.getDetails();
            if (detailsList.size() > 0) {
                if (detailsList.get(0).getService_ident().contains("Ucloud")) {//ucloud
                    holder.serviceName.setText(mContext.getString(R.string.my_cloud_save));
                }
                if (detailsList.get(0).getService_ident().contains("Upgrade")) {//ucloud升级
                    holder.serviceName.setText(mContext.getString(R.string.my_cloud_upgrade));
                }
                if (detailsList.get(0).getService_ident().equals("FaceID")) {//人脸
                    holder.serviceName.setText(mContext.getString(R.string.my_cloud_ai));
                }
                if (detailsList.get(0).getService_ident().equals("Alexa")) {//alexa
                    holder.serviceName.setText(mContext.getString(R.string.my_cloud_alexa));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Copies the orders into the adapter's own list after clearing it, then asks the list view to
     * redraw.
     */
    public void setData(List<OrderList.OrderData> deviceList) {
        orderListList.clear();
        orderListList.addAll(deviceList);
        notifyDataSetChanged();
    }

    class ServiceHistoryViewHolder {
        TextView deviceName;
        TextView serviceName;
        TextView serviceDate;
        TextView servicePrice;
        TextView serviceState;
    }
}
