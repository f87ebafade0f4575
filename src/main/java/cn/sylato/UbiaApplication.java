/*
 * Application subclass whose onCreate runs once per process before any activity. It stores the
 * instance and the application context in statics so classes without a Context can reach them,
 * sets up the image loader, installs the activity lifecycle listener and calls the push setup. The
 * public static flags and fields are plain mutable globals that screens read and write directly,
 * with no locking. They last only while the process lives and start again from these initial
 * values in a new process. The push methods only log.
 */
package cn.sylato;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.sylato.bean.FileInfo;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sylato.IOTC.ActivityLifecycleListener;

import java.util.List;
import java.util.Locale;

/**
 * The application: keeps the app context for the classes that reach it statically, the build's
 * feature flags and the state screens share while the app runs.
 */
public class UbiaApplication extends Application {
    public static final String LOG_TAG = "Ubia";

    /**
     * Null until onCreate runs. It holds the application context, not an activity, so keeping it
     * static does not hold on to a screen.
     */
    public static Context context;
    private static UbiaApplication instance;

    // Build and feature flags.
    public static boolean isSupportPad = false;
    public static boolean isSupportStripe = true;
    public static boolean isSupportSubscription = true;
    public static boolean isSupportUploadLog = true;
    public static boolean isSupportSonicConfig = true;
    public static boolean isSupportHiLinkConfig = true;
    public static boolean isMTool = false;
    public static boolean isHttps = true;
    public static boolean isUseTestServer = false;
    public static boolean BUILD_CHECK_PWD = true;
    // Battery percentage at or below which a firmware update is refused.
    public static int OTABATTERY = 30;

    // State shared by the screens while the app runs.
    public static boolean isBackgroundRun = false;
    public static boolean isSetupDevice = false;
    public static boolean isGetDeviceList = false;
    public static boolean isGetCloudList = false;
    public static boolean isHiCamPlayer = false;
    public static boolean isInitOPPOPush = false;
    public static boolean fromReceiver = false;
    public static Boolean ISCLIENTB = Boolean.FALSE;
    // UID of the device shown in live view, "" when none is.
    public static String currentDeviceLive = "";
    /**
     * Set in onCreate from the default locale's country, so it can stay an empty string when that
     * locale has no country.
     */
    public static String myCountryCode = "";
    public static int DefaultReceiverType = 0;
    // The cloud recordings the cloud list shows, for the player to step through.
    public static List<FileInfo> CloudFileList;

    /**
     * Returns null if called before onCreate has run.
     */
    public static UbiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set first so that the calls below, and anything they start, can already
        // reach them.
        instance = this;
        context = getApplicationContext();
        myCountryCode = Locale.getDefault().getCountry();
        // The image loader must be initialised before any screen asks it to load an image; this
        // uses the default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Takes the device link down when the app leaves the screen, and up again on return.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        initMiPush();
    }

    /**
     * Called when the first screen of the app becomes visible again after the lifecycle listener
     * took the device link down. The device library opens its sessions on connect, so the
     * connections are simply made again by the screens.
     */
    public static void InitV3() {
        Log.d(LOG_TAG, "InitV3: device link ready");
    }

    /**
     * Compares Build.MANUFACTURER with two names, ignoring case; any other maker gives false.
     */
    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The vivo push SDK is not part of this build, so no device supports it.
     */
    public static boolean isSupportVivoPushSDK(Context context) {
        return false;
    }

    // The vendor push services are not part of this build: the calls below register nothing.
    private static void initMiPush() {
        Log.i(LOG_TAG, "initMiPush: Xiaomi push is not part of this build, nothing registered");
    }

    public static void initHwPush() {
        Log.i(LOG_TAG, "initHwPush: Huawei push is not part of this build, no token requested");
    }

    public static void initOppoPush() {
        Log.i(LOG_TAG, "initOppoPush: OPPO push is not part of this build, nothing registered");
    }

    public static void initVivo() {
        Log.i(LOG_TAG, "initVivo: vivo push is not part of this build, nothing registered");
    }

    public static void updatePushToken() {
        Log.i(LOG_TAG, "updatePushToken: no vendor push token is held, nothing to upload");
    }
}
