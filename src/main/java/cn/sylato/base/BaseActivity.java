/*
 * Provides a base for screens. On creation it locks the orientation based on a pad flag and tries
 * to bind ButterKnife views. It then offers title helpers, two progress dialogs, integer-coded
 * runtime permission requests and a lazily built ActivityHelper. The wait dialog and the `timer`
 * field work as a pair. `showWaitDialog` schedules a timeout that cancels `ApiClient` requests,
 * shows a network-error toast and closes the dialog. Closing the dialog by any route runs its
 * dismiss listener, which cancels requests and the timer once. Every resume calls
 * `FrontService.stopFrontService`.
 */
package cn.sylato.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.dialog.DialogManager;

import butterknife.ButterKnife;

import cn.sylato.UbiaApplication;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.IntentUtils;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.keeplife.FrontService;

import java.util.Timer;
import java.util.TimerTask;


public class BaseActivity extends AppCompatActivity {

    /**
     * The application context is captured when the activity object is built, so the timeout toast
     * and request cancellation use it rather than this activity.
     */
    public Context context = UbiaApplication.context;
    public ApiClient httpClient = ApiClient.getInstance();
    private ProgressDialog progressDialog;
    private ProgressDialog textProgressDialog;
    /**
     * Holds the current timeout timer. The dismiss listener sets it to null, so requests are
     * cancelled only while a timer is still held.
     */
    public  Timer timer;
    private ActivityHelper mHelper;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without pad support screens are forced to portrait, otherwise to landscape.
        if(!UbiaApplication.isSupportPad){
            //设置竖屏显示
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // A binding failure is caught and printed, so `onCreate` still completes.
        // `isInitButterKnife` then stays false.
        try{
            ButterKnife.bind(this);
            isInitButterKnife = true;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * True only when `ButterKnife.bind` returned without throwing during `onCreate`.
     */
    public boolean isInitButterKnife;
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The layout must contain a TextView with id `title`, otherwise `findViewById` returns null
     * and `setText` throws.
     */
    public void setTitle(String title) {
        TextView textView = findViewById(R.id.title);
        textView.setText(title);
    }

    /**
     * Makes `right_tv` visible before setting its text. The layout must contain that view.
     */
    public void setRightTitle(String title) {
        View right_tv = findViewById(R.id.right_tv);
        right_tv.setVisibility(View.VISIBLE);
        TextView textView = findViewById(R.id.right_tv);
        textView.setText(title);

    }

    /**
     * The View parameter fits the signature Android needs for a method named in an XML onClick
     * attribute.
     */
    public void back(View v) {
        finish();
    }




    /**
     * The work is posted to the UI thread so network callbacks can call this. The reference is
     * cleared only when the dialog was showing, so one that was created but never shown is kept
     * for the next `showWaitDialog`.
     */
    public void dismissWaitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressDialog != null) {

                    try{
                        if (progressDialog.isShowing()) {
                            // Dismissing fires the listener set in `showWaitDialog`, which cancels
                            // pending requests and the timer.
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Runs on the UI thread. The dialog is cleared only if it was showing, so a later
     * `showTextDialog` builds a fresh one.
     */
    public void dismissTextDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (textProgressDialog != null) {
                    if (textProgressDialog.isShowing()) {
                        textProgressDialog.dismiss();
                        textProgressDialog = null;
                    }
                }
            }
        });

    }


