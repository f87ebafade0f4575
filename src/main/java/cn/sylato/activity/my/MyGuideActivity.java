/*
 * Shows the guide layout; tapping guide_more_rl sets six guide keys to true through setGuilded,
 * returns result code 100 to the caller and closes.
 */
package cn.sylato.activity.my;

import android.os.Bundle;
import android.view.View;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.xega.R;

public class MyGuideActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_guide);
        super.onCreate(savedInstanceState);
        // This is the only view given the listener, so onClick does not check which view was
        // tapped.
        View layout = findViewById(R.id.guide_more_rl);
        layout.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
                SharedPreferencesMaganger.setGuilded(MyGuideActivity.this, "GUIDE_MAIN", true);
                SharedPreferencesMaganger.setGuilded(MyGuideActivity.this, "GUIDE_CLOUD", true);
                SharedPreferencesMaganger.setGuilded(MyGuideActivity.this, "GUIDE_PHOTO", true);
                SharedPreferencesMaganger.setGuilded(MyGuideActivity.this, "GUIDE_MY", true);
                SharedPreferencesMaganger.setGuilded(MyGuideActivity.this, "GUIDE_LIVE", true);
                SharedPreferencesMaganger.setGuilded(MyGuideActivity.this, "GUIDE_LIVE_EXT", true);
                // setResult must come before finish for the code to reach the caller.
                setResult(100);
                finish();
    }
}
