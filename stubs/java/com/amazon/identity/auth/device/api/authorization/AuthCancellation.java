// Stand-in for the Login with Amazon SDK (com.amazon.identity.auth.device, a vendor jar that no
// registry here serves). Sign-in is not rebuilt: every sign-in request ends as cancelled.
// A sign-in that ended without an answer from the user.
package com.amazon.identity.auth.device.api.authorization;

/**
 * Keeps only a description. The SDK's AuthCancellation also reports a cause.
 */
public class AuthCancellation {

    private final String description;

    public AuthCancellation(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
