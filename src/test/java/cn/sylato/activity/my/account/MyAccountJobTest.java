/*
 * Exercises the account screen reached from the My tab against the ApiStandIn server. Each test
 * registers a fresh account with signInToMyTab, signs in through the login screen and opens tab 3.
 * openAccount taps the account entry and records the started intent in toAccount, so the main
 * screen can later receive the account screen's result. Each deeper screen is built from the next
 * intent its parent started. Results travel back up only through explicit receiveResult calls.
 * toastIs, post and the Gallery provider let the tests check toasts, raw server answers and a
 * picked picture.
 */
package cn.sylato.activity.my.account;

import static cn.sylato.activity.register.RegisterJobTest.idleUntil;
import static cn.sylato.activity.register.RegisterJobTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import apistandin.ApiStandIn;

import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.SignedIn;
import cn.sylato.activity.my.cloudservice.ServiceJobs;
import cn.sylato.util.ActivityHelper;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screen of the my tab: nickname, password, avatar, QR code and removing the account,
 * each reached from the login screen as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobTest {
    /**
     * Set once for the class; the tests use it for its base address and for the codes it has
     * mailed.
     */
    private static ApiStandIn server;
    /**
     * openAccount writes this field, and later receiveResult calls to the main screen read it.
     * openAccount must therefore run before them, and a second openAccount overwrites it.
     */
    private Intent toAccount;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    /** An account the server knows, signed in on the login screen, with the my tab open. */
    public static MainActivity signInToMyTab(String account, String password) throws Exception {
        // Registration goes straight through the API, so only the sign-in below uses the login
        // screen.
        ServiceJobs.register(account, password);

        // each test is a fresh start of the app: the camera tab is a process-wide singleton that
        // would keep an earlier test's application (and its token)
        MainCameraFragment.instance = null;
        MainActivity main = SignedIn.signIn(account, password);
        // Child 3 is the My tab; the wait ends once its account_ll entry has been inflated.
        main.mTabBar.getChildAt(3).performClick();
        idleUntil(() -> main.findViewById(R.id.account_ll) != null);
        return main;
    }

    private MyAccountActivity openAccount(MainActivity main) throws Exception {
        main.findViewById(R.id.account_ll).performClick();
        toAccount = nextStarted(main);
        // Fails at once if the tap started anything other than the account screen.
        assertEquals(MyAccountActivity.class.getName(), toAccount.getComponent().getClassName());
        return Robolectric.buildActivity(MyAccountActivity.class, toAccount).setup().get();
    }

    /**
     * Takes the last intent the from screen started and checks that it targets the expected class.
     * It then builds that screen with setup(), so the screen is created and resumed.
     */
    private static <T extends Activity> T open(Class<T> screen, Activity from) throws Exception {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void toastIs(String text) throws Exception {
        // Idling first runs the posted work that shows the toast before the wait starts checking.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> ShadowToast.showedToast(text));
        // The reset keeps a later check from matching this toast again.
        ShadowToast.reset();
    }

    @Test
    public void aNewNicknameIsKeptByTheServerAndShownAgain() throws Exception {
        MainActivity main = signInToMyTab("nick@example.com", "nickpass1");
        MyAccountActivity account = openAccount(main);
        // A new account has no nickname yet, so the text view is hidden.
        assertEquals(View.GONE, account.nickNameTv.getVisibility());
        account.findViewById(R.id.nickname_rl).performClick();
        MyAccountActivityUpdate update = open(MyAccountActivityUpdate.class, account);
        ((EditText) update.findViewById(R.id.nickname_et)).setText("Grandpa");
        update.findViewById(R.id.save_btn).performClick();
        // Waiting on isFinishing keeps the reopen below from running before the update screen is
        // done.
        idleUntil(update::isFinishing);

        // A second openAccount builds a fresh account screen, and that screen must read the saved
        // nickname.
        MyAccountActivity again = openAccount(main);
        assertEquals(View.VISIBLE, again.nickNameTv.getVisibility());
        assertEquals("Grandpa", again.nickNameTv.getText().toString());
        // a later sign-in gets it from the server
        JSONObject body = new JSONObject().put("account", "nick@example.com").put("app", "xega").put("password",
                ServiceJobs.hashed("nickpass1"));
        // The raw login post goes around the app's own client, so the nickname is read from what
        // the server stores. The password is sent in the form ServiceJobs.hashed makes.
        assertEquals("Grandpa", new JSONObject(post("/api/v2/user/login", body)).getJSONObject("data")
                .getJSONObject("extra").getString("display_name"));
    }

    @Test
    public void thePasswordChangesWithTheRightOldOneAndThenOnlyTheNewOneSignsIn() throws Exception {
        MainActivity main = signInToMyTab("pw@example.com", "oldpass11");
        MyAccountActivity account = openAccount(main);
        account.findViewById(R.id.edit_btn).performClick();
        Intent toPassword = nextStarted(account);
        // The password screen is built from the intent the edit button started.
        AccountPasswordActivity password = Robolectric.buildActivity(AccountPasswordActivity.class, toPassword).setup().get();
        password.oldPwdEt.setText("notmypass1");
        password.newPwdEt.setText("newpass22");
        password.confirmEt.setText("newpass22");
        password.findViewById(R.id.modify_btn).performClick();
        // A wrong old password must be refused with the password_now_error toast, and the screen
        // stays open for the retry below.
        toastIs(password.getString(R.string.password_now_error));

        // Only the old password changes; the new and confirm fields still hold newpass22.
        password.oldPwdEt.setText("oldpass11");
        password.findViewById(R.id.modify_btn).performClick();
        idleUntil(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        // the account screen hands the result up and the my tab goes back to the login screen
        shadowOf(account).receiveResult(toPassword, Activity.RESULT_OK, null);
        // The account screen finishes on an OK result from the password screen, which passes the
        // change up.
        assertTrue(account.isFinishing());
        // toAccount is the intent recorded by openAccount; the OK result makes the main screen
        // start LoginActivity.
        shadowOf(main).receiveResult(toAccount, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Clears the toasts from the change so that only the login's toast is checked.
        ShadowToast.reset();
        LoginActivity login = SignedIn.typeAndTapLogin("pw@example.com", "oldpass11");
        // The old password now fails with login_pwd_err.
        toastIs(login.getString(R.string.login_pwd_err));
        login = SignedIn.typeAndTapLogin("pw@example.com", "newpass22");
        // Only the new password reaches MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** The phone's gallery, as the media store answers for a picked picture. */
    public static class Gallery extends ContentProvider {
        /**
         * The test sets this before the provider is queried. query dereferences it, so it must not
         * be null by then.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row, whatever its uri or selection: the file path in the
            // DATA column and an orientation of 0.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, "orientation"});
            cursor.addRow(new Object[] {picture.getAbsolutePath(), "0"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reads as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is ever written: insert gives null, and delete and update change 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploadedAndShownAgain() throws Exception {
        // The picture goes under external storage in DCIM/Camera.
        Gallery.picture = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/beach.jpg");
        Gallery.picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            // A blank 64 by 48 bitmap, compressed to JPEG at quality 90, gives a real file that
            // can be decoded for the upload.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Granted up front so that picking from the album is not stopped by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        MainActivity main = signInToMyTab("face@example.com", "facepass1");
        MyAccountActivity account = openAccount(main);
        // A new account has no avatar, so the image view starts empty.
        assertNull(account.faceImg.getDrawable());
        account.faceImg.performClick();
        // The latest dialog is the one the avatar tap opened; album_rl picks the album.
        ShadowDialog.getLatestDialog().findViewById(R.id.album_rl).performClick();
        Intent pick = nextStarted(account);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back the pick result as a system picker would, with a media uri that Gallery
        // answers.
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The success toast means the upload was answered before the server is checked.
        toastIs(account.getString(R.string.my_account_upload_success));

        // the object store keeps it under the account's id
        String uuid = new ActivityHelper(account).getConfig("USER_UUID");
        // The upload is fetched back from the server's /oss/xega-us/ path, named by the account's
        // USER_UUID with .jpg added.
        HttpURLConnection kept = (HttpURLConnection) new URL(server.base() + "/oss/xega-us/" + uuid + ".jpg").openConnection();
        // A 200 status and at least one byte read show that the file is stored.
        assertEquals(200, kept.getResponseCode());
        try (InputStream in = kept.getInputStream()) {
            assertTrue(in.read() >= 0);
        }
        MyAccountActivity again = openAccount(main);
        // A fresh account screen must load the stored avatar as a bitmap.
        assertTrue(again.faceImg.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theAccountsQrCodeHoldsTheAccount() throws Exception {
        MainActivity main = signInToMyTab("qr@example.com", "qrpass111");
        MyAccountActivity account = openAccount(main);
        // Tapping the QR image opens a dialog; idling lets it show before the latest dialog is
        // read.
        account.qrcode_img.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.account_qrcode_img)).getDrawable()).getBitmap();
        // Copies the bitmap into an int array with one ARGB value per pixel, width times height
        // long, as RGBLuminanceSource takes it.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes it.
        // decode throws when it finds no code, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code must hold the account name and nothing else.
        assertEquals("qr@example.com", text);
    }

    @Test
    public void theAccountIsRemovedWithTheMailedCodeAndNoLongerSignsIn() throws Exception {
        String name = "leaving@example.com";
        MainActivity main = signInToMyTab(name, "leavepass1");
        MyAccountActivity account = openAccount(main);
        account.findViewById(R.id.safe_rl).performClick();
        Intent toSafe = nextStarted(account);
        MyAccountActivitySafe safe = Robolectric.buildActivity(MyAccountActivitySafe.class, toSafe).setup().get();
        safe.findViewById(R.id.remove_rl).performClick();
        Intent toRemove = nextStarted(safe);
        MyAccountActivityRemove remove = Robolectric.buildActivity(MyAccountActivityRemove.class, toRemove).setup().get();
        remove.findViewById(R.id.remove_btn).performClick();
        // Waits until the server has recorded the mailed code and the code entry dialog with its
        // edit_view is up; either one alone is not enough to go on.
        idleUntil(() -> server.mailedCode(name) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_view) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String code = server.mailedCode(name);

        ((EditText) dialog.findViewById(R.id.edit_view)).setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.ok_btn).performClick();
        // The wrong code gives reset_validate_err, and the same dialog takes the right code next.
        toastIs(remove.getString(R.string.reset_validate_err));
        ((EditText) dialog.findViewById(R.id.edit_view)).setText(code);
        dialog.findViewById(R.id.ok_btn).performClick();
        // The remove screen finishes after the right code is entered, and its result must be OK.
        idleUntil(remove::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(remove).getResultCode());
        // Each screen's result is handed up in turn, from remove to safe to account to main, with
        // the intent each one was started with. On the last step the main screen starts the login
        // screen.
        shadowOf(safe).receiveResult(toRemove, Activity.RESULT_OK, null);
        shadowOf(account).receiveResult(toSafe, Activity.RESULT_OK, null);
        shadowOf(main).receiveResult(toAccount, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ShadowToast.reset();
        LoginActivity login = SignedIn.typeAndTapLogin(name, "leavepass1");
        // Signing in with the removed account now gives login_fail_noexist.
        toastIs(login.getString(R.string.login_fail_noexist));
    }

    private static String post(String path, JSONObject body) throws Exception {
        // Posts the body as JSON to the server path and returns the whole answer as UTF-8 text.
        HttpURLConnection conn = (HttpURLConnection) new URL(server.base() + path).openConnection();
        // With output enabled, writing the body makes HttpURLConnection send a POST.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // getInputStream throws for an error status, so a failing post fails the test instead of
        // returning an error body.
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
