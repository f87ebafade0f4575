// Stand-in for the Login with Amazon SDK (com.amazon.identity.auth.device, a vendor jar that no
// registry here serves). Sign-in is not rebuilt: every sign-in request ends as cancelled.
// A permission that a sign-in asks for.
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {
    String getName();
}
