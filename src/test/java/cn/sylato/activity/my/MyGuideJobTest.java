/*
 * Checks the My tab's first-run coach mark through the fragment manager. guide() idles the main
 * looper and finds the fragment tagged hit. It accepts that fragment only when its view tree holds
 * the My tab tip text, which the recursive holds() looks for. The test opens tab 3, dismisses the
 * mark, and switches away and back to prove it stays hidden. It then walks to the guide screen,
 * taps its entry and hands its result back to the main screen so the mark returns.
 */
package cn.sylato.activity.my;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.xega.R;

import guide.GuideDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The My tab's coach marks show the first time the tab is opened and not again; the guide entry
 * brings them back once more.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGuideJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** The shown coach mark of the My tab: the one whose tip is the tab's first. */
    private static DialogFragment guide(MainActivity main) {
        // Idling first lets pending fragment transactions commit, so a dialog that was just shown
        // or just dismissed is seen as it is now.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("hit");
        // Matching on the tip text keeps any other fragment under the hit tag from counting; a
        // null result means no My tab mark is up.
        return shown != null && shown.getView() != null
                && holds(shown.getView(), main.getString(R.string.guild_main_my_info_tips)) ? (DialogFragment) shown : null;
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string; a view
     * that is not a group is checked only once.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a plain View runs zero rounds instead
        // of failing the cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void coachMarksShowOnceThenTheGuideEntryShowsThemAgain() throws Exception {
        ServiceJobs.account("guide@example.com", "pw-guide", false);
        MainActivity main = ServiceJobs.signIn("guide@example.com", "pw-guide");
        // Child 3 of the tab bar is the My tab, as in ServiceJobs.openFromMyTab.
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> guide(main) != null);
        assertTrue(guide(main) instanceof GuideDialog);
        guide(main).dismiss();
        assertNull(guide(main));

        // Leaving for tab 0 and coming back is what would show the mark a second time if the first
        // showing were not remembered.
        main.mTabBar.getChildAt(0).performClick();
        main.mTabBar.getChildAt(3).performClick();
        assertNull("shown twice", guide(main));

        Intent toGuide = ServiceJobs.openFromMyTab(main, R.id.guide_ll);
        MyGuideActivity page = Robolectric.buildActivity(MyGuideActivity.class, toGuide).setup().get();
        // The guide_more_rl row is the entry that asks for the coach marks again.
        page.findViewById(R.id.guide_more_rl).performClick();
        assertTrue(page.isFinishing());
        // The guide screen finishes with result code 100. Passing that code to the main screen's
        // result handling is what brings the mark back.
        assertEquals(100, shadowOf(page).getResultCode());
        shadowOf(main).receiveResult(toGuide, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idleUntil(() -> guide(main) != null);
    }
}
