/*
 * Drives the signed-in main screen under Robolectric against the ApiStandIn server, which
 * startServer starts once per class and both tests share. Each test first creates an account with
 * one camera and opens the main screen through SignedIn.openMain. It then clicks tabs or waits for
 * a dialog, idling the main looper by hand so posted work runs before the assertions. Other job
 * tests also use the static helpers: close tears the screen down, and shownWith and dialogTitled
 * find dialogs in ShadowDialog's list of shown dialogs.
 */
package cn.sylato.activity;

import static cn.sylato.activity.SignedIn.accountWithCamera;
import static cn.sylato.activity.SignedIn.openMain;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static cn.sylato.activity.register.RegisterJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apistandin.ApiStandIn;

import app.cloud.CloudListFragment;

import cn.sylato.fragment.MyFragment;
import cn.sylato.fragment.PhotoFragment;
import cn.sylato.util.ActivityHelper;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.jpeng.jptabbar.JPTabBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen after signing in: its four tabs, the app config and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /**
     * Closes the main screen and ends the app's process as a test ends: the camera list fragment
     * is one per process (MainCameraFragment.getInstance), and the next test starts a new one.
     */
    public static void close(ActivityController<MainActivity> main) {
        // A null controller is allowed, so a test that failed before opening the screen still gets
        // the camera singleton reset.
        if (main != null) {
            main.pause().stop().destroy();
        }
        MainCameraFragment.instance = null;
    }

    /**
     * Returns the first resumed fragment whose root view is a direct child of mPager, which skips
     * fragments the manager holds outside the pager; returns null when none matches.
     */
    private static Fragment resumedPage(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null && page.getView().getParent() == main.mPager) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void theFourTabsShowTheirPagesAndTheAppConfigIsKept() throws Exception {
        accountWithCamera("tabs@example.com", "pw-tabs", "UID-TABS", "Yard");
        ActivityController<MainActivity> main = openMain("tabs@example.com", "pw-tabs");
        JPTabBar tabs = main.get().findViewById(R.id.tabbar);
        Class<?>[] pages = {MainCameraFragment.class, CloudListFragment.class, PhotoFragment.class, MyFragment.class};
        // Clicks the tabs from the last to the first; at each step the pager's current item must
        // equal the tab index, and the resumed page in the pager must be of the class at that
        // index in pages.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Runs the fragment work the click posted before the page is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, main.get().mPager.getCurrentItem());
            Fragment shown = resumedPage(main.get());
            assertNotNull("tab " + i + " shows no page", shown);
            assertEquals(pages[i], shown.getClass());
        }
        // the firmware check period the server's app config gives is kept
        ActivityHelper config = new ActivityHelper(main.get());
        // Polls until the stored value is non-zero, and only then asserts its exact value.
        waitFor(() -> config.getIntConfig("FW_VERSION_PERIOD") != 0);
        assertEquals(86400, config.getIntConfig("FW_VERSION_PERIOD"));
        main.pause().stop().destroy();
    }

    @Test
    public void aNewerAppVersionOnTheServerIsOfferedAndUpdateOpensTheStorePage() throws Exception {
        accountWithCamera("update@example.com", "pw-up", "UID-UP", "Gate");
        server.releaseAppVersion("9.0.0");
        try {
            ActivityController<MainActivity> main = openMain("update@example.com", "pw-up");
            String offer = main.get().getString(R.string.has_new_app_version);
            Dialog[] shown = new Dialog[1];
            // The lambda stores the dialog it finds in the one-element array, since a lambda
            // cannot assign a local variable; the assertion below then reports a wait that ended
            // without it.
            waitFor(() -> (shown[0] = dialogTitled(offer)) != null);
            assertNotNull("no update offered", shown[0]);
            TextView notes = shown[0].findViewById(R.id.comfirm_del_device_content3);
            assertTrue(notes.getText().toString().startsWith("9.0.0"));
            shown[0].findViewById(R.id.comfirm_del_device_comfirm).performClick();
            Intent store = nextStarted(main.get());
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith(main.get().getPackageName()));
            main.pause().stop().destroy();
        } finally {
            // Runs in finally, so later tests on the same static server are not offered the update
            // even when an assertion above fails.
            server.releaseAppVersion("1.0.0");
        }
    }

    /** The last dialog on screen that holds the view. */
    public static Dialog shownWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps overwriting found, so the last showing dialog that contains the view wins; a
            // hidden dialog, or one without the id, leaves the earlier match in place.
            found = d.isShowing() && d.findViewById(id) != null ? d : found;
        }
        return found;
    }

    /** The dialog on show with this title, or null. */
    public static Dialog dialogTitled(String title) {
        // Returns the first showing dialog in shown order; contentEquals compares the title as a
        // CharSequence, so styled text matches by its characters.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.text_title);
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) {
                return dialog;
            }
        }
        return null;
    }
}
