/*
 * Builds and shows the app's modal dialogs from one shared manager: confirm prompts, an icon
 * confirm, data-flow tips, a month calendar, a permission prompt, a code-entry prompt, text tips,
 * a login-failure notice, a start/end time-range picker and a terms/privacy consent. Each show
 * method inflates a layout into a Dialog with a transparent theme, wires its buttons either to
 * dismiss or to a caller's listener or callback, then shows it. Most methods store their dialog in
 * the shared dialog field, so getDialog and dismissDialog act on whichever of those was shown
 * last; the permission and privacy dialogs are held only in locals. Calendar state and picker
 * times live in fields that the listeners read and write, so a newer call replaces values an older
 * dialog still on screen would use.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.base.Constants;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.DateUtil;
import cn.sylato.xega.R;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarView.OnDateChangeListener;
import com.haibin.calendarview.CalendarView.OnDateSelectedListener;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import bean.DateBean;

/**
 * 对话框管理
 */

public class DialogManager {

    /**
     * Last dialog built by the confirm, icon-confirm, flow, validate or text methods; each of them
     * overwrites it, and it is what dismissDialog closes.
     */
    public Dialog dialog;
    /**
     * Kept between calls so showCalendar can show the same dialog again when it is asked for the
     * same context, date bean and callback.
     */
    public Dialog calendarDialog;
    public Dialog pickerDialog;
    /**
     * Calendar widget from the latest build of calendarDialog; getCalendarView hands it out, and
     * the arrow listeners scroll it.
     */
    public CalendarView calendarView;
    PopupWindow popupWindow = null;
    /**
     * Working values shared with listeners: the four time fields belong to the most recent
     * time-range picker, and monthOffset to the calendar's arrow buttons.
     */
    int startHour, startMinute, endHour, endMinute, monthOffset;


    /**
     * Calendar hooks: commit runs after OK dismisses the calendar, and the month hooks run after
     * the view has scrolled, each receiving the date bean the dialog was built with.
     */
    public interface CalendarCallback {
        public void commit();
        public void onNextMonth(DateBean dateBean);
        public void onPrevMonth(DateBean dateBean);
    }

    /**
     * Called once, right after the code-entry dialog is shown, with its send view and input field
     * so the caller can attach the send-code behavior.
     */
    public interface ValidateCallback {
        public void onSendCode(TextView sendBtn, EditText editView);
    }

    /**
     * Receives sortNo unchanged together with the chosen times, and only after the OK checks pass.
     */
    public interface TimeRangeCallback {
        public void onTimeRangeSelected(int sortNo, int startHour, int startMinute, int endHour, int endMinute);
    }

    /**
     * commit(url) comes from tapping a linked title, commit() from the agree button, and cancel()
     * from the cancel button or the back key.
     */
    public interface PrivacyCallback {
        public void commit(String url);

        public void commit();

        public void cancel();
    }

    /**
     * commit follows the OK button and cancel follows the cancel button, which also stores the
     * checkbox state.
     */
    public interface PermissionCallback {
        public void commit();

        public void cancel();
    }

    /**
     * Invoked by the recharge button after the tip dialog has been dismissed.
     */
    public interface FlowRechargeCallback {
        public void commit();
    }

    //  单例实例
    static DialogManager instance;

    //  获取单例实例，便于统一管理
    public static synchronized DialogManager getInstance() {
        // Both the method modifier and the inner block lock DialogManager.class, so the instance
        // is created once and every later call returns that same manager.
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }


    public Dialog getDialog() {
        return this.dialog;
    }

    /**
     * Closes only what the dialog field holds; that field starts null, so one of the methods that
     * assign it must have run first.
     */
    public void dismissDialog() {
        this.getDialog().dismiss();
    }

    /**
     * Passes null for both cancelText and cancelEvent, so the cancel button keeps its layout label
     * and simply dismisses.
     */
    public void showConfirm(Context ctx, String title, String confirmText, String msg, View.OnClickListener confirmEvent) {
        this.showConfirmDialog(ctx, title, confirmText, null, msg, Gravity.NO_GRAVITY, confirmEvent, null);
    }