    /**
     * Timeout in seconds, converted to milliseconds for the Timer: 20 becomes 20000 ms. The first
     * call builds the dialog and attaches its dismiss listener. Later calls reuse that dialog.
     */
    public void showWaitDialog(int time) {
        if(progressDialog == null) {
            timer = new Timer();
            progressDialog = new DialogUtil().showProgressDialog(this,getString(R.string.com_wait));
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The null check stops requests from being cancelled a second time once the
                    // timer has already been cleared.
                    if(timer != null) {
                        ApiClient.getInstance().client.cancelRequests(context,true);
                        timer.cancel();
                        timer = null;
                    }
                }
            });
        }

        // While the dialog is visible no new timer is scheduled, so repeated calls keep the first
        // deadline.
        if(!progressDialog.isShowing() ) {
            timer = new Timer();
            // on timeout, cancel pending requests and close the wait dialog
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // With `time` 0 the task fires at once but does nothing, and the
                                // dialog stays open. A negative `time` makes `Timer.schedule`
                                // throw.
                                if(time > 0) {
                                    ApiClient.getInstance().client.cancelRequests(context,true);
                                    Toast.makeText(context,R.string.login_neterror,Toast.LENGTH_LONG).show();
                                    // `dismissWaitDialog` triggers the dismiss listener, which
                                    // cancels requests again and stops the timer.
                                    dismissWaitDialog();
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                }
            }, time * 1000);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        BaseActivity.this.progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    //activity退出堆栈中
    public void finishActivity() {

        ActivityManager.getAppManager().finishActivity();
    }

    //退出当前堆栈中所以的activity
    public void finishAllActivity() {
        ActivityManager.getAppManager().finishAllActivity();
    }
    //退出指定的activity
    public void finishActivity(Class<?> cls) {
        ActivityManager.getAppManager().finishActivity(cls);
    }
    /**
     * Uses the default timeout of 20 seconds.
     */
    public void showWaitDialog() {
        showWaitDialog(20);
    }
    /**
     * Reuses one dialog and replaces its message on each call. The dialog cannot be closed by
     * touching outside it. Unlike the wait dialog, it is shown on the calling thread with no
     * timeout.
     */
    public void showTextDialog(String message) {
        if(textProgressDialog == null) {
            textProgressDialog = new ProgressDialog(this);
            textProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            textProgressDialog.setCanceledOnTouchOutside(false);
        }
        textProgressDialog.setMessage(message);
        textProgressDialog.show();
    }

    public void showAgree(DialogManager.PrivacyCallback privacyCallback) {
        try{
            DialogManager.getInstance().showPrivacyDialog(this,privacyCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These request codes are shared with `BaseFragment` and are returned in
     * `onRequestPermissionsResult`.
     */
    public static int CODE_FOR_RECORD_AUDIO_PERMISSION = 1;
    public static int CODE_FOR_WRITE_PERMISSION = 2;
    public static int CODE_FOR_CAMREA_PERMISSION = 3;
    public static int CODE_FOR_LOCATION_PERMISSION = 4;
    /**
     * Returns true when the permission is already granted. Otherwise it starts a system request
     * and returns false, and the answer arrives later in `onRequestPermissionsResult`. An unknown
     * code returns false without requesting anything. For example, code 2 checks
     * `READ_MEDIA_IMAGES` on API 33 and above, and `WRITE_EXTERNAL_STORAGE` below.
     */
    public boolean requestPermission(int permissionCode) {

        if(permissionCode == CODE_FOR_RECORD_AUDIO_PERMISSION) {
            if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},CODE_FOR_RECORD_AUDIO_PERMISSION);
                return false;
            }
            return true;

        } else if(permissionCode == CODE_FOR_WRITE_PERMISSION) {
            // `TIRAMISU` is API 33, where the image media permission takes the place of external
            // storage write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES},CODE_FOR_WRITE_PERMISSION);
                    return false;
                }

            }else {
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},CODE_FOR_WRITE_PERMISSION);
                    return false;
                }

            }
            return true;


        }
        if(permissionCode == CODE_FOR_CAMREA_PERMISSION) {
            if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},CODE_FOR_CAMREA_PERMISSION);
                return false;
            }
            return true;
        }

        if(permissionCode == CODE_FOR_LOCATION_PERMISSION) {
            if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},CODE_FOR_LOCATION_PERMISSION);
                return false;
            }
            return true;
        }
        return false;
    }



    /**
     * Only the first result is checked, since each request above asks for a single permission. An
     * empty result array is ignored. A denial shows the settings tip only for the storage or image
     * permission that matches the platform level. Other denials are silent.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("perm..","onRequestPermissionsResult:"+requestCode);
        if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(permissions[0].equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                    showPermissionTip(getString(R.string.permission_tip_write));
                }
            } else {
                if(permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionTip(getString(R.string.permission_tip_write));
                }
            }
        }

    }

    /**
     * Shows a one-button confirm dialog. Pressing it closes the dialog and opens the permission
     * page through `IntentUtils`.
     */
    public void showPermissionTip(String message) {
        DialogManager.getInstance().showConfirm(this,message,getString(R.string.notify_tip_yes),null,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                IntentUtils utils = new IntentUtils(BaseActivity.this);
                utils.jumpPermissionPage();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, including the first start.
        FrontService.stopFrontService(this);
    }

    /**
     * Built on the first call and cached for the life of this activity.
     */
    public ActivityHelper getHelper() {
        if (mHelper == null) {
            mHelper = new ActivityHelper(this);
        }
        return mHelper;
    }
}
