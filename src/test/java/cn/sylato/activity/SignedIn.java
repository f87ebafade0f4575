/*
 * Gives the job tests shared steps into the app: creating an account with a camera, signing in
 * through a freshly built login screen, finding a camera in the main screen's list, and opening
 * its live view or its settings. The static main field remembers the screen signIn opened, so a
 * later signIn signs the old account out and destroys that screen before the new login. Waits go
 * through RegisterJobTest's idleUntil and idled. The view helpers lay lists out at fixed sizes so
 * their rows exist as child views before they are searched or tapped.
 */
package cn.sylato.activity;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.idled;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.sylato.p4p.UBICAPIs;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import manager.DeviceManager;

/**
 * The way into the app's screens the job tests share: an account with a camera on the API
 * stand-in and the camera stand-in, signed in on the launcher screen, its camera opened in live
 * view as a tap on the list does.
 */
public class SignedIn {
    /**
     * Set by signIn and cleared there or by removeCameras; null means no main screen is held.
     */
    private static ActivityController<MainActivity> main;

    /** Registers an account on the stand-in and adds one camera to it, as the app's own calls do. */
    public static void accountWithCamera(String account, String password, String uid, String name) throws Exception {
        ServiceJobs.account(account, password, false, uid, name);
    }

    /** Types the account on a new login screen and taps login; returns the login screen. */
    public static LoginActivity typeAndTapLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edit)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        // performClick returns true only when a click listener ran, so this also checks that the
        // login button is wired.
        assertTrue(login.findViewById(R.id.login_btn).performClick());
        return login;
    }

    /**
     * Signs in on the login screen of a fresh start of the app and opens the main screen it starts
     * (the caller closes it).
     */
    public static ActivityController<MainActivity> openMain(String account, String password) throws Exception {
        // Robolectric keeps the process's statics between tests: drop what a new process lacks.
        // The camera tab is a process-wide singleton that would keep the list (and context) of an
        // earlier test's application.
        MainCameraFragment.instance = null;
        DeviceManager.devices.clear();
        // The login must have started MainActivity; that intent then builds the main screen with
        // setup, which takes it through create, start and resume.
        Intent toMain = nextStarted(typeAndTapLogin(account, password));
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, toMain).setup();
    }

    /** Types the account on the login screen and returns the main screen it opens. */
    public static MainActivity signIn(String account, String password) throws Exception {
        // an earlier account signs out first (what the My tab's sign-out ends in)
        if (main != null) {
            // Signs out first, then takes the old screen through pause, stop and destroy before
            // the new login opens another.
            MainActivity.logoutBack();
            main.pause().stop().destroy();
            main = null;
        }
        main = openMain(account, password);
        return main.get();
    }

    /** Waits for the named camera in the main screen's list and returns its position. */
    public static int listed(MainActivity main, String name) throws Exception {
        ListView list = main.findViewById(R.id.list);
        int[] at = {-1};
        // Scans the whole device list on every poll without breaking, so with two cameras of the
        // same name the last index wins; the wait also needs the adapter to hold a row at that
        // index.
        idleUntil(() -> {
            for (int i = 0; i < DeviceManager.devices.size(); i++) {
                if (name.equals(DeviceManager.devices.get(i).deviceInfo.nickName)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0 && list.getAdapter() != null && list.getAdapter().getCount() > at[0];
        });
        return at[0];
    }

    /** The list row of the named camera, as the list draws it. */
    public static View row(MainActivity main, String name) throws Exception {
        ListView list = main.findViewById(R.id.list);
        // getView with a null convertView inflates a new row that is not attached to the list.
        return list.getAdapter().getView(listed(main, name), null, list);
    }

    /** Taps the named camera in the main screen's list and opens the live view it starts. */
    public static LiveViewTemp openLiveView(MainActivity main, String name) throws Exception {
        ListView list = main.findViewById(R.id.list);
        int at = listed(main, name);
        // Clicks by position, with the id equal to the position and no view.
        list.performItemClick(null, at, at);
        Intent live = nextStarted(main);
        assertEquals(LiveViewTemp.class.getName(), live.getComponent().getClassName());
        LiveViewTemp view = Robolectric.buildActivity(LiveViewTemp.class, live).setup().get();
        // Waits until the tapped camera's entry in DeviceManager.devices reports connected, so
        // callers get a live view whose camera has connected.
        idleUntil(() -> DeviceManager.devices.get(at).connected);
        return view;
    }

    /** Taps live view's settings button and returns the intent of the screen it opens. */
    public static Intent settingsFrom(LiveViewTemp live) throws Exception {
        // Fails early if the button is hidden, since performClick on a hidden view still runs its
        // listener.
        assertTrue(live.settingBtn.getVisibility() == View.VISIBLE);
        live.settingBtn.performClick();
        return nextStarted(live);
    }

    /**
     * Like idleUntil, but lets the main looper's clock run too, for screens that ask again after a
     * delay (a camera answers at once here, sometimes before the screen listens). The clock runs
     * 15 s at most, in small steps, so that a busy machine's camera has some seconds to answer.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 900 steps of 17 ms let the clock advance at most 15.3 s.
        assertTrue("not done", idled(900, Duration.ofMillis(17), done));
    }

    /** The row of the list that shows the text, or null. */
    public static View row(ListView list, String text) {
        // laid out tall enough to hold every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // ListView only makes child views for rows that fit its height, so the 4000-pixel layout
        // creates the rows before getChildCount is read.
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the view or one inside it shows the text (a list laid out on a phone's screen first). */
    public static boolean findText(View view, String text) {
        // A nested ListView is laid out at 480 by 800 first, so its rows exist as children to
        // recurse into.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        // contentEquals matches the text as a CharSequence, styled text included; the search is
        // depth-first and stops at the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view as a user does: scrolled into the window, it shows there with a word in it. */
    public static void tapShown(View view) throws InterruptedException {
        // An idle pass whose condition never holds lets pending layout run before and after the
        // scroll request, so sizes and positions are current.
        idled(1, Duration.ZERO, () -> false);
        // Asks each scrolling parent to bring the whole view into the window at once rather than
        // animated.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idled(1, Duration.ZERO, () -> false);
        // getGlobalVisibleRect is false when no part of the view is on screen; showsWord adds that
        // some shown, non-empty text sits inside it.
        assertTrue("not shown with a word", view.getGlobalVisibleRect(new Rect()) && showsWord(view));
        assertTrue(view.performClick());
    }

    private static boolean showsWord(View view) {
        // A hidden view, or one laid out with zero height, counts as showing nothing, and its
        // children are not searched.
        if (!view.isShown() || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWord(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void removeCameras() {
        // Forgets the held main screen without destroying it, then empties both the camera side
        // and the app's device list.
        main = null;
        UBICAPIs.removeAll();
        DeviceManager.devices.clear();
    }
}
