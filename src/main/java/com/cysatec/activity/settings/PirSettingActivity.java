/*
 * Loads the camera by uid from the live connections, or from the saved list if it is not live. Its
 * PIR level is shown as an on/off switch plus a three-way level choice. Both controls funnel into
 * setPir, which keeps pir, the screen and the result in step. Human detection and tracking clicks
 * write the device's settings object and are sent at once. Without a device, the level starts at 0
 * and only the PIR controls work.
 */
package com.cysatec.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import app.cache.DeviceDatabase;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;

import cn.sylato.UBell.databinding.ActivitySettingPirBinding;
import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

/**
 * Motion sensor (PIR) level of a camera: 0 off, 1 low, 2 medium, 3 high, handed back to
 * AdvancedSettingActivity as "result", which sends it. Human detection and tracking, on cameras
 * with AI, are sent from here.
 */
public class PirSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Medium, used for a reset and whenever no level button is checked.
     */
    private static final int DEFAULT_PIR = 2;
    private ActivitySettingPirBinding binding;
    private AdvancedSettings settings;
    /**
     * The current level, 0 meaning off. The listeners compare against it to tell user changes from
     * the ones showPir makes.
     */
    private int pir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivitySettingPirBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.page10_dialog_AdvancedSetting));
        String uid = getIntent().getStringExtra("uid");
        DeviceConnection device = MainCameraFragment.findDevice(uid);
        if (device == null) {
            device = new DeviceDatabase(this).getDevice(uid);
        }
        if (device != null) {
            settings = device.player;
            pir = settings.pir;
            // The human detection row shows only when the device info reports noAI as 0.
            binding.humanRl.setVisibility(device.deviceInfo.noAI == 0 ? View.VISIBLE : View.GONE);
            binding.humanDetectCb.setChecked(settings.personDetect == 1);
            binding.humanTrackCb.setChecked(settings.humanTrack == 1);
        } else {
            binding.humanRl.setVisibility(View.GONE);
        }
        // The motion detection row is always hidden on this screen.
        binding.motionRl.setVisibility(View.GONE);
        showPir();
        binding.pirCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only when the switch differs from pir, so the setChecked call in showPir
                // does not loop back into setPir. Turning on takes the checked button's level, so
                // pir_high gives 3.
                if (isChecked != pir > 0) {
                    setPir(isChecked ? levelOf(binding.segmented.getCheckedRadioButtonId()) : 0);
                }
            }
        });
        binding.segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Level changes count only while PIR is on. With PIR off, showPir checks the
                // medium button, and that must not turn PIR on.
                if (pir > 0 && levelOf(checkedId) != pir) {
                    setPir(levelOf(checkedId));
                }
            }
        });
        binding.humanDetectCb.setOnClickListener(this);
        binding.humanTrackCb.setOnClickListener(this);
        binding.defaultSettingLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.defaultSettingLl) {
            // Resets to medium, which also turns PIR on if it was off.
            setPir(DEFAULT_PIR);
        } else if (settings != null && v == binding.humanDetectCb) {
            // The box is read after the click. The second argument, 0 here and 1 for tracking
            // below, tells setPersonDetect which of the two is being sent.
            settings.personDetect = binding.humanDetectCb.isChecked() ? 1 : 0;
            settings.setPersonDetect(settings.personDetect, 0);
        } else if (settings != null && v == binding.humanTrackCb) {
            // a QCheckBox does not toggle itself on a click
            binding.humanTrackCb.setChecked(!binding.humanTrackCb.isChecked());
            settings.humanTrack = binding.humanTrackCb.isChecked() ? 1 : 0;
            settings.setPersonDetect(settings.humanTrack, 1);
        }
    }

    /** Radio button of a level; no level checked reads as medium. */
    private int levelOf(int checkedId) {
        if (checkedId == R.id.pir_lower) {
            return 1;
        }
        return checkedId == R.id.pir_high ? 3 : DEFAULT_PIR;
    }

    private void showPir() {
        binding.pirCb.setChecked(pir > 0);
        binding.segmented.setVisibility(pir > 0 ? View.VISIBLE : View.GONE);
        int level = pir > 0 ? pir : DEFAULT_PIR;
        binding.segmented.check(level == 1 ? R.id.pir_lower : level == 3 ? R.id.pir_high : R.id.pir_medium);
    }

    /** Shows the new level and hands it back; the caller sends it when this screen closes. */
    private void setPir(int level) {
        pir = level;
        showPir();
        // The result is replaced on every change, so the last level set before leaving is the one
        // returned. With no change, no result is set.
        setResult(RESULT_OK, new Intent().putExtra("result", level));
    }
}
