/*
 * Draws a single left-side drawable next to the text, taken from the ImageTextView styleable
 * attributes or set in code. init reads the drawable and two size values. onMeasure sets the
 * drawable's bounds to a 25dp square after each measure, and onDraw attaches it as the left
 * compound drawable.
 */
package cn.sylato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.sylato.UBell.R;
import cn.sylato.UbiaApplication;

public class ImageTextView extends AppCompatTextView {

    private Drawable drawableLeft;
    private int scaleWidth , scaleHeight;

    /**
     * Built this way, init never runs, so drawableLeft stays null until a setter is called and
     * both size fields stay 0.
     */
    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context , attrs);
    }

    public void init(Context context , AttributeSet attrs) {
        // Attributes are read by index into the styleable array: 2 is the drawable, 1 the width
        // and 0 the height. Both sizes default to 20dp, converted with the application context.
        TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.ImageTextView);

        this.drawableLeft = ta.getDrawable(2);
        scaleWidth = ta.getDimensionPixelOffset(1, DialogUtil.dip2px(UbiaApplication.context, 20));
        scaleHeight = ta.getDimensionPixelOffset(0, DialogUtil.dip2px(UbiaApplication.context, 20));
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context , attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setCompoundDrawables(drawableLeft, null, null, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(this.drawableLeft != null) {
            // The bounds are set here because setCompoundDrawables draws with the drawable's
            // current bounds. A drawable passed to a setter gets its bounds only on the next
            // measure pass.
            this.drawableLeft.setBounds(0 , 0 ,DialogUtil.dip2px(UbiaApplication.context,25), DialogUtil.dip2px(UbiaApplication.context,25));
        }
    }

    public void setDrawableLeft(Drawable drawable) {
        this.drawableLeft = drawable;
        invalidate();
    }

    public void setDrawableLeft(int resId) {
        // The id is resolved through the application context's resources, not this view's own
        // context.
        this.drawableLeft = UbiaApplication.context.getResources().getDrawable(resId);
        invalidate();
    }
}
