/*
 * Lets the user view and edit a camera's motion-sensor schedule: up to four tasks, each with a
 * seven-bit day mask and up to four start/end time ranges. On create, the activity registers
 * itself as the IO-control callback and asks the device for its schedule. A type 59 reply is
 * parsed into taskList and taskSlots, and the list adapter is then refreshed through the handler.
 * Tapping a task or adding one opens an editor panel. showTaskTimes copies the task into the
 * per-row hour and minute fields, the pickers and addTimeSlot change those fields, and saveTasks
 * validates them and sends them back. A type 57 reply triggers a fresh request, so the list is
 * rebuilt from device data after each change.
 */
package com.cysatec.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.cache.DeviceDatabase;
import app.callback.DeviceLoginDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import app.protocol.AdvancedSettings;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.PirTime;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DefenceListAdapter;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as click listener, IO-control result receiver and adapter checkbox listener, so all user
 * and device events for the schedule screen arrive at this one object.
 */
public class DefenceSettingActivity extends BaseActivity implements View.OnClickListener, IOCtrlCallback,DefenceListAdapter.onCheckBoxListener{

	@BindView(R.id.time_ll_1)
	public LinearLayout timeLl1;
	@BindView(R.id.time_ll_2)
	public LinearLayout timeLl2;
	@BindView(R.id.time_ll_3)
	public LinearLayout timeLl3;
	@BindView(R.id.time_ll_4)
	public LinearLayout timeLl4;
	@BindView(R.id.task_rl)
	public RelativeLayout taskLl;
	@BindView(R.id.start_time_1)
	public TextView startTimeTv1;
	@BindView(R.id.start_time_2)
	public TextView startTimeTv2;
	@BindView(R.id.start_time_3)
	public TextView startTimeTv3;
	@BindView(R.id.start_time_4)
	public TextView startTimeTv4;
	@BindView(R.id.end_time_1)
	public TextView endTimeTv1;
	@BindView(R.id.end_time_2)
	public TextView endTimeTv2;
	@BindView(R.id.end_time_3)
	public TextView endTimeTv3;
	@BindView(R.id.end_time_4)
	public TextView endTimeTv4;
	@BindView(R.id.week_cb_1)
	public CheckBox weekCb_1;
	@BindView(R.id.week_cb_2)
	public CheckBox weekCb_2;
	@BindView(R.id.week_cb_3)
	public CheckBox weekCb_3;
	@BindView(R.id.week_cb_4)
	public CheckBox weekCb_4;
	@BindView(R.id.week_cb_5)
	public CheckBox weekCb_5;
	@BindView(R.id.week_cb_6)
	public CheckBox weekCb_6;
	@BindView(R.id.week_cb_7)
	public CheckBox weekCb_7;
	@BindView(R.id.add_time_btn)
    public ImageView addTimeBtn;
	@BindView(R.id.task_lv)
	public ListView taskLv;
	@BindView(R.id.ok_btn)
	public TextView btnOk;
	public TextView resetBtn;// 复位
	public Button addBtn;// 添加任务

	private View footerView;

	private String logTag = "guo..WifiSettings";
	private String uid;
	private DeviceConnection device;
	private AdvancedSettings pirManager;
	/**
	 * Position in taskList of the task open in the editor, not the device entry; saveTasks maps it
	 * through taskSlots.
	 */
	private int taskIndex;

	/**
	 * Rebuilt by saveTasks from the visible rows. resetTasks sends it as it stands, so it is empty
	 * until a save has run.
	 */
	private List<PirTime> timeList = new ArrayList<PirTime>(); // 时间段列表
	private List<PirTime.Task> taskList = new ArrayList<PirTime.Task>(); // 任务列表
	/**
	 * Parallel to taskList: if the device uses entries 0 and 2, taskList holds two tasks and this
	 * holds [0, 2].
	 */
	private List<Integer> taskSlots = new ArrayList<Integer>(); // device entry of each listed task
	private DefenceListAdapter adapter;
	/**
	 * One "0" or "1" per day. saveTasks concatenates them into a binary string whose first
	 * character is the highest bit.
	 */
	String[] dayFlags = new String[7];
	/**
	 * Index i matches bit i of a task's day mask; initView fills it in that order, starting with
	 * weekCb_7 as bit 0.
	 */
	List<CheckBox> weekCheckBoxes = new ArrayList<CheckBox>();
	List<View> timeLayouts = new ArrayList<View>();
	
