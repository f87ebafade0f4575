/*
 * Tints an activity's status bar with R.color.statusbar on KitKat and later, keeping its content
 * below the bar.
 */
package cn.sylato.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.sylato.xega.R;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtil {


    public static void setStatusBarLayoutStyle(Context context)
    {
        // Older versions return unchanged; context must be an Activity, or the cast throws
        // ClassCastException.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Activity mActivity = (Activity)context;
            // The status bar is made translucent so the tint view from SystemBarTintManager can draw behind it,
            // using R.color.statusbar.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(mActivity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.statusbar);
            ViewGroup mContentView = (ViewGroup)mActivity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);

            View mChildView = mContentView.getChildAt(0);
            // If no content view is set yet, there is no child and the inset step is skipped;
            // otherwise the child is padded below the status bar.
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(true);
            }
        }
    }
}
