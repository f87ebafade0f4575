/*
 * Lists LocalInfo entries by name with a "country,province,city" line below. A tap on the row
 * calls onModify, and the delete button first closes any open swipe menu and then calls onDel,
 * both with the row position and only when a listener was set through setOnDelListener. setData
 * replaces the list, and getView reuses rows through the holder in the view tag.
 */
package cn.sylato.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.bean.LocalInfo;
import cn.sylato.xega.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class FamilyListAdapter extends BaseAdapter {

    private List<LocalInfo> familyInfoList = new ArrayList<LocalInfo>();
    private Context mContext;

    public FamilyListAdapter(Context context){
        this.mContext = context;
    }

    public int getCount() {
        return familyInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return familyInfoList.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FamilyHolder holder = null;
        // Any exception while inflating or binding is printed and swallowed; the method still
        // returns convertView as far as it got.
        try {
            if (convertView == null) {
                holder = new FamilyHolder();
                convertView = View.inflate(mContext, R.layout.item_family_list, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.family_name_tv);
                holder.infoView = (TextView) convertView.findViewById(R.id.family_info_tv);
                holder.deleteButton = (Button) convertView.findViewById(R.id.btnDelete);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.relativeLayout);
                convertView.setTag(holder);
            } else {
                holder = (FamilyHolder) convertView.getTag();
            }
            LocalInfo familyInfo = familyInfoList.get(position);
            holder.nameView.setText(familyInfo.getLocalName());

            // Plain concatenation: parts A, B and C give "A,B,C", and a null part appears as the
            // text "null".
            holder.infoView.setText(familyInfo.getCountryName()+","+familyInfo.getProvince()+","+familyInfo.getCity());
            // Listeners are set again on every bind so a recycled view reports its current
            // position.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getSwipeListener() != null) {
                        getSwipeListener().onModify(position);
                    }
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getSwipeListener() != null) {
                        // When SwipeMenuLayout.getViewCache returns a layout, it is smoothly
                        // closed before the delete callback, so the row does not stay slid open.
                        SwipeMenuLayout layout = SwipeMenuLayout.getViewCache();
                        if(layout!=null) {
                            layout.smoothClose();
                        }
                        getSwipeListener().onDel(position);
                    }
                }
            });
        } catch ( Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class FamilyHolder{
        TextView nameView;
        TextView infoView;
        LinearLayout itemLayout;
        Button deleteButton;
    }

    /**
     * Replaces the list and refreshes; dc must not be null, since addAll throws
     * NullPointerException on it.
     */
    public void setData(List<LocalInfo> dc) {
        familyInfoList.clear();
        familyInfoList.addAll(dc);
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }


    /**
     * Null until setOnDelListener is called; while null, row and delete taps do nothing.
     */
    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos);
        void onModify(int pos);
    }

    private onSwipeListener getSwipeListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener l) {
        this.mOnSwipeListener = l;
    }
    public onSwipeListener getOnDelListener(){
        return this.mOnSwipeListener;
    }
}
