/*
 * Edits one name field in two modes, chosen by the "uuid" extra. Without the extra, the text is
 * sent as the user's own display name and stored on the current user when the server accepts it.
 * With the extra, it is sent as the remark name for that friend. Both requests read
 * binding.nicknameEt, show a wait dialog while running and finish the screen on code 0.
 */
package cn.sylato.activity.my.account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.sylato.UBell.databinding.ActivityMyAccountUpdateBinding;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.UpdateRemarkJsonBean;
import cn.sylato.bean.json.UpdateUserInfoJsonBean;
import cn.sylato.manager.UserManager;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;

import app.api.ApiClient;

public class MyAccountActivityUpdate extends BaseActivity implements View.OnClickListener {

    private ActivityMyAccountUpdateBinding binding;

    /**
     * Null when the intent has no "uuid" extra, which puts the screen in nickname mode.
     */
    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_account_update);
        super.onCreate(savedInstanceState);

        // The second setContentView replaces the layout set above, so saveBtn and nicknameEt are
        // the views from this binding's root.
        binding = ActivityMyAccountUpdateBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        uuid = getIntent().getStringExtra("uuid");

        binding.saveBtn.setOnClickListener(this);

        setTitle(getString(R.string.my_account));
    }

    private void updateNickname() {
        UpdateUserInfoJsonBean jsonBean = new UpdateUserInfoJsonBean();
        jsonBean.setDisplay_name(binding.nicknameEt.getText().toString());

        // onStart skips super and only shows the wait dialog. Every completion path below
        // dismisses the dialog before doing anything else.
        ApiClient.getInstance().updateUserInfo(this, jsonBean, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, org.json.JSONObject response) {
                dismissWaitDialog();

                // optInt does not throw on a missing or non-numeric "code", unlike the getInt used
                // in the remove screen.
                int code = response.optInt("code");
                Log.d("guo..", "updateNickname response:" + response.toString());

                if (code == 0) {
                    // Reads the field again at response time, so the stored nickname is whatever
                    // the field holds when the reply arrives.
                    UserManager.getInstance().getUser().setUserNickName(binding.nicknameEt.getText().toString());
                    getHelper().showMessage(R.string.success);
                    finish();
                } else {
                    // A non-zero code is shown after the fail text, for example "<fail>:10004".
                    getHelper().showMessage(getString(R.string.fail) + ":" + code);
                }

                super.onSuccess(statusCode, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissWaitDialog();
                Log.d("guo..", "updateNickname onFailure:" + throwable.getMessage());
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    private void updateRemark() {
        UpdateRemarkJsonBean jsonBean = new UpdateRemarkJsonBean();
        // Sends the same nicknameEt text, here as the friend's remark name.
        jsonBean.setFriend_remark_name(binding.nicknameEt.getText().toString());
        jsonBean.setFriends_uuid(uuid);

        ApiClient.getInstance().updateFriendRemark(this, jsonBean, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, org.json.JSONObject response) {
                dismissWaitDialog();

                int code = response.optInt("code");
                Log.d("guo..", "updateRemark response:" + response.toString());

                if (code == 0) {
                    getHelper().showMessage(R.string.success);
                    finish();
                } else {
                    getHelper().showMessage(getString(R.string.fail) + ":" + code);
                }

                super.onSuccess(statusCode, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissWaitDialog();
                Log.d("guo..", "updateNickname onFailure:" + throwable.getMessage());
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The mode depends only on whether uuid was supplied at creation.
        if (uuid == null)
            updateNickname();
        else
            updateRemark();
    }
}
