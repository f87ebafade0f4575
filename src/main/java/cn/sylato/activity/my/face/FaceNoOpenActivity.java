/*
 * Registers itself with the app's activity manager and shows the activity_face_noopen layout, with
 * no further logic.
 */
package cn.sylato.activity.my.face;

import android.os.Bundle;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.xega.R;

public class FaceNoOpenActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getAppManager().addActivity(this);
		setContentView(R.layout.activity_face_noopen);
		super.onCreate(savedInstanceState);
	}

}
