/*
 * A seek bar that is its own OnSeekBarChangeListener and passes each progress, start and stop
 * event on to one optional callback. A press that does not land on the thumb is refused, so the
 * bar moves only when the thumb is dragged. The visibility hooks keep mVisible in step with the
 * view, window and screen state, and detaching cancels mValueAnimator.
 */
package cn.sylato.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ScaleSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface ValidateSeekBarCallBack
    {
        public void onProgressChangedCallBack(SeekBar seekBar, int progress, boolean fromUser);
        public void onStartTrackingTouchCallBack(SeekBar seekBar);
        public void onStopTrackingTouchCallBack(SeekBar seekBar);
    }

    /**
     * When null, events are dropped. Calling setOnSeekBarChangeListener from outside would replace
     * this class as the listener and stop the forwarding.
     */
    private ValidateSeekBarCallBack callback;

    public ScaleSeekBar(Context context) {
        super(context);
        this.setOnSeekBarChangeListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility 0 is View.VISIBLE; any other value marks the bar as not visible.
        this.mVisible = (visibility == 0);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.mVisible = (visibility == 0);
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Screen state 1 is View.SCREEN_STATE_ON.
        this.mVisible = (screenState == 1);
    }

    private boolean isTouchInThumb(MotionEvent event, Rect bounds)
    {
        float x = event.getX();
        float y = event.getY();
        // Thumb bounds are in the drawable's own coordinates, so the left edge is shifted by the
        // padding minus the thumb offset. For example, left 100, thumb offset 20 and padding 20
        // give an x range of 100 to 140 for a thumb 40 wide. The vertical test uses the bounds
        // unshifted.
        int i = bounds.left - getThumbOffset() + getPaddingLeft();
        int j = i + bounds.width();
        if ((x >= i) && (x <= j) && (y >= bounds.top) && (y <= bounds.bottom))
            return true;
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean isTouchInThumb = true;
        // Only start a drag when the press lands on the thumb
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                Drawable drawable = getThumb();
                Rect localRect = drawable.getBounds();
                isTouchInThumb = isTouchInThumb(event,localRect);
                if (!isTouchInThumb) {
                    // Returning false for the down event means the rest of this gesture is not
                    // delivered here, so tapping the track does not make the progress jump.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.mValueAnimator != null)
        {
            // Stops the animator so it does not keep running once the view has left the window.
            this.mValueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private boolean mVisible;
    private boolean isRuningAnim;
    private ValueAnimator mValueAnimator;
    private RotateDrawable mRotateDrawable;


    public ScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnSeekBarChangeListener(this);
    }

    public ScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnSeekBarChangeListener(this);
    }

    //***************SeekBarChangeListener*******************************************************//
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value equals the current progress, so this call changes nothing and does not fire
        // the listener again.
        seekBar.setProgress(progress);
        if(callback != null)
            callback.onProgressChangedCallBack(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(callback != null)
            callback.onStartTrackingTouchCallBack(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(callback != null)
            callback.onStopTrackingTouchCallBack(seekBar);
    }

    public void setProgressChangedCallback(ValidateSeekBarCallBack callback) {
        this.callback = callback;
    }

}
