package cn.sylato.activity.resetPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import apistandin.ApiStandIn;

import app.api.ApiClient;

import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.my.cloudservice.ServiceJobs.Answer;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.xega.R;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Resetting a forgotten password from the login screen with the mailed code, then signing in with
 * the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {
    /**
     * Started once for the class; the account registered here and the code it sends are both read
     * back from it.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** An account that exists before the user forgets its password. */
    private void register(String account, String password) throws Exception {
        // Each call goes through an Answer whose await returns the parsed reply, so the requests
        // run one after another in this order.
        Context context = RuntimeEnvironment.getApplication();
        Answer token = new Answer();
        ApiClient.getInstance().getTempToken(context, "xega", token);
        String tempToken = token.await().getString("Token");
        RegisterJsonBean captcha = new RegisterJsonBean();
        captcha.setToken(tempToken);
        Answer image = new Answer();
        ApiClient.getInstance().getVerificationImage(context, captcha, image);
        image.await();
        RegisterJsonBean bean = new RegisterJsonBean();
        bean.setAccount(account);
        bean.setTemp_token(tempToken);
        bean.setCaptcha(server.captchaText(tempToken));
        // The password goes over the wire as ServiceJobs.hashed gives it, not as entered.
        bean.setPassword(ServiceJobs.hashed(password));
        Answer registered = new Answer();
        ApiClient.getInstance().registerV3(context, bean, registered);
        // A code of 0 is taken as success; any other code fails the test before the screens are
        // opened.
        assertEquals(0, registered.await().getInt("code"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        String account = "forgetful@example.com";
        register(account, "oldpass123");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.find_password_tv).performClick();
        Intent toMain = nextStarted(login);
        assertEquals(ResetPasswordMainActivity.class.getName(), toMain.getComponent().getClassName());

        ResetPasswordMainActivity main = Robolectric.buildActivity(ResetPasswordMainActivity.class, toMain).setup().get();
        ((EditText) main.findViewById(R.id.account_et)).setText(account);
        main.findViewById(R.id.phone_validate_btn).performClick();
        // The code is sent only after the button press has reached the server, so the test waits
        // for it before filling it in.
        idleUntil(() -> server.mailedCode(account) != null);
        ((EditText) main.findViewById(R.id.phone_validate_et)).setText(server.mailedCode(account));
        main.findViewById(R.id.reset_phone_next_btn).performClick();
        Intent toInput = nextStarted(main);
        assertEquals(ResetPasswordInputActivity.class.getName(), toInput.getComponent().getClassName());

        ResetPasswordInputActivity input = Robolectric.buildActivity(ResetPasswordInputActivity.class, toInput).setup().get();
        input.passwordEt.setText("newpass456");
        input.passwordConfirmEt.setText("newpass456");
        input.passwordConfirmBtn.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Dismissing the result dialog closes the input screen; it starts no login screen itself,
        // so a new one is built below.
        assertTrue(input.isFinishing());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.login_name_edit)).setText(account);
        ((EditText) again.findViewById(R.id.login_pwd_edit)).setText("newpass456");
        again.findViewById(R.id.login_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
