/*
 * Start screen for adding a repeater: it asks for fine location access and lets the user pick a
 * cable or Wi-Fi setup flow. Each flow is started for a result.
 */
package cn.sylato.activity.adddevice.box;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

public class BoxMain extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_box_main);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {

        setTitle(getString(R.string.add_repeater));

        findViewById(R.id.cable_btn).setOnClickListener(this);
        findViewById(R.id.wifi_btn).setOnClickListener(this);

        // Fine location is requested each time the view is set up; the answer is not handled on
        // this screen.
        ActivityCompat
                .requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A successful setup flow also ends this screen and passes RESULT_OK back to its own
        // caller; any other result keeps it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }


    }


    @Override
    public void onClick(View v) {
        Intent i = null;
        switch (v.getId()) {
            case R.id.cable_btn:
                i = new Intent(this, BoxCableReady.class);
                startActivityForResult(i, 1);
                break;
            case R.id.wifi_btn:
                i = new Intent(this, BoxWireReady.class);
                startActivityForResult(i, 1);
                break;
        }
    }
}
