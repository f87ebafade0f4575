/*
 * Shows the user's friends in an expandable list and turns the adapter's swipe callbacks into
 * server requests: delete, friend verification, unshare, share verification and permission
 * editing. Each request carries the stored token through the shared ApiClient. Delete, verify,
 * unshare and share verification reload the list after a "success" reply. getFriendList fetches
 * page by page into friendLists, using the page field as shared state, then hands the full list to
 * the adapter and expands every group. Permission editing chains getShareDeviceInfo,
 * getPermissionsName and a dialog whose save button posts the choice, and the list is reloaded on
 * every onResume, which also performs the first load.
 */
package cn.sylato.activity.my.friend;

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
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.activity.my.account.MyAccountActivityUpdate;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.FriendJsonBean;
import cn.sylato.bean.json.ShareJsonBean;
import cn.sylato.widget.FriendExpandListAdapter;
import cn.sylato.widget.PermissionListAdapter;
import cn.sylato.xega.R;

import app.api.ApiClient;
import app.callback.NotifyDispatcher;
import app.dialog.DialogManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import manager.DeviceManager;

public class MyFriendActivity extends BaseActivity implements View.OnClickListener, FriendExpandListAdapter.onSwipeListener{

    private FriendExpandListAdapter adapter;
    /**
     * Holds every friend loaded so far across pages. It is cleared only when a load starts at page
     * 1, and onDel indexes it with the position the adapter reports.
     */
    private List<FriendJsonBean.Friend> friendLists = new ArrayList<FriendJsonBean.Friend>();
    private ApiClient httpClient;
    /**
     * Next page to request. getFriendList advances it while pages come back full, and each handled
     * end of a load sets it back to 1.
     */
    private int page;
    /**
     * Shared between getPermissionsName, which fills its data, and the permission dialog, which
     * reads the user's selection back from it.
     */
    private PermissionListAdapter permissionListAdapter;
    @BindView(R.id.friend_lv)
    public ExpandableListView friendLv;
    @BindView(R.id.add_btn_ll)
    public RelativeLayout addBtn;


    public MyFriendActivity() {
        httpClient = ApiClient.getInstance();
        page = 1;
    }




