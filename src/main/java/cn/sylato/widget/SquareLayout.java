/*
 * Lays out a RelativeLayout whose height is forced to nine-sixteenths of its measured width. This
 * gives a 16:9 box whatever height the parent offers.
 */
package cn.sylato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the children are measured, and only the final size is
        // overridden afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Integer division runs before the multiply, so width 1080 gives 1080/16 = 67, times 9 =
        // 603, rather than 607.5.
        setMeasuredDimension(width, width / 16 * 9);
    }
}
