/*
 * Static helpers for screen brightness, account and password checks, email shape, time-zone
 * offsets, background file writes to external storage, process and access-point detection, locale
 * tests and digit conversion. The net-check path starts at checkNet. Its callback and
 * CountryCodeThread call back into the package-level dispatch methods, which end in
 * sendCheckNetResult posting an int array to the caller's Handler. isAPMode records the matching
 * SSID in the shared static apName.
 */
package cn.sylato.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.sylato.UbiaApplication;
import cn.sylato.push.PhoneCallActivity;
import cn.sylato.xega.R;

import com.sylato.p4p.UBICAPIs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.api.ApiClient;

public class UbiaUtil {

    /**
     * Set by isAPMode to the unquoted SSID on a match and to null otherwise, so it reflects the
     * latest check.
     */
    public static String apName;
    public static PhoneCallActivity phoneMessageActivity;
    /**
     * Scales the system brightness setting (0 to 255) to a 0 to 1 fraction; 128 gives about 0.502.
     * A missing setting leaves the value at 0, so 0.0 is returned.
     */
    public static float getScreenBrightness(Activity activity) {
        ContentResolver conResolver = activity.getContentResolver();
        int curBrightness = 0;
        try {
            curBrightness = Settings.System.getInt(conResolver, Settings.System.SCREEN_BRIGHTNESS);
            Log.d("getScreenBrightness",curBrightness+"");
        } catch (Settings.SettingNotFoundException e) {
        }
        return curBrightness/255f;
    }

    /**
     * Changes brightness for this activity's window only; the system brightness setting is not
     * modified.
     */
    public static void setMaxScreenBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Lowercases the input and removes every space, so " Ab C " becomes "abc". A null input
     * throws.
     */
    public static String lowCaseAccount(String str) {
        String result = str.toLowerCase();
        result = result.trim();
        result = result.replace(" ", "");
        return result;
    }


    /**
     * Flag layout is 0 digit, 1 length, 2 uppercase, 3 lowercase. The length flag starts true and
     * is cleared outside 8 to 64 characters.
     */
    public static boolean[] validatePassword(String str) {
        boolean flag[] = {false, true, false, false};
        if ((str == null) || (str.length() < 8)) {
            flag[1] = false;
        }
        if (str.length() > 64) {
            flag[1] = false;
        }
        byte[] bytes = str.getBytes();
        for (int i = 0; i < str.length(); i++) {
            if ((bytes[i] >= 48) && (bytes[i] <= 57)) {
                flag[0] = true;
            }// is arabic number
            if ((bytes[i] >= 97) && (bytes[i] <= 122)) {
                flag[3] = true;
            }// is lowercase
            if ((bytes[i] >= 65) && (bytes[i] <= 90)) {
                flag[2] = true;
            }// is uppercase
            // A space ends the scan, so characters after the first space are never examined.
            if (bytes[i] == 32) {
                break;
            }
        }

        flag[0] = true;
        flag[2] = true;
        flag[3] = true;


        // With the build check off, all four flags come back true whatever the input.
        if(!UbiaApplication.BUILD_CHECK_PWD){
            flag[0] = true;
            flag[1] = true;
            flag[2] = true;
            flag[3] = true;
        }
        return flag;
    }

    /**
     * Checks only a minimum of 8 characters; a 7-character string returns false.
     */
    public static boolean validateLoginPassword(String str) {
        boolean flag = true;
        if (str.length() < 8) {
            flag = false;
        }

        return flag;
    }


    public static boolean validateEmail(String email) {
        boolean flag = true;
        if (!email.contains("@")) {
            flag = false;
        }
        if (email.startsWith("@")) {
            flag = false;
        }
        if (email.endsWith("@")) {
            flag = false;
        }

        int count = getKeyTime(email, "@");
        if (count != 1) {
            flag = false;
        }

        return flag;
    }