    /**
     * Sends action "4" with the friend's id through the same addFriend endpoint; a null friend
     * sends the request without an id. Code 0 with "success" reloads the list, code 0 with another
     * message shows that message, and a non-zero code shows the server's msg.
     */
    private void deleteFriend(FriendJsonBean.Friend friend) {
        FriendJsonBean deleteJson = new FriendJsonBean();
        deleteJson.setToken(getHelper().getConfig("TOKEN"));
        deleteJson.setAction("4");
        if (friend != null) {
            deleteJson.setId(friend.getId());
        }
        httpClient.addFriend(this, deleteJson, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                getHelper().showMessage(getString(R.string.login_neterror));
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("dev..", "addFriend response:" + response.toString());
                dismissWaitDialog();
                int code = response.optInt("code");
                if (code == 0) {
                    try {
                        Gson gson = new Gson();
                        FriendJsonBean.Result result = gson.fromJson(response.toString(), FriendJsonBean.Result.class);
                        String tip = result.getMsg();
                        Log.d("dev..", "addFriend msg:" + tip);

                        if (tip.equals("success")) {
                            getFriendList();
                        } else {
                            getHelper().showMessage(tip);
                        }
                    } catch (JsonParseException e) {
                        getFriendList();
                        e.printStackTrace();
                    }

                } else {
                    getHelper().showMessage(response.optString("msg"));
                }
            }

        });
    }

    private void getFriendList() {
        // Clearing only on page 1 lets the recursive calls for later pages append to the friends
        // already collected.
        if (friendLists != null&&page==1) {
            friendLists.clear();
        }
        FriendJsonBean friendJson = new FriendJsonBean();
        friendJson.setToken(getHelper().getConfig("TOKEN"));
        friendJson.setPage(String.valueOf(page));
        httpClient.getFriendList(this, friendJson, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                getHelper().showMessage(getString(R.string.login_neterror));
                page = 1;
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int code = response.optInt("code");
                Log.d("dev..", "getFriendList response:" + response.toString());
                if (code == 0) {
                    try {
                        Gson gson = new Gson();
                        FriendJsonBean result = gson.fromJson(response.toString(), FriendJsonBean.class);

                        friendLists.addAll(result.getData().getList());
                        // A page whose size equals page_num counts as full, so the next page is
                        // requested. Example: with page_num 10, page 1 returns 10 items and page
                        // becomes 2; page 2 returns 4, so page resets to 1 and the adapter gets 14
                        // friends. The wait dialog is not dismissed between pages.
                        if (result.getData().getList().size() == result.getData().getCount().getPage_num()) {
                            page++;
                            getFriendList();

                        } else {
                            page = 1;
                            updateFriendList();
                            dismissWaitDialog();
                        }

                    } catch (Exception e) {
                        // Any exception, such as a missing data or count object, stops paging
                        // without updating the adapter. Items already appended stay in friendLists
                        // until the next page-1 load clears them.
                        e.printStackTrace();
                        page = 1;
                        dismissWaitDialog();
                    }
                } else if (code == 10004) {
                    // Code 10004 resets paging and opens the shared login-failed dialog instead of
                    // showing msg.
                    page = 1;
                    dismissWaitDialog();
                    DialogManager.getInstance().showLoginFailed(MyFriendActivity.this);
                } else {
                    page = 1;
                    dismissWaitDialog();
                    getHelper().showMessage(response.optString("msg"));
                }
            }

        });

    }

    /**
     * Requests the permission list with only the token set; permissionState, id and deviceUid are
     * carried through to the adapter and the dialog. Unlike the other requests, this step shows no
     * wait dialog when it starts.
     */
    private void getPermissionsName(final String permissionState,  final int id,final String deviceUid) {
        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.SharePermission sharePermission = shareJsonBean.new SharePermission();
        sharePermission.setToken(getHelper().getConfig("TOKEN"));
        httpClient.updateSharePermission(this, sharePermission, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                getHelper().showMessage(getString(R.string.login_neterror));
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                Log.d("dev..", "getPermissionsName response:" + response.toString());
                dismissWaitDialog();
                int code = response.optInt("code");
                if(code==0){
                    Gson gson = new Gson();
                    List<ShareJsonBean.SharePermission.Result.Data> data = gson.fromJson(response.toString(), ShareJsonBean.SharePermission.Result.class).getData();
                    //增加
                    ShareJsonBean shareJsonBean = new ShareJsonBean();
                    ShareJsonBean.SharePermission sharePermission = shareJsonBean.new SharePermission();
                    ShareJsonBean.SharePermission.Result result = sharePermission.new Result();
                    ShareJsonBean.SharePermission.Result.Data data1 = result.new Data();
                    // Appends one extra entry whose only set field is id 7 before the list is
                    // handed to the adapter along with the device uid.
                    data1.setId(7);
                    data.add(data1);
                    permissionListAdapter.setData(data, deviceUid);
                    // The dialog opens only after the adapter has its data, and it receives the
                    // permission string from the previous reply.
                    showSharePermissionDialog(MyFriendActivity.this,permissionState, id);
                }else{
                    getHelper().showMessage(response.optString("msg"));
                }

            }
        });
    }

    /**
     * First step of permission editing: fetches the share record by id, closes its own wait
     * dialog, and passes the record's permissions string on to getPermissionsName.
     */
    private void getShareDeviceInfo(final int id,  final String deviceUid) {
        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.ShareDeviceUser shareDeviceUser = shareJsonBean.new ShareDeviceUser();
        shareDeviceUser.setToken(getHelper().getConfig("TOKEN"));
        shareDeviceUser.setId(id);
        httpClient.getDeviceShareInfo(this, shareDeviceUser, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                getHelper().showMessage(getString(R.string.login_neterror));
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissWaitDialog();
                Log.d("dev..", "getShareDeviceInfo response:" + response.toString());
                int code = response.optInt("code");
                if(code==0){
                    Gson gson = new Gson();
                    ShareJsonBean.ShareDeviceInfo shareDeviceInfo = gson.fromJson(response.toString(), ShareJsonBean.ShareDeviceInfo.class);
                    String permissionState = shareDeviceInfo.getData().getPermissions();
                    getPermissionsName(permissionState, id,deviceUid);
                }else{
                    getHelper().showMessage(response.optString("msg"));
                }

            }
        });
    }

    private void initView() {
        TextView add_tv = (TextView)findViewById(R.id.add_tv);
        add_tv.setText(R.string.my_friend_add);
        // Both adapters are created here, so initView must run before any request callback uses
        // them; onCreate calls it before onResume starts the first load.
        adapter = new FriendExpandListAdapter(this);
        permissionListAdapter=new PermissionListAdapter(this);
        friendLv.setAdapter(adapter);
        // The adapter reports swipe actions back to this activity through the onSwipeListener
        // methods below.
        adapter.setOnDelListener(this);
        addBtn.setOnClickListener(this);
    }


    /**
     * Cancels sharing deviceUid with sharedAccount. The reply is parsed straight into
     * UnShare.Result. Code 0 with "success" reloads the list and shows the cancel-success text,
     * code 0 with another message shows that message, and a non-zero code shows nothing. The
     * dialog is closed last on each success path.
     */
    private void unShare(final String sharedAccount, final String deviceUid) {
        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.UnShare pause = shareJsonBean.new UnShare();
        pause.setToken(getHelper().getConfig("TOKEN"));
        pause.setDevice_uid(deviceUid);
        pause.setAccount(sharedAccount);
        httpClient.unshareDevice(this, pause, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("dev..", "pauseShare response:" + response.toString());
                Gson gson = new Gson();
                ShareJsonBean.UnShare.Result result = gson.fromJson(response.toString(), ShareJsonBean.UnShare.Result.class);
                if(result.getCode()==0){
                    if(result.getMsg().equals("success")){
                        getFriendList();
                        getHelper().showMessage(R.string.setting_share_cancel_success);
                    }else{
                        getHelper().showMessage(result.getMsg());

                    }

                }
                dismissWaitDialog();
            }
        });
    }


    /**
     * Called only after the last page arrives, so the adapter always receives the complete
     * accumulated list.
     */
    private void updateFriendList() {
        adapter.setData(friendLists);
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            //展开所有group
            friendLv.expandGroup(i);
        }
    }

    /**
     * Joins the selected permissions with commas, for example ["1", "3", "7"] becomes "1,3,7", and
     * posts them for the share id. A null list sends nothing, and an empty list sends an empty
     * string. Success does not reload the friend list; only a non-zero code shows msg.
     */
    private void updatePermission(List<String> permissions, final int id) {

        if (permissions != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < permissions.size(); i++) {
                if (i == 0) {
                    builder.append(permissions.get(i));
                } else {
                    builder.append(",");
                    builder.append(permissions.get(i));
                }
            }
            ShareJsonBean shareJsonBean = new ShareJsonBean();
            ShareJsonBean.ShareDeviceUser shareDeviceUser = shareJsonBean.new ShareDeviceUser();
            shareDeviceUser.setToken(getHelper().getConfig("TOKEN"));
            shareDeviceUser.setId(id);
            shareDeviceUser.setPermissions(builder.toString());
            httpClient.updateShareDeviceUser(this, shareDeviceUser, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog();
                }

                @Override
                public void onFailure(Throwable throwable, JSONObject errorResponse) {
                    getHelper().showMessage(getString(R.string.login_neterror));
                    dismissWaitDialog();
                }

                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    Log.d("dev..", "updatePermission response:" + response.toString());
                    int code = response.optInt("code");
                    if(code!=0){
                        getHelper().showMessage(response.optString("msg"));
                    }
                    dismissWaitDialog();

                }
            });
        }
    }

    /**
     * Shows the wait dialog before the call rather than in onStart, and overrides only the
     * (statusCode, Throwable, String) failure overload. On code 0 with "success" it clears
     * DeviceManager.devices and fires NotifyDispatcher, then reloads the friends.
     */
    private void verifyShareDevice(String deviceUid, int type) {

        ShareJsonBean shareJsonBean = new ShareJsonBean();
        ShareJsonBean.VerifyShare verifyShare = shareJsonBean.new VerifyShare();
        verifyShare.setToken(getHelper().getConfig("TOKEN"));
        verifyShare.setType(type);
        verifyShare.setUuid(deviceUid);
        showWaitDialog();
        httpClient.verifyDeviceShare(this, verifyShare, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                getHelper().showMessage(getString(R.string.login_neterror));
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissWaitDialog();
                Log.d("dev..", "verifyShareDevice response:" + response.toString());
                Gson gson = new Gson();

                ShareJsonBean.VerifyShare.Result result = gson.fromJson(response.toString(), ShareJsonBean.VerifyShare.Result.class);

                // A null parse result is skipped, and a non-zero code shows nothing.
                if(null!=result&&result.getCode()==0){
                    if(result.getMsg().equals("success")){
                        DeviceManager.devices.clear();
                        NotifyDispatcher.getInstance().onNotify();
                        getFriendList();
                    }else{
                        getHelper().showMessage(result.getMsg());
                    }
                }

            }
        });
    }
    @Override
    public void onCancel(String account, String deviceUid) {
        unShare(account, deviceUid);
    }

    @Override
    public void onClick(View v) {

        // Only the add button is handled. It opens AddFriendActivity, and the list refreshes
        // through onResume when the user returns.
        switch (v.getId() ) {
            case R.id.add_btn_ll: {
                Intent intent = new Intent(MyFriendActivity.this, AddFriendActivity.class);
                startActivity(intent);
            }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the bound fields right after super.onCreate, so they must be filled in by
        // then.
        setContentView(R.layout.activity_my_friend);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_friend));
        initView();
    }

    /**
     * position is used as an index into friendLists, so it must match the group order passed to
     * the adapter.
     */
    @Override
    public void onDel(int position) {
        //删除好友
        deleteFriend(friendLists.get(position));
    }

    /**
     * Toggles the tapped group between expanded and collapsed.
     */
    @Override
    public void onExpand(int position) {
        Log.d("dev..FriendList", "onExpand:" + friendLv.isGroupExpanded(position));
        if(friendLv.isGroupExpanded(position)){
            friendLv.collapseGroup(position);
        }else{
            friendLv.expandGroup(position);
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    /**
     * Starts the permission editing chain for this share id and device.
     */
    @Override
    public void onPer(int id,  String deviceUid) {
        getShareDeviceInfo( id, deviceUid);
    }

    /**
     * Opens the account update screen with the given uuid passed as the "uuid" extra.
     */
    @Override
    public void onRemark(String uuid) {
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        intent.setClass(MyFriendActivity.this, MyAccountActivityUpdate.class);
        startActivity(intent);
    }

    /**
     * Reloading before super.onResume means each return to this screen, including the first show
     * after onCreate, refreshes the list.
     */
    @Override
    public void onResume() {
        getFriendList();
        super.onResume();
    }
    //批准取消
    @Override
    public void onVerifyFriend(String action, int id) {
        // The adapter-supplied action is passed to verify unchanged.
        verify(action, id);
    }

    @Override
    public void onVerifyShare(String deviceUid, int type) {
        verifyShareDevice(deviceUid, type);
    }
    //显示分享权限对话框
    public void showSharePermissionDialog(Context context, String permissionState,final int id) {
        // An outside touch cannot close the dialog. Cancel dismisses it, and save posts
        // permissionListAdapter's current selection for id before dismissing. After show, the
        // window is set to full width with 100 px side padding and centred.
        final Dialog d = new Dialog(context, R.style.Theme_Transparent);
        LayoutInflater inflater = d.getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_share_permission, null);
        d.setCanceledOnTouchOutside(false);
        ((TextView) v.findViewById(R.id.permission_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.dismiss();
            }
        });
        ((TextView) v.findViewById(R.id.permission_save)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                updatePermission(permissionListAdapter.getPermission(), id);
                d.dismiss();
            }
        });
        ListView permissionLv = (ListView) v.findViewById(R.id.permission_lv);
        permissionLv.setAdapter(permissionListAdapter);
        // Hands the server's permission string to the adapter after the adapter is attached to the
        // list.
        permissionListAdapter.setPermissionState(permissionState);
        d.setContentView(v);
        d.show();
        // window setting
        Window wlp = d.getWindow();
        if (wlp != null) {
            WindowManager.LayoutParams lp = wlp.getAttributes();
            wlp.getDecorView().setPadding(100, 0, 100, 0);
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            d.getWindow().setAttributes(lp);
        }
    }

    /**
     * Uses the same request and reply handling as deleteFriend, except that the action and id come
     * from the caller.
     */
    public void verify(String action,int id) {

        FriendJsonBean deleteJson = new FriendJsonBean();
        deleteJson.setToken(getHelper().getConfig("TOKEN"));
        deleteJson.setAction(action);
        deleteJson.setId(id);
        httpClient.addFriend(this, deleteJson, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onFailure(Throwable throwable, JSONObject errorResponse) {
                getHelper().showMessage(getString(R.string.login_neterror));
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("dev..", "addFriend response:" + response.toString());
                dismissWaitDialog();
                int code = response.optInt("code");
                if (code == 0) {
                    try {
                        Gson gson = new Gson();
                        FriendJsonBean.Result result = gson.fromJson(response.toString(), FriendJsonBean.Result.class);
                        String tip = result.getMsg();
                        Log.d("dev..", "addFriend msg:" + tip);

                        if (tip.equals("success")) {
                            getFriendList();
                        } else {
                            getHelper().showMessage(tip);
                        }
                    } catch (JsonParseException e) {
                        getFriendList();
                        e.printStackTrace();
                    }

                } else {
                    getHelper().showMessage(response.optString("msg"));
                }
            }

        });
    }




}
