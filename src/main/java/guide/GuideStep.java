package guide;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Step data structure
 * <p>里面包含了StepView 的点击事件回调接口{@link ClickListener}</p>
 */
@SuppressWarnings("unused")
public class GuideStep {

    private Builder builder;

    /**
     * Check whether the Showcase should be visible or not
     *
     * @return A boolean which is true when the Showcase is configured to be visible
     */
    public boolean isVisible() {
        return builder.visible;
    }

    //called when the step's view is dismissed
    public ClickListener getClickListener() {
        return builder.clickListener;
    }

    public View getTipView() {
        return builder.tipView;
    }

    public int getPosition() {
        return builder.position;
    }

    public int getOffsetBottom() {
        return builder.offsetBottom;
    }

    public int getOffsetLeft() {
        return builder.offsetLeft;
    }

    public int getOffsetRight() {
        return builder.offsetRight;
    }

    public int getOffsetTop() {
        return builder.offsetTop;
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return builder.layoutParams;
    }

    public int getColor() {
        return builder.color;
    }

    public int getShape() {
        return builder.shape;
    }

    public View getTarget() {
        return builder.target;
    }

    public int getPaddingBottom() {
        return builder.paddingBottom;
    }

    public int getPaddingLeft() {
        return builder.paddingLeft;
    }

    public int getPaddingRight() {
        return builder.paddingRight;
    }

    public int getPaddingTop() {
        return builder.paddingTop;
    }

    //是否启用虚线方式
    public boolean isDashed() {
        return builder.dashedBorder;
    }

    /**
     * Check whether clicking the guide view advances to the next step.
     * <p>Default is true</p>
     */
    public boolean isClickable() {
        return builder.clickable;
    }

    /**
     * Check whether releasing a touch that was forwarded to the target advances the step
     *
     * @return A boolean which is true when releasing such a touch advances the step
     */
    public boolean isAdvanceOnTap() {
        return builder.advanceOnTap;
    }

    //是否显示说明文字：默认为显示
    public boolean isTextVisible() {
        return builder.textVisible;
    }

    /**
     * Check if the clear circle area should be actually cleared
     * <p>Default is true</p>
     */
    public boolean isHighlight() {
        return builder.highlight;
    }


    /**
     * Check whether touches on the target will be forwarded to it
     * <p>Default is false</p>
     */
    public boolean isForwardTouch() {
        return builder.forwardTouch;
    }

    private GuideStep(Builder builder) {
        this.builder = builder;
    }

    /**
     * 布局构建
     **/
    public static class Builder {
        //是否镂空显示被引导的View: 默认为镂空
        private boolean highlight = true;
        //是否可以点击(镂空区域)： 默认为可点击
        private boolean clickable = true;

        private boolean textVisible = true;
        //引导step是否可见：默认为true
        private boolean visible = true;
        //设置整个clear area所占用的padding，左上右下
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;
        //设置tipView的offset， 可以通过offset 调整， tipview的位置是左上右下
        private int offsetLeft;
        private int offsetTop;
        private int offsetRight;
        private int offsetBottom;
        //布局参数
        private RelativeLayout.LayoutParams layoutParams;
        //设置显示 tip的位置， 左上右下，有四个属性
        private int position;
        private View target; //镂空区域的目标View
        private View tipView; //指示文字说明的View
        private TextView textView;
        /**
         * 整个clear area的形状: 0 is an oval, 1 is a rectangle
         */
        //默认为 长圆形
        private int shape = 0;


        /**
         * The Alpha-channel is used to mark the transparency of the color
         * A color must be represented by 8 digits
         * opaque means no transparency at all
         */
        private static int DEFAULT_COLOR = 0xd9000000; //默认背景
        //引导背景：默认为DEFAULT_COLOR = 0xd9000000
        private int color = DEFAULT_COLOR;
        //是否显示虚线：默认为false
        private boolean dashedBorder;
        //松开转发到target的触摸时是否进入下一步，默认为true
        private boolean advanceOnTap = true;
        //forward
        private boolean forwardTouch;
        //width of the tip text
        private int textWidth;


        private ClickListener clickListener;


        /**
         * Set the listener that is called when the step's view is dismissed
         *
         * @param clickListener The listener to call
         */
        public Builder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Align the tip horizontally to the center of the screen
         * 水平居中显示Tip
         *
         * @param context This context is used to read the screen width
         * @param top     The offset from the top
         */
        public Builder alignCenter(Context context, int top) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            offsetLeft = (screenWidth - textWidth) / 2;
            offsetTop = top;
            return this;
        }

        public Builder setTipWithText(View tipView, View textView, String text) {
            this.tipView = tipView;
            this.textView = (TextView) textView;
            this.textView.setText(text);
            textWidth = (int) Layout.getDesiredWidth(this.textView.getText(), this.textView.getPaint());
            return this;
        }

        public Builder setTipWithTextColor(View tipView, View textView, String text,int textColor) {
            this.tipView = tipView;
            this.textView = (TextView) textView;
            this.textView.setText(text);
            this.textView.setTextColor(textColor);
            this.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textWidth = (int) Layout.getDesiredWidth(this.textView.getText(), this.textView.getPaint());
            return this;
        }

        /**
         * Align the tip horizontally with the center of the specified view
         *
         * @param top    The offset from the top
         * @param viewB  The view to center the tip on
         */
        public Builder alignTo(int top, View viewB) {
            offsetLeft = -(textWidth / 2 - viewB.getWidth() / 2);
            offsetTop = top;

            return this;
        }

        /**
         * Set where the tip appears relative to the target
         *
         * @param position 1 left, 2 right, 3 above, 4 below
         */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Optionally add offsets to the side of the tip
         *
         * @param left Left offset
         * @param top Top offset
         * @param right Right offset
         * @param bottom Bottom offset
         */
        public Builder setOffsets(int left, int top, int right, int bottom) {
            this.offsetLeft = left;
            this.offsetTop = top;
            this.offsetRight = right;
            this.offsetBottom = bottom;

            return this;
        }

        /**
         * Type of Shape drawn: 0 for an oval, 1 for a rectangle
         */
        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }


        /**
         * Set the View to represent the click area
         */
        public Builder setTarget(View view) {
            this.target = view;
            return this;
        }

        //内边距，用于指定目标clear area的大小
        public Builder setPadding(int left, int top, int right, int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        //创建
        public GuideStep build() {
            return new GuideStep(this);
        }

        //启用虚线模式clear area
        public Builder enableDashed() {
            this.dashedBorder = true;
            return this;
        }

        /**
         * Set whether clicking the guide view advances to the next step
         */
        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        //设置是否显示文字
        public Builder setTextVisible(boolean textVisible) {
            this.textVisible = textVisible;
            return this;
        }

    }

    public interface ClickListener {
        void onClick();
    }
}
