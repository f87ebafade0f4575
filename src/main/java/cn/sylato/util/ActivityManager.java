/*
 * Keeps one stack of open screens in a singleton. Screens push themselves with addActivity, and
 * the finish methods close them from the top, by class, or all at once. Each add and each
 * top-finish first prunes entries already finishing or destroyed. Loops that finish several
 * screens iterate over a copy, because finishActivity(Activity) removes from the stack while they
 * run. Only getAppManager is synchronized.
 */
package cn.sylato.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of screens that registered themselves with addActivity, so a flow can close the
 * screens before it (finishActivity(Class)) or all of them at once. Screens that finished on their
 * own are dropped as they are met.
 */
public class ActivityManager {
    // Whether the main screen is on its camera tab; false while it hands over to another screen.
    public static boolean isFinishMainActivity = false;

    private static ActivityManager instance;
    /**
     * Oldest screen at index 0, newest last.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    private static boolean isGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    private void dropGone() {
        // Walks backwards so removing index i does not shift entries not yet checked.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (isGone(activityStack.get(i))) {
                activityStack.remove(i);
            }
        }
    }

    public void addActivity(Activity activity) {
        dropGone();
        // Removing first means re-adding a screen moves it to the top instead of listing it twice.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * Finishes the screen added last that is still open.
     */
    public void finishActivity() {
        dropGone();
        if (!activityStack.isEmpty()) {
            // After dropGone the last element is open, so this closes the newest live screen.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        // A screen already finishing is only taken off the stack, not finished again.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open screen of exactly that class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from activityStack during the loop.
        // The class must match exactly, so subclasses are left open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activityStack);
        // The stack is cleared first and the copy is finished, so the loop never sees the stack
        // change under it.
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every screen on the stack is closed.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
