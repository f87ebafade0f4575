// Stand-in for the Login with Amazon SDK (com.amazon.identity.auth.device, a vendor jar that no
// registry here serves). Sign-in is not rebuilt: every sign-in request ends as cancelled.
// Holds the activity that starts a sign-in and the listener that gets its outcome.
package com.amazon.identity.auth.device.api.workflow;

import android.app.Activity;
import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

public class RequestContext {

    private final Context context;
    private AuthorizeListener listener;

    private RequestContext(Context context) {
        this.context = context;
    }

    public static RequestContext create(Activity activity) {
        return new RequestContext(activity);
    }

    /**
     * The listener is only stored here, and the empty onResume never calls it, unlike the real
     * SDK's onResume.
     */
    public void registerListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    /** Called from the activity's onResume, where the real SDK picks up a browser's answer. */
    public void onResume() {
    }

    public Context getContext() {
        return context;
    }

    public AuthorizeListener getListener() {
        return listener;
    }
}
