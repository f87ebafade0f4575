/*
 * Wraps Login with Amazon for one screen. initAmazonLoginAuth stores the screen's RequestContext
 * and registers the result listener on it. loginAmazon then starts authorization for the profile
 * scope, and the listener passes each outcome to the callback. Calls must follow that order, since
 * loginAmazon builds its request from the stored context. The callback is read only when a result
 * arrives, so it may be set at any time before then. Errors and user cancellations arrive as
 * RESULT_FAIL with an AuthError, and a completed authorization as RESULT_CANCEL. logout signs out
 * of Amazon and only logs the answer.
 */
package cn.sylato.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.workflow.RequestContext;

/**
 * Sign-in with Amazon for the login and register screens. The screen hands in its request context
 * and hears the outcome through LoginAuthResultCallBack: a level of 0 or more when signed in,
 * RESULT_FAIL with the error (a cancelled sign-in too), or RESULT_CANCEL.
 */
public class LoginAuthUtil {
    private static final String TAG = "LoginAuthUtil";
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_CANCEL = -2;

    public interface LoginAuthResultCallBack {
        void OnLoginAuthResult(int resultCode, AuthError ae);
    }

    /**
     * While null, report drops every result.
     */
    private LoginAuthResultCallBack callBack;
    private RequestContext requestContext;

    public void setLoginAuthResultCallBack(LoginAuthResultCallBack callBack) {
        this.callBack = callBack;
    }

    private void report(int resultCode, AuthError ae) {
        if (callBack != null) {
            callBack.OnLoginAuthResult(resultCode, ae);
        }
    }

    public void initAmazonLoginAuth(Activity activity, RequestContext requestContext) {
        // Kept for loginAmazon; replaced on a second init.
        this.requestContext = requestContext;
        requestContext.registerListener(new AuthorizeListener() {
            @Override
            public void onSuccess(AuthorizeResult result) {
                // Exchanging the Amazon token for an account session is the portal's part of the
                // Amazon sign-in, which this build does not have, so the sign-in ends here.
                Log.i(TAG, "onSuccess: no portal sign-in for Amazon tokens in this build");
                report(RESULT_CANCEL, null);
            }

            @Override
            public void onError(AuthError ae) {
                Log.d(TAG, "onError: " + ae);
                report(RESULT_FAIL, ae);
            }

            @Override
            public void onCancel(AuthCancellation cancellation) {
                Log.d(TAG, "onCancel");
                // The screens tell the user only of a RESULT_FAIL with its error.
                report(RESULT_FAIL, new AuthError(cancellation.getDescription()));
            }
        });
    }

    public void loginAmazon() {
        // Requires initAmazonLoginAuth to have run, since the request is built from the stored
        // requestContext.
        AuthorizationManager.authorize(new AuthorizeRequest.Builder(requestContext)
                .addScopes(ProfileScope.profile()).build());
    }

    public void logout(Context context) {
        // The sign-out answer is only logged; no callback is made.
        AuthorizationManager.signOut(context, new Listener<Void, AuthError>() {
            @Override
            public void onSuccess(Void response) {
                Log.d(TAG, "logout: signed out of Amazon");
            }

            @Override
            public void onError(AuthError ae) {
                Log.d(TAG, "logout: " + ae);
            }
        });
    }
}
