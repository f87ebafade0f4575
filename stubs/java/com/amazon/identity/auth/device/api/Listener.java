// Stand-in for the Login with Amazon SDK (com.amazon.identity.auth.device, a vendor jar that no
// registry here serves). Sign-in is not rebuilt: every sign-in request ends as cancelled.
// The callback of an asynchronous call: its result or its error.
package com.amazon.identity.auth.device.api;

public interface Listener<T, U> {
    void onSuccess(T result);

    void onError(U error);
}
