/*
 * Passes connectivity changes to one listener as a single connected flag, read from the active
 * network at each broadcast.
 */
package cn.sylato.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for android.net.conn.CONNECTIVITY_CHANGE; tells its listener whether a network is
 * connected after each change.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetConnectedListener {
        void netContent(boolean flag);
    }

    private NetConnectedListener listener;

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set the broadcast is ignored, so changes before setNetConnectedListener
        // are lost.
        if (listener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives false.
        listener.netContent(info != null && info.isConnected());
    }
}
