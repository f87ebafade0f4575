/*
 * Runs the installers' tool build against a local server. Each test sets UbiaApplication.isMTool
 * and creates an installer account, plus an owner account with a camera tied to ICCID. It then
 * registers an Alipay package and signs in through LoginActivity into MToolMainActivity. Scans are
 * answered by returning a result intent to the scanner request the tool started. The first test
 * buys device and SIM packages and reads the order list; the second unbinds cameras and logs out.
 * The flag is reset and the screens are closed after each test, and the server is shared by the
 * class.
 */
package cn.sylato.activity.mtool;

import static cn.sylato.activity.MainScreenJobTest.shownWith;
import static cn.sylato.activity.my.cloudservice.ServiceJobs.await;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.my.cloudservice.pay.PayFailedActivity;
import cn.sylato.activity.my.cloudservice.pay.PaySuccessActivity;
import cn.sylato.util.MD5Util;
import cn.sylato.xega.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The service tool (the installers' build of the app): signing in, buying a device package by
 * its UID and a SIM package by its ICCID (unpaid at Alipay it fails, paid by the buyer it
 * succeeds), the tool's order list, unbinding a camera from its owner and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MToolJobTest {
    /**
     * Given to the owner's camera at setup and later scanned to open the SIM package screen.
     */
    private static final String ICCID = "8986001234567890123";
    private static ApiStandIn server;

    @After
    public void leaveTheApp() {
        ServiceJobs.close();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** The service tool is a build of its own; this flag is what that build sets. */
    @Before
    public void serviceToolBuild() {
        // Set before signIn runs, so that LoginActivity starts MToolMainActivity, as signIn
        // asserts.
        UbiaApplication.isMTool = true;
    }

    @After
    public void appBuild() {
        // The flag is static and outlives the test, so it is reset here to leave the app build for
        // whatever runs next.
        UbiaApplication.isMTool = false;
    }

    /** An installer account, a user's 4G camera and the Alipay app; signs in to the tool. */
    private MToolMainActivity signIn(String installer, String owner, String uid) throws Exception {
        // The account is stored with the MD5 string of pw-tool, while the login form gets the
        // plain pw-tool.
        server.addMtoolAccount(installer, MD5Util.string2MD5("pw-tool"), 2);
        String token = ServiceJobs.account(owner, "pw-owner", false);
        ServiceJobs.addCamera(token, uid, "Yard", ICCID);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        // Adds a package record so the app's package manager finds the Alipay package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_edit)).setText(installer);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText("pw-tool");
        login.findViewById(R.id.login_btn).performClick();
        Intent toTool = nextStarted(login);
        assertEquals(MToolMainActivity.class.getName(), toTool.getComponent().getClassName());
        return Robolectric.buildActivity(MToolMainActivity.class, toTool).setup().get();
    }

    /** Taps the tool's button and scans the label with the scanner it opens. */
    private void scan(MToolMainActivity tool, int button, String label) {
        tool.findViewById(button).performClick();
        // The scanner is started for a result, and the next plain started activity must be the
        // same intent. A RESULT_OK reply carrying the label under result is then delivered to the
        // tool.
        Intent toScanner = shadowOf(tool).getNextStartedActivityForResult().intent;
        assertEquals(shadowOf(tool).getNextStartedActivity(), toScanner);
        shadowOf(tool).receiveResult(toScanner, Activity.RESULT_OK, new Intent().putExtra("result", label));
    }

    /** Orders the screen's first package and pays it with Alipay; returns the result page. */
    private Intent orderAndPay(Intent toService, String installer, boolean paidByBuyer) throws Exception {
        MToolServiceActivity service = Robolectric.buildActivity(MToolServiceActivity.class, toService).setup().get();
        // The adapter may still be null while loading, so this waits for it to exist and hold two
        // packages before ordering.
        await(() -> service.serviceLv.getAdapter() != null && service.serviceLv.getAdapter().getCount() == 2);
        // Older dialogs are cleared so shownWith finds only the pay dialog from this order.
        ShadowDialog.reset();
        service.openBtn.performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
        Dialog pay = shownWith(R.id.pay_amount_tv);
        assertEquals("￥7.0", ((TextView) pay.findViewById(R.id.pay_amount_tv)).getText().toString());
        // In the paid run, the installer's latest order is marked paid on the server before the
        // pay button is tapped. The result page is then PaySuccessActivity, and PayFailedActivity
        // otherwise.
        if (paidByBuyer) {
            server.markPaid(server.latestOrder(installer));
        }
        pay.findViewById(R.id.cloud_pay_btn).performClick();
        return nextStarted(service);
    }

    @Test
    public void packagesByUidAndIccidAreBoughtAndListed() throws Exception {
        MToolMainActivity tool = signIn("installer1", "owner-mt1@example.com", "MTCAM000000000000001");
        scan(tool, R.id.service_btn_ll, "MTCAM000000000000001-LABEL");
        Intent toDevice = nextStarted(tool);
        // The label ends in -LABEL, yet the device screen receives the bare UID.
        assertEquals("MTCAM000000000000001", toDevice.getStringExtra("uid"));
        assertEquals(PayFailedActivity.class.getName(), orderAndPay(toDevice, "installer1", false).getComponent().getClassName());
        assertEquals(PaySuccessActivity.class.getName(), orderAndPay(toDevice, "installer1", true).getComponent().getClassName());

        scan(tool, R.id.sim_service_btn_ll, ICCID);
        Intent toSim = nextStarted(tool);
        // The SIM screen gets a service extra of sim and shows the scanned ICCID after an ICCID:
        // prefix.
        assertEquals("sim", toSim.getStringExtra("service"));
        MToolServiceActivity sim = Robolectric.buildActivity(MToolServiceActivity.class, toSim).setup().get();
        assertEquals("ICCID:" + ICCID, sim.uidTv.getText().toString());
        assertEquals(PayFailedActivity.class.getName(), orderAndPay(toSim, "installer1", false).getComponent().getClassName());

        // The tool's order list: the paid device order and the two unpaid ones.
        MToolServiceActivity device = Robolectric.buildActivity(MToolServiceActivity.class, toDevice).setup().get();
        device.rightTv.performClick();
        MToolPayHistoryActivity history = Robolectric.buildActivity(MToolPayHistoryActivity.class, nextStarted(device)).setup().get();
        ListView orders = history.historyLv;
        // Three orders: two for the device and one for the SIM, of which only the second device
        // order was marked paid.
        await(() -> orders.getAdapter().getCount() == 3);
        int paid = 0;
        for (int i = 0; i < 3; i++) {
            String state = ((TextView) orders.getAdapter().getView(i, null, orders).findViewById(R.id.service_state_tv)).getText().toString();
            // Adds one for each row whose state text equals the paid string.
            paid += state.equals(history.getString(R.string.my_cloud_payed)) ? 1 : 0;
        }
        assertEquals(1, paid);
    }

    @Test
    public void aBoundCameraIsUnboundFromItsOwnerAndTheToolLogsOut() throws Exception {
        MToolMainActivity tool = signIn("installer2", "owner-mt2@example.com", "MTCAM000000000000002");
        // a camera nobody has bound is refused
        scan(tool, R.id.unbind_btn_ll, "MTCAM000000000000099");
        await(() -> shownWith(R.id.comfirm_del_device_comfirm) != null);
        shownWith(R.id.comfirm_del_device_comfirm).findViewById(R.id.comfirm_del_device_comfirm).performClick();
        await(() -> tool.getString(R.string.mtool_unbind_notbind).equals(ShadowToast.getTextOfLatestToast()));

        ShadowDialog.reset();
        scan(tool, R.id.unbind_btn_ll, "MTCAM000000000000002");
        await(() -> shownWith(R.id.comfirm_del_device_comfirm) != null);
        shownWith(R.id.comfirm_del_device_comfirm).findViewById(R.id.comfirm_del_device_comfirm).performClick();
        await(() -> tool.getString(R.string.mtool_unbind_success).equals(ShadowToast.getTextOfLatestToast()));
        // After the unbind, the server lists the installer as the camera's owner in place of the
        // original account.
        assertEquals("installer2", server.device("MTCAM000000000000002").getString("owner"));

        ShadowDialog.reset();
        // Going back asks for confirmation. Confirming returns to LoginActivity and sends at least
        // one logout request.
        tool.back(null);
        shownWith(R.id.comfirm_del_device_comfirm).findViewById(R.id.comfirm_del_device_comfirm).performClick();
        Intent out = nextStarted(tool);
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        assertTrue(server.requests("/api/mt/logout").size() > 0);
    }
}
