/*
 * Supplies ListView rows for order records held in a list that setData replaces wholesale. Each
 * row is inflated once and then reused, with its five TextViews cached in a ViewHolder kept in the
 * view's tag. getView then fills them from the order at that position: trade-number label, product
 * title, creation time, yuan price and paid state.
 */
package cn.sylato.activity.mtool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylato.bean.json.MTool;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceHistoryListAdapter extends BaseAdapter {
    private String nickName;
    /**
     * Owned here: setData copies the caller's elements in, so later edits to that list stay hidden
     * until setData runs again.
     */
    private List<MTool.OrderList.Result.DataBean.OrdersBean> orderListList = new ArrayList<>();

    private Context mContext;

    public ServiceHistoryListAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    class ViewHolder {
        TextView deviceNameTv;
        TextView serviceNameTv;
        TextView serviceDateTv;
        TextView servicePriceTv;
        TextView serviceStateTv;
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
        ViewHolder viewHolder;
        try {
            // Recycled rows already carry the holder set in their tag below; only new rows are
            // inflated, with no parent.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_service_history, null);
                viewHolder.deviceNameTv = (TextView) convertView.findViewById(R.id.device_name_tv);
                viewHolder.serviceNameTv = (TextView) convertView.findViewById(R.id.service_name_tv);
                viewHolder.serviceDateTv = (TextView) convertView.findViewById(R.id.service_date_tv);
                viewHolder.servicePriceTv = (TextView) convertView.findViewById(R.id.service_price_tv);
                viewHolder.serviceStateTv = (TextView) convertView.findViewById(R.id.service_state_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MTool.OrderList.Result.DataBean.OrdersBean ordersBean = orderListList.get(position);
            // The trade number fills the my_cloud_trade_no format string.
            nickName = String.format(mContext.getString(R.string.my_cloud_trade_no), ordersBean.getTrade_no());
            viewHolder.deviceNameTv.setText(nickName);
            viewHolder.servicePriceTv.setText("￥" + ordersBean.getPrice_cny());
            String dateString = ordersBean.getCreate_utc();
            viewHolder.serviceDateTv.setText(dateString);
            // Only is_paid equal to 1 counts as paid. Both branches set text and colour, so a
            // recycled row never keeps the previous order's state.
            if (ordersBean.isIs_paid() == 1) {
                viewHolder.serviceStateTv.setText(R.string.my_cloud_payed);
                viewHolder.serviceStateTv.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                viewHolder.serviceStateTv.setText(R.string.my_cloud_unpay);
                viewHolder.serviceStateTv.setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
            viewHolder.serviceNameTv.setText(ordersBean.getProduct_title());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Clears before copying so no old orders remain, then notifies so the ListView asks getCount
     * and getView again; the list must not be null, as addAll rejects it.
     */
    public void setData(List<MTool.OrderList.Result.DataBean.OrdersBean> list) {
        orderListList.clear();
        orderListList.addAll(list);
        notifyDataSetChanged();
    }
}
