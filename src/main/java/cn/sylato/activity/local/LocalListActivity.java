/*
 * Lists the local entries held in LocalInfoStore and is the way into adding, editing and deleting
 * them. Each resume reloads the store into a new FamilyListAdapter, and refreshList switches
 * between the list and a separate add button when there are no entries. The adapter's swipe
 * callbacks arrive as onModify, which opens LocalAddActivity with the entry as the "localinfo"
 * extra, and onDel. onDel refuses while any device in DeviceManager.devices points at the entry;
 * otherwise it deletes the entry on the server and then removes it locally.
 */
package cn.sylato.activity.local;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.LocalInfo;
import cn.sylato.bean.json.FamilyJsonBean;
import cn.sylato.widget.FamilyListAdapter;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.util.List;

import app.device.DeviceConnection;

import app.cache.LocalInfoStore;

import manager.DeviceManager;

import app.dialog.DialogManager;

public class LocalListActivity extends BaseActivity implements FamilyListAdapter.onSwipeListener{

    @BindView(R.id.family_lv)
    public ListView familyLv;
    @BindView(R.id.family_add_ll)
    public RelativeLayout addBtn;

    private View addDeviceView;

    private FamilyListAdapter adapter;

    private List<LocalInfo> localInfoList;

    private String TAG = "dev..LocalList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_family_list);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        getFamilyList();
        super.onResume();
    }

    /**
     * A new adapter is built on every call, so returning from the add screen always shows the
     * current store contents. Any failure is shown as a message.
     */
    private void getFamilyList(){
        try{
            LocalInfoStore store = new LocalInfoStore(this);
            localInfoList = store.queryAll();
            adapter = new FamilyListAdapter(this);
            adapter.setOnDelListener(this);
            familyLv.setAdapter(adapter);
            adapter.setData(localInfoList);
            refreshList();
        }catch (Exception e){
            getHelper().showMessage("getFamilyList:" + e.getMessage());
        }
    }

    private void initView() {
        setTitle(getString(R.string.family_add_list_title));
        addDeviceView = getLayoutInflater().inflate(R.layout.camera_list_foot, null);
        TextView view = addDeviceView.findViewById(R.id.add_tv);
        view.setText(R.string.family_add);
        try {
            familyLv.addFooterView(addDeviceView);
            familyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // No header views are added, so the footer's position equals the entry count.
                    // With three entries, rows 0 to 2 are entries and row 3 is the footer, which
                    // opens the add screen; taps on entries do nothing here.
                    if(position >= localInfoList.size()){
                        startActivity(new Intent(LocalListActivity.this, LocalAddActivity.class));

                    }
                }
            });

        } catch (Exception e) {
            getHelper().showMessage("initView:" + e.getMessage());
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LocalListActivity.this, LocalAddActivity.class));
            }
        });
    }

    private void refreshList() {
        // With no entries the list and its footer are hidden, and addBtn is the only way to add an
        // entry.
        if (localInfoList.size() == 0) {
            addBtn.setVisibility(View.VISIBLE);
            familyLv.setVisibility(View.GONE);
        }else{
            addBtn.setVisibility(View.GONE);
            familyLv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onModify(int pos) {
        startActivity(new Intent(this, LocalAddActivity.class).putExtra("localinfo", localInfoList.get(pos)));
    }

    @Override
    public void onDel(final int pos) {
        List<DeviceConnection> deviceInfoList = DeviceManager.devices;
        LocalInfo info = localInfoList.get(pos);
        boolean isExist = false;
        // Compares the entry's id with each device's familyId; one match is enough to refuse with
        // a dialog and leave the entry alone.
        for(int i = 0;i < deviceInfoList.size();i++){
            if(deviceInfoList.get(i).deviceInfo.familyId == info.getId()){
                isExist = true;
                break;
            }
        }
        if(isExist){
            DialogManager.getInstance().showSimpleTextDialog(LocalListActivity.this,
                    getString(R.string.delete_local_exist),getString(R.string.ok),null);
        }else{
            deleteFamily(localInfoList.get(pos));
        }

    }

    /**
     * Sends type 2 with the entry id to the server; the store and the list change only after a
     * "success" msg.
     */
    private void deleteFamily(final LocalInfo localInfo){
        FamilyJsonBean bean = new FamilyJsonBean();
        FamilyJsonBean.Family family = bean.new Family();
        family.setToken(getHelper().getConfig("TOKEN"));
        family.setType(2);
        family.setId(localInfo.getId());
        httpClient.getFamily(this, family, new JsonHttpResponseHandler() {
            @Override
            public void onStart(){
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG,"deleteFamily=" + response.toString());
                dismissWaitDialog();
                try{
                    String msg = response.getString("msg");
                    if(msg.equals("success")){
                        Log.d(TAG,"deleteFamily=" + localInfo.getId());
                        LocalInfoStore store = new LocalInfoStore(LocalListActivity.this);
                        store.deleteById(localInfo.getId());
                        // localInfo was taken from localInfoList in onDel, so remove finds that
                        // same object.
                        localInfoList.remove(localInfo);
                        adapter.setData(localInfoList);
                        refreshList();
                    }else{
                        getHelper().showMessage(msg);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Both failure forms close the dialog and show the error text; the store is not
            // touched.
            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();
                getHelper().showMessage("deleteFamily:" + e.getMessage());
            }

            @Override
            public void onFailure(Throwable e, String content) {
                dismissWaitDialog();
                getHelper().showMessage("deleteFamily:" + e.getMessage());
            }

        });
    }
}