    public void showConfirmWithCancel(Context ctx, String title, String confirmText, String msg, View.OnClickListener confirmEvent, View.OnClickListener cancelEvent) {
        this.showConfirmDialog(ctx, title, confirmText, null, msg, Gravity.NO_GRAVITY, confirmEvent, cancelEvent);
    }

    /**
     * subTitle is passed in the cancelText position of showConfirmDialog, so it becomes the cancel
     * button's label while the subtitle views stay hidden.
     */
    public void showConfirmDialogWithSubtitle(Context ctx, String title, String confirmText, String subTitle, String msg, View.OnClickListener confirmEvent, View.OnClickListener cancelEvent) {
        this.showConfirmDialog(ctx, title, confirmText, subTitle, msg, Gravity.NO_GRAVITY, confirmEvent, cancelEvent);
    }

    /**
     * A null title or msg hides that view, and gravity aligns the message text. The confirm
     * listener is attached as given and nothing closes the dialog for it, so it must call
     * dismissDialog itself; the same holds for a non-null cancelEvent.
     */
    public void showConfirmDialog(Context ctx, String title, String confirmText, String cancelText, String msg, int gravity, View.OnClickListener confirmEvent, View.OnClickListener cancelEvent) {
        dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_comfirm, null);
        // Touches outside do nothing; the buttons, or the back key since the dialog stays
        // cancelable, are the ways to close it.
        dialog.setCanceledOnTouchOutside(false);

        TextView subTitleView = (TextView) v.findViewById(R.id.comfirm_del_device_content);
        TextView subTitleView2 = (TextView) v.findViewById(R.id.comfirm_del_device_content2);
        TextView msgView = (TextView) v.findViewById(R.id.comfirm_del_device_content3);
        TextView cancelView = (TextView) v.findViewById(R.id.comfirm_del_device_cancel);
        TextView okView = (TextView) v.findViewById(R.id.comfirm_del_device_comfirm);

        // Both subtitle rows are hidden on every call; only the title, message and two buttons can
        // show.
        subTitleView.setVisibility(View.GONE);
        subTitleView2.setVisibility(View.GONE);
        msgView.setVisibility(View.VISIBLE);

        okView.setTextColor(ctx.getResources().getColor(R.color.theme_color));
        okView.setText(confirmText);

