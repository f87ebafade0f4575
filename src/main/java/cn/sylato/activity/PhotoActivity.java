/*
 * Shows the photo list as a single PhotoFragment inside content_frame.
 */
package cn.sylato.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.sylato.base.BaseActivity;
import cn.sylato.fragment.PhotoFragment;
import cn.sylato.xega.R;

public class PhotoActivity extends BaseActivity {

    private PhotoFragment mFrag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_frame);
        super.onCreate(savedInstanceState);
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // earlier one, so it is looked up instead of adding a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            mFrag = new PhotoFragment();
            ft.add(R.id.content_frame, mFrag);
            ft.commit();
        } else {
            mFrag = (PhotoFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
    }
}
