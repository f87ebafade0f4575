// Stand-in for BubbleDialog of the HappyBubble library (com.xujiaji.happybubble, not served by any
// registry here). A working dialog: it shows the given content in a white bubble whose arrow
// points at the clicked view, placed on the chosen side of that view (moved by the offset), and
// closes on a touch outside it.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import android.app.Dialog;

public class BubbleDialog extends Dialog {

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Bubble bubble;
    private View clickedView;
    private Position position = Position.TOP;
    private int offsetY;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The bubble here is always white, with rounded corners and an 8 dp arrow. The library
        // draws it with a BubbleLayout whose colour, corner radius, arrow size and shadow can be
        // set.
        bubble = new Bubble(context);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog addContentView(View view) {
        bubble.removeAllViews();
        bubble.addView(view);
        return this;
    }

    /** The view the bubble's arrow points at. */
    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    /** Leaves the screen behind the bubble undimmed. */
    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        bubble.side = position;
        return this;
    }

    /** Whether the status bar's height is taken off, for screens that lay out below it. */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bubble, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null || clickedView == null) {
            return;
        }
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();
        int anchorX = loc[0] + clickedView.getWidth() / 2;
        int anchorY = loc[1];
        if (calBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            anchorY -= id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        switch (position) {
            case BOTTOM:
                lp.x = anchorX - w / 2;
                lp.y = anchorY + clickedView.getHeight() + offsetY;
                break;
            case TOP:
                lp.x = anchorX - w / 2;
                lp.y = anchorY - h + offsetY;
                break;
            case LEFT:
                lp.x = loc[0] - w;
                lp.y = anchorY + clickedView.getHeight() / 2 - h / 2 + offsetY;
                break;
            default:
                lp.x = loc[0] + clickedView.getWidth();
                lp.y = anchorY + clickedView.getHeight() / 2 - h / 2 + offsetY;
                break;
        }
        // When the bubble is pushed back onto the screen here, its arrow stays centred on its
        // side, so it may no longer point at the clicked view. The library moves its arrow so that
        // it points at the view.
        lp.x = Math.max(0, lp.x);
        lp.y = Math.max(0, lp.y);
        window.setAttributes(lp);
    }

    /** The bubble: a white rounded box with an arrow on the side that faces the clicked view. */
    private static class Bubble extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int arrow;
        Position side = Position.TOP;

        Bubble(Context context) {
            super(context);
            setWillNotDraw(false);
            arrow = (int) (8 * context.getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int a = arrow;
            // BOTTOM places the bubble below the view, so the arrow is on the bubble's top edge.
            setPadding(side == Position.RIGHT ? a : 0, side == Position.BOTTOM ? a : 0,
                    side == Position.LEFT ? a : 0, side == Position.TOP ? a : 0);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF box = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            canvas.drawRoundRect(box, arrow, arrow, paint);
            path.reset();
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            switch (side) {
                case BOTTOM:
                    path.moveTo(cx - arrow, box.top);
                    path.lineTo(cx, 0);
                    path.lineTo(cx + arrow, box.top);
                    break;
                case TOP:
                    path.moveTo(cx - arrow, box.bottom);
                    path.lineTo(cx, getHeight());
                    path.lineTo(cx + arrow, box.bottom);
                    break;
                case LEFT:
                    path.moveTo(box.right, cy - arrow);
                    path.lineTo(getWidth(), cy);
                    path.lineTo(box.right, cy + arrow);
                    break;
                default:
                    path.moveTo(box.left, cy - arrow);
                    path.lineTo(0, cy);
                    path.lineTo(box.left, cy + arrow);
                    break;
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
