/*
 * Shared helpers for the service and payment tests, all talking to the ApiStandIn server through
 * the app's own API clients. Each API call hands an Answer to the client and blocks in
 * Answer.await until a callback sets done. account() registers, logs in for a token, adds each
 * camera on the server and in UBICAPIs, and can ask for a trial. signIn() always calls close()
 * first, opens the main screen through SignedIn and waits until DeviceManager holds the expected
 * cameras. The last main screen's controller is kept in the static main, which close() clears.
 */
package cn.sylato.activity.my.cloudservice;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import app.api.ApiClient;
import app.api.Base64Codec;
import app.api.HmacUtil;
import app.api.PayApiClient;
import app.api.TokenClient;

import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.bean.json.DeviceServiceJsonBean;
import cn.sylato.bean.json.LoginJsonBean;
import cn.sylato.bean.json.RegisterJsonBean;

import com.cysatec.fragment.MainCameraFragment;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.service.pay.json.order.Order;
import com.sylato.p4p.UBICAPIs;

import java.util.function.BooleanSupplier;

import manager.DeviceManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Steps the service and payment job tests share: an account with cameras on the API stand-in
 * (made through the server's own calls), signing in on the launcher screen, the My tab.
 */
public class ServiceJobs {

    /** As RegisterJobTest.idleUntil, for a minute or more: the machine the tests share can be slow. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most four idleUntil waits and stops as soon as done holds. A timeout in the
        // first three rounds is caught and retried; only the fourth is thrown.
        for (int i = 0; i < 4 && !done.getAsBoolean(); i++) {
            try {
                idleUntil(done);
            } catch (AssertionError slow) {
                if (i == 3) {
                    throw slow;
                }
            }
        }
    }

    /** Collects one JSON answer of a call. */
    public static class Answer extends JsonHttpResponseHandler {
        /**
         * Exactly one callback fills these fields: json on success, error on failure. done tells
         * await to stop.
         */
        JSONObject json;
        Throwable error;
        boolean done;

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            json = response;
            done = true;
        }

        @Override
        public void onFailure(Throwable e, JSONObject errorResponse) {
            error = e;
            done = true;
        }

        /** Runs the main looper, where loopj hands the answer, until it arrives. */
        public JSONObject await() throws InterruptedException {
            idleUntil(() -> done);
            if (error != null) {
                // A failed call fails the test and keeps the cause.
                throw new AssertionError(error);
            }
            // This is whatever the success callback received, so it can be null if that callback
            // got null.
            return json;
        }
    }

    /** The password as the app sends it. */
    public static String hashed(String password) {
        // Runs the password through HmacUtil.hmacSha1Bytes, Base64-encodes the bytes and encrypts
        // that string with TokenClient, so the tests send the same form the app sends.
        return TokenClient.getInstance().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(password, ""))));
    }

    /** Registers the account on the API stand-in as the app's own calls do. */
    public static void register(String account, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Answer temp = new Answer();
        // A temporary token is fetched first, because the register request carries it.
        ApiClient.getInstance().getTempToken(context, "xega", temp);
        RegisterJsonBean register = new RegisterJsonBean();
        register.setAccount(account);
        register.setTemp_token(temp.await().getString("Token"));
        register.setPassword(hashed(password));
        Answer registered = new Answer();
        ApiClient.getInstance().registerV2(context, register, registered);
        // Any code other than 0 fails the test.
        assertEquals(0, registered.await().getInt("code"));
    }

    /** Signs the registered account in through the API; returns the data of the answer. */
    public static JSONObject login(String account, String password) throws Exception {
        LoginJsonBean login = new LoginJsonBean();
        login.setAccount(account);
        login.setPassword(hashed(password));
        login.setApp("xega");
        Answer signedIn = new Answer();
        ApiClient.getInstance().login(RuntimeEnvironment.getApplication(), login, signedIn);
        // Returns only the data object of the answer; token() and the callers read Token or other
        // fields from it.
        return signedIn.await().getJSONObject("data");
    }

    /** Signs the registered account in through the API; returns its token. */
    public static String token(String account, String password) throws Exception {
        return login(account, password).getString("Token");
    }

    /**
     * Registers the account and adds its cameras, given as uid and name pairs; with trial set the
     * first camera gets the free cloud trial. Returns the account's token.
     */
    public static String account(String account, String password, boolean trial, String... uidsAndNames) throws Exception {
        register(account, password);
        String token = token(account, password);
        // Reads the varargs two at a time as a uid and then a name; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing name.
        for (int i = 0; i < uidsAndNames.length; i += 2) {
            addCamera(token, uidsAndNames[i], uidsAndNames[i + 1], null);
        }
        // The trial goes to uidsAndNames[0], so a trial needs at least one camera; with none it
        // throws ArrayIndexOutOfBoundsException.
        if (trial) {
            assertEquals(0, trial(RuntimeEnvironment.getApplication(), token, uidsAndNames[0], "Ucloud").getInt("code"));
        }
        return token;
    }

    /** Asks for the free trial of the service (Ucloud, FaceID) for the camera; returns the answer. */
    public static JSONObject trial(Context context, String token, String uid, String service) throws Exception {
        // Request is an inner class, so it is built from a DeviceServiceJsonBean instance.
        DeviceServiceJsonBean.Request request = new DeviceServiceJsonBean().new Request();
        request.setToken(token);
        request.setDevice_uid(uid);
        request.setService_ident(service);
        Answer started = new Answer();
        ApiClient.getInstance().requestServiceTrial(context, request, started);
        // Returns the whole answer without checking its code; callers check it themselves, as
        // account() does.
        return started.await();
    }

    /** Adds a camera to the account, with its 4G card when an ICCID is given. */
    public static void addCamera(String token, String uid, String name, String iccid) throws Exception {
        DeviceAddBean device = device(uid, name);
        // A null iccid is set as it is, for a camera without a 4G card.
        device.setIcc_id(iccid);
        addDevice(token, device);
        // UBICAPIs gets the same cam-pw password that device() puts in the bean, so both places
        // hold one password.
        UBICAPIs.addCamera(uid, "cam-pw");
    }

    /** A camera as the add screens send it, with the password the camera stand-in gets. */
    public static DeviceAddBean device(String uid, String name) {
        DeviceAddBean device = new DeviceAddBean();
        device.setDevice_uid(uid);
        device.setName(name);
        device.setLogin_id("admin");
        device.setLogin_pwd("cam-pw");
        // Every camera goes into family 1 with the login admin.
        device.setFamily_id(1);
        return device;
    }

    /** Binds a device to the account of the token on the server, as the app's own add call does. */
    public static void addDevice(String token, DeviceAddBean device) throws Exception {
        device.setToken(token);
        Answer added = new Answer();
        ApiClient.getInstance().addDevice(RuntimeEnvironment.getApplication(), device, added);
        // Any code other than 0 fails the test.
        assertEquals(0, added.await().getInt("code"));
    }

    /** Orders the product for the camera as the app's pay client does; returns the order's id. */
    public static String order(String token, String uid, int product) throws Exception {
        Order order = new Order();
        order.setSp_id(product);
        order.setUid(uid);
        order.setToken(token);
        Answer made = new Answer();
        PayApiClient.getInstance().addOrder(RuntimeEnvironment.getApplication(), made, order);
        // The order id is read from data.order_id in the answer.
        return made.await().getJSONObject("data").getString("order_id");
    }

    /**
     * Controller of the main screen from the last signIn; it is null after close.
     */
    private static ActivityController<MainActivity> main;

    /**
     * Signs in on the launcher screen; returns the main screen once it has loaded the cameras. The
     * main screen of an earlier sign-in is closed first, as signing out closes it.
     */
    public static MainActivity signIn(String account, String password, int cameras) throws Exception {
        // The wait ends once DeviceManager holds exactly that many devices, for example 0 for an
        // account without cameras.
        return signIn(account, password, () -> DeviceManager.devices.size() == cameras);
    }

    /** Closes the main screen of the last sign-in, as leaving the app does (for the next test). */
    public static void close() {
        // (one of an earlier test went with that test's app)
        if (main != null && main.get().getApplication() == RuntimeEnvironment.getApplication()) {
            // Takes the screen through pause, stop and destroy in lifecycle order.
            main.pause().stop().destroy();
        }
        main = null;
        // Each test starts the app afresh, but Robolectric keeps the process's statics between
        // tests while it gives each test new app data: drop what a new process would not have.
        MainCameraFragment.instance = null;
        DeviceManager.devices.clear();
    }

    /** As signIn, waiting until the main screen lists just these cameras. */
    public static MainActivity signIn(String account, String password, String... uids) throws Exception {
        return signIn(account, password, () -> {
            // Needs the exact count and every uid present, so an extra or different camera keeps
            // the wait going; with no uids it waits for an empty list.
            boolean all = DeviceManager.devices.size() == uids.length;
            for (String uid : uids) {
                all &= DeviceManager.getDevice(uid) != null;
            }
            return all;
        });
    }

    private static MainActivity signIn(String account, String password, BooleanSupplier loaded) throws Exception {
        // Closing first leaves one main screen alive and DeviceManager empty, so the loaded check
        // sees only this sign-in's cameras.
        close();
        main = SignedIn.openMain(account, password);
        // Uses the longer await, because loading cameras waits on the server.
        await(loaded);
        return main.get();
    }

    /** Taps the My tab, then the entry whose view id is given; returns the screen it starts. */
    public static Intent openFromMyTab(MainActivity main, int entry) throws Exception {
        // Child 3 of the tab bar is the My tab. The entry may not be inflated until the tab is
        // shown, which is why the wait comes next.
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        // Returns the intent the tap started without building its activity; callers build it
        // themselves.
        return nextStarted(main);
    }
}
