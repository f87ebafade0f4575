/*
 * Draws a full-area overlay for one GuideStep and removes an oval or rectangle around the step's
 * target from it with a DST_OUT paint. It can outline that area with a dashed rectangle and draws
 * a text box at positions taken from dimension resources. It also places the step's tip view with
 * margins. show posts prepareShow onto the target so its bounds are read after layout. prepareShow
 * records the target's window location and size, positions the tip once and clears the
 * backgrounds. dispatchTouchEvent turns touches into TouchListener callbacks and can forward
 * touches on the target to the Activity. dismiss detaches the view and fires the step's
 * ClickListener.
 */
package guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Locale;

/**
 * Draws the overlay on top of your views
 */
@SuppressLint("ViewConstructor")
final class GuideView extends RelativeLayout {
    /**
     * Set by updateTargetBounds and zero until then, so a draw before prepareShow uses a
     * zero-sized area at (0, 0).
     */
    private int targetHeight;
    private int targetWidth;
    private boolean laidOut = false; //only lay out the tips once
    /**
     * GuideDialog reads this flag and dismisses only overlays that reached prepareShow's success
     * branch.
     */
    public boolean backgroundCleared = false; //set once the tip is laid out and the background cleared
    /**
     * Window coordinates of the target, x then y, written by updateTargetBounds even when it
     * returns false.
     */
    private int[] location = new int[2]; //reusable
    /**
     * Always holds the platform status bar height. The text box and touch tests use it, while the
     * clear area and tip use NotchUtils.getStatusBarHeight, which is 0 without a notch.
     */
    private int statusBarHeight;    //手机状态栏高度

    private Paint clearPaint; //reusable
    private Paint backgroundPaint; //reusable
    private Paint textPaint; //reusable
    private GuideStep step;
    private FrameLayout decorView; //最顶级的view
    private int screenWidth;
    private int screenHeight;
    private TouchListener listener;
    private Context context;

    /**
     * Create a new instance based on a particular step
     *
     * @param context Activity Context
     * @param step    The showcase step to display
     */
    GuideView(Context context, GuideStep step) {
        super(context);

        this.context = context;
        this.step = step;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // If the dimension is not found, getIdentifier gives 0 and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        statusBarHeight = statusHeight;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        backgroundPaint = new Paint();
        clearPaint = new Paint();

        backgroundPaint.setColor(step.getColor());

        textPaint = new Paint();
        textPaint.setTextSize(getResources().getDimension(DimenIds.textSize));
        textPaint.setColor(Color.WHITE);

        Context viewContext = getContext();

        // The context must be an Activity or this cast throws; its decor view height is used later
        // to place tips above the target.
        Activity activity = (Activity) viewContext;

        decorView = (FrameLayout) activity.getWindow().getDecorView();


    }

