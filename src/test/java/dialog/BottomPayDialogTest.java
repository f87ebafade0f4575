/*
 * Checks BottomPayDialog the way the app's screens build it. Setters return the sheet itself so
 * they chain. show() puts the given view in a bottom-aligned, full-width platform Dialog.
 * dismiss() reports the sheet gone at once, but the Dialog itself closes only after the slide
 * animation, so the tests advance the main looper by a second. ShadowDialog.getLatestDialog gives
 * that underlying Dialog.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BottomPayDialogTest {

    /**
     * A bare content view: a LinearLayout with one text, checked later by identity.
     */
    private static View payView(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        TextView amount = new TextView(activity);
        amount.setText("$ 9.9 USD");
        root.addView(amount);
        return root;
    }

    @Test
    public void showsTheViewAtTheBottomAndDismissClosesItAfterTheSlide() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View root = payView(activity);
        // the chain PayHistoryActivity builds for its pay choices
        BottomPayDialog sheet = new BottomPayDialog(activity).setView(root).setOffsetY(0).setOffsetX(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator()).setCancelable(true).show();
        // A second of looper time lets the bounce-in animation finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        // The given root is the content frame's first child, so setView adds it directly rather
        // than wrapped in another layout.
        assertEquals(root, ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));

        sheet.dismiss();
        // callers test isShowing() before making a new sheet; the old one counts as gone at once
        assertFalse(sheet.isShowing());
        // Only after the slide-out time has passed does the platform Dialog report closed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesTheSheetOnlyWhenItIsCancelable() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // AddCameraManualActivity's password sheet must stay until its own buttons close it
        BottomPayDialog fixed = new BottomPayDialog(activity).setView(payView(activity)).setCancelable(false).show();
        // Back is sent to the platform Dialog, just as a key press would be.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(fixed.isShowing());
        fixed.dismiss();
        // Waiting out the dismissal means the next getLatestDialog returns the new sheet's Dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        BottomPayDialog loose = new BottomPayDialog(activity).setView(payView(activity)).setCancelable(true).show();
        ShadowDialog.getLatestDialog().onBackPressed();
        // A cancelable sheet counts as gone right after back, with no looper time needed.
        assertFalse(loose.isShowing());
    }
}