	/**
	 * Working copies of the four editor rows. showTaskTimes, addTimeSlot and the picker callbacks
	 * write them, and saveTasks reads the ones whose row is visible.
	 */
	int startHour1, endHour1, startMin1, endMin1;
	int startHour2, endHour2, startMin2, endMin2,startHour3, endHour3, startMin3,
       endMin3,startHour4, endHour4, startMin4, endMin4;

	/**
	 * Created while the activity is constructed, so it runs on the UI thread; messages posted from
	 * the device callback reach the views safely through it.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// What 0 does: pushes the freshly parsed task list into the adapter.
				adapter.setData(taskList);
				break;
			case 1:
				// What 1 does: confirms success and closes the editor only if it was open, so the
				// initial load shows no message.
				if (taskLl.getVisibility() == View.VISIBLE) {
					getHelper().showMessage(R.string.success);
					taskLl.setVisibility(View.GONE);
				}

				break;
			default:
				break;
			}
			return false;
		}
	});

	/**
	 * 显示当前任务的时间段
	 */
	private void showTaskTimes() {
		try {
			// Rows 2 to 4 are hidden and row 1 is cleared first, so a task with fewer ranges does
			// not show rows left over from the previous task.
			for (int i = 1; i < timeLayouts.size(); i++) {
				timeLayouts.get(i).setVisibility(View.GONE);
			}
			startHour1 = startMin1 = endHour1 = endMin1 = 0;
			startTimeTv1.setText(formatTwoDigits(0) + ":" + formatTwoDigits(0));
			endTimeTv1.setText(formatTwoDigits(0) + ":" + formatTwoDigits(0));
			PirTime pir;
			String startHour;
			String startMin;
			String endHour;
			String endMin;
			
			// A task holding more than four ranges would throw on timeLayouts.get(i); the catch
			// below stops the loop at that point.
			for (int i = 0; i < taskList.get(taskIndex).timeList.size(); i++) {
				pir = taskList.get(taskIndex).timeList.get(i);
				int bBeginHour = pir.startHour;
				int bBeginMin = pir.startMin;
				int bEndHour = pir.endHour;
				int bEndMin = pir.endMin;
				 startHour = formatTwoDigits(bBeginHour);
				 startMin = formatTwoDigits(bBeginMin);
				 endHour = formatTwoDigits(bEndHour);
				 endMin = formatTwoDigits(bEndMin);
				// An all-zero range after the first is treated as unused and its row is hidden;
				// row 1 always stays visible, even at 00:00 to 00:00.
				if (bBeginHour == 0 && bBeginMin == 0
						&& bEndHour == 0 && bEndMin == 0 && i != 0) {
					timeLayouts.get(i).setVisibility(0x8);
				} else {
					timeLayouts.get(i).setVisibility(0x0);
				}
				switch (i) {
				case 0:
					startHour1 = bBeginHour;
					endHour1 = bEndHour;
					startMin1 = bBeginMin;
					endMin1 = bEndMin;
					Log.d("guo..", "showTask:"+startHour1+":"+startMin1);
					startTimeTv1.setText(startHour+":"+startMin);
					endTimeTv1.setText(endHour+":"+endMin);
					break;
				case 1:
					startHour2 = bBeginHour;
					endHour2 = bEndHour;
					startMin2 = bBeginMin;
					endMin2 = bEndMin;
					startTimeTv2.setText(startHour+":"+startMin);
					endTimeTv2.setText(endHour+":"+endMin);
					break;
				case 2:
					startHour3 = bBeginHour;
					endHour3 = bEndHour;
					startMin3 = bBeginMin;
					endMin3 = bEndMin;
					startTimeTv3.setText(startHour+":"+startMin);
					endTimeTv3.setText(endHour+":"+endMin);
					break;
				case 3:
					startHour4 = bBeginHour;
					endHour4 = bEndHour;
					startMin4 = bBeginMin;
					endMin4 = bEndMin;
					startTimeTv4.setText(startHour+":"+startMin);
					endTimeTv4.setText(endHour+":"+endMin);
					break;

				default:
					break;
				}

			}
			// Once all four rows are showing there is no row left for addTimeSlot to reveal, so
			// the add button is hidden.
			if (timeLayouts.get(0).getVisibility() == 0
					&& timeLayouts.get(1).getVisibility() == 0
					&& timeLayouts.get(2).getVisibility() == 0
					&& timeLayouts.get(3).getVisibility() == 0) {
				addTimeBtn.setVisibility(0x8);
			} else {
				addTimeBtn.setVisibility(0x0);
			}

			// Each bit sets one day box, e.g. day 3 (binary 0000011) checks weekCb_7 and weekCb_1.
			int weeks = taskList.get(taskIndex).day;
			for (int i = 0; i <= 6; i++) {
				if (((weeks >> i) & 1) == (1)) { // 第i个bit为1
					weekCheckBoxes.get(i).setChecked(true);
					dayFlags[i] = "1";
				} else {
					weekCheckBoxes.get(i).setChecked(false);
					dayFlags[i] = "0";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 格式转换，如1为01等
	private String formatTwoDigits(int number) {
		// Pads single digits, e.g. 7 becomes "07". Values of two or more characters, such as 12 or
		// -5, are left unchanged.
		String result = String.valueOf(number);
		if (result.length() == 1) {
			result = "0" + result;
		}
		// In an Arabic locale the padded digits are converted to Arabic numerals for display only;
		// the stored values stay ints.
		if (Locale.getDefault().getLanguage().equals("ar")) {
			result = UbiaUtil.decimalToArabic("" + result);
		}
		return result;
	}

	/**
	 * The callback is registered before the request is sent, so the reply is delivered to
	 * IOCtrlResultCallback.
	 */
	private void initCallback() {
		IOCtrlDispatcher.getInstance().setCallback(this);
		pirManager.requestRestart();
	}

	/**
	 * Looks the device up among the connected devices first and falls back to the local database.
	 * pirManager and adapter are set only when a device is found.
	 */
	private void initData() {
		Intent intent = getIntent();
		uid = intent.getStringExtra("uid");
		device = MainCameraFragment.findDevice(uid);
		if (device == null) {
			DeviceDatabase db = new DeviceDatabase(this);
			device = db.getDevice(uid);
		}
		if (device != null) {
			this.pirManager = device.player;				
			adapter = new DefenceListAdapter(this,device.deviceInfo.sleepMode);
		}
	}

	private void initView() {
		setTitle(getString(R.string.setting_pir_set_active_time));
		btnOk.setOnClickListener(this);
		// Order matters: the list index equals the day-mask bit, so weekCb_7 is bit 0 and weekCb_6
		// is bit 6.
		weekCheckBoxes.add(weekCb_7);
		weekCheckBoxes.add(weekCb_1);
		weekCheckBoxes.add(weekCb_2);
		weekCheckBoxes.add(weekCb_3);
		weekCheckBoxes.add(weekCb_4);
		weekCheckBoxes.add(weekCb_5);
		weekCheckBoxes.add(weekCb_6);

		footerView = getLayoutInflater().inflate(R.layout.defence_list_foot,
				null);
		addBtn = (Button) footerView.findViewById(R.id.add_btn);
		resetBtn = (TextView) footerView.findViewById(R.id.reset_btn);
		// The reset button is hidden for firmware older than 11.16.
		if (pirManager.isVersionOlder(pirManager.firmwareVersion, "11.16")) {
			resetBtn.setVisibility(View.GONE);
		}
		if(device!=null&&device.deviceInfo.sleepMode == 1){
			setTitle(getString(R.string.setting_pir_set_active_time_record));
		}
		
		taskLv.setAdapter(adapter);
		adapter.setOnCheckListener(this);
		taskLv.addFooterView(footerView);
		// Opens the editor for the tapped task; pos indexes taskList, and taskSlots translates it
		// to a device entry when saving.
		taskLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				taskLl.setVisibility(View.VISIBLE);
				taskIndex = pos;
				showTaskTimes();
			}
		});
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addTask();
			}
		});
		resetBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetTasks();
			}
		});
		addTimeBtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				addTimeSlot();
			}
		});
		// These rows are indexed 0 to 3, the same way as the per-row fields and the ranges inside
		// a task.
		timeLayouts.add(timeLl1);
		timeLayouts.add(timeLl2);
		timeLayouts.add(timeLl3);
		timeLayouts.add(timeLl4);
		showWaitDialog();
	}

	// 添加任务
	private void addTask() {
		try {
			// Builds a local task with one zero range and opens it in the editor. Nothing is sent
			// to the device until saveTasks runs.
			PirTime.Task task = new PirTime().new Task();
			
			List<PirTime> timeList = new ArrayList<PirTime>();
			PirTime pir = new PirTime();
		
			pir.startHour = 0;
			pir.startMin = 0;
			pir.endHour = 0;
			pir.endMin = 0;
			timeList.add(pir);
			task.timeList = timeList;
			taskList.add(task);
			// Takes the lowest device entry not yet used, e.g. with taskSlots [0, 2] the new task
			// gets entry 1.
			int slot = 0;
			while (taskSlots.contains(slot)) {
				slot++;
			}
			taskSlots.add(slot);

			adapter.setData(taskList);
			taskLl.setVisibility(View.VISIBLE);
			taskIndex = taskList.size() - 1;
			showTaskTimes();
			// The device holds four entries, so the add button disappears at four tasks.
			if (taskList.size() == 4) {
				addBtn.setVisibility(0x8);
			} else {
				addBtn.setVisibility(0x0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void addTimeSlot(){
		// Reveals only the first hidden row and stops. Row 1 is never hidden by showTaskTimes, so
		// case 0 needs no reset.
		for (int i = 0; i < timeLayouts.size(); i++) {			

			
			// The revealed row is reset to 00:00 to 00:00, so it is not sent as a range until the
			// user picks a time.
			if (timeLayouts.get(i).getVisibility() == 8){
				timeLayouts.get(i).setVisibility(0x0);
				String deftime;
				if (Locale.getDefault().getLanguage().equals("ar")) {					
					deftime =UbiaUtil.decimalToArabic(UbiaUtil.decimalToArabic("00")+":"+UbiaUtil.decimalToArabic("00"));
					
				}else{
					deftime ="00"+":"+"00";
				}
				
				switch (i) {
				
				case 1:
					startHour2 = 0;
					endHour2 = 0;
					startMin2 = 0;
					endMin2 = 0;
					startTimeTv2.setText(deftime);
					endTimeTv2.setText(deftime);
					break;
				case 2:
					startHour3 = 0;
					endHour3 = 0;
					startMin3 = 0;
					endMin3 = 0;
					startTimeTv3.setText(deftime);
					endTimeTv3.setText(deftime);
					break;
				case 3:
					startHour4 = 0;
					endHour4 = 0;
					startMin4 = 0;
					endMin4 = 0;
					startTimeTv4.setText(deftime);
					endTimeTv4.setText(deftime);
					break;

				default:
					break;
				}
				// Revealing row 4 uses up every row, so the add button is hidden.
				if(i == 3){
					addTimeBtn.setVisibility(0x8);
				}
				break;
			}
			}
		
	}

	// 保存任务
	private void saveTasks() {
		try {
			timeList.clear();
			PirTime pir;
			boolean isTimeEmpty = false;
			// Only visible rows become ranges. A row whose four values sum to zero is kept with
			// valid 0 and blocks the save through isTimeEmpty.
			for (int i = 0; i < timeLayouts.size(); i++) {
				if (timeLayouts.get(i).getVisibility() == 0) {
					switch (i) {
					case 0:
						pir = new PirTime();
						if ((startHour1 + startMin1 + endHour1 + endMin1) != 0) {
							pir.startHour = startHour1;
							pir.startMin = startMin1;
							pir.endHour = endHour1;
							pir.endMin = endMin1;
							pir.valid = 0x1;
						}else{
							pir.valid = 0x0;
							isTimeEmpty = true;
						}
						timeList.add(pir);
						break;
					case 1:
						pir = new PirTime();
						if ((startHour2 + startMin2 + endHour2 + endMin2) != 0) {
							pir.startHour = startHour2;
							pir.startMin = startMin2;
							pir.endHour = endHour2;
							pir.endMin = endMin2;
							pir.valid = 0x1;
						}else{
							pir.valid = 0x0;
							isTimeEmpty = true;
						}
						timeList.add(pir);
						break;
					case 2:
						pir = new PirTime();
						if ((startHour3 + startMin3 + endHour3 + endMin3) != 0) {
							pir.startHour = startHour3;
							pir.startMin = startMin3;
							pir.endHour = endHour3;
							pir.endMin = endMin3;
							pir.valid = 0x1;
						}else{
							pir.valid = 0x0;
							isTimeEmpty = true;
						}
						timeList.add(pir);
						break;
					case 3:
						  pir = new PirTime();
						if ((startHour4 + startMin4 + endHour4 + endMin4) != 0) {
							pir.startHour = startHour4;
							pir.startMin = startMin4;
							pir.endHour = endHour4;
							pir.endMin = endMin4;
							pir.valid = 0x1;
						}else{
							pir.valid = 0x0;
							isTimeEmpty = true;
						}
						timeList.add(pir);
						break;

					default:
						break;
					}
				}

			}
			Log.d("guo..", "startHour2:"+(startHour4 + startMin4 + endHour4 + endMin4));
			// Compares each pair of valid ranges encoded as hour*100+minute, e.g. 08:30 to 17:00
			// becomes 830 and 1700.
			for (int i= 0;i<this.timeList.size();i++) {
				if (this.timeList.get(i).valid == 1) {
					int int0 = (this.timeList.get(i).startHour * 100) + this.timeList.get(i).startMin;
					int int1 = (this.timeList.get(i).endHour * 100) + this.timeList.get(i).endMin;
					for(int j= 0;j<this.timeList.size();j++){
	                    if ((j != i) && (this.timeList.get(j).valid == 1)) {
	                        int int2 = (this.timeList.get(j).startHour * 100) + this.timeList.get(j).startMin;
	                        int int3 = (this.timeList.get(j).endHour * 100) + this.timeList.get(j).endMin;	                        
	                    // Range j covers range i when it starts no later and ends no earlier, e.g.
	                    // 800 to 1800 covers 900 to 1200. Both ranges are shown in a dialog and
	                    // nothing is sent.
	                    if ((int2 <= int0) && (int3 >= int1)) {
	                        String format = String.format(getString(R.string.setting_include_time), formatTwoDigits(this.timeList.get(j).startHour) + " : " + formatTwoDigits(this.timeList.get(j).startMin) + " - " + formatTwoDigits(this.timeList.get(j).endHour) + " : " + formatTwoDigits(this.timeList.get(j).endMin), formatTwoDigits(this.timeList.get(i).startHour) + " : " + formatTwoDigits(this.timeList.get(i).startMin) + " - " + formatTwoDigits(this.timeList.get(i).endHour) + " : " + formatTwoDigits(this.timeList.get(i).endMin));
	                        DialogManager.getInstance().showSimpleTextDialog(this,format,getString(R.string.ok),null);
	                        return;
	                    }
	                }
					// Evaluated on every pass of the inner loop, including j equal to i, so a
					// range that starts and ends at the same non-zero time, such as 08:00 to
					// 08:00, is rejected.
					if((int0 == int1)&&(int0 != 0)){						
						DialogManager.getInstance().showSimpleTextDialog(this,getString(R.string.setting_pir_active_same),getString(R.string.ok),null);
						return;
					}
					}
				}
			}
		
			Log.d("guo..", "isTimeEmpty:"+isTimeEmpty);
			
			// Reversed so that weekCb_6 (bit 6) comes first and the binary string reads from the
			// high bit down. The second reverse restores the bit-indexed order showTaskTimes
			// relies on.
			Collections.reverse(weekCheckBoxes);
			boolean isDayEmpty = true;
			for (int i = 0; i <= 6; i++) {
				if (weekCheckBoxes.get(i).isChecked()) {
					dayFlags[i] = "1";
					isDayEmpty = false;
				} else {
					dayFlags[i] = "0";
				}
			}
			Collections.reverse(weekCheckBoxes);
			// A missing day is reported before an empty time range; only when both checks pass is
			// the schedule sent.
			if (isDayEmpty) {
				getHelper().showMessage(R.string.setting_pir_active_day_tip);
			}else if(isTimeEmpty ){
				getHelper().showMessage(R.string.setting_pir_active_time_tip);
			}else {
				StringBuffer sbFlag = new StringBuffer();
				for (String temp : dayFlags) {
					sbFlag.append(temp);
				}
				String dayFlag = sbFlag.toString();
				Log.d("guo..", "taskNum="+taskIndex);
				// Sends the task to its device entry with valid 1, e.g. flags "0000011" give day
				// mask 3. The wait dialog stays until the device reply triggers a reload.
				pirManager.setPirSchedule(taskSlots.get(taskIndex), Integer.valueOf(dayFlag, 2), 1, 
						timeList);
				showWaitDialog();
			}	
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	// 复位任务
	private void resetTasks() {
		try {
			showWaitDialog();
			// Day mask 127 has all seven bits set. When taskIndex has no slot mapping, it is used
			// directly as the entry number.
			pirManager.setPirSchedule(taskIndex < taskSlots.size() ? taskSlots.get(taskIndex) : taskIndex, 127, 2, 
					timeList);
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}

	}

	@Override
	public void IOCtrlResultCallback(int sessionid, int avChannelId,
			int mIOCtrlType, byte[] msg, int mResult) {
		// 任务列表：4个任务，每个4字节头加32字节时间段
		if (mIOCtrlType == 59) {
			dismissWaitDialog();
			// 144 bytes is four task records of 36 bytes each: num, day, valid, one reserved byte,
			// then 32 bytes of ranges.
			byte[] byteTaskList = new byte[144];
			byte b[] = byteTaskList;
			byte num;
			byte day;
			byte valid;
			// The task records start 8 bytes into the reply.
			System.arraycopy(msg, 8, byteTaskList, 0, byteTaskList.length);
			// Both lists are cleared together so that taskSlots stays aligned with taskList.
			taskList.clear();
			taskSlots.clear();
			int index = 0;
			for (int i = 0; i < 4; i++) {
				PirTime.Task task = new PirTime().new Task();
				num = b[index++];
				day = b[index++];
				valid = b[index++];
				task.num = num;
				task.day = day;
				task.valid = valid;				 				
				Log.d("guo..Pir","num="+num);
				Log.d("guo..Pir","day="+day);
				Log.d("guo..Pir","valid="+valid);
				Log.d("guo..Pir","-------------");
				
				index += 1;// 跳过保留字段
				byte[] byteTimeList = new byte[32];
				System.arraycopy(b, index, byteTimeList, 0, byteTimeList.length);
				List<PirTime> timeList = new ArrayList<PirTime>();							
				int index2 = 0;
				// Each of the four ranges takes 8 bytes: start hour, start minute, end hour, end
				// minute, then four bytes that are skipped.
				for (int j = 0; j < 4; j++) {
					PirTime pir = new PirTime();				
					byte startHour = byteTimeList[index2++];
					byte startMin = byteTimeList[index2++];
					byte endHour = byteTimeList[index2++];
					byte endMin = byteTimeList[index2++];
					byte reserve = byteTimeList[index2];
					
					// Hours above 24 are clamped to 24 and minutes of 59 or more to 59.
					pir.startHour = startHour > 24 ? 24 : startHour;
					pir.startMin = startMin < 59 ? startMin : 59;
					pir.endHour = endHour > 24 ? 24 : endHour;
					pir.endMin = endMin < 59 ? endMin : 59;
					
					// All-zero ranges are dropped, so a task can arrive with fewer than four
					// ranges or none.
					if(startHour!=0||startMin!=0||endHour!=0||endMin!=0){
						Log.d("guo..Pir","start=" +startHour+":"+startMin);	
						Log.d("guo..Pir","end=" +endHour+":"+endMin);	
						Log.d("guo..Pir","valid=" +valid);	
						timeList.add(pir);
					}
					index2 += 4;

				}
				
				index += 32;
				// A record with both valid and day equal to zero counts as an unused entry.
				// Otherwise the task is kept and its device index i is recorded in taskSlots.
				if (!(valid == 0 && day == 0)) {
					task.timeList = timeList;
					taskSlots.add(i);
					taskList.add(task);		
					Log.d("guo..Pir","========================="+index);
				}
				
			}
			// The device callback may run off the UI thread, so view changes are moved to the UI
			// thread; message 1 confirms and closes the editor.
			this.runOnUiThread(new Runnable() {
				public void run() {
					DefenceSettingActivity.this.handler.sendEmptyMessage(1);
					if (taskList.size() == 4) {
						addBtn.setVisibility(0x8);
					} else {
						addBtn.setVisibility(0x0);
					}
				}
			});
			handler.sendEmptyMessage(0);
		}
		// A type 57 result starts a new request, and its type 59 reply rebuilds the list from the
		// device.
		if (mIOCtrlType == 57) {
			pirManager.requestRestart();
			
		}
		
	}
	@Override
	public void back(View v) {
		// With the editor open, back discards the edits by reloading the schedule from the device
		// instead of leaving the screen.
		if (taskLl.getVisibility() == View.VISIBLE) {
			taskLl.setVisibility(View.GONE);
			pirManager.requestRestart();
			showWaitDialog();
		}else{
			finish();
		}
		
	}
	@Override
	public void onCheck(int position, boolean isCheck) {
		Log.d("guo..", "onCheck................");
		// A task with no days cannot be switched on or off directly, so the editor is opened for
		// it instead.
		if(taskList.get(position).day==0){
			taskIndex = position;
			taskLl.setVisibility(View.VISIBLE);
			showTaskTimes();
		}else{
			try {
				showWaitDialog();
				// The checkbox state becomes the task's valid flag and is sent to the task's
				// device entry with its current days and ranges.
				int i = isCheck?1:0;
				taskList.get(position).valid = i;
				pirManager.setPirSchedule(taskSlots.get(position), taskList.get(position).day, taskList.get(position).valid,taskList.get(position).timeList);
				Log.d("guo..", "onCheck................\n"+taskList.get(position).day+"."+taskList.get(position).valid+"\n"+taskList.get(position).timeList.get(0).endHour+":"+taskList.get(position).timeList.get(0).endMin);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes the hardware back key through back, so an open editor is closed before the
		// activity finishes.
		if((keyCode==KeyEvent.KEYCODE_BACK)){
			  back(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			saveTasks();
			break;
		case R.id.reset_btn:
			resetTasks();
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run before initView, because initView reads pirManager and adapter;
		// initCallback comes last so the request is sent after the screen is ready.
		setContentView(R.layout.activity_device_setting_defence);
		super.onCreate(savedInstanceState);
		ActivityManager.getAppManager().addActivity(this);
		initData();
		initView();
		initCallback();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
	
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Detaches this screen from the login dispatcher while it is not in the foreground.
		DeviceLoginDispatcher.getInstance().setCallback(null);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Each time label opens a range picker seeded with its row's current values. The callback
	 * stores the choice in that row's fields, which saveTasks reads, and shows it formatted.
	 */
	public void showNumberDialog(View v) {
		switch (v.getId()) {
		case R.id.start_time_1:
		case R.id.end_time_1:
			DialogManager.getInstance().showTimeRangePicker(this, 0, startHour1, startMin1, endHour1, endMin1, new DialogManager.TimeRangeCallback() {				
				@Override
				public void onTimeRangeSelected(int tag, int startHour, int startMinute, int endHour, int endMinute) {
					startHour1 = startHour;
					startMin1 = startMinute;
                    endHour1 = endHour;
                    endMin1 = endMinute;
                    String sh = formatTime(DefenceSettingActivity.this, startHour);
					String sm = formatTime(DefenceSettingActivity.this, startMinute);
					String eh = formatTime(DefenceSettingActivity.this, endHour);
					String em = formatTime(DefenceSettingActivity.this, endMinute);
					startTimeTv1.setText(sh+":"+sm);
					endTimeTv1.setText(eh+":"+em);
					
				}
			});
			break;
		case R.id.start_time_2:
		case R.id.end_time_2:
			DialogManager.getInstance().showTimeRangePicker(this, 0, startHour2, startMin2, endHour2, endMin2, new DialogManager.TimeRangeCallback() {				
				@Override
				public void onTimeRangeSelected(int tag, int startHour, int startMinute, int endHour, int endMinute) {
					startHour2 = startHour;
					startMin2 = startMinute;
                    endHour2 = endHour;
                    endMin2 = endMinute;
					String sh = formatTime(DefenceSettingActivity.this, startHour);
					String sm = formatTime(DefenceSettingActivity.this, startMinute);
					String eh = formatTime(DefenceSettingActivity.this, endHour);
					String em = formatTime(DefenceSettingActivity.this, endMinute);
					startTimeTv2.setText(sh+":"+sm);
					endTimeTv2.setText(eh+":"+em);
					
				}
			});
			break;
		case R.id.start_time_3:
		case R.id.end_time_3:
			DialogManager.getInstance().showTimeRangePicker(this, 0, startHour3, startMin3, endHour3, endMin3, new DialogManager.TimeRangeCallback() {				
				@Override
				public void onTimeRangeSelected(int tag, int startHour, int startMinute, int endHour, int endMinute) {
					startHour3 = startHour;
					startMin3 = startMinute;
                    endHour3 = endHour;
                    endMin3 = endMinute;
					String sh = formatTime(DefenceSettingActivity.this, startHour);
					String sm = formatTime(DefenceSettingActivity.this, startMinute);
					String eh = formatTime(DefenceSettingActivity.this, endHour);
					String em = formatTime(DefenceSettingActivity.this, endMinute);
					startTimeTv3.setText(sh+":"+sm);
					endTimeTv3.setText(eh+":"+em);
					
				}
			});
			break;
		case R.id.start_time_4:
		case R.id.end_time_4:
			DialogManager.getInstance().showTimeRangePicker(this, 0, startHour4, startMin4, endHour4, endMin4, new DialogManager.TimeRangeCallback() {				
				@Override
				public void onTimeRangeSelected(int tag, int startHour, int startMinute, int endHour, int endMinute) {
					startHour4 = startHour;
					startMin4 = startMinute;
                    endHour4 = endHour;
                    endMin4 = endMinute;
					String sh = formatTime(DefenceSettingActivity.this, startHour);
					String sm = formatTime(DefenceSettingActivity.this, startMinute);
					String eh = formatTime(DefenceSettingActivity.this, endHour);
					String em = formatTime(DefenceSettingActivity.this, endMinute);
					startTimeTv4.setText(sh+":"+sm);
					endTimeTv4.setText(eh+":"+em);
					
				}
			});
			break;
		default:
			break;
		}
	

	}
	/**
	 * Static bridge that lets the picker callbacks reuse the instance formatter.
	 */
	private static String formatTime(DefenceSettingActivity activity,int number){
		return activity.formatTwoDigits(number);
	}

}
