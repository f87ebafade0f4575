/*
 * Shows a full-screen, call-style alarm for a pushed device event. onCreate reads the Message,
 * finds its device, starts sound or vibration, and fills in the device name and event text. It may
 * also start a background thread that fetches a thumbnail, which comes back through aliHandler. AI
 * recognition results arrive through AiResultCallback and pushHandler, and they rewrite the event
 * text. The isruning flag is shared between the two buttons and a timer thread: either button
 * clears it, or the timer clears it itself after about alarmTime ticks.
 */
package cn.sylato.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.LiveViewTemp;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.FileInfo;
import cn.sylato.oss.OssService;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.amazonaws.s3transferutility.S3Oss;

import app.cache.DeviceDatabase;
import app.callback.AiResultDispatcher;
import app.callback.AiResultListener;
import app.device.DeviceConnection;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PhoneCallActivity extends BaseActivity implements AiResultListener {
    private static final String TAG = "dev..PhoneCallActivity";
    public int onTime = 300;
    MediaPlayer mMediaPlayer;
    /**
     * Holds the pushed event taken from the intent extra "message". It stays null until onCreate
     * sets it, which is why AiResultCallback checks it before use.
     */
    Message alarmMessage;
    private ImageView alarmimage;
    private Vibrator vibrator;
    /**
     * Counts timer ticks of 100 ms each. The timer stops once its counter exceeds this value, so
     * 100 gives 101 ticks, about 10.1 seconds.
     */
    private int alarmTime = 100;
    /**
     * Set true in onCreate and read by the timer thread on each tick. Clearing it from a button
     * makes that thread leave its loop without sending the cancel broadcast.
     */
    public boolean isruning;
    /**
     * Created when the activity is constructed, so its messages are handled on the UI thread. Only
     * what 5 is handled; it carries a FileInfo whose thumbnail bitmap is shown.
     */
    private Handler aliHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 5:// 获取缩略图
                    FileInfo fileInfo = (FileInfo) msg.obj;
                    Bitmap img = fileInfo.getThumbnailImg();
                    // alarmimage is assigned in onCreate before getImage starts the thread that
                    // leads here.
                    alarmimage.setImageBitmap(img);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.phone_call);
        // Registers this activity as the single callback on the shared dispatcher so
        // AiResultCallback receives results. This runs before the message and device checks.
        AiResultDispatcher.getInstance().setCallback(this);

        // These flags let the alarm show over the lock screen, turn the screen on and keep it on
        // while the window is visible.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        ActivityManager.getAppManager().addActivity(this);

        // Locks the orientation to whatever the device had at launch, so turning the phone does
        // not rotate the alarm screen.
        int phoneConfigura = getResources().getConfiguration().orientation;
        if (phoneConfigura == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Wakes the screen before any checks, so it lights even if the activity then finishes at
        // once.
        wakeUpAndUnlock();
        isruning = true;

        alarmMessage = (Message) getIntent().getSerializableExtra("message");
        Log.d("dev..push", "Message :" + alarmMessage);
        // Stores this instance in a static field. This happens before the early finish paths, so
        // it is set even when the activity closes at once.
        UbiaUtil.phoneMessageActivity = this;
        // Without a message or a known device, the activity closes before any sound starts, the
        // views are wired or the timer thread is started.
        if (alarmMessage == null) {
            finish();
            return;
        }
        Log.d("dev..push", "deviceInfo = " + alarmMessage.getUid());
        final DeviceInfo deviceInfo = findDeviceInfo(alarmMessage.getUid());
        if (deviceInfo == null) {
            Log.d(TAG,"deviceInfo not found");
            finish();
            return;
        }
        // startAlarm needs alarmMessage already set, because it chooses the sound from the event
        // code.
        startAlarm();

        alarmimage = (ImageView) findViewById(R.id.thumbnail_img);

        // Fetches a thumbnail only for events other than "lock" that have a non-null state other
        // than "1".
        if (!alarmMessage.getEvent().equals("lock") && alarmMessage.getState() != null  && !alarmMessage.getState().equals("1") ) {
            getImage();
        }
        TextView camera_name_tv = (TextView) findViewById(R.id.camera_name_tv);
        TextView camera_event_tv = (TextView) findViewById(R.id.camera_event_tv);
        camera_name_tv.setText(deviceInfo.nickName);

        // Event codes "2", "0" and "1" get their own text here, and the same codes choose the
        // sound in startAlarm. Any other unknown event shows the cloud_type_P text.
        if (alarmMessage.getEvent().equals(String.valueOf(2))) {
            camera_event_tv.setText(getString(R.string.cloud_type_A));
        } else if (alarmMessage.getEvent().equals(String.valueOf(0))) {
            camera_event_tv.setText(getString(R.string.cloud_type_R));
        } else if (alarmMessage.getEvent().equals(String.valueOf(1))) {
            camera_event_tv.setText(getString(R.string.cloud_type_P));
        } else if (alarmMessage.getEvent().equals("battery")) {
            // Battery level text: 1 to 19 is level 1 and 20 to 27 is level 2. For example, a state
            // of 25 shows level 2. Zero, 28 and above close the screen, and onDestroy stops the
            // alarm.
            try {
                int value = Integer.valueOf(alarmMessage.getState());
                if (0 < value && value < 20) {
                    camera_event_tv.setText(getString(R.string.push_lowerpower_level_1));
                } else if (20 <= value && value < 28) {
                    camera_event_tv.setText(getString(R.string.push_lowerpower_level_2));
                } else {
                    finish();
                    return;
                }
            } catch (Exception e) {
                // A null or non-numeric state throws NumberFormatException from Integer.valueOf
                // and falls back to the generic text.
                camera_event_tv.setText(getString(R.string.cloud_type_P));
            }
        } else if (alarmMessage.getEvent().equals("lock")) {
            camera_event_tv.setText(getString(R.string.push_lock));
        } else {
            camera_event_tv.setText(getString(R.string.cloud_type_P));
        }

        // Opens live view for this device and closes the alarm.
        ImageView seeLV = (ImageView) findViewById(R.id.seeLV);
        seeLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the player only if it is playing. Otherwise the player and vibrator are
                // left to onDestroy.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }

                // Closes any open LiveViewTemp first, so the screen started below is the only one
                // and shows this device.
                ActivityManager.getAppManager().finishActivity(LiveViewTemp.class);
                Bundle bundle = new Bundle();
                // The device UID is passed twice, under device_uid and under dev_uuid.
                bundle.putString("device_uid", deviceInfo.UID);
                bundle.putString("dev_uuid", deviceInfo.UID);
                bundle.putString("dev_nickName", deviceInfo.nickName);
                bundle.putString("conn_status", deviceInfo.Status);
                bundle.putString("view_acc", deviceInfo.viewAccount);
                bundle.putString("view_pwd", deviceInfo.viewPassword);

                bundle.putInt("camera_channel", deviceInfo.getChannelIndex());
                bundle.putInt("isdoolbeel", 100);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(PhoneCallActivity.this, LiveViewTemp.class);
                startActivity(intent);

                // Clearing the flag ends the timer thread at its next tick, so it sends no cancel
                // broadcast after this screen has closed.
                isruning = false;
                finish();

            }
        });
        // Dismisses the alarm: it silences sound and vibration, stops the timer and closes the
        // screen.
        ImageView caneJB = (ImageView) findViewById(R.id.caneJB);
        caneJB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                if (vibrator != null) {
                    vibrator.cancel();
                    vibrator = null;
                }

                isruning = false;

                finish();
            }
        });

        // Stops the alarm after alarmTime ticks of 100 ms
        new Thread() {
            // Runs off the UI thread. It polls isruning every 100 ms and counts ticks toward
            // alarmTime.
            public void run() {
                int i = 0;
                while (isruning) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // i is incremented before the comparison. With alarmTime 100, the check first
                    // passes when i becomes 101.
                    if (alarmTime < ++i) {
                        isruning = false;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.phone.cancel");
                        // Announces the timeout to other components of the app with a local
                        // broadcast. This is sent only on timeout, never when a button closes the
                        // screen.
                        LocalBroadcastManager.getInstance(PhoneCallActivity.this).sendBroadcast(intent);
                        finish();
                        break;
                    }
                }
            };
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit path. On the early finish paths in onCreate, both fields are still
        // null and nothing is done.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key, so the alarm closes only through its buttons or the timeout.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the device database and returns the stored DeviceInfo for this uid. It returns null
     * when no connection is stored for it.
     */
    private DeviceInfo findDeviceInfo(String uuid) {
        DeviceInfo ret = null;
        DeviceDatabase db = new DeviceDatabase(this);
        DeviceConnection conn = db.getDevice(uuid);
        if (null != conn) {
            ret = conn.deviceInfo;
        } else {
            ret = null;
        }
        return ret;
    }

    /**
     * Uses the application context so it can be called statically. It acts only when the screen is
     * off: it acquires a bright wake lock with ACQUIRE_CAUSES_WAKEUP, which turns the screen on,
     * then releases it at once. The window flags then keep the screen on.
     */
    public static void wakeUpAndUnlock() {
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) UbiaApplication.getInstance().getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            @SuppressWarnings("deprecation")
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire();
            wl.release();
        }
    }

    private void startAlarm() {
        // 分辨通知类型 加载 通知声音
        if (alarmMessage.getEvent().equals("2")) {
            // Each known event code gets its own bundled sound; events 2, 0 and 1 match the text
            // codes used in onCreate.
            mMediaPlayer = MediaPlayer.create(PhoneCallActivity.this, R.raw.plug_alarm);
        } else if (alarmMessage.getEvent().equals("0")) {
            mMediaPlayer = MediaPlayer.create(PhoneCallActivity.this, R.raw.ubiaring_app);
        } else if (alarmMessage.getEvent().equals("1")) {
            mMediaPlayer = MediaPlayer.create(PhoneCallActivity.this, R.raw.ubiapir);
        } else {
            // Any other event, such as battery or lock, uses the system default ringtone.
            Uri uri;
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            mMediaPlayer = MediaPlayer.create(PhoneCallActivity.this, uri);
        }
        // If MediaPlayer.create returned null, for example when no default ringtone exists,
        // neither sound nor vibration starts.
        if (mMediaPlayer != null) {
            AudioManager audio = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
            Log.d("dev..audio", "" + audio.getRingerMode());
            // The mute and vibrate preferences are stored per user, keyed by the USER_NAME config
            // value. A true value turns that output off.
            boolean isQuite = SharedPreferencesMaganger.getDefaultAlarmRingMute(PhoneCallActivity.this, getHelper().getConfig("USER_NAME"));
            boolean isVibrator = SharedPreferencesMaganger.getDefaultAlarmVibrate(PhoneCallActivity.this, getHelper().getConfig("USER_NAME"));
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // In silent mode nothing happens. In vibrate mode the phone vibrates unless isVibrator
            // is true. In normal mode a looping sound plays unless isQuite is true, and the phone
            // also vibrates unless isVibrator is true.
            switch (audio.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                    Log.e("dev..audio", "静音模式");
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    Log.e("dev..audio", "振动模式");
                    Log.d(TAG,"startAlarm：isQuite:" + isVibrator);
                    if (!isVibrator) {
                        // The pattern waits 1 s and vibrates 1 s, then repeats from index 0 until
                        // cancel is called.
                        vibrator.vibrate(new long[]{1000, 1000}, 0);
                    }
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    Log.e("dev..audio", "普通模式");
                    if (!isQuite) {

                        try {
                            if (mMediaPlayer != null) {
                                // MediaPlayer.create returns a player that is already prepared.
                                // Stopping it and preparing it again brings it back to a prepared
                                // state, so setLooping and start can follow.
                                mMediaPlayer.stop();
                            }
                            mMediaPlayer.prepare();
                            mMediaPlayer.setLooping(true);
                            mMediaPlayer.start();
                        } catch (Exception e) {
                            // If prepare throws, playback starts without setLooping having run.
                            mMediaPlayer.start();
                            e.printStackTrace();
                        }
                    }
                    Log.d(TAG,"startAlarm：isQuite:" + isVibrator);
                    if (!isVibrator) {
                        vibrator.vibrate(new long[]{1000, 1000}, 0);
                    }
                    break;
            }
        }
    }

    /**
     * Picks a storage region from the message's zoneid on a background thread. It then asks both
     * storage services to download the thumbnail, and each gets aliHandler for its result.
     */
    public void getImage() {
        new Thread() {
            @Override
            public void run() {
                ActivityHelper mActivity = new ActivityHelper(PhoneCallActivity.this);
                // This default service is replaced below whenever the uid is not empty.
                OssService ossService = mActivity.initOSS("https://oss-us-west-1.aliyuncs.com",
                        "xega-us");
                S3Oss s3Oss = null;
                // An empty uid gives no service, so no download is made.
                if (!alarmMessage.getUid().equals("")) {
                    // zoneid selects the storage region: 0 and 4 are cn-shenzhen, 1 is us-west, 2
                    // is eu-central and 3 is ap-southeast. A missing, non-numeric or unknown
                    // zoneid gives no storage service, so no thumbnail is fetched.
                    int s;
                    try {
                        s = Integer.valueOf(alarmMessage.getZoneid());
                    } catch (NumberFormatException e) {
                        s = -1;
                    }
                    switch (s) {
                        case 0:
                            ossService = mActivity.initOSS("https://oss-cn-shenzhen.aliyuncs.com",
                                    "xega");
                            s3Oss = new S3Oss(PhoneCallActivity.this,
                                    "https://oss-cn-shenzhen.aliyuncs.com", "xega");
                            break;
                        case 1:
                            ossService = mActivity.initOSS(
                                    "https://oss-us-west-1.aliyuncs.com",
                                    "xega-us");
                            s3Oss = new S3Oss(PhoneCallActivity.this,
                                    "https://oss-us-west-1.aliyuncs.com", "xega-us");
                            break;
                        case 2:
                            ossService = mActivity.initOSS("https://oss-eu-central-1.aliyuncs.com",
                                    "xega-eu");
                            s3Oss = new S3Oss(PhoneCallActivity.this,
                                    "https://oss-us-west-1.aliyuncs.com", "xega-eu");
                            break;
                        case 3:
                            ossService = mActivity.initOSS("https://oss-ap-southeast-1.aliyuncs.com",
                                    "xega-as");
                            s3Oss = new S3Oss(PhoneCallActivity.this,
                                    "https://oss-ap-southeast-1.aliyuncs.com", "xega-as");
                            break;
                        case 4:
                            ossService = mActivity.initOSS("https://oss-cn-shenzhen.aliyuncs.com",
                                    "xega");
                            s3Oss = new S3Oss(PhoneCallActivity.this,
                                    "https://oss-cn-shenzhen.aliyuncs.com", "xega");
                            break;
                        default:
                            ossService = null;
                    }
                } else {
                    ossService = null;
                }

                // Builds the cloud path. A value that already contains "/jpg/" is used as it is;
                // otherwise uid "ABC" and value "x.jpg" give "ABC/jpg/x.jpg".
                if (ossService != null) {
                    ossService.setHandler(aliHandler);
                    String fileUrl = alarmMessage.getValue();
                    FileInfo fileInfo = new FileInfo();
                    if (alarmMessage.getValue().contains("/jpg/") == true) {
                        fileUrl = alarmMessage.getValue();
                    } else {
                        fileUrl = alarmMessage.getUid() + "/jpg/" + alarmMessage.getValue();
                    }
                    fileInfo.setFileImgCloudPath(fileUrl);
                    ossService.asyncGetImg(fileInfo);
                    s3Oss.setHandler(aliHandler);
                    s3Oss.downloadImage(fileInfo);
                }
            };
        }.start();

    }

    /**
     * Built on the UI thread like aliHandler. msg.what is the AI event code: 0, 1 and 2 choose the
     * ring, visit and plug text. The name "unknown" is shown as the stranger string, and an empty
     * name leaves the text unchanged. Other codes are ignored.
     */
    private Handler pushHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            String value = (String) msg.obj;
            TextView airesult = (TextView) findViewById(R.id.airesult_tv);
            TextView pushEvent = (TextView) findViewById(R.id.camera_event_tv);
            switch (msg.what) {
                case 0:
                    if (!value.equals("")) {
                        if (value.equals("unknown")) {
                            pushEvent.setText(String.format(getString(R.string.event_ring), getString(R.string.stranger)));
                        } else {
                            pushEvent.setText(String.format(getString(R.string.event_ring), value));
                        }
                    }
                    break;
                case 1:
                    if (!value.equals("")) {
                        if (value.equals("unknown")) {
                            pushEvent.setText(String.format(getString(R.string.event_visit), getString(R.string.stranger)));
                        } else {
                            pushEvent.setText(String.format(getString(R.string.event_visit), value));
                        }
                    }
                    break;
                case 2:
                    if (!value.equals("")) {
                        if (value.equals("unknown")) {
                            pushEvent.setText(String.format(getString(R.string.event_plug),getString(R.string.stranger)));
                        } else {
                            pushEvent.setText(String.format(getString(R.string.event_plug), value));
                        }
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void AiResultCallback(String imageResult, String Result, String uid) {
        // Ignores incomplete results and results for other devices. The update goes through
        // pushHandler so the text is changed on the handler's thread. A non-numeric imageResult
        // throws NumberFormatException from Integer.valueOf.
        if (Result != null && imageResult != null) {
            if (alarmMessage != null && uid.equals(alarmMessage.getUid())) {
                android.os.Message msg = new android.os.Message();
                msg.obj = Result;
                msg.what = Integer.valueOf(imageResult);
                pushHandler.sendMessage(msg);

            }
        }
    }
    /**
     * Only calls the parent. Sound, vibration and the timer keep running while the activity is
     * paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
}
