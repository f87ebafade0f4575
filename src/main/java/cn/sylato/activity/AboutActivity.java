/*
 * Shows the app's name followed by a space, "V" and the build's version name, under the about
 * title; it reads nothing from the intent.
 */
package cn.sylato.activity;

import android.os.Bundle;

import cn.sylato.UBell.BuildConfig;
import cn.sylato.UBell.databinding.ActivityAboutBinding;
import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

/**
 * About the app: its name and version, opened from the "my" tab.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.my_about));
        binding.txtVersion.setText(getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
    }
}
