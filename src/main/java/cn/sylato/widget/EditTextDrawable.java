/*
 * Text field that reports taps on its left or right compound drawable to a DrawableListener, and
 * sets its text size from a dimension resource before each draw.
 */
package cn.sylato.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.sylato.xega.R;

public class EditTextDrawable extends EditText
{
    public interface DrawableListener
    {
        void onLeft();
        void onRight();
    }

    public EditTextDrawable(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

     @Override
    protected void onDraw(Canvas canvas) {
        // Runs on every draw, so any text size set in XML or code is replaced by the R.dimen.x40
        // pixel value.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.x40));
        super.onDraw(canvas);
    }



    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	Drawable[] drawables = getCompoundDrawables();
		// getCompoundDrawables orders its array left, top, right, bottom.
		Drawable left = drawables[0];
		Drawable right = drawables[2];

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:

			int x = (int) event.getX();
			int y = (int) event.getY();
			if (listener != null) {

				// touch lies inside the left / right compound drawable area
				boolean isInnerWidthLeft = (x > getPaddingLeft())
						&& (x < getTotalPaddingLeft());

				// For width 300, total right padding 58 and right padding 10, x must fall in (242,
				// 290) to count as a right-drawable tap.
				boolean isInnerWidthRight = (x > (getWidth() - getTotalPaddingRight()))
						&& (x < (getWidth() - getPaddingRight()));
				

				// Left wins if both zones match, and nothing fires when the drawable on that side
				// is absent.
				if (left != null && isInnerWidthLeft) {
					listener.onLeft();
				} else if (right != null && isInnerWidthRight) {
					listener.onRight();
				}
			}
		}

		// Always delegated, so cursor placement and focus still happen after a listener call.
		return super.onTouchEvent(event);
	}

	DrawableListener listener;

	public void setDrawableListener(DrawableListener l) {
		this.listener = l;
	}

	public EditTextDrawable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextDrawable(Context context) {
		super(context);
	}
}
