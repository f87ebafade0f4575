/*
 * Hosts one CloudFragment in content_frame and keeps a device uid taken from the launching
 * intent's "dev_uid" extra, which getUid and setUid expose.
 */
package cn.sylato.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import cn.sylato.base.BaseActivity;
import cn.sylato.fragment.CloudFragment;
import cn.sylato.xega.R;

public class LiveEventActivity extends BaseActivity {
    private CloudFragment mFrag;

    public String getUid() {
        return uid;
    }

    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_frame);

        super.onCreate(savedInstanceState);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The uid is read on every creation, recreation included, so it replaces any value set
        // earlier through setUid.
        uid = getIntent().getStringExtra("dev_uid");
        Log.d("demo..oss", "LiveEventActivity ..uid." + uid);
        // After recreation the fragment manager restores the fragment itself. Adding another here
        // would stack a second CloudFragment, so the existing one is looked up instead.
        if (savedInstanceState == null) {
            transaction.add(R.id.content_frame, mFrag = new CloudFragment());
            transaction.commit();
        } else {
            mFrag = (CloudFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
