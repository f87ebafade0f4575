// Stand-in for HisiLibApi of the HiSilicon HiLink Wi-Fi setup SDK (com.hisilicon.hisilinkapi, a
// vendor jar with native code that no registry here serves). Device provisioning is not rebuilt:
// the network details are kept, and no camera ever receives them.
package com.hisilicon.hisilinkapi;

import android.util.Log;

public final class HisiLibApi {

    private HisiLibApi() {
    }

    /** Takes the Wi-Fi details that the HiLink broadcast would carry; returns 0 when taken. */
    public static int setNetworkInfo(int securityType, int port, int mode, int ipAddress, String ssid,
                                     String password, String deviceName) {
        Log.d("HisiLibApi", "setNetworkInfo: " + ssid + " (not sent: no HiLink here)");
        return 0;
    }
}
