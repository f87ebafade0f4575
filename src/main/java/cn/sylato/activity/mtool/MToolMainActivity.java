/*
 * Serves as the home screen of a maintenance tool. Four buttons each open the scanner with their
 * own request code, and onActivityResult forwards the scanned text with that code to a Handler on
 * the activity's thread. The Handler cuts the text to a 20-character uid and, by code, either
 * confirms and then calls ApiClient to unbind or import, or opens MToolServiceActivity in uid or
 * sim mode. The level extra, read once in onCreate, changes which actions and messages are
 * offered. Back asks before logging out, and logout returns to LoginActivity whether the call
 * succeeds or fails.
 */
package cn.sylato.activity.mtool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.api.ApiClient;
import app.dialog.DialogManager;
import cn.sylato.UBell.databinding.MtoolMainBinding;
import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.adddevice.CaptureActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.MTool;
import cn.sylato.manager.UserManager;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

public class MToolMainActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; the click listeners reach the buttons through it.
     */
    private MtoolMainBinding binding;
    /**
     * Request codes for the scanner. Each one is also the Message.what the Handler switches on, so
     * the literal 1 to 4 in onActivityResult must stay equal to these values.
     */
    private final int unBindCode = 1;
    private final int importCode = 2;
    private final int serviceCode = 3;
    private final int simCode = 4;
    /**
     * Account level from the launching Intent, 2 when the extra is absent. Level 1 blocks import
     * and changes the message for server code 30002 in unBind.
     */
    private int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MtoolMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.app_name));
        level = getIntent().getIntExtra("level",2);
        // Each button opens CaptureActivity with its own request code so that onActivityResult can
        // tell which action a scan belongs to.
        binding.unbindBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MToolMainActivity.this, CaptureActivity.class);
                startActivityForResult(intent, unBindCode);
            }
        });


        binding.importBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level 1 stops here with a not-supported message and never opens the scanner, so
                // importOrc cannot be reached at that level.
                if(level == 1) {
                    getHelper().showMessage(R.string.mtool_import_notsupport);
                } else{
                    Intent intent = new Intent(MToolMainActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, importCode);
                }

            }
        });

        binding.serviceBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MToolMainActivity.this, CaptureActivity.class);
                startActivityForResult(intent, serviceCode);
            }
        });


        binding.simServiceBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MToolMainActivity.this, CaptureActivity.class);
                startActivityForResult(intent, simCode);
            }
        });
    }

    @Override
    public void back(View view) {
        DialogUtil.getInstance().showYesOrNoDialog(this,getString(R.string.my_logout),getString(R.string.my_logout_sure), new DialogUtil.DialogCallback() {
            @Override
            public void commit() {
                logout();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void commit(String devices) {

            }
        });
    }

    /**
     * Created in a field initialiser without a Looper, so it is bound to the thread that builds
     * the activity and handles each scan after onActivityResult has returned. msg.what picks the
     * action and msg.obj carries the raw scanned text.
     */
    private Handler handler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String qrContent = (String)msg.obj;
            if(qrContent != null) {
                // A scan of 20 or more characters keeps only its first 20 as the uid. For example,
                // the 24-character scan ABCDEFGHIJKLMNOPQRST1234 gives the uid
                // ABCDEFGHIJKLMNOPQRST.
                if(qrContent.length() >= 20) {
                    String uid = qrContent.substring(0, 20);
                    switch (msg.what) {
                        case unBindCode:
                            // Nothing is sent until the user confirms. The listener then calls
                            // unBind and dismisses the dialog that DialogManager holds.
                            DialogManager.getInstance().showConfirm(MToolMainActivity.this,getString(R.string.mtool_unbind),getString(R.string.ok),String.format(getString(R.string.mtool_unbind_tip),uid),new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    unBind(uid);
                                    DialogManager.getInstance().dialog.dismiss();
                                }
                            });
                            break;
                        case importCode:
                            DialogManager.getInstance().showConfirm(MToolMainActivity.this,getString(R.string.mtool_import),getString(R.string.ok),String.format(getString(R.string.mtool_import_tip),uid),new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    importOrc(uid);
                                    DialogManager.getInstance().dialog.dismiss();
                                }
                            });
                            break;
                        // Service and sim scans open the same screen; the service extra, uid or
                        // sim, tells it which mode to use.
                        case serviceCode:
                            Intent intent = new Intent(MToolMainActivity.this, MToolServiceActivity.class);
                            intent.putExtra("uid", uid);
                            intent.putExtra("service", "uid");
                            startActivity(intent);
                            break;
                        case simCode:
                            Intent simIntent = new Intent(MToolMainActivity.this, MToolServiceActivity.class);
                            simIntent.putExtra("uid", uid);
                            simIntent.putExtra("service", "sim");
                            startActivity(simIntent);
                            break;
                    }
                }else if(qrContent.length() == 19){
                    //SIM卡扫码
                    Intent simIntent = new Intent(MToolMainActivity.this, MToolServiceActivity.class);
                    // A 19-character scan is taken whole as the id and always opens sim service,
                    // whichever button started the scan. Scans shorter than 19 characters are
                    // ignored without a message.
                    simIntent.putExtra("uid", qrContent);
                    simIntent.putExtra("service", "sim");
                    startActivity(simIntent);
                }
            }else {
                // Only a null result reaches this message, for example when the scanner returned
                // no result extra.
                getHelper().showMessage(R.string.add_qrcode_scan_alarm_photo);
            }
            // Returning false lets Handler.handleMessage run as well, and a plain Handler does
            // nothing there.
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            String sn = data.getStringExtra("result");
            switch (requestCode) {
                case unBindCode: {
                    Message msg = new Message();
                    msg.obj = sn;
                    msg.what = 1;
                    handler.sendMessage(msg);
                    break;
                }
                case importCode: {
                    Message msg = new Message();
                    msg.obj = sn;
                    msg.what = 2;
                    handler.sendMessage(msg);
                    break;
                }
                case serviceCode: {
                   Message msg = new Message();
                    msg.obj = sn;
                    msg.what = 3;
                    handler.sendMessage(msg);
                    break;
                }
                case simCode: {
                    Message msg = new Message();
                    msg.obj = sn;
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Sends the stored token to the logout endpoint while a wait dialog is shown. Both outcomes
     * clear the user name, open LoginActivity and finish this activity, so the user is signed out
     * locally even when the call fails.
     */
    private void logout() {
        showWaitDialog();
        MTool mTool = new MTool();
        MTool.User user = mTool.new User();
        user.setToken(getHelper().getConfig("TOKEN"));
        ApiClient.getInstance().mtLogout(this, user, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                super.onFailure(error, errorResponse);
                Log.d("dev..", "logoutMTool onFailure:" + error.toString());
                dismissWaitDialog();
                error.printStackTrace();
                UserManager.getInstance().getUser().setUserName("");
                Intent intent = new Intent(MToolMainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();
                Log.d("dev..", "logoutMTool response:" + response.toString());
                if (response.toString() != null) {
                    UserManager.getInstance().getUser().setUserName("");
                    Intent intent = new Intent(MToolMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        });

    }
    /**
     * Asks the server to unbind the device with this uid using the stored token. A failed request
     * shows the unbind failure message. A response is parsed with Gson into MTool.Request.Result,
     * and its code picks the message.
     */
    private void unBind(String uid) {
        showWaitDialog();
        MTool mTool = new MTool();
        MTool.Request request = mTool.new Request();
        request.setDevice_uid(uid);
        request.setToken(getHelper().getConfig("TOKEN"));
        ApiClient.getInstance().unbindMtDevice(this, request, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                super.onFailure(error, errorResponse);
              dismissWaitDialog();
              getHelper().showMessage(R.string.mtool_unbind_fail);
                error.printStackTrace();
            }

            @Override
            public void onStart() {
                super.onStart();

            }
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();
                Log.d("dev..", "loginMTool response:" + response.toString());
                String str = response.toString();
                if (str != null) {
                    Gson gson = new Gson();
                    MTool.Request.Result bean = gson.fromJson(str, MTool.Request.Result.class);
                   // Code 0 shows success. 10011, 30007 and 30008 each have their own message, and
                   // any code not listed falls back to mtool_unbind_fail.
                   int code = bean.getCode();
                   if(code == 0) {
                       getHelper().showMessage(R.string.mtool_unbind_success);
                   }else if(code == 10011) {
                       getHelper().showMessage(R.string.mtool_unbind_permission);
                   }else if(code == 30007) {
                       getHelper().showMessage(R.string.mtool_unbind_notbind);
                   } else if(code == 30008) {
                       getHelper().showMessage(R.string.mtool_unbind_limit);
                   } else if(code ==  30002) {
                       // For code 30002 the message depends on level: level 1 gets
                       // mtool_unbind_notimport and every other level gets the permission message.
                       if(level == 1) {
                           getHelper().showMessage(R.string.mtool_unbind_notimport);
                       } else{
                           getHelper().showMessage(R.string.mtool_unbind_permission);
                       }
                   }
                   else {
                       getHelper().showMessage(R.string.mtool_unbind_fail);
                   }

                }
            }
        });
    }


    /**
     * Builds the same request as unBind but sends it through importOrcMtool. The codes map
     * differently: 10011 and 30002 both show mtool_unbind_notexist, 10013 shows not supported,
     * 30009 shows repeat, and unknown codes show mtool_import_fail.
     */
    private void importOrc(String uid) {
        showWaitDialog();
        MTool mTool = new MTool();
        MTool.Request request = mTool.new Request();
        request.setDevice_uid(uid);
        request.setToken(getHelper().getConfig("TOKEN"));
        ApiClient.getInstance().importOrcMtool(this, request, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(Throwable error, JSONObject errorResponse) {
                super.onFailure(error, errorResponse);
                dismissWaitDialog();
                getHelper().showMessage(R.string.mtool_unbind_fail);
                error.printStackTrace();
            }

            @Override
            public void onStart() {
                super.onStart();

            }
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                dismissWaitDialog();
                Log.d("dev..", "loginMTool response:" + response.toString());
                String str = response.toString();
                if (str != null) {
                    Gson gson = new Gson();
                    MTool.Request.Result bean = gson.fromJson(str, MTool.Request.Result.class);
                    int code = bean.getCode();
                    if(code == 0) {
                        getHelper().showMessage(R.string.mtool_import_success);
                    }else if(code == 10011) {
                        getHelper().showMessage(R.string.mtool_unbind_notexist);
                    }else if(code == 30007) {
                        getHelper().showMessage(R.string.mtool_unbind_notbind);
                    } else if(code == 10013) {
                        getHelper().showMessage(R.string.mtool_import_notsupport);
                    }else if(code == 30009) {
                        getHelper().showMessage(R.string.mtool_import_repeat);
                    }else if(code == 30002) {
                        getHelper().showMessage(R.string.mtool_unbind_notexist);
                    }
                    else {
                        getHelper().showMessage(R.string.mtool_import_fail);
                    }

                }
            }
        });
    }
}