    /**
     * Runs at most once per view and only when the step has a tip view; without one, laidOut stays
     * false and nothing is added.
     */
    private void positionTip() {
        if (!laidOut && step.getTipView() != null) {

            LayoutParams params;
            // When the step supplies layout params, that same object receives the margins below.
            if (step.getLayoutParams() == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                params = step.getLayoutParams();
            }
            int topMargin = 0, leftMargin = 0, rightMargin = 0, bottomMargin = 0;
            // For positions other than 1 to 4 this gravity is kept and all margins stay 0.
            int gravity = Gravity.TOP | Gravity.START;
            int sstatus_bar_height = decorView.getHeight(); //height of the decor view

            //status bar height, 0 when the screen has no notch
            int statusBarHeight = NotchUtils.getStatusBarHeight(getContext());
            switch (step.getPosition()) {
                // The right margin spans from the target's left edge to the screen's right edge.
                // With gravity END the tip ends left of the target; e.g. width 1080, x 600,
                // offsetRight 10, paddingLeft 20 gives 510.
                case 1: //left of the target
                    topMargin = location[1] + step.getOffsetTop();
                    rightMargin = (screenWidth - location[0]) + step.getOffsetRight() + step
                            .getPaddingLeft();
                    gravity = Gravity.END;
                    break;
                case 2: //right of the target
                    topMargin = location[1] + step.getOffsetTop();
                    // e.g. x 100, width 200, offsetLeft 0, paddingRight 16 gives a left margin of
                    // 316, just past the padded right edge.
                    leftMargin = location[0] + targetWidth + step.getOffsetLeft() + step
                            .getPaddingRight();
                    gravity = Gravity.START;
                    break;
                case 3: //above the target
                    // Measured up from the decor view's bottom; e.g. decor height 2000, target y
                    // 1500, offsetBottom 0, paddingTop 10 gives a bottom margin of 510.
                    bottomMargin = sstatus_bar_height - location[1] + step.getOffsetBottom() + step
                            .getPaddingTop();
                    leftMargin = location[0] + step.getOffsetLeft();
                    gravity = Gravity.BOTTOM;
                    break;
                case 4: //below the target
                    // Subtracts the NotchUtils height, which is 0 on devices without a notch,
                    // matching the shift applied to the clear area.
                    topMargin = location[1] + targetHeight + step
                            .getOffsetTop() + step.getPaddingBottom() - statusBarHeight;
                    leftMargin = location[0] + step.getOffsetLeft();
                    bottomMargin = 0;
                    gravity = Gravity.TOP;
                    break;
            }

            setGravity(gravity);
            if (Locale.getDefault().getLanguage().equals("")) {
                params.setMargins(0, topMargin, 0, bottomMargin);
            } else {
                params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            }

            //If tipview is already added to parent and changed, update it or else add it to the view
            if (step.getTipView().getParent() != null) {
                step.getTipView().setLayoutParams(params);
            } else {
                addView(step.getTipView(), params);
            }
            laidOut = true;
        }
    }

