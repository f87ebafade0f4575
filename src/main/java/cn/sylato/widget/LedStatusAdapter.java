/*
 * Shows one animated GIF resource per entry of DataSource and puts a check image on the single row
 * whose index equals pos. select stores a new index and refreshes, so every visible row re-checks
 * its mark. Row views are recycled through an ItemHolder kept in the view tag.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.sylato.xega.R;

import com.cunoraz.gifview.library.GifView;

public class LedStatusAdapter extends BaseAdapter {

    /**
     * Each entry is a resource id passed to GifView.setGifResource; a null array gives zero rows.
     */
    public int[] DataSource;
    /**
     * The index of the checked row starts at 0, so the first row is checked before select is ever
     * called.
     */
    public int pos;
    private Context context;
    private LayoutInflater mGroupInflater;

    public LedStatusAdapter(Context pContext, int[] recs) {
        this.context = pContext;
        mGroupInflater = (LayoutInflater) pContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.DataSource = recs;

    }

    @Override
    public int getCount() {
        return DataSource != null ? DataSource.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers cannot get row data through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any exception while binding, such as a position past the array, is printed, and the view
        // is still returned as far as it got.
        try {
            ItemHolder holder = null;
            if (convertView == null) {
                convertView = mGroupInflater.inflate(R.layout.item_led_stauts_list, null);
                holder = new ItemHolder();
                convertView.setTag(holder);

                holder.itemImg = convertView.findViewById(R.id.item_img);
                holder.itemCheck = convertView.findViewById(R.id.item_check);
                holder.gifView = convertView.findViewById(R.id.item_gif);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }


            holder.gifView.setGifResource(DataSource[position]);

            // For example, after select(2) only row 2 shows the check; every other row sets it to
            // GONE, so a recycled row does not keep an old check.
            if (this.pos == position) {
                holder.itemCheck.setVisibility(View.VISIBLE);
            } else {
                holder.itemCheck.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public class ItemHolder {
        public ImageView itemImg;
        public ImageView itemCheck;
        public GifView gifView;
    }

    public void select(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
