/*
 * Binds the dialog_calendar layout, which pairs a CalendarView from the com.haibin.calendarview
 * library with a title text, two image views and a button. inflate creates the views and hands the
 * root to bind. bind requires all five ids and throws, naming the first one absent. The root must
 * be a LinearLayout.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.haibin.calendarview.CalendarView;

import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, so each public field refers to a view that was present in the layout.
 */
public final class DialogCalendarBinding {
    private final LinearLayout rootView;

    public final Button calendarOk;

    public final TextView calendarTitle;

    public final CalendarView calendarView;

    public final ImageView lastMonth;

    public final ImageView nextMonth;

    private DialogCalendarBinding(LinearLayout rootView, Button calendarOk, TextView calendarTitle,
            CalendarView calendarView, ImageView lastMonth, ImageView nextMonth) {
        this.rootView = rootView;
        this.calendarOk = calendarOk;
        this.calendarTitle = calendarTitle;
        this.calendarView = calendarView;
        this.lastMonth = lastMonth;
        this.nextMonth = nextMonth;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static DialogCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added to parent
     * afterwards. parent must then be non-null, and a failure in bind leaves the root already
     * inside parent.
     */
    public static DialogCalendarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCalendarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.calendar_ok;
            Button calendarOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (calendarOk == null) {
                break missingId;
            }

            id = R.id.calendar_title;
            TextView calendarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (calendarTitle == null) {
                break missingId;
            }

            // This id is camel-case in the resources while the others use underscores, so the R
            // field read here follows that exact name.
            id = R.id.calendarView;
            // The cast requires this library's CalendarView or a subclass; any other view type
            // with this id throws ClassCastException.
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.last_month;
            ImageView lastMonth = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lastMonth == null) {
                break missingId;
            }

            id = R.id.next_month;
            ImageView nextMonth = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextMonth == null) {
                break missingId;
            }

            return new DialogCalendarBinding((LinearLayout) rootView, calendarOk, calendarTitle,
                calendarView, lastMonth, nextMonth);
        }
        // id still holds the last attempted lookup, which is the missing one, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
