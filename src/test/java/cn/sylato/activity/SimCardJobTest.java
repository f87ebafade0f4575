/*
 * Checks the 4G card flow end to end. A camera with an ICCID is added to a new account, and the
 * card screen is reached from the list's settings button through OfflineSettingActivity, where the
 * shown data and dates are read. The buy helper then orders a package twice with the same intent,
 * once unpaid and once after the server marks the order paid. A second card screen then shows the
 * topped-up data. The ApiStandIn server is started once for the class, and ServiceJobs.close runs
 * after every test.
 */
package cn.sylato.activity;

import static cn.sylato.activity.MainScreenJobTest.shownWith;
import static cn.sylato.activity.my.cloudservice.ServiceJobs.await;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import apistandin.ApiStandIn;

import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.activity.my.cloudservice.pay.PayFailedActivity;
import cn.sylato.xega.R;

import com.cysatec.activity.settings.OfflineSettingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 4G card of a camera, from its settings: the card's data and period from the card service,
 * then buying a data package. Unpaid at Alipay it fails; paid by the buyer it tops the card up.
 */
@RunWith(RobolectricTestRunner.class)
public class SimCardJobTest {
    private static ApiStandIn server;

    @After
    public void leaveTheApp() {
        ServiceJobs.close();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** Picks the 2 GB package, orders it and pays with Alipay. */
    private SimCardServiceActivity buy(Intent toBuy, boolean paidByBuyer) throws Exception {
        SimCardServiceActivity buy = Robolectric.buildActivity(SimCardServiceActivity.class, toBuy).setup().get();
        ListView packages = buy.serviceLv;
        // Waits for all three packages to load before touching the list.
        await(() -> packages.getAdapter().getCount() == 3);
        // Picks the row at index 1 with a freshly inflated view for it; position and id are both
        // 1.
        packages.performItemClick(packages.getAdapter().getView(1, null, packages), 1, 1);
        // Clears the record of shown dialogs, so the pay dialog found next is the one this order
        // opens and not one left from the first purchase.
        ShadowDialog.reset();
        buy.openBtn.performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
        Dialog pay = shownWith(R.id.pay_amount_tv);
        assertEquals("$20", ((TextView) pay.findViewById(R.id.pay_amount_tv)).getText().toString());
        if (paidByBuyer) {
            // Marks the account's newest order paid on the server before the Alipay pay button is
            // tapped.
            server.markPaid(server.latestOrder("card@example.com"));
        }
        pay.findViewById(R.id.cloud_pay_alipay_rl).performClick();
        pay.findViewById(R.id.cloud_pay_btn).performClick();
        return buy;
    }

    @Test
    public void theCardShowsItsDataAndADataPackageTopsItUpOncePaid() throws Exception {
        String token = ServiceJobs.account("card@example.com", "pw-card", false);
        ServiceJobs.addCamera(token, "UID-SIM", "Gate", "89860012345");
        // Installs a package under this name in the shadow package manager, so the app finds it
        // installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        MainActivity main = ServiceJobs.signIn("card@example.com", "pw-card", "UID-SIM");
        ListView cameras = main.findViewById(R.id.list);
        // Builds row 0, the account's only camera, and taps its settings button.
        cameras.getAdapter().getView(0, null, cameras).findViewById(R.id.list_settings_btn).performClick();
        OfflineSettingActivity settings = Robolectric.buildActivity(OfflineSettingActivity.class, nextStarted(main)).setup().get();
        settings.findViewById(R.id.setting_flow_rl).performClick();
        Intent toCard = nextStarted(settings);
        assertEquals(SimCardInfoActivity.class.getName(), toCard.getComponent().getClassName());

        SimCardInfoActivity card = Robolectric.buildActivity(SimCardInfoActivity.class, toCard).setup().get();
        TextView left = card.findViewById(R.id.flow_tv);
        // The data left arrives asynchronously, so the test waits for the text instead of reading
        // it at once.
        await(() -> "1024.0M".equals(left.getText().toString()));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals("ICCID:89860012345", ((TextView) card.findViewById(R.id.qr_iccid_tip)).getText().toString());
        assertEquals(day.format(new Date()), ((TextView) card.findViewById(R.id.start_tv)).getText().toString());
        // The end date is 30 days after now; 30 × 86,400,000 ms is 2,592,000,000, which is past
        // Integer.MAX_VALUE, so the factor must be a long.
        assertEquals(day.format(new Date(System.currentTimeMillis() + 30 * 86400000L)),
                ((TextView) card.findViewById(R.id.end_tv)).getText().toString());

        card.findViewById(R.id.recharge_siminfo_tv).performClick();
        Intent toBuy = nextStarted(card);
        SimCardServiceActivity unpaid = buy(toBuy, false);
        assertEquals(PayFailedActivity.class.getName(), nextStarted(unpaid).getComponent().getClassName());
        assertTrue(unpaid.isFinishing());

        // The same card intent starts a second buy screen, and this time the order is paid first.
        SimCardServiceActivity paid = buy(toBuy, true);
        await(() -> shownWith(R.id.text_title) != null);
        assertEquals(paid.getString(R.string.traffic_rechange_success),
                ((TextView) shownWith(R.id.text_title).findViewById(R.id.text_title)).getText().toString());
        SimCardInfoActivity again = Robolectric.buildActivity(SimCardInfoActivity.class, toCard).setup().get();
        TextView more = again.findViewById(R.id.flow_tv);
        // A new card screen must show 3072.0M: the 1024.0M seen before plus the 2048 of the 2 GB
        // package.
        await(() -> "3072.0M".equals(more.getText().toString()));
    }
}
