/*
 * Shows one image full size from the 'uri' extra, loaded into a PhotoView through the shared
 * ImageLoader, with a close button and a button that switches between portrait and landscape.
 * Window fullscreen follows the orientation in onConfigurationChanged.
 */
package cn.sylato.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.xega.R;

import com.zftlive.android.library.imageloader.photoview.PhotoView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoViewActivity extends BaseActivity {
    private ImageLoader imageLoader;
    private String mUriString;
    @BindView(R.id.iv_photo)
    public PhotoView mPhotoView;
    @BindView(R.id.close_btn)
    public ImageView closeBtn;
    @BindView(R.id.full_screen_btn)
    public ImageView fullScreenBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.actvivty_photo_view);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        mUriString = getIntent().getStringExtra("uri");
        // Without a uri, only the error message is shown: neither button gets a listener and no
        // image is loaded.
        if(mUriString == null){
            getHelper().showMessage(R.string.photo_failed_to_view_image);
        }else {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            fullScreenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each press flips the requested orientation and swaps the icon to match the
                    // new mode.
                    if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        fullScreenBtn.setImageResource(R.mipmap.quanpinshouqi);
                    }else{
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        fullScreenBtn.setImageResource(R.mipmap.quanpin);
                    }
                }
            });

            imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(mUriString, mPhotoView);
        }

    }

    /**
     * Runs on configuration changes delivered to this activity. Portrait drops the fullscreen flag
     * and any other orientation sets it, and both happen before the base handler runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);// 非全屏显示
            getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;// 全屏
            getWindow().setAttributes(attrs);

        }
        super.onConfigurationChanged(newConfig);
    }
}
