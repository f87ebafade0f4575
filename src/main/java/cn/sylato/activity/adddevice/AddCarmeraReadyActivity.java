/*
 * Asks whether the camera is ready. The "is4G" extra is read once in onCreate and picks the 4G
 * variants: the picture shown instead of the animation, and the tip texts. Yes starts the next
 * step. No swaps the ready panel for reset instructions on the same screen. For a 4G camera the
 * scanner is started for a result. A successful scan is passed back to this screen's caller
 * unchanged and this screen closes, while a cancelled scan leaves it open.
 */
package cn.sylato.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sylato.UBell.databinding.ActivityAddSonicReadyBinding;
import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.xega.R;

/**
 * "Is the camera ready?" step of adding a camera. Yes leads on: to the area and name step of the
 * Wi-Fi setup, or, for a 4G camera ("is4G"), to the QR scan of the camera, whose result goes back
 * to the caller. No shows how to reset the camera.
 */
public class AddCarmeraReadyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the scanner's result.
     */
    private static final int SCAN = 100;
    private ActivityAddSonicReadyBinding binding;
    private boolean is4G;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityAddSonicReadyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.add_device));
        is4G = getIntent().getBooleanExtra("is4G", false);
        binding.gifView.setVisibility(is4G ? View.GONE : View.VISIBLE);
        binding.device4g.setVisibility(is4G ? View.VISIBLE : View.GONE);
        if (is4G) {
            binding.tipp.setText(R.string.add_4g_tip_note);
        }
        binding.btnYes.setOnClickListener(this);
        binding.btnNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnYes) {
            if (is4G) {
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("is4G", true);
                startActivityForResult(intent, SCAN);
            } else {
                startActivity(new Intent(this, AddCameraInfoActivity.class));
            }
        } else if (v == binding.btnNo) {
            binding.readyLl.setVisibility(View.GONE);
            binding.resetTipLl.setVisibility(View.VISIBLE);
            if (is4G) {
                binding.tipp.setText(R.string.add_4g_noreset);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN && resultCode == RESULT_OK) {
            // The scanner's intent, with its "result" text, goes back to the caller as it is.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
