/*
 * Tracks whether any activity is visible by counting start and stop callbacks. When the count goes
 * from zero to one, it calls UbiaApplication.InitV3. When it drops back to zero, it disconnects
 * every device in DeviceManager.devices, shuts down the p4p layer, and may start FrontService to
 * keep the app alive. It also stores the most recently started MainActivity.
 */
package com.sylato.IOTC;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.MainActivity;
import cn.sylato.util.SharedPreferencesMaganger;

import com.keeplife.FrontService;

import com.sylato.p4p.UBICAPIs;

import app.device.DeviceConnection;

import manager.DeviceManager;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started activities that are not yet stopped. Only the transitions through zero
     * trigger work.
     */
    private int refCount = 0;
    private MainActivity mainActivity;

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement, so with two activities started, stopping one leaves 1 and nothing
        // happens. The work runs only when the last one stops.
        if (--refCount == 0) {
            // One try block covers the whole loop, so an exception from any device skips the
            // remaining devices. p4p_mgmt_exit still runs afterwards.
            try {
                for (DeviceConnection deviceConnection : DeviceManager.devices) {
                    deviceConnection.disconnect();
                    deviceConnection.deviceInfo.needDynamicInfoStatus = 0;
                    Log.d("guo..", "onActivityStopped:device="+deviceConnection.deviceInfo.UID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            UBICAPIs.p4p_mgmt_exit();
            if (SharedPreferencesMaganger.isKeepLive(activity)) {
                FrontService.startFrontService(activity.getApplicationContext());
            }
        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }

        // Pre-increment, so InitV3 runs only for the first activity started after the count was
        // zero.
        if ((++refCount) == 1) {
            UbiaApplication.InitV3();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
