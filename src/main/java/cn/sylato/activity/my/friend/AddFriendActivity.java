/*
 * Lets the user type an account, or fill it in from a scan, and sends a request to add that
 * account as a friend. The next button rejects an empty field with a hint; otherwise addFriend
 * posts the stored token, action "1" and the account through the shared ApiClient. The reply
 * handler shows a wait dialog when the request starts and dismisses it in each callback it
 * overrides, and the screen finishes only on code 0 with message "success". The scan path starts
 * CaptureActivity and copies its "result" extra back into the field.
 */
package cn.sylato.activity.my.friend;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.sylato.activity.adddevice.CaptureActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.FriendJsonBean;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import app.api.ApiClient;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import org.apache.http.Header;

public class AddFriendActivity extends BaseActivity{
    private ApiClient httpClient;
    private View addDeviceView;

    @BindView(R.id.friend_name_et)
    public EditText friendNameTv;
    @BindView(R.id.add_next_btn)
    public Button nextBtn;
    @BindView(R.id.scan_ll)
    public LinearLayout scanBtn;

    /**
     * The client is fetched once per instance, before onCreate, and is reused for every add
     * request from this screen.
     */
    public AddFriendActivity() {
        httpClient = ApiClient.getInstance();

    }



    /**
     * Builds the request from the current field text, so the caller must already have checked that
     * it is not empty. The outcome arrives on the handler below, not as a return value.
     */
    private void addFriend() {
        FriendJsonBean friendJson = new FriendJsonBean();
        friendJson.setToken(getHelper().getConfig("TOKEN"));
        friendJson.setAction("1");
        friendJson.setAccount(UbiaUtil.lowCaseAccount(friendNameTv.getText().toString()));
        httpClient.addFriend(this, friendJson, new JsonHttpResponseHandler() {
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
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("dev..", "addFriend onFailure:" + error.getMessage() +".." + statusCode);
                dismissWaitDialog();
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("dev..", "addFriend response:" + response.toString());
                dismissWaitDialog();
                // optInt yields 0 when "code" is absent or not numeric, so such a reply takes the
                // success branch and is then parsed as a Result.
                int code = response.optInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    FriendJsonBean.Result result = gson.fromJson(response.toString(), FriendJsonBean.Result.class);
                    String tip = result.getMsg();
                    if (tip.equals("success")) {
                        finish();
                    } else {
                        getHelper().showMessage(tip);
                    }
                } else {

                    // Codes 20001 and 20002 go to the shared result toast, and 10009 shows the
                    // repeat-add message. Any other non-zero code closes the dialog and shows
                    // nothing.
                    if (code == 20002 || code == 20001) {
                        ApiClient.showResultToast(AddFriendActivity.this, code);

                    }
                    if (code == 10009) {
                        getHelper().showMessage(getString(R.string.add_repeat));
                    }
                }
            }

            // Logs the raw body and closes the dialog before passing the bytes on to the base
            // handler.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
                Log.d("dev..", "addFriend response:" + new String(responseBody));
                dismissWaitDialog();
                super.onSuccess(statusCode, headers, responseBody);
            }

        });

    }

    private void initView() {
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows the hint; no request is sent.
                if (StringUtils.isEmpty(friendNameTv.getText().toString())) {
                    getHelper().showMessage(R.string.my_friend_add_hint);
                } else {
                    addFriend();
                }
            }
        });
        friendNameTv.clearFocus();
    }

    public void gotoScan(View view) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // The field changes only for RESULT_OK with a non-null intent and a non-null "result"
        // extra; requestCode is not checked. The cursor is then moved after the inserted text.
        if (resultCode == RESULT_OK) {
            if (result == null) {
                return;
            }
            String scanResult = result.getStringExtra("result");
            if (scanResult != null) {
                friendNameTv.setText(scanResult);
                friendNameTv.setSelection(scanResult.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences the @BindView fields, so they must be filled in by the time it
        // runs after super.onCreate.
        setContentView(R.layout.activity_my_friend_add);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_friend_add));
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