    /**
     * Each search resumes just past the previous match, so occurrences never overlap. For "aaaa"
     * with key "aa" the count is 2, not 3.
     */
    public static int getKeyTime(String content, String key) {
        int count = 0;
        int psHome = 0;
        while ((psHome = content.indexOf(key, psHome)) != -1) {
            psHome += key.length();
            count++;
        }
        return count;
    }

    /**
     * Returns an empty string when the package lookup throws.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";

        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * false selects the standard-time short name even while daylight time is in effect.
     */
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Takes one hour off during daylight time. A zone at UTC-4 in summer gives -14400 - 3600 =
     * -18000.
     */
    public static int getTimeZoneDiffSec() {
        TimeZone tz = TimeZone.getDefault();
        int diff = tz.getOffset(System.currentTimeMillis()) / 1000;
        if (isDaylightTime()) {
            diff -= 3600;
        }
        return diff;
    }

    public static int getTimeZoneDiffHor() {
        TimeZone tz = TimeZone.getDefault();
        // Integer division truncates toward zero, so a UTC+5:30 zone gives 19800 / 3600 = 5.
        int diff = tz.getOffset(System.currentTimeMillis()) / 1000 / 3600;
        if (isDaylightTime()) {
            diff -= 1;
        }
        return diff;
    }

    public static boolean isDaylightTime() {
        TimeZone tz = TimeZone.getDefault();
        return tz.inDaylightTime(new Date());
    }

