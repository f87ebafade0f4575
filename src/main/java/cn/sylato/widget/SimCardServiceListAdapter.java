/*
 * Renders a list of SIM data packages as selectable cards, each showing a name, a price with a
 * currency prefix, a struck-through original price and a note. setData stores the list and builds
 * statusHashMap with only the first row marked selected, then asks the list to redraw. getView
 * reads that map for each position to choose the highlighted or the white background. Rows are
 * recycled through a view holder kept in each row's tag.
 */
package cn.sylato.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.bean.json.Card4GPackages;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import java.util.HashMap;
import java.util.List;

public class SimCardServiceListAdapter extends BaseAdapter {

    /**
     * Maps each row position to whether it is drawn selected. Every setData call rebuilds it with
     * position 0 true and all others false. Because it is public, other code may change entries
     * and then redraw.
     */
    public HashMap<Integer, Boolean> statusHashMap;

    private Context mContext;
    private List<Card4GPackages.Resp.DataBean.PackagesBean> serviceLists;

    public SimCardServiceListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Zero until setData has received a non-null list.
        return serviceLists != null ? serviceLists.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any exception while binding is printed and swallowed, and the row is still returned as
        // far as it was bound.
        try {
            PackageViewHolder packageViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simcard_packages, null);
                packageViewHolder = new PackageViewHolder(convertView);
                convertView.setTag(packageViewHolder);
            } else {
                packageViewHolder = (PackageViewHolder) convertView.getTag();
            }

            // The check icon shows only on a selected row at position 0, and only when
            // UbiaUtil.isLanguageCns() is true. Every other case hides it, so a recycled row does
            // not keep an old icon.
            if (statusHashMap.get(position)) {
                packageViewHolder.selectLayout.setBackgroundResource(R.drawable.radius_button_theme_2_backgroud);
                if (position == 0) {
                    if (UbiaUtil.isLanguageCns()) {
                        packageViewHolder.checkImage.setVisibility(View.VISIBLE);
                    } else {
                        packageViewHolder.checkImage.setVisibility(View.GONE);
                    }
                } else {
                    packageViewHolder.checkImage.setVisibility(View.GONE);
                }
            } else {
                packageViewHolder.checkImage.setVisibility(View.GONE);
                packageViewHolder.selectLayout.setBackgroundResource(R.drawable.radius_button_white_backgroud);
            }

            packageViewHolder.nameView.setText(serviceLists.get(position).getName());
            String currency = serviceLists.get(position).getCurrency();
            // The currency code picks the prefix placed before the price, so "USD" with price 9.9
            // shows "$9.9". A code outside these five cases leaves the price view untouched.
            switch (currency) {
                case "CNY":
                    packageViewHolder.priceView.setText(String.format("%s%s", "\uffe5", serviceLists.get(position).getPrice()));
                    break;
                case "EUR":
                    packageViewHolder.priceView.setText(String.format("%s%s", "ERU€", serviceLists.get(position).getPrice()));
                    break;
                case "USD":
                    packageViewHolder.priceView.setText(String.format("%s%s", "$", serviceLists.get(position).getPrice()));
                    break;
                case "CAD":
                    packageViewHolder.priceView.setText(String.format("%s%s", "CAD$", serviceLists.get(position).getPrice()));
                    break;
                case "AUD":
                    packageViewHolder.priceView.setText(String.format("%s%s", "AUD$", serviceLists.get(position).getPrice()));
                    break;
            }

            // The flag is set on every bind, and setFlags replaces all of the paint's flags with
            // the strike-through flag.
            packageViewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The original price is shown as the localized label, a colon, then the value. When
            // the value is empty, the text is not set here.
            if (!StringUtils.isEmpty(serviceLists.get(position).getOriginal_price())) {
                packageViewHolder.originalPriceView.setText(mContext.getString(R.string.setting_4g_original_price) + ":" + serviceLists.get(position).getOriginal_price());
            }

            packageViewHolder.noteView.setText(serviceLists.get(position).getNote());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;

    }

    /**
     * Keeps a reference to the given list rather than a copy, and resets the selection so only the
     * first package is selected. A null argument still empties the map, but it keeps the old list
     * and skips the redraw.
     */
    public void setData(List<Card4GPackages.Resp.DataBean.PackagesBean> packagesBeans) {
        statusHashMap = new HashMap<>();
        if (packagesBeans != null) {
            serviceLists = packagesBeans;
            for (int i = 0; i < packagesBeans.size(); i++) {
                if (i == 0) {
                    statusHashMap.put(i, true);
                } else {
                    statusHashMap.put(i, false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Caches a row's child views, looked up once per inflated row, so rebinding a recycled row
     * needs no findViewById calls.
     */
    class PackageViewHolder {
        RelativeLayout selectLayout;
        TextView nameView;
        TextView originalPriceView;
        TextView priceView;
        TextView noteView;
        ImageView checkImage;

        public PackageViewHolder(View view) {
            selectLayout = view.findViewById(R.id.cloud_save_sel_ll);
            nameView = view.findViewById(R.id.service_name_tv);
            noteView = view.findViewById(R.id.service_note_tv);
            priceView = view.findViewById(R.id.service_price_tv);
            checkImage = view.findViewById(R.id.service_check_img);
            originalPriceView = view.findViewById(R.id.service_op_tv);
        }
    }
}
