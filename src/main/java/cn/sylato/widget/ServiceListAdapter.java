/*
 * Backs an expandable list of purchasable service plans. Each group is a ServiceList and each
 * child is one of its Products, showing the duration and price of that product. setData loads the
 * groups, the payment type and the upgrade flag, resets every product's checked state in
 * statusHashMap to false, and works out from the device's service info whether free plans may be
 * offered. getGroupView and getChildView read these fields when drawing, so setData must run
 * before the list shows meaningful rows.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.xega.R;

import com.service.pay.json.product.Products;
import com.service.pay.json.product.ServiceList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.pay.PayType;

public class ServiceListAdapter extends BaseExpandableListAdapter {

    private List<ServiceList> serviceLists = new ArrayList<>();
    private Context mContext;
    /**
     * Free-plan flags set together in setData. cloudFree and aiFree decide whether the "free"
     * label shows on the Ucloud and FaceID groups.
     */
    public boolean cloudFree = false;
    public boolean aiFree = false;
    public boolean alexFree = false;
    public boolean needUpgrade = false;
    public int bindTime;
    private PayType payType;
    /**
     * Maps product id to checked state. setData fills it with false for every product, and
     * getChildView reads it to tick the checkbox. It is public, so callers can change selections
     * before a redraw.
     */
    public HashMap<String,Boolean> statusHashMap;
    private int currService;
    public View.OnClickListener freeOnClickListener;
    public View.OnClickListener updateOnClickListener;

    public ServiceListAdapter(Context context,View.OnClickListener onClickListener,View.OnClickListener updateListener) {
        this.mContext = context;
        statusHashMap = new HashMap<>();
        freeOnClickListener = onClickListener;
        updateOnClickListener = updateListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return serviceLists.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            ServiceDetailViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_servicelist_details, null);
                holder = new ServiceDetailViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ServiceDetailViewHolder) convertView.getTag();
            }
            // PayPal payment types show USD, and every other type shows CNY. The upgrade amount is
            // shown first, and if it is 0 the full plan amount replaces it; for example, an
            // upgrade price of 0 with amount_usd 9.9 shows "$ 9.9 USD".
            if (payType == PayType.PAYPAL_WEB || payType == PayType.PAYPAL) {
                float f = (((Products) serviceLists.get(groupPosition).getProducts().get(childPosition)).getAmount_usd_upgrade());
                holder.price.setText("$ " + f + " USD");
                if (f == 0) {
                    holder.price.setText("$ " + ((Products) serviceLists.get(groupPosition).getProducts().get(childPosition)).amount_usd + " USD");
                }
            } else {
                float f = (((Products) serviceLists.get(groupPosition).getProducts().get(childPosition)).getAmount_cny_upgrade());
                holder.price.setText("￥" + f);
                if (f == 0) {
                    holder.price.setText("￥" + ((Products) serviceLists.get(groupPosition).getProducts().get(childPosition)).amount_cny);
                }
            }

            holder.dayNum.setText(((Products) serviceLists.get(groupPosition).getProducts().get(childPosition)).getDay_num() + mContext.getString(R.string.day));
            String id = ((Products) serviceLists.get(groupPosition).getProducts().get(childPosition)).getId();
            // The checkbox only displays the state kept in statusHashMap. It is made non-clickable
            // so that taps reach the row and do not toggle the box on its own.
            Boolean status = statusHashMap.get(id);
            holder.checkBox.setChecked(status);
            holder.checkBox.setClickable(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return serviceLists.get(groupPosition).getProducts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return serviceLists.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return serviceLists.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        try {
            ServiceTitleViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_servicelist_title, null);
                holder = new ServiceTitleViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ServiceTitleViewHolder) convertView.getTag();
            }
            //自己加的标题备注
            if (groupPosition != 0) {
                holder.noteText.setText(" ");
            }

            //仅免费套餐添加免费字样
            holder.freeText.setVisibility(View.GONE);
            if (serviceLists.get(groupPosition).getIdent().contains("Ucloud")) {
                // On the Ucloud group the free label's tag carries the group position, so the
                // shared freeOnClickListener can tell which group was tapped.
                if (cloudFree) {
                    holder.freeText.setVisibility(View.VISIBLE);
                    holder.freeText.setOnClickListener(freeOnClickListener);
                    holder.freeText.setTag(groupPosition);
                } else {
                    holder.freeText.setVisibility(View.GONE);
                }
                // When an upgrade is needed, it takes over the Ucloud label: the text becomes
                // "upgrade" and taps go to updateOnClickListener.
                if (needUpgrade) {
                    holder.freeText.setVisibility(View.VISIBLE);
                    holder.freeText.setText(R.string.my_cloud_upgrade);
                    holder.freeText.setOnClickListener(updateOnClickListener);
                }
            }

            holder.nameText.setText(serviceLists.get(groupPosition).getName());
            holder.descText.setText(serviceLists.get(groupPosition).getDesc());
            holder.checkImage.setBackgroundResource(R.mipmap.duoxuan);
            if (serviceLists.get(groupPosition).getIdent().equals("FaceID") && aiFree) {
                holder.freeText.setVisibility(View.VISIBLE);
            }

            // The check image uses duoxuan while the group is expanded and duoxuan2 while it is
            // collapsed.
            if (!isExpanded) {
                holder.checkImage.setBackgroundResource(R.mipmap.duoxuan2);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the group list and rebuilds statusHashMap from scratch, so every earlier selection
     * is dropped. info must not be null, and neither may its service or Ucloud objects, since they
     * are dereferenced to decide eligibility.
     */
    public void setData(List<ServiceList> deviceList, DeviceServiceJsonBean.Data.SList info, PayType type,boolean unBinding,boolean update,int currService) {
        this.currService = currService;
        payType = type;
        needUpgrade = update;
        serviceLists.clear();
        serviceLists.addAll(deviceList);

        statusHashMap = new HashMap<>();
        for (ServiceList serviceList : deviceList) {
            List<Products> productsList = serviceList.getProducts();
            for (Products products : productsList) {
                statusHashMap.put(products.getId(),false);
            }
        }

        bindTime = info.getBind_times();
        // Free plans are refused when the device was unbound, when the Ucloud status is "1" or
        // "2", or when bind_times is over 3. For example, a device with bind_times 3, no status
        // and no unbinding gets free plans, while one with bind_times 4 does not.
        if (unBinding || ((info.getService().getUcloud().getStatus()!=null) && (info.getService().getUcloud().getStatus().equals("1") || info.getService().getUcloud().getStatus().equals("2"))) || bindTime >3){//解绑过，购买过收费套餐，绑定次数超过3不能购买免费套餐
            cloudFree = false;
            aiFree = false;
            alexFree = false;
        }else {
            cloudFree = true;
            aiFree = true;
            alexFree = true;
        }

        notifyDataSetChanged();
    }

    class ServiceTitleViewHolder {
        ImageView checkImage;
        TextView nameText;
        TextView descText;
        TextView noteText;
        TextView freeText;

        public ServiceTitleViewHolder(View view) {
            checkImage = (ImageView) view.findViewById(R.id.service_check_img);
            nameText = (TextView) view.findViewById(R.id.service_name_tv);
            descText = (TextView) view.findViewById(R.id.service_desc_tv);
            noteText = (TextView) view.findViewById(R.id.note_tv);
            freeText = (TextView) view.findViewById(R.id.free_tv);
        }
    }

    class ServiceDetailViewHolder {
        TextView dayNum;
        TextView price;
        CheckBox checkBox;

        public ServiceDetailViewHolder(View view) {
            dayNum = (TextView) view.findViewById(R.id.service_daynum_tv);
            price = (TextView) view.findViewById(R.id.service_price_tv);
            checkBox = (CheckBox) view.findViewById(R.id.service_detail_checkbox);
        }
    }


}
