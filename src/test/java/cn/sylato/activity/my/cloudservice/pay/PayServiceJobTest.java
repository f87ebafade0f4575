/*
 * Drives the cloud-service purchase flows end to end against one server started once for the
 * class. The tests read that server's orders with latestOrder and order, and flip them to paid
 * with markPaid. Most tests call openMyCloud, then openPurchase, which needs the list controller
 * that openMyCloud leaves in the field, then pick and a pay button. Each outcome is read from the
 * next started intent, and whether the server holds the order paid decides which page opens.
 * Pausing the device list while a purchase screen runs and resuming it afterwards makes the list
 * reload, so its status text shows the new service end or state.
 */
package cn.sylato.activity.my.cloudservice.pay;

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
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apistandin.ApiStandIn;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.WebActivity;
import cn.sylato.activity.my.cloudservice.DeviceServiceListActivity;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.icamplus.wxapi.WXPayEntryActivity;
import cn.sylato.xega.R;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wechatstandin.WeChatStandIn;

/**
 * Buying cloud service for a camera. From "My cloud": the one-time packages the server sells, the
 * free trial, an order and its pay ways; unpaid, Alipay ends on the failure page; once the buyer
 * has paid (the test's markPaid) it ends on the success page and the service runs a year longer,
 * and buying more with over 180 days left asks first. WeChat (its app's stand-in) answers through
 * the app's WeChat pay page: unfinished, then paid. Subscription plans renew through PayPal: an
 * order opens PayPal's page and stays unpaid; a suspended one resumes once its payment is made. The order history lists orders with their state and
 * pays an unpaid one again. The cloud tab's purchase screen hands an order to PayPal's button,
 * which no buyer approves, and fails it unpaid at Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayServiceJobTest {
    /**
     * Shared by every test and started once in startServer. Each test uses its own account and
     * camera uid, so the orders it looks up with latestOrder are its own.
     */
    private static ApiStandIn server;

    /**
     * Runs after every test, a failed one included, before the next test signs in again.
     */
    @After
    public void leaveTheApp() {
        ServiceJobs.close();
    }

    /**
     * Static because JUnit runs a BeforeClass method once, before any test instance exists; the
     * server then serves the whole class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /**
     * Set by openMyCloud and read by openPurchase and the tests. openPurchase pauses it, and each
     * later list.resume() makes it load its camera again, so its row reflects the latest order.
     */
    private ActivityController<DeviceServiceListActivity> list;

    /** The phone has the Alipay app, so the pay dialog offers it. */
    private static void installAlipay() {
        // Registers a package under the Alipay app's name with Robolectric's package manager; the
        // package and its applicationInfo carry the same name.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** Signs in, opens "My cloud" and waits for its one camera. */
    private String openMyCloud(String account, String uid) throws Exception {
        // Creates the account with one camera named Garden and keeps its token, which tests pass
        // to ServiceJobs.order to place orders on the server directly.
        String token = ServiceJobs.account(account, "pw-buy", false, uid, "Garden");
        installAlipay();
        MainActivity main = ServiceJobs.signIn(account, "pw-buy", uid);
        // The intent comes from tapping cloud_ll on the My tab; setup() takes the activity through
        // its full start lifecycle.
        list = Robolectric.buildActivity(DeviceServiceListActivity.class, ServiceJobs.openFromMyTab(main, R.id.cloud_ll)).setup();
        // Waits for exactly one row, the single camera of this account; openPurchase always taps
        // row 0.
        await(() -> list.get().deviceLv.getAdapter().getCount() == 1);
        return token;
    }

    /** Taps the camera in the list and opens the purchase screen, on its one-time page if asked. */
    private <T extends Fragment> T openPurchase(Class<T> page) throws Exception {
        ListView lv = list.get().deviceLv;
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Robolectric does not launch started activities, so the purchase intent is taken with
        // nextStarted and built by hand below.
        Intent toPurchase = nextStarted(list.get());
        // Pausing the list here is what lets a later list.resume() run the list's resume path and
        // reload its service state.
        list.pause();
        PayServiceMainActivity screen = Robolectric.buildActivity(PayServiceMainActivity.class, toPurchase).setup().get();
        // The ticket_list tab brings in the one-time page; the subscription page is found without
        // a tap.
        if (page == PayServiceOneFragment.class) {
            screen.findViewById(R.id.ticket_list).performClick();
        }
        T found = null;
        // Keeps the last fragment of the requested class. If none is present, found stays null and
        // getView() below throws, so the page must already be among the manager's fragments.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            found = page.isInstance(f) ? page.cast(f) : found;
        }
        ExpandableListView lvs = found.getView().findViewById(R.id.service_lv);
        // Returns only once the page's packages have loaded from the server, so callers can read
        // and tap groups straight away.
        await(() -> lvs.getExpandableListAdapter().getGroupCount() > 0);
        return found;
    }

    private PayServiceOneFragment openOneTime() throws Exception {
        return openPurchase(PayServiceOneFragment.class);
    }

    /** Opens the first package and picks its product at the flat position. */
    private void pick(Fragment page, int position) {
        // Tapping group 0 expands it. Its header is flat position 0, so the child at flat position
        // p has child index p - 1. For pick(page, 3) that is child index 2, the row the
        // subscription test reads as $ 30.0 USD.
        ExpandableListView lv = page.getView().findViewById(R.id.service_lv);
        lv.performItemClick(lv.getExpandableListAdapter().getGroupView(0, false, null, lv), 0, 0);
        lv.performItemClick(lv.getExpandableListAdapter().getChildView(0, position - 1, false, null, lv), position, position);
    }

    /** Orders and waits for the pay dialog, then pays with the way whose row is given (0: default). */
    private void orderAndPay(PayServiceOneFragment one, int way) throws Exception {
        // openBtn places the order; the pay dialog is recognised by its amount field.
        one.openBtn.performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
        Dialog pay = shownWith(R.id.pay_amount_tv);
        // way 0 leaves the dialog's preselected pay way; any other value is a row id, tapped to
        // select that way.
        if (way != 0) {
            SignedIn.tapShown(pay.findViewById(way));
        }
        // The shown amount follows the selected way: Alipay shows ￥210.0, while the default and
        // card ways show $30.0 USD for the product that pick(…, 3) chose.
        assertEquals(way == R.id.cloud_pay_alipay_rl ? "￥210.0" : "$30.0 USD",
                ((TextView) pay.findViewById(R.id.pay_amount_tv)).getText().toString());
        // cloud_pay_btn pays; what opens next is read by the caller with nextStarted.
        pay.findViewById(R.id.cloud_pay_btn).performClick();
    }

    @Test
    public void aSubscriptionOrderOpensPayPalsPageAndStaysUnpaid() throws Exception {
        openMyCloud("sub@example.com", "UID-SUB");
        PayServiceSubFragment sub = openPurchase(PayServiceSubFragment.class);
        ExpandableListView plans = sub.getView().findViewById(R.id.service_lv);
        // Child index 2 of the first plan is the row that pick(sub, 3) selects below.
        assertEquals("$ 30.0 USD", ((TextView) plans.getExpandableListAdapter().getChildView(0, 2, false, null, plans)
                .findViewById(R.id.service_price_tv)).getText().toString());
        pick(sub, 3);
        sub.getView().findViewById(R.id.open_btn).performClick();
        // The subscription order goes to PayPal inside the app's WebActivity, with the address in
        // the url extra.
        Intent paypal = nextStarted(sub.getActivity());
        String order = server.latestOrder("sub@example.com");
        assertEquals(WebActivity.class.getName(), paypal.getComponent().getClassName());
        // The page is the server's PayPal return address, and order_id_v2 ties it to the order
        // just created.
        assertTrue(paypal.getStringExtra("url").startsWith(server.base() + "/pay/paypal_return?"));
        assertTrue(paypal.getStringExtra("url").contains("order_id_v2=" + order));
        // Nothing marked the order paid, so it stays unpaid at its 30.0 price.
        assertEquals(0, server.order(order).getInt("is_paid"));
        assertEquals("30.0", server.order(order).getString("amount"));
    }

    @Test
    public void aSuspendedSubscriptionResumesOnlyOnceItsPaymentIsPaid() throws Exception {
        String token = openMyCloud("resume@example.com", "UID-RESUME");
        // The order is placed and suspended on the server directly, so the app meets an already
        // suspended subscription.
        String order = ServiceJobs.order(token, "UID-RESUME", 1);
        server.suspendSubscription(order);
        // Pausing and then resuming makes the list reload and show the suspended state.
        list.pause();
        list.resume();
        await(() -> rowText(list.get().deviceLv).endsWith(list.get().getString(R.string.camera_subscription_suspended)));
        PayServiceSubFragment sub = openPurchase(PayServiceSubFragment.class);
        ExpandableListView plans = sub.getView().findViewById(R.id.service_lv);
        // Only the group is tapped. For a suspended plan, the open button reads as resume.
        plans.performItemClick(plans.getExpandableListAdapter().getGroupView(0, false, null, plans), 0, 0);
        TextView resume = sub.getView().findViewById(R.id.open_btn);
        assertEquals(sub.getString(R.string.camera_subscription_in_resume), resume.getText().toString());

        // Its payment outstanding, PayPal does not resume it.
        resume.performClick();
        // Waits until the resume request has reached the server once. It then idles the main
        // looper 50 times with 10 ms sleeps, about half a second, so any dialog that would follow
        // the answer has had time to show before its absence is asserted.
        await(() -> server.requests("/pay/activate_subscription_paypal").size() == 1);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // No dialog and an unfinished screen mean the resume was refused while the order was
        // unpaid.
        assertEquals(null, shownWith(R.id.cancel_btn));
        assertTrue(!sub.getActivity().isFinishing());

        // Once the buyer has paid it, it resumes.
        server.markPaid(order);
        // Tapping the same button again now meets a paid order, so the success dialog appears.
        resume.performClick();
        await(() -> shownWith(R.id.cancel_btn) != null);
        assertEquals(sub.getString(R.string.success), ((TextView) shownWith(R.id.cancel_btn).findViewById(R.id.text_title)).getText().toString());
        // Confirming the success dialog closes the purchase screen; resuming the list then reloads
        // it to show the subscription in progress.
        shownWith(R.id.cancel_btn).findViewById(R.id.cancel_btn).performClick();
        assertTrue(sub.getActivity().isFinishing());
        list.resume();
        await(() -> rowText(list.get().deviceLv).endsWith(list.get().getString(R.string.camera_subscription_in_progress)));
    }

    @Test
    public void theCloudTabsPurchaseScreenWaitsOnPayPalsButtonAndFailsUnpaidAtAlipay() throws Exception {
        // Account and Alipay are set up by hand because this flow starts from the cloud tab, not
        // My cloud; the list field stays unused.
        ServiceJobs.account("tab@example.com", "pw-buy", false, "UID-TAB", "Porch");
        installAlipay();
        MainActivity main = ServiceJobs.signIn("tab@example.com", "pw-buy", "UID-TAB");
        // Child 1 of the tab bar is the cloud tab, which holds open_service_tv.
        main.mTabBar.getChildAt(1).performClick();
        await(() -> main.findViewById(R.id.open_service_tv) != null && main.findViewById(R.id.open_service_tv).isShown());
        // the tab reloads today's list as it opens, and each reload cancels the tab's requests:
        // the user taps once it has settled
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        main.findViewById(R.id.open_service_tv).performClick();
        // open_service_tv starts PayServiceActivity, a separate purchase screen whose package list
        // is its own serviceLv.
        PayServiceActivity screen = Robolectric.buildActivity(PayServiceActivity.class, nextStarted(main)).setup().get();
        await(() -> screen.serviceLv.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListView lv = screen.serviceLv;
        // Only the first group is tapped, without choosing a child.
        lv.performItemClick(lv.getExpandableListAdapter().getGroupView(0, false, null, lv), 0, 0);

        // PayPal: its button opens for the order the pay server made; no buyer approves it.
        screen.openBtn.performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
        // cloud_pay_paypal_btn selects PayPal and cloud_pay_btn pays. A dialog holding
        // payPalButton then appears instead of a started page.
        shownWith(R.id.pay_amount_tv).findViewById(R.id.cloud_pay_paypal_btn).performClick();
        shownWith(R.id.pay_amount_tv).findViewById(R.id.cloud_pay_btn).performClick();
        await(() -> shownWith(R.id.payPalButton) != null);
        // Tapping the button with no approval leaves the order unpaid and the screen open.
        shownWith(R.id.payPalButton).findViewById(R.id.payPalButton).performClick();
        assertEquals(0, server.order(server.latestOrder("tab@example.com")).getInt("is_paid"));
        assertTrue(!screen.isFinishing());

        // Alipay: left unpaid, the failure page shows.
        ShadowDialog.reset();
        screen.openBtn.performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
        shownWith(R.id.pay_amount_tv).findViewById(R.id.cloud_pay_alipay_rl).performClick();
        shownWith(R.id.pay_amount_tv).findViewById(R.id.cloud_pay_btn).performClick();
        // The order is still unpaid at Alipay, so the failure page starts.
        assertEquals(PayFailedActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void packagesTrialOrderAndEachPayWayUnpaid() throws Exception {
        openMyCloud("unpaid@example.com", "UID-UNPAID");
        PayServiceOneFragment one = openOneTime();
        Activity screen = one.getActivity();
        // The first group of the one-time page is the Cloud recording package.
        assertEquals("Cloud recording", ((TextView) one.serviceLv.getExpandableListAdapter()
                .getGroupView(0, false, null, one.serviceLv).findViewById(R.id.service_name_tv)).getText().toString());
        pick(one, 3);

        // PayPal and the card pages open the pay server's page of the order; it stays unpaid.
        orderAndPay(one, 0);
        String order = server.latestOrder("unpaid@example.com");
        Intent paypal = nextStarted(screen);
        assertEquals(WebActivity.class.getName(), paypal.getComponent().getClassName());
        assertTrue(paypal.getStringExtra("url").startsWith(server.base() + "/pay/paypal_cancel?"));
        assertTrue(paypal.getStringExtra("url").contains("order_id_v2=" + order));
        ShadowDialog.reset();
        // The card way is Stripe, opened outside the app as an ACTION_VIEW intent on the server's
        // stripe page, with order_id naming the order.
        orderAndPay(one, R.id.cloud_pay_stripe_rl);
        Intent card = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, card.getAction());
        assertTrue(card.getDataString().startsWith(server.base() + "/pay/stripe?"));
        assertTrue(card.getDataString().contains("order_id=" + server.latestOrder("unpaid@example.com")));
        // Each pay attempt places a fresh order, so the Stripe order differs from the PayPal one
        // captured earlier.
        assertTrue(!order.equals(server.latestOrder("unpaid@example.com")));

        // Alipay: the buyer leaves without paying, the failure page shows and the screen closes.
        ShadowDialog.reset();
        orderAndPay(one, R.id.cloud_pay_alipay_rl);
        Intent failed = nextStarted(screen);
        assertEquals(PayFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // The free trial: confirmed, the screen closes and the list shows the week.
        list.resume();
        one = openOneTime();
        // free_tv on the first group's header takes the free trial; its confirm dialog is found by
        // the cancel_btn it holds.
        one.serviceLv.getExpandableListAdapter().getGroupView(0, false, null, one.serviceLv).findViewById(R.id.free_tv).performClick();
        await(() -> shownWith(R.id.cancel_btn) != null);
        assertEquals(one.getString(R.string.my_cloud_free_tip),
                ((TextView) shownWith(R.id.cancel_btn).findViewById(R.id.text_title)).getText().toString());
        shownWith(R.id.cancel_btn).findViewById(R.id.cancel_btn).performClick();
        assertTrue(one.getActivity().isFinishing());
        list.resume();
        // The end date is today plus 7 days of 86,400,000 ms, 604,800,000 ms in all. The expected
        // text is built through the app's my_cloud_device_state format with both dates as
        // yyyy/MM/dd.
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        String week = list.get().getString(R.string.my_cloud_device_state, day.format(new Date()),
                day.format(new Date(System.currentTimeMillis() + 7 * 86400000L)));
        await(() -> rowText(list.get().deviceLv).endsWith(week));
    }

    @Test
    public void aPaidOrderShowsSuccessMovesTheServiceEndAndMoreWarnsPast180Days() throws Exception {
        openMyCloud("paid@example.com", "UID-PAID");
        PayServiceOneFragment one = openOneTime();
        Activity screen = one.getActivity();
        pick(one, 3);
        one.openBtn.performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
        // The order is marked paid while the pay dialog is still open, before Alipay is chosen, so
        // paying finds it paid and opens the success page.
        server.markPaid(server.latestOrder("paid@example.com"));
        Dialog pay = shownWith(R.id.pay_amount_tv);
        pay.findViewById(R.id.cloud_pay_alipay_rl).performClick();
        pay.findViewById(R.id.cloud_pay_btn).performClick();
        assertEquals(PaySuccessActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        list.resume();
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        // 365 * 86400000L is computed as a long because the literal is long. 31,536,000,000 ms
        // would not fit an int, whose largest value is 2,147,483,647.
        String year = day.format(new Date(System.currentTimeMillis() + 365 * 86400000L));
        await(() -> rowText(list.get().deviceLv).endsWith(year));

        // With a year left, buying more warns first; confirming orders.
        one = openOneTime();
        // Earlier dialogs are cleared, so the warning found below is the one this tap shows.
        ShadowDialog.reset();
        pick(one, 3);
        one.openBtn.performClick();
        // With about a year left, openBtn shows the warning at once, before any pay dialog; the
        // warning is found by its comfirm_del_device_content3 text.
        Dialog warning = shownWith(R.id.comfirm_del_device_content3);
        String text = ((TextView) warning.findViewById(R.id.comfirm_del_device_content3)).getText().toString();
        // Either 364 or 365 is accepted, since the whole days counted from now to the new end can
        // come out one below the full year.
        assertTrue(text, text.matches("36[45] days of service left"));
        // Confirming goes on to the pay dialog, which the await waits for.
        warning.findViewById(R.id.comfirm_del_device_comfirm).performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
    }

    /**
     * Pays the order with WeChat: the SDK asks the WeChat app, which answers (after the buyer paid
     * in it when asked) through the app's WeChat pay entry; returns that screen.
     */
    private WXPayEntryActivity payWithWeChat(PayServiceOneFragment one, String account, boolean buyerPays) throws Exception {
        // Clears earlier dialogs, so a second call finds its own pay dialog.
        ShadowDialog.reset();
        one.openBtn.performClick();
        await(() -> shownWith(R.id.pay_amount_tv) != null);
        Dialog pay = shownWith(R.id.pay_amount_tv);
        // The WeChat row must be visible; the caller installs the WeChat app first.
        assertTrue(pay.findViewById(R.id.cloud_pay_weixin_rl).isShown());
        pay.findViewById(R.id.cloud_pay_weixin_rl).performClick();
        assertEquals("￥210.0", ((TextView) pay.findViewById(R.id.pay_amount_tv)).getText().toString());
        pay.findViewById(R.id.cloud_pay_btn).performClick();
        Intent toWeChat = nextStarted(one.getActivity());
        // The SDK's request leaves the app as a started intent. isPayRequest checks that it is a
        // pay request, and the intent goes into the failure message.
        assertTrue(toWeChat.toString(), WeChatStandIn.isPayRequest(toWeChat));
        // buyerPays marks the order paid on the server before the answer; this decides whether the
        // entry screen shows success or failure.
        if (buyerPays) {
            server.markPaid(server.latestOrder(account));
        }
        // answer sends WeChat's reply back to the app, which starts its WeChat pay entry; the test
        // builds that activity from the intent.
        WeChatStandIn.answer(RuntimeEnvironment.getApplication(), toWeChat);
        Intent back = nextStarted(one.getActivity());
        assertEquals("cn.sylato.xega.wxapi.WXPayEntryActivity", back.getComponent().getClassName());
        return Robolectric.buildActivity(WXPayEntryActivity.class, back).setup().get();
    }

    @Test
    public void weChatLeftUnfinishedShowsTheFailureAndPaidTheSuccess() throws Exception {
        openMyCloud("wechat@example.com", "UID-WX");
        // Installed before the purchase screen opens, so the pay dialog offers WeChat.
        WeChatStandIn.install(RuntimeEnvironment.getApplication());
        PayServiceOneFragment one = openOneTime();
        pick(one, 3);
        // First attempt: the answer comes back while the order is unpaid, so only the failure
        // layout shows.
        WXPayEntryActivity result = payWithWeChat(one, "wechat@example.com", false);
        assertEquals(View.VISIBLE, result.failLL.getVisibility());
        assertEquals(View.GONE, result.successLL.getVisibility());
        assertEquals(0, server.order(server.latestOrder("wechat@example.com")).getInt("is_paid"));
        // okBtn closes the entry screen.
        result.okBtn.performClick();
        assertTrue(result.isFinishing());

        // The second attempt reuses the same fragment and places a new order, which is paid before
        // the answer.
        result = payWithWeChat(one, "wechat@example.com", true);
        assertEquals(View.VISIBLE, result.successLL.getVisibility());
        assertEquals(View.GONE, result.failLL.getVisibility());
        // After the reload, the paid order shows the service ending a year from today.
        list.resume();
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        String year = day.format(new Date(System.currentTimeMillis() + 365 * 86400000L));
        await(() -> rowText(list.get().deviceLv).endsWith(year));
    }

    /** Taps the order in the history and pays it with Alipay; returns the page the app opens. */
    private Intent payAgain(PayHistoryActivity history, int position) throws Exception {
        // Clears earlier dialogs; tapping the row shows the pay dialog at once, so it is read here
        // without waiting.
        ShadowDialog.reset();
        history.historyLv.performItemClick(history.historyLv.getAdapter().getView(position, null, history.historyLv), position, position);
        Dialog pay = shownWith(R.id.pay_amount_tv);
        pay.findViewById(R.id.cloud_pay_alipay_rl).performClick();
        pay.findViewById(R.id.cloud_pay_btn).performClick();
        // The page started from the history screen tells the outcome: PayFailedActivity or
        // PaySuccessActivity.
        return nextStarted(history);
    }

    @Test
    public void theHistoryListsOrdersWithTheirStateAndAnUnpaidOneIsPaidAgain() throws Exception {
        String token = openMyCloud("history@example.com", "UID-HIST");
        // Two orders are placed on the server directly: the first is marked paid, and the second
        // is left open and kept for paying later.
        server.markPaid(ServiceJobs.order(token, "UID-HIST", 1));
        String open = ServiceJobs.order(token, "UID-HIST", 3);
        PayServiceOneFragment one = openOneTime();
        // right_tv on the purchase screen opens the order history.
        one.getActivity().findViewById(R.id.right_tv).performClick();
        Intent toHistory = nextStarted(one.getActivity());
        PayHistoryActivity history = Robolectric.buildActivity(PayHistoryActivity.class, toHistory).setup().get();
        ListView lv = history.historyLv;
        // Row 0 is the paid order, at $3.0, and row 1 the open one, at $30.0.
        await(() -> lv.getAdapter().getCount() == 2);
        assertEquals(history.getString(R.string.my_cloud_payed), row(lv, 0, R.id.service_state_tv));
        assertEquals("$3.0", row(lv, 0, R.id.service_price_tv));
        assertEquals(history.getString(R.string.my_cloud_unpay), row(lv, 1, R.id.service_state_tv));
        assertEquals("$30.0", row(lv, 1, R.id.service_price_tv));

        // Unpaid at Alipay it fails; once the buyer has paid it, paying again succeeds.
        assertEquals(PayFailedActivity.class.getName(), payAgain(history, 1).getComponent().getClassName());
        // A failed payment closes the history screen, so a new one is built from the same intent
        // for the retry.
        assertTrue(history.isFinishing());
        PayHistoryActivity again = Robolectric.buildActivity(PayHistoryActivity.class, toHistory).setup().get();
        await(() -> again.historyLv.getAdapter().getCount() == 2);
        // Marking the open order paid before the second attempt turns the same Alipay path into
        // success.
        server.markPaid(open);
        assertEquals(PaySuccessActivity.class.getName(), payAgain(again, 1).getComponent().getClassName());
    }

    /**
     * Builds a fresh row view from the adapter and reads one TextView from it, so the text follows
     * the adapter's current data rather than what is drawn.
     */
    private static String row(ListView lv, int position, int id) {
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    /**
     * Status text of row 0, the only camera of each account. Tests wait on its ending, which holds
     * the service end date or the subscription state.
     */
    private static String rowText(ListView lv) {
        return ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.ucloud_status_tv)).getText().toString();
    }
}
