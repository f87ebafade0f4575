/*
 * A CheckBox whose click runs only the attached click listener through callOnClick, so a click
 * does not toggle the checked state by itself.
 */
package cn.sylato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class QCheckBox extends CheckBox {

    public QCheckBox(Context context) {
        super(context);
    }

    public QCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean performClick() {
        return callOnClick();
    }


}
