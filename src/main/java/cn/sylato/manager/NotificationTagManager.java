/*
 * A singleton that is created on first use. Every method only writes an info log line with its
 * argument and keeps no state, so the calls have no required order and no effect on each other.
 */
package cn.sylato.manager;

import android.util.Log;

/**
 * Push aliases (the account's uuid) and tags (device uids) with the push service. No vendor push
 * service is part of this build, so nothing is registered and each call says so.
 */
public class NotificationTagManager {
    private static final String TAG = "NotificationTag";
    private static NotificationTagManager instance;

    /**
     * Synchronized so that two threads calling this first still end up with one instance.
     */
    public static synchronized NotificationTagManager getInstance() {
        if (instance == null) {
            instance = new NotificationTagManager();
        }
        return instance;
    }

    public void addUuidAlias(String uuid) {
        Log.i(TAG, "addUuidAlias " + uuid + ": no push service in this build, not registered");
    }

    public void removeAlias(String uuid) {
        Log.i(TAG, "removeAlias " + uuid + ": no push service in this build, nothing registered");
    }

    public void removeTag(String uid) {
        Log.i(TAG, "removeTag " + uid + ": no push service in this build, nothing registered");
    }
}
