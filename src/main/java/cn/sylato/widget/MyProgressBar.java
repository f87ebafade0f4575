/*
 * Builds a full-size frame holding a centred spinner and keeps it hidden until show(). show()
 * attaches the frame to the parent on first use, raises it above its siblings and makes it
 * visible. dismiss() only hides it, so it stays attached and later show() calls reuse it.
 */
package cn.sylato.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner laid over a screen, or over the given view group, that holds back touches while it
 * shows.
 */
public class MyProgressBar {
    private final ViewGroup parent;
    private final FrameLayout overlay;

    public MyProgressBar(Activity activity) {
        this(activity, null);
    }

    public MyProgressBar(Activity activity, ViewGroup parent) {
        // With no parent given, the activity's content view is used. If that lookup yields null,
        // show() never attaches the frame and nothing appears.
        this.parent = parent != null ? parent : (ViewGroup) activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        // Being clickable makes the frame consume touches, so the views below it get none while it
        // shows.
        overlay.setClickable(true);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        overlay.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlay.setVisibility(View.GONE);
    }

    public void show() {
        if (overlay.getParent() == null && parent != null) {
            parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.bringToFront();
        overlay.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        overlay.setVisibility(View.GONE);
    }
}
