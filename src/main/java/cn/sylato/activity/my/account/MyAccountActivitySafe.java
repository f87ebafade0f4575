/*
 * Account-center screen with two entries, deregistration and password change. Both start with
 * request code 99, and a RESULT_OK from either one makes this screen return RESULT_OK too and
 * finish, passing the result up to its caller.
 */
package cn.sylato.activity.my.account;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

public class MyAccountActivitySafe extends BaseActivity {


    @OnClick
    public void gotoRemove() {
        startActivityForResult(new Intent(this, MyAccountActivityRemove.class), 99);
    }
    @OnClick
    public void gotoModify() {
        startActivityForResult(new Intent(this, AccountPasswordActivity.class), 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both children share code 99, so either one finishing with RESULT_OK closes this screen;
        // a cancel leaves it open.
        if (resultCode == RESULT_OK && requestCode == 99) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_account_safe);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.account_center));
    }
}
