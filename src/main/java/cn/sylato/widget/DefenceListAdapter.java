/*
 * Feeds a ListView of PIR schedule tasks, one row per PirTime.Task. setData replaces the list, and
 * getView writes each task's time ranges, its weekdays read from a bit mask, and a check box
 * showing whether the task is on. Toggling that box reports the row position and new state to the
 * onCheckBoxListener given to setOnCheckListener. sleepMode chooses which title every row shows.
 */
package cn.sylato.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.sylato.bean.PirTime;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DefenceListAdapter extends BaseAdapter {
    private Context mContext;
    private onCheckBoxListener mOnCheckBoxListener;

    /**
     * A value of 1 selects the record title for each row; any other value selects the plain
     * active-time title.
     */
    private int sleepMode;

    public List<PirTime.Task> taskList = new ArrayList<>();
    public String DATE_TO_STRING_DETAIAL_PATTERN = "HHmm";

    private View.OnClickListener pauseOnClickListener;

    public DefenceListAdapter(Context mContext, int sleepMode) {
        this.sleepMode = sleepMode;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the listener given to setOnCheckListener.
     */
    public onCheckBoxListener getOnDelListener() {
        return mOnCheckBoxListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The whole bind runs inside a try, so an exception leaves the row partly filled and
        // convertView is still returned.
        DefenceItemHolder holder;
        try {
            // Recycled rows reuse the holder stored in the view's tag.
            if (convertView != null) {
                holder = (DefenceItemHolder) convertView.getTag();
            } else {
                holder = new DefenceItemHolder();
                convertView = View.inflate(mContext, R.layout.item_defence_list, null);
                holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
                holder.dateTv = (TextView) convertView.findViewById(R.id.date_tv);
                holder.alarmCb = (CheckBox) convertView.findViewById(R.id.alarm_cb);
                holder.timeTitle = convertView.findViewById(R.id.time_title);
                convertView.setTag(holder);

            }
            if (sleepMode == 1) {
                holder.timeTitle.setText(R.string.setting_pir_active_time_record);
            } else {
                holder.timeTitle.setText(R.string.setting_pir_active_time);
            }
            PirTime.Task task = taskList.get(position);
            if (task != null) {
                List<PirTime> timeList = task.timeList;
                StringBuilder timeBuilder = new StringBuilder();
                // Each range becomes HH:mm-HH:mm plus a space, with single digits given a leading
                // zero; e.g. start 8:5 and end 17:30 give "08:05-17:30 ". A line break goes before
                // the third range, so the first line holds at most two ranges.
                for (int i = 0; i < timeList.size(); i++) {
                    PirTime pirTime = timeList.get(i);
                    String startHour = String.valueOf(pirTime.startHour);
                    String startMin = String.valueOf(pirTime.startMin);
                    if (startHour.length() == 1) {
                        startHour = "0" + startHour;
                    }
                    if (startMin.length() == 1) {
                        startMin = "0" + startMin;
                    }
                    // Arabic-locale conversion happens after padding, so the length checks above
                    // still see Western digits.
                    if (Locale.getDefault().getLanguage().equals("ar")) {
                        startHour = UbiaUtil.decimalToArabic(startHour);
                        startMin = UbiaUtil.decimalToArabic(startMin);
                    }
                    if (i == 2) {
                        timeBuilder.append("\n");
                    }
                    timeBuilder.append(startHour);
                    timeBuilder.append(":");
                    timeBuilder.append(startMin);
                    timeBuilder.append("-");
                    String endHour = String.valueOf(pirTime.endHour);
                    String endMin = String.valueOf(pirTime.endMin);
                    if (endHour.length() == 1) {
                        endHour = "0" + endHour;
                    }
                    if (endMin.length() == 1) {
                        endMin = "0" + endMin;
                    }
                    if (Locale.getDefault().getLanguage().equals("ar")) {
                        endHour = UbiaUtil.decimalToArabic(endHour);
                        endMin = UbiaUtil.decimalToArabic(endMin);
                    }
                    timeBuilder.append(endHour);
                    timeBuilder.append(":");
                    timeBuilder.append(endMin);
                    timeBuilder.append(" ");
                }
                holder.timeTv.setText(timeBuilder.toString());
                StringBuilder dayBuilder = new StringBuilder();
                int weekDay[] = new int[7];
                // task.day is a bit mask with bit 0 for Sunday through bit 6 for Saturday; e.g.
                // day 34 has bits 1 and 5 set and gives the Monday and Friday labels, each
                // followed by a space.
                for (int i = 0; i <= 6; i++) {
                    if (((task.day >> i) & 1) == 1) {
                        weekDay[i] = 1;
                        switch (i) {
                            case 0:
                                dayBuilder.append(mContext.getString(R.string.sun));
                                dayBuilder.append(" ");
                                break;
                            case 1:
                                dayBuilder.append(mContext.getString(R.string.mon));
                                dayBuilder.append(" ");
                                break;
                            case 2:
                                dayBuilder.append(mContext.getString(R.string.tue));
                                dayBuilder.append(" ");
                                break;
                            case 3:
                                dayBuilder.append(mContext.getString(R.string.wed));
                                dayBuilder.append(" ");
                                break;
                            case 4:
                                dayBuilder.append(mContext.getString(R.string.thu));
                                dayBuilder.append(" ");
                                break;
                            case 5:
                                dayBuilder.append(mContext.getString(R.string.fri));
                                dayBuilder.append(" ");
                                break;
                            case 6:
                                dayBuilder.append(mContext.getString(R.string.sat));
                                dayBuilder.append(" ");
                                break;
                        }
                    }
                }
                // The old listener is removed before setChecked, so setting a recycled row's state
                // does not report a change for the wrong position.
                holder.alarmCb.setOnCheckedChangeListener(null);
                // A task with valid 1 is on and shows its days; any other value shows the closed
                // text in place of the days.
                if (task.valid == 1) {
                    holder.alarmCb.setChecked(true);
                    holder.dateTv.setText(dayBuilder.toString());
                } else {
                    holder.alarmCb.setChecked(false);
                    holder.dateTv.setText(R.string.setting_pir_active_time_close);
                }
                // The new listener reports the user's toggles with this row's position.
                holder.alarmCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mOnCheckBoxListener.onCheck(position, isChecked);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Copies list into taskList, replacing the previous items, and redraws the list.
     */
    public void setData(List<PirTime.Task> list) {
        taskList.clear();
        taskList.addAll(list);
        notifyDataSetChanged();
    }

    public interface onCheckBoxListener {
        void onCheck(int position, boolean isChecked);
    }

    public void setOnCheckListener(onCheckBoxListener mOnCheckBoxListener) {
        this.mOnCheckBoxListener = mOnCheckBoxListener;
    }

    class DefenceItemHolder {
        TextView timeTv;
        TextView dateTv;
        TextView timeTitle;
        CheckBox alarmCb;
    }
}
