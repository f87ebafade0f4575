/*
 * Loads the camera by uid and puts its input and output volume on two sliders, each with a text
 * showing its value. OK sends both values through the device's settings and shows a wait dialog.
 * The set-volume reply arrives on the IOCtrl callback, which posts to the handler so the main
 * thread closes the dialog, reports success and finishes. The default button only moves the
 * sliders; nothing is sent until OK.
 */
package com.cysatec.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import app.cache.DeviceDatabase;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;

import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

/**
 * Microphone (in) and speaker (out) volume of a camera, 0..100 each; OK sends both, the default
 * button puts both back to the middle.
 */
public class VolSettingActivity extends BaseActivity implements View.OnClickListener, IOCtrlCallback {
    private static final int DEFAULT_VOLUME = 50;
    /**
     * These fields are filled from the layout by ButterKnife, and they must be bound before
     * onCreate uses them after super.onCreate.
     */
    @BindView(R.id.vol_ao_seek)
    public SeekBar outSeekBar;
    @BindView(R.id.vol_io_seek)
    public SeekBar inSeekBar;
    @BindView(R.id.vol_io_tv)
    public TextView inTv;
    @BindView(R.id.vol_ao_tv)
    public TextView outTv;
    @BindView(R.id.ok_btn)
    public Button okBtn;
    @BindView(R.id.default_btn)
    public Button defaultBtn;

    private AdvancedSettings settings;

    /**
     * Every message reads as success, because only the set-volume reply posts one; the screen then
     * closes.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissWaitDialog();
            getHelper().showMessage(getString(R.string.success));
            finish();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_vol);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.page10_dialog_AdvancedSetting));
        String uid = getIntent().getStringExtra("uid");
        DeviceConnection device = MainCameraFragment.findDevice(uid);
        if (device == null) {
            device = new DeviceDatabase(this).getDevice(uid);
        }
        if (device != null) {
            settings = device.player;
        }
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                (seekBar == inSeekBar ? inTv : outTv).setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The range is set before the listeners and starting values, so both sliders work on
        // 0..100.
        inSeekBar.setMax(100);
        outSeekBar.setMax(100);
        inSeekBar.setOnSeekBarChangeListener(listener);
        outSeekBar.setOnSeekBarChangeListener(listener);
        // Without a device, both sliders start at 50. Stored values outside 0..100 are clamped by
        // the SeekBar.
        inSeekBar.setProgress(settings != null ? settings.audioLevel : DEFAULT_VOLUME);
        outSeekBar.setProgress(settings != null ? settings.videoStreamControl : DEFAULT_VOLUME);
        // The listener fires only when setProgress changes the value, so the texts are set once
        // here to cover a slider that starts at 0.
        inTv.setText(String.valueOf(inSeekBar.getProgress()));
        outTv.setText(String.valueOf(outSeekBar.getProgress()));
        okBtn.setOnClickListener(this);
        defaultBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IOCtrlDispatcher.getInstance().setCallback(this);
    }

    @Override
    public void onClick(View v) {
        if (v == defaultBtn) {
            // Moves both sliders to 50, and the texts follow through the listener. Nothing is sent
            // yet.
            inSeekBar.setProgress(DEFAULT_VOLUME);
            outSeekBar.setProgress(DEFAULT_VOLUME);
        } else if (v == okBtn && settings != null) {
            showWaitDialog();
            settings.setVolume(inSeekBar.getProgress(), outSeekBar.getProgress());
        }
    }

    @Override
    public void IOCtrlResultCallback(int sessionId, int avIndex, int type, byte[] data, int size) {
        if (type == AdvancedSettings.IOTYPE_SET_VOLUME_RESP) {
            // Only the type is checked and the reply body is ignored, so any reply reads as
            // success.
            handler.sendEmptyMessage(0);
        }
    }
}
