/*
 * Shows a queue of guide steps one at a time in a full-screen dialog fragment, each as a GuideView
 * overlay added to the inflated root FrameLayout. onStart stretches the window to match parent
 * with a transparent background and, on the first start only, calls showNextStep. next() and the
 * overlay's touch callbacks advance the queue by taking its head, skipping steps that are not
 * visible. When the queue runs out the dialog dismisses itself. An outside or target click also
 * dismisses it and reports onCancel or onConfirm to the DismissListener.
 */
package guide;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideDialog extends DialogFragment {
    /**
     * Pending steps, consumed from the front by showNextStep. setSteps stores the caller's list
     * itself, so showing the guide empties that list too.
     */
    private List<GuideStep> steps = new ArrayList<>();
    private GuideView currentView;
    private GuideStep currentStep;
    private FrameLayout rootLayout;
    /**
     * Keeps onStart, which runs again whenever the dialog returns to the foreground, from
     * advancing the queue more than once; dismiss resets it.
     */
    private boolean started;
    public DismissListener dismissListener;

    //显示下一步，清除屏幕内的guideView,显示新的guideView
    private void showNextStep() {
        //Step1: 在展示glider之前，清空当前布局上所有的灯塔
        if (currentView != null) {
            // Only an overlay whose prepareShow finished is dismissed here. currentStep still
            // refers to the outgoing step, so the root takes that step's overlay color until the
            // next overlay's prepareShow sets its parent transparent.
            if (currentView.backgroundCleared) {
                rootLayout.setBackgroundColor(currentStep == null ? Color.TRANSPARENT : currentStep.getColor());
                currentView.dismiss();
            }
        }

        //Step2: 判断当前的guide是否可见
        do {
            // Pops steps until a visible one or none remains; e.g. [A (not visible), B] drops A
            // and shows B, while a null or empty list gives null.
            if (steps != null && !steps.isEmpty()) {
                currentStep = steps.remove(0);
            } else {
                currentStep = null;
            }
        } while (currentStep != null && !currentStep.isVisible());

        //Step3:! 判断所有的guide已经显示完全
        if (currentStep == null) {
            // Reaching the end of the queue dismisses without calling the DismissListener.
            dismiss();
            return;
        }

        //Step4: 每次清除之后都创建一个新的guide
        final GuideView newGuideView = new GuideView(getContext(), currentStep);
        // Only clickable steps get this listener, so a click that no tip child consumes advances
        // to the next step.
        bindClickToAdvance(newGuideView);
        newGuideView.setListener(new GuideView.TouchListener() {
            @Override
            public void onOutsideClick() {
                // dismiss clears currentStep and currentView before the listener hears the cancel.
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onCancel();
                }
            }

            @Override
            public void onTargetClick() {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onConfirm();
                }
            }


            @Override
            public void onTouchUp() {
                // GuideView sends this after forwarding an ACTION_UP on the target to the
                // activity, and the step advances only if the step allows it.
                if (currentStep != null) {
                    if (currentStep.isAdvanceOnTap()) {
                        next();
                    }
                }

            }
        });
        // The overlay must be attached before show, because prepareShow later clears this parent's
        // background.
        rootLayout.addView(newGuideView);
        newGuideView.show();
        // Kept so that the next showNextStep can dismiss this overlay and read its
        // backgroundCleared flag.
        currentView = newGuideView;


    }

    private void bindClickToAdvance(View contentView) {
        if (currentStep != null && currentStep.isClickable()) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });


        }
    }

    /**
     * Does nothing unless the context is a non-finishing Activity and the dialog is showing. In
     * that case state is not reset and started stays true.
     */
    @Override
    public void dismiss() {
        //通常使用此方法dismiss,可以确保页面处于stop,destory状态时不会被执行

        if (getContext() instanceof Activity &&
                !((Activity) getContext()).isFinishing() &&
                getDialog() != null &&
                getDialog().isShowing()) {
            if (rootLayout != null) {
                rootLayout.removeAllViews();
                currentStep = null;
                currentView = null;
            }
            started = false;
            super.dismiss();
        }

    }

    public void next() {
        showNextStep();
    }

    //给GuideDialog设置steps
    public void setSteps(List<GuideStep> steps) {
        // A null or empty list is ignored and the previous list is kept.
        if (steps != null && !steps.isEmpty()) {
            this.steps = steps;
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, ThemeIds.themeId);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        rootLayout = (FrameLayout) inflater.inflate(LayoutIds.layoutId, container, false);
        return rootLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // With no dialog window nothing is shown and started stays false, so a later onStart can
        // still begin the guide.
        if (window == null) {
            return;
        }
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (!started) {
            started = true;
            showNextStep();  //同时显示
        }

    }

    public static class Builder {
        private List<GuideStep> steps = new ArrayList<>();
        private boolean cancelable;
        public GuideDialog dialog;

        public GuideDialog build() {
            // Each build creates a new dialog but hands it this same steps list, so dialogs from
            // repeated builds share and consume one queue.
            dialog = new GuideDialog();
            dialog.setSteps(steps);
            dialog.setCancelable(cancelable);
            dialog.setDismissListener(dismissListener);
            return dialog;
        }

        public DismissListener dismissListener;


        public Builder() {

        }

        /**
         * Null steps are silently skipped.
         */
        public Builder addStep(GuideStep view) {
            if (view == null) {
                return this;
            }
            steps.add(view);
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public void setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

    }

    /**
     * onConfirm follows a target click and onCancel an outside click, and both come after the
     * dialog is dismissed.
     */
    public interface DismissListener {

        void onConfirm();

        void onCancel();
    }
}
