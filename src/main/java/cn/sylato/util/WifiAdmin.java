/*
 * Holds one WifiManager taken from the application context, so an instance can outlive the screen
 * that made it. Every read of the current link (name, id, address, band, security) asks
 * getConnectionInfo afresh and turns a null answer into a neutral value. getSecurity finds the
 * joined network by matching its BSSID against the last scan. addAndEnableNetwork builds a
 * configuration, adds it and switches the device to it, and disconnectWifi drops a given network.
 */
package cn.sylato.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

/**
 * The phone's Wi-Fi through Android's WifiManager: the joined network, and joining the network a
 * camera or repeater is set up on.
 */
public class WifiAdmin {
    private static final String TAG = "WifiAdmin";
    // Device Wi-Fi auth mode meaning an open network.
    private static final int AUTH_OPEN = 6;

    private final WifiManager wifiManager;
    /**
     * Holds the last list getConfiguration read and is kept across calls, so a SecurityException
     * returns the previous list, or null if no list was ever read.
     */
    private List<WifiConfiguration> configurations;

    public WifiAdmin(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public int checkState() {
        return wifiManager.getWifiState();
    }

    public WifiInfo getWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * The joined network's name as Android reports it, in quotes; "" when there is none.
     */
    public String getSSID() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    public int getNetworkId() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // Gives -1 when there is no connection info, the same value WifiManager uses for no
        // network.
        return info == null ? -1 : info.getNetworkId();
    }

    public int getIPAddress() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // Gives the address as WifiManager's packed int, or 0 with no link.
        return info == null ? 0 : info.getIpAddress();
    }

    public boolean isWifi5G(Context context) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // Frequency is in MHz. A 5 GHz channel such as 5180 falls inside the open range and a 2.4
        // GHz one such as 2437 does not. No link gives 0, so the answer is false.
        int frequency = info == null ? 0 : info.getFrequency();
        return frequency > 4900 && frequency < 5900;
    }

    public List<WifiConfiguration> getConfiguration() {
        try {
            configurations = wifiManager.getConfiguredNetworks();
        } catch (SecurityException e) {
            Log.w(TAG, "getConfiguration: " + e.getMessage());
        }
        return configurations;
    }

    /**
     * The joined network's security from its scan entry: 0 open, 1 WEP, 2 WPA, 3 WPA2 or later.
     */
    public int getSecurity() {
        WifiInfo info = wifiManager.getConnectionInfo();
        List<ScanResult> results = wifiManager.getScanResults();
        if (info == null || results == null) {
            return 0;
        }
        for (ScanResult result : results) {
            // The first scan entry with the same BSSID decides the result. No match falls through
            // to 0 (open), the same as having no scan results.
            if (result.BSSID != null && result.BSSID.equals(info.getBSSID())) {
                String caps = result.capabilities == null ? "" : result.capabilities;
                // The strongest mode is tested first because a mixed capabilities string contains
                // both "WPA" and "WPA2", and it must read as 3, not 2.
                if (caps.contains("WPA2") || caps.contains("RSN") || caps.contains("WPA3")) {
                    return 3;
                } else if (caps.contains("WPA")) {
                    return 2;
                } else if (caps.contains("WEP")) {
                    return 1;
                }
                return 0;
            }
        }
        return 0;
    }

    public void disconnectWifi(int netId) {
        // Disabling first keeps the device from picking this network again once it is
        // disconnected.
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }

    /**
     * Joins ssid: open when the device reports an open network or no key is given, else WPA/WPA2
     * with the key.
     */
    public boolean addAndEnableNetwork(String ssid, String key, int authMode) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration wants a plain-text name or passphrase inside double quotes, so ssid
        // Cam1 is stored as "Cam1".
        config.SSID = "\"" + ssid + "\"";
        // An empty key falls back to open even when authMode names a secured network.
        if (authMode == AUTH_OPEN || StringUtils.isEmpty(key)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + key + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int netId = wifiManager.addNetwork(config);
        Log.d(TAG, "addAndEnableNetwork: ssid=" + ssid + ", netId=" + netId);
        // addNetwork answers -1 when the device refuses the configuration, and then nothing is
        // enabled.
        if (netId == -1) {
            return false;
        }
        // Passing true disables the other networks so the device joins this one, and reconnect
        // starts the join. The result only says whether enabling was accepted, not whether the
        // link came up.
        boolean enabled = wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        return enabled;
    }
}
