/*
 * Each show() builds a fresh Dialog around the same content view and moves that view out of any
 * former parent. Once the view is laid out, it animates up from below. dismiss() animates it back
 * down and closes the Dialog at the end. The dismissing flag keeps a second dismiss from starting
 * another animation and makes isShowing() report false during the slide out.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;

/**
 * A sheet at the bottom of the screen that holds the caller's view. The view slides in with the
 * show interpolator and out with the dismiss interpolator. Every setter returns this, so a sheet
 * is built in one chain ending in show().
 */
public class BottomPayDialog {
    private static final long ANIMATION_DURATION = 300;

    private final Context context;
    private Dialog dialog;
    private View contentView;
    private int offsetX;
    private int offsetY;
    private Interpolator showInterpolator;
    private Interpolator dismissInterpolator;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean dismissing;

    public BottomPayDialog(Context context) {
        this.context = context;
    }

    public BottomPayDialog setView(View view) {
        this.contentView = view;
        return this;
    }

    public BottomPayDialog setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BottomPayDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BottomPayDialog setShowInterpolator(Interpolator interpolator) {
        this.showInterpolator = interpolator;
        return this;
    }

    public BottomPayDialog setDismissInterpolator(Interpolator interpolator) {
        this.dismissInterpolator = interpolator;
        return this;
    }

    public BottomPayDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BottomPayDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BottomPayDialog show() {
        // A sheet still open from an earlier show() is closed at once, without the slide out.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A view can have only one parent, so setContentView on the new Dialog would throw while
        // the view is still in the old one. setView must be called before show().
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        // Outside touches cancel only when the sheet is cancelable at all.
        dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent, so only the content view's own background shows. Bottom gravity with
            // MATCH_PARENT width makes a full-width sheet, and x and y shift it from that edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = offsetX;
            lp.y = offsetY;
            window.setAttributes(lp);
        }
        // Reset so an unfinished dismiss of the previous sheet does not block this one.
        dismissing = false;
        dialog.show();
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the height is known after layout. Starting one full height down puts
                // the view just out of sight at the bottom.
                contentView.setTranslationY(contentView.getHeight());
                contentView.animate().translationY(0).setDuration(ANIMATION_DURATION)
                        .setInterpolator(showInterpolator).start();
            }
        });
        return this;
    }

    /**
     * Slides the view out, then closes the window. isShowing() is false from this call on.
     */
    public void dismiss() {
        if (dialog == null || !dialog.isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        // Held in a local so the end action closes this Dialog even if a later show() has replaced
        // the field.
        final Dialog closing = dialog;
        // A finishing Activity gets no animation; the window closes at once.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            closing.dismiss();
            return;
        }
        contentView.animate().translationY(contentView.getHeight()).setDuration(ANIMATION_DURATION)
                .setInterpolator(dismissInterpolator).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the Dialog may have been closed during the 300 ms
                        // slide, for example by a back press.
                        if (closing.isShowing()) {
                            closing.dismiss();
                        }
                    }
                }).start();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing() && !dismissing;
    }
}
