/*
 * Shows why adding a camera failed, reports the failure to a server, and lets the user close the
 * screen or save a screenshot of it. onCreate sets the layout and title, then initData reads the
 * device details and two result codes from the launching Intent, fills the text views, picks a tip
 * from the reason code and finally calls bindInfo. bindInfo reads some values back out of those
 * views to build its report. The save button captures the window with activityShot and hands the
 * bitmap to saveBitmap, while the ok button finishes the activity.
 */
package cn.sylato.activity.adddevice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.json.OamBindInfoBean;
import cn.sylato.util.BitmapUtil;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.util.Date;

import org.apache.http.Header;

import app.api.BindInfoApi;

public class AddCameraSearchFailInfoActivity extends BaseActivity implements View.OnClickListener {


    @BindView(value = R.id.id_tv)
    public TextView uidTv;
    @BindView(value = R.id.version_tv)
    public TextView versionTv;
    @BindView(value = R.id.wifi_version_tv)
    public TextView wifiVersionTv ;
    @BindView(value = R.id.ip_tv)
    public TextView ipTv ;
    @BindView(value = R.id.gateway_tv)
    public TextView gatewayTv ;
    @BindView(value = R.id.appver_tv)
    public TextView appVerTv ;
    @BindView(value = R.id.mac_tv)
    public TextView macTv ;
    @BindView(value = R.id.time_tv)
    public TextView timeTv ;
    @BindView(value = R.id.servercode_tv)
    public TextView codeTv ;
    @BindView(value = R.id.info_tv)
    public TextView infoTv ;
    @BindView(value = R.id.ok_btn)
    public RelativeLayout okBtn ;
    @BindView(value = R.id.save_btn)
    public RelativeLayout saveBtn ;

    /**
     * Device details passed in the Intent extras under the key "info"; the display, the tip choice
     * and the report all read its fields.
     */
    private DeviceInfo deviceInfo;

    /**
     * Both codes come from the Intent and default to 0 when absent; they are shown together as
     * "server/reason" and sent in the report.
     */
    int serverrspcode;
    int reasoncode;

    /**
     * Builds a "bind_err" report and posts it asynchronously. The UID and app version are read
     * from the text views rather than from deviceInfo, so this must run after initData has filled
     * those views.
     */
    private void bindInfo(){
        OamBindInfoBean oamBindInfoBean=new OamBindInfoBean();
        oamBindInfoBean.setEvent_type("bind_err");
        oamBindInfoBean.setUid(uidTv.getText().toString());
        oamBindInfoBean.setApp_version(appVerTv.getText().toString());
        oamBindInfoBean.setAccount(getHelper().getConfig("USER_NAME"));
        oamBindInfoBean.setApp_platform("Android");
        // EventContent is an inner class, so this second bean serves only as its enclosing
        // instance; the network fields collected here are attached to the first bean.
        OamBindInfoBean oamBindInfoBean1 = new OamBindInfoBean();
        OamBindInfoBean.EventContent eventContent= oamBindInfoBean1.new EventContent();
        eventContent.setDNSServer(deviceInfo.dns);
        eventContent.setIPAddr(deviceInfo.ip);
        eventContent.setGateway(deviceInfo.gateway);
        eventContent.setMAC(deviceInfo.mac);
        eventContent.setNetMask(deviceInfo.netmask);
        eventContent.setPortal_default(deviceInfo.portaldefault);
        eventContent.setPortal_ipaddr(deviceInfo.portalipaddr);
        oamBindInfoBean.setFirmware_ver(versionTv.getText().toString());
        oamBindInfoBean.setModel_ver(deviceInfo.wifiVersion+"");
        oamBindInfoBean.setEvent_content(eventContent);
        oamBindInfoBean.setChannel("app");
        oamBindInfoBean.setReason_code(reasoncode);
        oamBindInfoBean.setHardware_pkg("" + deviceInfo.hardware_pkg);
        oamBindInfoBean.setService_code(serverrspcode);
        // Neither callback touches the UI; success only logs the response body decoded as text.
        BindInfoApi.getInstance().postBindInfo(this, oamBindInfoBean, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.d("dev..", "bindInfo response:" + new String(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    /**
     * The order of steps matters: the codes and deviceInfo are read first, the views are filled
     * next, and bindInfo runs last because it reads the filled views.
     */
    private void initData() {
        okBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        Intent intent= this.getIntent();
        serverrspcode=intent.getIntExtra("serverrspcode",0);
        reasoncode=intent.getIntExtra("reasoncode",0);
        Bundle bundle=intent.getExtras();
        if(bundle!=null){
            deviceInfo=(DeviceInfo) bundle.getSerializable("info");
        }
        uidTv.setText(deviceInfo.UID);
        versionTv.setText(deviceInfo.firmwareVersion);
        wifiVersionTv.setText(deviceInfo.wifiVersion);
        ipTv.setText(deviceInfo.ip+"/"+deviceInfo.netmask );
        gatewayTv.setText(deviceInfo.gateway+"/"+deviceInfo.dns);
        macTv.setText(deviceInfo.mac);
        codeTv.setText(serverrspcode+"/"+reasoncode);
        appVerTv.setText(getString(R.string.app_name)+ UbiaUtil.getLocalVersionName(context)+
                "/"+"Android-"+ Build.VERSION.RELEASE);
        timeTv.setText(new Date().toString());
        switch(reasoncode){
            case 1:
                if(deviceInfo.gateway.equals("0.0.0.0")){
                    infoTv.setText(R.string.add_fail_info_tip_1_a);
                }else {
                    infoTv.setText(R.string.add_fail_info_tip_1);
                }
                break;
            case 2:
                infoTv.setText(R.string.add_fail_info_tip_2);
                break;
            default:
                infoTv.setText(R.string.try_again_later);
        }
        bindInfo();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_add_search_fail_info);
        super.onCreate(savedInstanceState);
        this.setTitle(getString(R.string.add_camera_setup_fail));
        initData();
    }

    //截屏
    public Bitmap activityShot(Activity activity) {/*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        //允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        //获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is taken as the status bar height, since the visible frame
        // begins below that bar.
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
//获取屏幕宽和高
        int widths = dm.widthPixels;
        int heights = dm.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights, widths, heights - statusBarHeights);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                this.finish();
                break;
            case R.id.save_btn:
                saveBitmap(activityShot(this));
                break;
            default:
        }
    }
    /**
     * Targets a Vistacam folder under DCIM on external storage. Below Android Q the full path
     * inside that folder is passed to BitmapUtil.saveImage; from Q on, only the file name is
     * passed. A toast confirms success, while a null bitmap or a failed save is only logged.
     */
    public void saveBitmap(Bitmap bitmap) {

        String path = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Vistacam";
        File file = new File(path);
        if (!file.exists()) {
            try {
                // mkdir creates only the last folder of the path, and only a SecurityException is
                // caught here.
                file.mkdir();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        String picPath = "Vistacam_shot.jpg";
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            picPath = file.getAbsoluteFile() + "/" + picPath;
        }

        boolean saved = false;
        if (bitmap != null) {
            saved = BitmapUtil.saveImage(this, picPath, bitmap);
        }
        if (saved) {
            // runOnUiThread keeps the toast on the main thread whichever thread calls this method.
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(AddCameraSearchFailInfoActivity.this,
                            getText(R.string.live_snapshot_ok), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Log.d("dev..", "savePhoto fail");
        }
    }
}
