// Stand-in for the Login with Amazon SDK (com.amazon.identity.auth.device, a vendor jar that no
// registry here serves). Sign-in is not rebuilt: every sign-in request ends as cancelled.
// Starts a sign-in and signs out. No sign-in page can be shown here, so each request is
// answered, on the main thread, as cancelled; signing out always succeeds.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public final class AuthorizationManager {

    private AuthorizationManager() {
    }

    public static void authorize(AuthorizeRequest request) {
        final AuthorizeListener listener = request.getRequestContext().getListener();
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(new AuthCancellation("Login with Amazon is not available"));
            }
        });
    }

    /**
     * The context is ignored and nothing stored is cleared. The SDK's signOut clears the app's
     * authorization.
     */
    public static void signOut(Context context, final Listener<Void, AuthError> listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(null);
            }
        });
    }
}
