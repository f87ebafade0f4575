// Stand-in for the Login with Amazon SDK (com.amazon.identity.auth.device, a vendor jar that no
// registry here serves). Sign-in is not rebuilt: every sign-in request ends as cancelled.
// Gets the outcome of AuthorizationManager.authorize.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;

public abstract class AuthorizeListener {

    public abstract void onSuccess(AuthorizeResult result);

    public abstract void onError(AuthError error);

    public abstract void onCancel(AuthCancellation cancellation);
}
