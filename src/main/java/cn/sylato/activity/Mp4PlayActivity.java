/*
 * Plays one clip in the video view and keeps a seek bar and the elapsed and total times in step
 * through a self-repeating handler message. onCreate reads the extras, sets the title and date,
 * wires the controls, starts playback when a path is given and starts the update loop. The loop
 * runs until onDestroy and pauses only while the user drags the seek bar. onPause pauses playback
 * without resuming it later. onDestroy stops the loop before releasing the player.
 */
package cn.sylato.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.device.DeviceConnection;
import cn.sylato.UBell.databinding.ActivityPlayMp4Binding;
import cn.sylato.base.BaseActivity;
import manager.DeviceManager;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one recorded or downloaded clip ("path", a local file or an address) with play/pause, a
 * seek bar and full screen. The title names the camera ("uid" or "dev_uid") and "fileDate" the
 * time it was recorded.
 */
public class Mp4PlayActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPlayMp4Binding binding;

    /** Message 0 moves the seek bar and times on, twice a second while the activity lives. */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Both values are clamped at 0 so a negative duration or position never reaches the
            // seek bar or formatTime.
            int duration = Math.max(0, binding.playMonitor.getDuration());
            int position = Math.max(0, binding.playMonitor.getCurrentPosition());
            binding.timeSeek.setMax(duration);
            binding.timeSeek.setProgress(position);
            binding.playTimeTxt.setText(formatTime(position));
            binding.totalTimeTxt.setText(formatTime(duration));
            // Posting again here is what keeps the loop alive; removing message 0 stops it until
            // something sends the message again.
            progressHandler.sendEmptyMessageDelayed(0, 500);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityPlayMp4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        String uid = getIntent().getStringExtra("uid");
        if (uid == null) {
            uid = getIntent().getStringExtra("dev_uid");
        }
        DeviceConnection device = uid == null ? null : DeviceManager.getDevice(uid);
        // The camera's nickname wins. Otherwise the last path segment is shown, e.g.
        // "/a/b/clip.mp4" gives "clip.mp4". With neither, the title keeps its layout text.
        if (device != null && device.deviceInfo.nickName != null) {
            binding.deTi.title.setText(device.deviceInfo.nickName);
        } else if (path != null) {
            binding.deTi.title.setText(new File(path).getName());
        }
        Date fileDate = (Date) getIntent().getSerializableExtra("fileDate");
        if (fileDate != null) {
            binding.currentTimeTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(fileDate));
        }
        binding.deTi.back.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);
        binding.playBtn.setOnClickListener(this);
        binding.quanBtn.setOnClickListener(this);
        binding.timeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the elapsed text here, because the loop already sets it
                // for playback.
                if (fromUser) {
                    binding.playTimeTxt.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the loop during the drag so it cannot pull the thumb back to the playing
                // position.
                progressHandler.removeMessages(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's range is the duration in milliseconds, so its progress is a
                // position the player can seek to directly; the loop then restarts at once.
                binding.playMonitor.seekTo(seekBar.getProgress());
                progressHandler.sendEmptyMessage(0);
            }
        });
        binding.playMonitor.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // The loop keeps running after the end. Setting the progress to max shows the bar
                // full even if the last update fell short of it.
                binding.playBtn.setSelected(false);
                binding.timeSeek.setProgress(binding.timeSeek.getMax());
            }
        });
        // With no path nothing plays, but the loop below still starts and shows 0:00 for both
        // times.
        if (path != null) {
            binding.playMonitor.setVideoPath(path);
            binding.playMonitor.start();
            binding.playBtn.setSelected(true);
        }
        progressHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.playBtn) {
            if (binding.playMonitor.isPlaying()) {
                binding.playMonitor.pause();
            } else {
                binding.playMonitor.start();
            }
            // The button's selected state is read back from the player after the toggle instead of
            // being flipped, so it cannot drift from the real state.
            binding.playBtn.setSelected(binding.playMonitor.isPlaying());
        } else if (v == binding.quanBtn) {
            // Toggles from the current orientation: portrait requests landscape, and any other
            // orientation requests portrait.
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (v == binding.closeBtn || v == binding.deTi.back) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // the title and controls give the whole screen to the clip in landscape
        int shown = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE;
        binding.deTi.getRoot().setVisibility(shown);
        binding.currentTimeTxt.setVisibility(shown);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is not resumed when the screen returns; the button shows play so the user
        // restarts it.
        if (binding.playMonitor.isPlaying()) {
            binding.playMonitor.pause();
            binding.playBtn.setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first so an update cannot query the player after it is
        // released.
        progressHandler.removeCallbacksAndMessages(null);
        binding.playMonitor.stopPlayback();
        binding.playMonitor.release(true);
        super.onDestroy();
    }

    /** Milliseconds as m:ss, e.g. 65000 as 1:05. */
    static String formatTime(int ms) {
        // Integer division truncates, so 1999 ms shows as 0:01. Minutes are not wrapped into
        // hours, so 3725000 ms shows as 62:05.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
