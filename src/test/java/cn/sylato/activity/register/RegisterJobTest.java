/*
 * End-to-end Robolectric tests that drive the register screens as a user would: a mail account
 * goes through name, email and back to login, and a phone number goes through country picking, a
 * texted code and a password screen, each then signing in to the main screen. Each activity is
 * built from the intent the previous one started, so the screens are chained by the test rather
 * than by Android. Network answers come from the ApiStandIn server started once for the class. The
 * static helpers run the main looper until a condition holds, and the other job tests import them.
 */
package cn.sylato.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.CountryListActivity;
import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.util.StringUtils;
import cn.sylato.xega.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering a new mail or phone account from the login screen, as a user does, then signing in
 * with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    /**
     * Shared by both tests and started once before them, so any accounts and recorded requests it
     * holds stay in place from one test to the next.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** Runs the main looper, where loopj hands its answers, until the condition holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of about 10 ms of sleep each, so a condition that never holds fails
        // with "no answer" after at least 30 seconds.
        assertTrue("no answer", idled(3000, Duration.ZERO, done));
    }

    /** As idleUntil, the main looper's clock going on by the step each time, as the phone's would. */
    public static void idleUntil(Duration step, BooleanSupplier done) throws InterruptedException {
        // The wrapped condition moves the clock before every check, including the first check made
        // before any looper round, so each check also lets delayed messages come due.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            return done.getAsBoolean();
        });
    }

    /** As idleUntil for at most 1500 rounds, leaving it to the caller to check the condition. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The result is dropped, so reaching the round limit here does not fail the test.
        idled(1500, Duration.ZERO, done);
    }

    /**
     * Runs the main looper at most the given rounds (its clock going on by the step, if any) until
     * the condition holds; says whether it did.
     */
    public static boolean idled(int rounds, Duration step, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the loop, so a condition that already holds runs the
        // looper zero times and returns true at once.
        boolean held = done.getAsBoolean();
        for (int i = 0; i < rounds && !held; i++) {
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            // The real sleep gives time to threads outside the looper, such as the HTTP client, so
            // their answers can be posted before the next round.
            Thread.sleep(10);
            held = done.getAsBoolean();
        }
        return held;
    }

    /** Waits for the screen to start the next one and returns its intent. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the intent; getNextStartedActivity takes it
        // off the queue, so calling it a second time would not return it again.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aNewMailAccountRegistersAndSignsIn() throws Exception {
        String account = "newuser@example.com";
        // Shared by both tests and started once before them, so any accounts and recorded requests
        // it holds stay in place from one test to the next.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_btn).performClick();
        Intent toName = nextStarted(login);
        assertEquals(RegisterNameActivity.class.getName(), toName.getComponent().getClassName());

        RegisterNameActivity name = Robolectric.buildActivity(RegisterNameActivity.class, toName).setup().get();
        // The country label is filled only after setup, so the form is filled in only after it has
        // text.
        idleUntil(() -> name.countryTv.getText().length() > 0);
        name.protocolCb.setChecked(true);
        name.regNameEdit.setText(account);
        name.regBtn.performClick();
        // An address with "@" in the name field leads to the email screen, not the validation
        // screen used for a phone number.
        Intent toEmail = nextStarted(name);
        assertEquals(RegisterEmailActivity.class.getName(), toEmail.getComponent().getClassName());

        RegisterEmailActivity email = Robolectric.buildActivity(RegisterEmailActivity.class, toEmail).setup().get();
        email.regPasswordEdit.setText("secret123");
        email.regRepeatPasswordEdit.setText("secret123");
        // The captcha is looked up on the server under the temporary token that the name screen
        // passed in the intent, so it matches the one the email screen shows.
        email.regValidateEdit.setText(server.captchaText(toEmail.getStringExtra("tempToken")));
        email.findViewById(R.id.register_btn).performClick();
        // the wait dialog shows first; the result dialog is the one with the button
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn) != null);
        // Only the dialog that has the cancel button is taken, so the wait dialog that shows
        // before it is never clicked by mistake.
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.cancel_btn).performClick();
        // Dismissing the result dialog sends the user back to login, and the test signs in there
        // with the password it has just set.
        Intent back = nextStarted(email);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        ((EditText) again.findViewById(R.id.login_name_edit)).setText(account);
        ((EditText) again.findViewById(R.id.login_pwd_edit)).setText("secret123");
        again.findViewById(R.id.login_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aPhoneNumberRegistersInThePickedCountryWithTheTextedCode() throws Exception {
        String phone = "15550001234";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_btn).performClick();
        RegisterNameActivity name = Robolectric.buildActivity(RegisterNameActivity.class, nextStarted(login)).setup().get();
        idleUntil(() -> name.countryTv.getText().length() > 0);

        // the country picker, searched by the first letters of the name
        name.countryTv.performClick();
        Intent toPicker = nextStarted(name);
        assertEquals(CountryListActivity.class.getName(), toPicker.getComponent().getClassName());
        CountryListActivity picker = Robolectric.buildActivity(CountryListActivity.class, toPicker).setup().get();
        // "germ" must narrow the list to exactly one row, so position 0 below is the only match.
        picker.searchEt.setText("germ");
        assertEquals(1, picker.countryLv.getAdapter().getCount());
        picker.countryLv.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities that were built apart, so the
        // picker's result intent is given to the name screen by hand.
        shadowOf(name).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Germany", name.countryTv.getText().toString());

        name.protocolCb.setChecked(true);
        name.regNameEdit.setText(phone);
        name.regBtn.performClick();
        Intent toValidate = nextStarted(name);
        assertEquals(RegisterValidateActivity.class.getName(), toValidate.getComponent().getClassName());
        String texted = server.mailedCode(phone);
        assertNotNull("no code sent", texted);

        RegisterValidateActivity validate = Robolectric.buildActivity(RegisterValidateActivity.class, toValidate).setup().get();
        // The entered code always differs from the texted one: "000000" unless that is the real
        // code, then "111111".
        validate.regValidateEdit.setText(texted.equals("000000") ? "111111" : "000000");
        validate.validBtn.performClick();
        idleUntil(() -> ShadowToast.showedToast(validate.getString(R.string.reset_validate_err)));
        // A wrong code shows the error toast and opens no new screen.
        assertEquals(null, shadowOf(validate).getNextStartedActivity());

        validate.regValidateEdit.setText(texted);
        validate.validBtn.performClick();
        Intent toPassword = nextStarted(validate);
        assertEquals(RegisterPasswordActivity.class.getName(), toPassword.getComponent().getClassName());

        RegisterPasswordActivity password = Robolectric.buildActivity(RegisterPasswordActivity.class, toPassword).setup().get();
        password.regPasswordEdit.setText("phonepass1");
        password.regRepeatPasswordEdit.setText("phonepass1");
        password.registerBtn.performClick();
        Intent back = nextStarted(password);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // the account is kept in the picked country
        String germany = Integer.toHexString(StringUtils.getCurrentLocaltionISOCountryCodeNumber("DE")).toUpperCase();
        assertTrue(server.requests("/api/v2/user/register").stream()
                .anyMatch(r -> phone.equals(r.body.optString("account")) && germany.equals(r.body.optString("lbs_code"))));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        // The login screen comes back with the new phone number already in the name field, so only
        // the sign-in button is pressed.
        assertEquals(phone, ((EditText) again.findViewById(R.id.login_name_edit)).getText().toString());
        again.findViewById(R.id.login_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
