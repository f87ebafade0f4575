/*
 * Backs a friends list: setData copies the given friends into a list the adapter owns and then
 * refreshes. getView fills a recycled row with a display name and an id line built from the
 * friend's fields. Each row's holder is stored as the view tag, so recycled rows skip the view
 * lookups. A delete listener can be stored and read back, but nothing in this adapter calls onDel.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sylato.bean.json.FriendJsonBean;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseAdapter {
    /**
     * setData clears and refills this list instead of keeping the caller's list, so later changes
     * to the caller's list only show up after setData runs again.
     */
    private List<FriendJsonBean.Friend> friendLists = new ArrayList<>();
    private Context mContext;
    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos);
    }

    /**
     * The list must not be null: the clear has already emptied the adapter by the time addAll
     * would throw.
     */
    public void setData(List<FriendJsonBean.Friend> list) {
        friendLists.clear();
        friendLists.addAll(list);

        notifyDataSetChanged();
    }

    public FriendListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return friendLists.size();
    }


    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow the rows and not the friends when setData
        // reorders the data.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return friendLists.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendItemHolder holder = null;
        // The layout is inflated and its two text views looked up only for a fresh row; a recycled
        // row gets its holder back from the tag set below.
        if (null == convertView) {
            holder = new FriendItemHolder();
            convertView = View.inflate(mContext, R.layout.item_friend_list_share, null);
            holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.idTv = (TextView) convertView.findViewById(R.id.id_tv);

            convertView.setTag(holder);
        } else {
            holder = (FriendItemHolder) convertView.getTag();
        }

        FriendJsonBean.Friend data = friendLists.get(position);

        // The name falls back to the account when the user name is empty by StringUtils.isEmpty,
        // so a user name of "" with account "a@b" shows "a@b".
        String friendName;
        if (!StringUtils.isEmpty(data.getFriend_user_name())) {
            friendName = data.getFriend_user_name();
        } else {
            friendName = data.getFriend_account();
        }

        holder.nameTv.setText(friendName);

        // getFriend_uid() must not be null, or this throws, and getView has no catch. When the uid
        // is "0", the uuid is shown if present. Otherwise the id text is cleared.
        if (data.getFriend_uid().equals("0")) {
            if (data.getUuid() != null) {
                holder.idTv.setText(data.getUuid());
            } else {
                holder.idTv.setText("");
            }
        } else {
            holder.idTv.setText("UBIA ID:" + data.getFriend_uid());
        }
        // This runs last, so it overrides whatever the uid branch wrote: an account containing
        // "aws$" puts a fixed label in the id line.
        if (!StringUtils.isEmpty(data.getFriend_account())) {
            if (data.getFriend_account().contains("aws$")) {
                holder.idTv.setText("Amazon");
            }
        }

        return convertView;
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener onDelListener) {
        this.mOnSwipeListener = onDelListener;
    }

    class FriendItemHolder {
        public TextView nameTv;
        public TextView idTv;
    }

}
