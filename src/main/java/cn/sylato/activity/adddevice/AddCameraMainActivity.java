/*
 * Entry screen for adding a device, where each button either closes the screen or starts a
 * follow-up step for a result. The Wi-Fi and 4G buttons open AddCarmeraReadyActivity with request
 * code ADD, and the 4G one also passes is4G; the repeater button opens BoxMain with code BOX. A
 * successful BOX result closes this screen. A successful ADD result is parsed as a colon-separated
 * scan string and, if it has the expected fields, starts AddCarmeraSearchActivity with the UID,
 * user, password, pkg and optional suffix.
 */
package cn.sylato.activity.adddevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylato.activity.adddevice.box.BoxMain;
import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import com.cysatec.activity.AddCarmeraSearchActivity;

public class AddCameraMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set when the 4G path is started and cleared when its scan result is rejected.
     */
    private boolean isAdd4G = false;
    private TextView title;
    /**
     * Request codes compared in onActivityResult.
     */
    public static int QRESULT = 100;
    public static int ADD = 101;
    public static int BOX = 102;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("AddCam++", "AddCameraFragmentActivity onActivityResult:" + requestCode + "," + resultCode);
        if (requestCode == BOX && resultCode == Activity.RESULT_OK) {
            finish();
        }
        if (requestCode == ADD && resultCode == Activity.RESULT_OK) {
            // On the SCAN_RESULT path resultStrArray is built from resultStr before the length
            // check below.
            if (data == null) return;

            try {
                String resultStr = null;
                String[] resultStrArray = null;

                Log.e("qrscan", "finished");

                // The scan text is read from SCAN_RESULT first and, failing that, from the
                // "result" string in the extras. On both paths spaces and line breaks are removed
                // and the text is split on colons.
                resultStr = data.getStringExtra("SCAN_RESULT");
                if (resultStr == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        resultStr = bundle.getString("result");
                        // A bundle without "result" makes replace throw NullPointerException,
                        // which the catch below reports as a scan error.
                        resultStr = resultStr.replace(" ", "");
                        resultStr = StringUtils.replaceNewLine(resultStr);
                        resultStrArray = resultStr.split(":");
                    }
                }
                if (resultStr != null) {
                    if (resultStrArray == null) {
                        resultStr = StringUtils.replaceNewLine(resultStr.replace(" ", ""));
                        resultStrArray = resultStr.split(":");
                    }
                    int index = 0;
                    String selectUID = null, devpwd = null, user = null, suffix = null;
                    int pkg = 0;

                    Log.d("guo..4G", resultStrArray.length + "." + resultStrArray[index] + "." + isAdd4G);

                    // Needs at least five fields and a first field of exactly 20 characters
                    // (0x14); otherwise the 4G message is shown and nothing is started.
                    if (resultStrArray.length < 5 || resultStrArray[0].length() != 0x14) {
                        Toast.makeText(this, R.string.add_4g_no, Toast.LENGTH_LONG).show();
                        isAdd4G = false;
                        return;
                    }
                    // Field layout: 0 is the UID, 1 the user, 2 the password, 3 is skipped, 4 is
                    // pkg as an integer and 5 is an optional suffix. For example
                    // "ABCDEFGHIJKLMNOPQRST:admin:pw:x:19" yields pkg 19 and no suffix.
                    selectUID = resultStrArray[index++];
                    user = resultStrArray[index++];
                    devpwd = resultStrArray[index++];
                    index++;
                    // A non-numeric pkg field throws NumberFormatException and falls to the catch,
                    // which shows the scan error toast.
                    pkg = Integer.valueOf(resultStrArray[index++]);
                    if (resultStrArray.length >= 6) suffix = resultStrArray[index++].toUpperCase();

                    Intent in = new Intent();
                    in.putExtra("selectUID", selectUID);
                    in.putExtra("devpwd", devpwd);
                    in.putExtra("pkg", pkg);
                    in.putExtra("user", user);
                    if (suffix != null) in.putExtra("suffix", suffix);
                    in.setClass(getApplicationContext(), AddCarmeraSearchActivity.class);
                    startActivity(in);
                }
            } catch (Exception e) {
                Toast.makeText(this, R.string.add_qrcode_scan_alarm_photo, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each button and the row around it share one case, so tapping either does the same thing.
        switch (v.getId()) {
            case R.id.back:
            case R.id.left_ll:
                finish();
                break;
            case R.id.btnSetup:
            case R.id.btnSetup_ll:
                Intent intent = new Intent();
                intent.setClass(this, AddCarmeraReadyActivity.class);
                intent.putExtra("selectUID", "");
                // Passes an empty selectUID; the UID is taken later from the scan result handled
                // in onActivityResult.
                startActivityForResult(intent, ADD);
                break;
            case R.id.btnRepeater:
            case R.id.btn_repeater_ll:
                intent = new Intent();
                intent.setClass(this, BoxMain.class);
                startActivityForResult(intent, BOX);
                break;
            case R.id.btn4GSearch:
            case R.id.btn4GSearch_ll:
                intent = new Intent();
                intent.setClass(this, AddCarmeraReadyActivity.class);
                // isAdd4G is set before the start, and the ready screen also receives is4G.
                isAdd4G = true;
                intent.putExtra("is4G", true);
                startActivityForResult(intent, ADD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        this.setContentView(R.layout.setup_camera_config);
        super.onCreate(savedInstanceState);
        findViewById(R.id.btnSetup).setOnClickListener(this);
        findViewById(R.id.btnSetup_ll).setOnClickListener(this);
        findViewById(R.id.btnRepeater).setOnClickListener(this);
        findViewById(R.id.btn_repeater_ll).setOnClickListener(this);
        findViewById(R.id.btn4GSearch).setOnClickListener(this);
        findViewById(R.id.btn4GSearch_ll).setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.add_connect));
    }
}
