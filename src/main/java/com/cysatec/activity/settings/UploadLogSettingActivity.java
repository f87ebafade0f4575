/*
 * Loads the camera by uid and lets the user pick store 0 or 1. OK sends an upload request and
 * shows a wait dialog. The reply arrives on the IOCtrl callback, which passes its status byte
 * through the handler to the main thread. There the dialog closes, success or failure is shown,
 * and the screen closes only on success.
 */
package com.cysatec.activity.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.cache.DeviceDatabase;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;

import cn.sylato.UBell.databinding.ActivitySettingsUploadlogBinding;
import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;

/**
 * Has the camera upload its log to the chosen object store, Aliyun (0) or Amazon (1).
 */
public class UploadLogSettingActivity extends BaseActivity implements View.OnClickListener, IOCtrlCallback {
    private ActivitySettingsUploadlogBinding binding;
    private AdvancedSettings settings;
    private int store;

    /**
     * Runs on the thread that built the activity. arg1 of 0 means success; anything else,
     * including -1 for a reply that is too short, means failure.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissWaitDialog();
            getHelper().showMessage(getString(msg.arg1 == 0 ? R.string.success : R.string.fail));
            if (msg.arg1 == 0) {
                finish();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivitySettingsUploadlogBinding.inflate(getLayoutInflater());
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
        }
        binding.aliRl.setOnClickListener(this);
        binding.amzRl.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        // Store 0 is preselected every time the screen opens.
        selectStore(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so this screen becomes the receiver again whenever it comes back to
        // the front.
        IOCtrlDispatcher.getInstance().setCallback(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.aliRl) {
            selectStore(0);
        } else if (v == binding.amzRl) {
            selectStore(1);
        } else if (v == binding.okBtn && settings != null) {
            showWaitDialog();
            settings.uploadLog(store);
        } else if (v == binding.cancelBtn) {
            finish();
        }
    }

    private void selectStore(int store) {
        this.store = store;
        binding.aliCheckImg.setVisibility(store == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.amzCheckImg.setVisibility(store == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void IOCtrlResultCallback(int sessionId, int avIndex, int type, byte[] data, int size) {
        if (type == AdvancedSettings.IOTYPE_UPLOAD_LOG_RESP) {
            Message msg = handler.obtainMessage(0);
            // Byte 4 holds the status, so the reply must have at least 5 bytes; otherwise -1 is
            // used and the screen reports failure. For example, data[4] of 0 reads as success.
            msg.arg1 = data != null && data.length > 4 ? data[4] : -1;
            handler.sendMessage(msg);
        }
    }
}
