/*
 * Lets the user grant another account access to one device, identified by the "uid" intent extra.
 * On start it pages through the friend list into friendLists. Tapping a friend, or typing an
 * account and pressing next, either resolves an email through a candidate lookup or goes straight
 * to the permission page, and either way sets account. A role button then sets roleType and posts
 * a share with that role's stored permission string and the device's view credentials. The preview
 * buttons also set roleType, fetch the permission list and open a dialog whose save writes the
 * selection back into that role's stored string, which later shares read.
 */
package cn.sylato.activity.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.json.FriendJsonBean;
import cn.sylato.bean.json.ShareJsonBean;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.FriendListAdapter;
import cn.sylato.widget.PermissionListAdapter;
import cn.sylato.xega.R;

import app.api.ApiClient;
import app.cache.DeviceDatabase;
import app.device.DeviceConnection;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;

public class ShareConfigActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Roles offered on the permission page. ADMIN, USER and GUEST send a fixed role name with
     * their stored permissions, while CUSTER sends only its stored permissions.
     */
    enum RoleType {
        ADMIN, USER, GUEST, CUSTER
    }

    /**
     * Set by every role or preview button before the method it triggers runs; setPermission,
     * savePermission and sharePermission all branch on it.
     */
    private RoleType roleType;

    @BindView(R.id.share_admin_btn)
    public LinearLayout shareAdminBtn;
    @BindView(R.id.share_family_btn)
    public LinearLayout shareFamilyBtn;
    @BindView(R.id.share_visitor_btn)
    public LinearLayout shareVisitorBtn;
    @BindView(R.id.share_custom_btn)
    public LinearLayout shareCustomBtn;
    @BindView(R.id.share_next_btn)
    public Button shareNextBtn;
    @BindView(R.id.share_account_et)
    public EditText shareAccountEt;
    @BindView(R.id.share_user_tip)
    public TextView shareUserTv;
    @BindView(R.id.friend_lv)
    public ListView friendLv;
    private FriendListAdapter friendListAdapter;
    /**
     * Shared between the preview dialog, which shows it, and savePermission, which reads the
     * chosen permissions back out of it.
     */
    private PermissionListAdapter permissionListAdapter;
    /**
     * Next friend-list page to request. getFriendList bumps it while pages come back full and
     * resets it to 1 after the last one.
     */
    private int page=1;
    /**
     * Device uid from the launching intent. It is used to look up the device's view credentials
     * and is passed to the permission adapter.
     */
    private String uid;
    /**
     * Backing list for friendLv, so click positions index into it. It holds either the paged
     * friend list or, after an email lookup with several matches, the candidate users.
     */
    private List<FriendJsonBean.Friend> friendLists=new ArrayList<>();
    /**
     * Set once any permission selection has been saved here; from then on, preset-role shares go
     * out with an empty role name.
     */
    private boolean isModyfy;
    /**
     * Account the share is sent to. It is set by the next button, a friend tap or the candidate
     * lookup before a role button is pressed.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set before super.onCreate because the bound fields are looked up in the
        // window's decor view, and initView uses them right after.
        setContentView(R.layout.activity_setting_share);
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        setTitle(getString(R.string.setting_share_manager));
        initView();
        initData();
    }

    private void initView() {
        shareNextBtn.setOnClickListener(this);
        shareAdminBtn.setOnClickListener(this);
        shareFamilyBtn.setOnClickListener(this);
        shareVisitorBtn.setOnClickListener(this);
        shareCustomBtn.setOnClickListener(this);

        // the permission preview buttons are hidden for these languages
        String language = Locale.getDefault().getLanguage();
        if (language.equals("ru") || language.equals("de") || language.equals("fr") || language.equals("it")){
            findViewById(R.id.show_admin_per_btn).setVisibility(View.GONE);
            findViewById(R.id.show_user_per_btn).setVisibility(View.GONE);
            findViewById(R.id.show_guset_per_btn).setVisibility(View.GONE);
            findViewById(R.id.show_custer_per_btn).setVisibility(View.GONE);
        }else {
            findViewById(R.id.show_admin_per_btn).setOnClickListener(this);
            findViewById(R.id.show_user_per_btn).setOnClickListener(this);
            findViewById(R.id.show_guset_per_btn).setOnClickListener(this);
            findViewById(R.id.show_custer_per_btn).setOnClickListener(this);
        }

        // Friends built from lookup candidates carry uid "0", so tapping one goes straight to the
        // permission page instead of starting another lookup.
        friendLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!friendLists.get(i).getFriend_account().contains("aws$") && friendLists.get(i).getFriend_account().contains("@") && !friendLists.get(i).getFriend_uid().equals("0")) {
                    userCandidates(friendLists.get(i).getFriend_account());
                } else {
                    account=friendLists.get(i).getFriend_account();
                    // Shows the user name when present, else falls back to the raw account.
                    showPermissionPages(!StringUtils.isEmpty(friendLists.get(i).getFriend_user_name())?friendLists.get(i).getFriend_user_name():account);
                }

            }
        });

        friendListAdapter=new FriendListAdapter(this);

        permissionListAdapter=new PermissionListAdapter(this);
    }

    private void initData() {
        friendLv.setAdapter(friendListAdapter);
        getFriendList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Role buttons on the permission page share the device right away with the chosen
            // role.
            case R.id.share_admin_btn:
                roleType= RoleType.ADMIN;
                sharePermission();
                break;
            case R.id.share_family_btn:
                roleType= RoleType.USER;
                sharePermission();
                break;
            case R.id.share_visitor_btn:
                roleType= RoleType.GUEST;
                sharePermission();
                break;
            case R.id.share_custom_btn:
                roleType= RoleType.CUSTER;
                sharePermission();
                break;
            case R.id.share_next_btn:
                // The account is lowercased before use, and the '@' test decides whether it is
                // resolved as an email or used as typed.
                account= UbiaUtil.lowCaseAccount(shareAccountEt.getText().toString());
                if(account.equals("")){
                    getHelper().showMessage(R.string.setting_share_user_hint);
                }else if(shareAccountEt.getText().toString().contains("@")){
                    userCandidates(account);
                }else {
                    showPermissionPages(account);
                }
                break;
            // Preview buttons open the editable permission list for a role. They only get
            // listeners when the language check above did not hide them.
            case R.id.show_admin_per_btn:
                roleType= RoleType.ADMIN;
                getPermissions();
                break;
            case R.id.show_user_per_btn:
                roleType= RoleType.USER;
                getPermissions();
                break;
            case R.id.show_guset_per_btn:
                roleType= RoleType.GUEST;
                getPermissions();
                break;
            case R.id.show_custer_per_btn:
                roleType= RoleType.CUSTER;
                getPermissions();
                break;
        }
    }

    /**
     * Swaps the input section for the role selection section and names the target user in the tip
     * text.
     */
    private void showPermissionPages(String user){
        findViewById(R.id.share_input_ll).setVisibility(View.GONE);
        findViewById(R.id.share_permission_ll).setVisibility(View.VISIBLE);
        String userRole=String.format(getString(R.string.setting_share_user_role),user);
        shareUserTv.setText(userRole);
    }

    private void getFriendList(){
        // Only the first page clears the list, so later pages append to what earlier ones loaded.
        if(friendLists!=null&&page==1){
            friendLists.clear();
        }
        FriendJsonBean friendJsonBean=new FriendJsonBean();
        friendJsonBean.setToken(getHelper().getConfig("TOKEN"));
        friendJsonBean.setPage(String.valueOf(page));
        httpClient.getFriendList(this, friendJsonBean, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Each recursive page request shows the wait dialog again. It is dismissed only on
                // an error code, on failure or after the last page.
                showWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int code = 0;
                code = response.optInt("code");
                Log.d("dbg..","getFriendList response:"+response.toString());
                if (code != 0) {
                    dismissWaitDialog();
                    getHelper().showMessage(response.optString("msg"));
                } else {
                    FriendJsonBean friendBean=new Gson().fromJson(response.toString(),FriendJsonBean.class);
                    friendLists.addAll(friendBean.getData().getList());
                    // a full page means there may be more to load
                    if (friendBean.getData().getList().size()==friendBean.getData().getCount().getPage_num()){
                        // For example, with page_num 20, a first page of 20 items requests page 2;
                        // a second page of 7 stops, resets page to 1 and hands all 27 to the
                        // adapter.
                        page++;
                        getFriendList();
                    }else {
                        page=1;
                        friendListAdapter.setData(friendLists);
                        dismissWaitDialog();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                dismissWaitDialog();
            }
        });
    }

    /**
     * Fetches the permission list for the preview dialog; the request carries only the token.
     */
    private void getPermissions(){
        ShareJsonBean shareJsonBean=new ShareJsonBean();
        ShareJsonBean.SharePermission sharePermission = shareJsonBean.new SharePermission();
        sharePermission.setToken(getHelper().getConfig("TOKEN"));
        httpClient.updateSharePermission(this, sharePermission, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                int code = 0;
                code = response.optInt("code");
                Log.d("dbg..","getPermissions response:"+response.toString());
                dismissWaitDialog();
                // The wait dialog is closed before the code check, so it goes away on both
                // outcomes.
                if (code != 0) {
                    getHelper().showMessage(response.optString("msg"));
                } else {
                    ShareJsonBean.SharePermission.Result permissionResult=new Gson().fromJson(response.toString(),ShareJsonBean.SharePermission.Result.class);
                    // Both the outer code and the parsed result code must be 0 before the dialog
                    // opens.
                    if (permissionResult.getCode()==0){
                        List<ShareJsonBean.SharePermission.Result.Data> data=permissionResult.getData();
                        // An extra entry with id 7 is appended after the server's entries before
                        // the list reaches the adapter.
                        ShareJsonBean.SharePermission.Result.Data snap=shareJsonBean.new SharePermission().new Result().new Data();
                        snap.setId(7);
                        data.add(snap);
                        permissionListAdapter.setData(data,uid);
                        showSharePermissionDialog(ShareConfigActivity.this);
                    }

                }
            }

            @Override
            public void onFailure(Throwable error, JSONObject response) {
                dismissWaitDialog();
            }
        });
    }

    /**
     * Presets the dialog's list with the permission string stored for the current role.
     */
    private void setPermission(){
        switch (roleType){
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
        }
    }

    /**
     * Joins the chosen permissions with commas and stores the result under the current role. For
     * example, ["a","b","c"] becomes "a,b,c", and an empty list becomes "".
     */
    private void savePermission(List<String> permission){
        if(permission!=null){
            StringBuilder stringBuilder=new StringBuilder();
            for(int i=0;i<permission.size();i++){
                if(i==0) {
                    stringBuilder.append(permission.get(i));
                }else{
                    stringBuilder.append(",");
                    stringBuilder.append(permission.get(i));
                }
            }

            switch (roleType){
                case ADMIN:
                    SharedPreferencesMaganger.setAdminPermission(this,stringBuilder.toString());
                    break;
                case USER:
                    SharedPreferencesMaganger.setUserPermission(this,stringBuilder.toString());
                    break;
                case GUEST:
                    SharedPreferencesMaganger.setGuestPermission(this,stringBuilder.toString());
                    break;
                case CUSTER:
                    SharedPreferencesMaganger.setCustomPermission(this,stringBuilder.toString());
                    break;
            }
        }
        // Set even when the list is null, so later preset-role shares blank the role name either
        // way.
        isModyfy=true;
    }

    /**
     * Posts the share for account and roleType. If the device or its info is not in the local
     * database, nothing is sent and no message appears.
     */
    private void sharePermission(){
        DeviceInfo deviceInfo= null;
        DeviceConnection deviceConnection = new DeviceDatabase(this).getDevice(uid);
        Log.d("dbg..","sharePermission="+deviceConnection);
        if (deviceConnection != null) {
            deviceInfo = deviceConnection.deviceInfo;
            if (deviceInfo != null) {
                ShareJsonBean shareJsonBean=new ShareJsonBean();
                ShareJsonBean.Share share = shareJsonBean.new Share();
                share.setToken(getHelper().getConfig("TOKEN"));
                share.setAccount(account);
                share.setDevice_uid(uid);
                // The device's view credentials travel with the share request.
                share.setLogin_id(deviceInfo.viewAccount);
                share.setLogin_pwd(deviceInfo.viewPassword);
                // Custom shares carry only the stored custom permission string and never a role
                // name.
                if(roleType==RoleType.CUSTER){
                    share.setPermissions(SharedPreferencesMaganger.getCustomPermission(this));
                }else{
                    switch (roleType){
                        case ADMIN:
                            share.setPermissions(SharedPreferencesMaganger.getAdminPermission(this));
                            share.setRole_name("admin");
                            break;
                        case USER:
                            share.setPermissions(SharedPreferencesMaganger.getUserPermission(this));
                            share.setRole_name("user");
                            break;
                        case GUEST:
                            share.setPermissions(SharedPreferencesMaganger.getGuestPermission(this));
                            share.setRole_name("guest");
                            break;
                    }
                    // Once permissions were saved in this screen, the role name is sent empty,
                    // leaving the stored permission string to describe access.
                    if (isModyfy){
                        share.setRole_name("");
                    }
                }

                httpClient.shareDevice(this, share, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showWaitDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        int code = 0;
                        code = response.optInt("code");
                        Log.d("dbg..","shareDevice response:"+response.toString());
                        dismissWaitDialog();
                        // Code 0 closes the screen. 20001 and 20002 go to
                        // ApiClient.showResultToast, and 10009 shows the already-shared message.
                        // Any other code shows the fail text with the code appended, for example
                        // ":500".
                        switch (code){
                            case 0:
                                getHelper().showMessage(getString(R.string.setting_share_permission_success));
                                finish();
                                break;
                            case 20002:
                            case 20001:
                                ApiClient.showResultToast(ShareConfigActivity.this,code);
                                break;
                            case 10009:
                                getHelper().showMessage(getString(R.string.share_repeat));
                                break;
                            default:
                                getHelper().showMessage(getString(R.string.fail)+":"+code);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, JSONObject response) {
                        dismissWaitDialog();
                    }
                });
            }

        }

    }

    /**
     * Resolves an email to accounts. Several matches replace friendLists with the candidates so
     * the user picks one. No match, a non-zero code, or a first match without a name keeps the
     * typed email, while one named match uses its account and shows its name.
     */
    private void userCandidates(String email) {
        FriendJsonBean friendJsonBean=new FriendJsonBean();
        friendJsonBean.setToken(getHelper().getConfig("TOKEN"));
        friendJsonBean.setEmail(email);
        ApiClient.getInstance().getEmailUserCandidates(ShareConfigActivity.this, friendJsonBean, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                showWaitDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response=new String(responseBody);
                Log.d("dbg..", "userCandidates response=" + response);
                try {
                    // Dismissed before parsing, so the wait dialog closes even when the
                    // JSONException below is caught.
                    dismissWaitDialog();
                    JSONObject json=new JSONObject(response);
                    if (json.getInt("code") == 0) {
                        FriendJsonBean.Result result=new Gson().fromJson(response,FriendJsonBean.Result.class);
                        List<FriendJsonBean.Result.DataBean.UsersBean> data=result.getData().getUsers();

                        if (data.size() > 1) {
                            getHelper().showMessageLong(R.string.choose_share_user);
                            friendLists.clear();
                            for(FriendJsonBean.Result.DataBean.UsersBean bean:data){
                                FriendJsonBean.Friend friend = new FriendJsonBean().new Friend();
                                friend.setFriend_user_name(!StringUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getAccount());
                                friend.setFriend_account(bean.getAccount());
                                // Uid "0" marks a candidate, which the item click handler sends
                                // straight to the permission page.
                                friend.setFriend_uid("0");
                                // The label stored in uuid depends on whether the account has the
                                // "aws$" marker.
                                if (bean.getAccount().contains("aws$")) {
                                    friend.setUuid("Amazon");
                                }else{
                                    friend.setUuid(getString(R.string.app_name));
                                }
                                friendLists.add(friend);
                            }
                            friendListAdapter.setData(friendLists);
                        } else if (data.size() == 0 || StringUtils.isEmpty(data.get(0).getName())) {
                            account=email;
                            showPermissionPages(email);
                        } else {
                            account=data.get(0).getAccount();
                            showPermissionPages(data.get(0).getName());
                        }

                    } else {
                        account=email;
                        showPermissionPages(email);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                dismissWaitDialog();
                super.onFailure(statusCode, headers, responseBody, error);
            }
        });
    }

    /**
     * Builds the permission dialog around permissionListAdapter. Cancel just closes it, while save
     * writes the adapter's selection for roleType and then closes it.
     */
    public void showSharePermissionDialog(Context context){
        Dialog dialog=new Dialog(context, R.style.Theme_Transparent);
        View view=dialog.getLayoutInflater().inflate(R.layout.dialog_share_permission,null);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.permission_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.permission_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePermission(permissionListAdapter.getPermission());
                dialog.dismiss();
            }
        });
        ListView listView=(ListView)view.findViewById(R.id.permission_lv);
        listView.setAdapter(permissionListAdapter);
        // Runs after the adapter is attached, so the list opens preset with the current role's
        // stored permissions.
        setPermission();
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window is centred at full width with 100 pixels of horizontal padding on the
            // decor view, and wraps its content vertically.
            dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
    }
}
