package com.sylato.IOTC;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor's native Wi-Fi network configuration library, which sends the Wi-Fi
 * name and key to a camera waiting for setup and reports what the camera answers. No camera can
 * hear a phone here, so a run answers as the real one does when no device replies: it never
 * reports a configured device, and StopConfig ends it. The reply socket is a plain local one.
 */
public class WiFiDirectConfig {

    private static final List<IRegisterUBIAListener> listeners = new ArrayList<>();
    private static boolean running;

    public static synchronized void registerUBICListener(IRegisterUBIAListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregisterUBICListener(IRegisterUBIAListener listener) {
        listeners.remove(listener);
    }

    public static synchronized int StartnetConfig(String uid, String ssid, String key, int timeoutMs, int mode) {
        running = true;
        return 0;
    }

    public static synchronized int StopConfig() {
        running = false;
        return 0;
    }

    /** The local port and address (127.0.0.1 as an int) a camera would answer to. */
    public static short GetSocketSrcPort() {
        return running ? (short) 20480 : 0;
    }

    public static int GetSocketSrcIPAddr() {
        return 0x7F000001;
    }
}