    /**
     * Draw the tips(backgroundPaint, text, dashedLine) and the maskArea
     */
    private void drawOverlay(Canvas mCanvas) {
        //draw the maskArea
        Bitmap bitmap;
        // Bitmap.createBitmap throws on a zero size, so a canvas without size falls back to the
        // screen size. A new bitmap is allocated on every draw.
        if (mCanvas.getWidth() != 0 && mCanvas.getHeight() != 0) {
            bitmap = Bitmap.createBitmap(mCanvas.getWidth(), mCanvas.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, mCanvas.getWidth(), mCanvas.getHeight(), backgroundPaint); //Draw background

        // DST_OUT erases the bitmap wherever the shape is painted, leaving a transparent hole over
        // the target.
        PorterDuffXfermode xFermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        clearPaint.setXfermode(xFermode);
        clearPaint.setAntiAlias(true);

        //draw the highlight area, which shape is chosen by user
        if (step.isHighlight()) {
            int statusBarHeight = NotchUtils.getStatusBarHeight(getContext());
            float paddingLeft = (float) (location[0] - step.getPaddingLeft());
            // Shifts the window y up by the NotchUtils height; e.g. y 300, paddingTop 10, height
            // 80 gives a top of 210.
            float paddingTop = (float) (location[1] - step.getPaddingTop() - statusBarHeight);
            float paddingRight = (float) (location[0] + targetWidth + step.getPaddingRight());
            float paddingBottom = (float) (location[1] + targetHeight + step.getPaddingBottom() - statusBarHeight);
            RectF clearAreaRect = new RectF(paddingLeft, paddingTop, paddingRight, paddingBottom);
            int shape = step.getShape();
            // 0 is an oval, 1 a rectangle, and any other value falls back to an oval.
            switch (shape) {
                case 0:
                    //draw the highlight oval
                    canvas.drawOval(clearAreaRect, clearPaint);
                    break;
                case 1:
                    canvas.drawRect(clearAreaRect, clearPaint);
                    break;
                default:
                    canvas.drawOval(clearAreaRect, clearPaint);

                    break;
            }
        }

        //draw the masked bitmap onto the view canvas
        mCanvas.drawBitmap(bitmap, 0, 0, backgroundPaint);

        //draw the dashed tips
        if (step.isDashed()) {
            int statusBarHeight = NotchUtils.getStatusBarHeight(getContext());
            // Each edge sits 10 px outside the padded clear area and is drawn as a white 5 px
            // stroke with 10 px dashes and 10 px gaps.
            float paddingLeft = (float) (location[0] - step.getPaddingLeft()-10);
            float paddingTop = (float) (location[1] - step.getPaddingTop() - statusBarHeight-10);
            float paddingRight = (float) (location[0] + targetWidth + step.getPaddingRight()+10);
            float paddingBottom = (float) (location[1] + targetHeight + step.getPaddingBottom() - statusBarHeight+10);
            RectF clearAreaDashedRect = new RectF(paddingLeft, paddingTop, paddingRight,
                    paddingBottom);
            Paint dashedPaint = new Paint();
            dashedPaint.setColor(Color.WHITE);
            dashedPaint.setStyle(Paint.Style.STROKE);
            dashedPaint.setStrokeWidth(5f);
            // create a dashed line
            PathEffect effect = new DashPathEffect(new float[]{10, 10}, 0);
            dashedPaint.setPathEffect(effect);
            mCanvas.drawRect(clearAreaDashedRect, dashedPaint);
        }

        if (step.isTextVisible()){
            // The box is as wide as the measured text plus statusBarHeight, and every vertical
            // position is shifted down by statusBarHeight.
            int textWidth = measureText(textPaint,context.getString(StringIds.stringId));
            Paint paint=new Paint();
            Rect rectRect=new Rect((int) getResources().getDimension(DimenIds.guideLeft) , (int) getResources().getDimension(DimenIds.guideTop)+statusBarHeight ,(int) getResources().getDimension(DimenIds.guideLeft)+textWidth+statusBarHeight,(int) getResources().getDimension(DimenIds.guideBottom)+statusBarHeight);
            RectF rectF=new RectF(rectRect);
            paint.setAntiAlias(true);//設置是否使用抗鋸齒功能。
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF555555);//除了設置顏色之外，透明也在這里設置//0xAARRGGBB，表示透明度的第一個字節。如果是0xFF的話，就表示完全不透明。如果6個字符的話，就需要前面再添加兩個字符，，就比如0xAARRGGBB，
            mCanvas.drawRoundRect(rectF,20f,20f,paint);//參數1：矩形 參數2和參數3：在x方向和y方向將要沿的角的半徑的值，參數4：paint畫筆

            // A white 2 px outline over the same bounds as the rounded fill.
            RectF tipRect = new RectF((int) getResources().getDimension(DimenIds.guideLeft), (int) getResources().getDimension(DimenIds.guideTop)+statusBarHeight ,(int) getResources().getDimension(DimenIds.guideLeft)+textWidth+statusBarHeight,(int) getResources().getDimension(DimenIds.guideBottom)+statusBarHeight);
            Paint tipPaint = new Paint();
            tipPaint.setColor(Color.WHITE);
            tipPaint.setStyle(Paint.Style.STROKE);
            tipPaint.setStrokeWidth(2f);
            mCanvas.drawRect(tipRect, tipPaint);

            mCanvas.drawText(context.getString(StringIds.stringId),(int)getResources().getDimension(DimenIds.textX),(int)getResources().getDimension(DimenIds.textY)+statusBarHeight, textPaint);
        }
    }

    private boolean updateTargetBounds() {
        // Assumes a non-null target; show returns before posting when there is none.
        View targetView = step.getTarget();
        // If the target view has not been laid out yet, return false
        if (targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return false;
        }
        targetView.getLocationInWindow(location);
        targetWidth = targetView.getWidth();
        targetHeight = targetView.getHeight();

        // return false if the target is out of the screen
        if (location[0] < 0 || location[1] <= 0) {
            return false;
        }
        return true;
    }

