package cn.sylato.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.bean.json.FriendJsonBean;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list with one group per friend and one child per shared device of that friend. Group
 * and child ids are positions, so they only stay stable while the list passed to setData is
 * unchanged.
 */
public class FriendExpandListAdapter extends BaseExpandableListAdapter {

    private List<FriendJsonBean.Friend> friendLists = new ArrayList<>();
    private Context mContext;
    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos);
        void onExpand(int position);
        void onCancel(String friendName, String childUUID);
        void onPer(int childId, String friend_name);
        void onVerifyShare(String uuid, int status);
        void onVerifyFriend(String status, int friendId);

        void onRemark(String uuid);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setData is called again. A null list throws on addAll.
     */
    public void setData(List<FriendJsonBean.Friend> list) {
        friendLists.clear();
        friendLists.addAll(list);

        notifyDataSetChanged();
    }

    public FriendExpandListAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getGroupCount() {
        return friendLists.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return friendLists.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only an out-of-range group position is turned into zero children. A friend whose
        // getShare_devices() returns null would still throw here.
        try {
            return friendLists.get(groupPosition).getShare_devices().size();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no guard, so an out-of-range index throws to the
        // caller.
        return friendLists.get(groupPosition).getShare_devices().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        try {
            GroupViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_list_title, null);
                holder = new GroupViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            // A nonempty user name is shown first. When it is empty, the account is shown instead.
            String friendName;
            if (!StringUtils.isEmpty(friendLists.get(groupPosition).getFriend_user_name())) {
                friendName = friendLists.get(groupPosition).getFriend_user_name();
            } else {
                friendName = friendLists.get(groupPosition).getFriend_account();
            }

            holder.nameTv.setText(friendName);

            // These listeners capture groupPosition rather than the friend. A click after setData
            // reaches whichever friend now sits at that index. A listener that is still null makes
            // the click throw.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnSwipeListener.onExpand(groupPosition);
                }
            });

            holder.friendIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid = friendLists.get(groupPosition).getUuid();
                    mOnSwipeListener.onRemark(uuid);
                }
            });

            holder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uuid = friendLists.get(groupPosition).getUuid();
                    mOnSwipeListener.onRemark(uuid);
                }
            });


            // friendId and verifyFriendId both read getId(), so the same value goes to the label
            // and to onVerifyFriend.
            final int friendId = friendLists.get(groupPosition).getId();
            final int verifyFriendId = friendLists.get(groupPosition).getId();
            try {
                // Checked in this order: an account containing "aws$" wins. Then an account that
                // differs from the user name is shown. Otherwise the label uses the id. A null
                // account or user name makes the label keep its recycled text, because the
                // exception is swallowed.
                if (friendLists.get(groupPosition).getFriend_account().contains("aws$")) {
                    holder.idTv.setText("Amazon");
                } else if (!friendLists.get(groupPosition).getFriend_user_name().equals(friendLists.get(groupPosition).getFriend_account())) {
                    holder.idTv.setText(friendLists.get(groupPosition).getFriend_account());
                } else {
                    holder.idTv.setText("UBIA ID:" + friendId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Status 0 shows the verify row. Only when is_orig is also 0 are the yes/no handlers
            // attached, sending "2" or "3". Otherwise the yes text is replaced and the handlers
            // from a recycled view stay attached.
            if (friendLists.get(groupPosition).getStatus() == 0) {
                holder.friendVerifyLayout.setVisibility(View.VISIBLE);
                if (friendLists.get(groupPosition).getIs_orig() == 0) {
                    holder.friendVerifyYesTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnSwipeListener.onVerifyFriend("2", verifyFriendId);
                        }
                    });
                    holder.friendVerifyNoTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnSwipeListener.onVerifyFriend("3", verifyFriendId);
                        }
                    });
                } else {
                    // This text is never set back on other rows, so a recycled view can keep it.
                    holder.friendVerifyYesTv.setText(R.string.verify_status_no);
                }
            } else {
                holder.friendVerifyLayout.setVisibility(View.GONE);
            }

            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any swipe menu that is open before the delete callback runs.
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (null != viewCache) {
                        viewCache.smoothClose();
                    }
                    mOnSwipeListener.onDel(groupPosition);
                }
            });

            if (isExpanded) {//ture is Expanded or false is not isExpanded
                holder.arrowImg.setBackgroundResource(R.mipmap.arrow_up);
            } else {
                holder.arrowImg.setBackgroundResource(R.mipmap.arrow_down);
            }




        }catch (Exception e) {
        e.printStackTrace();
    }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        try {
            ChildViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_list_details, null);
                holder = new ChildViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }


            int isOrig = friendLists.get(groupPosition).getShare_devices().get(childPosition).getIs_orig(); //是否拥有者共享,  0=否,1是
            int status = friendLists.get(groupPosition).getShare_devices().get(childPosition).getStatus();
            String name = friendLists.get(groupPosition).getShare_devices().get(childPosition).getName();
            final String friendAccount = friendLists.get(groupPosition).getFriend_account();
            final int shareDeviceId = friendLists.get(groupPosition).getShare_devices().get(childPosition).getId();
            final String deviceUid = friendLists.get(groupPosition).getShare_devices().get(childPosition).getDevice_uid();
            final String uuid = friendLists.get(groupPosition).getShare_devices().get(childPosition).getUuid();

            // The child callbacks check for a null listener, unlike the group ones, so an unset
            // listener makes these clicks do nothing.
            holder.shareOutCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                            if (mOnSwipeListener != null) {
                                mOnSwipeListener.onCancel(friendAccount, deviceUid);
                            }
                }
            });

            holder.shareOutPermissionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSwipeListener != null) {
                        mOnSwipeListener.onPer(shareDeviceId, deviceUid);
                    }
                }
            });

            holder.shareInCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSwipeListener != null) {
                        // Declining sends 2 and accepting sends 1 for the same share uuid.
                        mOnSwipeListener.onVerifyShare(uuid, 2);
                    }
                }
            });

            holder.shareInAcceptTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSwipeListener != null) {
                        mOnSwipeListener.onVerifyShare(uuid, 1);
                    }
                }
            });



            // is_orig 1 is a share this user sent out and shows the cancel and permission row. Any
            // other value is a share received. Status 0 then shows accept and decline, and any
            // other status shows the accepted label.
            if (isOrig == 1) {
                holder.shareOutLayout.setVisibility(View.VISIBLE);
                holder.shareInLayout.setVisibility(View.GONE);
                // The formatted string is discarded. Only the bare device name is shown.
                String.format(mContext.getString(R.string.setting_shared_out), name);
                holder.deviceNameTv.setText(name);
                holder.shareIcon.setBackgroundResource(R.mipmap.share_out);
                holder.shareInAcceptedTv.setVisibility(View.GONE);
            } else {
                String str = String.format(mContext.getString(R.string.setting_shared_in), name);
                holder.deviceNameTv.setText(name);
                holder.shareIcon.setBackgroundResource(R.mipmap.share_in);

                if (status == 0) {
                    holder.shareOutLayout.setVisibility(View.GONE);
                    holder.shareInLayout.setVisibility(View.VISIBLE);
                    holder.shareInAcceptedTv.setVisibility(View.GONE);
                } else {
                    holder.shareOutLayout.setVisibility(View.GONE);
                    holder.shareInLayout.setVisibility(View.GONE);
                    holder.shareInAcceptedTv.setVisibility(View.VISIBLE);
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Both adapters expose a listener with the same accessor names, but the interfaces differ.
     */
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener onDelListener) {
        this.mOnSwipeListener = onDelListener;
    }

    class ChildViewHolder {
        public TextView shareOutPermissionTv;
        public TextView deviceNameTv;
        public LinearLayout shareOutLayout;
        public LinearLayout shareInLayout;
        public TextView shareInAcceptedTv;
        public TextView shareInAcceptTv;
        public TextView shareInCancelTv;
        public ImageView shareIcon;
        public TextView shareOutCancelTv;


        public ChildViewHolder(View itemView) {
            shareOutPermissionTv = itemView.findViewById(R.id.share_out_permission_tv);
            deviceNameTv = itemView.findViewById(R.id.device_name_tv);
            shareOutLayout = itemView.findViewById(R.id.share_out_ll);
            shareInLayout = itemView.findViewById(R.id.share_in_ll);
            shareInAcceptedTv = itemView.findViewById(R.id.share_in_accepted_tv);
            shareInAcceptTv = itemView.findViewById(R.id.share_in_accept_tv);
            shareInCancelTv = itemView.findViewById(R.id.share_in_cancel_tv);
            shareIcon = itemView.findViewById(R.id.share_icon);
            shareOutCancelTv = itemView.findViewById(R.id.share_out_cancel_tv);
        }
    }

    class GroupViewHolder {
        public View rootView;
        public TextView nameTv;
        public TextView idTv;
        public Button deleteBtn;
        public ImageView arrowImg;
        public SwipeMenuLayout swipeMenuLayout;
        public RelativeLayout rootLayout;
        public TextView friendVerifyYesTv;
        public TextView friendVerifyNoTv;
        public LinearLayout friendVerifyLayout;
        public ImageView friendIcon;


        public GroupViewHolder(View itemView) {
            rootView = itemView;
            nameTv = itemView.findViewById(R.id.name_tv);
            idTv = itemView.findViewById(R.id.id_tv);
            deleteBtn = itemView.findViewById(R.id.delete_btn);
            arrowImg = itemView.findViewById(R.id.arrow_img);
            swipeMenuLayout = itemView.findViewById(R.id.sm_layout);
            rootLayout = itemView.findViewById(R.id.root_layout);
            friendVerifyYesTv = itemView.findViewById(R.id.friend_verify_yes_tv);
            friendVerifyNoTv = itemView.findViewById(R.id.friend_verify_no_tv);
            friendVerifyLayout = itemView.findViewById(R.id.friend_verify_ll);
            friendIcon = itemView.findViewById(R.id.friend_icon);
        }
    }
}
