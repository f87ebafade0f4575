/*
 * Provides a fragment counterpart of `BaseActivity`'s helpers. Each dialog and permission call
 * takes, or looks up, a host activity. The wait dialog follows the same pattern: it is created
 * once, and its dismiss listener cancels `ApiClient` requests for the activity and clears `timer`.
 * The timeout is delegated to `NetworkTimeoutTask`, which returns to the UI thread and calls
 * `dismissWaitDialog`. Permission requests go through the host activity and reuse `BaseActivity`'s
 * request codes.
 */
package cn.sylato.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.dialog.DialogManager;

import cn.sylato.util.ActivityHelper;
import cn.sylato.util.IntentUtils;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import java.util.Timer;



public class BaseFragment extends Fragment{

    private ProgressDialog progressDialog;
    /**
     * Holds the current timeout timer. The dismiss listener nulls it so requests are cancelled
     * only once.
     */
    public Timer timer;
    private ActivityHelper mHelper;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A null root view is ignored. The title view is looked up inside the given view, not the
     * activity.
     */
    public void setTitle(String title,View v) {
        if(v != null) {
            TextView textView = v.findViewById(R.id.title);
            textView.setText(title);
        }

    }

    public void back(View v) {
        // Requires the fragment to be attached, because `getActivity` returns null otherwise.
        getActivity().finish();
    }


    /**
     * A null activity is ignored. Otherwise the default timeout of 20 seconds is used.
     */
    public void showWaitDialog(Activity activity) {
        if(activity != null) {
            showWaitDialog(activity,20);
        }
    }

    /**
     * Same as `BaseActivity.dismissWaitDialog`: the reference is cleared only when the dialog was
     * showing.
     */
    public void dismissWaitDialog(Activity activity) {
        if(activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null ) {
                        if(progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * `activity` must not be null, because it builds the dialog and receives the UI-thread posts.
     * Only the one-argument overload checks it.
     */
    public void showWaitDialog(Activity activity, int time) {
        if(progressDialog == null) {
            timer = new Timer();
            progressDialog = new DialogUtil().showProgressDialog(activity,getString(R.string.com_wait));
            try{
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if(timer != null) {
                            // Requests are cancelled using the activity passed to the first call,
                            // which is captured by this listener.
                            ApiClient.getInstance().client.cancelRequests(activity,true);
                            timer.cancel();
                            timer = null;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(progressDialog != null) {
            if(!progressDialog.isShowing() ) {
                timer = new Timer();
                // Converts seconds to milliseconds for the Timer: 20 becomes 20000 ms.
                timer.schedule(new NetworkTimeoutTask(this,activity), time * 1000);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // Skips showing the dialog when the activity is already finishing.
                            if (!activity.isFinishing()) {
                                BaseFragment.this.progressDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }



    /**
     * Same contract as `BaseActivity.requestPermission`. The request is made through the host
     * activity, so the answer reaches the activity's `onRequestPermissionsResult`, not this
     * fragment's. The fragment must be attached.
     */
    public boolean requestPermission(int permissionCode) {

        if (permissionCode == BaseActivity.CODE_FOR_RECORD_AUDIO_PERMISSION) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},BaseActivity.CODE_FOR_RECORD_AUDIO_PERMISSION);
                return false;
            }
            return true;


        }
        if (permissionCode == BaseActivity.CODE_FOR_WRITE_PERMISSION) {
            // 33 is the API level where the image media permission replaces external storage
            // write.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES},BaseActivity.CODE_FOR_WRITE_PERMISSION);
                    return false;
                }

            }else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},BaseActivity.CODE_FOR_WRITE_PERMISSION);
                    return false;
                }

            }
            return true;


        }
        if (permissionCode == BaseActivity.CODE_FOR_CAMREA_PERMISSION) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},BaseActivity.CODE_FOR_CAMREA_PERMISSION);
                return false;
            }
            return true;
        }

        if (permissionCode == BaseActivity.CODE_FOR_LOCATION_PERMISSION) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},BaseActivity.CODE_FOR_LOCATION_PERMISSION);
                return false;
            }
            return true;
        }
        return false;

    }

    /**
     * Needs an attached fragment, both for the dialog and for the intent helper built on click.
     */
    public void showPermissionTip(String message) {
        DialogManager.getInstance().showConfirm(getActivity(),message,getString(R.string.notify_tip_yes),null,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                IntentUtils utils = new IntentUtils(getActivity());
                utils.jumpPermissionPage();
            }
        });
    }



    /**
     * Built from the host activity on the first call and cached afterwards.
     */
    public ActivityHelper getHelper() {
        if (mHelper == null) {
            mHelper = new ActivityHelper(getActivity());
        }
        return mHelper;
    }
}
