/*
 * Shows the users a device, identified by the "uid" intent extra, is shared with, and lets the
 * owner revoke a share or edit a user's permissions through the API client and JSON handlers. Each
 * request shows the wait dialog in onStart and dismisses it on success or failure. The user list
 * is fetched on every onResume and again after each revoke or permission update. The list view,
 * item clicks and unshare buttons all index into the same userList, so a row's position maps to
 * the entry at that position. Opening the permission dialog first loads the permission items, then
 * shows the dialog with the user's current permission string.
 */
package cn.sylato.activity.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ApiClient;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.json.ShareJsonBean;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.widget.PermissionListAdapter;
import cn.sylato.widget.ShareListAdapter;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity implements View.OnClickListener {
    private ApiClient client = ApiClient.getInstance();
    @BindView(R.id.share_btn)
    public Button shareBtn;
    @BindView(R.id.shared_lv)
    public ListView shareLv;
    @BindView(R.id.device_name_tv)
    public TextView deviceNameTv;
    @BindView(R.id.shared_tv)
    public TextView sharedTv;

    private String uid;
    /**
     * Holds the share records from the last successful fetch. Each fetch replaces it rather than
     * merging, and item and unshare clicks read it by position.
     */
    List<ShareJsonBean.ShareDeviceUser.Result.Data> userList = new ArrayList<>();
    private ShareListAdapter shareListAdapter;

    /**
     * Shared by every permission dialog: getPermissionsName fills its items, and
     * showSharePermissionDialog sets the selected state and reads the choice back.
     */
    private PermissionListAdapter permissionListAdapter;
    private ShareConfigActivity.RoleType roleType;
    private DeviceInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_share_list);
        super.onCreate(savedInstanceState);

        shareBtn.setOnClickListener(this);
        // The device uid keys every request here and is passed on to ShareConfigActivity. If the
        // extra is absent it stays null, and initData skips the device name lookup.
        uid = getIntent().getStringExtra("uid");
        Log.d("ming..", "share:" + uid);
        setTitle(getString(R.string.setting_share_manager));
        initView();
    }

    @Override
    public void onResume() {
        // Fetching here rather than in onCreate refreshes the list whenever the screen comes back
        // to the front, for example after adding a share in ShareConfigActivity.
        getShareUser();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only shareBtn registers this listener, so any click here opens the share setup for the
        // same device.
        startActivity(new Intent(this, ShareConfigActivity.class).putExtra("uid", uid));
    }

    /**
     * @return void
     * @Description:获取被分享设备的用户列表
     */
    private void getShareUser() {
        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.ShareDeviceUser shareUserPo = shareJsonBean.new ShareDeviceUser();
        shareUserPo.setDevice_uid(uid);
        shareUserPo.setToken(getHelper().getConfig("TOKEN"));
        // The request sends the device uid and the stored login token; the outcome arrives through
        // the handler's callbacks.
        client.getDeviceShares(this, shareUserPo, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("ming..", "getShareUser response:" + response.toString());
                try {
                    // A zero code with msg "success" replaces the list and redraws it. A zero code
                    // with another msg shows that text. Any non-zero code is treated as a failed
                    // login.
                    if (response.optInt("code") == 0) {
                        ShareJsonBean.ShareDeviceUser.Result shareUserResult = new Gson().fromJson(response.toString(), ShareJsonBean.ShareDeviceUser.Result.class);
                        // If parsing fails or the parsed msg is null, the exception lands in the
                        // catch below. That shows the raw "msg" field if there is one and then
                        // closes the screen either way.
                        if (shareUserResult.getMsg().equals("success")) {
                            userList = shareUserResult.getData();
                            initData();
                        } else {
                            getHelper().showMessage(shareUserResult.getMsg());
                        }
                    } else {
                        DialogManager.getInstance().showLoginFailed(ShareListActivity.this);
                    }
                } catch (Exception e) {
                    try {
                        String errorMsg = response.getString("msg");
                        getHelper().showMessage(errorMsg);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    } finally {
                        finish();
                    }
                } finally {
                    // This runs after the success path, the error message or finish, so on this
                    // path the wait dialog opened in onStart is dismissed.
                    dismissWaitDialog();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

        });
    }

    private void initData() {
        // The counter shows how many users the device is shared with, and 0 for an empty list.
        sharedTv.setText(String.valueOf(userList.size()));
        // The adapter gets the same list object that the click handlers index into, which keeps
        // rows and positions aligned.
        shareListAdapter.setData(userList);
        if (uid != null) {
            // The device name is shown only when the device is found through MainCameraFragment;
            // otherwise the text view keeps its previous content.
            DeviceConnection deviceConnection = MainCameraFragment.findDevice(uid);
            if (deviceConnection != null) {
                this.deviceInfo = deviceConnection.deviceInfo;
                deviceNameTv.setText(deviceInfo.nickName);
            }
        }
    }


    private void initView() {
        // The unshare listener is handed to the adapter for the rows' buttons. The permission
        // adapter is created once here and reused by every dialog.
        shareListAdapter = new ShareListAdapter(this, new UnshareClickListener());
        permissionListAdapter = new PermissionListAdapter(this);
        shareLv.setAdapter(shareListAdapter);
        shareLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the list view, so it indexes userList, which backs the
                // adapter after initData.
                String permissionState = userList.get(position).getPermissions();
                int userId = userList.get(position).getId();
                Log.d("ming..", "getPermissionsState：" + permissionState);
                getPermissionsName(permissionState, userId);
            }
        });
    }

    /**
     * Reads the row position from the clicked button's tag, which must hold an Integer. It then
     * revokes that row's share using the row's account and device uid.
     */
    class UnshareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            String deviceId = userList.get(pos).getDevice_uid();
            String account = userList.get(pos).getTo_user_account();
            pauseShare(account, deviceId);
        }

    }

    /**
     * @param account
     * @param deviceUid
     * @return void
     * @Description:取消设备分享
     */
    private void pauseShare(String account, String deviceUid) {
        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.UnShare unShare = shareJsonBean.new UnShare();
        unShare.setToken(getHelper().getConfig("TOKEN"));
        unShare.setDevice_uid(deviceUid);
        unShare.setAccount(account);
        client.unshareDevice(this, unShare, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("ming..", "pauseShare response:" + response.toString());
                dismissWaitDialog();
                ShareJsonBean.UnShare.Result unShareResult = new Gson().fromJson(response.toString(), ShareJsonBean.UnShare.Result.class);
                // On code 0 with msg "success", the local list is emptied and refetched so the
                // screen matches the server. A different msg is shown to the user, and a non-zero
                // code gets no message.
                if (unShareResult.getCode() == 0) {
                    if (unShareResult.getMsg().equals("success")) {
                        userList.clear();
                        getHelper().showMessage(R.string.setting_share_cancel_success);
                        getShareUser();
                    } else {
                        getHelper().showMessage(unShareResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

        });
    }

    /**
     * @param permissionState
     * @param id
     * @return void
     * @Description:获取设备权限名称
     */
    private void getPermissionsName(final String permissionState, final int id) {
        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.SharePermission sharePermissionPo = shareJsonBean.new SharePermission();
        sharePermissionPo.setToken(getHelper().getConfig("TOKEN"));
        // The request carries only the token, so the returned permission items are the same
        // whichever user was tapped.
        httpClient.updateSharePermission(this, sharePermissionPo, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("ming..", "getPermissionsName response:" + response.toString());
                dismissWaitDialog();
                if (response.optInt("code") == 0) {
                    Gson gson = new Gson();
                    ShareJsonBean.SharePermission.Result sharePermissionsResult = gson.fromJson(response.toString(),
                        ShareJsonBean.SharePermission.Result.class);
                    List<ShareJsonBean.SharePermission.Result.Data> resultList = sharePermissionsResult.getData();
                    // 添加id为7的权限项
                    ShareJsonBean.SharePermission.Result.Data sharedBean = new ShareJsonBean().new SharePermission().new Result().new Data();
                    sharedBean.setId(7);
                    // The extra item is a fresh Data with only its id set. It is appended after
                    // the server's items, so it appears last in the dialog list.
                    resultList.add(sharedBean);
                    permissionListAdapter.setData(resultList, uid);
                    // The dialog opens only after the adapter has its items. The permission string
                    // and share id are carried in from the tapped row.
                    showSharePermissionDialog(ShareListActivity.this, permissionState, id);
                } else {
                    getHelper().showMessage(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

        });
    }

    /**
     * @param context
     * @param permissionState
     * @param id
     * @return void
     * @Description:分享设备权限选择
     */
    public void showSharePermissionDialog(Context context, String permissionState, final int id) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Transparent);
        LayoutInflater factory = dialog.getLayoutInflater();// 获取自定义布局
        View layout = factory.inflate(R.layout.dialog_share_permission, null);
        // Outside taps don't close the dialog; only cancel or save dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        TextView cancelTv = (TextView) layout.findViewById(R.id.permission_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView saveTv = (TextView) layout.findViewById(R.id.permission_save);
        saveTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The adapter returns the ticked permission values. A null result makes
                // updatePermission return without sending anything, but the dialog still closes.
                List<String> permissionChoose = permissionListAdapter.getPermission();
                updatePermission(permissionChoose, id);
                dialog.dismiss();
            }
        });

        ListView permissionLv = (ListView) layout.findViewById(R.id.permission_lv);
        permissionLv.setAdapter(permissionListAdapter);
        // The current state is set after the adapter is attached and marks which items the tapped
        // user already holds.
        permissionListAdapter.setPermissionState(permissionState);
        dialog.setContentView(layout);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 100 px padding on each side plus MATCH_PARENT width gives a centered dialog as wide
            // as the screen minus 200 px, with height fitted to its content.
            dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * @param permissionList
     * @param id
     * @return void
     * @Description:更新用户权限
     */
    private void updatePermission(List<String> permissionList, final int id) {
        if (permissionList == null) {
            return;
        }
        // Joins the choices with commas and no trailing separator. For example, ["1","3","5"]
        // becomes "1,3,5", and an empty list becomes "", which is still sent.
        StringBuilder permission = new StringBuilder();
        for (int i = 0; i < permissionList.size(); i++) {
            if (i == 0) {
                permission.append(permissionList.get(i));
            } else {
                permission.append(",");
                permission.append(permissionList.get(i));
            }
        }
        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.ShareDeviceUser UpdateShareUser = shareJsonBean.new ShareDeviceUser();
        UpdateShareUser.setToken(getHelper().getConfig("TOKEN"));
        // The id is the share record's id from the tapped row, not the device uid, so the update
        // targets that one user.
        UpdateShareUser.setId(id);
        UpdateShareUser.setPermissions(permission.toString());
        httpClient.updateShareDeviceUser(this, UpdateShareUser, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("ming..", "updatePermission response:" + response.toString());
                dismissWaitDialog();
                if (response.optInt("code") == 0) {
                    // A successful update refetches the whole list, so the rows carry the new
                    // permission strings.
                    getShareUser();
                } else {
                    getHelper().showMessage(response.optString("msg"));
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }
        });

    }

    private void setPermission(String permission) {
        permissionListAdapter.setPermissionState(permission);
    }


    private void setPermission() {
        switch (roleType) {
            case ADMIN:
                permissionListAdapter.setPermissionState(SharedPreferencesMaganger.getAdminPermission(this));
                break;
            case USER:
                permissionListAdapter.setPermissionState(SharedPreferencesMaganger.getUserPermission(this));
                break;
            case GUEST:
                permissionListAdapter.setPermissionState(SharedPreferencesMaganger.getGuestPermission(this));
                break;
            case CUSTER:
                permissionListAdapter.setPermissionState(SharedPreferencesMaganger.getCustomPermission(this));
                break;

            default:
                break;
        }
    }
}