    public static int measureText(Paint paint, String str) {
        // Sums each character's width rounded up; e.g. widths 7.2, 7.2 and 3.1 give 8 + 8 + 4 =
        // 20. A null or empty string gives 0.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Determine if the touch event occurred on the target view
     *
     * @param event The motion event
     *
     * @return True if the event occurred on the target view, false if otherwise
     * */
    private boolean isTouchOnTarget(MotionEvent event) {
        if (step == null || step.getTarget() == null) {
            return false;
        }

        // Raw coordinates are screen-relative, so the target is located with getLocationOnScreen;
        // edges count as inside.
        int eventY = (int) event.getRawY();
        int eventX = (int) event.getRawX();

        View contentView = step.getTarget();
        int[] contentViewLocation = new int[2];
        contentView.getLocationOnScreen(contentViewLocation);
        int left_x = contentViewLocation[0];
        int top_y = contentViewLocation[1];
        int right_x = left_x + contentView.getMeasuredWidth();
        int bottom_y = top_y + contentView.getMeasuredHeight();

        boolean isVerticalInside = eventY >= top_y && eventY <= bottom_y;
        boolean isHorizontalInside = eventX >= left_x && eventX <= right_x;

        return isVerticalInside && isHorizontalInside;
    }

    private void prepareShow() {
        // If bounds aren't available nothing changes and backgroundCleared stays false.
        boolean boundsAvailable = updateTargetBounds();

        if (!backgroundCleared && boundsAvailable) {
            positionTip();
            // Clears both this view's and the dialog root's background, so only the bitmap drawn
            // in onDraw darkens the screen.
            setBackgroundColor(Color.TRANSPARENT);

            if (getParent() != null && getParent() instanceof View) {
                ((View) getParent()).setBackgroundColor(Color.TRANSPARENT);
            }
            backgroundCleared = true;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // View-local coordinates. Every action, including move events, passes through these tests,
        // so a callback can fire more than once in one gesture.
        float touchX= event.getX();
        float touchY=event.getY();

        if(touchX>(int)getResources().getDimension(DimenIds.guideLeft)&&touchX<(int)getResources().getDimension(DimenIds.guideRight)&&touchY>(int)getResources().getDimension(DimenIds.guideBottom)+statusBarHeight&&touchY<(int)getResources().getDimension(DimenIds.guideTop)+statusBarHeight)
        if(listener!=null){
            listener.onTargetClick();
        }

        // Uses the same padded rectangle as the drawn clear area but with the field
        // statusBarHeight; a touch strictly inside it reports onOutsideClick.
        float paddingLeft = (float) (location[0] - step.getPaddingLeft());
        float paddingTop = (float) (location[1] - step.getPaddingTop() - statusBarHeight);
        float paddingRight = (float) (location[0] + targetWidth + step.getPaddingRight());
        float paddingBottom = (float) (location[1] + targetHeight + step.getPaddingBottom() - statusBarHeight);
        if (touchX > paddingLeft && touchX < paddingRight) {
            if (touchY > paddingTop && touchY < paddingBottom) {
                if (listener != null) {
                    listener.onOutsideClick();
                }
            }
        }

        // Touches that are forwarded to the Activity are consumed here, so the tip and the
        // dialog's click listener never see them. Other touches take normal RelativeLayout
        // dispatch.
        if (step.isForwardTouch() && isTouchOnTarget(event)) {
            //Forward the touch to the activity
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).dispatchTouchEvent(event);
            }
            //Gracefully remove tooltip
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onTouchUp();
                }
            }
            return true;

        } else {

            return super.dispatchTouchEvent(event);
        }
    }

    //dismiss布局
    public void dismiss() {
        // Removes the tip view first, so a later positionTip can add it again. The step's
        // ClickListener fires on every call.
        removeAllViews();
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        //回调clickListener
        if (step != null && step.getClickListener() != null) {
            step.getClickListener().onClick();
        }
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    //自定义的TouchListener接口
    interface TouchListener {
        void onOutsideClick();

        void onTargetClick();

        void onTouchUp();
    }


    public void show() {
        if (step.getTarget() == null) { //避免第一步就没有target导致NPE
            return;
        }
        // Posting runs prepareShow after the target's pending layout pass, when its width and
        // height are known.
        step.getTarget().post(new Runnable() {  //step.getTarget()为添加guide的控件
            @Override
            public void run() {
                prepareShow();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each draw rebuilds the full overlay bitmap.
        if (step == null) return;
        drawOverlay(canvas);
    }

}
