/*
 * Settings screen whose values are stored per user, keyed by the USER_NAME config. initData reads
 * each value, initClickEvent attaches this activity as the listener, and initView sets the
 * checkboxes and the quality label; each checkbox change is written straight back. The activity
 * also hosts a push sub-page, shown by hiding default_setting_ll and closed again by back. Row
 * clicks clear cached files, open system pages, or ask to skip battery optimization.
 */
package cn.sylato.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.cache.DeviceDatabase;
import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.util.IntentUtils;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.cysatec.activity.ViewOfSettingSelect;

import java.io.File;

public class MySettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.quality_ll)
    public RelativeLayout qualityLl;
    @BindView(R.id.quality_tv)
    public TextView qualityTv;
    @BindView(R.id.mute_cb)
    public CheckBox muteCb;
    @BindView(R.id.vibrate_cb)
    public CheckBox vibrateCb;
    @BindView(R.id.ring_cb)
    public CheckBox ringCb;
    @BindView(R.id.soundtouch_cb)
    public CheckBox soundCb;
    @BindView(R.id.playback_mute_cb)
    public CheckBox playbackMuteCb;
    @BindView(R.id.talk_duplex_cb)
    public CheckBox talkDuplexCb;
    @BindView(R.id.battery_display_cb)
    public CheckBox batteryCb;

    @BindView(R.id.push_setting_ll)
    public RelativeLayout pushLl;
    @BindView(R.id.setting_autorun_rl)
    public RelativeLayout autorunRl;
    @BindView(R.id.setting_permission_rl)
    public RelativeLayout permissionRl;
    @BindView(R.id.setting_cache_ll)
    public RelativeLayout cacheLl;
    @BindView(R.id.setting_battery_rl)
    public RelativeLayout powerRl;

    /**
     * These fields mirror the stored preferences when initData runs; after a checkbox changes they
     * hold the checkbox state, which for ring and vibrate is the inverse of the stored value.
     */
    private boolean isLiveMute;
    private boolean isRingMute;
    private boolean isPlaybackMute;
    /**
     * Index into the video_quality string array, used both for the label and to mark the current
     * choice in the selector.
     */
    private int quality;
    private boolean isVibrate;
    private boolean isBatteryDisplay;

    private boolean isTalkDuplex;

    private boolean isUseSoundTouch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_setting);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_setting));
        // initClickEvent runs before initView, so the setChecked calls in initView fire
        // onCheckedChanged; those write back the same values that initData read.
        initData();
        initClickEvent();
        initView();
    }

    private void initData() {
        // Every per-user value is read with the USER_NAME config as key; battery display instead
        // uses a single config entry that defaults to false.
        isLiveMute = SharedPreferencesMaganger.getDefaultMuteLive(this, getHelper().getConfig("USER_NAME"));
        isRingMute = SharedPreferencesMaganger.getDefaultAlarmRingMute(this, getHelper().getConfig("USER_NAME"));
        isPlaybackMute = SharedPreferencesMaganger.getDefaultMutePlayback(this, getHelper().getConfig("USER_NAME"));
        quality = SharedPreferencesMaganger.getDefaultVideoQuality(this, getHelper().getConfig("USER_NAME"));
        isVibrate = SharedPreferencesMaganger.getDefaultAlarmVibrate(this, getHelper().getConfig("USER_NAME"));
        isUseSoundTouch = SharedPreferencesMaganger.isUseSoundTouch(this, getHelper().getConfig("USER_NAME"));
        isTalkDuplex = SharedPreferencesMaganger.getTalkDuplex(this, getHelper().getConfig("USER_NAME"));
        isBatteryDisplay = getHelper().getBooleanConfig("BATTERYDIPSPLAY", false);
    }

    private void initView() {
        if (isLiveMute) {
            muteCb.setChecked(true);
        }
        // Ring and vibrate boxes are inverted: checked means the stored value is false, and
        // onCheckedChanged stores the negation to match.
        if (!isRingMute) {
            ringCb.setChecked(true);
        }
        if (isPlaybackMute) {
            playbackMuteCb.setChecked(true);
        }
        if (!isVibrate) {
            vibrateCb.setChecked(true);
        }
        if (isUseSoundTouch) {
            soundCb.setChecked(true);
        }
        if (isTalkDuplex) {
            talkDuplexCb.setChecked(true);
        }
        if (isTalkDuplex) {
            talkDuplexCb.setChecked(true);
        }
        if (isBatteryDisplay) {
            batteryCb.setChecked(true);
        }
        // quality must be a valid index of video_quality, or this throws
        // ArrayIndexOutOfBoundsException.
        String[] videoQuality = getResources().getStringArray(R.array.video_quality);
        qualityTv.setText(videoQuality[quality]);
    }

    private void initClickEvent() {
        qualityLl.setOnClickListener(this);
        muteCb.setOnCheckedChangeListener(this);
        ringCb.setOnCheckedChangeListener(this);
        soundCb.setOnCheckedChangeListener(this);
        talkDuplexCb.setOnCheckedChangeListener(this);
        batteryCb.setOnCheckedChangeListener(this);
        playbackMuteCb.setOnCheckedChangeListener(this);
        vibrateCb.setOnCheckedChangeListener(this);
        pushLl.setOnClickListener(this);
        cacheLl.setOnClickListener(this);
        autorunRl.setOnClickListener(this);
        permissionRl.setOnClickListener(this);
        powerRl.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a returned Intent triggers an update; a null one, such as when the selector closes
        // without a result, leaves the quality unchanged.
        if (data != null) {
            // A missing result extra reads as 0, the first quality entry.
            int result = data.getIntExtra("result", 0);
            // 13 is the request code used by the quality_ll click in onClick.
            if (requestCode == 13) {
                // The value is stored first, then mirrored into the field so a second selector
                // launch marks the new choice.
                SharedPreferencesMaganger.setDefaultVideoQuality(this, getHelper().getConfig("USER_NAME"), result);
                String[] quality = getResources().getStringArray(R.array.video_quality);
                this.quality = result;
                qualityTv.setText(quality[result]);

            }
        }
    }

    /**
     * Starts ViewOfSettingSelect with the option list, the currently selected text and the code;
     * the code doubles as the request code that onActivityResult matches. The title is always the
     * quality title.
     */
    private void gotoSelectList(String[] item, String isSelect, int code) {
        Intent intent = new Intent();
        intent.setClass(this, ViewOfSettingSelect.class);
        Bundle b = new Bundle();
        b.putInt("code", code);// 关联码
        b.putStringArray("item", item);
        b.putString("text", isSelect);
        b.putString("title", getString(R.string.my_setting_quality));
        intent.putExtras(b);
        startActivityForResult(intent, code);
    }

    @Override
    public void back(View v) {
        // default_setting_ll is hidden only while the push sub-page is shown; back then restores
        // it and the main title instead of finishing.
        if (findViewById(R.id.default_setting_ll).getVisibility() == View.GONE) {
            findViewById(R.id.default_setting_ll).setVisibility(View.VISIBLE);
            setTitle(getString(R.string.my_setting));
        } else {
            finish();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        switch (arg0.getId()) {
            case R.id.mute_cb:
                isLiveMute = arg1;
                SharedPreferencesMaganger.setDefaultMuteLive(this, getHelper().getConfig("USER_NAME"), isLiveMute);
                break;
            case R.id.vibrate_cb:
                isVibrate = arg1;
                // Stores the inverse: a checked vibrateCb saves false, matching the inverted check
                // in initView.
                SharedPreferencesMaganger.setDefaultAlarmVibrate(this, getHelper().getConfig("USER_NAME"), !isVibrate);
                break;
            case R.id.ring_cb:
                isRingMute = arg1;
                // Stores the inverse, as for vibrate: a checked ringCb saves false.
                SharedPreferencesMaganger.setDefaultAlarmRingMute(this, getHelper().getConfig("USER_NAME"), !isRingMute);
                break;
            case R.id.soundtouch_cb:
                isUseSoundTouch = arg1;
                SharedPreferencesMaganger.useSoundTouch(this, getHelper().getConfig("USER_NAME"), isUseSoundTouch);
                break;
            case R.id.playback_mute_cb:
                isPlaybackMute = arg1;
                SharedPreferencesMaganger.setDefaultMutePlayback(this, getHelper().getConfig("USER_NAME"), isPlaybackMute);
                break;
            case R.id.talk_duplex_cb:
                isTalkDuplex = arg1;
                SharedPreferencesMaganger.setTalkDuplex(this, getHelper().getConfig("USER_NAME"), isTalkDuplex);
                break;
            case R.id.battery_display_cb:
                isBatteryDisplay = arg1;
                getHelper().saveConfig("BATTERYDIPSPLAY", isBatteryDisplay);
                break;

        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denied first permission shows the tip. On SDK 33 and above that permission is
        // READ_MEDIA_VIDEO, below it WRITE_EXTERNAL_STORAGE, and both show the same
        // write-permission text.
        if (requestCode == CODE_FOR_CAMREA_PERMISSION) {
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 33){
                        if (permissions[0].equals(Manifest.permission.READ_MEDIA_VIDEO)) {
                            showPermissionTip(getString(R.string.permission_tip_write));
                        }
                    }else {
                        if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showPermissionTip(getString(R.string.permission_tip_write));
                        }
                    }
                }
        }
    }
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Back goes through back() so the push page closes first, and the key is consumed here.
        // Other keys return false and keep their default handling.
        if (key == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
           back(null);
           return true;
        }
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_setting_ll:
                setTitle(R.string.my_setting_push);
                // Opens the push sub-page by hiding the default section; back reverses this.
                findViewById(R.id.default_setting_ll).setVisibility(View.GONE);
                break;
            case R.id.quality_ll:
                String[] quality = getResources().getStringArray(R.array.video_quality);
                // The current entry is passed so the selector can mark it; 13 routes the answer to
                // onActivityResult.
                gotoSelectList(quality, quality[this.quality], 13);
                break;

            case R.id.setting_cache_ll:
                // Clearing goes ahead only when requestPermission reports true.
                boolean hasPermission = requestPermission(CODE_FOR_WRITE_PERMISSION);
                if (hasPermission) {
                    showWaitDialog();
                    // Posting to a new Handler on the main looper runs the clear after this click
                    // returns, which gives the wait dialog a chance to appear; the deletion itself
                    // still runs on the UI thread.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            clearCache();
                            dismissWaitDialog();
                            DialogUtil.getInstance().showAdvancedTextTipDialog(MySettingActivity.this,
                                    getString(R.string.my_setting_cache_success),
                                    getString(R.string.ok), null, getResources().getColor(R.color.text_color_light), Gravity.CENTER);
                        }
                    });
                    // Set right away, before the posted clear has run.
                    UbiaApplication.isGetCloudList = true;
                }

                break;
            case R.id.setting_autorun_rl:
                new IntentUtils(this).jumpAutoRunPage();
                break;
            case R.id.setting_permission_rl:
                new IntentUtils(this).jumpPermissionPage();
                break;
            case R.id.setting_battery_rl:
                ignoreBatteryOptimization();
                break;
        }


    }

    private void ignoreBatteryOptimization() {
        // isIgnoringBatteryOptimizations and the request action exist only from API 23, so older
        // versions do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            // Not yet exempt: one manufacturer value, matched exactly and case-sensitively, gets
            // only the message and no settings request; every other maker falls through to the
            // request below.
            if (!hasIgnored) {
                String manufacturer = android.os.Build.MANUFACTURER;
                switch (manufacturer) {
                    case "smartisan":
                        getHelper().showMessageLong(R.string.my_setting_battery_ok);
                        return;
                    default:
                        break;
                }
            } else {
                // Already exempt: just report success.
                getHelper().showMessageLong(R.string.my_setting_battery_ok);
                return;
            }
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            getHelper().showMessage(R.string.my_setting_battery_ok);
        }
    }


    /**
     * Deletes plain files, not subfolders, from three folders under the external storage root
     * (cloud video, downloads and temporary photos), skipping any folder that is missing or not a
     * directory. It then clears stored snapshots through DeviceDatabase.
     */
    private void clearCache() {
        String pathCloud = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Xega/cloudVideo/";
        File fileCloud = new File(pathCloud);
        if (fileCloud.exists() && fileCloud.isDirectory()) {
            File[] files = fileCloud.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
        // Built from DIRECTORY_DOWNLOADS, so this path points into the shared Downloads folder.
        String pathCloudMp4 = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/Xega/";
        File fileCloudMp4 = new File(pathCloudMp4);
        if (fileCloudMp4.exists() && fileCloudMp4.isDirectory()) {
            File[] files = fileCloudMp4.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
        String pathTempPhoto = Environment.getExternalStorageDirectory()
                + "/" + Environment.DIRECTORY_DCIM + "/Xega/temp/";
        File fileTempPhoto = new File(pathTempPhoto);
        if (fileTempPhoto.exists() && fileTempPhoto.isDirectory()) {
            File[] files = fileTempPhoto.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
        // The snapshot cleanup runs even if none of the folders existed.
        DeviceDatabase db = new DeviceDatabase(MySettingActivity.this);
        db.cleanSnapshot();
    }
}
