/*
 * Turns pass-through push payloads into notifications or an incoming-call screen.
 * onReceivePassThroughMessage maps event names to numeric codes, records a statistics row through
 * pushAct, and drops repeats by comparing the message time with the last one seen. It then sets
 * the isPortal field, which startPush and showNotification read. startPush filters device alarms
 * and either opens PhoneCallActivity through callphoneInfoCallBack with a delayed fallback
 * notification, or calls showNotification directly. showNotification picks text, title and target
 * activity per event and posts it on a channel chosen by the user's mute and vibrate settings.
 */
package cn.sylato.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.activity.MainActivity;
import cn.sylato.bean.json.OamPushAckBean;
import cn.sylato.manager.NotificationTagManager;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.DateUtil;
import cn.sylato.util.PermissionUtil;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.sylato.IOTC.EventNotify;

import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import app.device.DeviceConnection;

import app.cache.DeviceDatabase;
import app.cache.PushRecordStore;

import app.callback.AiResultDispatcher;
import app.callback.ShareDispatcher;

public class MessageDealReceiver extends BroadcastReceiver {
    String TAG = "MessageDealReceiver";
    private static MessageDealReceiver messageDealReceiver;
    /**
     * Seconds timestamp of the last device alarm without a face result; it is reloaded per uid
     * from preferences before each comparison.
     */
    long lastTime = 0;
    /**
     * Event, uid and aiResult of the last accepted alarm without a face result; together with the
     * stored timestamp they decide whether a message is a repeat.
     */
    String lastEvent = "", lastUid = "", lastAiResult = "";
    /**
     * Baseline shared by account/system events and by alarms that carry a face result;
     * lastPortalEvent is only written by the former and lastPortalAiResult only by the latter.
     */
    long lastPortalTime = 0;
    String lastPortalEvent = "", lastPortalUid = "", lastPortalAiResult = "";
    /**
     * Set only inside getInstance, from the application context; until then pushAct skips its
     * insert.
     */
    private static PushRecordStore pushDB;

    /**
     * Codes are matched as strings built as "" + code, so MSG_SHARE matches the event "201". The
     * codes 0, 1 and 2 are what "push", "pir" and "plug" are mapped to on arrival.
     */
    public static final int MSG_PUSH    = 0;
    public static final int MSG_PIR     = 1;
    public static final int MSG_PLUG    = 2;
    public static final int MSG_FRIEND  = 101;
    public static final int MSG_SHARE   = 201;
    public static final int MSG_CANCAL_SHARE  = 202;//取消分享
    public static final int MSG_ONLINE  = 203;
    public static final int MSG_OFFLINE = 204;
    public static final int MSG_SERVICE = 301;
    public static final int MSG_NEWAPP  = 502;//APP Upgrade

    public static final int MSG_NEWFW  = 501;//设备固件升级
    public static final int MSG_TICKET  = 503;
    public static final int MSG_AIRESULT  = 401;


    /**
     * Lazily creates the shared receiver and, in the same step, the push record store.
     */
    public static MessageDealReceiver getInstance() {
        if (messageDealReceiver == null) {
            messageDealReceiver = new MessageDealReceiver();
            pushDB = new PushRecordStore(UbiaApplication.context);
        }
        return messageDealReceiver;
    }


