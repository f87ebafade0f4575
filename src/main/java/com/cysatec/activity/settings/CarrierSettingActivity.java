/*
 * Lists the device's current carrier and up to two optional carriers on the
 * activity_device_setting_wifi layout, then returns the tapped carrier's position in the
 * R.array.carrier names as the result. initData resolves the device from the "uid" extra, first
 * through MainCameraFragment.findDevice and then through DeviceDatabase. initView then reads
 * carrier codes from the device's AdvancedSettings, where code n names entry n-1 and 0 means none.
 * onCreate runs initData before initView because initView reads settings.
 */
package com.cysatec.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.WifiInfo;
import cn.sylato.util.ActivityManager;
import cn.sylato.widget.CarrierListAdapter;
import cn.sylato.xega.R;

import app.cache.DeviceDatabase;
import app.device.DeviceConnection;
import app.protocol.AdvancedSettings;

import com.cysatec.fragment.MainCameraFragment;

import java.util.ArrayList;
import java.util.List;

public class CarrierSettingActivity extends BaseActivity {
    /**
     * Reused as a scratch variable while wifiList is built; after initView it points to the last
     * entry added, not to anything the user chose.
     */
    private WifiInfo selectedWifi;

    private String logTag = "dev..WifiSettings";
    private List<WifiInfo> wifiList = new ArrayList<>();
    private CarrierListAdapter adapter;
    private String[] carrierNames;
    private DeviceConnection cameraData;
    private AdvancedSettings settings;
    private DeviceInfo deviceInfo;
    private int selectedIndex;
    private String uid;
    @BindView(R.id.wifi_lv)
    public ListView wifiLv;
    @BindView(R.id.wifi_list_ll)
    public LinearLayout wifiListLl;
    @BindView(R.id.edtKey)
    public EditText keyEt;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.refresh_wifi_tv)
    public TextView refreshTv;
    boolean ready = true;

    private void initData() {
        uid = getIntent().getStringExtra("uid");
        cameraData = MainCameraFragment.findDevice(uid);
        if (cameraData == null) {
            cameraData = new DeviceDatabase(this).getDevice(uid);
        }
        if (cameraData != null) {
            deviceInfo = cameraData.deviceInfo;
            settings = cameraData.player;
        }
    }

    private void initView() {
        setTitle(getString(R.string.setting_carrier));
        // The layout's connect and refresh controls are hidden; this screen only picks from the
        // list.
        findViewById(R.id.connect_tv).setVisibility(View.GONE);
        findViewById(R.id.refresh_wifi_tv).setVisibility(View.GONE);

        carrierNames = getResources().getStringArray(R.array.carrier);

        // Codes are 1-based: curCarrier 2 names carrierNames[1]. Only the current-carrier entry
        // gets valid = 1; the optional entries keep WifiInfo's default.
        if(settings.curCarrier > 0){
            selectedWifi = new WifiInfo();
            selectedWifi.ssid = carrierNames[settings.curCarrier - 1];
            selectedWifi.rssi = settings.curCarrierSingal;
            selectedWifi.valid = 1;
            wifiList.add(selectedWifi);
        }

        // Entries are appended as current, then optional 1, then optional 2, skipping zeros. List
        // positions therefore do not line up with carrier codes.
        if(settings.optCarrier1 > 0){
            selectedWifi = new WifiInfo();
            selectedWifi.ssid = carrierNames[settings.optCarrier1 - 1];
            selectedWifi.rssi = settings.optCarrierSingal1;
            wifiList.add(selectedWifi);
        }

        if(settings.optCarrier2 > 0)
        {
            selectedWifi = new WifiInfo();
            selectedWifi.ssid = carrierNames[settings.optCarrier2 - 1];
            selectedWifi.rssi = settings.optCarrierSingal2;
            wifiList.add(selectedWifi);
        }

        adapter = new CarrierListAdapter(this, wifiList, carrierNames);
        wifiLv.setAdapter(adapter);
        wifiLv.setOnItemClickListener(new WifiItemClickListener());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_device_setting_wifi);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.setting_wifi));
        ActivityManager.getAppManager().addActivity(this);

        this.initData();
        this.initView();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }


    class WifiItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {

            // The position indexes wifiList, not carrierNames; select maps it back through the
            // carrier name.
            selectedIndex = index;
            select(null);
        }

    }

    public void select(View view) {
        Intent resultIntent = new Intent();
        // With exactly one entry the result is -1 whatever was tapped. Otherwise the tapped
        // entry's name is looked up in carrierNames: with entries for codes 3 and 1, tapping
        // position 1 finds carrierNames[0] and returns 0. The first equal name wins, and if none
        // matches, no "result" extra is put.
        if (wifiList.size() != 1) {
            for (int index = 0; index < carrierNames.length; index++) {
                if (carrierNames[index].equals(wifiList.get(selectedIndex).ssid)) {
                    resultIntent.putExtra("result", index);
                    break;
                }
            }
        } else {
            resultIntent.putExtra("result", -1);
        }

        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
