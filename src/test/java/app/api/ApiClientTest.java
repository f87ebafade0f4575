/*
 * Exercises the app's HTTP clients end to end through loopj against an ApiStandIn server that is
 * started once for the class. The tests cover registering with a mailed code and signing in,
 * adding a camera, the face service, the headers every call carries, how long a handler is kept,
 * the test-server switch, and the toasts for result codes. Answers are collected with
 * ServiceJobs.Answer, or with the local Bytes handler when the raw body is needed, and then
 * awaited. All tests share TokenClient's singleton token and the server's request log, so
 * assertions count requests per path instead of assuming a fresh server.
 */
package app.api;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.idled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import apistandin.ApiStandIn;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.my.cloudservice.ServiceJobs.Answer;
import cn.sylato.bean.DeviceInfoBean;
import cn.sylato.bean.json.DeviceAddBean;
import cn.sylato.bean.json.LoginJsonBean;
import cn.sylato.bean.json.RegisterJsonBean;
import cn.sylato.xega.R;

import com.google.gson.Gson;
import com.service.pay.json.product.ServiceList;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import faceapi.FaceHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * ApiClient and TokenClient against the API stand-in, through loopj as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Accounts and logged requests stay on this server across tests, so each test signs up its own
     * account and device UID.
     */
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /**
     * The Robolectric application serves as the request Context for every call.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ApiClient api = ApiClient.getInstance();

    /**
     * Asks for a temporary token for app xega and returns the Token field of the answer;
     * registration needs one.
     */
    private String tempToken() throws Exception {
        Answer answer = new Answer();
        api.getTempToken(context, "xega", answer);
        return answer.await().getString("Token");
    }

    private JSONObject login(String account, String password) throws Exception {
        LoginJsonBean bean = new LoginJsonBean();
        bean.setAccount(account);
        // The password is transformed as on sign-up: HMAC-SHA1 of the password with an empty key,
        // Base64-encoded, then passed through TokenClient.encrypt.
        bean.setPassword(new TokenClient().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(password, "")))));
        bean.setApp("xega");
        Answer answer = new Answer();
        api.login(context, bean, answer);
        return answer.await();
    }

    @Test
    public void registeringWithTheMailedCodeLetsTheAccountSignInWithItsPassword() throws Exception {
        String account = "reg@example.com";
        String token = tempToken();
        // The temporary token is installed in TokenClient, so the code request and validation
        // calls that follow carry it.
        TokenClient.getInstance().setToken(token, "");

        RegisterJsonBean ask = new RegisterJsonBean();
        ask.setAccount(account);
        ask.setToken(token);
        ask.setType(1);
        ask.setApp("xega");
        Answer sent = new Answer();
        api.getVerificationCode(context, ask, sent);
        // The face service below reports through flag, but these account calls report through
        // code, and 0 means success.
        assertEquals(0, sent.await().getInt("code"));

        RegisterJsonBean wrong = new RegisterJsonBean();
        wrong.setAccount(account);
        wrong.setCode("not-the-code");
        Answer refused = new Answer();
        api.validVerificationCode(context, wrong, refused);
        // A wrong code is refused with 10008, the code resultCodesShowTheirMessage maps to the
        // reset-validate message.
        assertEquals(10008, refused.await().getInt("code"));

        RegisterJsonBean check = new RegisterJsonBean();
        check.setAccount(account);
        // mailedCode reads the code the server produced for this account, the one the user would
        // receive by mail.
        check.setCode(server.mailedCode(account));
        Answer valid = new Answer();
        api.validVerificationCode(context, check, valid);
        assertEquals(0, valid.await().getInt("code"));

        // The password goes through the same transform on register as on sign-in.
        RegisterJsonBean register = new RegisterJsonBean();
        register.setAccount(account);
        register.setTemp_token(token);
        register.setPassword(TokenClient.getInstance().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes("secret1", "")))));
        Answer registered = new Answer();
        api.registerV2(context, register, registered);
        assertEquals(0, registered.await().getInt("code"));

        // Signing in with the password used at registration returns a session token and an AI key
        // in the app config.
        JSONObject signedIn = login(account, "secret1");
        assertEquals(0, signedIn.getInt("code"));
        LoginJsonBean.Result result = new Gson().fromJson(signedIn.toString(), LoginJsonBean.Result.class);
        assertNotNull(result.getData().getToken());
        assertNotNull(result.getData().getApp_config().getAi().getKey());
        // A wrong password is refused with 20005 and an unknown account with 20002.
        assertEquals(20005, login(account, "secret2").getInt("code"));
        assertEquals(20002, login("nobody@example.com", "secret1").getInt("code"));
    }

    /** Registers an account and signs it in; its session token is then TokenClient's. */
    private String signUp(String account, String password) throws Exception {
        RegisterJsonBean register = new RegisterJsonBean();
        register.setAccount(account);
        register.setTemp_token(tempToken());
        register.setPassword(TokenClient.getInstance().encrypt(new String(Base64Codec.encode(HmacUtil.hmacSha1Bytes(password, "")))));
        Answer registered = new Answer();
        api.registerV2(context, register, registered);
        assertEquals(0, registered.await().getInt("code"));
        // The session token comes from data.Token in the login answer and is installed, so later
        // calls such as addDevice and getMyDeviceInfo carry it.
        String token = login(account, password).getJSONObject("data").getString("Token");
        TokenClient.getInstance().setToken(token, "");
        return token;
    }

    /**
     * Every device is added with login id admin and family 1; only the UID, name and password
     * vary.
     */
    private JSONObject addDevice(String token, String uid, String name, String password) throws Exception {
        DeviceAddBean bean = new DeviceAddBean();
        bean.setToken(token);
        bean.setDevice_uid(uid);
        bean.setName(name);
        bean.setLogin_id("admin");
        bean.setLogin_pwd(password);
        bean.setFamily_id(1);
        Answer answer = new Answer();
        api.addDevice(context, bean, answer);
        return answer.await();
    }

    @Test
    public void anAddedCameraIsListedWithItsNameAndPasswordAndCannotBeTakenByAnotherAccount() throws Exception {
        String owner = signUp("owner@example.com", "pw-owner");
        assertEquals(0, addDevice(owner, "UID-0001", "Porch", "cam-pw").getInt("code"));

        DeviceInfoBean query = new DeviceInfoBean();
        query.setToken(owner);
        query.setUids(Arrays.asList("UID-0001"));
        Answer info = new Answer();
        api.getMyDeviceInfo(context, query, info);
        DeviceInfoBean.Resp resp = new Gson().fromJson(info.await().toString(), DeviceInfoBean.Resp.class);
        DeviceInfoBean.Resp.DataBean.ItemsBean item = resp.getData().getItems().get(0);
        assertEquals("Porch", item.getDevice_name());
        assertEquals("cam-pw", item.getDevice_pwd());
        // The account that added the camera is reported as its owner.
        assertTrue(item.isIs_owner());

        String other = signUp("other@example.com", "pw-other");
        // Once a UID belongs to one account, a second account's attempt to add it is refused with
        // 10009.
        assertEquals(10009, addDevice(other, "UID-0001", "Mine", "x").getInt("code"));
    }

    /** Collects the raw answer of a call. */
    static class Bytes extends AsyncHttpResponseHandler {
        byte[] body;
        boolean done;

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            body = responseBody;
            done = true;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A failure marks the call done but leaves body null, so await fails with "no answer"
            // and does not hang.
            done = true;
        }

        JSONObject await() throws Exception {
            // idled waits until done turns true, whether the call succeeded or failed.
            idled(500, Duration.ZERO, () -> done);
            assertNotNull("no answer", body);
            return new JSONObject(new String(body, "UTF-8"));
        }
    }

    /**
     * Both uploads use the same .jpg name suffix, so only the contents written here differ between
     * them.
     */
    private File picture(byte[] bytes) throws Exception {
        File file = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void aFaceMadeFromAnUploadedPictureIsListedOnTheHostOfTheDevicesZone() throws Exception {
        String owner = signUp("faces@example.com", "pw-faces");
        assertEquals(0, addDevice(owner, "UID-FACE", "Door", "pw").getInt("code"));
        FaceHttpService faces = FaceHttpService.getInstance(context);

        Bytes notJpeg = new Bytes();
        // A file holding text is answered with flag 100002. The face service reports through flag,
        // not code.
        faces.uploadFaceImage("UID-FACE", 0, picture("not a picture".getBytes("UTF-8")), notJpeg);
        assertEquals(100002, notJpeg.await().getInt("flag"));

        Bytes uploaded = new Bytes();
        // These bytes are accepted with flag 1. Their answer carries data.imagename, which
        // createFace takes next.
        faces.uploadFaceImage("UID-FACE", 0, picture(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2}), uploaded);
        JSONObject upload = uploaded.await();
        assertEquals(1, upload.getInt("flag"));
        Answer created = new Answer();
        faces.createFace("UID-FACE", 0, "Ann", upload.getJSONObject("data").getString("imagename"), created);
        assertEquals(1, created.await().getInt("flag"));

        Answer list = new Answer();
        faces.requestFaceList("UID-FACE", 0, list);
        assertEquals("Ann", list.await().getJSONArray("data").getJSONObject(0).getString("facename"));
        // Zone 0 resolved to the /face/ path, and exactly one list request has reached it so far.
        assertEquals(1, server.requests("/face/face_list").size());
        // Zones other than 0 and 4 are served by the alternate host.
        Answer other = new Answer();
        // Zone 2 is not 0 or 4, so the same call goes to /face-eu/.
        faces.requestFaceList("UID-FACE", 2, other);
        other.await();
        assertEquals(1, server.requests("/face-eu/face_list").size());
    }

    @Test
    public void callsCarryTheCallContextAndTheSessionTokenOnlyWhileOneIsSet() throws Exception {
        TokenClient.getInstance().setToken("session-1", "secret");
        Answer first = new Answer();
        api.getAppConfig(context, first);
        first.await();
        // last picks the newest request to the path, because other tests call the same endpoint.
        ApiStandIn.Request withToken = last("/api/app/config");
        assertEquals("session-1", withToken.headers.get("x-ubia-auth-usertoken"));
        String callContext = withToken.headers.get("x-ubiaapi-callcontext");
        // The call-context header starts with source, app and ver, and it also carries os and
        // uuid. Each assertTrue shows the whole header as its failure message.
        assertTrue(callContext, callContext.startsWith("source=app&app=xega&ver="));
        assertTrue(callContext, callContext.contains("&os=android&uuid="));

        // Clearing the token removes the header entirely; it is not sent with an empty value.
        TokenClient.getInstance().setToken(null, null);
        Answer second = new Answer();
        api.getAppConfig(context, second);
        second.await();
        assertFalse(last("/api/app/config").headers.containsKey("x-ubia-auth-usertoken"));
    }

    @Test
    public void anAnswerReachesAHandlerThatOnlyTheCallHolds() throws Exception {
        boolean[] answered = {false};
        // Earlier temp_token requests are counted first, so the loop below waits for this request
        // alone.
        int before = server.requests("/api/temp_token").size();
        api.getTempToken(context, "xega", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                answered[0] = true;
            }
        });
        // the answer waits for the main thread while the collector runs
        while (server.requests("/api/temp_token").size() == before) {
            Thread.sleep(10);
        }
        // Gives the answer time to arrive and wait on the main looper before the collections run.
        Thread.sleep(500);
        for (int i = 0; i < 3; i++) {
            System.gc();
            Thread.sleep(50);
        }
        // The handler is reachable only through the pending call, so this test passes only if the
        // handler survives the collections above and is still called.
        idleUntil(() -> answered[0]);
    }

    @Test
    public void theTestServerSwitchSendsPortalCallsOfPayApiClientToTheDevBase() throws Exception {
        // The portal base is saved because the test-server switch may repoint it, and the finally
        // block restores both values for later tests.
        String portal = ApiClient.httpsPortalBase;
        UbiaApplication.isUseTestServer = true;
        try {
            ServiceList list = new ServiceList();
            list.setUid("UID-NONE");
            Answer answer = new Answer();
            PayApiClient.getInstance().getServiceList(context, answer, list);
            answer.await();
            // With isUseTestServer set, PayApiClient's service_list call goes under /dev/api/v2/.
            assertEquals(1, server.requests("/dev/api/v2/service_list").size());
        } finally {
            UbiaApplication.isUseTestServer = false;
            ApiClient.httpsPortalBase = portal;
        }
    }

    /**
     * Throws if the path was never requested, because found would be empty.
     */
    private ApiStandIn.Request last(String path) {
        java.util.List<ApiStandIn.Request> found = server.requests(path);
        return found.get(found.size() - 1);
    }

    @Test
    public void resultCodesShowTheirMessage() {
        ApiClient.showResultToast(context, 20002);
        assertEquals(context.getString(R.string.login_fail_noexist), ShadowToast.getTextOfLatestToast());
        // Besides 20002, code 302 also maps to a message: the password error.
        ApiClient.showResultToast(context, 302);
        assertEquals(context.getString(R.string.login_pwd_err), ShadowToast.getTextOfLatestToast());
        ApiClient.showResultToast(context, 10008);
        assertEquals(context.getString(R.string.reset_validate_err), ShadowToast.getTextOfLatestToast());
        ApiClient.showResultToast(context, 40001);
        // An unknown code falls back to the generic fail text followed by a colon and the code,
        // for example the fail text then ":40001".
        assertEquals(context.getString(R.string.fail) + ":40001", ShadowToast.getTextOfLatestToast());
    }
}
