/*
 * Lists the users a device is shared with, showing each one's display name, role and share time,
 * plus a cancel-share control. setData replaces the held entries, and getView fills a recycled
 * row. The cancel control on every row uses the one listener passed to the constructor, and the
 * row's position is stored in the control's tag so that listener can tell which entry was tapped.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.bean.json.ShareJsonBean;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareListAdapter extends BaseAdapter {

    private List<ShareJsonBean.ShareDeviceUser.Result.Data> shareList = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener pauseOnClickListener;
    public String DATE_TO_STRING_DETAIAL_PATTERN = "HHmm";

    public ShareListAdapter(Context context,View.OnClickListener onClickListener) {
        this.pauseOnClickListener = onClickListener;
        this.mContext = context;
    }

    /**
     * Parses a "HHmm" time string and reformats it as "HH:mm", so "0930" becomes "09:30".
     */
    private String strToDate(String strDate) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN);
        Date dateTime = dateFormat.parse(strDate, position);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(dateTime);
    }

    @Override
    public int getCount() {
        return shareList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ShareViewHolder holder = null;
            if (convertView == null) {
                holder = new ShareViewHolder();
                convertView = View.inflate(mContext, R.layout.item_share_user_list, null);
                holder.aliasText = (TextView) convertView.findViewById(R.id.share_alias_tv);
                holder.roleText = (TextView) convertView.findViewById(R.id.share_role_tv);
                holder.timeText = (TextView) convertView.findViewById(R.id.share_time_tv);
                holder.pauseText = (TextView) convertView.findViewById(R.id.share_pause_tv);
                holder.roleFlag = (ImageView) convertView.findViewById(R.id.role_flag_iv);
                convertView.setTag(holder);
            } else {
                holder = (ShareViewHolder) convertView.getTag();
            }
            // The tag is set before the entry is read, so even a row whose entry is null carries
            // its position.
            holder.pauseText.setTag(position);

            ShareJsonBean.ShareDeviceUser.Result.Data result = shareList.get(position);
            if (result != null) {
                // Shows to_user_name, or the account when the name is empty.
                holder.aliasText.setText(!StringUtils.isEmpty(result.getTo_user_name())?result.getTo_user_name():result.getTo_user_account());
                // An empty role name shows the literal "custer". A null role name throws here, and
                // the catch below then leaves the rest of the row unfilled.
                if (result.getRole_name().equals("")){
                    holder.roleText.setText("custer");
                }else {
                    holder.roleText.setText(result.getRole_name());
                }
                // create_at is shown as received, with no date formatting.
                holder.timeText.setText(result.getCreate_at());

                holder.pauseText.setOnClickListener(pauseOnClickListener);
                holder.pauseText.setText(R.string.setting_share_cancel);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Clears and refills the adapter's own list, then asks the list view to redraw.
     */
    public void setData(List<ShareJsonBean.ShareDeviceUser.Result.Data> deviceList) {
        shareList.clear();
        shareList.addAll(deviceList);
        notifyDataSetChanged();
    }

    class ShareViewHolder {
        TextView aliasText;
        TextView roleText;
        TextView timeText;
        TextView pauseText;
        ImageView roleFlag;
    }
}
