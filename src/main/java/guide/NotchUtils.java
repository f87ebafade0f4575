/*
 * Static helpers that decide whether the device has a display notch and derive a status bar height
 * from that. getStatusBarHeight reads the platform status_bar_height dimension and keeps it only
 * when hasNotch is true, returning 0 otherwise. hasNotch tries a package-manager feature, a
 * reflective system property, two reflective vendor utility calls and, from API 28, the platform
 * DisplayCutout, stopping at the first positive. Reflection failures are swallowed and count as no
 * notch.
 */
package guide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchUtils {
    /**
     * 获取系统属性
     */
    public static int getSystemPropertyInt(String str, Context context) {
        // The property is read only when hasEmptyManufacturer is true; otherwise the result is 0
        // without any reflection.
        int i = 0;
        if (!hasEmptyManufacturer()) {
            return i;
        }
        try {
            ClassLoader loader = context.getClassLoader();
            Class classm = loader.loadClass("android.os.SystemProperties");
            Method method = classm.getMethod("getInt",new Class[] { String.class,int.class });
            // getInt is static, so the receiver passed to invoke is ignored, and 0 is the default
            // when the property is unset. Any reflection failure prints a stack trace and leaves
            // the result at 0.
            Object object = method.invoke(classm, new Object[] { new String(str),Integer.valueOf(0) });
            i = ((Integer)object).intValue();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return i;
    }

    /*获取状态栏高度*/
    public static int getStatusBarHeight(Context context){

        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the dimension is not found, getIdentifier gives 0 and this call throws
        // Resources.NotFoundException.
        int statusBarHeight1 = context.getResources().getDimensionPixelSize(resourceId);

        String mcf = Build.MANUFACTURER;
        String m = Build.MODEL;
        // Logs on every call, and GuideView calls this from each onDraw.
        Log.d("", mcf+" - "+m);
        // With a notch the dimension is returned, except for one hard-coded model string, which
        // gets 0; without a notch the result is always 0.
        if (NotchUtils.hasNotch(context)) {
            if(m.equals("PBEM00")) {
                statusBarHeight1 = 0;
            }
        }else {
            statusBarHeight1 = 0;
        }
        return statusBarHeight1;
    }

    // 华为刘海屏判断
    public static boolean hasHuaweiNotch(Context context) {

        boolean ret = false;
        // Any Throwable, including a missing class or method, leaves the result false.
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);

        } catch (Throwable e) {

        }
        return ret;

    }

    // OPPO刘海屏判断
    public static boolean hasOppoNotch(Context context) {

        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

    }

    // VIVO刘海屏判断
    public static boolean hasVivoNotch(Context context) {

        boolean ret = false;
        // As above, a missing class or method or any invocation failure leaves the result false.
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(ftFeature, 0x00000020);//0x00000020是否有刘海屏

        } catch (Throwable e) {

        }
        return ret;

    }

    public static boolean hasNotch(Context context) {
        // Short-circuits in order: feature flag, property value 1, the two reflective checks, then
        // the cutout.
        if (hasOppoNotch(context)) {
            return true;
        } else {
            int notch = getSystemPropertyInt("", context);
            if (notch == 1 || hasHuaweiNotch(context) || hasVivoNotch(context) || getDisplayCutout(context) != null) {
                return true;
            }
            return false;
        }
    }

    public static DisplayCutout getDisplayCutout(Context context) {
        DisplayCutout displayCutout = null;
        // The context must be an Activity. The result is null below API 28 or while the decor view
        // has no root window insets.
        View decorView = ((Activity) context).getWindow().getDecorView();
        if (decorView != null && android.os.Build.VERSION.SDK_INT >= 28) {
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets != null) {
                displayCutout = rootWindowInsets.getDisplayCutout();
            }
        }
        return displayCutout;
    }

    public static boolean hasEmptyManufacturer() {
        return "".equals(Build.MANUFACTURER);
    }
}
