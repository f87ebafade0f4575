/*
 * Completes a manual camera add. The UID, country, pkg, password and install mode arrive as intent
 * extras, the user enters a name, and the device is registered on the server after the shared
 * TokenClient is loaded with the saved token and secret. If the UID is already in the camera list,
 * the user first confirms a replacement that deletes the local record. On a successful reply the
 * device is written to DeviceDatabase, a voip operation is sent for it and the screen closes; on
 * failure a message is chosen from the reply's reason.
 */
package cn.sylato.activity.adddevice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.cache.DeviceDatabase;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.widget.MyProgressBar;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import dialog.BottomPayDialog;

import app.api.TokenClient;

public class AddCameraManualActivity extends BaseActivity {
    @BindView(R.id.add_input_name_et)
    public EditText nameEt;
    @BindView(R.id.add_area_ll)
    public LinearLayout areaLl;
    @BindView(R.id.add_input_password_et)
    public EditText passwordEt;
    @BindView(R.id.add_camera_btn)
    public Button addCameraBtn;
    @BindView(R.id.add_area_tv)
    public TextView areaTv;
    /**
     * The upper-cased UID from the extras, used for the duplicate check, the server call and the
     * local record.
     */
    private String selectUidStr;
    /**
     * pkg defaults to 0x13 when missing or unparsable; faceDirection stays -1 unless installmode
     * is given.
     */
    private int pkg, faceDirection = -1;
    private String country;
    MyProgressBar myProgressBar;
    TokenClient httpClient = TokenClient.getInstance();
    private BottomPayDialog bottomInterPasswordDialog;
    /**
     * Handler for the voip operation sent after a successful add, and it only logs the reply.
     * optBoolean gives false when state is absent; reading reason then throws JSONException if
     * that key is absent too, and the exception is caught and printed.
     */
    JsonHttpResponseHandler mJsonHttpResponseHandler = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            Log.d("guo..url", "voipServiceDeviceOperate:" + response.toString());
            if (response.toString() != null) {
                Boolean isSuccess = response.optBoolean("state");
                try {
                    if (!isSuccess) {
                        response.getInt("reason");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Throwable error, String responseBody) {
            error.printStackTrace();
        }
    };

    private void getDeviceInfo() {
        Bundle bundle = getIntent().getExtras();
        // Needs extras with selectUID; a missing bundle or key throws NullPointerException here.
        selectUidStr = bundle.getString("selectUID").toUpperCase();
        country = bundle.getString("country");
        String pkg_s = bundle.getString("pkg");
        String devpwd = bundle.getString("devpwd");
        String installmode = bundle.getString("installmode");

        passwordEt.setText(devpwd);
        try {
            // Empty and non-numeric pkg strings both end as 0x13. For example "20" gives 20, while
            // "" and "x" give 19.
            if (pkg_s != null && !pkg_s.equals("")) pkg = Integer.parseInt(pkg_s);
            else pkg = 0x13;
        } catch (Exception e) {
            pkg = 0x13;
        }
        try {
            // An absent or empty installmode leaves faceDirection at -1, and a value that fails to
            // parse sets it to 3.
            if (installmode != null && !installmode.equals("")) faceDirection = Integer.parseInt(installmode);
        } catch (Exception e) {
            faceDirection = 0x3;
        }
        // An unknown country shows the area row and its tip. addCamerae sends no new device while
        // country is null or "unknow".
        if (country == null || country.equalsIgnoreCase("unknow")) {
            areaLl.setVisibility(View.VISIBLE);
            findViewById(R.id.add_area_tip).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the stored token pair into the shared client; it is called before each add so the
     * request carries the saved credentials.
     */
    private void getHttpToken() {
        String token = getHelper().getConfig("TOKEN");
        String mSecret = getHelper().getConfig("TOKEN_SECRET");
        httpClient.setToken(token, mSecret);
    }


    /**
     * Registers the device under the saved USER_NAME. The progress bar is shown in onStart and
     * dismissed on both outcomes; a true state means success, and otherwise reason chooses the
     * message.
     */
    private void addDeviceToServer(final String uid, final String name, final String county, final String password, final int faceDirection) {
        getHttpToken();
        httpClient.addDevice(getHelper().getConfig("USER_NAME"), password, uid, name, county, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Throwable error, String responseBody) {
                myProgressBar.dismiss();
                getHelper().showMessage(R.string.add_camera_fail);
            }

            @Override
            public void onStart() {
                super.onStart();
                myProgressBar.show();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                myProgressBar.dismiss();
                String str = response.toString();
                Log.e("cn.sylato.xega", "guo.." + str);
                if (str != null) {
                    boolean isSuccess = response.optBoolean("state");
                    if (isSuccess) {
                        DeviceDatabase deviceDatabase = new DeviceDatabase(AddCameraManualActivity.this);
                        // Saves the device locally with the entered name, password, face direction
                        // and pkg, plus a daylight-saving flag of 1 or 0; the other arguments are
                        // fixed values.
                        deviceDatabase.addDevice(name, uid, "", "admin", password, 3, faceDirection, pkg, 1, "1", "admin", 1, 0, "", 0, 0, UbiaUtil.isDaylightTime() ? 1 : 0);
                        // The voip operation is sent with 1 after the local save, and the screen
                        // closes without waiting for its reply.
                        httpClient.voipServiceDeviceOperate(uid, 1, mJsonHttpResponseHandler);
                        getHelper().showMessage(R.string.add_camera_ok);
                        AddCameraManualActivity.this.finish();
                    } else {
                        try {
                            int reason = response.getInt("reason");
                            // Reason 207 gets its own message and any other reason gets the
                            // general failure text. A reply without a reason only prints the
                            // exception.
                            if (reason == 207) {
                                getHelper().showMessage(R.string.add_camera_other);
                            } else {
                                //注册失败
                                getHelper().showMessage(R.string.add_camera_fail);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * True when the main camera list already holds this UID.
     */
    private boolean isExist() {
        if (MainCameraFragment.containsDevice(selectUidStr))
            return true;
        return false;
    }

    /**
     * An existing UID leads to a yes-or-no replace dialog, while a new UID is sent only when the
     * country is known. The blank-password check trims the text, but the password is sent exactly
     * as typed.
     */
    @OnClick(R.id.add_camera_btn)
    public void addCamerae() {
        if (isExist()) {
            DialogUtil.getInstance().showYesOrNoDialog(this, getString(R.string.warning), getString(R.string.add_camera_replace), new DialogUtil.DialogCallback() {

                @Override
                public void cancel() {

                }

                @Override
                public void commit() {
                    if (passwordEt.getText().toString().trim().equals("")) {
                        getHelper().showMessage(R.string.password_null);
                        return;
                    }
                    // The local record is removed before the server request is made, whatever that
                    // request's outcome.
                    DeviceDatabase deviceDatabase = new DeviceDatabase(AddCameraManualActivity.this);
                    deviceDatabase.deleteDevice(selectUidStr);
                    addDeviceToServer(selectUidStr, nameEt.getText().toString(), country, passwordEt.getText().toString(), faceDirection);
                }

                @Override
                public void commit(String psd) {

                }
            });
        } else {
            if (passwordEt.getText().toString().trim().equals("")) {
                getHelper().showMessage(R.string.password_null);
                return;
            }
            if (country != null && !country.equalsIgnoreCase("unknow"))
                addDeviceToServer(selectUidStr, nameEt.getText().toString(), country, passwordEt.getText().toString(), faceDirection);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        this.setContentView(R.layout.activity_add_manual);
        super.onCreate(savedInstanceState);
        // The progress bar is created before getDeviceInfo and before any add, because the server
        // callbacks show and dismiss it.
        myProgressBar = new MyProgressBar(AddCameraManualActivity.this);
        setTitle(getString(R.string.add_connect));
        getDeviceInfo();
    }


    @OnClick(R.id.add_area_tv)
    public void onViewClicked(View view) {
        showAreaDialog();
    }

    /**
     * Closes the area dialog; bottomInterPasswordDialog must already have been created by
     * showAreaDialog.
     */
    public void selectArea(View view) {
        bottomInterPasswordDialog.dismiss();
    }

    /**
     * Shows the area layout in a bottom dialog that bounces in and anticipates out. The dialog is
     * set not cancelable, and selectArea dismisses it.
     */
    private void showAreaDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_area, null);
        bottomInterPasswordDialog = new BottomPayDialog(this);
        bottomInterPasswordDialog.setView(view)
                .setOffsetX(0)
                .setOffsetY(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCancelable(false)
                .show();
    }
}