        TextView titleView = (TextView) v.findViewById(R.id.text_title);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);

        if (msg == null) {
            msgView.setVisibility(View.GONE);
        }


        msgView.setText(msg);
        // The wrappers all pass Gravity.NO_GRAVITY, so only direct callers of this method change
        // the message alignment.
        msgView.setGravity(gravity);
        if (cancelEvent == null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            cancelView.setOnClickListener(cancelEvent);
        }
        // When null, the cancel button shows whatever text the layout defines.
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        cancelView.setTextColor(ctx.getResources().getColor(R.color.theme_color));
        okView.setOnClickListener(confirmEvent);
        dialog.setContentView(v);
        dialog.show();

    }

    /**
     * Cancel always just dismisses; the confirm listener is attached as given with no dismiss, so
     * it has to close the dialog itself.
     */
    public void showConfirmIconDialog(Context ctx, int resId, String confirmText, String msg, View.OnClickListener confirmEvent) {

        dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_comfirm_icon, null);
        dialog.setCanceledOnTouchOutside(false);

        TextView msgView = (TextView) v.findViewById(R.id.comfirm_del_device_content3);
        TextView cancelView = (TextView) v.findViewById(R.id.comfirm_del_device_cancel);
        TextView okView = (TextView) v.findViewById(R.id.comfirm_del_device_comfirm);

        okView.setTextColor(ctx.getResources().getColor(R.color.theme_color));
        okView.setText(confirmText);
        msgView.setText(msg);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancelView.setTextColor(ctx.getResources().getColor(R.color.theme_color));
        okView.setOnClickListener(confirmEvent);

        dialog.setContentView(v);
        dialog.show();

    }

    /**
     * Information only: fills the start date, end date and remaining-flow views with the given
     * strings, and the single button dismisses.
     */
    public void showFlowTip(Context ctx, String leftFlow, String strStartDate, String strEndDate) {
        dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_flow_tip, null);
        dialog.setCanceledOnTouchOutside(false);
        TextView strStartDateView = (TextView) v.findViewById(R.id.start_date_tv);
        TextView strEndDateView = (TextView) v.findViewById(R.id.end_date_tv);
        TextView leftFlowView = (TextView) v.findViewById(R.id.left_flow_tv);
        strStartDateView.setText(strStartDate);
        strEndDateView.setText(strEndDate);
        leftFlowView.setText(leftFlow);
        TextView cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Same information as showFlowTip with an added recharge action; callback is used only by the
     * recharge button, so it may be null when showRecharge is false.
     */
    public void showFlowRechargeTip(Context ctx, String leftFlow, String strStartDate, String strEndDate, boolean showRecharge, FlowRechargeCallback callback) {
        dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_flow_2_tip, null);
        dialog.setCanceledOnTouchOutside(false);
        TextView strStartDateView = (TextView) v.findViewById(R.id.start_date_tv);
        TextView strEndDateView = (TextView) v.findViewById(R.id.end_date_tv);
        TextView leftFlowView = (TextView) v.findViewById(R.id.left_flow_tv);
        strStartDateView.setText(strStartDate);
        strEndDateView.setText(strEndDate);
        leftFlowView.setText(leftFlow);
        TextView okTv = (TextView) v.findViewById(R.id.flow_ok_tv);
        TextView rechargeTv = (TextView) v.findViewById(R.id.flow_recharge_tv);

        // Hiding the separator together with the button leaves the OK button without a divider
        // beside it.
        if (!showRecharge) {
            rechargeTv.setVisibility(View.GONE);
            v.findViewById(R.id.separator).setVisibility(View.GONE);
        }
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Dismissing before commit lets the callback open another dialog through this manager
        // without the old one still on screen.
        rechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.commit();
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Identity of the arguments the calendar was last built with; they are compared by reference,
     * so an equal but different DateBean still causes a rebuild.
     */
    private Context calendarCtx;
    private DateBean calendarDateBean;
    private CalendarCallback calendarCallback;

    /**
     * The dialog and its listeners are built on the first call and rebuilt whenever the context,
     * dateBean or callback differs. Otherwise later calls only reset monthOffset and show it
     * again, keeping the dateBean and callback already bound.
     */
    public void showCalendar(Context ctx, long now, DateBean dateBean, int s, CalendarCallback callback) {
        // Set before the reuse check, so the arrow buttons count from s even when the dialog is
        // shown again without a rebuild.
        this.monthOffset = s;
        if (this.calendarDialog == null || this.calendarCtx != ctx
                || this.calendarDateBean != dateBean || this.calendarCallback != callback) {
            this.calendarCtx = ctx;
            this.calendarDateBean = dateBean;
            this.calendarCallback = callback;
            // A rebuild replaces calendarView as well, so a view taken earlier from
            // getCalendarView no longer belongs to the dialog on screen.
            calendarDialog = new Dialog(ctx, R.style.Theme_Transparent);
            LayoutInflater layoutInflater = calendarDialog.getLayoutInflater();
            View v = layoutInflater.inflate(R.layout.dialog_calendar, null);
            calendarDialog.setCanceledOnTouchOutside(false);
            final TextView title = (TextView) v.findViewById(R.id.calendar_title);
            ImageView nextImg = (ImageView) v.findViewById(R.id.next_month);
            ImageView prevImg = (ImageView) v.findViewById(R.id.last_month);
            Button okBtn = (Button) v.findViewById(R.id.calendar_ok);
            calendarView = (CalendarView) v.findViewById(R.id.calendarView);

            long timeDiff = DateUtil.getTimeDiff();
            Calendar calendar = Calendar.getInstance();

            // A value of zero or less keeps the widget's own current date; otherwise it is divided
            // by 1000 first, so 5000 reaches setCurDate as 5.
            if (now > 0) {
                now /= 1000;
                calendarView.setCurDate(now);
            }
            // Year and month are shown without padding as year/month; both listeners below rewrite
            // the title in the same format.
            title.setText(String.format("%d/%d", calendarView.getCurYear(), calendarView.getCurMonth()));
            calendarView.setOnDateChangeListener(new OnDateChangeListener() {
                @Override
                public void onYearChange(int i) {

                }

                @Override
                public void onDateChange(int i, int i1, int i2, String s, String s1) {
                    Log.d("guo..onDateChange", String.format("%s/%s/%s", String.valueOf(i), String.valueOf(i1), String.valueOf(i2)));
                    // Writes into the dateBean captured at build time, so a reused dialog keeps
                    // filling the bean from the call that built it.
                    dateBean.setDate(i, i1, i2);
                    title.setText(String.format("%d/%d", i, i1));
                }
            });
            nextImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // monthOffset is the absolute offset handed to scrollToMonth: opened with s =
                    // 0, two taps on next scroll to offset 2 and one tap on previous then returns
                    // to 1. The callback runs after the scroll.
                    monthOffset++;
                    calendarView.scrollToMonth(monthOffset);
                    callback.onNextMonth(dateBean);
                }
            });

            prevImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    monthOffset--;
                    calendarView.scrollToMonth(monthOffset);
                    // The arrow listeners call the callback with no null check, so a calendar
                    // whose arrows get tapped needs a non-null callback.
                    callback.onPrevMonth(dateBean);
                }
            });

            // Does the same as the change listener, so the bean holds whichever date either
            // listener reported last.
            calendarView.setOnDateSelectedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(int i, int i1, int i2, String s, String s1) {
                    Log.d("guo..onDateChangeSelected", String.format("%s/%s/%s", String.valueOf(i), String.valueOf(i1), String.valueOf(i2)));
                    title.setText(String.format("%d/%d", i, i1));
                    dateBean.setDate(i, i1, i2);
                }
            });
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed first, so commit runs with the chosen date already stored in the
                    // bean.
                    calendarDialog.dismiss();
                    if (callback != null) {
                        callback.commit();
                    }
                }
            });
            calendarDialog.setContentView(v);
        }
        calendarDialog.show();

    }

    /**
     * Returns the widget from the latest showCalendar build, or null before the first one.
     */
    public CalendarView getCalendarView() {
        if (calendarView != null) {
            return calendarView;
        }
        return null;
    }

    /**
     * The dialog is a local, so dismissDialog cannot close it; callback.cancel is called without a
     * null check, which makes a non-null callback a requirement for the cancel button.
     */
    public void showPermissionDialog(Context ctx, PermissionCallback callback) {
        ActivityHelper activityHelper = new ActivityHelper(ctx);
        Dialog dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_permission, null);
        dialog.setCanceledOnTouchOutside(false);
        final TextView cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);
        TextView okBtn = (TextView) v.findViewById(R.id.ok_btn);
        final CheckBox denyCb = (CheckBox) v.findViewById(R.id.deny_cb);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.cancel();
                // The "don't ask again" checkbox is saved under Constants.PERMISSIONDENY only on
                // the cancel path; the OK path leaves the stored value as it was.
                activityHelper.saveConfig(Constants.PERMISSIONDENY, denyCb.isChecked());
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.commit();
                }
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * The commit listener is attached as given and does not dismiss, so it must close the dialog
     * itself; cancel only dismisses.
     */
    public void showValidateDialog(Context ctx, View.OnClickListener commit, ValidateCallback callback) {
        dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_validate, null);
        dialog.setCanceledOnTouchOutside(false);
        final EditText editText = (EditText) v.findViewById(R.id.edit_view);
        // Plain text input, so the field takes letters as well as digits.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        TextView cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);
        TextView okBtn = (TextView) v.findViewById(R.id.ok_btn);
        TextView sendBtn = (TextView) v.findViewById(R.id.send_tv);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(commit);
        dialog.setContentView(v);
        dialog.show();

        // Focus is requested after show, once the field is attached to a visible window.
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);

        // Runs on every call after the dialog is up; callback must not be null.
        callback.onSendCode(sendBtn, editText);
    }

    /**
     * Passes offsetY 0, so the dialog keeps its default vertical position.
     */
    public Dialog showSimpleTextDialog(Context ctx, String text, String btnText, View.OnClickListener event) {
        return this.showTextDialog(ctx, 0, text, btnText, event);
    }

    /**
     * Neither the back key nor an outside touch closes it; with a null event the button dismisses,
     * otherwise the given listener must close the dialog. The returned dialog is also the one held
     * by the dialog field.
     */
    public Dialog showTextDialog(Context ctx, int offsetY, String text, String btnText, View.OnClickListener event) {
        dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_text_tip, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView body = v.findViewById(R.id.text_title);
        body.setGravity(Gravity.CENTER);
        body.setText(text);
        TextView btn = (TextView) v.findViewById(R.id.cancel_btn);
        btn.setText(btnText);

        btn.setOnClickListener(event == null ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        } : event);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only a positive offset is written into the window's layout params; zero or a negative
        // value keeps the default y.
        if(offsetY > 0){
            params.y = offsetY;
        }

        dialog.setContentView(v);
        dialog.show();
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * With a null host nothing happens; the tip is posted to the host's UI thread, so this may be
     * called from any thread.
     */
    public void showLoginFailed(final Activity host) {
        if (host != null) {
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.this.showSimpleTextDialog(host, host.getString(R.string.login_fail), host.getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closes the dialog field, which is this tip unless another dialog
                            // method ran after it. Then it logs out, opens the login screen and
                            // finishes the host so it is not left under the login screen.
                            DialogManager.this.dismissDialog();
                            MainActivity.logoutBack();
                            Intent intent = new Intent(host, LoginActivity.class);
                            host.startActivity(intent);
                            host.finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * The fields are seeded from the arguments and the pickers show them; each picker writes its
     * field only when a scroll settles, and the OK button checks and reports the fields. An
     * outside touch closes the picker without calling back.
     */
    public void showTimeRangePicker(final Context ctx, final int sortNo, int startHour, int startMinute, int endHour, int endMinute, final TimeRangeCallback callback) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        pickerDialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = pickerDialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_numberpicker, null);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setContentView(v);
        NumberPicker startHourPicker = (NumberPicker) v.findViewById(R.id.number_picker_start_hour);
        startHourPicker.setValue(startHour);
        NumberPicker startMinPicker =
                (NumberPicker) v.findViewById(R.id.number_picker_start_min);
        startMinPicker.setValue(startMinute);
        final NumberPicker endHourPicker =
                (NumberPicker) v.findViewById(R.id.number_picker_end_hour);
        endHourPicker.setValue(endHour);
        final NumberPicker endMinPicker =
                (NumberPicker) v.findViewById(R.id.number_picker_end_min);
        endMinPicker.setValue(endMinute);
        startHourPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker picker, int i) {
                if (i == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    Log.d("cn.sylato.xega", String.format(Locale.US, "newVal: %d", picker.getValue()));
                    DialogManager.this.startHour = picker.getValue();
                    // A start hour of 24 wraps to 0 and pulls the end hour down to 0 as well, both
                    // in the field and in the end picker.
                    if (DialogManager.this.startHour == 24) {
                        DialogManager.this.startHour = 0;
                        DialogManager.this.endHour = 0;
                        endHourPicker.setValue(0);
                    }
                }
            }
        });
        startMinPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker picker, int i) {
                if (i == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    Log.d("cn.sylato.xega", String.format(Locale.US, "newVal: %d", picker.getValue()));
                    DialogManager.this.startMinute = picker.getValue();
                }
            }
        });
        endHourPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker picker, int i) {
                if (i == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    Log.d("cn.sylato.xega", String.format(Locale.US, "newVal: %d", picker.getValue()));
                    DialogManager.this.endHour = picker.getValue();
                    // An end hour of 24 fixes the end minute at 0 and disables that picker, so the
                    // latest end is 24:00; any other hour enables it again.
                    if (DialogManager.this.endHour == 24) {
                        DialogManager.this.endMinute = 0;
                        endMinPicker.setEnabled(false);
                        endMinPicker.setValue(0);
                    } else {
                        endMinPicker.setEnabled(true);
                    }
                }
            }
        });
        endMinPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker picker, int i) {
                if (i == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    Log.d("cn.sylato.xega", String.format(Locale.US, "newVal: %d", picker.getValue()));
                    DialogManager.this.endMinute = picker.getValue();
                    // Keeps the end minute at 0 while the end hour is 24.
                    if (DialogManager.this.endHour == 24) {
                        DialogManager.this.endMinute = 0;
                        endMinPicker.setValue(0);
                    }
                }
            }
        });
        Button okBtn = (Button) v.findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager manager = DialogManager.this;
                // Equal start and end times are rejected unless the start hour is 0, so 8:30–8:30
                // is refused while 0:00–0:00 passes; a start hour above the end hour, such as 22
                // to 6, is refused as well. On either refusal the dialog stays open.
                if (manager.startHour == manager.endHour && manager.startMinute == manager.endMinute && manager.startHour != 0) {
                    ActivityHelper helper = new ActivityHelper(UbiaApplication.context);
                    helper.showMessage(R.string.setting_pir_active_same);
                } else if (manager.startHour > manager.endHour) {
                    ActivityHelper helper = new ActivityHelper(UbiaApplication.context);
                    helper.showMessage(R.string.setting_pir_active_later);
                } else {
                    // Dismisses before the callback, which receives sortNo and the four field
                    // values.
                    pickerDialog.dismiss();
                    callback.onTimeRangeSelected(sortNo, manager.startHour, manager.startMinute, manager.endHour, manager.endMinute);
                }

            }
        });
        pickerDialog.show();
    }

    /**
     * The dialog is a local, so dismissDialog cannot close it. The body text is built from five
     * strings, with the two bracketed titles made tappable.
     */
    public void showPrivacyDialog(Context ctx, PrivacyCallback callback) throws Exception {
        Dialog dialog = new Dialog(ctx, R.style.Theme_Transparent);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View v = layoutInflater.inflate(R.layout.dialog_private, null);
        dialog.setCanceledOnTouchOutside(false);
        final TextView cancelBtn = (TextView) v.findViewById(R.id.cancel_btn);
        TextView okBtn = (TextView) v.findViewById(R.id.ok_btn);
        TextView textView = (TextView) v.findViewById(R.id.text);
        SpannableString spannableString = new SpannableString(ctx.getString(R.string.protocol_tip_head));
        SpannableString spannableString1 = new SpannableString("《" + ctx.getString(R.string.register_protocol_title_1) + "》");
        SpannableString spannableString2 = new SpannableString(ctx.getString(R.string.protocol_and));
        SpannableString spannableString3 = new SpannableString("《" + ctx.getString(R.string.register_protocol_title_2) + "》");
        SpannableString spannableString4 = new SpannableString(ctx.getString(R.string.protocol_end));

        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The app name fills the format slot of the URL template, and the link hands the
                // URL to commit(url) while leaving the dialog open.
                String appName = "xega";
                String termUrl = String.format(ctx.getString(R.string.term_service_url), appName);
                callback.commit(termUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String appName = "xega";
                String privacyUrl = String.format(ctx.getString(R.string.privacy_url), appName);
                callback.commit(privacyUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 0, spannableString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannableString);
        textView.append(spannableString1);
        textView.append(spannableString2);
        textView.append(spannableString3);
        textView.append(spannableString4);
        // Without LinkMovementMethod the text view would not pass taps to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Returns false, so the back key is still handled by the dialog after cancel has been
        // called.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && callback != null) {
                    callback.cancel();
                }
                return false;
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss first and then notify the callback, if one was given.
                dialog.dismiss();
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callback != null) {
                    callback.commit();
                }

            }
        });
        dialog.setContentView(v);
        dialog.show();
    }
}
