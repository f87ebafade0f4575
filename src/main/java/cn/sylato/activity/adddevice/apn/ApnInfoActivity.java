/*
 * Collects the APN settings for a device from a form: name, authentication type, user name and
 * password. It checks that the name is filled and that the three credential fields are either all
 * empty or all filled. It then builds an "apn:..." text and starts QrCodeAPNActivity with it. The
 * extras selectUID, devpwd, pkg and user are read from the starting Intent and passed on
 * unchanged. The authentication type can only be set through a popup list.
 */
package cn.sylato.activity.adddevice.apn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

public class ApnInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.set_apn_auth_et)
    public TextView apnAuthEt;
    @BindView(R.id.add_btn)
    public Button okBtn;
    @BindView(R.id.set_apn_name_et)
    public EditText apnNameEt;
    @BindView(R.id.set_apn_username_et)
    public EditText apnUserNameEt;
    @BindView(R.id.set_apn_password_et)
    public EditText apnPwdEt;

    private String uid;
    private String devPwd;
    private String user;
    private String pkg;

    /**
     * With user name and password both empty, only the name is sent, or "apn:null" if the name is
     * empty too. Otherwise all four fields are joined, e.g. name "cmnet", auth "PAP", user "u",
     * password "p" gives "apn:cmnet,auth:PAP,user:u,passwd:p". Any cancel label left in the auth
     * text is removed.
     */
    private String getApnInfo() {
        if (StringUtils.isEmpty(apnUserNameEt.getText().toString())  && StringUtils.isEmpty(apnPwdEt.getText().toString())) {
            if (StringUtils.isEmpty(apnNameEt.getText().toString())  ) {
                return "apn:null";
            } else {
                return "apn:" + apnNameEt.getText().toString();
            }
        } else {
            return "apn:" + apnNameEt.getText().toString() + ",auth:" + apnAuthEt.getText().toString().replace(getString(R.string.cancel),"") + ",user:" + apnUserNameEt.getText().toString()
                    + ",passwd:" + apnPwdEt.getText().toString();
        }
    }

    /**
     * Each value is null when its extra is absent; it is only forwarded, never read here.
     */
    private void initData() {
        uid = getIntent().getStringExtra("selectUID");
        devPwd = getIntent().getStringExtra("devpwd");
        pkg = getIntent().getStringExtra("pkg");
        user = getIntent().getStringExtra("user");
    }

    /**
     * The auth text view and its enclosing auth_ll row both open the same picker through onClick.
     */
    private void initView() {
        okBtn.setOnClickListener(this);
        apnAuthEt.setOnClickListener(this);
        findViewById(R.id.auth_ll).setOnClickListener(this);
    }

    private void showAreaDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
        // The width comes from the x800 dimension resource and the height wraps the list of three
        // rows.
        final PopupWindow popupWindow = new PopupWindow(view,
                (int) getResources().getDimension(R.dimen.x800), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);

        ListView familyList = view.findViewById(R.id.family_lv);
        // The click listener indexes this array by row position, so the cancel entry must stay at
        // index 2 to match the check below.
        final String[] authTypes = new String[]{"PAP", "CHAP", getString(R.string.cancel)};
        familyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // 最后一项为取消, 清空认证方式
                if (i == 2) {
                    apnAuthEt.setText("");
                } else {
                    apnAuthEt.setText(authTypes[i]);
                }

                popupWindow.dismiss();
            }
        });

        familyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, authTypes));

        // The popup drops down below the auth field.
        popupWindow.showAsDropDown(findViewById(R.id.set_apn_auth_et));
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.add_btn) {

            // Submitting needs a name plus either none or all of password, auth and user. For
            // example, name "cmnet", user "u", auth "PAP" and an empty password is a mix, so the
            // hint message is shown instead.
            if (!StringUtils.isEmpty(apnNameEt.getText().toString()) &&
                    ((StringUtils.isEmpty(apnPwdEt.getText().toString()) && StringUtils.isEmpty(apnAuthEt.getText().toString()) && StringUtils.isEmpty(apnUserNameEt.getText().toString()))
                    || (!StringUtils.isEmpty(apnPwdEt.getText().toString()) && !StringUtils.isEmpty(apnAuthEt.getText().toString()) && !StringUtils.isEmpty(apnUserNameEt.getText().toString())))) {
                Intent intent = new Intent();
                intent.putExtra("selectUID", uid);
                intent.putExtra("devpwd", devPwd);
                intent.putExtra("pkg", pkg);
                intent.putExtra("user", user);
                // getApnInfo reads the form at click time, so the text reflects the latest edits.
                intent.putExtra("apnInfo", getApnInfo());
                intent.setClass(getApplicationContext(), QrCodeAPNActivity.class);
                startActivity(intent);
            } else {
                getHelper().showMessage(R.string.add_4g_apn_user_input_complete_tip);
            }

        } else if (view.getId() == R.id.auth_ll || view.getId() == R.id.set_apn_auth_et) {
            showAreaDialog();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_apn_info);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.add_4g_set_apn));
        // initView dereferences the bound view fields, so both init calls stay after
        // super.onCreate.
        initData();
        initView();

    }
}