    /**
     * notificationId is epoch seconds cast to int and is also the PendingIntent request code, so
     * two messages within the same second share an id and the later notification replaces the
     * earlier one.
     */
    private void showNotification(Context context,String uid,String event,String aiResult,String deviceName,String state,String preImg,String message) {
        int notificationId = (int) (System.currentTimeMillis() / 1000);//根据当前时间生成通知id
        PhoneCallActivity.wakeUpAndUnlock();
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        NotificationManager notificationManager = (NotificationManager) UbiaApplication.getInstance().getApplicationContext().getSystemService("notification");
        String title = "";
        String messageTemp = "";
        Intent intent = null;
        // isPortal must already be set by onReceivePassThroughMessage. The OPPO path sets it
        // too, so the current message decides this branch.
        if (!isPortal) {
            // Device alarms open LiveViewTemp for the device uid; NEW_TASK lets it start outside
            // an existing task and CLEAR_TOP removes activities above an existing LiveViewTemp.
            Bundle temp=new Bundle();
            temp.putString("dev_uid",uid);
            temp.putBoolean("NotificationManager", true);
            intent = new Intent();
            intent.putExtras(temp);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, LiveViewTemp.class);
            // event and aiResult are dereferenced without null checks. Callers normalize aiResult
            // to "" on every path.
            if (event.equals("0")) {
                // Ring (0), plug (2) and visit (1) follow one pattern: a generic type text,
                // replaced when aiResult is set by the event string formatted with the recognized
                // name, or with the stranger text when aiResult is exactly "unknown".
                messageTemp = UbiaApplication.getInstance().getString(R.string.cloud_type_R);
                if (!aiResult.equals("")) {
                    if (aiResult.equals("unknown")) {
                        messageTemp = String.format(context.getString(R.string.event_ring),context.getString(R.string.stranger));
                    } else {
                        messageTemp = String.format(context.getString(R.string.event_ring),aiResult);
                    }
                }
            } else if (event.equals("2")) {//plug in or out
                messageTemp = UbiaApplication.getInstance().getString(R.string.cloud_type_A);
                if (!aiResult.equals("")) {
                    if (aiResult.equals("unknown")) {
                        messageTemp = String.format(context.getString(R.string.event_plug),context.getString(R.string.stranger));
                    } else {
                        messageTemp = String.format(context.getString(R.string.event_plug),aiResult);
                    }
                }
            } else if (event.equals("1")) {
                messageTemp = UbiaApplication.getInstance().getString(R.string.cloud_type_P);
                if (!aiResult.equals("")) {
                    if (aiResult.equals("unknown")) {
                        messageTemp = String.format(context.getString(R.string.event_visit),context.getString(R.string.stranger));
                    } else {
                        messageTemp = String.format(context.getString(R.string.event_visit),aiResult);
                    }
                }
            } else if(event.equals("battery")) {
                // With no server text, state is read as a battery percentage: 1 to 19 gives level
                // 1 and 20 to 27 level 2, so "25" gives level 2. A state of 0, 28 or above, or
                // non-numeric returns with no notification. A non-empty message is shown as is.
                Log.d("guo..","电量 ："+state);
                if (StringUtils.isEmpty(message)) {
                    try {
                        int battery = Integer.valueOf(state);
                        if (battery > 0 && battery < 20) {
                            messageTemp = UbiaApplication.getInstance().getString(R.string.push_lowerpower_level_1);
                        } else if (battery >= 20 && battery < 28) {
                            messageTemp = UbiaApplication.getInstance().getString(R.string.push_lowerpower_level_2);
                        }else{
                            return;
                        }
                    }catch (Exception e){
                        return;
                    }
                }else{
                    messageTemp = message;
                }
            } else if(event.equals("lock")) {
                // Lock events use the lock string as title and leave the text empty.
                deviceName = UbiaApplication.getInstance().getString(R.string.push_lock);
            }else if(event.equals("4g") && !StringUtils.isEmpty(message)) {
                messageTemp = message;
            }else{
                deviceName = "";
            }
        } else {
            // Account and system events open MainActivity; each of the independent ifs below
            // compares against a different code, so at most one of them runs.
            Bundle temp=new Bundle();
            temp.putBoolean("NotificationManager", true);
            intent = new Intent();
            intent.putExtras(temp);
            intent.setClass(context, MainActivity.class);

            // For a firmware event, uid is forwarded as "modelnum". deviceName is stored for that
            // uid with setFwVer and used as the text, and the dialog flag keyed by deviceName is
            // reset to 0.
            if (event.equals("" + MSG_NEWFW)) {
                intent.putExtra("modelnum", uid);
                title = context.getString(R.string.event_type_501);

                SharedPreferencesMaganger.setFwDialogFlag(context, deviceName, 0);
                SharedPreferencesMaganger.setFwVer(context, uid, deviceName);
                messageTemp = deviceName;
            }
            // Tickets retarget the intent to ContactActivity, passing aiResult as "tolist" and
            // deviceName as "ticket_title"; uid becomes the title.
            if (event.equals("" + MSG_TICKET)) {

                intent.putExtra("tolist", aiResult);
                intent.putExtra("ticket_title", deviceName);
                intent.setClass(context, ContactActivity.class);
                title = uid;
                messageTemp = deviceName;
            }
            // Friend events notify ShareDispatcher, raise the badge for the signed-in user and
            // take the title from aiResult.
            if (event.equals("" + MSG_FRIEND)) {
                messageTemp = context.getString(R.string.event_type_101);
                ShareDispatcher.getInstance().OnDeviceFriendCallback();
                SharedPreferencesMaganger.setBadge(context,new ActivityHelper(context).getConfig("USER_NAME"),true);
                title = aiResult;
            }
            // Cancelled shares delete the device from the local database and clear the badge;
            // aiResult fills the text.
            if (event.equals("" + MSG_CANCAL_SHARE)) {
                messageTemp = String.format(context.getString(R.string.event_type_202),aiResult);
                DeviceDatabase deviceDatabase = new DeviceDatabase(context);
                deviceDatabase.deleteDevice(uid);
                SharedPreferencesMaganger.setBadge(context,new ActivityHelper(context).getConfig("USER_NAME"),false);
                title = deviceName;
            }
            if (event.equals("" + MSG_SHARE)) {
                messageTemp = String.format(context.getString(R.string.event_type_201),aiResult);
                ShareDispatcher.getInstance().OnDeviceShareCallback(context);
                SharedPreferencesMaganger.setBadge(context,new ActivityHelper(context).getConfig("USER_NAME"),true);
                title = deviceName;
            }
            // Offline and online only update the stored status (0 or 1) and return without any
            // notification.
            if (event.equals("" + MSG_OFFLINE)) {
                DeviceDatabase deviceDatabase = new DeviceDatabase(context);
                deviceDatabase.updateStatus(uid, 0);
                Log.d("guo..push","设备下线:"+deviceName);
                return;
            }
            if (event.equals("" + MSG_ONLINE)) {
                DeviceDatabase deviceDatabase = new DeviceDatabase(context);
                deviceDatabase.updateStatus(uid, 1);
                Log.d("guo..push","设备上线:"+deviceName);
                return;
            }
            // Service text is formatted with uid, aiResult and preImg in that order.
            if (event.equals("" + MSG_SERVICE)) {
                messageTemp = String.format(context.getString(R.string.event_type_301),uid,aiResult,preImg);
                title = String.format(context.getString(R.string.event_type_301_title));
            }
            // For every event except NEWAPP, the title chosen above replaces deviceName, which is
            // what the notification shows as title; it is "" when no case set one. NEWAPP keeps
            // the received deviceName.
            if (event.equals("" + MSG_NEWAPP)) {
                messageTemp = context.getString(R.string.event_type_502);
            } else {
                deviceName = title;
            }
        }
        int sdk = Build.VERSION.SDK_INT;
        PendingIntent pi = null;
        // FLAG_IMMUTABLE is used from API 23, where it exists; older releases get
        // FLAG_UPDATE_CURRENT.
        if (sdk >= 23) {
            pi = PendingIntent.getActivity(UbiaApplication.getInstance().getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(UbiaApplication.getInstance().getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        boolean isSilence = SharedPreferencesMaganger.getDefaultAlarmRingMute(context,new ActivityHelper(context).getConfig("USER_NAME"));//静音
        // Vibration is on when getDefaultAlarmVibrate returns false; the preference is inverted
        // here.
        boolean isVibrator = !SharedPreferencesMaganger.getDefaultAlarmVibrate(context,new ActivityHelper(context).getConfig("USER_NAME"));
        String  id 		   = "DefaultAlarm";
        NotificationChannel channel = null;
        // On API 26 and later, sound and vibration come from the channel, and an existing channel
        // keeps its settings. Each mute/vibrate combination therefore has its own id:
        // DefaultAlarm, DefaultVibrationAlarm, MuteAlarm or MuteVibrationAlarm. The builder uses
        // the final id, so it matches the channel object created last.
        if (sdk >= 26){
            if (isSilence) {//静音
                id = "MuteAlarm";
                channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
                if (isVibrator) {//振动
                    id = "MuteVibrationAlarm";
                    channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
                    long[] vibrate = {200, 200, 200, 200};
                    channel.setVibrationPattern(vibrate);
                }
                // Silences whichever channel object was created last, with or without vibration.
                channel.setSound(null, null);
            } else {//默认提示音
                channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
                if (isVibrator) {//振动
                    id = "DefaultVibrationAlarm";
                    channel = new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
                    long[] vibrate = {200, 200, 200, 200};
                    channel.setVibrationPattern(vibrate);
                }
            }
            if (notificationManager != null){
                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
            builder.setSmallIcon(R.mipmap.icon).setContentIntent(pi).setTicker(deviceName).setContentText(messageTemp).setContentTitle(deviceName).setAutoCancel(true);
            Notification notifaction = builder.build();
            notificationManager.notify(notificationId, notifaction);
            Log.d(TAG, "Receive onReceive message...8.0 " + isSilence);
        }else {
            // Before API 26 vibration is done directly: the pattern alternates off/on durations
            // and -1 means it plays once without repeating.
            if (isVibrator) {//振动
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                long[] pattern = {200, 200, 200, 200}; // OFF/ON/OFF/ON...
                vibrator.vibrate(pattern, -1);
            }
            Notification.Builder builder = new Notification.Builder(UbiaApplication.getInstance().getApplicationContext()).setSmallIcon(R.mipmap.icon)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pi).setTicker(deviceName).setContentText(messageTemp)
                    .setContentTitle(deviceName).setAutoCancel(true);
            // -1 is DEFAULT_ALL, adding default sound, vibration and lights when not muted.
            if (!isSilence){
		builder.setDefaults(-1);
            }
            notificationManager.notify(notificationId, builder.build());
            Log.d(TAG, "Receive onReceive message");
        }
    }

    private void startPush(Context context,String uid,String event,String deviceName,String time,String state,String value,String zoneId,String preImg,String aiResult,String type,String message) {
        try {
            // Reset for every message, including ones filtered out below.
            ActivityManager.isFinishMainActivity=false;
            // Only device alarms go through these filters; account and system events skip them.
            if (!isPortal) {
                // 推送过滤
                if (uid == null || SharedPreferencesMaganger.getPushState(context, uid) == 0) {//关闭ubia设备推送功能
                    return;
                }
                // Nothing is shown while the user is on the live view of the same uid, or when
                // currentDeviceLive is null.
                String currentDeviceLive = UbiaApplication.currentDeviceLive;
                if (currentDeviceLive == null || currentDeviceLive.equals(uid)) {
                    return;
                }
                //推送的uid不在本地设备列表中时移除订阅
                DeviceDatabase deviceDatabase = new DeviceDatabase(context);
                // For a uid missing from the local device list, its notification tag is removed
                // and the unsubscribe call is made, then nothing is shown.
                DeviceConnection device = deviceDatabase.getDevice(uid);
                if (device == null)
                {
                    Log.e("guo..startPush","没有找到设备，移除tag:" + uid);
                    NotificationTagManager.getInstance().removeTag(uid);
                    EventNotify.UBIE_UnSubscribe(uid); //停止订阅
                    return;
                }
                //判断是否有消息推送权限
                if (!PermissionUtil.isPermission(device.deviceInfo, PermissionUtil.permission_recvmsg)) {
                    // Devices whose deviceInfo lacks the receive-message permission are dropped
                    // without notice.
                    return;
                }

            }
            Log.d("guo..push","currentDeviceLive=" + UbiaApplication.currentDeviceLive + ",isSetupDevice="+UbiaApplication.isSetupDevice+",isPortal=" + isPortal);
            int oldreceiver_type;
            // The call-style type is read from MESSAGETYPE_CHECK (default DefaultReceiverType)
            // only under four conditions: no live view is open (currentDeviceLive is ""), no
            // device setup is running, the message is a device alarm, and it is not battery or 4g.
            // Every other case uses 2, a plain notification.
            if(UbiaApplication.currentDeviceLive.equals("") && !UbiaApplication.isSetupDevice && !isPortal && !event.equals("battery") && !event.equals("4g")){
                oldreceiver_type = PreferenceUtil.getInstance().getInt("MESSAGETYPE_CHECK", UbiaApplication.DefaultReceiverType);
            }else{
                oldreceiver_type = 2;
            }

            if(oldreceiver_type == 1){//电话消息
                if (uid != null && !TextUtils.isEmpty(uid)) {
                    // The arguments are passed in the order of the parameter names.
                    this.callphoneInfoCallBack(UbiaApplication.getInstance().getApplicationContext(), uid, event, state, deviceName, value, zoneId,preImg,aiResult);// 来电处理，非语音呼叫
                    // A new Timer fires once after 2000 ms on its own thread. If no call screen is
                    // recorded in UbiaUtil.phoneMessageActivity and there is no face result, a
                    // normal notification is posted; otherwise the recorded activity reference is
                    // cleared.
                    Timer timer=new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (UbiaUtil.phoneMessageActivity == null&&aiResult.equals("")) {
                                showNotification(context,uid,event,aiResult,deviceName,state,preImg,message);
                            }else{
                                UbiaUtil.phoneMessageActivity = null;
                            }
                        }
                    }, 2000);
                }
            }else{//普通通知
                showNotification(context,uid,event,aiResult,deviceName,state,preImg,message);
            }
        } catch (Exception e) {
            // Any exception from the filters or delivery is printed and the message is dropped.
            e.printStackTrace();
        }
    }

    /**
     * Fills the shared Message object, then either dispatches a face result or opens a fresh call
     * screen. A non-empty aiResult, or the 401 event, goes only to AiResultDispatcher. Everything
     * else finishes a still-running PhoneCallActivity (clearing isruning first) and starts a new
     * one with the message as the "message" extra.
     */
    public void callphoneInfoCallBack(Context context, String uid, String event, String state, String deviceName, String value, String zoneid ,String preImg,String aiResult) {
        Log.d("guo..push", "callphoneInfoCallBack ,uid =" + uid);
        UbiaApplication.fromReceiver = true;
        Message message = Message.getInstance();
        message.setUid(uid);
        message.setEvent(event);
        message.setState(state);
        message.setZoneid(zoneid);
        message.setValue(value);
        message.setAiResult(aiResult);
        message.setDeviceName(deviceName);
        message.setPreImg(preImg);
        Log.d("guo..push", " Message.getInstance() :" + message);
        PhoneCallActivity mPhoneCallActivity = UbiaUtil.phoneMessageActivity;
        if(aiResult.equals("")) {
            if(event.equals(MSG_AIRESULT + "")) {
                AiResultDispatcher.getInstance().AiResultCallback(event,aiResult,uid);
            } else {
                if (mPhoneCallActivity != null) {
                    // 当前来电界面未结束时先关掉
                    if (!mPhoneCallActivity.isFinishing()) {
                        mPhoneCallActivity.isruning = false;
                        mPhoneCallActivity.finish();//销毁当前Activity
                    }
                }
                //启动一个新的Activity
                Intent liveViewIntent = new Intent(context, PhoneCallActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", message);
                liveViewIntent.putExtras(bundle);
                // NEW_TASK is required because the context passed in is the application context,
                // not an activity.
                liveViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(liveViewIntent);
            }
        } else {
            AiResultDispatcher.getInstance().AiResultCallback(event,aiResult,uid);
        }
    }
    /**
     * Written by onReceivePassThroughMessage before each startPush and read by startPush and
     * showNotification; true selects the account/system handling.
     */
    private boolean isPortal;
    /**
     * Broadcasts delivered to this receiver do nothing here; messages are handled through
     * onReceivePassThroughMessage.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
    /**
     * time is epoch seconds as a decimal string. The log line parses it first, so a null or
     * non-numeric time throws before any handling, and pushAct also needs it to fit in an int. A
     * null event makes the method do nothing after logging.
     */
    public void onReceivePassThroughMessage(Context context, String uid, String event, String deviceName, String time, String state, String value, String zoneid, String preImg, String aiResult,String im_uuid,String type,String platform,String message) {
        Log.d("guo..push", "本地时间:" + DateUtil.formatToNormalStyle(System.currentTimeMillis()) + ";  消息时间:"+DateUtil.formatToNormalStyle(Long.valueOf(time)*1000) +";  平台:" +platform + ";  app:" + context.getString(R.string.app_name) + ";  UID:" + uid + ";  事件:" +event + ";  State:"+state + ";  设备名称:"+deviceName + ";  msg:"+ message + ";  uuid:" + im_uuid + ";  上次消息时间:"+ DateUtil.formatToNormalStyle(lastTime*1000));

        //事件名统一转换为数字编码
        if (event != null) {
            if(event.equals("push"))
                event = "0";
            if(event.equals("pir"))
                event = "1";
            if(event.equals("plug"))
                event = "2";
            // An empty event becomes "1". The code is then recorded by pushAct before any
            // duplicate check, so repeats are still counted.
            if(StringUtils.isEmpty(event)){
                event ="1";
            }
            //推送统计
            pushAct(context,uid,Integer.valueOf(time),event,im_uuid,platform);
            //如果当前手机时区为中国并且是OPPO手机需要特殊处理，因为国内不支持厂商
            if(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT).contains("+08:00")&&UbiaApplication.isOppo()){
                aiResult = aiResult == null ? "" : aiResult;
                isPortal = isPortalEvent(event);
                startPush(context, uid, event, deviceName, time, state, value, zoneid, preImg, aiResult,type,message);
            }else {
                //没有人脸识别结果时aiResult默认为""
                aiResult = aiResult == null ? "" : aiResult;
                // Rewrites the exact value "nknown " (with trailing space) to "unknown ".
                aiResult = aiResult.equals("nknown ") ? "unknown " : aiResult;
                // Same nine codes as isPortalEvent.
                if (event.equals("" + MSG_FRIEND)
                        || event.equals("" + MSG_CANCAL_SHARE)
                        || event.equals("" + MSG_SHARE)
                        || event.equals("" + MSG_SERVICE)
                        || event.equals("" + MSG_OFFLINE)
                        || event.equals("" + MSG_ONLINE)
                        || event.equals("" + MSG_TICKET)
                        || event.equals("" + MSG_NEWFW)
                        || event.equals("" + MSG_NEWAPP)) {
                    //特殊消息不能过滤
                    isPortal = true;
                    // Tickets always pass. Others pass when newer than lastPortalTime or when
                    // event or uid differs. After uid A, event 201 at 1700000000, the same triple
                    // again is dropped, but time 1700000001 passes.
                    if (event.equals("" + MSG_TICKET) || lastPortalTime < Long.valueOf(time) || !lastPortalEvent.equals(event) || !lastPortalUid.equals(uid)) {
                        lastPortalTime = Long.valueOf(time);
                        lastPortalEvent = event;
                        lastPortalUid = uid;
                        startPush(context, uid, event, deviceName, time, state, value, zoneid, preImg, aiResult,type,message);
                    }
                } else {
                    if (aiResult.equals("")) {
                        //保存上次消息时间
                        lastTime = SharedPreferencesMaganger.getPushTimestamp(context, uid);
                        // Drops the message when the stored timestamp for this uid is not older
                        // and event, uid and aiResult match the last accepted ones. With
                        // 1700000000 stored, a same-event message at 1700000000 is dropped, while
                        // one at 1700000005 is accepted and stored. The timestamp is kept in
                        // preferences.
                        if (lastTime >= Long.valueOf(time) && lastEvent.equals(event) && lastUid.equals(uid) && lastAiResult.equals(aiResult)) {
                            return;
                        }
                        SharedPreferencesMaganger.setPushTimeStamp(context, uid, Long.valueOf(time));
                        lastEvent = event;
                        lastUid = uid;
                        lastAiResult = aiResult;
                    } else {
                        // Alarms with a face result use the portal baseline, so they and
                        // account/system events move each other's lastPortalTime and
                        // lastPortalUid.
                        if (lastPortalTime >= Long.valueOf(time) && lastPortalUid.equals(uid) && lastPortalAiResult.equals(aiResult)) {
                            return;
                        }
                        lastPortalTime = Long.valueOf(time);
                        lastPortalUid = uid;
                        lastPortalAiResult = aiResult;
                    }
                    isPortal = false;
                    startPush(context, uid, event, deviceName, time, state, value, zoneid, preImg, aiResult,type,message);
                }
            }
        }
    }

    /**
     * Stores one acknowledgement row per message, tagged with the current account name.
     */
    public void pushAct(Context context,String uid,int time,String type,String uuid,String platform) {
        //time长度小于8不做统计
        if(String.valueOf(time).length()<8){
            // Times with fewer than 8 digits are ignored, e.g. 1234567; epoch seconds such as
            // 1700000000 pass.
            return;
        }
        int channel = 3;
        // Channel codes: JPush 3, Google 1, Xiaomi 4, Huawei 5, anything else 0. A null platform
        // throws NullPointerException from the string switch.
        switch (platform) {
            case "JPush":
                break;
            case "Google":
                channel = 1;//GCM
                break;
            case "Xiaomi":
                channel = 4; //小米
                break;
            case "Huawei":
                channel = 5;//华为
                break;
            default:
                channel = 0;
        }
        if (pushDB != null){
            OamPushAckBean.ListBean list = new OamPushAckBean().new ListBean();
            list.setDevice_uid(uid);
            list.setEvent_time(time);
            list.setType(type);
            list.setChannel(channel);
            list.setUuid(uuid);
            list.setAccount(new ActivityHelper(context).getConfig("USER_NAME"));
            pushDB.insert(list);
        }
    }

    /**
     * Used on the OPPO path to set isPortal; it lists the same codes as the check in the other
     * branch.
     */
    private boolean isPortalEvent(String event) {
        return event.equals("" + MSG_FRIEND) || event.equals("" + MSG_CANCAL_SHARE)
                || event.equals("" + MSG_SHARE) || event.equals("" + MSG_SERVICE)
                || event.equals("" + MSG_OFFLINE) || event.equals("" + MSG_ONLINE)
                || event.equals("" + MSG_TICKET) || event.equals("" + MSG_NEWFW)
                || event.equals("" + MSG_NEWAPP);
    }
}
