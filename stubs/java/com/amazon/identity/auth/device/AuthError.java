// Stand-in for the Login with Amazon SDK (com.amazon.identity.auth.device, a vendor jar that no
// registry here serves). Sign-in is not rebuilt: every sign-in request ends as cancelled.
// An error reported by the sign-in service.
package com.amazon.identity.auth.device;

/**
 * Carries only a message. The SDK's AuthError also carries an error type.
 */
public class AuthError extends Exception {

    public AuthError(String message) {
        super(message);
    }
}