    /**
     * The write runs on a new thread, so the method returns before anything reaches disk and
     * reports no outcome. The lock covers only starting that thread.
     */
    public static synchronized void writeFileToSDCard(final byte[] bytes, final String path, final String fileName, final boolean isAppend, final boolean isChangeLine) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String Path = "";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (TextUtils.isEmpty(path)) {
                        Path = Environment.getExternalStorageDirectory() + File.separator;
                    } else {
                        Path = Environment.getExternalStorageDirectory() + File.separator + path + File.separator;
                    }
                    File BUfolder = new File(Path);
                    // The folder sits under the external storage root, plus the optional sub-path.
                    // Nothing is written when storage is unmounted or the folder cannot be
                    // created.
                    if(!(BUfolder.exists())){
                        boolean mk = BUfolder.mkdirs();
                        if(!mk){
                            return;
                        }
                    }
                    File logFile = null;
                    // An empty fileName falls back to app_push_log.txt in that folder.
                    if (TextUtils.isEmpty(fileName)) {
                        String FileName = "app_push_log.txt";
                        FileName = Path + FileName;
                        logFile = new File(FileName);


                    } else {
                        String FileName = Path + fileName;
                        logFile = new File(FileName);
                    }
                    RandomAccessFile randomAccessFile = null;
                    FileOutputStream outputStream = null;
                    try {
                        // Append mode seeks to the file's current length and can add a newline.
                        // Otherwise FileOutputStream truncates the file and replaces its contents.
                        if (isAppend) {
                            randomAccessFile = new RandomAccessFile(logFile, "rw");
                            randomAccessFile.seek(logFile.length());
                            randomAccessFile.write(bytes);
                            if (isChangeLine) {
                                randomAccessFile.write('\n');
                            }
                        } else {
                            outputStream = new FileOutputStream(logFile);
                            outputStream.write(bytes);
                            outputStream.flush();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Only one of the two streams is opened per call, and it is closed here
                        // whether or not the write failed.
                        try {
                            if (randomAccessFile != null) {
                                randomAccessFile.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * The calendar uses the UTC zone, so the zone and DST offsets are zero and the result is the
     * current epoch time.
     */
    public static long getUtcTimeMs() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        return cal.getTimeInMillis();
    }

    /**
     * Returns the name of the running process whose pid matches, or null when none does.
     */
    public static String getAppName(int pID, Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * True only when this pid's process name equals the package name, the default main-process
     * name. A process with a suffixed name returns false.
     */
    public static boolean shouldInitPush(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAPMode(Context context) {
        WifiAdmin wifiAdmin = new WifiAdmin(context);
        String str = wifiAdmin.getSSID();
        // A quoted SSID loses its first and last characters, so "Cam_01" with quotes becomes
        // Cam_01. A value of length 2 or less is left as it is.
        if (str.startsWith("\"") && str.length() > 2) {
            str = str.substring(1, str.length() - 1);
        }
        Log.d("guo..ApName", str);
        // A match requires the app name followed by an underscore at the start of the SSID.
        if (str.startsWith(context.getString(R.string.app_name) + "_")) {
            apName = str;
            return true;
        } else {
            apName = null;
            return false;
        }
    }

    /**
     * True for every Chinese locale whatever its region or script, unlike isLanguageCns.
     */
    public static boolean isCN(Context context) {
        String localLanguage = Locale.getDefault().getLanguage();
        boolean result = localLanguage.equals("zh");
        return result;
    }

    /**
     * Maps each ASCII digit to the Arabic-Indic digit at the same index, then reverses the whole
     * string, so "12:05" becomes "٥٠:٢١".
     */
    public static String decimalToArabic(String str) {
        StringBuilder stringBuilderKings = new StringBuilder();
        char[] arabicAry = new char[]{'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};
        try {
            for (int i = 0; i < str.length(); ++i) {
                // A digit outside '0' to '9' that isDigit still accepts indexes past the table.
                // The catch then returns the input unchanged.
                if (Character.isDigit(str.charAt(i))) {
                    stringBuilderKings.append(arabicAry[str.charAt(i) - '0']);
                } else {
                    stringBuilderKings.append(str.charAt(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }

        return stringBuilderKings.reverse().toString();
    }

    /**
     * The result arrives later as a message on mHandler, coming from either the matched country
     * code or the locale default.
     */
    public static void checkNet(Context context, int mUserID,
                                int seq, Handler mHandler) {
        ApiClient client = new ApiClient();
        client.getIpInfo(context,
                new CheckNetCallback(context, mUserID, seq, mHandler));

    }

    private static void getDefaultCountry(int mUserID,
                                          int seq, Handler mHandler) {
        // One of two fixed results is chosen by isLanguageCns and sent the same way as a matched
        // country.
        if (isLanguageCns()) {
            sendCheckNetResult(45, mUserID, seq, mHandler);
        } else {
            sendCheckNetResult(226, mUserID, seq, mHandler);
        }
    }

    private static void sendCheckNetResult(int result, int mUserID,
                                           int seq, Handler mHandler) {
        // A fresh 11-element array is given to the native netcheck call along with result, user id
        // and seq. That same array object becomes the message payload, so each message carries its
        // own array.
        int out[] = new int[11];
        UBICAPIs.p4p_netcheck(result, mUserID, seq, out);
        Message message = new Message();
        message.obj = out;
        mHandler.sendMessage(message);
    }

    public static boolean isLanguageCns() {
        boolean returnBoolean = true;
        String language = Locale.getDefault().getLanguage();
        if (language.equals("zh")) {
            // The check is a substring test on the whole lowercased tag. zh-CN gives true, while
            // zh-Hant-TW, zh-HK and any non-Chinese locale give false.
            String country = Locale.getDefault().toLanguageTag()
                    .toLowerCase();
            if (country.contains("tw") || country.contains("hk")
                    || country.contains("hant")) {
                returnBoolean = false;
            } else {
                returnBoolean = true;
            }
        } else {
            returnBoolean = false;
        }
        return returnBoolean;
    }

    // Package access to the private helpers for the check-net callbacks.
    static void dispatchDefaultCountry(int mUserID, int seq, Handler mHandler) {
        getDefaultCountry(mUserID, seq, mHandler);
    }

    static void dispatchCheckNetResult(int result, int mUserID, int seq, Handler mHandler) {
        sendCheckNetResult(result, mUserID, seq, mHandler);
    }
}
