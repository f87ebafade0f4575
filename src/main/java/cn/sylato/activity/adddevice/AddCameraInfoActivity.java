/*
 * Collects a name and an install area for a new camera and hands both to the Wi-Fi step. Areas are
 * loaded from LocalInfoStore on create, and if exactly one exists it is preselected; otherwise the
 * user picks one from a drop-down list. Choosing an area stores it in localInfo and saves its hex
 * country code as an integer preference. addCamera checks that an area is set and the name is
 * non-empty, then starts AddCameraWifiActivity with the chosen LocalInfo and the typed name.
 */
package cn.sylato.activity.adddevice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.cache.LocalInfoStore;

import cn.sylato.UbiaApplication;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.LocalInfo;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.PreferenceUtil;
import cn.sylato.util.SoundPoolUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import java.util.List;

public class AddCameraInfoActivity extends BaseActivity {
    @BindView(R.id.device_name_et)
    public EditText nameEt;
    @BindView(R.id.add_area_tv)
    public TextView areaTv;
    @BindView(R.id.add_btn)
    public TextView addBtn;
    @BindView(R.id.add_area_ll)
    public RelativeLayout areaLL;
    private Drawable showPsdOn, showPsdOff;
    /**
     * Upper-cased and appended to the preference key written in setArea.
     */
    private String selectUidStr = "";
    private int pkg, zoneId, familyId, faceDirection = -1;
    private String country;
    private Handler mHandler = new Handler();
    private LocalInfo localInfo;
    /**
     * Loaded once in onCreate; the area popup picks from it by list position, so its order must
     * match the adapter's.
     */
    private List<LocalInfo> localInfos;
    private PopupWindow deviceNamePopWindow;

    /**
     * With a single stored area the picker is skipped by preselecting it. With zero or several,
     * localInfo stays null until the user picks one, and addCamera refuses to go on until then.
     */
    private void getCameraInfo() {
        LocalInfoStore localInfoStore = new LocalInfoStore(this);
        localInfos = localInfoStore.queryAll();
        if (localInfos.size() == 1) {
            areaTv.setText(localInfos.get(0).getLocalName());
            setArea(localInfos.get(0));
        }
    }

    private void initRightDrawable() {
        showPsdOn = getResources().getDrawable(R.mipmap.com_eye);
        showPsdOff = getResources().getDrawable(R.mipmap.com_eye_gray);
        showPsdOn.setBounds(0, 0, showPsdOn.getIntrinsicWidth(), showPsdOn.getIntrinsicHeight());
        showPsdOff.setBounds(0, 0, showPsdOff.getIntrinsicWidth(), showPsdOff.getIntrinsicHeight());
    }

    /**
     * Upper-cases the code, writes it back into the LocalInfo and saves it parsed as base 16; for
     * example "1a" becomes "1A" and is stored as 26. A code that is not valid hex throws
     * NumberFormatException here.
     */
    private void setArea(LocalInfo localInfo) {
        String country_code = localInfo.getCountry_code().toUpperCase();

        this.localInfo = localInfo;
        localInfo.setCountry_code(country_code);
        PreferenceUtil.getInstance().putInt("COUNTRYCODE" + selectUidStr.toUpperCase(),
                Integer.parseInt(country_code, 16));
    }

    @OnClick({R.id.add_area_tv, R.id.add_area_ll})
    public void onViewClicked(View view) {
        showAreaDialog();
    }

    @OnClick(R.id.name_down)
    public void showDeviceName() {
        showNameDialog();
    }

    /**
     * Builds a focusable popup under the area row. Its list shows the area names in the same order
     * as localInfos, so the clicked position selects the matching LocalInfo.
     */
    private void showAreaDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
        final PopupWindow areaPopWindow = new PopupWindow(view, (int) getResources().getDimension(R.dimen.x800), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        areaPopWindow.setContentView(view);
        ListView areaListView = (ListView) view.findViewById(R.id.family_lv);
        String[] strings = new String[localInfos.size()];
        for (int i = 0; i < localInfos.size(); i++) {
            strings[i] = localInfos.get(i).getLocalName();
        }
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areaTv.setText(localInfos.get(position).getLocalName());
                setArea(localInfos.get(position));
                Log.d("guo...setup", "localInfo=" + localInfo.getZoneId() + " " + localInfo.getCountryName() + " " + localInfo.getLocalName());

                areaPopWindow.dismiss();
            }
        });
        areaListView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, strings));
        areaPopWindow.showAsDropDown(findViewById(R.id.add_area_ll));
    }

    /**
     * A new popup is created on each call and kept in deviceNamePopWindow so selectName can close
     * it.
     */
    private void showNameDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_device_name, null);
        deviceNamePopWindow = new PopupWindow(view, DialogUtil.dip2px(UbiaApplication.context, 350.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deviceNamePopWindow.setContentView(view);
        deviceNamePopWindow.showAsDropDown(findViewById(R.id.device_name_ll));
    }

    /**
     * Maps the clicked preset row or its text to a fixed name, and any other id leaves the text
     * unchanged. deviceNamePopWindow must already be set by showNameDialog, or dismiss throws
     * NullPointerException.
     */
    public void selectName(View view) {
        if (view.getId() == R.id.name_1_ll || view.getId() == R.id.name_1_tv) {
            nameEt.setText(R.string.frontdoor);
        }
        if (view.getId() == R.id.name_2_ll || view.getId() == R.id.name_2_tv) {
            nameEt.setText(R.string.livingroom);
        }
        if (view.getId() == R.id.name_3_ll || view.getId() == R.id.name_3_tv) {
            nameEt.setText(R.string.backdoor);
        }
        deviceNamePopWindow.dismiss();
    }

    @OnClick(R.id.add_btn)
    public void addCamera() {
        Intent intent;

        // The area is checked before the name, so when both are missing only the area message
        // appears.
        if (localInfo == null) {
            getHelper().showMessage(getString(R.string.add_select_area));
        } else if (nameEt.getText().toString().length() == 0) {
            getHelper().showMessage(getString(R.string.add_input_name));
        } else {
            intent = new Intent(this, AddCameraWifiActivity.class);
            Bundle bundle = new Bundle();

            // The LocalInfo travels in a Bundle as a Serializable under "local", and the name
            // travels as the "devName" extra.
            bundle.putSerializable("local", localInfo);
            intent.putExtra("devName", nameEt.getText().toString());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Registers with ActivityManager and sets the layout before super.onCreate, then loads the
     * areas. That load writes to areaTv when there is exactly one area.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        this.setContentView(R.layout.activity_add_sonic_three);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.add_camera_info));
        initRightDrawable();
        getCameraInfo();
        SoundPoolUtil.getInstance().play(this, 4);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Stops any sound started in onCreate when the screen leaves the foreground.
        SoundPoolUtil.getInstance().stop();
        super.onPause();
    }
}
